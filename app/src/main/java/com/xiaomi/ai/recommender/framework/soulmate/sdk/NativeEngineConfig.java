/*
 * Holds the tunables for the native engine: counts, timeouts, locating-error limits, time gaps,
 * forbidden metro periods, on/off switches for the locating, register-time, wifi and time checks,
 * and a nested GeekConfigData. An instance is normally built by fromJson, where any key left out
 * of the JSON keeps the default written on its field. toString turns it back into JSON through the
 * same shared Gson. Getters and setters read and write the fields directly with no validation, so
 * every range is whatever the JSON or the caller supplies.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.GeekConfigData;
import app.json.GsonHolder;

import java.util.List;

/**
 * Every field except geekConfigData is package-private, so code in this package can read the
 * fields without the getters. Field defaults apply both to new NativeEngineConfig() and to
 * fromJson.
 */
public class NativeEngineConfig {
    /**
     * 禁止地铁注册晚时间段
     */
    String metroNightForbidTime;
    /**
     * Has no initializer, so it stays null until the JSON or setSignalCollectPoiIds provides a
     * list.
     */
    List<String> signalCollectPoiIds;
    /**
     *配置最大事件数量
     */
    int maxEventNum = 1000;
    /**
     *配置最近定位有效时间小时间隔
     */
    int maxLastLocatingTimeGapInHour = 2;
    /**
     *配置获取最近定位超时时间秒数
     */
    int getLastLocatingTimeOutInSecond = 5;
    /**
     *配置最近定位有效时间小时间隔
     */
    int maxLastLocatingTimeGapInHourInFastLearn = 1;
    /**
     *配置定位超时时间秒数间隔
     */
    int locatingTimeOutInSecondInFastLearn = 7;
    /**
     *配置家/公司触发和注册最小间隔
     */
    int minTimeGapBetweenTriggerAndRegisterForHomeCompany = 2;
    /**
     *配置家/公司触发和注册最大间隔
     */
    int maxTimeGapBetweenTriggerAndRegisterForHomeCompany = 7;
    /**
     *配置Fence触发和注册最小注册间隔分钟间隔
     */
    int minTimeGapInMinuteBetweenFenceEventAndRegister = 5;
    /**
     * 配置定位超时时间秒数间隔(管理端调试用)
     */
    int locatingTimeOutInSecondForFenceDistanceDebug = 3;
    /**
     * 配置定位超时时间秒数间隔(标注数据收集)
     */
    int locatingTimeOutInSecondForAnnotationDataCollect = 30;
    /**
     * 步于抽样时间分段 (分)(标注数据收集)
     */
    int stepSamplingTimeInMinuteForAnnotationDataCollect = 20;
    /**
     * 定位位置最大偏差(导航目的地注册)
     */
    int maxLocatingErrorInMeter = 1000;
    /**
     * 定位位置最大偏差(停车注册)
     */
    int scanMaxLocatingErrorInMeter = 10;
    /**
     * 定位位置最大偏差(地铁注册)
     */
    int metroMaxLocatingErrorInMeter = 10;
    /**
     * 最小Geofence围栏半径
     */
    int minFenceRadiusForInFenceLocatingErrorJudgement = 300;
    /**
     * 是否走定位验证逻辑
     */
    boolean judgeByLocating = false;
    /**
     * 是否走注册时间验证逻辑
     */
    boolean judgeByRegisterTime = true;
    /**
     * 是否走wifi变化验证逻辑
     */
    boolean judgeByWifi = false;

    /**
     * 地铁相关注册控制
     * 地铁是否走地理围栏逻辑
     */
    boolean metroJudgeByLocating = true;
    /**
     * 是否走注册时间验证逻辑
     */
    boolean metroJudgeByRegisterTime = true;
    /**
     * 是否走wifi变化验证逻辑
     */
    boolean metroJudgeByWifi = false;
    /**
     * 是否走时间间隔验证逻辑
     */
    boolean metroJudgeByTime = true;

    /**
     * 是否走定位验证逻辑
     */
    boolean scanJudgeByLocating = true;

    /**
     * 禁止地铁注册晨时间段
     */
    String metroMorningForbidTime = "00:30-05:00";
    /**
     * resystem单次最多获取wifi数量
     */
    int maxWifiCnt = 30;

    /**
     * onetrack上传wifi最大数量
     */
    int onetrackMaxWifiCnt = 10;
    /**
     * onetrack限制wifi上传间隔(s)
     */
    int onetrackWifiScanGapSec = 10 * 60;
    /**
     * Default 1000, in milliseconds going by the name, which is one second.
     */
    int baseStationTimeoutMs = 1000;
    /**
     * geek相关配置参数
     */
    public GeekConfigData geekConfigData = new GeekConfigData();

    /**
     * Gson builds the object through this no-argument constructor, and that is what runs the field
     * initializers. Without a usable no-arg constructor Gson allocates the object without running
     * them, and every key absent from the JSON would then read as 0, false or null instead of its
     * default.
     */
    public NativeEngineConfig() {
    }


    /**
     * Keys are matched to field names, so renaming a field changes which key it reads. Example:
     * {"maxEventNum":500} gives maxEventNum 500, while judgeByRegisterTime keeps its default true.
     */
    public static NativeEngineConfig fromJson(String jsonStr) {
        return GsonHolder.defaultGson.fromJson(jsonStr, NativeEngineConfig.class);
    }

    public int getBaseStationTimeoutMs() {
        return baseStationTimeoutMs;
    }

    /**
     * Returns the held instance itself, so changes made through it alter this config. It is
     * non-null by default, but a JSON null or setGeekConfigData(null) makes it null.
     */
    public GeekConfigData getGeekConfigData() {
        return this.geekConfigData;
    }

    /**
     * Default 5 seconds; the fast-learn locating timeout defaults to 7.
     */
    public int getGetLastLocatingTimeOutInSecond() {
        return this.getLastLocatingTimeOutInSecond;
    }

    public int getLocatingTimeOutInSecondForAnnotationDataCollect() {
        return this.locatingTimeOutInSecondForAnnotationDataCollect;
    }

    public int getLocatingTimeOutInSecondForFenceDistanceDebug() {
        return this.locatingTimeOutInSecondForFenceDistanceDebug;
    }

    public int getLocatingTimeOutInSecondInFastLearn() {
        return this.locatingTimeOutInSecondInFastLearn;
    }

    public int getMaxEventNum() {
        return this.maxEventNum;
    }

    /**
     * Default 2 hours, against 1 hour for the fast-learn variant below.
     */
    public int getMaxLastLocatingTimeGapInHour() {
        return this.maxLastLocatingTimeGapInHour;
    }

    public int getMaxLastLocatingTimeGapInHourInFastLearn() {
        return this.maxLastLocatingTimeGapInHourInFastLearn;
    }

    /**
     * Default 1000 m, a hundred times the 10 m scan and metro limits.
     */
    public int getMaxLocatingErrorInMeter() {
        return this.maxLocatingErrorInMeter;
    }

    /**
     * Default 7, paired with the minimum getter's default of 2; the names give no unit.
     */
    public int getMaxTimeGapBetweenTriggerAndRegisterForHomeCompany() {
        return this.maxTimeGapBetweenTriggerAndRegisterForHomeCompany;
    }

    /**
     * Default 30, three times the onetrack upload cap of 10.
     */
    public int getMaxWifiCnt() {
        return this.maxWifiCnt;
    }

    public int getMetroMaxLocatingErrorInMeter() {
        return this.metroMaxLocatingErrorInMeter;
    }

    /**
     * Default "00:30-05:00", a start-end pair of clock times. The night counterpart has no default
     * and is null unless set.
     */
    public String getMetroMorningForbidTime() {
        return this.metroMorningForbidTime;
    }

    public String getMetroNightForbidTime() {
        return this.metroNightForbidTime;
    }

    /**
     * Default 300 m.
     */
    public int getMinFenceRadiusForInFenceLocatingErrorJudgement() {
        return this.minFenceRadiusForInFenceLocatingErrorJudgement;
    }

    public int getMinTimeGapBetweenTriggerAndRegisterForHomeCompany() {
        return this.minTimeGapBetweenTriggerAndRegisterForHomeCompany;
    }

    /**
     * Default 5 minutes.
     */
    public int getMinTimeGapInMinuteBetweenFenceEventAndRegister() {
        return this.minTimeGapInMinuteBetweenFenceEventAndRegister;
    }

    public int getOnetrackMaxWifiCnt() {
        return this.onetrackMaxWifiCnt;
    }

    /**
     * Default 10 * 60 = 600 seconds, which is ten minutes.
     */
    public int getOnetrackWifiScanGapSec() {
        return this.onetrackWifiScanGapSec;
    }

    public int getScanMaxLocatingErrorInMeter() {
        return this.scanMaxLocatingErrorInMeter;
    }

    /**
     * Returns the stored list itself, not a copy, or null when none was supplied.
     */
    public List<String> getSignalCollectPoiIds() {
        return this.signalCollectPoiIds;
    }

    /**
     * Default 20 minutes.
     */
    public int getStepSamplingTimeInMinuteForAnnotationDataCollect() {
        return this.stepSamplingTimeInMinuteForAnnotationDataCollect;
    }

    /**
     * Off by default, while the metro and scan locating switches default to on.
     */
    public boolean isJudgeByLocating() {
        return this.judgeByLocating;
    }

    /**
     * On by default, like its metro counterpart.
     */
    public boolean isJudgeByRegisterTime() {
        return this.judgeByRegisterTime;
    }

    /**
     * Off by default, like its metro counterpart.
     */
    public boolean isJudgeByWifi() {
        return this.judgeByWifi;
    }

    public boolean isMetroJudgeByLocating() {
        return this.metroJudgeByLocating;
    }

    public boolean isMetroJudgeByRegisterTime() {
        return this.metroJudgeByRegisterTime;
    }

    /**
     * On by default; this time-interval switch exists only for metro.
     */
    public boolean isMetroJudgeByTime() {
        return this.metroJudgeByTime;
    }

    public boolean isMetroJudgeByWifi() {
        return this.metroJudgeByWifi;
    }

    public boolean isScanJudgeByLocating() {
        return this.scanJudgeByLocating;
    }

    public void setBaseStationTimeoutMs(int baseStationTimeoutMs) {
        this.baseStationTimeoutMs = baseStationTimeoutMs;
    }

    /**
     * Replaces the nested config wholesale; passing null makes getGeekConfigData return null.
     */
    public void setGeekConfigData(GeekConfigData geekConfigData) {
        this.geekConfigData = geekConfigData;
    }

    public void setGetLastLocatingTimeOutInSecond(int getLastLocatingTimeOutInSecond) {
        this.getLastLocatingTimeOutInSecond = getLastLocatingTimeOutInSecond;
    }

    public void setJudgeByLocating(boolean judgeByLocating) {
        this.judgeByLocating = judgeByLocating;
    }

    public void setJudgeByRegisterTime(boolean judgeByRegisterTime) {
        this.judgeByRegisterTime = judgeByRegisterTime;
    }

    public void setJudgeByWifi(boolean judgeByWifi) {
        this.judgeByWifi = judgeByWifi;
    }

    public void setLocatingTimeOutInSecondForAnnotationDataCollect(int locatingTimeOutInSecondForAnnotationDataCollect) {
        this.locatingTimeOutInSecondForAnnotationDataCollect = locatingTimeOutInSecondForAnnotationDataCollect;
    }

    public void setLocatingTimeOutInSecondForFenceDistanceDebug(int locatingTimeOutInSecondForFenceDistanceDebug) {
        this.locatingTimeOutInSecondForFenceDistanceDebug = locatingTimeOutInSecondForFenceDistanceDebug;
    }

    public void setLocatingTimeOutInSecondInFastLearn(int locatingTimeOutInSecondInFastLearn) {
        this.locatingTimeOutInSecondInFastLearn = locatingTimeOutInSecondInFastLearn;
    }

    public void setMaxEventNum(int maxEventNum) {
        this.maxEventNum = maxEventNum;
    }

    public void setMaxLastLocatingTimeGapInHour(int maxLastLocatingTimeGapInHour) {
        this.maxLastLocatingTimeGapInHour = maxLastLocatingTimeGapInHour;
    }

    public void setMaxLastLocatingTimeGapInHourInFastLearn(int maxLastLocatingTimeGapInHourInFastLearn) {
        this.maxLastLocatingTimeGapInHourInFastLearn = maxLastLocatingTimeGapInHourInFastLearn;
    }

    public void setMaxLocatingErrorInMeter(int maxLocatingErrorInMeter) {
        this.maxLocatingErrorInMeter = maxLocatingErrorInMeter;
    }

    public void setMaxTimeGapBetweenTriggerAndRegisterForHomeCompany(int maxTimeGapBetweenTriggerAndRegisterForHomeCompany) {
        this.maxTimeGapBetweenTriggerAndRegisterForHomeCompany = maxTimeGapBetweenTriggerAndRegisterForHomeCompany;
    }

    public void setMaxWifiCnt(int maxWifiCnt) {
        this.maxWifiCnt = maxWifiCnt;
    }

    public void setMetroJudgeByLocating(boolean metroJudgeByLocating) {
        this.metroJudgeByLocating = metroJudgeByLocating;
    }

    public void setMetroJudgeByRegisterTime(boolean metroJudgeByRegisterTime) {
        this.metroJudgeByRegisterTime = metroJudgeByRegisterTime;
    }

    public void setMetroJudgeByTime(boolean metroJudgeByTime) {
        this.metroJudgeByTime = metroJudgeByTime;
    }

    public void setMetroJudgeByWifi(boolean metroJudgeByWifi) {
        this.metroJudgeByWifi = metroJudgeByWifi;
    }

    public void setMetroMaxLocatingErrorInMeter(int metroMaxLocatingErrorInMeter) {
        this.metroMaxLocatingErrorInMeter = metroMaxLocatingErrorInMeter;
    }

    public void setMetroMorningForbidTime(String metroMorningForbidTime) {
        this.metroMorningForbidTime = metroMorningForbidTime;
    }

    public void setMetroNightForbidTime(String metroNightForbidTime) {
        this.metroNightForbidTime = metroNightForbidTime;
    }

    public void setMinFenceRadiusForInFenceLocatingErrorJudgement(int minFenceRadiusForInFenceLocatingErrorJudgement) {
        this.minFenceRadiusForInFenceLocatingErrorJudgement = minFenceRadiusForInFenceLocatingErrorJudgement;
    }

    public void setMinTimeGapBetweenTriggerAndRegisterForHomeCompany(int minTimeGapBetweenTriggerAndRegisterForHomeCompany) {
        this.minTimeGapBetweenTriggerAndRegisterForHomeCompany = minTimeGapBetweenTriggerAndRegisterForHomeCompany;
    }

    public void setMinTimeGapInMinuteBetweenFenceEventAndRegister(int minTimeGapInMinuteBetweenFenceEventAndRegister) {
        this.minTimeGapInMinuteBetweenFenceEventAndRegister = minTimeGapInMinuteBetweenFenceEventAndRegister;
    }

    public void setOnetrackMaxWifiCnt(int onetrackMaxWifiCnt) {
        this.onetrackMaxWifiCnt = onetrackMaxWifiCnt;
    }

    public void setOnetrackWifiScanGapSec(int onetrackWifiScanGapSec) {
        this.onetrackWifiScanGapSec = onetrackWifiScanGapSec;
    }

    public void setScanJudgeByLocating(boolean scanJudgeByLocating) {
        this.scanJudgeByLocating = scanJudgeByLocating;
    }

    public void setScanMaxLocatingErrorInMeter(int scanMaxLocatingErrorInMeter) {
        this.scanMaxLocatingErrorInMeter = scanMaxLocatingErrorInMeter;
    }

    /**
     * Stores the caller's list reference as given, so later edits to that list show through the
     * getter.
     */
    public void setSignalCollectPoiIds(List<String> signalCollectPoiIds) {
        this.signalCollectPoiIds = signalCollectPoiIds;
    }

    public void setStepSamplingTimeInMinuteForAnnotationDataCollect(int stepSamplingTimeInMinuteForAnnotationDataCollect) {
        this.stepSamplingTimeInMinuteForAnnotationDataCollect = stepSamplingTimeInMinuteForAnnotationDataCollect;
    }

    /**
     * Serializes every field with the same defaultGson that fromJson uses, so the logged text has
     * the shape fromJson reads back.
     */
    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
