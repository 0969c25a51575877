package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.access.MultipleIntentService;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;
import com.xiaomi.zalneza.widgets.park_asst.MiteTroStore;
import com.xiaomi.zalneza.widgets.traffic_control.RestrictDrivingRemoteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config2.TrackKeys;
import app.mitetro.widget.MiteTroWidgetTest;
import app.net.ServerUrls;
import app.recommend3.ViewIds;
import app.util.KvUtils;
import app.widget.WidgetFactory;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

/**
 * A card click that its builder leaves to the default handling goes to UnVisibleActivity, which
 * carries out the action of the click's kind.
 */
@RunWith(RobolectricTestRunner.class)
public class UnVisibleActivityTest {

    /** The click of a news card's button of the given kind, as the builder hands it on; returns what the screen opened. */
    public static Intent carryOut(JumpType kind, String value) {
        Application app = RuntimeEnvironment.getApplication();
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("n1")
                .setFeature("news").setTopicName("news.hot").setTemplateType(MessageRecord.TEMPLATE_TYPE.JOURNALISM)
                .build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        Intent click = WidgetClickUtil.createIntent(AppCaryardsWidget2x2.class);
        WidgetClickUtil.fillButtonIntent(click, Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setJumpType(kind).setValue(value)).build());
        return carryOut(CardMessage.ofRecord(r), click);
    }

    /** A card's click as the widget provider hands it to the card's builder; returns what the screen opened. */
    private static Intent carryOut(CardMessage card, Intent click) {
        Application app = RuntimeEnvironment.getApplication();
        WidgetFactory.INSTANCE.createWidget(card).onCustomIntent(app, click);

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
        installFor(link, "com.sina.weibo", "com.sina.weibo.Item");
        Intent app = carryOut(JumpType.COMMON, item);
        assertEquals("newsapp://item/1", app.getDataString());
        assertEquals("com.sina.weibo", app.getPackage());
    }

    private static CardMessage card(String id, String topic, MessageRecord.TEMPLATE_TYPE type, Button button, String... keyValues) {
        MessageRecord.Builder b = MessageRecord.newBuilder().setMessageId(id).setFeature(id).setTopicName(topic)
                .setTemplateType(type).addButtons(button).addButtons24(button);
        for (int i = 0; i < keyValues.length; i += 2) {
            b.putTemplateData(keyValues[i], keyValues[i + 1]);
        }
        LocalMessageRecord r = new LocalMessageRecord(b.build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    /** The tap on a view of the card as its builder draws it; returns what the screen opened. */
    private static Intent tap(CardMessage card, boolean large, int viewId) {
        Application app = RuntimeEnvironment.getApplication();
        BaseWidgetBuilder.RemoteViewBuilder builder = WidgetFactory.INSTANCE.createWidget(card);
        RemoteViews views = large ? builder.updateRemoteView2x4(app, card, true) : builder.updateRemoteView2x2(app, card, true);
        views.apply(app, new FrameLayout(app)).findViewById(viewId).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return carryOut(card, sent.get(sent.size() - 1));
    }

    /** An app on the phone whose activity takes the intent. */
    private static void installFor(Intent intent, String packageName, String activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activity;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static Button button(String packageName, String value) {
        return Button.newBuilder().setText("Go").setClickAction(ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setPackageName(packageName).setValue(value)).build();
    }

    @Test
    public void theMetroScanAndRestrictionCardsStartTheirIntents() {
        Intent metro = tap(card("m-metro", "travel.metro", MessageRecord.TEMPLATE_TYPE.METRO,
                button("com.app.shanghai.metro", "intent:#Intent;action=com.example.METRO_CODE;end")), false, ViewIds.contentLayout2x2);
        assertEquals("com.example.METRO_CODE", metro.getAction());
        // no intent on the button: the metro app, here its install page
        Intent metroApp = tap(card("m-metro-app", "travel.metro", MessageRecord.TEMPLATE_TYPE.METRO,
                button("com.app.shanghai.metro", "")), false, ViewIds.contentLayout2x2);
        assertEquals(JumpInstallAppActivity.class.getName(), metroApp.getComponent().getClassName());
        assertEquals("com.app.shanghai.metro", metroApp.getStringExtra("package_name"));

        Intent scan = tap(card("m-scan", "life.scan", MessageRecord.TEMPLATE_TYPE.SCAN_CODE,
                button("", "intent:#Intent;action=com.example.SCAN;end"), "title", "Scan"),
                true, com.xiaomi.zalneza.widget.R.id.type_1_button_text);
        assertEquals("com.example.SCAN", scan.getAction());

        // the restriction card's shop link, or its web page when no app takes the link
        Application app = RuntimeEnvironment.getApplication();
        String shop = "intent:#Intent;action=com.example.SHOP;end";
        CardMessage restriction = card("m-restrict", "travel.restrict", MessageRecord.TEMPLATE_TYPE.NEW_RESTRICT_DRIVING, button("", ""));
        Intent click = shadowOf(new RestrictDrivingRemoteView(app, false).buildClickIntent(shop, "https://shop.example/")).getSavedIntent();
        installFor(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/")), "com.example.browser", "com.example.browser.Main");
        shadowOf(app).checkActivities(true);
        assertEquals("https://shop.example/", carryOut(restriction, new Intent(click)).getDataString());
        installFor(new Intent("com.example.SHOP"), "com.example.shop", "com.example.shop.Main");
        assertEquals("com.example.SHOP", carryOut(restriction, new Intent(click)).getAction());
    }

    @Test
    public void theAttendanceCardsPermissionTipOpensTheFeaturePage() {
        Intent page = tap(card("m-att", "life_service.work_attendance.to_work_attendance_reminder",
                MessageRecord.TEMPLATE_TYPE.ATTENDANCE, button("", "")), false, ViewIds.notificationPermissionTip);
        assertEquals(FeatureActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("attendance", page.getStringExtra("feature_type"));
        assertNotNull(page.getStringExtra(TrackKeys.clickContent));
    }

    @Test
    public void aButtonOfSeveralActionsCarriesThemOutInTurnUnderTheForegroundService() {
        Application app = RuntimeEnvironment.getApplication();
        // the voice actions run at once, so their order shows
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            carryOut(JumpType.COMMON, "{\"action\":\"multipleIntent\",\"multipleIntentContent\":"
                    + "\"[{\\\"action\\\":\\\"navigation\\\",\\\"intent\\\":\\\"way to work\\\"},"
                    + "{\\\"action\\\":\\\"music\\\",\\\"main_icon_intent\\\":\\\"play jazz\\\"}]\"}");
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(MultipleIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("way to work", shadowOf(app).getNextStartedService().getStringExtra("assist_query"));
        assertEquals("play jazz", shadowOf(app).getNextStartedService().getStringExtra("assist_query"));
        assertEquals(MultipleIntentService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theGenderButtonAndTheCheckedInButtonReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"status\":200}"));
            server.enqueue(new MockResponse().setBody("{\"status\":200}"));
            KvUtils.putString(app, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
            carryOut(JumpType.COMMON, "{\"action\":\"updateGender\",\"UserGender\":\"female\"}");
            RecordedRequest gender = server.takeRequest(15, TimeUnit.SECONDS);
            assertEquals("/userPortrait/api/user/gender?gender=female", gender.getPath());

            tap(card("m-att-check", "life_service.work_attendance.to_work_attendance_reminder",
                    MessageRecord.TEMPLATE_TYPE.ATTENDANCE, button("", ""), "work_id", "w-7"), false, ViewIds.normalActionButton);
            RecordedRequest attendance = server.takeRequest(15, TimeUnit.SECONDS);
            assertEquals("/userPortrait/api/work/attendance/record", attendance.getPath());
            String body = attendance.getBody().readUtf8();
            assertTrue(body, body.contains("\"w-7\"") && body.contains("\"working\""));
            // The work thread finishes the call, and stores its timing, before the test ends.
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
        } finally {
            KvUtils.removeKey(app, ServerUrls.SERVER_URL_KEY);
        }
    }

    @Test
    public void theParkingCardEndsTheParkAndFindsTheCar() {
        // a park of ten minutes ago with no record and a found position: the card shows find car and end park
        CardMessage park = MiteTroWidgetTest.parked("m-park", 10);
        MiteTroWidgetTest.positionFound("Mall car park", "116.31", "39.99");
        Intent map = tap(park, false, ViewIds.findCarButton);
        assertEquals("androidamap://route/plan/?dlat=39.99&dlon=116.31&dev=0&t=2", map.getDataString());

        tap(park, true, ViewIds.findCarEndParkButton);
        assertTrue(MiteTroStore.getInstance().isParkEnd("m-park"));
    }
}
