package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
        List<String> data = new ArrayList<>(Arrays.asList("title", "Card title here", "sub_title", "A subtitle for the card",
                "title_2x2", "Small title", "sub_title_2x2", "Small subtitle", "text_color", "#000000",
                "text_color_dark", "#FFFFFF", "title_color", "#000000", "sub_title_color", "#333333", "tip_text", "A tip"));
        if (type == TEMPLATE_TYPE.MEDICINE) {
            data.addAll(Arrays.asList("medicine_data", "[{\"name\":\"Aspirin\",\"count\":\"1 pill\",\"time\":\"08:00\"}]",
                    "card_status", "0"));
        } else if (type == TEMPLATE_TYPE.FOOD_EXPIRATION) {
            data.addAll(Arrays.asList("food_data", "[{\"id\":1,\"name\":\"Milk\",\"remainingDay\":3}]", "type", "1"));
        } else if (type == TEMPLATE_TYPE.ATTENDANCE) {
            data.addAll(Arrays.asList("work_id", "w1"));
        } else if (type == TEMPLATE_TYPE.METRO) {
            data.addAll(Arrays.asList("address", "{\"Line 1\":\"#FF0000\",\"Line 2\":\"#00AA00\"}"));
        } else if (type == TEMPLATE_TYPE.PARK_ASST_REMINDER) {
            data.addAll(Arrays.asList("need_get_off_reminder", "1", "dataContent",
                    events(System.currentTimeMillis(), "下车拿伞", "下车带上工牌")));
        }
        return full(type, "cell.card", data.toArray(new String[0]), link("Open", "https://example.org/open"),
                link("Later", "https://example.org/later"));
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
        boolean outside = x < 0 || y < 0 || x + v.getWidth() > width || y + v.getHeight() > height;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            TextView t = (TextView) v;
            int room = t.getHeight() - t.getPaddingTop() - t.getPaddingBottom();
            if (outside || t.getWidth() == 0 || t.getLayout() == null || t.getLayout().getHeight() > room) {
                out.add(name + " at " + x + "," + y + " " + t.getWidth() + "x" + t.getHeight());
            }
        } else if (Arrays.asList(BACKGROUNDS).contains(name) && (v.getWidth() <= 1 || v.getHeight() == 0)) {
            out.add(name + " " + v.getWidth() + "x" + v.getHeight());
        } else if (!(v instanceof ViewGroup) && !(v instanceof TextView) && v.getWidth() > 0 && v.getHeight() > 0 && outside) {
            out.add(name + " at " + x + "," + y + " " + v.getWidth() + "x" + v.getHeight());
        }
    }

    /**
     * Adds to {@code misplaced} the views of the card, drawn by the display manager in both cells, that are misplaced;
     * returns the 2x2 and the 2x4 cell.
     */
    private static View[] check(String label, CardMessage card, List<String> misplaced) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        PrepareMessageResult prepared = (PrepareMessageResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new MessagePreparer().prepareMessage(card, cont));
        View[] cells = new View[2];
        for (boolean large : new boolean[] {false, true}) {
            RemoteViews views = large ? prepared.getRemoteViews2x4() : prepared.getRemoteViews2x2();
            int width = large ? 350 : 170;
            View root = views.apply(context, new FrameLayout(context));
            cells[large ? 1 : 0] = root;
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
        return cells;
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

    @Test
    public void newsShowsItsFourItemsInRowsInLightAndDarkMode() throws Exception {
        String[] items = {"多地迎来今年首场大范围降雪", "新能源汽车下乡活动今日正式启动", "国产大飞机完成首次商业载客", "春运火车票今日起在网上开始发售"};
        List<String> data = new ArrayList<>(Arrays.asList("title", "今日热点新闻", "text_color", "#FF000000",
                "text_color_dark", "#FFFFFFFF"));
        for (int i = 1; i <= 4; i++) {
            data.addAll(Arrays.asList("journalismContent_" + i, items[i - 1], "heatContent_" + i, "482.6万",
                    "isBao_" + i, String.valueOf(i == 1), "journalismClick_" + i,
                    "{\"weibo\":\"sinaweibo://detail?id=" + i + "\",\"weibo_webVersion\":\"https://m.weibo.cn/" + i + "\"}"));
        }
        List<String> misplaced = new ArrayList<>();
        for (int dark = 0; dark <= 1; dark++) {
            Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "dark_mode_enable", dark);
            check("JOURNALISM dark " + dark, full(TEMPLATE_TYPE.JOURNALISM, "news.hot.journalism",
                    data.toArray(new String[0])), misplaced);
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void metroShowsItsStationAndItsSixOrThreeLinesWithAndWithoutAnIntentButton() throws Exception {
        String six = "{\"1号线\":\"#FFE4002B\",\"2号线\":\"#FF97D700\",\"4号线\":\"#FF5F259F\","
                + "\"8号线\":\"#FF009EDB\",\"10号线\":\"#FFC4A5DE\",\"19号线\":\"#FF00B2A9\"}";
        String three = "{\"1号线\":\"#FFE4002B\",\"2号线\":\"#FF97D700\",\"19号线\":\"#FF00B2A9\"}";
        Button code = link("乘车码", "intent:#Intent;action=com.example.METRO_CODE;end");
        List<String> misplaced = new ArrayList<>();
        for (String address : new String[] {six, three}) {
            String[] data = {"city", "上海", "info", "人民广场地铁站", "info_2x2", "人民广场站", "address", address};
            View large = check("METRO " + address.split(",").length + " lines",
                    full(TEMPLATE_TYPE.METRO, "travel.metro", data, code), misplaced)[1];
            check("METRO " + address.split(",").length + " lines, no button",
                    full(TEMPLATE_TYPE.METRO, "travel.metro", data), misplaced);
            int slots = 0;
            for (int id : new int[] {R.id.lineInfo1, R.id.lineInfo2, R.id.lineInfo3, R.id.lineInfo4, R.id.lineInfo5,
                    R.id.lineInfo6}) {
                slots += MiteTroWidgetTest.shown(large, id) ? 1 : 0;
            }
            if (slots != 3) {
                misplaced.add("METRO " + address.split(",").length + " lines 2x4: " + slots + " line slots shown");
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    // weather, scan code

    @Test
    public void weatherWithItsRemindersAndLocationTipLiesInsideItsCell() throws Exception {
        List<String> misplaced = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String rain = "{\"icon\":\"\",\"text\":\"暴雨橙色预警\",\"textColor\":\"#FFFF8A00\",\"backgroundColor\":\"#FFFF8A00\"}";
        String heat = "{\"icon\":\"\",\"text\":\"高温黄色预警\",\"textColor\":\"#FFFFB800\",\"backgroundColor\":\"#FFFFB800\"}";
        for (boolean tip : new boolean[] {true, false}) {
            if (tip) {
                shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            } else {
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
            for (String type : new String[] {"", "雷阵雨"}) {
                for (int n = 0; n <= 2; n++) {
                    List<String> data = new ArrayList<>(Arrays.asList("title", "北京海淀今日天气", "title_2x2", "海淀今日天气",
                            "sub_title", "多云转晴 东南风三级", "third_title", "空气良 湿度百分之四十", "fourth_title", "26°",
                            "fifth_title", "18° / 27°", "sixth_title", "傍晚有阵雨记得带伞", "text_color", "#FF000000"));
                    if (!type.isEmpty()) {
                        data.addAll(Arrays.asList("weather_type", type));
                    }
                    String reminders = n == 0 ? null : "[" + rain + (n == 2 ? "," + heat : "") + "]";
                    if (reminders != null) {
                        data.addAll(Arrays.asList("extremeWeather22", reminders, "extremeWeather24", reminders));
                    }
                    check("WEATHER tip " + tip + " type " + type + " reminders " + n,
                            full(TEMPLATE_TYPE.WEATHER, "weather.daily", data.toArray(new String[0])), misplaced);
                }
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void scanCodeWithTwoToFiveButtonsLiesInsideItsCell() throws Exception {
        List<String> misplaced = new ArrayList<>();
        String[] texts = {"微信扫一扫", "付款乘车都能用", "支付宝扫码", "扫码领取优惠", "云闪付", "银行卡付款", "乘车码", "公交地铁直达",
                "健康码", "出行查验"};
        Button[] buttons = new Button[5];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = link(texts[2 * i], "https://example.org/scan" + i).toBuilder().setSubText(texts[2 * i + 1]).build();
        }
        for (int count : new int[] {2, 4, 5}) {
            for (boolean recommend : new boolean[] {false, true}) {
                String[] data = recommend
                        ? new String[] {"title", "到店扫码更方便", "sub_title", "打开常用扫码应用", "is_recommend", "1"}
                        : new String[] {"title", "到店扫码更方便", "sub_title", "打开常用扫码应用"};
                check("SCAN_CODE " + count + " buttons recommend " + recommend, full(TEMPLATE_TYPE.SCAN_CODE,
                        "life_service.scan_QR_code_service.scan_code_allday", data, Arrays.copyOf(buttons, count)), misplaced);
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    // travel, flag, flag education

    @Test
    public void theTravelSceneWithFiveForecastsLiesInsideItsCell() throws Exception {
        String forecast = "[{\"time\":\"18:30\",\"duration\":42},{\"time\":\"18:45\",\"duration\":38},"
                + "{\"time\":\"19:00\",\"duration\":35},{\"time\":\"19:15\",\"duration\":31},"
                + "{\"time\":\"19:30\",\"duration\":27}]";
        String[][] states = {{"travel.commute.drive_home_before_boarding_reminder_rc04", "回家预计需42分钟"},
                {"travel.commute.road_condition", "去公司预计需35分钟"}};
        List<String> misplaced = new ArrayList<>();
        for (String[] state : states) {
            for (View cell : check("TRAVEL_SCENE " + state[0], full(TEMPLATE_TYPE.TRAVEL_SCENE, state[0], new String[] {
                    "title", "下班回家路况预测", "title_2x2", state[1], "jam_label", "前方拥堵",
                    "data_source", "数据来自高德地图", "duration_forecast", forecast}), misplaced)) {
                if (!MiteTroWidgetTest.shown(cell, R.id.cutImage)
                        || ((ImageView) cell.findViewById(R.id.cutImage)).getDrawable() == null) {
                    misplaced.add("TRAVEL_SCENE " + state[0] + ": no next-card icon");
                }
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void aTravelSceneWithAShortTitleStillShowsIt() throws Exception {
        View small = check("TRAVEL_SCENE short title", full(TEMPLATE_TYPE.TRAVEL_SCENE, "travel.commute.road_condition",
                new String[] {"title", "下班回家路况预测", "title_2x2", "路况好"}), new ArrayList<>())[0];
        assertEquals("路况好", String.valueOf(((TextView) small.findViewById(R.id.title)).getText()));
    }

    /** A local server that answers every path with a small PNG, so that template images given as URLs load. */
    private static MockWebServer images() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3482FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
            }
        });
        server.start();
        return server;
    }

    /** The data with the flag cards' eight image keys, each an image of the server. */
    private static String[] withImages(MockWebServer server, String... data) {
        List<String> all = new ArrayList<>(Arrays.asList(data));
        for (String size : new String[] {"2x2", "2x4"}) {
            for (String key : new String[] {"bg_img_", "insert_img_"}) {
                all.addAll(Arrays.asList(key + size, server.url("/" + key + size + ".png").toString(),
                        key + size + "_dark", server.url("/" + key + size + "_dark.png").toString()));
            }
        }
        return all.toArray(new String[0]);
    }

    @Test
    public void theFlagWithItsCountLiesInsideItsCell() throws Exception {
        List<String> misplaced = new ArrayList<>();
        try (MockWebServer server = images()) {
            for (String num : new String[] {"128", ""}) {
                check("FLAG_TEMPLATE num=" + num, full(TEMPLATE_TYPE.FLAG_TEMPLATE, "flag.daily.reading",
                        withImages(server, "title", "每天阅读三十分钟", "title_2x2", "坚持每日阅读",
                                "sub_title", "今天也要记得打卡哦", "sub_title_2x2", "今天记得打卡",
                                "text_color", "#FF000000", "text_color_dark", "#FFFFFFFF", "num_text_color", "#FF3482FF",
                                "num_text_color_dark", "#FF5B9BFF", "num", num, "unit", "天", "date_flag", "已坚持")),
                        misplaced);
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void theFlagEducationWithItsImagesAndButtonsLiesInsideItsCell() throws Exception {
        List<String> misplaced = new ArrayList<>();
        try (MockWebServer server = images()) {
            String icon = server.url("/button_icon.png").toString();
            Button create = link("立即创建", "https://example.org/flag/create").toBuilder().setIcon(icon)
                    .setIconDark(icon).build();
            Button sample = link("看看示例", "https://example.org/flag/sample");
            String[] data = withImages(server, "title", "立个小目标每天打卡", "title_2x2", "立一个小目标",
                    "sub_title", "坚持下去，记录每一天的成长", "sub_title_2x2", "每天打卡记录成长",
                    "text_color", "#FF000000", "text_color_dark", "#FFFFFFFF");
            check("FLAG_EDUCATION 1 button", full(TEMPLATE_TYPE.FLAG_EDUCATION, "flag.education", data, create),
                    misplaced);
            check("FLAG_EDUCATION 2 buttons", full(TEMPLATE_TYPE.FLAG_EDUCATION, "flag.education", data, create, sample),
                    misplaced);
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    // schedule, work schedule, attendance

    private static final String[] TITLES = {"和产品组讨论新版本需求", "去银行办理信用卡业务", "给妈妈打电话问候身体", "下午项目进度评审会议",
            "取回干洗店里的西装外套", "预约周末家庭聚餐餐厅", "提交本季度差旅报销单", "参加孩子学校的家长会",
            "整理下周出差要带的资料", "健身房私教课程训练", "晚上去看牙医复诊检查"};

    /** Hour-long events of the phone's own calendar with the titles, one an hour from {@code start}. */
    private static String events(long start, String... titles) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < titles.length; i++) {
            long begin = start + i * 3600_000L;
            s.append(i == 0 ? "" : ",").append("{\"instanceID\":").append(i + 1).append(",\"calID\":1,\"eventID\":")
                    .append(i + 1).append(",\"title\":\"").append(titles[i]).append("\",\"start\":").append(begin)
                    .append(",\"end\":").append(begin + 3600_000L).append(",\"allDay\":0,\"rRule\":\"\",")
                    .append("\"accountName\":\"account_name_local\",\"accountType\":\"LOCAL\",")
                    .append("\"description\":\"\",\"eventLocation\":\"\"}");
        }
        return s.append("]").toString();
    }

    @Test
    public void theScheduleCardDrawsItsRowsInsideTheCell() throws Exception {
        List<String> misplaced = new ArrayList<>();
        long tomorrow = TimeUtils.getEndOfDate(System.currentTimeMillis()) + 8 * 3600_000L;
        for (String day : new String[] {"today", "tomorrow"}) {
            for (int count : new int[] {2, 5, 11}) {
                String[] data = {"title", "今天要做的几件事", "title_2x2", "今日日程",
                        "dataContent", events(day.equals("today") ? System.currentTimeMillis() + 600_000L : tomorrow,
                        Arrays.copyOf(TITLES, count))};
                check(day + " " + count, full(TEMPLATE_TYPE.EVENT_REMINDER,
                        "life_service.schedule_reminder." + day + "_schedule_reminder", data), misplaced);
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void theWorkScheduleCardShowsItsDelayTextInEachType() throws Exception {
        String[] topics = {"to_work", "off_work", "to_home", "off_home", "to_company", "off_company"};
        List<String> misplaced = new ArrayList<>();
        for (int type = 1; type <= 6; type++) {
            String[] data = {"title", "出门前记得这几件事", "title_2x2", "出门提醒", "type", String.valueOf(type),
                    "dataContent", events(System.currentTimeMillis() + 600_000L, Arrays.copyOf(TITLES, 3)), "isDelay", "1"};
            String topic = "life_service.schedule_reminder." + topics[type - 1] + "_reminder";
            check("type " + type, full(TEMPLATE_TYPE.CALENDAR_WORK, topic, Arrays.copyOf(data, 8)), misplaced);
            check("type " + type + " delayed", full(TEMPLATE_TYPE.CALENDAR_WORK, topic, data), misplaced);
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void theAttendanceCardShowsItsTipInsideTheCell() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        List<String> misplaced = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (boolean notify : new boolean[] {true, false}) {
            shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(notify);
            for (String topic : new String[] {"to_work", "off_work"}) {
                for (String[] state : new String[][] {{"done", "1", String.valueOf(now - 600_000L)},
                        {"late", "0", String.valueOf(now - 600_000L)}, {"in time", "0", String.valueOf(now + 1800_000L)}}) {
                    String[] data = {"work_id", "w1", "title", "记得按时打卡上班", "title_2x2", "打卡提醒",
                            "attendance_app", "com.alibaba.android.rimet", "geofence_in_company", "1",
                            "company_address", "1", "complete", state[1], "over_time", state[2]};
                    CardMessage card = full(TEMPLATE_TYPE.ATTENDANCE,
                            "life_service.work_attendance." + topic + "_attendance_reminder", data);
                    String label = topic + " " + state[0] + (notify ? "" : " without notifications");
                    check(label, card, misplaced);
                    View large = WidgetFactory.INSTANCE.createWidget(card).updateRemoteView2x4(context, card, true)
                            .apply(context, new FrameLayout(context));
                    boolean tip = large.findViewById(R.id.notificationPermissionTip).getVisibility() == View.VISIBLE;
                    if (tip != (!notify && state[1].equals("0"))) {
                        misplaced.add(label + ": notificationPermissionTip shown " + tip);
                    }
                }
            }
        }
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    // parking, IoT, menstrual guide

    @Test
    public void theParkingCardWithAVoiceNoteFitsWithAndWithoutAPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> misplaced = new ArrayList<>();
        CardMessage park = full(TEMPLATE_TYPE.PARK_ASST_REMINDER, "travel.park_asst", new String[] {"title", "停车位置已记录"});
        KvUtils.putString(app, MiteTroWidgetTest.RECORD, "{\"timestamp\":" + (park.getRecordMessage().getBeginTime() + 1000)
                + ",\"place\":\"地下二层C区117号，靠近3号电梯\"}");
        MiteTroWidgetTest.positionFound("朝阳大悦城地下停车场", "116.48", "39.92");
        check("parking recorded", park, misplaced);
        KvUtils.removeKey(app, MiteTroWidgetTest.POSITION);
        check("parking voice edit", park, misplaced);
        assertTrue(String.join("\n", misplaced), misplaced.isEmpty());
    }

    @Test
    public void theIotCardFitsInEachActionState() throws Exception {
        List<String> misplaced = new ArrayList<>();
        try (MockWebServer server = images()) {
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
