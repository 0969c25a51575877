package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget.WidgetFactory;
import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

/**
 * A card click that its builder leaves to the default handling goes to UnVisibleActivity, which
 * carries out the action of the click's kind.
 */
@RunWith(RobolectricTestRunner.class)
public class UnVisibleActivityTest {

    /** The click of a news card's button of the given kind, as the builder hands it on; returns what the screen opened. */
    private static Intent carryOut(JumpType kind, String value) {
        Application app = RuntimeEnvironment.getApplication();
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("n1")
                .setFeature("news").setTopicName("news.hot").setTemplateType(MessageRecord.TEMPLATE_TYPE.JOURNALISM)
                .build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        Intent click = WidgetClickUtil.createIntent(AppCaryardsWidget2x2.class);
        WidgetClickUtil.fillButtonIntent(click, Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setJumpType(kind).setValue(value)).build());
        WidgetFactory.INSTANCE.createWidget(CardMessage.ofRecord(r)).onCustomIntent(app, click);

        Intent toScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(UnVisibleActivity.class.getName(), toScreen.getComponent().getClassName());
        Robolectric.buildActivity(UnVisibleActivity.class, toScreen).create();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachClickKindIsCarriedOut() {
        Intent url = carryOut(JumpType.URL, "https://news.example/a");
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://news.example/a", url.getDataString());

        Intent intent = carryOut(JumpType.INTENT, "intent:#Intent;action=com.example.OPEN;package=com.example.map;end");
        assertEquals("com.example.OPEN", intent.getAction());
        assertEquals("com.example.map", intent.getPackage());

        // an app that is not on the phone: its install page
        Intent app = carryOut(JumpType.PACKAGE, "com.example.app");
        assertEquals(JumpInstallAppActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("com.example.app", app.getStringExtra("package_name"));
    }

    @Test
    public void aNewsItemOpensInItsAppWhenThatAppTakesTheLinkElseOnTheWeb() {
        String item = "{\"action\":\"weibo\",\"weibo\":\"newsapp://item/1\",\"weibo_webVersion\":\"https://news.example/item/1\"}";
        Intent web = carryOut(JumpType.COMMON, item);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://news.example/item/1", web.getDataString());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("newsapp://item/1")).setPackage("com.sina.weibo");
        ResolveInfo newsApp = new ResolveInfo();
        newsApp.activityInfo = new ActivityInfo();
        newsApp.activityInfo.packageName = "com.sina.weibo";
        newsApp.activityInfo.name = "com.sina.weibo.Item";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(link, newsApp);
        Intent app = carryOut(JumpType.COMMON, item);
        assertEquals("newsapp://item/1", app.getDataString());
        assertEquals("com.sina.weibo", app.getPackage());
    }
}
