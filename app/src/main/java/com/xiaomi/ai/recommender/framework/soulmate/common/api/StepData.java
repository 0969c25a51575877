/*
 * A list of step records that is read from JSON by fromJson and written back by toString, both
 * through the shared GsonHolder instance, so the field names here act as the JSON keys. Each Step
 * covers the span from beginTime to endTime and records a StepMode and a step count.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import java.util.List;

public class StepData {

    /**
     * Stays null when the parsed JSON has no steps key.
     */
    private List<Step> steps;

    public static StepData fromJson(String jsonStr) {
        return GsonHolder.defaultGson.fromJson(jsonStr, StepData.class);
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }

    public enum StepMode {
        NOT_SUPPORT,
        REST,
        WALKING,
        RUNNING
    }

    /**
     * The no-argument constructor lets instances be made empty and filled through the setters; the
     * unit of the long times is not fixed here.
     */
    public static class Step {
        private long beginTime;
        private long endTime;
        private StepMode stepMode;
        private int stepNum;

        public Step() {
        }

        public Step(long beginTime, long endTime, StepMode stepMode, int stepNum) {
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.stepMode = stepMode;
            this.stepNum = stepNum;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public StepMode getStepMode() {
            return stepMode;
        }

        public int getStepNum() {
            return stepNum;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStepMode(StepMode stepMode) {
            this.stepMode = stepMode;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }
    }
}
