package app.mitetro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import abilities.CalendarEventAbilityTest;
import app.mitetro.MiteTroMessageHelper;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;
import app.util.KvUtils;
import app.widget.WidgetFactory;
import zalneza.card.CardMessage;

/** The parking card drawn through its states as the display manager draws it and a launcher shows it. */
@RunWith(RobolectricTestRunner.class)
public class MiteTroWidgetTest {
    public static final String POSITION = "personalInfo.behavior_info.travel.latest_parking_status";
    public static final String RECORD = "park_asst.park_position";
    private static final int[] GROUPS = {ViewIds.startRecordLayout, ViewIds.parkRecordLayout, ViewIds.findCarLayout,
            ViewIds.recordEditLayout, ViewIds.endParkLayout};

    /**
     * A park card begun the given minutes ago. Drawing it stores it with its rank; its feature is its id, so
     * that the park feature's own queries in other tests do not find it.
     */
    public static CardMessage parked(String id, long minutesAgo, String... keyValues) {
        MessageRecord.Builder b = MessageRecord.newBuilder().setMessageId(id).setFeature(id)
                .setTopicName("travel.park_asst").setTemplateType(MessageRecord.TEMPLATE_TYPE.PARK_ASST_REMINDER)
                .setBeginTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesAgo)).putTemplateData("title", "Parking");
        for (int i = 0; i < keyValues.length; i += 2) {
            b.putTemplateData(keyValues[i], keyValues[i + 1]);
        }
        LocalMessageRecord r = new LocalMessageRecord(b.build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    /** The phone has found where the car stands. */
    public static void positionFound(String place, String longitude, String latitude) {
        KvUtils.putString(RuntimeEnvironment.getApplication(), POSITION, "{\"address\":{\"description\":\"" + place
                + "\"},\"longitudeInGCJ02\":\"" + longitude + "\",\"latitudeInGCJ02\":\"" + latitude + "\"}");
    }

    private static View draw(CardMessage card, boolean large) {
        Application context = RuntimeEnvironment.getApplication();
        BaseWidgetBuilder.RemoteViewBuilder builder = WidgetFactory.INSTANCE.createWidget(card);
        RemoteViews views = large ? builder.updateRemoteView2x4(context, card, true) : builder.updateRemoteView2x2(context, card, true);
        return views.apply(context, new FrameLayout(context));
    }

    /** Whether the view and each of its parents up to the card are visible. */
    public static boolean shown(View root, int id) {
        for (View v = root.findViewById(id); v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** In both sizes, of the state groups only {@code group} shows (none for 0), and each of {@code parts} shows. */
    private static void assertState(CardMessage card, int group, int... parts) {
        Application context = RuntimeEnvironment.getApplication();
        for (boolean large : new boolean[] {false, true}) {
            View root = draw(card, large);
            String size = large ? " in 2x4" : " in 2x2";
            for (int g : GROUPS) {
                assertEquals(context.getResources().getResourceEntryName(g) + size, g == group, shown(root, g));
            }
            for (int p : parts) {
                assertTrue(context.getResources().getResourceEntryName(p) + size, shown(root, p));
            }
        }
    }

    @Test
    public void anUnrecordedParkShowsTheRecordButtonsThenEndParkThenFindCar() {
        assertState(parked("p-new", 0), ViewIds.startRecordLayout, ViewIds.voiceRecordButton, ViewIds.photoRecordButton);
        CardMessage park = parked("p-wait", 10);
        assertState(park, ViewIds.endParkLayout, ViewIds.endParkButton);
        positionFound("Mall car park", "116.31", "39.99");
        assertState(park, ViewIds.findCarLayout, ViewIds.findCarButton, ViewIds.findCarEndParkButton, ViewIds.subTitleText);
    }

    @Test
    public void aRecordedParkShowsItsRecordAndAnEndedOneItsBanner() {
        Application context = RuntimeEnvironment.getApplication();
        CardMessage park = parked("p-rec", 10);
        long noted = park.getRecordMessage().getBeginTime() + TimeUnit.MINUTES.toMillis(1);
        positionFound("Mall car park", "116.31", "39.99");
        KvUtils.putString(context, RECORD, "{\"timestamp\":" + noted + ",\"place\":\"B2, pillar 15\"}");
        assertState(park, ViewIds.parkRecordLayout, ViewIds.recordContentButton, ViewIds.recordFindCarButton, ViewIds.recordEndParkButton);
        assertEquals("B2, pillar 15", ((TextView) draw(park, false).findViewById(ViewIds.recordContentText)).getText().toString());

        KvUtils.removeKey(context, POSITION);
        assertState(park, ViewIds.recordEditLayout, ViewIds.voiceEditLayout, ViewIds.editButton, ViewIds.editEndParkButton);
        KvUtils.removeKey(context, RECORD);
        KvUtils.putLong(context, "park_asst.camera.enter", noted);
        assertState(park, ViewIds.recordEditLayout, ViewIds.photoRecordLayout, ViewIds.seePhotoButton, ViewIds.photoEndParkButton);

        KvUtils.putBoolean(context, "p-rec", true);
        assertState(park, 0);
        View ended = draw(park, true);
        assertFalse(shown(ended, ViewIds.actionLayout));
        assertNotNull(((ImageView) ended.findViewById(ViewIds.bannerImage)).getDrawable());
        assertNotNull(((ImageView) ended.findViewById(ViewIds.cutImage)).getDrawable());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aParkWithTodaysGetOffEventsShowsTheirTitlesUntilTheDoneTapTicksThemOff() {
        Application app = RuntimeEnvironment.getApplication();
        LocalFeatureDetail feature = new LocalFeatureDetail();
        feature.setKey("parking_assistant");
        feature.setEnable(true);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1, new ComponentName(app, AppCaryardsWidget2x2.class));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        long now = System.currentTimeMillis();
        CalendarEventAbilityTest.CalendarProvider.instances.clear();
        CalendarEventAbilityTest.CalendarProvider.instances.add(CalendarEventAbilityTest.instance(1, "下车拿伞", now, 0));
        CalendarEventAbilityTest.CalendarProvider.instances.add(CalendarEventAbilityTest.instance(2, "下车带上工牌", now, 0));
        Robolectric.buildContentProvider(CalendarEventAbilityTest.CalendarProvider.class).create("com.android.calendar");

        CardMessage park = CardMessage.ofRecord(MiteTroMessageHelper.INSTANCE.generateParkMessages().get(0));
        assertState(park, ViewIds.startRecordLayout, ViewIds.reminderContentText, ViewIds.reminderVoiceButton,
                ViewIds.reminderPhotoButton);
        assertEquals("拿伞、带上工牌", text(draw(park, false), ViewIds.reminderContentText));
        assertEquals("拿伞、带上工牌", text(draw(park, true), ViewIds.reminderContentText));

        // the 2x2 done icon's broadcast, handed by the display manager to the shown card's builder
        draw(park, false).findViewById(ViewIds.reminderDoneIcon).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        WidgetFactory.INSTANCE.createWidget(park).onCustomIntent(app, sent.get(sent.size() - 1));
        shadowOf(ThreadUtil.getWorkHandler().getLooper()).idleFor(Duration.ofMillis(400));

        View small = draw(park, false);
        assertEquals(app.getString(StringIds.getOffReminderDone2x2), text(small, ViewIds.reminderContentText));
        assertFalse(shown(small, ViewIds.reminderDoneIcon));
        assertEquals(app.getString(StringIds.getOffReminderDone2x4), text(draw(park, true), ViewIds.reminderStateText));
    }
}
