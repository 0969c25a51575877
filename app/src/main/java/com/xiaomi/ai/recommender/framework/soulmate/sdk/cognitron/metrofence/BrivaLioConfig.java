/*
 * Holds the tuning values for subway-station geofencing: fence and POI search radii, event spacing
 * and retention limits, walking-speed bounds, and the thresholds a user must meet before being
 * served. Every value gets its default from its field initializer. fromJson builds an instance
 * through the shared Gson and toJson writes one back out the same way. The getters and setters
 * only read and write fields, with no validation or derived values, so units and ranges are left
 * to callers. Several settings have a debug-mode twin stored beside them, and picking between the
 * two happens outside this class.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import app.json.GsonHolder;

/**
 * These suppressions cover the public, unconventionally named field declarations below and change
 * nothing at runtime.
 */
@SuppressWarnings({"visibilitymodifier", "membername"})
public class BrivaLioConfig {

    /**
     * 最大存储地理围栏事件数量。
     */
    public           int    maxRecordNum                       = 500;
    /**
     * 定位到进入地铁的一刻 与 定位到用户开启App之间 的时间差。
     */
    public           long   localizationToOpenAppTimeOffset    = 5 * 60;
    /**
     * 生成地铁站附近地理围栏的半径
     */
    public           int    fenceRadius                        = 200;
    /**
     * [调试模式下] 生成地铁站附近地理围栏的半径
     */
    public           int    fenceRadiusInDebugMode             = 200;
    /**
     * POI检索半径
     */
    public           int    poiSearchRadius                    = 200;
    /**
     * [调试模式下] POI检索半径
     */
    public           int    poiSearchRadiusInDebugMode         = 200;
    /**
     * 接入服务的最小触发数
     */
    public           int    minFenceEnterCountForServingStatus = 0;
    /**
     * 接入服务的最小打开App概率
     */
    public           double minOpenAppProbForServingStatus     = 0;
    /**
     * 接入服务的最小的投放次数要求
     */
    public           int    minPushExposeCountForServingStatus = 5;
    /**
     * 接入服务的最小的投放点击率要求
     */
    public           double minPushCtrForServingStatus         = 0.2;
    /**
     * 地理围栏事件的最小间隔，小于这个间隔的不要。单位：second
     */
    public           long   minTimeGapBetweenEvents            = 10 * 60;
    /**
     * [调试模式下] 地理围栏事件的最小间隔，小于这个间隔的不要。单位：second
     */
    public           long   minTimeGapBetweenEventsInDebugMode = 2 * 60;
    /**
     * 滤掉的最小行走速度
     */
    public           double minWalkingSpeed                    = 0;
    /**
     * 滤掉的最大行走速度
     */
    public           double maxWalkingSpeed                    = 50;
    /**
     * [调试模式下] 最多保存固定数量的地理围栏事件。
     */
    public           int    maxDebugEvent                      = 10;
    /**
     * 是否查询所有POI
     */
    public           boolean queryAllPoi                       = false;
    /**
     * 地铁POI类型
     */
    public           String subwayGranularity                  = "entrance";
    /**
     * 生成地理围栏时，坐标的聚合方式
     */
    public           String fenceCoordinateMode                = "average";
    /**
     * 两次locating的最小间隔
     */
    public           long   minTimeGapsForHistoricalLocating   = 5 * 60;
    /**
     * 允许的locating数据最大误差
     */
    public           double tolerableLocatingAccuracy          = 90;
    /**
     * 最大围栏数量
     */
    public           int    maxFenceNum                        = 5;
    /**
     * 两次地理围栏事件间隔
     */
    public           int    sameEventGapMs                     = 3 * 60 * 1000;
    /**
     * 用户未打开App的判定天数
     */
    public           int    stopDaysNotOpen                    = 5;
    /**
     * 用户活跃的判定事件
     */
    public           String habitualUserJudgeEvent             = "SUGGESTION_EVENT";

    // Both are milliseconds held in an int. 60*60*1000 = 3,600,000 is one hour and 10*60*1000 =
    // 600,000 is ten minutes. An int caps at 2,147,483,647 ms, about 24.8 days.
    public int    sessionPeriod     = 60 * 60 * 1000;
    public int    enterDuration     = 10 * 60 * 1000;
    // Has no default and stays null until set.
    public String expId;

    // Unlike the other fields this one is package-private, so outside code reaches it only through
    // its getter and setter.
    int maxWifiCnt = 7;

    // Gson creates the object through the implicit no-argument constructor, so the initializers
    // run first and any key missing from the JSON keeps its default. For example,
    // {"fenceRadius":300} yields a radius of 300 while maxFenceNum stays 5. A null input string
    // gives back null rather than an instance.
    public static BrivaLioConfig fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, BrivaLioConfig.class);
    }

    // Milliseconds, ten minutes by default, so compare it with millisecond clocks and not with the
    // second-based gaps.
    public int getEnterDuration() {
        return enterDuration;
    }

    // Returns null when neither the JSON nor a setter supplied an id, so check for null before
    // using it as a key.
    public String getExpId() {
        return expId;
    }

    // Stored as a plain string (default average), and the setter accepts any value unchecked.
    // subwayGranularity works the same way, with default entrance.
    public String getFenceCoordinateMode() {
        return fenceCoordinateMode;
    }

    // The radius used outside debug mode, 200 by default; the code attaches no unit to it.
    public int getFenceRadius() {
        return fenceRadius;
    }

    // Each radius has a separate debug-mode setting (200 by default for both), and changing one
    // leaves the other as it was.
    public int getFenceRadiusInDebugMode() {
        return fenceRadiusInDebugMode;
    }

    public String getHabitualUserJudgeEvent() {
        return habitualUserJudgeEvent;
    }

    // The default is 5*60 = 300. The field names no unit, though the figure has the same form as
    // the second-based gaps.
    public long getLocalizationToOpenAppTimeOffset() {
        return localizationToOpenAppTimeOffset;
    }

    // Caps retained debug events at 10 by default, separate from maxRecordNum's 500.
    public int getMaxDebugEvent() {
        return maxDebugEvent;
    }

    // Defaults to 5, and nothing here stops it from being set to zero or below.
    public int getMaxFenceNum() {
        return maxFenceNum;
    }

    public int getMaxRecordNum() {
        return maxRecordNum;
    }

    // With minWalkingSpeed (default 0) this bounds a range of 0 to 50. If the minimum is set above
    // the maximum, no speed falls inside.
    public double getMaxWalkingSpeed() {
        return maxWalkingSpeed;
    }

    public int getMaxWifiCnt() {
        return maxWifiCnt;
    }

    public int getMinFenceEnterCountForServingStatus() {
        return minFenceEnterCountForServingStatus;
    }

    public double getMinOpenAppProbForServingStatus() {
        return minOpenAppProbForServingStatus;
    }

    // With the default minimum of 5 exposures, 0.2 amounts to one click at exactly five exposures.
    public double getMinPushCtrForServingStatus() {
        return minPushCtrForServingStatus;
    }

    public int getMinPushExposeCountForServingStatus() {
        return minPushExposeCountForServingStatus;
    }

    // Seconds: 10*60 = 600 is ten minutes. Debug mode uses its own value, 2*60 = 120.
    public long getMinTimeGapBetweenEvents() {
        return minTimeGapBetweenEvents;
    }

    // 120 seconds, one fifth of the normal 600-second gap.
    public long getMinTimeGapBetweenEventsInDebugMode() {
        return minTimeGapBetweenEventsInDebugMode;
    }

    // Default 5*60 = 300. The name carries no unit, unlike sameEventGapMs.
    public long getMinTimeGapsForHistoricalLocating() {
        return minTimeGapsForHistoricalLocating;
    }

    public double getMinWalkingSpeed() {
        return minWalkingSpeed;
    }

    public int getPoiSearchRadius() {
        return poiSearchRadius;
    }

    // Also 200 by default, so debug and normal searches use the same radius until one of them is
    // changed.
    public int getPoiSearchRadiusInDebugMode() {
        return poiSearchRadiusInDebugMode;
    }

    // Milliseconds: 3*60*1000 = 180,000 is three minutes. Don't compare it directly with the
    // second-based gaps.
    public int getSameEventGapMs() {
        return sameEventGapMs;
    }

    // 3,600,000 ms by default, six times the default enterDuration of 600,000 ms.
    public int getSessionPeriod() {
        return sessionPeriod;
    }

    // A count of days, 5 by default, unlike the second- and millisecond-based durations next to
    // it.
    public int getStopDaysNotOpen() {
        return stopDaysNotOpen;
    }

    public String getSubwayGranularity() {
        return subwayGranularity;
    }

    // Defaults to 90.0; as a double it keeps fractional limits exactly as given.
    public double getTolerableLocatingAccuracy() {
        return tolerableLocatingAccuracy;
    }

    // False by default, and a JSON without this key leaves it false.
    public boolean isQueryAllPoi() {
        return queryAllPoi;
    }

    // There is no check on sign or size, so a zero or negative duration is stored as given.
    public void setEnterDuration(int enterDuration) {
        this.enterDuration = enterDuration;
    }

    public void setExpId(String expId) {
        this.expId = expId;
    }

    public void setFenceCoordinateMode(String fenceCoordinateMode) {
        this.fenceCoordinateMode = fenceCoordinateMode;
    }

    public void setFenceRadius(int fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    public void setFenceRadiusInDebugMode(int fenceRadiusInDebugMode) {
        this.fenceRadiusInDebugMode = fenceRadiusInDebugMode;
    }

    public void setHabitualUserJudgeEvent(String habitualUserJudgeEvent) {
        this.habitualUserJudgeEvent = habitualUserJudgeEvent;
    }

    public void setLocalizationToOpenAppTimeOffset(long localizationToOpenAppTimeOffset) {
        this.localizationToOpenAppTimeOffset = localizationToOpenAppTimeOffset;
    }

    public void setMaxDebugEvent(int maxDebugEvent) {
        this.maxDebugEvent = maxDebugEvent;
    }

    public void setMaxFenceNum(int maxFenceNum) {
        this.maxFenceNum = maxFenceNum;
    }

    public void setMaxRecordNum(int maxRecordNum) {
        this.maxRecordNum = maxRecordNum;
    }

    public void setMaxWalkingSpeed(double maxWalkingSpeed) {
        this.maxWalkingSpeed = maxWalkingSpeed;
    }

    // Along with fromJson, which Gson fills by reflection, this is how code outside the package
    // changes the default of 7.
    public void setMaxWifiCnt(int maxWifiCnt) {
        this.maxWifiCnt = maxWifiCnt;
    }

    public void setMinFenceEnterCountForServingStatus(int minFenceEnterCountForServingStatus) {
        this.minFenceEnterCountForServingStatus = minFenceEnterCountForServingStatus;
    }

    public void setMinOpenAppProbForServingStatus(double minOpenAppProbForServingStatus) {
        this.minOpenAppProbForServingStatus = minOpenAppProbForServingStatus;
    }

    // Takes a ratio such as 0.2, not a percentage; passing 20 would demand twenty clicks for every
    // exposure.
    public void setMinPushCtrForServingStatus(double minPushCtrForServingStatus) {
        this.minPushCtrForServingStatus = minPushCtrForServingStatus;
    }

    public void setMinPushExposeCountForServingStatus(int minPushExposeCountForServingStatus) {
        this.minPushExposeCountForServingStatus = minPushExposeCountForServingStatus;
    }

    // Takes seconds, while setSameEventGapMs takes milliseconds; passing 180000 here would mean 50
    // hours.
    public void setMinTimeGapBetweenEvents(long minTimeGapBetweenEvents) {
        this.minTimeGapBetweenEvents = minTimeGapBetweenEvents;
    }

    public void setMinTimeGapBetweenEventsInDebugMode(long minTimeGapBetweenEventsInDebugMode) {
        this.minTimeGapBetweenEventsInDebugMode = minTimeGapBetweenEventsInDebugMode;
    }

    // Takes the same unitless scale as its default of 300, so keep new values consistent with how
    // callers read them.
    public void setMinTimeGapsForHistoricalLocating(long minTimeGapsForHistoricalLocating) {
        this.minTimeGapsForHistoricalLocating = minTimeGapsForHistoricalLocating;
    }

    // Setting this above maxWalkingSpeed leaves no speed inside the range, and this setter does
    // not compare the two.
    public void setMinWalkingSpeed(double minWalkingSpeed) {
        this.minWalkingSpeed = minWalkingSpeed;
    }

    public void setPoiSearchRadius(int poiSearchRadius) {
        this.poiSearchRadius = poiSearchRadius;
    }

    public void setPoiSearchRadiusInDebugMode(int poiSearchRadiusInDebugMode) {
        this.poiSearchRadiusInDebugMode = poiSearchRadiusInDebugMode;
    }

    public void setQueryAllPoi(boolean queryAllPoi) {
        this.queryAllPoi = queryAllPoi;
    }

    // Takes milliseconds, so passing 3 for three minutes would store 3 ms.
    public void setSameEventGapMs(int sameEventGapMs) {
        this.sameEventGapMs = sameEventGapMs;
    }

    // Takes milliseconds; 60*60*1000 restores the default hour.
    public void setSessionPeriod(int sessionPeriod) {
        this.sessionPeriod = sessionPeriod;
    }

    public void setStopDaysNotOpen(int stopDaysNotOpen) {
        this.stopDaysNotOpen = stopDaysNotOpen;
    }

    // Like the coordinate mode, this takes any string, so a misspelled value is kept and only
    // fails where callers compare it.
    public void setSubwayGranularity(String subwayGranularity) {
        this.subwayGranularity = subwayGranularity;
    }

    // No range check is applied, so a negative accuracy is stored as given.
    public void setTolerableLocatingAccuracy(double tolerableLocatingAccuracy) {
        this.tolerableLocatingAccuracy = tolerableLocatingAccuracy;
    }

    // Uses the same shared Gson as fromJson, so field names match in both directions and the
    // output can be fed back into fromJson.
    public String toJson() {
        return GsonHolder.defaultGson.toJson(this);
    }

}
