/*
 * Maps a feature type string to a new fragment for that feature through a singleton factory. Each
 * call builds a fresh fragment, and nothing is cached, so two calls for the same type never share
 * an instance. An unrecognized type is logged and yields null, so callers must handle a null
 * result before adding the fragment.
 */
package app.feature2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.zalneza.function.feature.anniversary.AnniversaryFragment;
import com.xiaomi.zalneza.function.feature.attendance.AttendanceFragment;
import com.xiaomi.zalneza.function.feature.valreRio.ValreRioFragment;
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment;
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
import com.xiaomi.zalneza.function.feature.weather.WeatherFragment;

import app.util.Logger;

public class FeatureFragmentFactory {
    private FeatureFragmentFactory() {
    }

    /**
     * Holder idiom: the factory is created once, when getInstance first loads this nested class.
     */
    private static class SingletonHolder {
        private static final FeatureFragmentFactory INSTANCE = new FeatureFragmentFactory();
    }

    @NonNull
    public static FeatureFragmentFactory getInstance() {
        return FeatureFragmentFactory.SingletonHolder.INSTANCE;
    }

    @Nullable
    public AbsFeatureFragment createFragment(@NonNull String featureType) {
        AbsFeatureFragment fragment;
        // Matching is exact and case-sensitive, so "Weather" falls through to the default branch.
        // A null key throws NullPointerException from the string switch, which the NonNull
        // annotation on the parameter rules out.
        switch (featureType) {
            case "flag":
                fragment = new FlagFragment();
                break;
            case "weather":
                fragment = new WeatherFragment();
                break;
            case "iot":
                fragment = new IotFragment();
                break;
            case "schedule":
                fragment = new ScheduleFragment();
                break;
            case "takeout":
                fragment = new TakeoutFragment();
                break;
            // The key "predict" maps to QuickScanFragment; key strings here need not match
            // fragment class names.
            case "predict":
                fragment = new QuickScanFragment();
                break;
            case "food":
                fragment = new FoodFragment();
                break;
            case "solar_terms":
                fragment = new SolarTermsFragment();
                break;
            case "medicine":
                fragment = new MedicineFragment();
                break;
            case "anniversary":
                fragment = new AnniversaryFragment();
                break;
            case "restrict_driving":
                fragment = new RestrictDrivingFragment();
                break;
            // Several keys from here on differ from their fragment class names, so find a mapping
            // in this switch rather than inferring it from a name.
            case "metro_code":
                fragment = new BrivaLioFragment();
                break;
            case "boarding_reminder":
                fragment = new ValreRioFragment();
                break;
            case "travel":
                fragment = new TravelFragment();
                break;
            case "parking_assistant":
                fragment = new MiteTroFragment();
                break;
            case "journalism":
                fragment = new JournalismFragment();
                break;
            case "menstrual":
                fragment = new MenstrualFragment();
                break;
            // This key is camelCase while the other multi-word keys use underscores; callers must
            // pass it exactly as written.
            case "dailyCompany":
                fragment = new DailyCompanyFragment();
                break;
            case "countdown":
                fragment = new CountDownFragment();
                break;
            case "attendance":
                fragment = new AttendanceFragment();
                break;
            // An unknown type logs the rejected value and returns null instead of throwing, so
            // adding a feature needs a new case here as well as its fragment class.
            default:
                Logger.error("FeatureFragmentBuilder", "build fragment failed: Unknown feature type = " + featureType);
                fragment = null;
        }
        return fragment;
    }
}
