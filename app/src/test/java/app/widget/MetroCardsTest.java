package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.guide.message.GuideMessageFactory;
import app.recommend3.ViewIds;
import zalneza.card.CardMessage;
import zalneza.widgets.metro.SubwayEducationWidget;

/**
 * Subway education and metro guide cards, rendered through the registry from a record made for
 * each.
 */
@RunWith(RobolectricTestRunner.class)
public class MetroCardsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage record(MessageRecord.TEMPLATE_TYPE type, Map<String, String> data) {
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("m-" + type)
                .setFeature("metro").setTopicName("metro.education").setTemplateType(type).putAllTemplateData(data).build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    private View render(CardMessage card, boolean large) {
        BaseWidgetBuilder.RemoteViewBuilder builder = WidgetFactory.INSTANCE.createWidget(card);
        RemoteViews views = large ? builder.updateRemoteView2x4(context, card, true)
                : builder.updateRemoteView2x2(context, card, true);
        return views.apply(context, new FrameLayout(context));
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void subwayEducationCardAsksForLocationUntilGranted() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Ride the metro");
        data.put("sub_title", "Scan in and out");
        CardMessage card = record(MessageRecord.TEMPLATE_TYPE.SUBWAY_EDUCATION, data);
        assertTrue(WidgetFactory.INSTANCE.findBuilder(card) instanceof SubwayEducationWidget);

        View large = render(card, true);
        assertEquals("Ride the metro", text(large, ViewIds.title));
        assertEquals("Scan in and out", text(large, ViewIds.sub_title));
        // no background location yet: the permission button, no metro code jump
        assertEquals("开启定位权限", text(large, ViewIds.left_button_text));
        assertEquals(View.GONE, large.findViewById(ViewIds.metro_code_layout).getVisibility());

        // the 2x2 size reads its own title key; without it the title stays empty
        View small = render(card, false);
        assertEquals("", text(small, ViewIds.title));
        assertEquals("开启定位权限", text(small, ViewIds.button_text_2x2));
    }

    @Test
    public void metroGuideWithLocationGrantedLeavesTheWorkThreadRunning() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocalMessageRecord r = new LocalMessageRecord(GuideMessageFactory.INSTANCE.createBrivaLioGuide().build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        render(CardMessage.ofRecord(r), true);

        // the guide has no recent app intent; the posted guide message must not end the work thread
        CountDownLatch later = new CountDownLatch(1);
        ThreadUtil.postOnWorkThread(later::countDown);
        assertTrue(later.await(5, TimeUnit.SECONDS));
    }
}
