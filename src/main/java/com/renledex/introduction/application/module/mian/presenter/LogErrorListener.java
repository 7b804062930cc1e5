/*
 * Error callback for the ad and shortcut requests: it prints the VolleyError's stack trace and
 * does not notify the view.
 */
package com.renledex.introduction.application.module.mian.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogErrorListener implements Response.ErrorListener {
    final HomePresenter presenter;

    LogErrorListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
