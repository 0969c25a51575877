package app.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.ui.adapter.FunctionListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback.DataCallback;
import app.util.KvUtils;

/**
 * The home page's feature list: the service groups in their fixed order with the closing entry, each
 * feature's card on only with the user's consent, its own switch and what the feature needs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceListLoaderTest {

    @Before
    public void switches() {
        List<LocalFeatureDetail> features = new ArrayList<>();
        for (String key : new String[]{"travel", "schedule", "weather"}) {
            LocalFeatureDetail feature = new LocalFeatureDetail();
            feature.setKey(key);
            feature.setEnable(true);
            features.add(feature);
        }
        LocalFeatureDetail attendance = new LocalFeatureDetail();
        attendance.setKey("attendance");
        attendance.setEnable(false);
        features.add(attendance);
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(features);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR");
    }

    @Test
    public void groupsComeInOrderAndNoCardIsOnWithoutConsent() throws Exception {
        KvUtils.putInt(RuntimeEnvironment.getApplication(), "cta_version", 0);
        List<FunctionListData> groups = load();

        List<String> titles = new ArrayList<>();
        for (FunctionListData group : groups) {
            titles.add(group.getTitle());
            for (FunctionListData.FunctionItemData item : group.getItems()) {
                assertFalse(item.featureKey, item.enabled);
            }
        }
        assertEquals(List.of("出行服务", "工作学习", "生活服务", "健康服务", "内容服务", ""), titles);
        assertEquals(2, groups.get(5).getLayoutType());
        assertEquals(1, groups.get(0).getLayoutType());
    }

    @Test
    public void withConsentACardFollowsItsSwitchAndWhatTheFeatureNeeds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        KvUtils.putInt(context, "cta_version", 1);
        List<FunctionListData> groups = load();

        assertTrue(card(groups, "schedule").enabled);      // switch on, calendar readable
        assertTrue(card(groups, "weather").enabled);       // switch on
        assertFalse(card(groups, "travel").enabled);       // switch on, but no location permission
        assertFalse(card(groups, "attendance").enabled);   // switch off
        assertFalse(card(groups, "medicine").enabled);     // no switch stored
    }

    private static FunctionListData.FunctionItemData card(List<FunctionListData> groups, String key) {
        for (FunctionListData group : groups) {
            for (FunctionListData.FunctionItemData item : group.getItems()) {
                if (key.equals(item.featureKey)) {
                    return item;
                }
            }
        }
        throw new AssertionError("no card " + key);
    }

    private static List<FunctionListData> load() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        List<FunctionListData> result = new ArrayList<>();
        ServiceListLoader.INSTANCE.loadServiceData(new DataCallback<List<FunctionListData>>() {
            @Override
            public void onError(@NonNull ErrorResult errorInfo) {
                done.countDown();
            }

            @Override
            public void onSuccess(List<FunctionListData> data) {
                result.addAll(data);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result;
    }
}
