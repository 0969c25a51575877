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

import java.util.concurrent.TimeUnit;

import app.lanvino.NewUserGuideWidgetFactory;
import app.menstrual.widget.MenstrualGuideWidget2x4;
import app.recommend3.ViewIds;
import app.widget.countdown.CountDownWidgetBuilder;
import widget.takeout.TakeoutWidgetBuilder;
import zalneza.card.CardMessage;

/**
 * Countdown, takeout and guide cards through the registry: the builder each goes to, and the views it
 * renders from a record made for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownTakeoutAndGuideCardsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage record(MessageRecord.Builder b) {
        LocalMessageRecord r = new LocalMessageRecord(b.setMessageId("m-" + b.getTemplateType()).build());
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

    private static Button button(String text) {
        return Button.newBuilder().setText(text).setTextColor("#FF000000").setBackgroundColor("#FFFFFFFF")
                .setClickAction(ClickAction.newBuilder().setJumpType(JumpType.URL).setValue("https://food.example/order"))
                .build();
    }

    @Test
    public void countdownAndTakeoutCardsRenderFromTheirRecords() {
        long inTenDays = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10);
        CardMessage countdown = record(MessageRecord.newBuilder().setTemplateType(MessageRecord.TEMPLATE_TYPE.COUNT_DOWN)
                .putTemplateData("title", "Trip").putTemplateData("third_title", String.valueOf(inTenDays))
                .addButtons(button("Share")));
        assertTrue(WidgetFactory.INSTANCE.findBuilder(countdown) instanceof CountDownWidgetBuilder);
        View large = render(countdown, true);
        assertEquals("距离Trip还有", text(large, ViewIds.title));
        assertEquals("10", text(large, ViewIds.countdown_num));
        assertEquals("Share", text(large, ViewIds.btn1_text));
        View small = render(countdown, false);
        assertEquals("天后", text(small, ViewIds.countdown_unit));

        // one button only: the 2x4 takeout card hides its second button row
        CardMessage takeout = record(MessageRecord.newBuilder().setTemplateType(MessageRecord.TEMPLATE_TYPE.TAKEOUT)
                .putTemplateData("title", "Lunch time").putTemplateData("title_color", "#FF000000")
                .putTemplateData("sub_title", "Order now").putTemplateData("sub_title_color", "#FF333333")
                .addButtons(button("Order")));
        assertTrue(WidgetFactory.INSTANCE.findBuilder(takeout) instanceof TakeoutWidgetBuilder);
        View card = render(takeout, true);
        assertEquals("Order", text(card, ViewIds.ID_BUTTON_FIRST_TEXT));
        assertEquals(View.VISIBLE, card.findViewById(ViewIds.ID_BUTTON_FIRST).getVisibility());
        assertEquals(View.GONE, card.findViewById(ViewIds.ID_BUTTON_SECOND).getVisibility());
        assertEquals(View.GONE, card.findViewById(ViewIds.ID_PRIVACY_MASK_LIGHT).getVisibility());
    }

    @Test
    public void aCountdownCardWithoutItsTitleStillRendersTheSmallCard() {
        long inTenDays = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10);
        CardMessage countdown = record(MessageRecord.newBuilder().setTemplateType(MessageRecord.TEMPLATE_TYPE.COUNT_DOWN)
                .putTemplateData("third_title", String.valueOf(inTenDays)));
        View small = render(countdown, false);
        assertEquals("10", text(small, ViewIds.countdown_num));
        assertEquals("天后", text(small, ViewIds.countdown_unit));
    }

    @Test
    public void menstrualGuideShowsItsInitialStateAndTheGuideCardItsBuilder() {
        // privacy dialog not agreed yet: the initial state with the record's own texts and buttons
        CardMessage menstrual = record(MessageRecord.newBuilder()
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.MENSTRUATION_EDUCATION)
                .putTemplateData("title", "Period helper").putTemplateData("sub_title", "Know your cycle")
                .addButtons24(button("Set up")).addButtons24(button("Learn more")));
        assertTrue(WidgetFactory.INSTANCE.findBuilder(menstrual) instanceof MenstrualGuideWidget2x4);
        View large = render(menstrual, true);
        assertEquals("Period helper", text(large, ViewIds.subTitle));
        assertEquals("Know your cycle", text(large, ViewIds.title));
        assertEquals(View.VISIBLE, large.findViewById(ViewIds.double_button_layout).getVisibility());
        assertEquals(View.GONE, large.findViewById(ViewIds.single_button_layout).getVisibility());
        assertEquals("Set up", text(large, ViewIds.left_button_text));

        CardMessage guide = record(MessageRecord.newBuilder().setTopicName("local_new.user.guide_education"));
        assertTrue(WidgetFactory.INSTANCE.findBuilder(guide) instanceof NewUserGuideWidgetFactory);
        assertNotNull(render(guide, false).findViewById(ViewIds.ll_process));
    }
}
