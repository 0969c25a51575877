package app.reminder.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.message.MessageServiceResult;
import app.util.KvUtils;

/**
 * The login-guide and period message services, each turning its trigger into its records.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideAndPeriodMessageServicesTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static List<String> topics(MessageServiceResult result) {
        List<String> topics = new ArrayList<>();
        for (LocalMessageRecord record : result.getNewMessageRecords()) {
            topics.add(record.getTopicName());
        }
        Collections.sort(topics);
        return topics;
    }

    private static void signIn(Context context) {
        shadowOf(AccountManager.get(context)).addAccount(new Account("user", "com.xiaomi"));
    }

    @Test
    public void loginGuideEventWithAccountGivesLoginRecord() {
        signIn(RuntimeEnvironment.getApplication());
        EventMessage event = EventMessage.newBuilder().setTraceId("t")
                .setUserGuideEvent(UserGuideEvent.newBuilder().setContentType(UserGuideEvent.ContentType.LOGIN))
                .build();

        MessageServiceResult result = new UserLoginConfirmedMessageService()
                .updateFromTrigger(Collections.emptyList(), event);

        assertEquals(Collections.singletonList("user_education.fill_in_personalInfo.user_login_confirmed"), topics(result));
    }

    /** The health app's period provider: the latest period began two days ago and ends tomorrow. */
    public static class HealthProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "vnd.android.cursor.dir/period"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (!uri.getPath().endsWith("latest_history_record")) return null;
            long today = TimeUtils.getBeginOfDate(System.currentTimeMillis());
            MatrixCursor cursor = new MatrixCursor(new String[] {"begin_time", "end_time"});
            cursor.addRow(new Object[] {today - 2 * DAY, today + DAY});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void periodEndingTomorrowGivesEndAndCareRecords() {
        Context context = RuntimeEnvironment.getApplication();
        KvUtils.putBoolean(context, "menstrualPrivacyDialog", true);
        signIn(context);
        LocalFeatureDetail feature = new LocalFeatureDetail();
        feature.setKey("menstrual");
        feature.setEnable(true);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(Collections.singletonList(feature));
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(1,
                new ComponentName(context, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        Robolectric.buildContentProvider(HealthProvider.class).create("com.mi.health.provider.main");

        MessageServiceResult result = new MenstruationMessageService()
                .updateFromTrigger(Collections.emptyList(), EventMessage.newBuilder().setTraceId("t").build());

        assertEquals(List.of("health.menstruation.mentruation_care", "health.menstruation.one_day_before_mentruation_end"),
                topics(result));
    }
}
