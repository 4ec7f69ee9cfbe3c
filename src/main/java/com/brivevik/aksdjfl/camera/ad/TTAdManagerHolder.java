/*
 * Starts the ad SDK once and manages its personalised-ad switch. init calls doInit, which passes
 * the config from buildConfig to TTAdSdk.init and sets a static flag so later calls do nothing;
 * get throws until then, so init must run first. The switch is kept in the "ADNotice" preferences
 * under "isOpen", defaulting to true; buildConfig reads it at start-up, and updateNotice saves a
 * new value and sends it to the running SDK.
 */
package com.brivevik.aksdjfl.camera.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.brivevik.aksdjfl.camera.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        doInit(callback);
    }

    private static void doInit(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            // Set as soon as the init call returns, not in the callback, so later init calls are
            // skipped whatever the callback reports.
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        // A vacation value of 0 adds directDownloadNetworkType(); otherwise the settings are the
        // same.
        if (AdConfig.vacation == 0) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(getData(getNoticeState()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false)
                    .supportMultiProcess(false)
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build();
        }

    }

    public static void updateNotice(boolean open) {
        SharedPreferences sp = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isOpen", open).apply();

        // The update carries only the personal-ads data entry, not the app id or other start-up
        // settings.
        TTAdConfig newConfig = new TTAdConfig.Builder()
                .data(getData(open))
                .build();
        TTAdSdk.updateAdConfig(newConfig);
    }

    public static boolean getNoticeState() {
        SharedPreferences sp = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        return sp.getBoolean("isOpen", true);
    }

    /**
     * Builds a one-entry JSON array, e.g. open=true gives
     * [{"name":"personal_ads_type","value":"1"}]; on failure it prints the trace and returns an
     * empty string.
     */
    private static String getData(boolean open) {
        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", open ? "1" : "0");
            array.put(jsonObject);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
