package app.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.ui.activity.UnVisibleActivity;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calremex.AuthenticationUtils;
import app.config2.TrackKeys;
import app.net.ServerUrls;
import app.util.KvUtils;
import app.widget.WidgetFactory;
import app.zalneza.util.DeviceUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import zalneza.card.CardMessage;

/**
 * The IoT card's action button as the program carries it out: the card's builder hands the click to
 * UnVisibleActivity, which has WidgetServiceLocalProxy press the button through the DI graph's
 * IotButtonRepository (IotButtonService, aimed by the base-URL setting at a MockWebServer); the result
 * is written back to the card's stored record.
 */
@RunWith(RobolectricTestRunner.class)
public class IotActionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        KvUtils.putString(app, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        KvUtils.removeKey(app, ServerUrls.SERVER_URL_KEY);
        server.close();
    }

    /**
     * A stored switch card: its second 2x2 button turns the light on, the reverse button turns it off. A success
     * schedules a pull of the card's topic 3 s later, which may land in a later test: each test has its own topic,
     * which no other test stores.
     */
    private static LocalMessageRecord storeSwitchCard(String id, String topic) {
        Button device = Button.newBuilder().setIcon("https://static.example/lamp.png").build();
        Button action = Button.newBuilder().setText("Turn on").setIcon("https://static.example/on.png")
                .setClickAction(ClickAction.newBuilder().setJumpType(JumpType.IOT).setValue("btn-on")).build();
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId(id)
                .setFeature("iot").setTopicName(topic).setTemplateType(MessageRecord.TEMPLATE_TYPE.IOT)
                .setEndTime(System.currentTimeMillis() + 3_600_000L)
                .addButtons22(device).addButtons22(action)
                .putTemplateData("card_type", "switch")
                .putTemplateData("reverse_button_id", "btn-off")
                .putTemplateData("success_title_2x2", "Light is on")
                .putTemplateData("success_operate_button_icon_2x2", "https://static.example/off.png")
                .build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        MessageRecordRepository.Companion.getInstance().insert(r);
        return r;
    }

    /** The tap on the 2x2 card's action button, as its pending intent brings it, carried out to the end. */
    private void pressActionButton(LocalMessageRecord card) {
        Intent click = new Intent(app, AppCaryardsWidget2x2.class);
        click.putExtra(TrackKeys.requestCode, 2002);
        click.putExtra(TrackKeys.is2x2, true);
        WidgetFactory.INSTANCE.createWidget(CardMessage.ofRecord(card)).onCustomIntent(app, click);

        Intent toScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(UnVisibleActivity.class.getName(), toScreen.getComponent().getClassName());
        Robolectric.buildActivity(UnVisibleActivity.class, toScreen).create();
    }

    /** The stored record once the action's result (any exe_code but the builder's in-progress -1) is written. */
    private static MessageRecord awaitResult(String id) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000L;
        while (System.currentTimeMillis() < deadline) {
            LocalMessageRecord stored = MessageRecordRepository.Companion.getInstance().queryById(id);
            String code = stored.getMessageRecord().getTemplateDataMap().get("exe_code");
            if (code != null && !"-1".equals(code)) {
                return stored.getMessageRecord();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no IoT result written to " + id);
    }

    @Test
    public void theActionButtonPressesTheDeviceButtonAndTheSwitchCardTakesTheResult() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"button_id\":\"btn-on\",\"code\":200,\"error_type\":\"\",\"toast\":\"已打开\"}"));
        // The id the proxy reads, taken before the press: its 10 s cache may run out while the result is awaited.
        String deviceId = DeviceUtils.getCachedDeviceId(app);
        pressActionButton(storeSwitchCard("m-iot-ok", "smart_home.iot_action_test.ok"));

        MessageRecord done = awaitResult("m-iot-ok");
        RecordedRequest request = server.takeRequest();
        assertEquals("/miot/xiaoai_suggest/execute_iot_action?device_id=" + deviceId
                + "&button_id=btn-on", request.getPath());
        assertEquals(AuthenticationUtils.getAuthorization(true), request.getHeader("Authorization"));
        assertEquals("200", done.getTemplateDataMap().get("exe_code"));
        assertEquals("true", done.getTemplateDataMap().get("consumed"));
        // the switch turned: the button now presses the reverse button, and the pressed one is kept as reverse
        assertEquals("btn-off", done.getButtons22(1).getClickAction().getValue());
        assertEquals("btn-on", done.getTemplateDataMap().get("reverse_button_id"));
        assertEquals("Light is on", done.getTemplateDataMap().get("title_2x2"));
    }

    @Test
    public void aServerErrorOrABadAnswerIsAFailedActionAndTheButtonStays() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"button_id\":\"btn-on\",\"code\":"));

        pressActionButton(storeSwitchCard("m-iot-503", "smart_home.iot_action_test.failed"));
        MessageRecord unavailable = awaitResult("m-iot-503");
        pressActionButton(storeSwitchCard("m-iot-bad", "smart_home.iot_action_test.failed"));
        MessageRecord cutOff = awaitResult("m-iot-bad");

        assertEquals(2, server.getRequestCount());
        for (MessageRecord failed : new MessageRecord[] {unavailable, cutOff}) {
            assertEquals("400", failed.getTemplateDataMap().get("exe_code"));
            assertEquals("true", failed.getTemplateDataMap().get("consumed"));
            assertEquals("btn-on", failed.getButtons22(1).getClickAction().getValue());
            assertEquals("btn-off", failed.getTemplateDataMap().get("reverse_button_id"));
        }
        assertTrue(server.takeRequest().getPath().contains("button_id=btn-on"));
    }
}
