package app.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback.DataCallback;

/**
 * The helpers the home screen rests on: the consent page it opens, the deep link it reads and the
 * assistant's service-delivery answer that sends the user to the assistant's page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHelperTest {

    @Test
    public void consentPageIsTheSecurityCentersDeclarationWithEachOptionalGroupExplained() {
        Intent intent = HomeHelper.INSTANCE.createPermissionDeclareIntent(RuntimeEnvironment.getApplication());

        assertEquals("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW", intent.getAction());
        assertEquals("com.miui.securitycenter", intent.getPackage());
        assertTrue(intent.getBooleanExtra("mandatory_permission", false));
        assertArrayEquals(new String[]{"android.permission-group.LOCATION", "android.permission-group.CALENDAR"},
                intent.getStringArrayExtra("optional_perm"));
        assertEquals(intent.getStringArrayExtra("optional_perm").length,
                intent.getStringArrayExtra("optional_perm_desc").length);
    }

    @Test
    public void deepLinkNamesTheFeatureAndCountsOnlyFromParametersAsASource() {
        HomePageUriData withSource = new HomePageUriData(Uri.parse(
                "zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity?from_internal=widget&jump_feature=travel"));
        assertTrue(withSource.hasFromSource());
        assertEquals("widget", withSource.getFromInternal());
        assertEquals("travel", withSource.getJumpFeature());
        assertFalse(withSource.isRequestPermission());

        HomePageUriData featureOnly = new HomePageUriData(Uri.parse(
                "zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity?jump_feature=travel&requestPermission=true"));
        assertFalse(featureOnly.hasFromSource());
        assertEquals("", featureOnly.getFromExternal());
        assertTrue(featureOnly.isRequestPermission());
    }

    @Test
    public void directServiceSupportIsTheAssistantsAnswerAndAnErrorWithoutIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Result noAssistant = check(context);
        assertTrue(noAssistant.error != null);

        Robolectric.buildContentProvider(AssistantProvider.class)
                .create("com.miui.personalassistant.servicedeliver.system.provider");
        Result answered = check(context);
        assertEquals(Boolean.TRUE, answered.value);
    }

    private static Result check(Context context) throws InterruptedException {
        Result result = new Result();
        HomeHelper.INSTANCE.checkDirectServiceSupport(context, new DataCallback<Boolean>() {
            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                result.error = errorInfo;
                result.done.countDown();
            }

            @Override
            public void onSuccess(Boolean supported) {
                result.value = supported;
                result.done.countDown();
            }
        });
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    private static final class Result {
        final CountDownLatch done = new CountDownLatch(1);
        volatile Boolean value;
        volatile ErrorResult error;
    }

    /** The personal assistant's provider, answering that it delivers the service itself. */
    public static class AssistantProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("support_service_delivery", "is_support_service_delivery".equals(method));
            return bundle;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }
}
