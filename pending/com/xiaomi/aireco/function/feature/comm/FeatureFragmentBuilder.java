/*
 * Turns a feature type key into a new feature fragment through one string switch in build, reached
 * through a lazily created singleton. Callers take the shared builder from getInstance and call
 * build with a key; the builder holds no fields, so calls from any thread share no state.
 */
package com.xiaomi.aireco.function.feature.comm;

import com.xiaomi.aireco.function.feature.anniversary.AnniversaryFragment;
import com.xiaomi.aireco.function.feature.attendance.AttendanceFragment;
import com.xiaomi.aireco.function.feature.valreRio.ValreRioFragment;
import com.xiaomi.aireco.function.feature.countdown.CountDownFragment;
import com.xiaomi.aireco.function.feature.daily_company.DailyCompanyFragment;
import com.xiaomi.aireco.function.feature.food.FoodFragment;
import com.xiaomi.aireco.function.feature.iot.IotFragment;
import com.xiaomi.aireco.function.feature.journalism.JournalismFragment;
import com.xiaomi.aireco.function.feature.medicine.MedicineFragment;
import com.xiaomi.aireco.function.feature.menstrual.MenstrualFragment;
import com.xiaomi.aireco.function.feature.metro_code.BrivaLioFragment;
import com.xiaomi.aireco.function.feature.park_assistant.MiteTroFragment;
import com.xiaomi.aireco.function.feature.restrict_driving.RestrictDrivingFragment;
import com.xiaomi.aireco.function.feature.scan.QuickScanFragment;
import com.xiaomi.aireco.function.feature.schedule.ScheduleFragment;
import com.xiaomi.aireco.function.feature.solar_terms.SolarTermsFragment;
import com.xiaomi.aireco.function.feature.takeout.TakeoutFragment;
import com.xiaomi.aireco.function.feature.travel.TravelFragment;
import com.xiaomi.aireco.function.feature.weather.WeatherFragment;
import app.util.Logger;

public class FeatureFragmentBuilder {
    /**
     * The private constructor leaves the holder class as the only place an instance is made.
     */
    private FeatureFragmentBuilder() {}

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily, and JVM class initialization ensures exactly one is made even across threads.
     */
    private static class SingletonHolder {
        private static final FeatureFragmentBuilder INSTANCE = new FeatureFragmentBuilder();
    }

    public static FeatureFragmentBuilder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Maps a feature type key to a new fragment instance on every call, never cached.
     */
    public AbsFeatureFragment build(String featureType){
        // Every branch, default included, assigns this local, which keeps it definitely assigned;
        // a new case that skips the assignment fails to compile.
        AbsFeatureFragment fragment;
        // String cases match exactly and are case-sensitive, so "Weather" or " weather" falls
        // through to default and returns null.
        switch (featureType){
            case "restrict_driving":
                fragment = new RestrictDrivingFragment();
                break;
            case "menstrual":
                fragment = new MenstrualFragment();
                break;
            case "takeout":
                fragment = new TakeoutFragment();
                break;
            case "anniversary":
                fragment = new AnniversaryFragment();
                break;
            case "medicine":
                fragment = new MedicineFragment();
                break;
            case "travel":
                fragment = new TravelFragment();
                break;
            // Here, as with "metro_code" and "parking_assistant" below, the key names differ from
            // the fragment class built, so search by key, not by class name.
            case "boarding_reminder":
                fragment = new ValreRioFragment();
                break;
            case "schedule":
                fragment = new ScheduleFragment();
                break;
            // This key is camelCase while the others use underscores; the caller must send it
            // spelled exactly this way.
            case "dailyCompany":
                fragment = new DailyCompanyFragment();
                break;
            case "metro_code":
                fragment = new BrivaLioFragment();
                break;
            // The key "predict" builds the quick scan fragment; the type string and class name
            // differ.
            case "predict":
                fragment = new QuickScanFragment();
                break;
            case "solar_terms":
                fragment = new SolarTermsFragment();
                break;
            case "iot":
                fragment = new IotFragment();
                break;
            case "food":
                fragment = new FoodFragment();
                break;
            case "parking_assistant":
                fragment = new MiteTroFragment();
                break;
            case "journalism":
                fragment = new JournalismFragment();
                break;
            case "weather":
                fragment = new WeatherFragment();
                break;
            case "countdown":
                fragment = new CountDownFragment();
                break;
            case "attendance":
                fragment = new AttendanceFragment();
                break;
            // An unknown or renamed type returns null and logs, so callers must check for null. A
            // null featureType throws in the switch before reaching here.
            default:
                fragment = null;
                Logger.error("FeatureFragmentBuilder", "build fragment failed: Unknown feature type = " + featureType);
                break;
        }
        // The result may be null, as it is for unknown keys.
        return fragment;
    }
}
