/*
 * Error callback linked to a MainPresenter: it prints the request's VolleyError stack trace and
 * does nothing else.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdErrorListener implements Response.ErrorListener {
    final MainPresenter owner;

    AdErrorListener(MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
