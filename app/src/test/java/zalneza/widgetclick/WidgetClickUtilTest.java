package zalneza.widgetclick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.config2.TrackKeys;

/**
 * A click on a widget view bound by WidgetClickUtil sends its broadcast to the widget provider, with the
 * action and the extras of the button's kind.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetClickUtilTest {

    private Intent click(RemoteViews views) {
        Application app = RuntimeEnvironment.getApplication();
        View root = views.apply(app, new FrameLayout(app));
        root.findViewById(R.id.play).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void eachActionKindFiresItsIntent() {
        // jump type (its number is what WidgetClickUtil.fillButtonIntent reads), action, extra holding the value, value
        Object[][] kinds = {
                {JumpType.PACKAGE, "xiaomi.zalneza.action.app", "value", "com.example.app"},
                {JumpType.URL, "xiaomi.zalneza.action.url", "intent", "https://news.example/a"},
                {JumpType.INTENT, "xiaomi.zalneza.action.intent", "intent", "intent:#Intent;package=com.example.map;end"},
                {JumpType.TTS, "xiaomi.zalneza.action.tts", "value", "Leave now to be on time"},
                {JumpType.QUERY, "xiaomi.zalneza.action.query", "value", "weather tomorrow"},
                {JumpType.IOT, "xiaomi.zalneza.action.iot", "value", "{\"did\":\"lamp-1\",\"on\":true}"},
        };
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (int i = 0; i < kinds.length; i++) {
            RemoteViews views = new RemoteViews(pkg, R.layout.cta_template_2x2);
            Button button = Button.newBuilder().setText("Go").setClickAction(ClickAction.newBuilder()
                    .setJumpType((JumpType) kinds[i][0]).setValue((String) kinds[i][3])).build();
            WidgetClickUtil.bindButtonWithText(AppCaryardsWidget2x2.class, views, R.id.play, button, 2100 + i);

            Intent fired = click(views);
            assertEquals(kinds[i][1], fired.getAction());
            assertEquals(AppCaryardsWidget2x2.class.getName(), fired.getComponent().getClassName());
            assertEquals(kinds[i][3], fired.getStringExtra((String) kinds[i][2]));
            assertEquals(kinds[i][3], fired.getStringExtra(TrackKeys.operateValue));
            assertEquals(2100 + i, fired.getIntExtra(TrackKeys.requestCode, 0));
        }

        RemoteViews views = new RemoteViews(pkg, R.layout.cta_template_2x2);
        WidgetClickUtil.setSettingClick(AppCaryardsWidget2x2.class, views, R.id.play);
        Intent setting = click(views);
        assertEquals("xiaomi.zalneza.action.setting", setting.getAction());
        assertEquals(TrackKeys.settingTypeLabel, setting.getStringExtra(TrackKeys.operateType));
    }

    @Test
    public void aNavigationWhoseAlternativeIsAnotherMapFallsBackToAutoNavi() {
        String value = "{\"action\":\"navigation\",\"recommendSelectKey\":\"packageName\","
                + "\"recommendSelectValue\":\"com.autonavi.minimap\","
                + "\"alternativeValue\":{\"packageName\":\"com.baidu.BaiduMap\"}}";
        Button button = Button.newBuilder().setText("Go").setClickAction(ClickAction.newBuilder()
                .setJumpType(JumpType.COMMON).setValue(value)).build();
        Intent intent = new Intent();
        WidgetClickUtil.fillNavigationButtonIntent(intent, button);
        assertEquals("xiaomi.zalneza.action.autoNavi", intent.getAction());
    }
}
