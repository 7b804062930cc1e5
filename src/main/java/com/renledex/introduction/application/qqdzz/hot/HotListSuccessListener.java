/*
 * Volley success callback that ends the loading state and hands the parsed list to the view.
 */
package com.renledex.introduction.application.qqdzz.hot;

import com.android.volley.Response;
import com.renledex.introduction.application.qqdzz.model.HotData;

import java.util.List;

class HotListSuccessListener implements Response.Listener<List<HotData>> {
    final HotMorePresenter presenter;

    HotListSuccessListener(HotMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(List<HotData> response) {
        deliverResult(response);
    }

    /**
     * A null list is reported as an error with an empty message instead of being shown.
     */
    public void deliverResult(List<HotData> response) {
        presenter.view.hideLoading();
        if (response == null) {
            presenter.view.showError("");
        } else {
            presenter.view.showHotList(response);
        }
    }
}
