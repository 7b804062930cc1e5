/*
 * Passes each parsed ListBean from a finished request to the presenter's view through
 * onDataLoaded, unchanged and with no null check.
 */
package com.renledex.introduction.application.module.list.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.list.model.ListBean;

class ListSuccessListener implements Response.Listener<ListBean> {

    final ListPresenter presenter;

    ListSuccessListener(ListPresenter presenter) {
        this.presenter =presenter;
    }

    @Override
    public void onResponse(ListBean response) {
        handleResponse(response);
    }

    public void handleResponse(ListBean response) {
        presenter.view.onDataLoaded(response);
    }
}
