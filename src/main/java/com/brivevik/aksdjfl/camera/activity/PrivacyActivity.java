/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int extra that
 * showRule puts in the launching intent. init sets up the WebView and title, then posts a form
 * request for the document's page path. A response with code 200 loads that path added to a base
 * URL. Any other code, or a failed request, loads a bundled HTML asset instead. Each page that
 * finishes loading, bundled fallbacks included, then gets the company and app names through two
 * JavaScript calls. A loading indicator is shown before the request and hidden when the request
 * completes or fails.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.agunii.apfoug.xxnia.R;
import com.brivevik.aksdjfl.camera.base.BaseActivity;
import com.brivevik.aksdjfl.camera.entity.ChannelIdConfig;
import com.brivevik.aksdjfl.camera.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    /**
     * Values of the "type" extra; init treats any value other than ShowPolicy as the user
     * agreement, so 1 and 5 both show it.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(com.brivevik.aksdjfl.camera.R.id.webView)
    WebView webView;

    /**
     * Callers pass ShowPolicy or ShowUserAgreement; the value travels under the key "type", which
     * init reads back.
     */
    public static void showRule(Context context, int type){
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return com.brivevik.aksdjfl.camera.R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // With no extra, the default makes the screen show the privacy policy.
        int type = getIntent().getIntExtra("type", ShowPolicy);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay on, because onPageFinished drives the page through
        // evaluateJavascript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient(){

            // Fill the company and app name into the loaded page
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // These calls assume the loaded page defines setCompany and textModify; the empty
                // callbacks discard whatever the scripts return.
                webView.evaluateJavascript("setCompany('"+getString(com.brivevik.aksdjfl.camera.R.string.companyname)+"')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                webView.evaluateJavascript("textModify('"+getString(com.brivevik.aksdjfl.camera.R.string.app_name)+"')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
            }
        });
        // The WebView client is set before either request starts, so the first page load already
        // gets the names.
        if(type == ShowPolicy){
            topBar.setTitle("隐私政策");
            getPolicyInfo();
        } else{
            topBar.setTitle("用户协议");
            getUserRule();
        }
        // The back button only finishes this activity and leaves nothing else to clean up.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * Matches getPolicyInfo except for the umengid form value and the bundled fallback asset; a
     * change to one should usually go into both.
     */
    private void getUserRule() {
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "com.agunii.apfoug.xxnia.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: "+policyInfoModel);
                        // Only code 200 counts as success. For example, a code of 500 still
                        // reaches onNext but loads the bundled agreement.
                        if(policyInfoModel.getCode() == 200)
                            webView.loadUrl(System.getProperty("api.pageUrl", "http://203.0.113.1/m/")+policyInfoModel.getObj().getPageUrl());
                        else
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        // The indicator is hidden here or in onComplete, not in onNext, so it
                        // stays up until the stream ends either way.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    private void getPolicyInfo() {
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "com.agunii.apfoug.xxnia")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: "+policyInfoModel);
                        if(policyInfoModel.getCode() == 200)
                            webView.loadUrl(System.getProperty("api.pageUrl", "http://203.0.113.1/m/")+policyInfoModel.getObj().getPageUrl());
                        else
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }
}
