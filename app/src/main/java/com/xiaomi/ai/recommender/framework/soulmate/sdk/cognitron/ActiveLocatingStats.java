/*
 * Keeps a bounded, in-memory history of active location requests and summarizes it over time
 * windows. add sorts each record into one of three lists by its locatingResult, and a full list
 * drops its oldest entry. getActiveLocatingRecords merges the lists into one time-ordered slice.
 * getStatsInfo turns the same slices into counts, per-reason and per-purpose counters and average
 * success costs, packed into an ActiveLocatingMeasure. Both queries filter through sliceRecords
 * with inclusive bounds, and the whole object, limits included, round-trips as JSON through Gson.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

// 主动定位信息统计
public class ActiveLocatingStats {

    // 可统计的主动定位数据上限
    private int maxSuccessRecordNum = 400;
    private int maxFailRecordNum = 20;
    private int maxExceptionRecordNum = 20;

    // 定位结果成功
    List<ActiveLocatingStatsRecord> successRecords = new Vector<>();
    // 定位结果失败
    List<ActiveLocatingStatsRecord> failRecords = new Vector<>();
    // 定位过程异常
    List<ActiveLocatingStatsRecord> exceptionRecords = new Vector<>();


    /**
     * Snapshot of the statistics for one time window, built by getStatsInfo and serialized as
     * JSON.
     */
    public static class ActiveLocatingMeasure {
        int totalSuccess;
        int totalFail;
        int totalException;
        double avgNetworkLocatingCost;
        double avgGpsLocatingCost;
        int totalLocating;
        double successRatio;

        Map<String, Integer> locatingPurposeCounter;
        Map<String, Integer> exceptionReasonCounter;
        Map<String, Integer> failReasonCounter;


        public ActiveLocatingMeasure(int totalSuccess, int totalFail, int totalException, double avgNetworkLocatingCost, double avgGpsLocatingCost, Map<String, Integer> locatingPurposeCounter, Map<String, Integer> exceptionReasonCounter, Map<String, Integer> failReasonCounter) {
            this.totalSuccess = totalSuccess;
            this.totalFail = totalFail;
            this.totalException = totalException;
            this.avgNetworkLocatingCost = avgNetworkLocatingCost;
            this.avgGpsLocatingCost = avgGpsLocatingCost;

            // totalLocating and successRatio are derived here: 3 successes, 1 failure and 0
            // exceptions give 4 and 0.75. An empty window gives a ratio of 0 rather than dividing
            // by zero.
            this.totalLocating = totalFail + totalSuccess + totalException;
            this.successRatio = totalLocating > 0 ? 1.0 * totalSuccess / totalLocating : 0;
            this.locatingPurposeCounter = locatingPurposeCounter;
            this.exceptionReasonCounter = exceptionReasonCounter;
            this.failReasonCounter = failReasonCounter;
        }

        /**
         * Gson fills the fields straight from the JSON without running the constructor, so
         * totalLocating and successRatio are read as stored rather than recomputed.
         */
        public static ActiveLocatingMeasure fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, ActiveLocatingMeasure.class);
        }

        @Override
        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }

    }

    /**
     * One active location attempt. locatingResult must be success, fail or exception for add to
     * keep it, and timestamp drives both window filtering and ordering.
     */
    public static class ActiveLocatingStatsRecord {

        String requestId;
        String locatingPurpose;
        long timestamp;
        int timeOutSeconds;
        int locatingCostMs;
        String locatingResult;
        String error;
        String locatingType;
        double accuracy;
        String timeStr;

        public ActiveLocatingStatsRecord(String requestId, String locatingPurpose, long timestamp, int timeOutSeconds, int locatingCostMs, String locatingResult, String error, String locatingType, double accuracy) {
            this.requestId = requestId;
            this.locatingPurpose = locatingPurpose;
            this.timestamp = timestamp;
            this.timeOutSeconds = timeOutSeconds;
            this.locatingCostMs = locatingCostMs;
            this.locatingResult = locatingResult;
            this.error = error;
            this.locatingType = locatingType;
            this.accuracy = accuracy;
            // timeStr is a readable copy of timestamp fixed at construction; records read through
            // fromJson keep whatever timeStr the JSON carries.
            this.timeStr = DateUtils.toTimestampStr(timestamp);
        }

        public static ActiveLocatingStatsRecord fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, ActiveLocatingStatsRecord.class);
        }

        public double getAccuracy() {
            return accuracy;
        }

        public String getError() {
            return error;
        }

        public int getLocatingCostMs() {
            return locatingCostMs;
        }

        public String getLocatingPurpose() {
            return locatingPurpose;
        }

        public String getLocatingResult() {
            return locatingResult;
        }

        public String getLocatingType() {
            return locatingType;
        }

        public String getRequestId() {
            return requestId;
        }

        public int getTimeOutSeconds() {
            return timeOutSeconds;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }
    }


    /**
     * Null records are ignored and unknown results are only logged, so neither reaches any list
     * through this method.
     */
    public void add(ActiveLocatingStatsRecord record) {
        if (record == null) {
            return;
        }
        if (StringUtils.equals(record.locatingResult, "success")) {
            // When a list is full, a new Vector holding everything but its first, oldest entry,
            // plus the new record, replaces the field. With the cap of 400, the success list stays
            // at 400 and drops index 0 on each add. Code holding the old list keeps seeing the old
            // contents.
            if (successRecords.size() >= maxSuccessRecordNum) {
                List<ActiveLocatingStatsRecord> vector = new Vector<>(successRecords.subList(1, successRecords.size()));
                vector.add(record);
                this.successRecords = vector;
            } else {
                successRecords.add(record);
            }
        } else if (StringUtils.equals(record.locatingResult, "fail")) {
            if (failRecords.size() >= maxFailRecordNum) {
                List<ActiveLocatingStatsRecord> vector = new Vector<>(failRecords.subList(1, failRecords.size()));
                vector.add(record);
                this.failRecords = vector;
            } else {
                failRecords.add(record);
            }
        } else if (StringUtils.equals(record.locatingResult, "exception")) {
            if (exceptionRecords.size() >= maxExceptionRecordNum) {
                List<ActiveLocatingStatsRecord> vector = new Vector<>(exceptionRecords.subList(1, exceptionRecords.size()));
                vector.add(record);
                this.exceptionRecords = vector;
            } else {
                exceptionRecords.add(record);
            }
        } else {
            LogUtil.errorEncryptStr(new int[]{0}, "unknown ActiveLocatingStatsRecord locatingResult: {}", record.locatingResult);
        }
    }

    // 获取主动定位信息的记录array
    public List<ActiveLocatingStatsRecord> getActiveLocatingRecords(long startTimestamp, long endTimestamp) {

        // All three lists are copied into a new one before filtering, so the returned list is
        // independent of the stored ones and can be sorted freely.
        List<ActiveLocatingStatsRecord> sliceRecords = new ArrayList<>();
        sliceRecords.addAll(successRecords);
        sliceRecords.addAll(failRecords);
        sliceRecords.addAll(exceptionRecords);
        List<ActiveLocatingStatsRecord> records = sliceRecords(sliceRecords, startTimestamp, endTimestamp);
        // List.sort is stable, so records with equal timestamps stay in success, fail, exception
        // order.
        records.sort(Comparator.comparing(ActiveLocatingStatsRecord::getTimestamp));
        return records;
    }

    // 获取主动定位信息的统计值
    public ActiveLocatingMeasure getStatsInfo(long startTimestamp, long endTimestamp) {
        // These locals shadow the fields, so every figure below uses only records whose timestamp
        // falls inside the inclusive window.
        List<ActiveLocatingStatsRecord> successRecords = sliceRecords(this.successRecords, startTimestamp, endTimestamp);
        List<ActiveLocatingStatsRecord> failRecords = sliceRecords(this.failRecords, startTimestamp, endTimestamp);
        List<ActiveLocatingStatsRecord> exceptionRecords = sliceRecords(this.exceptionRecords, startTimestamp, endTimestamp);
        int totalSuccess = successRecords.size();
        int totalFail = failRecords.size();
        int totalException = exceptionRecords.size();


        // Counters are keyed by the raw error string. HashMap accepts null, so records without an
        // error are counted under a null key.
        Map<String, Integer> exceptionCounter = new HashMap<>();
        exceptionRecords.forEach(x -> {
            String error = x.error;
            exceptionCounter.put(error, exceptionCounter.getOrDefault(error, 0) + 1);
        });

        Map<String, Integer> failCounter = new HashMap<>();
        failRecords.forEach(x -> {
            String error = x.error;
            failCounter.put(error, failCounter.getOrDefault(error, 0) + 1);
        });

        // 平均定位耗时只统计定位成功的记录
        double avgNetworkCoefficient = 0;
        double avgGpsCoefficient = 0;
        int networkCount = 0;
        int gpsCount = 0;


        // Averages cover successes only, and only the network and gps types. For example, network
        // costs of 100 and 300 ms give 200.0, and a type with no records reports 0 instead of NaN.
        for (ActiveLocatingStatsRecord record : successRecords) {
            if (StringUtils.equals(record.locatingType, "network")) {
                networkCount++;
                avgNetworkCoefficient += record.locatingCostMs;
            } else if (StringUtils.equals(record.locatingType, "gps")) {
                gpsCount++;
                avgGpsCoefficient += record.locatingCostMs;
            }
        }
        avgNetworkCoefficient = networkCount == 0 ? 0 : avgNetworkCoefficient / networkCount;
        avgGpsCoefficient = gpsCount == 0 ? 0 : avgGpsCoefficient / gpsCount;

        // 主动定位目的的历史记录
        List<ActiveLocatingStatsRecord> allRecords = new ArrayList<>();
        allRecords.addAll(successRecords);
        allRecords.addAll(failRecords);
        allRecords.addAll(exceptionRecords);

        // Purpose counts span successes, failures and exceptions alike within the window.
        Map<String, Integer> locatingPurposeRecords = new HashMap<>();
        allRecords.forEach(x -> {
            String locatingPurpose = x.locatingPurpose;
            locatingPurposeRecords.put(locatingPurpose, locatingPurposeRecords.getOrDefault(locatingPurpose, 0) + 1);
        });

        return new ActiveLocatingMeasure(totalSuccess, totalFail, totalException, avgNetworkCoefficient, avgGpsCoefficient, locatingPurposeRecords, exceptionCounter, failCounter);
    }

    /**
     * Gson runs the implicit no-arg constructor first, so fields absent from the JSON, such as a
     * missing limit, keep their initial values.
     */
    public static ActiveLocatingStats fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, ActiveLocatingStats.class);
    }

    // slice records by timestamp
    private List<ActiveLocatingStatsRecord> sliceRecords(List<ActiveLocatingStatsRecord> originalList, long startTimestamp, long endTimestamp) {
        // Null entries, which JSON input can contain, are skipped. Both bounds are inclusive, so a
        // record stamped exactly at startTimestamp or endTimestamp is kept.
        return originalList.stream().filter(Objects::nonNull).filter(x -> x.getTimestamp() >= startTimestamp && x.getTimestamp() <= endTimestamp).collect(Collectors.toList());
    }

    @Override
    public String toString() {
        // Serializes the limits along with the three lists, which is the form fromJson reads back.
        return GsonHolder.defaultGson.toJson(this);
    }
}
