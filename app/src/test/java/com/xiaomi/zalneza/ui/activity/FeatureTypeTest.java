package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.function.feature.anniversary.AnniversaryFragment;
import com.xiaomi.zalneza.function.feature.attendance.AttendanceFragment;
import com.xiaomi.zalneza.function.feature.countdown.CountDownFragment;
import com.xiaomi.zalneza.function.feature.daily_company.DailyCompanyFragment;
import com.xiaomi.zalneza.function.feature.flag.FlagFragment;
import com.xiaomi.zalneza.function.feature.food.FoodFragment;
import com.xiaomi.zalneza.function.feature.iot.IotFragment;
import com.xiaomi.zalneza.function.feature.journalism.JournalismFragment;
import com.xiaomi.zalneza.function.feature.medicine.MedicineFragment;
import com.xiaomi.zalneza.function.feature.menstrual.MenstrualFragment;
import com.xiaomi.zalneza.function.feature.metro_code.BrivaLioFragment;
import com.xiaomi.zalneza.function.feature.park_assistant.MiteTroFragment;
import com.xiaomi.zalneza.function.feature.restrict_driving.RestrictDrivingFragment;
import com.xiaomi.zalneza.function.feature.scan.QuickScanFragment;
import com.xiaomi.zalneza.function.feature.schedule.ScheduleFragment;
import com.xiaomi.zalneza.function.feature.solar_terms.SolarTermsFragment;
import com.xiaomi.zalneza.function.feature.takeout.TakeoutFragment;
import com.xiaomi.zalneza.function.feature.travel.TravelFragment;
import com.xiaomi.zalneza.function.feature.valreRio.ValreRioFragment;
import com.xiaomi.zalneza.function.feature.weather.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feature2.FeatureFragmentFactory;

/**
 * Each feature type opens its own page (fragment, title, tip); a type the factory does not know closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureTypeTest {

    private static FeatureActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureActivity.class)
                .putExtra("feature_type", type);
        FeatureActivity activity = Robolectric.buildActivity(FeatureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void eachFeatureTypeOpensItsOwnPage() {
        Map<String, Class<?>> pages = new LinkedHashMap<>();
        pages.put("flag", FlagFragment.class);
        pages.put("weather", WeatherFragment.class);
        pages.put("iot", IotFragment.class);
        pages.put("schedule", ScheduleFragment.class);
        pages.put("takeout", TakeoutFragment.class);
        pages.put("predict", QuickScanFragment.class);
        pages.put("food", FoodFragment.class);
        pages.put("solar_terms", SolarTermsFragment.class);
        pages.put("medicine", MedicineFragment.class);
        pages.put("anniversary", AnniversaryFragment.class);
        pages.put("restrict_driving", RestrictDrivingFragment.class);
        pages.put("metro_code", BrivaLioFragment.class);
        pages.put("boarding_reminder", ValreRioFragment.class);
        pages.put("travel", TravelFragment.class);
        pages.put("parking_assistant", MiteTroFragment.class);
        pages.put("journalism", JournalismFragment.class);
        pages.put("menstrual", MenstrualFragment.class);
        pages.put("dailyCompany", DailyCompanyFragment.class);
        pages.put("countdown", CountDownFragment.class);
        pages.put("attendance", AttendanceFragment.class);
        for (Map.Entry<String, Class<?>> page : pages.entrySet()) {
            FeatureActivity activity = open(page.getKey());
            assertFalse(page.getKey(), activity.isFinishing());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.feature_container);
            assertEquals(page.getKey(), page.getValue(), shown.getClass());
            assertEquals(((AbsFeatureFragment) shown).getFeatureType(), activity.getSupportActionBar().getTitle());
            assertNotNull(page.getKey(), activity.findViewById(R.id.feature_tip_view));
        }
        // Keys match exactly: another spelling of a known key is unknown.
        FeatureFragmentFactory factory = FeatureFragmentFactory.getInstance();
        assertNull(factory.createFragment("daily_company"));
        assertNull(factory.createFragment("Weather"));
    }

    @Test
    public void pageLeftBeforeItsViewIsMadeClosesCleanly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureActivity.class)
                .putExtra("feature_type", "weather");
        ActivityController<FeatureActivity> page = Robolectric.buildActivity(FeatureActivity.class, intent).create();
        page.destroy();
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void pageWithoutAKnownTypeCloses() {
        for (String type : new String[]{"daily_company", ""}) {
            FeatureActivity activity = open(type);
            assertTrue(type, activity.isFinishing());
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.feature_container));
        }
        FeatureActivity noExtras = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        assertTrue(noExtras.isFinishing());
    }
}
