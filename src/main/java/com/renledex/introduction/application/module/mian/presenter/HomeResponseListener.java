/*
 * Success callback for the home request: it hands the response unchanged to the presenter's view
 * through showHome.
 */
package com.renledex.introduction.application.module.mian.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.mian.model.HomeBean;

class HomeResponseListener implements Response.Listener<HomeBean> {
    final HomePresenter presenter;

    HomeResponseListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(HomeBean response) {
        presenter.view.showHome(response);
    }
}
