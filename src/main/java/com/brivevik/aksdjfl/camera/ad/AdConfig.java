/*
 * Keeps the ad slot IDs in the "AdConfig" SharedPreferences, so they survive restarts. The public
 * static flags are kept only in memory. Each getter and setter opens the preferences again;
 * setters write with apply, which is asynchronous.
 */
package com.brivevik.aksdjfl.camera.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivevik.aksdjfl.camera.App;
import com.brivevik.aksdjfl.camera.R;

/**
 * 广告配置: 广告位ID保存在SharedPreferences("AdConfig")中, 开关和模式只在本次运行有效
 */
public class AdConfig {
    public static final String UmengId = "65a3c7e1b9d24f0e8c51a7d3";
    public static boolean adDisable, isShowSplashAd;
    public static int vacation;

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static String get(String key, String def) {
        return sp().getString(key, def);
    }

    private static void set(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getAdAppId() {
        // Defaults to "1" when nothing is stored; the other slot IDs default to empty.
        return get("AdAppId", "1");
    }

    public static void setAdAppId(String id) {
        set("AdAppId", id);
    }

    public static String getSplashCodeId() {
        return get("SplashCodeId", "");
    }

    public static void setSplashCodeId(String id) {
        set("SplashCodeId", id);
    }

    public static String getVideoCodeId() {
        return get("VideoCodeId", "");
    }

    public static void setVideoCodeId(String id) {
        set("VideoCodeId", id);
    }

    public static String getDialogCodeId() {
        return get("DialogCodeId", "");
    }

    public static void setDialogCodeId(String id) {
        set("DialogCodeId", id);
    }

    public static String getBannerCodeId() {
        return get("BannerCodeId", "");
    }

    public static void setBannerCodeId(String id) {
        set("BannerCodeId", id);
    }

    public static String getFeedCodeId() {
        return get("FeedCodeId", "");
    }

    public static void setFeedCodeId(String id) {
        set("FeedCodeId", id);
    }

    public static boolean isHuawei() {
        // Compares the build's channel string resource with "huawei", exactly and
        // case-sensitively.
        return "huawei".equals(App.getContext().getString(R.string.channel));
    }
}
