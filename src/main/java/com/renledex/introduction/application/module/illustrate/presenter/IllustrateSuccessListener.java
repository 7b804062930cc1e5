/*
 * Receives the parsed IllustrateListBean from a finished request and hands it to the presenter's
 * view through showData, with no null check; the activity view handles a null bean itself.
 */
package com.renledex.introduction.application.module.illustrate.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.illustrate.model.IllustrateListBean;

class IllustrateSuccessListener implements Response.Listener<IllustrateListBean> {
    final IllustratePresenter presenter;

    IllustrateSuccessListener(IllustratePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(IllustrateListBean response) {
        handleResponse(response);
    }

    public void handleResponse(IllustrateListBean response) {
        presenter.view.showData(response);
    }
}
