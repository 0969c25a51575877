package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label;

/**
 * One label pulled from the server, as LabelInfoStore keeps it: name, value and the server's
 * status code for it (0 is valid).
 */
public class LabelInfoData {
    private String labelName;
    private String labelValue;
    private int statusCode;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
