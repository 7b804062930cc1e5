/*
 * Turns the parsed home response into view calls. Non-null data is shown, null gives an error with
 * an empty message, and loading is hidden in both cases.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.Response;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

class MainResponseListener implements Response.Listener<QqdzzMainBean> {
  final MainPresenter loader;

  MainResponseListener(MainPresenter loader) {
    this.loader = loader;
  }

  @Override
  public void onResponse(QqdzzMainBean response) {
    handleResponse(response);
  }

  public void handleResponse(QqdzzMainBean response) {
    if (response != null) { //在首页显示
      loader.view.showMain(response);
    } else {
      loader.view.showError("");
    }
    loader.view.hideLoading();
  }

}
