/*
 * Forwards a failed list request's VolleyError unchanged to the presenter's view through onError.
 */
package com.renledex.introduction.application.module.list.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ListErrorListener implements Response.ErrorListener {
    final ListPresenter presenter;

    ListErrorListener(ListPresenter presenter) {
        this.presenter =presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onError(error);
    }
}
