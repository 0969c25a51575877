package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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

import app.lanvino.ExperienceWidgetProvider;
import app.lanvino.InfoWidgetProvider;
import app.recommend3.ViewIds;
import app.widget.news.JournalismWidgetBuilder;
import zalneza.card.CardMessage;

/**
 * Cards through the one builder registry: the builder it picks for each card type, and the views the
 * builder renders from a record made for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetFactoryTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage record(MessageRecord.TEMPLATE_TYPE type, Map<String, String> data) {
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("m-" + type)
                .setFeature("news").setTopicName("news.hot").setTemplateType(type).putAllTemplateData(data).build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    /** Renders the card's 2x4 (or 2x2) views as the launcher would show them. */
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
        assertTrue(WidgetFactory.INSTANCE.findBuilder(record(MessageRecord.TEMPLATE_TYPE.JOURNALISM, new HashMap<>()))
                instanceof JournalismWidgetBuilder);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(CardMessage.ofCta()) instanceof ExperienceWidgetProvider);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(CardMessage.ofLocalDefault()) instanceof InfoWidgetProvider);
    }

    @Test
    public void aRecordNoBuilderTakesGivesNoCard() {
        CardMessage unknown = record(MessageRecord.TEMPLATE_TYPE.UNKOWN, new HashMap<>());
        assertNull(WidgetFactory.INSTANCE.findBuilder(unknown));
        assertNull(WidgetFactory.INSTANCE.createWidget(unknown));
    }

    @Test
    public void aNewsRecordRendersItsTitleAndItems() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Hot news");
        data.put("text_color", "#000000");
        data.put("text_color_dark", "#FFFFFF");
        for (int i = 1; i <= 4; i++) {
            data.put("journalismContent_" + i, "story " + i);
            data.put("heatContent_" + i, i + "0k");
            data.put("isBao_" + i, "false");
        }
        View root = render(record(MessageRecord.TEMPLATE_TYPE.JOURNALISM, data), true);
        assertEquals("Hot news", text(root, ViewIds.titleView));
        assertEquals("story 1", text(root, ViewIds.text1));
        assertEquals("10k", text(root, ViewIds.subText1));
        assertEquals("story 4", text(root, ViewIds.text4));
    }

    @Test
    public void aNewsRecordWithoutItsLastItemsOrImagesStillRenders() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Two stories");
        data.put("text_color", "#000000");
        data.put("text_color_dark", "#FFFFFF");
        data.put("journalismContent_1", "first");
        data.put("journalismContent_2", "second");
        View root = render(record(MessageRecord.TEMPLATE_TYPE.JOURNALISM, data), false);
        assertEquals("Two stories", text(root, ViewIds.titleView));
        assertEquals("second", text(root, ViewIds.text2));
        assertEquals("", text(root, ViewIds.text3));
    }

    @Test
    public void theConsentCardOpensSettings() {
        View root = render(CardMessage.ofCta(), true);
        root.findViewById(android.R.id.background).performClick();
        Intent sent = shadowOf(context).getBroadcastIntents().get(0);
        assertEquals("xiaomi.zalneza.action.setting", sent.getAction());
    }

    @Test
    public void theLocalDefaultCardShowsItsOwnText() {
        CardMessage local = CardMessage.ofLocalDefault();
        View root = render(local, true);
        assertEquals(String.valueOf(local.getSelector().getTitle()), text(root, ViewIds.titleView));
    }
}
