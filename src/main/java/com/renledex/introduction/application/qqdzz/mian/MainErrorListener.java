/*
 * Handles a failed home request by printing the stack trace, stopping the loading indicator, then
 * showing the error's message through the presenter's view.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorListener implements Response.ErrorListener {
  final MainPresenter loader;

  MainErrorListener(MainPresenter loader) {
    this.loader = loader;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.printStackTrace();
    loader.view.hideLoading();
    loader.view.showError(error.getMessage());
  }
}
