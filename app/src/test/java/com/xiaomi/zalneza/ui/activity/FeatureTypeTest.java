package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import java.util.LinkedHashMap;
import java.util.Map;

import app.feature2.FeatureFragmentFactory;

/**
 * The feature type picks the page's fragment; a type the factory does not know closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureTypeTest {

    @Test
    public void eachFeatureTypeGetsItsOwnPage() {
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
        FeatureFragmentFactory factory = FeatureFragmentFactory.getInstance();
        for (Map.Entry<String, Class<?>> page : pages.entrySet()) {
            AbsFeatureFragment fragment = factory.createFragment(page.getKey());
            assertEquals(page.getKey(), page.getValue(), fragment.getClass());
            assertNotSame(fragment, factory.createFragment(page.getKey()));
        }
        // Keys match exactly: another spelling of a known key is unknown.
        assertNull(factory.createFragment("daily_company"));
        assertNull(factory.createFragment("Weather"));
        assertNull(factory.createFragment(""));
    }

    @Test
    public void pageWithoutAKnownTypeCloses() {
        for (String type : new String[]{"daily_company", ""}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureActivity.class)
                    .putExtra("feature_type", type);
            FeatureActivity activity = Robolectric.buildActivity(FeatureActivity.class, intent).setup().get();
            assertTrue(type, activity.isFinishing());
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.feature_container));
        }
        FeatureActivity noExtras = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        assertTrue(noExtras.isFinishing());
    }
}
