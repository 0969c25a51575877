package app.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.displaywidget.MessagePreparer;
import app.displaywidget.PrepareMessageResult;
import app.mitetro.widget.MiteTroWidgetTest;
import app.util.KvUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import zalneza.card.CardMessage;

/**
 * Cards drawn as the display manager draws them and laid out in the cell a launcher gives the widget on a phone
 * about 390 dp wide: each shown text lies inside the cell with room for its text, and each shown button background
 * takes room. Native graphics give text its real size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardCellLayoutTest {
    private static final TEMPLATE_TYPE[] TYPES = {TEMPLATE_TYPE.MEDICINE, TEMPLATE_TYPE.MEDICINE_EDUCATION,
            TEMPLATE_TYPE.ATTENDANCE, TEMPLATE_TYPE.FOOD_EXPIRATION, TEMPLATE_TYPE.BOARDING_REMINDER,
            TEMPLATE_TYPE.TRAVEL_EDUCATION, TEMPLATE_TYPE.WORK_ATTENDANCE_EDUCATION, TEMPLATE_TYPE.NEW_RESTRICT_DRIVING,
            TEMPLATE_TYPE.RESTRICT_DRIVING, TEMPLATE_TYPE.SUBWAY_EDUCATION, TEMPLATE_TYPE.SCHEDULE_EDUCATION,
            TEMPLATE_TYPE.COUNT_DOWN_DAY_EDUCATION, TEMPLATE_TYPE.ANNIVERSARY_EDUCATION, TEMPLATE_TYPE.IOT,
            TEMPLATE_TYPE.PARK_ASST_EDUCATION, TEMPLATE_TYPE.PICTURE, TEMPLATE_TYPE.METRO, TEMPLATE_TYPE.PARK_ASST_REMINDER};
    private static final String[] BACKGROUNDS = {"button_first_bg", "button_second_bg", "button1Background",
            "button2Background", "button_two_background", "button2Bg", "rightButtonBg", "firstButtonBackground",
            "secondButtonBackground"};
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static Button link(String text, String url) {
        return Button.newBuilder().setText(text).setTextColor("#000000").setBackgroundColor("#FFFFFF")
                .setClickAction(ClickAction.newBuilder().setValue(url)).build();
    }

    /** A card of the type with the texts, colours and buttons that cards carry, and the data its type needs. */
    private static CardMessage card(TEMPLATE_TYPE type) {
        MessageRecord.Builder b = MessageRecord.newBuilder().setMessageId("cell-" + type).setFeature("cell-" + type)
                .setTopicName("cell.card").setTemplateType(type).setBeginTime(System.currentTimeMillis());
        String[] data = {"title", "Card title here", "sub_title", "A subtitle for the card", "title_2x2", "Small title",
                "sub_title_2x2", "Small subtitle", "text_color", "#000000", "text_color_dark", "#FFFFFF",
                "title_color", "#000000", "sub_title_color", "#333333", "tip_text", "A tip"};
        for (int i = 0; i < data.length; i += 2) {
            b.putTemplateData(data[i], data[i + 1]);
        }
        if (type == TEMPLATE_TYPE.MEDICINE) {
            b.putTemplateData("medicine_data", "[{\"name\":\"Aspirin\",\"count\":\"1 pill\",\"time\":\"08:00\"}]")
                    .putTemplateData("card_status", "0");
        } else if (type == TEMPLATE_TYPE.FOOD_EXPIRATION) {
            b.putTemplateData("food_data", "[{\"id\":1,\"name\":\"Milk\",\"remainingDay\":3}]").putTemplateData("type", "1");
        } else if (type == TEMPLATE_TYPE.ATTENDANCE) {
            b.putTemplateData("work_id", "w1");
        } else if (type == TEMPLATE_TYPE.METRO) {
            b.putTemplateData("address", "{\"Line 1\":\"#FF0000\",\"Line 2\":\"#00AA00\"}");
        } else if (type == TEMPLATE_TYPE.PARK_ASST_REMINDER) {
            b.putTemplateData("need_get_off_reminder", "1").putTemplateData("dataContent", "Take the umbrella");
        }
        Button open = link("Open", "https://example.org/open");
        Button later = link("Later", "https://example.org/later");
        b.addButtons(open).addButtons(later).addButtons22(open).addButtons22(later).addButtons24(open).addButtons24(later)
                .setBackgroundButton(link("", "https://example.org/card"));
        return formatted(b);
    }

    private static CardMessage formatted(MessageRecord.Builder b) {
        LocalMessageRecord r = new LocalMessageRecord(b.build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    /** A card of the type and topic with the template data, given as key and value pairs, and the buttons in every list. */
    private static CardMessage full(TEMPLATE_TYPE type, String topic, String[] data, Button... buttons) {
        MessageRecord.Builder b = MessageRecord.newBuilder().setMessageId("full-" + type + "-" + topic)
                .setFeature("full-" + type).setTopicName(topic).setTemplateType(type)
                .setBeginTime(System.currentTimeMillis()).setBackgroundButton(link("", "https://example.org/card"));
        for (int i = 0; i < data.length; i += 2) {
            b.putTemplateData(data[i], data[i + 1]);
        }
        for (Button button : buttons) {
            b.addButtons(button).addButtons22(button).addButtons24(button);
        }
        return formatted(b);
    }

    /** The ids of the views in {@code v} that show and lie outside the cell or have no room for what they hold. */
    private static void misplaced(View v, View root, int width, int height, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                misplaced(((ViewGroup) v).getChildAt(i), root, width, height, out);
            }
        }
        if (v.getId() == View.NO_ID || v.getId() == android.R.id.background) {
            return;
        }
        String name = v.getResources().getResourceEntryName(v.getId());
        int x = 0;
        int y = 0;
        for (View p = v; p != root; p = (View) p.getParent()) {
            x += p.getLeft();
            y += p.getTop();
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            TextView t = (TextView) v;
            int room = t.getHeight() - t.getPaddingTop() - t.getPaddingBottom();
            if (x < 0 || y < 0 || x + t.getWidth() > width || y + t.getHeight() > height || t.getWidth() == 0
                    || t.getLayout() == null || t.getLayout().getHeight() > room) {
                out.add(name + " at " + x + "," + y + " " + t.getWidth() + "x" + t.getHeight());
            }
        } else if (Arrays.asList(BACKGROUNDS).contains(name) && (v.getWidth() <= 1 || v.getHeight() == 0)) {
            out.add(name + " " + v.getWidth() + "x" + v.getHeight());
        } else if (!(v instanceof ViewGroup) && !(v instanceof TextView) && v.getWidth() > 0 && v.getHeight() > 0
                && (x < 0 || y < 0 || x + v.getWidth() > width || y + v.getHeight() > height)) {
            out.add(name + " at " + x + "," + y + " " + v.getWidth() + "x" + v.getHeight());
        }
    }

    /** Adds to {@code misplaced} the views of the card, drawn by the display manager in both cells, that are misplaced. */
    private static void check(String label, CardMessage card, List<String> misplaced) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        PrepareMessageResult prepared = (PrepareMessageResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new MessagePreparer().prepareMessage(card, cont));
        for (boolean large : new boolean[] {false, true}) {
            RemoteViews views = large ? prepared.getRemoteViews2x4() : prepared.getRemoteViews2x2();
            int width = large ? 350 : 170;
            View root = views.apply(context, new FrameLayout(context));
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(170, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, 170);
            List<String> wrong = new ArrayList<>();
            misplaced(root, root, width, 170, wrong);
            if (!wrong.isEmpty()) {
                misplaced.add(label + (large ? " 2x4 " : " 2x2 ")
                        + context.getResources().getResourceEntryName(views.getLayoutId()) + ": " + wrong);
            }
        }
    }

    @Test
    public void eachShownTextOfTheCardsLiesInsideItsCell() throws Exception {
        List<String> misplaced = new ArrayList<>();
        for (TEMPLATE_TYPE type : TYPES) {
            check(type.toString(), card(type), misplaced);
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    // ---- cards with their full content: lists at their longest, every key their builder reads ----

    // news, metro

    // weather, scan code

    // travel, flag, flag education

    // schedule, work schedule, attendance

    // parking, IoT, menstrual guide

    @Test
    public void theParkingCardWithAVoiceNoteFitsWithAndWithoutAPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> misplaced = new ArrayList<>();
        CardMessage park = full(TEMPLATE_TYPE.PARK_ASST_REMINDER, "travel.park_asst", new String[] {"title", "停车位置已记录"});
        KvUtils.putString(app, "park_asst.park_position", "{\"timestamp\":" + (park.getRecordMessage().getBeginTime() + 1000)
                + ",\"place\":\"地下二层C区117号，靠近3号电梯\"}");
        MiteTroWidgetTest.positionFound("朝阳大悦城地下停车场", "116.48", "39.92");
        check("parking recorded", park, misplaced);
        KvUtils.removeKey(app, "personalInfo.behavior_info.travel.latest_parking_status");
        check("parking voice edit", park, misplaced);
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void theIotCardFitsInEachActionState() throws Exception {
        List<String> misplaced = new ArrayList<>();
        try (MockWebServer server = new MockWebServer()) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
                }
            });
            String icon = server.url("/icon.png").toString();
            Button.Builder colours = Button.newBuilder().setIcon(icon).setIconDark(icon).setTextColor("#E6000000")
                    .setTextColorDark("#E6FFFFFF").setSubTextColor("#32BAC0").setSubTextColorDark("#E6FFFFFF")
                    .setBackgroundColor("#FFFFFF").setBackgroundColorDark("#1AFFFFFF").setIconColor("#1A32BAC0")
                    .setIconColorDark("#9932BAC0");
            Button device = colours.clone().setText("客厅吸顶灯").setSubText("已关闭").build();
            for (JumpType jump : new JumpType[] {JumpType.IOT, JumpType.INTENT}) {
                Button action = colours.clone().setText("打开客厅灯").setSubText("一键打开")
                        .setClickAction(ClickAction.newBuilder().setJumpType(jump).setValue("btn-on")).build();
                for (String[] state : new String[][] {{"0", "device"}, {"-1", "device"}, {"200", "switch"}, {"600", "device"}}) {
                    check("iot " + jump + " " + state[0], full(TEMPLATE_TYPE.IOT, "smart_home.device.reminder", new String[] {
                            "title", "客厅灯还开着", "title_2x2", "客厅灯还开着", "title_color", "#E6000000",
                            "title_color_dark", "#E6FFFFFF", "sub_title", "离家已有半小时，要关灯吗",
                            "sub_title_2x2", "离家已半小时", "sub_title_color", "#99000000", "sub_title_color_dark", "#99FFFFFF",
                            "bg_img_2x2", icon, "bg_img_2x2_dark", icon, "bg_img_2x4", icon, "bg_img_2x4_dark", icon,
                            "exe_code", state[0], "card_type", state[1], "reverse_button_id", "btn-off"}, device, action), misplaced);
                }
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    /** The health app's period provider: whether its menstrual feature is in use, and its predicted period. */
    public static class HealthProvider extends ContentProvider {
        static boolean used;
        static long[] predicted;
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "vnd.android.cursor.dir/period"; }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle profile = new Bundle();
            profile.putBoolean("extra_mens_profile", used);
            return profile;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (predicted != null && uri.getPath().endsWith("predict_records")) {
                cursor.addRow(new Object[] {predicted[0], predicted[1]});
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theMenstrualGuideFitsBeforeAndAfterTheHealthAppIsSetUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> misplaced = new ArrayList<>();
        Button set = link("立即设置", "https://example.org/set");
        Button more = link("了解更多", "https://example.org/more");
        CardMessage guide = full(TEMPLATE_TYPE.MENSTRUATION_EDUCATION, "user_education.menstruation_education.menstruation_guide",
                new String[] {"title", "经期助手上线啦", "sub_title", "记录经期，提前提醒你做好准备", "title_2x2", "经期助手上线啦",
                        "sub_title_2x2", "提前提醒经期"}, set, more);
        KvUtils.putBoolean(app, "menstrualPrivacyDialog", true);
        check("menstrual not installed", guide, misplaced);
        PackageInfo health = new PackageInfo();
        health.packageName = "com.mi.health";
        shadowOf(app.getPackageManager()).installPackage(health);
        HealthProvider.used = false;
        HealthProvider.predicted = null;
        Robolectric.buildContentProvider(HealthProvider.class).create("com.mi.health.provider.main");
        check("menstrual installed unused", guide, misplaced);
        HealthProvider.used = true;
        long today = TimeUtils.getBeginOfDate(System.currentTimeMillis());
        HealthProvider.predicted = new long[] {today - DAY, today + 4 * DAY};
        check("menstrual in a period", guide, misplaced);
        HealthProvider.predicted = new long[] {today + 12 * DAY, today + 17 * DAY};
        check("menstrual period coming", guide, misplaced);
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }
}
