/*
 * Maps a row tying a device id to a label id and value into an object. Its status is derived from
 * the row's start and end times at conversion rather than read from a column. getLabelNameById
 * looks up the label's name_cn through LabelInfoDao. The prototype is the converter handed to
 * queries; convert returns new objects and leaves it untouched.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import dao.DaoFactory;

import dbproxy.RowConverter;

import dao2.LabelInfoDao;

import app.zalneza.util.ListUtils;

public class LabelMockInfo implements RowConverter<LabelMockInfo> {
    private static final int INVALID = 0; // 非生效
    private static final int IN_EFFECT = 1; // 生效中
    private static final int TO_BE_IN_EFFECT = 2; // 待生效
    private static final Logger LOGGER = LoggerFactory.getLogger(LabelMockInfo.class);

    public static final LabelMockInfo prototype = new LabelMockInfo();
    public long id = 0;
    public String deviceId = "";
    public long label = 0;
    public String labelName = "";
    public String value = "";
    public String env = "";
    public String source = "";
    public long startTime = 0;
    public long endTime = 0;
    public int status = 0;

    /**
     * Queries with a one-element id list and returns the first match's nameCn. A DAO exception is
     * logged and, like an empty result, yields an empty string.
     */
    public String getLabelNameById(long id) {
        List<LabelInfo> labels = null;
        try {
            List<Long> IDs = new ArrayList<>();
            IDs.add(id);
            LabelInfoDao labelInfoDao = DaoFactory.getDao(LabelInfoDao.class);
            labels = labelInfoDao.queryLabelInfosByIds(IDs, LabelInfo.prototype);
        } catch (Exception e) {
            LOGGER.error("getEarmarkedInfoById exception", e);
        }
        if (ListUtils.isNotEmpty(labels)) {
            return labels.get(0).nameCn;
        } else {
            return "";
        }
    }
    public int getStatus() { return status; }

    @Override
    public LabelMockInfo convert(Class<LabelMockInfo> labelMockInfoClass, ResultSet rs) throws SQLException {
        LabelMockInfo info = new LabelMockInfo();
        info.id = rs.getLong("id");
        info.deviceId = rs.getString("device_id");
        info.label = rs.getLong("label");
        info.labelName = rs.getString("label_name");
        info.source = rs.getString("source");
        info.value = rs.getString("value");
        info.env = rs.getString("env");
        long startTime = rs.getLong("start_time");
        long endTime = rs.getLong("end_time");
        info.startTime = startTime;
        info.endTime = endTime;
        // Status is a snapshot of the clock at conversion, so a kept object does not change status
        // when its window later opens or closes.
        info.status = getStatus(startTime, endTime);
        return info;
    }

    /**
     * Zero start and zero end mean no limit. Otherwise, with start 1000 and end 2000: now 500
     * gives TO_BE_IN_EFFECT, 1500 or exactly 2000 gives IN_EFFECT, and 2500 gives INVALID. An end
     * of 0 with a nonzero start counts as ended once start has passed. Null arguments throw
     * NullPointerException on unboxing.
     */
    public int getStatus(Long startTime, Long endTime) {
        long curTime = System.currentTimeMillis();
        LOGGER.info("startTime:{}, endTime:{}, currentTime:{}", startTime, endTime, curTime);
        // both times zero means no time limit
        if(startTime == 0 && endTime == 0) {
            return IN_EFFECT;
        }
        if (curTime < startTime) {
            return TO_BE_IN_EFFECT;
        }
        if (curTime <= endTime) {
            return IN_EFFECT;
        }
        return INVALID;
    }

    /**
     * The no-argument form builds the prototype and each converted row.
     */
    public LabelMockInfo() { }

    /**
     * Leaves source at its empty default; status is taken as given, not derived from the times.
     */
    public LabelMockInfo(long id, String did, long label, String labelName, String value, String env, long startTime, long endTime, int status) {
        this.id = id;
        this.deviceId = did;
        this.label = label;
        this.labelName = labelName;
        this.value = value;
        this.env = env;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
    }
    public String getDeviceId() { return this.deviceId; }
    public long getEndTime() { return this.endTime; }
    public String getEnv() { return this.env; }
    public long getId() { return this.id; }
    public long getLabel() { return this.label; }
    public String getLabelName() { return this.labelName; }
    public String getSource() { return this.source; }
    public long getStartTime() { return this.startTime; }
    public String getValue() { return this.value; }
}
