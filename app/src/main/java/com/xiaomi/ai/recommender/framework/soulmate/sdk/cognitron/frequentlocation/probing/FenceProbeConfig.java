/*
 * Holds the thresholds, radii, caps and the file name used for home and company fence probing,
 * each with a default that stays until JSON or a setter replaces it. A config is normally built by
 * fromJson, where Gson fills fields by name. toString and toPrettyString write the same fields
 * back out as JSON. Every value is a public instance field, so callers can read or write it
 * directly or through the matching getter and setter, with the same effect. Only
 * getMaxProbeFenceNum derives a value, summing the four per-source candidate caps each time it is
 * called.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import app.json.GsonHolder;

/**
 * Tuning values for probing home and company fences. Fields are public and have defaults. Nothing
 * here checks ranges or whether related fields agree with one another.
 */
public class FenceProbeConfig {

    /**
     * Defaults to true, so a JSON without this key leaves probing switched on.
     */
    public boolean startProbeFenceFlag = true;

    /**
     * Home and company DBSCAN distances are separate fields, so either can be tuned alone. Both
     * default to 500.
     */
    public int dbscanMaxCompanyDistance = 500;
    public int dbscanMaxHomeDistance = 500;
    /**
     * A plain int defaulting to 5. Nothing here stops it from being set to 0 or a negative number,
     * so any lower bound must be enforced wherever the value is read.
     */
    public int dbscanMinPoints = 5;

    // 默认围栏半径
    public int probeFenceRadius = 350;
    /**
     * The online home and company radii default to the same 350 as probeFenceRadius but are set
     * independently. Changing one does not move the others.
     */
    public int onlineHomeFenceRadius = 350;
    public int onlineCompanyFenceRadius = 350;

    // 单位：分钟
    public int minSamplingTimeInMinute = 5;

    /**
     * Both distances are in metres: 200 for merging probe fences, and 500 as the minimum distance
     * for generating a home or company fence.
     */
    public int maxDistanceForMergingProbeFenceInMetre = 200;
    /**
     * Has the same default, 500, as the two DBSCAN distances, yet the three fields are
     * independent, so raising either DBSCAN distance leaves this one at 500.
     */
    public int minDistanceForGenerateHomeCompanyFenceInMetre = 500;
    /**
     * A long holding seconds; the default of 300 s is 5 minutes.
     */
    public long duplicateProbeFenceEventInSecond = 300;

    /**
     * Per-source candidate caps. getMaxProbeFenceNum sums all four, so raising one cap raises the
     * total.
     */
    public int maxCandidateProbeFenceOfDBScan = 3;
    public int maxCandidateProbeFenceOfServerBigData = 2;
    /**
     * With a default of 1, this is the smallest of the four caps. Setting any cap to 0 takes that
     * source's share out of the getMaxProbeFenceNum total without raising an error.
     */
    public int maxCandidateProbeFenceOfServerProfile = 1;
    public int maxCandidateProbeFenceOfOldOnlineGeoFence = 3;

    // 检测候选围栏的有效性
    public int probeFenceHomeLeastValidStatDayNum = 5;
    /**
     * The home and company day minimums share the default 5, half the home minimum test length of
     * 10 days, but no code here relates the two.
     */
    public int probeFenceCompanyLeastValidStatDayNum = 5;

    /**
     * Stay thresholds are in minutes: 7 * 60 = 420 for home and 6 * 60 = 360 for company.
     */
    public int probeFenceHomeStayInMinute = 7 * 60;
    /**
     * Stored as a plain minute count, so a JSON value must already be the worked-out number, such
     * as 360. The expression 6 * 60 exists only in the Java source.
     */
    public int probeFenceCompanyStayInMinute = 6 * 60;

    /**
     * These are also in minutes: 12 * 60 = 720 for leaving home and 13 * 60 = 780 for entering
     * company.
     */
    public int probeFenceLatestLeaveHomeTimeInMinute = 12 * 60;
    /**
     * By default the company deadline is 60 minutes later than the home one. The two are separate
     * ints, and a setter changes only one of them.
     */
    public int probeFenceLatestEnterCompanyTimeInMinute = 13 * 60;

    /**
     * 用户在某一天第一动作是从家里离开
     */
    public int probeFenceFirstActionIsLeaveHomeCount = 5;
    /**
     * 用户在某一天第一动作是进入公司
     */
    public int probeFenceFirstActionIsEnterCompanyCount = 7;

    /**
     * 用户在大多数的某天第一动作是	 从家里离开
     */
    public double probeFenceFirstActionIsLeaveHomeRate = 0.6;
    /**
     * 用户在大多数的某天第一动作是	进入公司
     */
    public double probeFenceFirstActionIsEnterCompanyRate = 0.6;

    /**
     * Test lengths are in days: at least 10 for home and 14 for company, with 4 and 5 as the
     * respective extra-day values.
     */
    public int probeFenceForHomeMinTestTimeInDay = 10;
    /**
     * Together with its extra-day value the home figures are 10 and 4. Nothing in this class adds
     * a minimum and its extra days, so each is read on its own through its getter.
     */
    public int probeFenceForCompanyMinTestTimeInDay = 14;
    public int probeFenceTestForHomeExtraDay = 4;
    public int probeFenceTestForCompanyExtraDay = 5;

    /**
     * In days, 30 by default.
     */
    public int retryTestTimeForLastTestFailedProbeFenceInDay = 30;

    /**
     * Centre-distance limits are doubles. The company limit is larger than the home one in both
     * the probe pair (80 vs 50) and the history pair (140 vs 60).
     */
    public double maxDistanceBetweenFenceCentersForHomeProbeFenceEvent = 50;
    public double maxDistanceBetweenFenceCentersForCompanyProbeFenceEvent = 80;

    /**
     * For the same kind of fence, the history limit is looser than the probe limit: 60 against 50
     * for home and 140 against 80 for company.
     */
    public double maxDistanceBetweenFenceCentersForHomeHistoryFenceEvent = 60;
    public double maxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent = 140;
    /**
     * A fraction, so 0.8 means 80 percent of days.
     */
    public double minValidEventDayRateForHistoryFenceEvent = 0.8;
    /**
     * A bare file name with no directory part.
     */
    public String historyProbeFenceFile = "frequent_location_history_probe_fence_list4.txt";


    /**
     * Gson builds the object through the implicit no-argument constructor, so keys missing from
     * the JSON keep the defaults above. Unknown keys are ignored. A null or empty string returns
     * null instead of a config.
     */
    public static FenceProbeConfig fromJson(String json) {
        // Gson matches JSON keys to field names, not to getter or setter names, so a key must
        // spell the field exactly. For example, {"probeFenceRadius": 400} sets the radius to 400
        // and leaves onlineHomeFenceRadius at 350. A value that cannot be parsed into the field's
        // type makes Gson throw instead of returning a partial config.
        return GsonHolder.defaultGson.fromJson(json, FenceProbeConfig.class);
    }

    public int getDbscanMaxCompanyDistance() {
        return dbscanMaxCompanyDistance;
    }

    public int getDbscanMaxHomeDistance() {
        return dbscanMaxHomeDistance;
    }

    public int getDbscanMinPoints() {
        return dbscanMinPoints;
    }

    /**
     * The only getter that returns a long. The setter matching it also takes a long, so the value
     * is never narrowed to int inside this class.
     */
    public long getDuplicateProbeFenceEventInSecond() {
        return duplicateProbeFenceEventInSecond;
    }

    /**
     * Returns whatever was last stored. That can be null, after JSON with "historyProbeFenceFile":
     * null or a call to setHistoryProbeFenceFile(null), because Gson assigns an explicit null to a
     * non-primitive field.
     */
    public String getHistoryProbeFenceFile() {
        return historyProbeFenceFile;
    }

    public int getMaxCandidateProbeFenceOfDBScan() {
        return maxCandidateProbeFenceOfDBScan;
    }

    public int getMaxCandidateProbeFenceOfOldOnlineGeoFence() {
        return maxCandidateProbeFenceOfOldOnlineGeoFence;
    }

    public int getMaxCandidateProbeFenceOfServerBigData() {
        return maxCandidateProbeFenceOfServerBigData;
    }

    public int getMaxCandidateProbeFenceOfServerProfile() {
        return maxCandidateProbeFenceOfServerProfile;
    }

    public double getMaxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent() {
        return maxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent;
    }

    public double getMaxDistanceBetweenFenceCentersForCompanyProbeFenceEvent() {
        return maxDistanceBetweenFenceCentersForCompanyProbeFenceEvent;
    }

    public double getMaxDistanceBetweenFenceCentersForHomeHistoryFenceEvent() {
        return maxDistanceBetweenFenceCentersForHomeHistoryFenceEvent;
    }

    public double getMaxDistanceBetweenFenceCentersForHomeProbeFenceEvent() {
        return maxDistanceBetweenFenceCentersForHomeProbeFenceEvent;
    }

    public int getMaxDistanceForMergingProbeFenceInMetre() {
        return maxDistanceForMergingProbeFenceInMetre;
    }

    // 目前是4个来源的
    public int getMaxProbeFenceNum() {
        // Computed afresh on each call, not cached, so a setter call or a direct field write shows
        // up at once. With the defaults, 3 + 3 + 2 + 1 = 9. The sum is unchecked int arithmetic,
        // so a negative cap lowers the total, and caps near Integer.MAX_VALUE would wrap to a
        // negative result.
        return maxCandidateProbeFenceOfOldOnlineGeoFence + maxCandidateProbeFenceOfDBScan +
                maxCandidateProbeFenceOfServerBigData + maxCandidateProbeFenceOfServerProfile;
    }

    public int getMinDistanceForGenerateHomeCompanyFenceInMetre() {
        return minDistanceForGenerateHomeCompanyFenceInMetre;
    }

    public int getMinSamplingTimeInMinute() {
        return minSamplingTimeInMinute;
    }

    public double getMinValidEventDayRateForHistoryFenceEvent() {
        return minValidEventDayRateForHistoryFenceEvent;
    }

    public int getOnlineCompanyFenceRadius() {
        return onlineCompanyFenceRadius;
    }

    public int getOnlineHomeFenceRadius() {
        return onlineHomeFenceRadius;
    }

    public int getProbeFenceCompanyLeastValidStatDayNum() {
        return probeFenceCompanyLeastValidStatDayNum;
    }

    public int getProbeFenceCompanyStayInMinute() {
        return probeFenceCompanyStayInMinute;
    }

    public int getProbeFenceFirstActionIsEnterCompanyCount() {
        return probeFenceFirstActionIsEnterCompanyCount;
    }

    /**
     * A fraction, where 0.6 means 60 percent. Nothing here keeps it between 0 and 1, so a JSON
     * value of 60 would be stored as 60.0.
     */
    public double getProbeFenceFirstActionIsEnterCompanyRate() {
        return probeFenceFirstActionIsEnterCompanyRate;
    }

    public int getProbeFenceFirstActionIsLeaveHomeCount() {
        return probeFenceFirstActionIsLeaveHomeCount;
    }

    public double getProbeFenceFirstActionIsLeaveHomeRate() {
        // Shares the 0.6 default with the company rate, but the count fields beside them differ: 5
        // for leaving home against 7 for entering company.
        return probeFenceFirstActionIsLeaveHomeRate;
    }

    public int getProbeFenceForCompanyMinTestTimeInDay() {
        return probeFenceForCompanyMinTestTimeInDay;
    }

    public int getProbeFenceForHomeMinTestTimeInDay() {
        return probeFenceForHomeMinTestTimeInDay;
    }

    public int getProbeFenceHomeLeastValidStatDayNum() {
        return probeFenceHomeLeastValidStatDayNum;
    }

    public int getProbeFenceHomeStayInMinute() {
        return probeFenceHomeStayInMinute;
    }

    public int getProbeFenceLatestEnterCompanyTimeInMinute() {
        return probeFenceLatestEnterCompanyTimeInMinute;
    }

    public int getProbeFenceLatestLeaveHomeTimeInMinute() {
        return probeFenceLatestLeaveHomeTimeInMinute;
    }

    public int getProbeFenceRadius() {
        return probeFenceRadius;
    }

    public int getProbeFenceTestForCompanyExtraDay() {
        return probeFenceTestForCompanyExtraDay;
    }

    public int getProbeFenceTestForHomeExtraDay() {
        return probeFenceTestForHomeExtraDay;
    }

    public int getRetryTestTimeForLastTestFailedProbeFenceInDay() {
        return retryTestTimeForLastTestFailedProbeFenceInDay;
    }

    /**
     * Follows the is prefix used for boolean accessors, but Gson reads and writes the field
     * itself, so the JSON key stays "startProbeFenceFlag".
     */
    public boolean isStartProbeFenceFlag() {
        return startProbeFenceFlag;
    }

    /**
     * Like each setter in this class, this stores the argument exactly as given. It does no range
     * check and does not recompute or notify anything.
     */
    public void setDbscanMaxCompanyDistance(int dbscanMaxCompanyDistance) {
        this.dbscanMaxCompanyDistance = dbscanMaxCompanyDistance;
    }

    public void setDbscanMaxHomeDistance(int dbscanMaxHomeDistance) {
        this.dbscanMaxHomeDistance = dbscanMaxHomeDistance;
    }

    public void setDbscanMinPoints(int dbscanMinPoints) {
        this.dbscanMinPoints = dbscanMinPoints;
    }

    /**
     * Takes a long, so a seconds value beyond the int range, whether from JSON or from code, is
     * kept without loss.
     */
    public void setDuplicateProbeFenceEventInSecond(long duplicateProbeFenceEventInSecond) {
        this.duplicateProbeFenceEventInSecond = duplicateProbeFenceEventInSecond;
    }

    public void setHistoryProbeFenceFile(String historyProbeFenceFile) {
        this.historyProbeFenceFile = historyProbeFenceFile;
    }

    /**
     * Changes the getMaxProbeFenceNum result at once. For example, 5 here with the other caps at
     * their defaults gives 5 + 3 + 2 + 1 = 11.
     */
    public void setMaxCandidateProbeFenceOfDBScan(int maxCandidateProbeFenceOfDBScan) {
        this.maxCandidateProbeFenceOfDBScan = maxCandidateProbeFenceOfDBScan;
    }

    public void setMaxCandidateProbeFenceOfOldOnlineGeoFence(
            int maxCandidateProbeFenceOfOldOnlineGeoFence) {
        this.maxCandidateProbeFenceOfOldOnlineGeoFence = maxCandidateProbeFenceOfOldOnlineGeoFence;
    }

    public void setMaxCandidateProbeFenceOfServerBigData(int maxCandidateProbeFenceOfServerBigData) {
        this.maxCandidateProbeFenceOfServerBigData = maxCandidateProbeFenceOfServerBigData;
    }

    public void setMaxCandidateProbeFenceOfServerProfile(int maxCandidateProbeFenceOfServerProfile) {
        this.maxCandidateProbeFenceOfServerProfile = maxCandidateProbeFenceOfServerProfile;
    }

    public void setMaxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent(
            double maxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent) {
        this.maxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent = maxDistanceBetweenFenceCentersForCompanyHistoryFenceEvent;
    }

    public void setMaxDistanceBetweenFenceCentersForCompanyProbeFenceEvent(
            double maxDistanceBetweenFenceCentersForCompanyProbeFenceEvent) {
        this.maxDistanceBetweenFenceCentersForCompanyProbeFenceEvent = maxDistanceBetweenFenceCentersForCompanyProbeFenceEvent;
    }

    public void setMaxDistanceBetweenFenceCentersForHomeHistoryFenceEvent(
            double maxDistanceBetweenFenceCentersForHomeHistoryFenceEvent) {
        this.maxDistanceBetweenFenceCentersForHomeHistoryFenceEvent = maxDistanceBetweenFenceCentersForHomeHistoryFenceEvent;
    }

    public void setMaxDistanceBetweenFenceCentersForHomeProbeFenceEvent(
            double maxDistanceBetweenFenceCentersForHomeProbeFenceEvent) {
        this.maxDistanceBetweenFenceCentersForHomeProbeFenceEvent = maxDistanceBetweenFenceCentersForHomeProbeFenceEvent;
    }

    /**
     * Metres, like the generation minimum. With defaults of 200 for merging and 500 for
     * generation, the merge distance is the smaller, but a setter may invert that without
     * complaint.
     */
    public void setMaxDistanceForMergingProbeFenceInMetre(int maxDistanceForMergingProbeFenceInMetre) {
        this.maxDistanceForMergingProbeFenceInMetre = maxDistanceForMergingProbeFenceInMetre;
    }

    public void setMinDistanceForGenerateHomeCompanyFenceInMetre(
            int minDistanceForGenerateHomeCompanyFenceInMetre) {
        this.minDistanceForGenerateHomeCompanyFenceInMetre = minDistanceForGenerateHomeCompanyFenceInMetre;
    }

    public void setMinSamplingTimeInMinute(int minSamplingTimeInMinute) {
        this.minSamplingTimeInMinute = minSamplingTimeInMinute;
    }

    public void setMinValidEventDayRateForHistoryFenceEvent(
            double minValidEventDayRateForHistoryFenceEvent) {
        this.minValidEventDayRateForHistoryFenceEvent = minValidEventDayRateForHistoryFenceEvent;
    }

    public void setOnlineCompanyFenceRadius(int onlineCompanyFenceRadius) {
        this.onlineCompanyFenceRadius = onlineCompanyFenceRadius;
    }

    public void setOnlineHomeFenceRadius(int onlineHomeFenceRadius) {
        this.onlineHomeFenceRadius = onlineHomeFenceRadius;
    }

    public void setProbeFenceCompanyLeastValidStatDayNum(int probeFenceCompanyLeastValidStatDayNum) {
        this.probeFenceCompanyLeastValidStatDayNum = probeFenceCompanyLeastValidStatDayNum;
    }

    public void setProbeFenceCompanyStayInMinute(int probeFenceCompanyStayInMinute) {
        this.probeFenceCompanyStayInMinute = probeFenceCompanyStayInMinute;
    }

    public void setProbeFenceFirstActionIsEnterCompanyCount(
            int probeFenceFirstActionIsEnterCompanyCount) {
        this.probeFenceFirstActionIsEnterCompanyCount = probeFenceFirstActionIsEnterCompanyCount;
    }

    public void setProbeFenceFirstActionIsEnterCompanyRate(
            double probeFenceFirstActionIsEnterCompanyRate) {
        this.probeFenceFirstActionIsEnterCompanyRate = probeFenceFirstActionIsEnterCompanyRate;
    }

    public void setProbeFenceFirstActionIsLeaveHomeCount(int probeFenceFirstActionIsLeaveHomeCount) {
        this.probeFenceFirstActionIsLeaveHomeCount = probeFenceFirstActionIsLeaveHomeCount;
    }

    /**
     * Accepts any double, including NaN or a value above 1. The getter hands back exactly what was
     * stored.
     */
    public void setProbeFenceFirstActionIsLeaveHomeRate(double probeFenceFirstActionIsLeaveHomeRate) {
        this.probeFenceFirstActionIsLeaveHomeRate = probeFenceFirstActionIsLeaveHomeRate;
    }

    /**
     * Changing the company minimum test length from 14 leaves probeFenceTestForCompanyExtraDay at
     * 5. The two are tuned separately.
     */
    public void setProbeFenceForCompanyMinTestTimeInDay(int probeFenceForCompanyMinTestTimeInDay) {
        this.probeFenceForCompanyMinTestTimeInDay = probeFenceForCompanyMinTestTimeInDay;
    }

    public void setProbeFenceForHomeMinTestTimeInDay(int probeFenceForHomeMinTestTimeInDay) {
        this.probeFenceForHomeMinTestTimeInDay = probeFenceForHomeMinTestTimeInDay;
    }

    public void setProbeFenceHomeLeastValidStatDayNum(int probeFenceHomeLeastValidStatDayNum) {
        this.probeFenceHomeLeastValidStatDayNum = probeFenceHomeLeastValidStatDayNum;
    }

    public void setProbeFenceHomeStayInMinute(int probeFenceHomeStayInMinute) {
        this.probeFenceHomeStayInMinute = probeFenceHomeStayInMinute;
    }

    public void setProbeFenceLatestEnterCompanyTimeInMinute(
            int probeFenceLatestEnterCompanyTimeInMinute) {
        this.probeFenceLatestEnterCompanyTimeInMinute = probeFenceLatestEnterCompanyTimeInMinute;
    }

    public void setProbeFenceLatestLeaveHomeTimeInMinute(int probeFenceLatestLeaveHomeTimeInMinute) {
        this.probeFenceLatestLeaveHomeTimeInMinute = probeFenceLatestLeaveHomeTimeInMinute;
    }

    public void setProbeFenceRadius(int probeFenceRadius) {
        this.probeFenceRadius = probeFenceRadius;
    }

    public void setProbeFenceTestForCompanyExtraDay(int probeFenceTestForCompanyExtraDay) {
        this.probeFenceTestForCompanyExtraDay = probeFenceTestForCompanyExtraDay;
    }

    public void setProbeFenceTestForHomeExtraDay(int probeFenceTestForHomeExtraDay) {
        this.probeFenceTestForHomeExtraDay = probeFenceTestForHomeExtraDay;
    }

    /**
     * Stored in days, 30 by default. A value of 0 or less is accepted as is.
     */
    public void setRetryTestTimeForLastTestFailedProbeFenceInDay(
            int retryTestTimeForLastTestFailedProbeFenceInDay) {
        this.retryTestTimeForLastTestFailedProbeFenceInDay = retryTestTimeForLastTestFailedProbeFenceInDay;
    }

    /**
     * Writes the same field that a JSON "startProbeFenceFlag": false would. The default of true
     * applies only while neither has happened.
     */
    public void setStartProbeFenceFlag(boolean startProbeFenceFlag) {
        this.startProbeFenceFlag = startProbeFenceFlag;
    }


    /**
     * Uses the GsonUtil from the utils package, not the imported one that fromJson and toString
     * use.
     */
    public String toPrettyString() {
        // Serializes the same object as toString. The only difference is which GsonHolder instance
        // writes it: prettyGson here and defaultGson in toString.
        return app.json.GsonHolder.prettyGson.toJson(this);
    }

    @Override
    public String toString() {
        // Uses the same defaultGson instance as fromJson, so the keys written here are the field
        // names fromJson reads. Passing this output back through fromJson yields a config with the
        // same field values.
        return GsonHolder.defaultGson.toJson(this);
    }
}
