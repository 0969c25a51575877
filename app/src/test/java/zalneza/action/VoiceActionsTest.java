package zalneza.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.voiceassistant.query.IQueryReply;
import com.xiaomi.voiceassistant.query.IQueryRequest;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.ui.activity.UnVisibleActivity;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.widget.WidgetFactory;
import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

/**
 * The voice actions of a card click (tts, query, music) reach the voice assistant's bound query
 * service, or the voice engine's speech.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceActionsTest {

    /** The voice assistant's query service: records each request and keeps the reply channel. */
    static class RecordingQueryService extends IQueryRequest.Stub {
        final List<Bundle> actions = new CopyOnWriteArrayList<>();
        volatile IQueryReply reply;

        RecordingQueryService() {
            attachInterface(this, "com.xiaomi.voiceassistant.query.IQueryRequest");
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public void sendAction(Bundle bundle) {
            actions.add(bundle);
        }

        @Override
        public void registerReplyCallback(IQueryReply iQueryReply) {
            reply = iQueryReply;
        }

        @Override
        public void unregisterReplyCallback(IQueryReply iQueryReply) {
            reply = null;
        }
    }

    // the ability is a process-wide singleton that keeps its binding, so every test hands it the same service
    private static final RecordingQueryService SERVICE = new RecordingQueryService();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SERVICE.actions.clear();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.miui.voiceassist", "com.xiaomi.voiceassistant.SpeechQueryService"), SERVICE);
    }

    private void installVoiceAssistant(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.miui.voiceassist";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A news card's button of the given kind, clicked and handed on by its builder to the screen. */
    private void clickButton(JumpType kind, String value) {
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("n1")
                .setFeature("news").setTopicName("news.hot").setTemplateType(MessageRecord.TEMPLATE_TYPE.JOURNALISM)
                .build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        Intent click = WidgetClickUtil.createIntent(AppCaryardsWidget2x2.class);
        WidgetClickUtil.fillButtonIntent(click, Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setJumpType(kind).setValue(value)).build());
        WidgetFactory.INSTANCE.createWidget(CardMessage.ofRecord(r)).onCustomIntent(app, click);
        Robolectric.buildActivity(UnVisibleActivity.class, shadowOf(app).getNextStartedActivity()).create();
    }

    /** The sleep card's music button, with the extras its builder puts on it. */
    private void clickMusic(String instruction, String songList) {
        Intent click = new Intent("xiaomi.zalneza.action.music");
        click.putExtra("music_player_package", "com.example.player");
        click.putExtra("song_list", songList);
        click.putExtra("main_icon_intent", "play some music");
        click.putExtra("instruction", instruction);
        Robolectric.buildActivity(UnVisibleActivity.class, click).create();
    }

    /** The actions run on RxJava's io threads, the bind's connection on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void queryGoesToTheBoundService() throws Exception {
        installVoiceAssistant(505121001);
        clickButton(JumpType.QUERY, "weather tomorrow");

        await(() -> !SERVICE.actions.isEmpty());
        Bundle sent = SERVICE.actions.get(0);
        assertEquals("query", sent.getString("action"));
        assertEquals("weather tomorrow", sent.getString("query"));
        assertEquals(app.getPackageName(), sent.getString("from"));
        assertNotNull(SERVICE.reply);
    }

    @Test
    public void queryOnAnAssistantTooOldToBindStartsItsQueryService() throws Exception {
        installVoiceAssistant(505121000);
        clickButton(JumpType.QUERY, "weather tomorrow");

        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.xiaomi.voiceassistant.SpeechQueryService", started.getComponent().getClassName());
        assertEquals("weather tomorrow", started.getStringExtra("assist_query"));
        assertTrue(SERVICE.actions.isEmpty());
    }

    @Test
    public void musicPlaysTheSongListAndAFailedReplyIsShown() throws Exception {
        installVoiceAssistant(505124200);
        clickMusic("PlayApp", "[{\"id\":\"7\",\"origin_song\":\"Night\",\"mid\":\"m7\"}]");

        await(() -> !SERVICE.actions.isEmpty());
        Bundle sent = SERVICE.actions.get(0);
        assertEquals("play_song_list", sent.getString("action"));
        assertEquals("com.example.player", sent.getString("player_pkg"));
        assertTrue(sent.getString("play_data"), sent.getString("play_data").contains("m7"));

        // the assistant answers through the reply channel; a failure is shown to the user
        Bundle answer = new Bundle();
        answer.putString("action", "play_song_list");
        answer.putInt("code", -3);
        answer.putString("msg", "player not installed");
        SERVICE.reply.onResult(answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("player not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicOnAnOlderAssistantAsksTheDefaultQuery() throws Exception {
        installVoiceAssistant(505121001);
        clickMusic("PlayFavorites", "");

        await(() -> !SERVICE.actions.isEmpty());
        assertEquals("query", SERVICE.actions.get(0).getString("action"));
        assertEquals("play some music", SERVICE.actions.get(0).getString("query"));
    }

    @Test
    public void ttsIsSpokenByTheVoiceEngine() throws Exception {
        clickButton(JumpType.TTS, "Leave now to be on time");

        await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && "Leave now to be on time".equals(lastSpoken()));
    }

    @Test
    public void ttsWithoutNetworkSpeaksNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        clickButton(JumpType.TTS, "Leave now to be on time");

        await(() -> "No network connection".equals(ShadowToast.getTextOfLatestToast()));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(tts == null || shadowOf(tts).getLastSpokenText() == null);
    }

    private static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }
}
