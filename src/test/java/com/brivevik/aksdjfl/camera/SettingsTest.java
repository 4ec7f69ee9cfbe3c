/*
 * Covers the settings entries, the policy pages and the feedback and About screens. The policy
 * test points the HTTP client at a MockWebServer through system properties. It queues one response
 * per case and checks the loaded URL, the request body and the scripts run when the page finishes.
 * The Scripts shadow records those scripts instead of running them.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.brivevik.aksdjfl.camera.activity.AboutActivity;
import com.brivevik.aksdjfl.camera.activity.FeedbackActivity;
import com.brivevik.aksdjfl.camera.activity.MineActivity;
import com.brivevik.aksdjfl.camera.activity.PrivacyActivity;
import com.brivevik.aksdjfl.camera.util.RxHttpManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Implements(WebView.class)
    public static class Scripts extends ShadowWebView {
        static final List<String> run = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            run.add(script);
        }
    }

    @Before
    public void setUp() throws Exception {
        MaterialsTest.adsOffClicksOn();
    }

    /**
     * Reads the title text from the QMUITopBarLayout with id topbar.
     */
    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    // 意见反馈, 隐私政策 and 用户协议 in the settings page of MainActivity and in MineActivity.
    @Test
    public void settingsEntriesOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = Pics.page(main, R.id.qtv4);
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Each host pairs the activity whose started intents are read with the view its entries
        // are searched in: the settings page shown by the qtv4 tab, and MineActivity's whole
        // window.
        for (Object[] host : new Object[][]{{main, page}, {mine, mine.getWindow().getDecorView()}}) {
            // Each entry holds a view id, the activity it must start, and the expected "type"
            // extra. A -1 also matches an intent that has no such extra, since -1 is the default
            // read back.
            Object[][] entries = {{R.id.feedback, FeedbackActivity.class, -1}, {R.id.layoutPrivacy, PrivacyActivity.class, 0}, {R.id.policy, PrivacyActivity.class, 1}};
            for (Object[] e : entries) {
                ((View) host[1]).findViewById((int) e[0]).performClick();
                Intent next = Waits.nextStarted((Activity) host[0]);
                assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
                assertEquals(e[2], next.getIntExtra("type", -1));
            }
        }
    }

    // Server page on code 200; bundled page on another code or an HTTP error; names filled in on finish.
    @Test
    @Config(shadows = Scripts.class)
    public void policyPagesLoadServerOrBundledPage() throws Exception {
        // The old values are saved here and restored in finally, so later tests see the original
        // endpoints.
        String base = System.getProperty("api.baseUrl"), pages = System.getProperty("api.pageUrl");
        try (MockWebServer server = new MockWebServer()) {
            System.setProperty("api.baseUrl", server.url("/m/").toString());
            System.setProperty("api.pageUrl", server.url("/p/").toString());
            // init runs after the properties are changed, and again in finally after they are
            // restored.
            RxHttpManager.init(app);
            // Responses are served in order, one per case: code 200 with a relative pageUrl, a
            // JSON code of 500, then an HTTP 500.
            server.enqueue(new MockResponse().setBody("{\"code\":200,\"obj\":{\"pageUrl\":\"page/privacy.html\"}}"));
            server.enqueue(new MockResponse().setBody("{\"code\":500}"));
            server.enqueue(new MockResponse().setResponseCode(500));
            // Each case holds the type, the title, the URL expected to load, and the suffix
            // expected on umengid. In the first case the server's relative pageUrl is appended to
            // the page base URL.
            Object[][] cases = {{0, "隐私政策", server.url("/p/") + "page/privacy.html", ""},
                    {1, "用户协议", "file:///android_asset/user_agreement.html", ".UserRule"},
                    {0, "隐私政策", "file:///android_asset/privacy_policy.html", ""}};
            for (Object[] c : cases) {
                PrivacyActivity.showRule(app, (int) c[0]);
                Activity a = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
                assertEquals(c[1], title(a));
                WebView web = a.findViewById(R.id.webView);
                Waits.until(() -> shadowOf(web).getLastLoadedUrl() != null);
                assertEquals(c[2], shadowOf(web).getLastLoadedUrl());
                // Takes the requests in order, so each case checks the request its own screen
                // sent.
                RecordedRequest request = server.takeRequest();
                assertEquals("POST /m/api/getPolicyInfo", request.getMethod() + " " + request.getPath());
                assertEquals("umengid=com.agunii.apfoug.xxnia" + c[3] + "&channelId=8", request.getBody().readUtf8());
                // The list is static, so it is cleared before each simulated page finish.
                Scripts.run.clear();
                shadowOf(web).getWebViewClient().onPageFinished(web, (String) c[2]);
                assertEquals(Arrays.asList("setCompany('某某科技有限公司')", "textModify('复古相机')"), Scripts.run);
            }
        } finally {
            System.setProperty("api.baseUrl", base);
            System.setProperty("api.pageUrl", pages);
            RxHttpManager.init(app);
        }
    }

    // 提交 shows 提交成功, clears the text and closes, with or without text; About shows title, version, back.
    @Test
    public void feedbackSubmitsAndAboutShowsVersion() {
        // Submitting works with text and with an empty field alike.
        for (String text : new String[]{"画面很好", ""}) {
            // Resets the toasts so the latest one comes from this round.
            ShadowToast.reset();
            Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            EditText content = feedback.findViewById(R.id.etContent);
            content.setText(text);
            feedback.findViewById(R.id.btnSubmit).performClick();
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            assertEquals("", content.getText().toString());
            assertTrue(feedback.isFinishing());
            Waits.until(() -> true);
        }
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The top bar's right image closes the About screen.
        about.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(about.isFinishing());
    }
}
