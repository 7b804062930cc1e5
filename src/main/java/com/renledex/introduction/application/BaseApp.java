/*
 * Application subclass that, in onCreate, stores itself and one Volley RequestQueue built on the
 * application context in static fields. The static getters return these to the rest of the app, so
 * both are null until onCreate has run.
 */
package com.renledex.introduction.application;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用入口, 持有全局Context和唯一的Volley请求队列
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
    }

    public static Context getAppContext() {
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
