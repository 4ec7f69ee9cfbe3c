package com.brivevik.aksdjfl.camera.util;

import android.app.Application;

import com.brivevik.aksdjfl.camera.entity.ApiConfig;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sets the base URL of every RxHttp request: the system property api.baseUrl, else ApiConfig.baseUrl.
 */
public final class RxHttpManager {

    private RxHttpManager() {
    }

    public static void init(Application app) {
        RxHttp.setDomain(System.getProperty("api.baseUrl", ApiConfig.baseUrl));
    }
}
