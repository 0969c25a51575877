/*
 * Holds a label of four commute moments: leaving home, reaching the company, leaving the company
 * and reaching home. Each moment is stored as an hour and a minute, both starting at -1, which
 * marks the moment as unset until its setter runs. fromJson rebuilds a label with the shared Gson
 * instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import app.json.GsonHolder;

public class CommutingTimeLabel extends LocalLabel {

    /**
     * -1 lies outside the 0-23 hour and 0-59 minute ranges, so an unset moment cannot be mistaken
     * for midnight.
     */
    private int leaveHomeHour = -1;
    private int leaveHomeMinute = -1;
    private int enterHomeHour = -1;
    private int enterHomeMinute = -1;
    private int leaveCompanyHour = -1;
    private int leaveCompanyMinute = -1;
    private int enterCompanyHour = -1;
    private int enterCompanyMinute = -1;

    /**
     * The shared Gson instance fills these fields by name from the JSON text.
     */
    public static CommutingTimeLabel fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, CommutingTimeLabel.class);
    }

    public int getEnterCompanyHour() {
        return enterCompanyHour;
    }

    public int getEnterCompanyMinute() {
        return enterCompanyMinute;
    }

    public int getEnterHomeHour() {
        return enterHomeHour;
    }

    public int getEnterHomeMinute() {
        return enterHomeMinute;
    }

    public int getLeaveCompanyHour() {
        return leaveCompanyHour;
    }

    public int getLeaveCompanyMinute() {
        return leaveCompanyMinute;
    }

    public int getLeaveHomeHour() {
        return leaveHomeHour;
    }

    public int getLeaveHomeMinute() {
        return leaveHomeMinute;
    }

    public void setEnterCompanyHour(int enterCompanyHour) {
        this.enterCompanyHour = enterCompanyHour;
    }

    public void setEnterCompanyMinute(int enterCompanyMinute) {
        this.enterCompanyMinute = enterCompanyMinute;
    }

    public void setEnterHomeHour(int enterHomeHour) {
        this.enterHomeHour = enterHomeHour;
    }

    public void setEnterHomeMinute(int enterHomeMinute) {
        this.enterHomeMinute = enterHomeMinute;
    }

    public void setLeaveCompanyHour(int leaveCompanyHour) {
        this.leaveCompanyHour = leaveCompanyHour;
    }

    public void setLeaveCompanyMinute(int leaveCompanyMinute) {
        this.leaveCompanyMinute = leaveCompanyMinute;
    }

    public void setLeaveHomeHour(int leaveHomeHour) {
        this.leaveHomeHour = leaveHomeHour;
    }

    public void setLeaveHomeMinute(int leaveHomeMinute) {
        this.leaveHomeMinute = leaveHomeMinute;
    }
}
