package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.calremex.AuthenticationUtils;
import app.jsbridge.module.ActivityJsModule;
import app.jsbridge.module.AppJsModule;
import app.jsbridge.module.BasicJsModule;
import app.jsbridge.module.DeviceJsModule;
import app.zalneza.util2.BuildEnvironment;

import org.apache.commons.lang.StringEscapeUtils;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import testsupport.PageWebView;

/**
 * The page's side of the bridge: each module is added to a CommonWebView, the page calls the
 * module's JS interface ({@code engine(action, data, [error, success])}) and the test reads the
 * scripts the view evaluates back into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeModulesTest {

    private Activity activity;
    private PageWebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = PageWebView.attachedTo(activity);
    }

    private List<String> call(BridgeModule module, String action, String data) {
        JsBridgeProxy.ProxyModule wrapper = webView.page(module);
        assertNull(wrapper.engine(action, data, new String[]{"page.onError", "page.onResult"}));
        return webView.idle();
    }

    // --- xiaoai (BasicJsModule) ---

    @Test
    public void basic_deviceTokenAndEnvAnswerThroughTheSuccessCallback() {
        List<String> scripts = call(new BasicJsModule(), "getDeviceToken", "");
        assertEquals("page&&page.onResult&&page.onResult(\"" + AuthenticationUtils.getAuthorization(false) + "\")",
                scripts.get(0));

        scripts.clear();
        boolean staging = BuildEnvironment.isStaging;
        BuildEnvironment.isStaging = true;
        try {
            JsBridgeProxy.ProxyModule wrapper =
                    (JsBridgeProxy.ProxyModule) shadowOf(webView).getJavascriptInterface("xiaoai");
            wrapper.engine("getEnv", "", new String[]{"page.onError", "page.onResult"});
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            BuildEnvironment.isStaging = staging;
        }
        assertEquals("page&&page.onResult&&page.onResult(\"2\")", scripts.get(0));
    }

    @Test
    public void basic_startActivityParsesTheIntentUriAndStartsIt() {
        call(new BasicJsModule(), "startActivity",
                "intent:#Intent;action=android.intent.action.VIEW;package=com.example.target;end");
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.example.target", started.getPackage());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownActionGoesToTheErrorCallbackAndTheConsole() {
        List<String> scripts = call(new BasicJsModule(), "noSuchAction", "{}");
        // Strings reach JS escaped as Java literals; JS reads the \\u escapes back as the same text.
        assertEquals("page&&page.onError&&page.onError(\"" + StringEscapeUtils.escapeJava("这个接口不存在：noSuchAction") + "\")", scripts.get(0));
        assertTrue(scripts.get(1).startsWith("javascript:console.error("));
    }

    @Test
    public void badJsonForReportV5IsReportedAsAnExceptionAndAnswersFalse() {
        List<String> scripts = call(new BasicJsModule(), "reportV5", "{not json");
        // The module reports the parse failure to the error callback, then returns false.
        assertTrue(scripts.get(0), scripts.get(0).startsWith("page&&page.onError&&page.onError(\"org.json.JSONException"));
        assertEquals("page&&page.onResult&&page.onResult(\"false\")", scripts.get(scripts.size() - 1));
    }

    // --- xiaoai_device (DeviceJsModule) ---

    @Test
    @Config(qualifiers = "night")
    public void device_darkModeAnswersOneInNightMode() {
        List<String> scripts = call(new DeviceJsModule(), "isDarkMode", "");
        assertEquals("page&&page.onResult&&page.onResult(\"1\")", scripts.get(0));
    }

    // --- xiaoai_app (AppJsModule) ---

    @Test
    public void app_versionOfAnInstalledPackageAndMinusOneForAMissingOne() throws Exception {
        List<String> scripts = call(new AppJsModule(), "getAppVersion", activity.getPackageName());
        int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        assertEquals("page&&page.onResult&&page.onResult(\"" + versionCode + "\")", scripts.get(0));

        scripts.clear();
        JsBridgeProxy.ProxyModule wrapper =
                (JsBridgeProxy.ProxyModule) shadowOf(webView).getJavascriptInterface("xiaoai_app");
        wrapper.engine("getAppVersion", "com.example.missing", new String[]{"page.onError", "page.onResult"});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("page&&page.onResult&&page.onResult(\"-1\")", scripts.get(0));
    }

    // --- xiaoai_activity (ActivityJsModule) ---

    @Test
    public void activity_finishClosesThePage() {
        call(new ActivityJsModule(activity), "finish", "");
        assertTrue(activity.isFinishing());
    }
}
