package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorListener2 implements Response.ErrorListener {
    final MainPresenter owner;

    MainErrorListener2(MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
