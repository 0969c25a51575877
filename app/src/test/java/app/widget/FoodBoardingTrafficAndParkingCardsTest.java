package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.widgets.boarding.ValreRioBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;
import com.xiaomi.zalneza.widgets.scan.ScanCodeWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.traffic_control.RestrictDrivingWidgetBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.mitetro.widget.MiteTroWidget;
import app.mitetro.widget.ParkEducationWidgetBuilder;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;
import app.util.KvUtils;
import food.widget.FoodEducationWidgetFactory;
import food.widget.FoodWidgetBuilderFactory;
import zalneza.card.CardMessage;

/** Food, boarding, traffic-scan and parking cards, rendered through the registry from records made for them. */
@RunWith(RobolectricTestRunner.class)
public class FoodBoardingTrafficAndParkingCardsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage record(MessageRecord.TEMPLATE_TYPE type, Map<String, String> data, Button... buttons24) {
        MessageRecord.Builder b = MessageRecord.newBuilder().setMessageId("m-" + type).setBeginTime(System.currentTimeMillis())
                .setFeature("life").setTopicName("life.card").setTemplateType(type).putAllTemplateData(data);
        for (Button button : buttons24) {
            b.addButtons24(button);
        }
        LocalMessageRecord r = new LocalMessageRecord(b.build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    private View render(CardMessage card, boolean large) {
        BaseWidgetBuilder.RemoteViewBuilder builder = WidgetFactory.INSTANCE.createWidget(card);
        assertNotNull(builder);
        RemoteViews views = large ? builder.updateRemoteView2x4(context, card, true)
                : builder.updateRemoteView2x2(context, card, true);
        return views.apply(context, new FrameLayout(context));
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void foodAndBoardingCardsRenderTheirTexts() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Eat these soon");
        data.put("title_2x2", "Eat soon");
        data.put("type", "1");
        data.put("food_data", "[{\"id\":1,\"name\":\"Milk\",\"remainingDay\":3},{\"id\":2,\"name\":\"Eggs\",\"remainingDay\":0}]");
        CardMessage card = record(MessageRecord.TEMPLATE_TYPE.FOOD_EXPIRATION, data);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(card) instanceof FoodWidgetBuilderFactory);
        View large = render(card, true);
        assertEquals("Eat these soon", text(large, ViewIds.title));
        assertEquals("Milk", text(large, ViewIds.firstItemName));
        assertEquals("剩余3天", text(large, ViewIds.firstItemDesc));
        assertEquals("今日到期", text(large, ViewIds.secondItemDesc));
        // the next-card tap area shows its icon
        assertNotNull(((ImageView) large.findViewById(ViewIds.cutImage)).getDrawable());

        // one expired food: the 2x2 card says it in one sentence
        data.put("type", "2");
        data.put("food_data", "[{\"id\":1,\"name\":\"Milk\",\"expiredDay\":2}]");
        View small = render(record(MessageRecord.TEMPLATE_TYPE.FOOD_EXPIRATION, data), false);
        assertEquals("Eat soon", text(small, ViewIds.title));
        assertEquals("Milk已经超过保存时间2天了", text(small, ViewIds.firstItemName));

        Map<String, String> edu = new HashMap<>();
        edu.put("title", "Track your food");
        edu.put("sub_title", "Get a reminder before it expires");
        edu.put("third_title", "Add food");
        edu.put("fourth_title", "Learn more");
        CardMessage education = record(MessageRecord.TEMPLATE_TYPE.FOOD_EXPIRATION_EDUCATION, edu);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(education) instanceof FoodEducationWidgetFactory);
        View eduLarge = render(education, true);
        assertEquals("Track your food", text(eduLarge, ViewIds.tipText));
        assertEquals("Get a reminder before it expires", text(eduLarge, ViewIds.descriptionText));
        assertEquals("Add food", text(eduLarge, ViewIds.titleText));
        assertEquals("Learn more", text(eduLarge, ViewIds.subtitleText));
        // no 2x2 texts in the record: the 2x2 card's texts stay empty
        assertEquals("", text(render(education, false), ViewIds.tipText));

        Map<String, String> boarding = new HashMap<>();
        boarding.put("title", "Boarding the car");
        boarding.put("title_2x2", "Boarding");
        boarding.put("sub_title", "Drive safely");
        boarding.put("bluetoothName", "My car");
        CardMessage board = record(MessageRecord.TEMPLATE_TYPE.BOARDING_REMINDER, boarding);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(board) instanceof ValreRioBuilderFactory);
        // no schedule in the record (dataContent): the empty layout shows with the car's name
        View boardLarge = render(board, true);
        assertEquals("Boarding the car", text(boardLarge, ViewIds.titleText));
        assertEquals("My car", text(boardLarge, ViewIds.emptySubtitleText));
        assertEquals(View.VISIBLE, boardLarge.findViewById(ViewIds.emptyLayout).getVisibility());
        assertEquals(View.GONE, boardLarge.findViewById(ViewIds.scheduleLayout).getVisibility());
        View boardSmall = render(board, false);
        assertEquals("Boarding", text(boardSmall, ViewIds.titleText));
        assertEquals("Drive safely", text(boardSmall, ViewIds.footerText));
    }

    private static Button button(String text) {
        return Button.newBuilder().setText(text).setTextColor("#000000").setBackgroundColor("#FFFFFF").build();
    }

    @Test
    public void trafficScanAndParkingCardsRenderTheirTexts() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Restricted today");
        data.put("title_2x2", "Today");
        data.put("sub_title", "City centre");
        data.put("restrict_nums", "3/8");
        data.put("fourth_title_color", "#FF0000");
        data.put("third_title", "Inside the ring road");
        data.put("fourth_title", "7:00-20:00");
        CardMessage card = record(MessageRecord.TEMPLATE_TYPE.NEW_RESTRICT_DRIVING, data);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(card) instanceof RestrictDrivingWidgetBuilderFactory);
        View large = render(card, true);
        assertEquals("Restricted today", text(large, ViewIds.tvHeadline));
        assertEquals("City centre", text(large, ViewIds.tvTitle));
        assertEquals("Inside the ring road", text(large, ViewIds.tvContentTitle));
        assertEquals("7:00-20:00", text(large, ViewIds.tvContentDesc));

        View small = render(card, false);
        assertEquals("Today", text(small, ViewIds.tvHeadline));
        assertEquals("3", text(small, ViewIds.tvSplitFirst));
        assertEquals("8", text(small, ViewIds.tvSplitSecond));

        Map<String, String> scan = new HashMap<>();
        scan.put("title", "Scan to pay");
        scan.put("sub_title", "At the checkout");
        CardMessage scanCard = record(MessageRecord.TEMPLATE_TYPE.SCAN_CODE, scan, button("Pay"));
        assertTrue(WidgetFactory.INSTANCE.findBuilder(scanCard) instanceof ScanCodeWidgetBuilderFactory);
        View scanLarge = render(scanCard, true);
        assertEquals("Scan to pay", text(scanLarge, com.xiaomi.zalneza.widget.R.id.title));
        assertEquals("At the checkout", text(scanLarge, com.xiaomi.zalneza.widget.R.id.subtitle));
        assertEquals("Pay", text(scanLarge, com.xiaomi.zalneza.widget.R.id.type_1_button_text));
        assertEquals(View.VISIBLE, scanLarge.findViewById(com.xiaomi.zalneza.widget.R.id.scan_code_layout_type_1).getVisibility());
        assertEquals(View.GONE, scanLarge.findViewById(com.xiaomi.zalneza.widget.R.id.scan_code_layout_type_2).getVisibility());

        Map<String, String> park = new HashMap<>();
        park.put("title", "Remember where you parked");
        park.put("sub_title", "Take a photo of the spot");
        CardMessage parkCard = record(MessageRecord.TEMPLATE_TYPE.PARK_ASST_EDUCATION, park, button("Try"), button("Later"));
        assertTrue(WidgetFactory.INSTANCE.findBuilder(parkCard) instanceof ParkEducationWidgetBuilder);
        View parkLarge = render(parkCard, true);
        assertEquals("Remember where you parked", text(parkLarge, ViewIds.title));
        assertEquals("Take a photo of the spot", text(parkLarge, ViewIds.subTitle));
        assertEquals("Try", text(parkLarge, ViewIds.buttonText));
        assertEquals("Later", text(parkLarge, ViewIds.secondButtonText));
        // no title_2x2 in the record: the 2x2 title is empty
        assertEquals("", text(render(parkCard, false), ViewIds.title));

        // the parking reminder: a park begun now is just started; once the user ended it, it is ended
        Map<String, String> parking = new HashMap<>();
        parking.put("title", "Parking");
        CardMessage parked = record(MessageRecord.TEMPLATE_TYPE.PARK_ASST_REMINDER, parking);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(parked) instanceof MiteTroWidget);
        assertEquals(context.getString(StringIds.parkJustStarted), text(render(parked, true), ViewIds.title));
        KvUtils.putBoolean(context, "m-" + MessageRecord.TEMPLATE_TYPE.PARK_ASST_REMINDER, true);
        assertEquals(context.getString(StringIds.parkEnded), text(render(parked, false), ViewIds.title));
    }
}
