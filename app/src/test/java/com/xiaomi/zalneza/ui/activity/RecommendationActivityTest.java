package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.xiaomi.aireco.ui.activity.RecommendationFragment;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.zalneza.util.CtaUtil;
import app.zalneza.util.VideoUtils;

/**
 * The launcher screen as the manifest starts it: behind the consent page until the user agrees, then the
 * feature list; a deep link opens the feature it names.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationActivityTest {

    @Before
    public void widgetPlacedAndWeatherSwitchOn() {
        Context context = RuntimeEnvironment.getApplication();
        // The user has put the app's card on the home screen (the consent page opens only then).
        shadowOf(AppWidgetManager.getInstance(context))
                .bindAppWidgetId(1, new ComponentName(context, AppCaryardsWidget2x2.class));
        LocalFeatureDetail weather = new LocalFeatureDetail();
        weather.setKey("weather");
        weather.setEnable(true);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(List.of(weather));
    }

    @Test
    public void homeOpensBehindTheConsentPageAndShowsTheFeatureListOnceAgreed() {
        assertTrue(CtaUtil.isCtaNeeded());
        ActivityController<RecommendationActivity> controller =
                launch(new Intent(RuntimeEnvironment.getApplication(), RecommendationActivity.class));
        RecommendationActivity home = controller.get();
        Intent consentPage = shadowOf(home).getNextStartedActivity();
        assertEquals("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW", consentPage.getAction());
        assertFalse(weatherSwitch(home).isChecked());

        agree(controller, consentPage);

        assertFalse(CtaUtil.isCtaNeeded());
        assertTrue(weatherSwitch(home).isChecked());
        TabLayout tabs = home.findViewById(R.id.function_tab_layout);
        assertEquals(5, tabs.getTabCount());
    }

    @Test
    public void consentGivenAfterTheHomeWasRecreatedIsRecorded() {
        ActivityController<RecommendationActivity> controller =
                launch(new Intent(RuntimeEnvironment.getApplication(), RecommendationActivity.class));
        int consentRequest = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        // The home is recreated (a rotation) while the consent page is open; then the user agrees.
        controller.recreate();
        idle();
        shadowOf(controller.get()).callOnActivityResult(consentRequest, 1, null);
        idle();

        assertFalse(CtaUtil.isCtaNeeded());
    }

    @Test
    public void deepLinkOpensTheNamedFeatureOnceConsentIsGiven() {
        Uri link = Uri.parse("zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity"
                + "?from_internal=zalneza_widget&jump_feature=boarding_reminder");
        Intent deepLink = new Intent(Intent.ACTION_VIEW, link).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(RecommendationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(deepLink, 0).activityInfo.name);

        ActivityController<RecommendationActivity> beforeConsent = launch(new Intent(deepLink));
        List<Intent> startedBeforeConsent = started();
        assertNull(featurePage(startedBeforeConsent));
        Intent consentPage = startedBeforeConsent.get(0);
        assertEquals("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW", consentPage.getAction());
        agree(beforeConsent, consentPage);
        started();

        launch(new Intent(deepLink));
        Intent feature = featurePage(started());
        assertNotNull(feature);
        assertEquals("boarding_reminder", feature.getStringExtra("feature_type"));
    }

    @Test
    public void aLaterIntentWithoutALinkDoesNotReopenTheLinkedFeature() {
        ActivityController<RecommendationActivity> controller =
                launch(new Intent(RuntimeEnvironment.getApplication(), RecommendationActivity.class));
        agree(controller, started().get(0));
        started();
        Uri link = Uri.parse("zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity"
                + "?from_internal=zalneza_widget&jump_feature=boarding_reminder");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));
        idle();
        assertNotNull(featurePage(started()));

        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), RecommendationActivity.class)
                .putExtra("from", "widget"));
        idle();
        assertNull(featurePage(started()));
    }

    @Test
    public void tappingTheVideoAfterItEndedPlaysItAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new File(VideoUtils.INSTANCE.getVideoDir(context), "zalneza_instr_video.mp4").createNewFile());
        RecommendationActivity home = launch(new Intent(context, RecommendationActivity.class)).get();
        View container = home.findViewById(R.id.video_container);
        long end = System.currentTimeMillis() + 10_000;
        while (!container.hasOnClickListeners() && System.currentTimeMillis() < end) {
            sleep();
            idle();
            container = home.findViewById(R.id.video_container);
        }
        VideoView video = home.findViewById(R.id.video_view);
        container.performClick();
        assertTrue(video.isPlaying());

        // The video plays to its end and the player stops.
        video.stopPlayback();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        container.performClick();

        assertTrue(video.isPlaying());
    }

    @Test
    public void aFeatureRowOpensItsPageOnlyOnceConsentIsGiven() {
        ActivityController<RecommendationActivity> controller =
                launch(new Intent(RuntimeEnvironment.getApplication(), RecommendationActivity.class));
        Intent consentPage = started().get(0);

        ((View) row(controller.get(), "订餐提醒").getParent()).performClick();
        List<Intent> beforeConsent = started();
        assertNull(featurePage(beforeConsent));
        assertEquals("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW", beforeConsent.get(0).getAction());

        agree(controller, consentPage);
        started();
        ((View) row(controller.get(), "订餐提醒").getParent()).performClick();
        Intent feature = featurePage(started());
        assertNotNull(feature);
        assertEquals("takeout", feature.getStringExtra("feature_type"));
    }

    @Test
    public void aboutInTheMenuOpensTheAboutPage() {
        RecommendationActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), RecommendationActivity.class)).get();
        started();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.checkActivities(true);
        assertTrue(shadowOf(home).clickMenuItem(R.id.about));
        Intent about = app.getNextStartedActivity();
        assertEquals(AboutZalnezaActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(about, 0).activityInfo.name);
        AboutZalnezaActivity page = Robolectric.buildActivity(AboutZalnezaActivity.class, about).setup().get();
        assertTrue(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0) instanceof ConstraintLayout);
    }

    @Test
    public void theBubbleIsReadAgainWhenTheUserComesBackFromTheSignInPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(AccountManager.get(app)).addAuthenticator("com.xiaomi");
        ActivityController<RecommendationActivity> controller = launch(new Intent(app, RecommendationActivity.class));
        agree(controller, started().get(0));
        RecommendationFragment home = (RecommendationFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);
        until(() -> app.getString(R.string.bubbleNotLoginText).equals(home.getBubbleText()));

        while (shadowOf(controller.get()).getNextStartedActivityForResult() != null) {
            // What the home started before: the consent page.
        }
        // The user taps the bubble, turns background location off while the account page is open
        // and comes back.
        controller.get().findViewById(R.id.bubbleContainer).performClick();
        until(() -> shadowOf(controller.get()).peekNextStartedActivityForResult() != null);
        int signIn = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(controller.get()).callOnActivityResult(signIn, Activity.RESULT_CANCELED, null);

        until(() -> app.getString(R.string.bubbleNoBackgroundLocationText).equals(home.getBubbleText()));
    }

    /** What the app started since the last call, most recent first. */
    private static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            intents.add(i);
        }
        return intents;
    }

    private static Intent featurePage(List<Intent> intents) {
        for (Intent intent : intents) {
            if (intent.getComponent() != null
                    && FeatureActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static ActivityController<RecommendationActivity> launch(Intent intent) {
        ActivityController<RecommendationActivity> controller =
                Robolectric.buildActivity(RecommendationActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The consent page covers the home screen; the user agrees and comes back to it. */
    private static void agree(ActivityController<RecommendationActivity> home, Intent consentPage) {
        home.pause().stop();
        shadowOf(home.get()).receiveResult(consentPage, 1, null);
        home.restart().resume();
        idle();
    }

    /** The weather row's switch once the list has loaded (off the main thread) and laid out in full. */
    private static Switch weatherSwitch(RecommendationActivity home) {
        return row(home, "异常天气");
    }

    /** The switch of the feature row with this title. */
    private static Switch row(RecommendationActivity home, String title) {
        RecyclerView list = home.findViewById(R.id.function_recycler_view);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 20_000);
            Switch found = findSwitchBesides(list, title);
            if (found != null) {
                return found;
            }
            sleep();
        }
        throw new AssertionError("no row " + title + " in the feature list");
    }

    private static Switch findSwitchBesides(View view, String title) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() > 0 && group.getChildAt(group.getChildCount() - 1) instanceof Switch
                && containsText(group, title)) {
            return (Switch) group.getChildAt(group.getChildCount() - 1);
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            Switch found = findSwitchBesides(group.getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && !(view instanceof Switch)) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep();
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
