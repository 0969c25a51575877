package abilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import app.reminder.message.MenstruationMessageService;
import app.util.KvUtils;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.utils.TimeUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The menstruation ability on the health app's period provider: its predicted periods give the
 * current one, a mark reaches the provider as the day's start, the provider's error codes and its
 * absence come back as failures; the cards read it only with the user's agreement and the feature on.
 */
@RunWith(RobolectricTestRunner.class)
public class MenstruationAbilityTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String AUTHORITY = "com.mi.health.provider.main";

    /** The health app's provider: its predicted periods, an error code to answer with, the marks it receives. */
    public static class HealthProvider extends ContentProvider {
        static final List<long[]> predicted = new ArrayList<>();
        static final List<String> queried = new ArrayList<>();
        static final List<ContentValues> marks = new ArrayList<>();
        static int code;
        static boolean oldVersion;
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return oldVersion ? null : "vnd.android.cursor.dir/period"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queried.add(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().endsWith("predict_records")) {
                for (long[] period : predicted) cursor.addRow(new Object[] {period[0], period[1]});
            }
            Bundle extras = new Bundle();
            extras.putInt("code", code);
            cursor.setExtras(extras);
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
            marks.add(v);
            return 1;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetProvider() {
        HealthProvider.predicted.clear();
        HealthProvider.queried.clear();
        HealthProvider.marks.clear();
        HealthProvider.code = 0;
        HealthProvider.oldVersion = false;
    }

    private static void installHealthApp() {
        Robolectric.buildContentProvider(HealthProvider.class).create(AUTHORITY);
    }

    @Test
    public void thePredictionEndingTodayOrLaterIsCurrentAndAMarkReachesTheProvider() {
        installHealthApp();
        long today = TimeUtils.getBeginOfDate(System.currentTimeMillis());
        HealthProvider.predicted.add(new long[] {today - 40 * DAY, today - 35 * DAY});
        HealthProvider.predicted.add(new long[] {today - DAY, today + 4 * DAY});
        HealthProvider.predicted.add(new long[] {today + 25 * DAY, today + 30 * DAY});

        MenstruationAbility.MenstruationResult<MenstruationAbility.MensPeriod> current =
                MenstruationAbility.queryCurrentPredictRecord(app);
        assertEquals(new MenstruationAbility.MenstruationResult.Success<>(
                new MenstruationAbility.MensPeriod(today - DAY, today + 4 * DAY)), current);

        MenstruationAbility.MenstruationResult<Long> marked =
                MenstruationAbility.markPeriod(app, today + 10 * 60 * 60 * 1000L, 2);
        assertEquals(new MenstruationAbility.MenstruationResult.Success<>(today), marked);
        assertEquals(2, (int) HealthProvider.marks.get(0).getAsInteger("mark_type"));
        assertEquals(today, (long) HealthProvider.marks.get(0).getAsLong("mark_date"));
    }

    @Test
    public void missingAppOldVersionProviderErrorsAndBadArgumentsAreFailures() {
        assertEquals(new MenstruationAbility.MenstruationResult.Failure(1100),
                MenstruationAbility.queryLatestHistoryRecord(app));

        installHealthApp();
        HealthProvider.oldVersion = true;
        assertEquals(new MenstruationAbility.MenstruationResult.Failure(1101),
                MenstruationAbility.queryLatestHistoryRecord(app));

        HealthProvider.oldVersion = false;
        HealthProvider.code = 1002;
        MenstruationAbility.MenstruationResult<?> unused = MenstruationAbility.queryLatestHistoryRecord(app);
        assertEquals(new MenstruationAbility.MenstruationResult.Failure(1002), unused);
        assertEquals("还没使用过青禾运动健康经期功能", MenstruationAbility.getErrorMessage(1002));

        HealthProvider.code = 0;
        assertEquals(new MenstruationAbility.MenstruationResult.Failure(1010),
                MenstruationAbility.queryCurrentPredictRecord(app));
        assertEquals(new MenstruationAbility.MenstruationResult.Failure(1007),
                MenstruationAbility.markPeriod(app, System.currentTimeMillis(), 0));
        assertEquals(List.of(), HealthProvider.marks);
    }

    @Test
    public void theCardsReadTheProviderOnlyWithAgreementAndTheFeatureOn() {
        installHealthApp();
        shadowOf(AccountManager.get(app)).addAccount(new Account("user", "com.xiaomi"));
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        LocalFeatureDetail feature = new LocalFeatureDetail();
        feature.setKey("menstrual");
        feature.setEnable(true);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
        EventMessage event = EventMessage.newBuilder().setTraceId("t").build();

        new MenstruationMessageService().updateFromTrigger(Collections.emptyList(), event);
        assertEquals(List.of(), HealthProvider.queried);

        KvUtils.putBoolean(app, "menstrualPrivacyDialog", true);
        feature.setEnable(false);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
        new MenstruationMessageService().updateFromTrigger(Collections.emptyList(), event);
        assertEquals(List.of(), HealthProvider.queried);

        feature.setEnable(true);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
        new MenstruationMessageService().updateFromTrigger(Collections.emptyList(), event);
        assertEquals(List.of("latest_history_record", "predict_records"), HealthProvider.queried);
    }
}
