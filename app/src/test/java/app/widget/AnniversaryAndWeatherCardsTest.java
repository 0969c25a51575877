package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.recommend3.ViewIds;
import app.widget.anniversary.AnniversaryWidgetStyle;
import app.widget.countdown.EducationCountDownWidgetBuilder;
import weather.WeatherWidgetFactory;
import zalneza.card.CardMessage;

/**
 * Anniversary, countdown education and weather cards through the registry: the builder each goes
 * to, and the views it renders from a record made for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryAndWeatherCardsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage record(MessageRecord.Builder b) {
        LocalMessageRecord r = new LocalMessageRecord(b.build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    private static MessageRecord.Builder anniversary() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Anniversaries");
        data.put("sub_title", "Never miss a date");
        data.put("title_2x2", "Dates");
        data.put("sub_title_2x2", "Keep them");
        data.put("text_color", "#000000");
        data.put("text_color_dark", "#FFFFFF");
        return MessageRecord.newBuilder().setMessageId("m-anniversary").setFeature("anniversary")
                .setTopicName("anniversary.education").setTemplateType(MessageRecord.TEMPLATE_TYPE.ANNIVERSARY_EDUCATION)
                .putAllTemplateData(data);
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
    public void eachCardTypeGoesToItsBuilder() {
        assertTrue(WidgetFactory.INSTANCE.findBuilder(record(anniversary())) instanceof AnniversaryWidgetStyle);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(record(MessageRecord.newBuilder().setMessageId("m-cd")
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.COUNT_DOWN_DAY_EDUCATION))) instanceof EducationCountDownWidgetBuilder);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(record(MessageRecord.newBuilder().setMessageId("m-w")
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.WEATHER))) instanceof WeatherWidgetFactory);
    }

    @Test
    public void anAnniversaryCardRendersItsTextsAndButtons() {
        Button go = Button.newBuilder().setText("Add a date").setClickAction(ClickAction.newBuilder()
                .setJumpType(JumpType.URL).setValue("https://dates.example/add")).build();
        View large = render(record(anniversary().addButtons24(go).addButtons22(go)), true);
        assertEquals("Anniversaries", text(large, ViewIds.title));
        assertEquals("Never miss a date", text(large, ViewIds.sub_title));
        assertEquals(View.VISIBLE, large.findViewById(ViewIds.button_first_layout).getVisibility());
        assertEquals(View.GONE, large.findViewById(ViewIds.button_second_layout).getVisibility());

        // without its optional buttons the small card hides the button
        View small = render(record(anniversary()), false);
        assertEquals("Dates", text(small, ViewIds.title));
        assertEquals(View.GONE, small.findViewById(ViewIds.button_2x2).getVisibility());
    }

    @Test
    public void aWeatherCardWithoutExtremeWeatherRendersItsLines() {
        Map<String, String> data = new HashMap<>();
        data.put("title_2x2", "Beijing");
        data.put("sub_title", "Sunny");
        data.put("sixth_title", "25 C");
        data.put("third_title", "Light wind");
        data.put("text_color", "#000000");
        View small = render(record(MessageRecord.newBuilder().setMessageId("m-weather").setFeature("weather")
                .setTopicName("weather.daily").setTemplateType(MessageRecord.TEMPLATE_TYPE.WEATHER).putAllTemplateData(data)), false);
        assertEquals("Beijing", text(small, ViewIds.title2x2));
        assertEquals("Sunny", text(small, ViewIds.subTitle));
        // no weather_type: the 2x2 shows sixth_title in its own line
        assertEquals("25 C", text(small, ViewIds.sixthTitle2x2));
        assertEquals(View.GONE, small.findViewById(ViewIds.thirdTitle2x2).getVisibility());
    }
}
