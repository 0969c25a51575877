package app.webjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.ValueCallback;

import app.jsbridge.BridgeModule;
import app.jsbridge.JsBridgeProxy;
import app.jsbridge.module.BasicJsModule;
import app.webview.UserInfoHelper;

import com.xiaomi.zalneza.web.CommonWebView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * User info and query through the bridge (the page calls {@code engine(action, data, [error, success])}),
 * and the legacy {@code @JavascriptInterface} forms the page calls directly on the modules the web
 * page adds under the same names ({@code xiaoai}, {@code xiaoai_app}).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyJsModulesTest {
    private static final String[] CALLBACKS = {"page.onError", "page.onResult"};

    /** Records every script the view would evaluate in the page. */
    static class PageWebView extends CommonWebView {
        final List<String> scripts = new ArrayList<>();

        PageWebView(Context context) {
            super(context);
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
            scripts.add(script);
        }
    }

    private Activity activity;
    private PageWebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new PageWebView(activity);
        activity.setContentView(webView);
    }

    /** What the page reaches under the module's name. */
    @SuppressWarnings("unchecked")
    private <T> T page(BridgeModule module) {
        webView.addModule(module);
        return (T) shadowOf(webView).getJavascriptInterface(module.getName());
    }

    private List<String> idle() {
        shadowOf(Looper.getMainLooper()).idle();
        return webView.scripts;
    }

    /** Signs in as the user would have on the phone, with the data the user info reads. */
    private String signedInUserInfo() {
        Account account = new Account("10001", "com.xiaomi");
        shadowOf(AccountManager.get(activity)).addAccount(account);
        AccountManager.get(activity).setAuthToken(account, "i.ai.mi.com", "sec1,token1");
        AccountManager.get(activity).setUserData(account, "i.ai.mi.com_ph", "138****0000");
        return StringEscapeUtils.escapeJava(UserInfoHelper.buildUserInfo().toString());
    }

    private Intent nextService() {
        return shadowOf(activity.getApplication()).getNextStartedService();
    }

    @Test
    public void userInfo_getAnswersWithTheHelpersUserInfo() {
        String userInfo = signedInUserInfo();
        JsBridgeProxy.ProxyModule xiaoai = page(new BasicJsModule());
        xiaoai.engine("getUserInfo", "", CALLBACKS);
        List<String> scripts = idle();
        assertEquals(1, scripts.size());
        assertEquals("page&&page.onResult&&page.onResult(\"" + userInfo + "\")", scripts.get(0));
    }

    @Test
    public void query_textGoesToTheVoiceAssistantAndAnObjectWithoutOriginWarnsThePage() {
        JsBridgeProxy.ProxyModule xiaoai = page(new BasicJsModule());
        xiaoai.engine("query", "明天天气", CALLBACKS);
        Intent query = nextService();
        assertEquals("com.miui.voiceassist.query", query.getAction());
        assertEquals("明天天气", query.getStringExtra("assist_query"));

        xiaoai.engine("query", "{\"query\":\"\"}", CALLBACKS);
        // An empty query opens the assistant itself, started from a page inside an activity.
        Intent assist = nextService();
        assertEquals("android.intent.action.ASSIST", assist.getAction());
        assertEquals(2, assist.getIntExtra("voice_assist_from_h5", 0));
        assertTrue(idle().get(0).startsWith("javascript:console.warn("));
    }

    @Test
    public void legacy_queryTakesTheContextFromItsHost() {
        AiWebAcceptJsModule xiaoai = page(new AiWebAcceptJsModule(webView));
        xiaoai.query("undefined");
        Intent assist = nextService();
        assertEquals("zalneza", assist.getStringExtra("voice_assist_start_from_key"));
        assertEquals(2, assist.getIntExtra("voice_assist_from_h5", 0));

        // A host that is no web view gives no context: the call counts as not from a page.
        new AiWebAcceptJsModule((script, callback) -> { }).query("undefined");
        assertEquals(1, nextService().getIntExtra("voice_assist_from_h5", 0));
    }

    @Test
    public void legacy_appVersionTakesThePackageAsItsArgumentAndAnswersDirectly() throws Exception {
        String pkg = activity.getPackageName();
        int versionCode = activity.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        AppVersionJsModule xiaoaiApp = page(new AppVersionJsModule());
        assertEquals(versionCode, xiaoaiApp.getAppVersion(pkg));
        assertEquals(-1, xiaoaiApp.getAppVersion("com.example.missing"));
        assertTrue(idle().get(0).startsWith("javascript:console.warn("));

        AiWebAcceptJsModule xiaoai = page(new AiWebAcceptJsModule(webView));
        assertEquals(versionCode, xiaoai.getAppVersion(pkg));
    }
}
