/*
 * Robolectric tests of the launch sequence in LauncherActivity against a MockWebServer. Each test
 * queues JSON answers and launches the splash screen. It then checks what the answer did to
 * AdConfig and AdActivity.AdDelay, whether a splash ad appeared, and that the launch ends in
 * MainActivity. setUp points RxHttp at the server and sets the ad statics; tearDown restores the
 * earlier base URL property.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.brivevik.aksdjfl.camera.activity.LauncherActivity;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.util.RxHttpManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The property as it was before the test, or empty when unset, so tearDown can put it back.
     */
    private final String base = System.getProperty("api.baseUrl", "");

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must be set before RxHttpManager.init, which reads the property when it sets the domain.
        System.setProperty("api.baseUrl", server.url("/m/").toString());
        RxHttpManager.init(App.getContext());
        AdConfig.adDisable = false;
        AdConfig.isShowSplashAd = false;
        AdConfig.vacation = 0;
        AdActivity.AdDelay = 0;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.setProperty("api.baseUrl", base);
    }

    private void answer(String json) {
        // Responses are served in queue order, one per request.
        server.enqueue(new MockResponse().setBody(json));
    }

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static void assertMain(LauncherActivity splash) {
        assertEquals(MainActivity.class.getName(), Waits.nextStarted(splash).getComponent().getClassName());
    }

    // first launch: fixed key posted, answer applied, SDK inits, splash ad shown and tapped into MainActivity
    @Test
    public void firstLaunchAppliesConfigAndShowsSplash() throws Exception {
        answer("{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"appName\":\"A1\",\"huawei\":\"S1\",\"vivo\":\"V1\","
                + "\"xiaomi\":\"D1\",\"oppo\":\"B1\",\"three\":\"F1\",\"adMode\":\"2\",\"adDelay\":\"5\"}}");
        LauncherActivity splash = launch();
        FrameLayout ad = splash.findViewById(R.id.splash_container);
        Waits.until(() -> ad.getChildCount() > 0);
        RecordedRequest request = server.takeRequest();
        // The request path is the /m/ base plus api/queryConfigByKey, and the body is a single
        // form field named key; with no stored app id, the key is a fixed value.
        assertEquals("/m/api/queryConfigByKey", request.getPath());
        assertEquals("key=com.agunii.apfoug.xxnia", request.getBody().readUtf8());
        // The six obj entries map, in order, to the app id and the splash, video, dialog, banner
        // and feed slot ids.
        assertEquals("A1 S1 V1 D1 B1 F1", String.join(" ", AdConfig.getAdAppId(), AdConfig.getSplashCodeId(),
                AdConfig.getVideoCodeId(), AdConfig.getDialogCodeId(), AdConfig.getBannerCodeId(), AdConfig.getFeedCodeId()));
        // adMode 2 in obj wins over the top-level vacation 0.
        assertEquals(2, AdConfig.vacation);
        // adDelay is in minutes: 5 becomes 5 × 60 × 1000 = 300000 ms.
        assertEquals(300000, AdActivity.AdDelay);
        assertTrue(TTAdSdk.isInitSuccess() && UMConfigure.getInitStatus());
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.getChildAt(0).performClick();
        assertMain(splash);
    }

    // closeAd 1 turns ads off; a huawei build with zol set shows no splash; both still reach MainActivity
    @Test
    public void closeAdAndZolSkipSplash() {
        answer("{\"code\":200,\"closeAd\":1,\"obj\":{\"appName\":\"A1\",\"huawei\":\"S1\"}}");
        LauncherActivity splash = launch();
        assertMain(splash);
        assertTrue(AdConfig.adDisable);
        // With closeAd 1 the splash container stays empty, and the launch still reaches
        // MainActivity.
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());

        AdConfig.adDisable = false;
        // A stored app id makes this a later launch. zol then turns the splash off, while vacation
        // 3 is taken from the top level.
        AdConfig.setAdAppId("1");
        answer("{\"code\":200,\"vacation\":3,\"obj\":{\"appName\":\"A1\",\"huawei\":\"S1\",\"zol\":\"1\"}}");
        splash = launch();
        assertMain(splash);
        assertFalse(AdConfig.adDisable);
        assertFalse(AdConfig.isShowSplashAd);
        assertEquals(3, AdConfig.vacation);
    }

    // three failed requests still end in MainActivity, ads off without slot ids
    @Test
    public void threeFailuresStillReachMain() {
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setResponseCode(500));
        assertMain(launch());
        // Exactly three requests are made: the launcher tries three times, then falls back to
        // MainActivity with ads off.
        assertEquals(3, server.getRequestCount());
        assertTrue(AdConfig.adDisable);
    }

    // a stored app id is the key; status 0 with channel entry 1.1 turns ads off, other entries keep them on
    @Test
    public void laterLaunchUsesStoredAppId() throws Exception {
        AdConfig.setAdAppId("A9");
        AdConfig.setSplashCodeId("S9");
        answer("{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}");
        assertMain(launch());
        // Once an app id is stored, it is sent as the key instead of the fixed value.
        assertEquals("key=A9", server.takeRequest().getBody().readUtf8());
        // status 0 with 1.1 in the splash slot entry turns ads off; 1.2 in the next answer keeps
        // them on.
        assertTrue(AdConfig.adDisable);

        AdConfig.adDisable = false;
        answer("{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"1.2\",\"adDelay\":\"2\"}}");
        LauncherActivity splash = launch();
        FrameLayout ad = splash.findViewById(R.id.splash_container);
        Waits.until(() -> ad.getChildCount() > 0);
        assertFalse(AdConfig.adDisable);
        // adDelay 2 gives 2 × 60000 = 120000 ms.
        assertEquals(120000, AdActivity.AdDelay);
        ad.getChildAt(0).performClick();
        assertMain(splash);
    }
}
