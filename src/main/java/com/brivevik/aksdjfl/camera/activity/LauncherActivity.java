/*
 * Launch screen that decides whether ads run and then hands off to MainActivity. init picks one of
 * two form posts to "api/queryConfigByKey". The response fills static AdConfig and AdActivity
 * settings, and both paths reach showMain, either after a response or after their retries run out.
 * showMain waits 500 ms. If ads are enabled it initializes Umeng and the ad SDK, then either loads
 * a splash ad into mSplashContainer or goes straight to goToMainActivity. Closing the splash ad,
 * and render or load failure, each end in goToMainActivity, which starts MainActivity and finishes
 * this screen without a transition animation.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.brivevik.aksdjfl.camera.MainActivity;
import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.ad.TTAdManagerHolder;
import com.brivevik.aksdjfl.camera.ad.UIUtils;
import com.brivevik.aksdjfl.camera.base.BaseActivity;
import com.brivevik.aksdjfl.camera.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    //开屏广告加载超时时长(ms)
    private static final int AD_TIME_OUT = 3500;

    /**
     * Filled by LauncherActivity_ViewBinding. It receives the splash ad view and is emptied in
     * goToMainActivity.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Attempt counter shared by the retries of queryAdMethod and initAdConfig. It starts at 1, and
     * the first two failures bump it to 2 and 3, each triggering a retry. The third failure sees 3
     * > 2 and calls showMain, so there are three requests in all.
     */
    private int loadCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before the window content is set, so both window calls
        // come before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // When the launch intent only brings an existing task forward, this screen closes at once
        // instead of repeating the config and ad flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets AdActivity's static ad state, so each fresh launch starts with zeroed counters
        // and onlyOneVideo set.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog=0;
        AdActivity.onlyOneVideo = true;
        // An app id of "1" or an empty splash code id sends the flow to queryAdMethod, which
        // requests with a fixed key and stores the returned ad ids. Otherwise initAdConfig queries
        // with the stored app id as the key.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }
    }

    //初始化友盟
    private void initUmeng() {
        // Called from showMain only when ads are enabled, so analytics is initialized only on that
        // path.
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        super.finish();
        //覆写这个方法并且传入0，0，即可去除默认的activity切换动画效果
        overridePendingTransition(0, 0);
    }

    /**
     * Runs once a config response has arrived or the retries are exhausted. An empty splash code
     * id forces adDisable, so after the 500 ms delay the flow goes straight to goToMainActivity.
     */
    private void showMain() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // If the SDK is already initialized, the splash decision is made at once.
                // Otherwise TTAdManagerHolder.init reports back through the callback below.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    if (AdConfig.isShowSplashAd) {
                        loadSplashAd();
                    } else {
                        goToMainActivity();
                    }
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            if (AdConfig.isShowSplashAd) {
                                loadSplashAd();
                            } else {
                                // runOnUiThread makes starting MainActivity and finishing happen
                                // on the main thread, whatever thread the SDK callback runs on.
                                LauncherActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        goToMainActivity();
                                    }
                                });
                            }
                        }

                        @Override
                        public void fail(int i, String s) {
                            Log.i("广告TAG", "初始化失败");
                            // A failed SDK init sets the shared static flag, which other screens
                            // read; MainActivityBuck checks it before loading its ad.
                            AdConfig.adDisable = true;
                            LauncherActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMainActivity();
                                }
                            });
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 500);
    }

    /**
     * Posts the fixed key and copies the returned ad code ids into AdConfig. RxLife.toMain
     * delivers results on the main thread and ties the request to this activity's lifecycle.
     */
    private void queryAdMethod() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.agunii.apfoug.xxnia")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        //成功
                        if (model.getCode() == 200) {
                            // obj maps entry names to values, and each code id is read from a
                            // fixed entry, e.g. the splash id from "huawei" and the video id from
                            // "vivo".
                            Map<String, String> item = model.getObj();
                            if (item != null) {
                                AdConfig.setAdAppId(item.get("appName"));
                                AdConfig.setSplashCodeId(item.get("huawei"));
                                AdConfig.setVideoCodeId(item.get("vivo"));
                                AdConfig.setDialogCodeId(item.get("xiaomi"));
                                AdConfig.setBannerCodeId(item.get("oppo"));
                                AdConfig.setFeedCodeId(item.get("three"));
                                // A closeAd of 1 only ever sets adDisable; any other value leaves
                                // the flag as it was.
                                if (model.getCloseAd() == 1) {
                                    AdConfig.adDisable = true;
                                }
                                // The server's vacation value is the default. An adMode of "1" to
                                // "5" overrides it with that number, e.g. "3" gives 3, while any
                                // other or missing adMode keeps the server value.
                                AdConfig.vacation = model.getVacation();
                                String adMode = item.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation = 5;
                                }
                                //解析广告间隔
                                String adDelayStr = item.get("adDelay");
                                // adDelay is in minutes and is converted to milliseconds, e.g. "5"
                                // gives 5 * 60 * 1000 = 300000. Empty or non-numeric text leaves
                                // AdActivity.AdDelay unchanged, and values above 35791 overflow
                                // int.
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Splash ads show when "zol" is empty and vacation is not 3.
                                // Otherwise they are suppressed only when AdConfig.isHuawei() is
                                // true. Example: zol empty, vacation 3 and isHuawei false gives
                                // true.
                                if (TextUtils.isEmpty(item.get("zol")) && AdConfig.vacation != 3) {
                                    AdConfig.isShowSplashAd = true;
                                } else {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                }
                            } else {
                                // Without an obj, or with a non-200 code, only closeAd is read.
                                // Here adDisable is assigned both ways: true for closeAd 1, false
                                // otherwise.
                                AdConfig.adDisable = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = model.getCloseAd() == 1;
                        }
                        // Every delivered response continues to showMain, whether or not its
                        // values were usable.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry calls this same method again with a fresh subscription; see
                        // loadCount for the three-attempt limit.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Queries with the stored app id as the key and only adjusts flags, leaving the stored code
     * ids untouched. Handling matches queryAdMethod apart from the status rule below.
     */
    private void initAdConfig() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        //成功
                        if (model.getCode() == 200) {
                            Map<String, String> item = model.getObj();
                            if (item != null) {
                                // Ads are disabled only when "status" is "0" and, ignoring case,
                                // the entry named by this build's channel string equals "1.1".
                                if ("0".equals(item.get("status")) && "1.1".equalsIgnoreCase(item.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                }
                                if (model.getCloseAd() == 1) {
                                    AdConfig.adDisable = true;
                                }
                                AdConfig.vacation = model.getVacation();
                                String adMode = item.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation = 5;
                                }
                                //解析广告间隔
                                String adDelayStr = item.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (TextUtils.isEmpty(item.get("zol")) && AdConfig.vacation != 3) {
                                    AdConfig.isShowSplashAd = true;
                                } else {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                }
                            } else {
                                AdConfig.adDisable = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = model.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same three-attempt retry as queryAdMethod, sharing loadCount.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        //创建开屏广告请求参数AdSlot

        int screenWidth = UIUtils.getScreenWidthInPx(this);
        // The express size is given in dp and the image size in pixels, both covering the full
        // screen.
        int screenHeight = UIUtils.getScreenHeight(this);
        float screenWidthDp = UIUtils.getScreenWidthDp(this);
        float dpHeight = UIUtils.px2dip(this, screenHeight);
        // AD_TIME_OUT, 3500 ms, is passed with this request as the load timeout.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(screenWidthDp, dpHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();
        //请求广告
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // When the SDK hands back no ad, this returns without showing anything or
                // navigating.
                if (ad == null) {
                    return;
                }
                // The container is made visible before the SDK attaches its splash view to it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //展示开屏view
                ad.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Closing the ad, whatever closeType reports, is what moves on to
                        // MainActivity.
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError info) {
                // Render and load failures also go to MainActivity, so the launcher does not stay
                // on screen.
                goToMainActivity();
            }

            // Load success needs no action; the ad is shown once onSplashRenderSuccess fires.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMainActivity();
            }
        }, AD_TIME_OUT);

    }

    /**
     * 跳转到主页面
     */
    final void goToMainActivity() {
        // Several ad callbacks lead here. It starts MainActivity, clears any splash view left in
        // the container, then calls finish, whose override drops the transition animation.
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        finish();
    }
}
