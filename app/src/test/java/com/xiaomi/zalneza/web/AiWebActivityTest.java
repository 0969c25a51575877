package com.xiaomi.zalneza.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.xiaomi.zalneza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.webview.WebViewListener;
import app.zalneza.util.LaunchUtils;

/**
 * The web page opens the URL of the intent a feature page sends (its intent URI form, started
 * through LaunchUtils) in its CommonWebView, with the bridge's modules on it, and refuses a URL
 * the checker rejects: a toast, the page closes, nothing loads. A release build here.
 */
@RunWith(RobolectricTestRunner.class)
public class AiWebActivityTest {

    /** The feature pages' intent URI after the host (as in FoodFragment). */
    private static final String PAGE = "/h5/ai-user-info-fe/#/shelflife?from=zalneza_food"
            + "#Intent;scheme=https;launchFlags=0x10000000;"
            + "component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;"
            + "S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;"
            + "B.fromActivity=true;B.innerApp=true;end";

    /** The intent the app starts for the page on this host. */
    private static Intent launched(String host) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(LaunchUtils.startIntentUri(app, "intent://" + host + PAGE));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AiWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String pageUrl(String host) {
        return "https://" + host + "/h5/ai-user-info-fe/#/shelflife?from=zalneza_food";
    }

    private static CommonWebView webViewOf(AiWebActivity activity) {
        ViewGroup container = activity.findViewById(R.id.container);
        return container.getChildCount() == 0 ? null : (CommonWebView) container.getChildAt(0);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void opensAnAllowedUrlAndRefusesARejectedOne() {
        AiWebActivity page = Robolectric.buildActivity(AiWebActivity.class, launched("h5.mi.com")).setup().get();
        assertFalse(page.isFinishing());
        CommonWebView webView = webViewOf(page);
        assertNotNull(webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(pageUrl("h5.mi.com"), shadow.getLastLoadedUrl());
        assertEquals("private_v150", shadow.getLastAdditionalHttpHeaders().get("miui-private-label"));
        // The page reaches the bridge's modules by their names.
        for (String module : new String[]{"xiaoai", "xiaoai_app", "xiaoai_activity", "xiaoai_device", "xiaoai_calendar"}) {
            assertNotNull(module, shadow.getJavascriptInterface(module));
        }
        // nativeLoading: the loading screen covers the page until it is ready.
        assertEquals(View.VISIBLE, page.findViewById(R.id.springBack).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        AiWebActivity refused = Robolectric.buildActivity(AiWebActivity.class, launched("h5.pages.example")).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(refused.getString(R.string.toast_host_not_safe), ShadowToast.getTextOfLatestToast());
        assertNull(webViewOf(refused));
    }

    @Test
    public void backOnAPageOpenedWithoutAUrlClosesIt() {
        AiWebActivity page = Robolectric.buildActivity(AiWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AiWebActivity.class)).setup().get();
        assertNull(webViewOf(page));

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aNewIntentLoadsOnlyAnAllowedUrl() {
        ActivityController<AiWebActivity> controller =
                Robolectric.buildActivity(AiWebActivity.class, launched("h5.mi.com")).setup();
        AiWebActivity page = controller.get();
        CommonWebView webView = webViewOf(page);

        Intent next = launched("m.xiaomi.com");
        controller.newIntent(next);
        assertEquals(pageUrl("m.xiaomi.com"), shadowOf(webView).getLastLoadedUrl());
        assertSame(next, page.getIntent());
        assertFalse(page.isFinishing());

        // Refused: nothing more loads, the intent stays, the page closes.
        controller.newIntent(launched("m.xiaomi.com.pages.example"));
        assertEquals(pageUrl("m.xiaomi.com"), shadowOf(webView).getLastLoadedUrl());
        assertSame(next, page.getIntent());
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.toast_host_not_safe), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inPageNavigationStaysOnAllowedHosts() {
        AiWebActivity page = Robolectric.buildActivity(AiWebActivity.class, launched("h5.mi.com")).setup().get();
        CommonWebView webView = webViewOf(page);
        // The client the WebView itself calls.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://i.mi.com/next")));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://pages.example/next")));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://h5.mi.com/next")));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://cnbj1.fds.api.xiaomi.com/f.html")));
    }

    @Test
    public void aNewContentHeightIsReportedAsAHeightChange() {
        List<String> heard = new ArrayList<>();
        CommonWebView webView = new CommonWebView(RuntimeEnvironment.getApplication()) {
            @Override public int getContentHeight() { return 480; }
        };
        webView.setSimpleListener(new WebViewListener() {
            @Override public void onContentHeightChange(CommonWebView view) { heard.add("height " + view.getContentHeight()); }
        });
        webView.onDraw(new Canvas());
        assertEquals(List.of("height 480"), heard);
    }

    @Test
    public void destroyingThePageRemovesOnlyItsOwnPostedWorkFromTheWindowsHandler() {
        AiWebActivity page = Robolectric.buildActivity(AiWebActivity.class, launched("h5.mi.com")).setup().get();
        View loading = page.findViewById(R.id.springBack);
        // The platform's WebView hands out its window's handler, which the other views share.
        CommonWebView webView = new CommonWebView(page) {
            @Override public Handler getHandler() { return loading.getHandler(); }
        };
        List<String> ran = new ArrayList<>();
        loading.post(() -> ran.add("loading view"));
        webView.evaluateWithCallback("1", value -> ran.add("script"));

        webView.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loading view"), ran);
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }
}
