package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.mitetro.widget.ParkGetOffReminderWidget;
import app.widget.flag.EducationWidgetProvider;
import app.widget.flag.FlagWidgetFactory;
import com.xiaomi.zalneza.widgets.traffic_control.RestrictDrivingEducationWidgetBuilderFactory;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;
import zalneza.card.CardMessage;

/** Get-off reminder, restrict-driving education and flag cards, rendered through the registry from records made for them. */
@RunWith(RobolectricTestRunner.class)
public class GetOffRestrictDrivingAndFlagCardsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage record(MessageRecord.TEMPLATE_TYPE type, Map<String, String> data) {
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("m-" + type)
                .setFeature("park").setTopicName("park.get_off").setTemplateType(type).putAllTemplateData(data).build());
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
    public void getOffReminderCardRendersHomeOrCompanyAndItsFinishedState() {
        Map<String, String> home = new HashMap<>();
        home.put("at_home", "1");
        CardMessage atHome = record(MessageRecord.TEMPLATE_TYPE.PARK_ASST_GET_OFF_REMINDER, home);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(atHome) instanceof ParkGetOffReminderWidget);

        // no dataContent: nothing left to get off for, the card shows its finished text
        View small = render(atHome, false);
        assertEquals(context.getString(StringIds.home) + context.getString(StringIds.getOffReminder),
                text(small, ViewIds.title));
        assertEquals(context.getString(StringIds.getOffReminderEmpty), text(small, ViewIds.getOffContent));

        // without at_home the 2x4 card labels the company
        View large = render(record(MessageRecord.TEMPLATE_TYPE.PARK_ASST_GET_OFF_REMINDER, new HashMap<>()), true);
        assertEquals(context.getString(StringIds.company), text(large, ViewIds.homeCompanyLabel));
        assertEquals(context.getString(StringIds.getOffReminder), text(large, ViewIds.title));
    }

    @Test
    public void restrictDrivingEducationCardRendersItsTitlePerSize() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Tail number 3 and 8 restricted today");
        data.put("title_2x2", "3 and 8 restricted");
        CardMessage card = record(MessageRecord.TEMPLATE_TYPE.RESTRICT_DRIVING, data);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(card) instanceof RestrictDrivingEducationWidgetBuilderFactory);
        assertEquals("Tail number 3 and 8 restricted today", text(render(card, true), ViewIds.title));
        assertEquals("3 and 8 restricted", text(render(card, false), ViewIds.title));

        // a record without its 2x2 title leaves the 2x2 title empty
        data.remove("title_2x2");
        assertEquals("", text(render(record(MessageRecord.TEMPLATE_TYPE.RESTRICT_DRIVING, data), false), ViewIds.title));
    }

    @Test
    public void flagCardRendersTitlesPerSizeAndEducationCardGoesToItsBuilder() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Run every day");
        data.put("sub_title", "day 12");
        data.put("title_2x2", "Run");
        CardMessage card = record(MessageRecord.TEMPLATE_TYPE.FLAG_TEMPLATE, data);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(card) instanceof FlagWidgetFactory);
        View large = render(card, true);
        assertEquals("Run every day", text(large, ViewIds.titleText));
        assertEquals("day 12", text(large, ViewIds.subtitleText));
        // no sub_title_2x2: the 2x2 subtitle stays empty
        View small = render(card, false);
        assertEquals("Run", text(small, ViewIds.titleText));
        assertEquals("", text(small, ViewIds.subtitleText));

        assertTrue(WidgetFactory.INSTANCE.findBuilder(record(MessageRecord.TEMPLATE_TYPE.FLAG_EDUCATION, data))
                instanceof EducationWidgetProvider);
    }
}
