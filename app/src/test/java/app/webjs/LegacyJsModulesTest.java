package app.webjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import app.jsbridge.JsBridgeProxy;
import app.jsbridge.module.BasicJsModule;
import app.webview.UserInfoHelper;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.PageWebView;

/**
 * User info and query through the bridge (the page calls {@code engine(action, data, [error, success])}),
 * and the legacy {@code @JavascriptInterface} forms the page calls directly on the modules the web
 * page adds under the same names ({@code xiaoai}, {@code xiaoai_app}).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyJsModulesTest {
    private static final String[] CALLBACKS = {"page.onError", "page.onResult"};

    private Activity activity;
    private PageWebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = PageWebView.attachedTo(activity);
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
        JsBridgeProxy.ProxyModule xiaoai = webView.page(new BasicJsModule());
        xiaoai.engine("getUserInfo", "", CALLBACKS);
        List<String> scripts = webView.idle();
        assertEquals(1, scripts.size());
        assertEquals("page&&page.onResult&&page.onResult(\"" + userInfo + "\")", scripts.get(0));
    }

    @Test
    public void query_textGoesToTheVoiceAssistantAndAnObjectWithoutOriginWarnsThePage() {
        JsBridgeProxy.ProxyModule xiaoai = webView.page(new BasicJsModule());
        xiaoai.engine("query", "明天天气", CALLBACKS);
        Intent query = nextService();
        assertEquals("com.miui.voiceassist.query", query.getAction());
        assertEquals("明天天气", query.getStringExtra("assist_query"));

        xiaoai.engine("query", "{\"query\":\"\"}", CALLBACKS);
        // An empty query opens the assistant itself, started from a page inside an activity.
        Intent assist = nextService();
        assertEquals("android.intent.action.ASSIST", assist.getAction());
        assertEquals(2, assist.getIntExtra("voice_assist_from_h5", 0));
        assertTrue(webView.idle().get(0).startsWith("javascript:console.warn("));
    }

    @Test
    public void legacy_queryTakesTheContextFromItsHost() {
        AiWebAcceptJsModule xiaoai = webView.page(new AiWebAcceptJsModule(webView));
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
        AppVersionJsModule xiaoaiApp = webView.page(new AppVersionJsModule());
        assertEquals(versionCode, xiaoaiApp.getAppVersion(pkg));
        assertEquals(-1, xiaoaiApp.getAppVersion("com.example.missing"));
        assertTrue(webView.idle().get(0).startsWith("javascript:console.warn("));

        AiWebAcceptJsModule xiaoai = webView.page(new AiWebAcceptJsModule(webView));
        assertEquals(versionCode, xiaoai.getAppVersion(pkg));
    }
}
