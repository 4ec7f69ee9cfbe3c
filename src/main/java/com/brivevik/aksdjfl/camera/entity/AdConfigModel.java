/*
 * Holds the config response that Gson fills by field name, so the fields need no setters; obj maps
 * config keys to values.
 */
package com.brivevik.aksdjfl.camera.entity;

import java.util.Map;

/**
 * api/queryConfigByKey的返回(Gson填充), obj里是广告位ID和开关
 */
public class AdConfigModel {
    private int code;
    private int closeAd;
    private int vacation;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
