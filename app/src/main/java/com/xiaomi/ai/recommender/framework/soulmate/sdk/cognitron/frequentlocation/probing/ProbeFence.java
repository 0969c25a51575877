/*
 * A candidate fence with its source, coordinates, and per-type test state while it is probed as a
 * home or company. updateForNewTestingFence starts a fresh window: it stamps the time, clears both
 * result flags, and installs new home and company tests in PROBE_FENCE_IN_TESTING with the
 * configured radius. Instances round-trip through the shared Gson, while toStrNoLngLat uses its
 * own Gson that drops coordinate fields so logs stay free of positions.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import app.json.GsonHolder;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.common.collect.Sets;

import org.apache.commons.lang3.StringUtils;

public class ProbeFence {
    public static final String ADDRESS = "ADDRESS";

    /**
     * State of one test on this fence, either home or company.
     */
    public static class TestData {
        //测试数据的类型
        public LocationType type;

        //测试半径
        public int testRadius;

        //测试数据当前状态
        public ProbeFenceTestStatus fenceStatus;

        public FenceStat stat;

        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }
    }

    /**
     * The exclusion applies to every class serialized, so a nested field named longitude or
     * latitude is also dropped.
     */
    private static final Gson skipGson = getExcludeFieldsGson(
            Sets.newHashSet(new String[]{"longitude", "latitude"}));

    /**
     * Skips a field only on an exact, case-sensitive name match, and never skips a whole class.
     */
    public static Gson getExcludeFieldsGson(Set<String> excludeFields) {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                final String fieldName = field.getName();
                return excludeFields.stream().anyMatch(x-> StringUtils.equals(fieldName, x));
            }

            @Override
            public boolean shouldSkipClass(final Class<?> aClass) {
                return false;
            }
        }).create();
    }

    /**
     * The TypeToken carries the element type; with a raw List, Gson would build maps instead of
     * ProbeFence objects.
     */
    public static List<ProbeFence> jsonToList(final String json){
        final Type listType = new TypeToken<List<ProbeFence>>() {}.getType();
        return GsonHolder.defaultGson.fromJson(json, listType);
    }

    public String toStrNoLngLat() {
        return skipGson.toJson(this);
    }


    public static String toStrNoLngLat(List<ProbeFence> list) {
        return skipGson.toJson(list);
    }



    public static ProbeFence fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, ProbeFence.class);
    }

    private ProbeFenceSource fenceSource;
    private String locationId;
    private double longitude;
    private double latitude;

    //测试的数据
    private String updateStatusTime;
    private long beginTestWindowTs; //测试开始
    private TestData homeTest;
    private TestData companyTest;
    /**
     * Starts as a fresh log per instance and is serialized with the rest of the fence.
     */
    Debug debug = Debug.newLog(); //测试产生的debug数据

    /**
     * Both result flags are reset to false whenever a new test window starts.
     */
    private boolean homeOrCompanyTestPassedFlag = false;

    private boolean homeAndCompanyBothTestFailedFlag = false;

    public Set<ProbeFenceSource> getMergeSourceSet() {
        return mergeSourceSet;
    }

    public void setMergeSourceSet(Set<ProbeFenceSource> mergeSourceSet) {
        this.mergeSourceSet = mergeSourceSet;
    }

    /**
     * Starts as an empty set, so a fence built in code, or parsed from JSON lacking this field,
     * has no merged sources instead of null.
     */
    private Set<ProbeFenceSource> mergeSourceSet = new HashSet<>();

    public Debug getDebug() {
        return debug;
    }

    public void setDebug(Debug debug) {
        this.debug = debug;
    }

    /**
     * Both tests get the same radius, config.probeFenceRadius. The method returns this so the call
     * can be chained.
     */
    public  ProbeFence updateForNewTestingFence(long currentTimeMillis, FenceProbeConfig config) {
        setUpdateStatusTime(DateUtils.toTimestampStr(currentTimeMillis));
        setBeginTestWindowTs(currentTimeMillis);
        homeOrCompanyTestPassedFlag  = false;
        homeAndCompanyBothTestFailedFlag = false;
        getDebug().add("beginTestWindowTs", DateUtils.toTimestampStr(getBeginTestWindowTs()));

        TestData home = new TestData();
        home.type = LocationType.HOME;
        home.testRadius = config.probeFenceRadius;
        home.fenceStatus = ProbeFenceTestStatus.PROBE_FENCE_IN_TESTING;
        setHomeTest(home);

        TestData company = new TestData();
        company.type = LocationType.COMPANY;
        company.testRadius = config.probeFenceRadius;
        company.fenceStatus = ProbeFenceTestStatus.PROBE_FENCE_IN_TESTING;
        setCompanyTest(company);
        return this;
    }


    public long getBeginTestWindowTs() {
        return beginTestWindowTs;
    }

    public void setBeginTestWindowTs(long beginTestWindowTs) {
        this.beginTestWindowTs = beginTestWindowTs;
    }

    public String getUpdateStatusTime() {
        return updateStatusTime;
    }

    public void setUpdateStatusTime(String updateStatusTime) {
        this.updateStatusTime = updateStatusTime;
    }

    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }

    public ProbeFenceSource getFenceSource() {
        return fenceSource;
    }

    public void setFenceSource(ProbeFenceSource fenceSource) {
        this.fenceSource = fenceSource;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isHomeOrCompanyTestPassedFlag() {
        return homeOrCompanyTestPassedFlag;
    }

    public void setHomeOrCompanyTestPassedFlag(boolean homePassFlag) {
        this.homeOrCompanyTestPassedFlag = homePassFlag;
    }

    public boolean isHomeAndCompanyBothTestFailedFlag() {
        return homeAndCompanyBothTestFailedFlag;
    }

    public void setHomeAndCompanyBothTestFailedFlag(boolean homeAndCompanyBothTestFailedFlag) {
        this.homeAndCompanyBothTestFailedFlag = homeAndCompanyBothTestFailedFlag;
    }

    public TestData getHomeTest() {
        return homeTest;
    }

    public void setHomeTest(TestData homeTest) {
        this.homeTest = homeTest;
    }

    public TestData getCompanyTest() {
        return companyTest;
    }

    public void setCompanyTest(TestData companyTest) {
        this.companyTest = companyTest;
    }
}
