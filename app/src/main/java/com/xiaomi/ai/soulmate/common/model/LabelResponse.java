/*
 * Holds a status code, a message and a list of label name/value entries, each with its own status
 * code. This nested LabelInfo is a separate type from the top-level LabelInfo.
 */
package com.xiaomi.ai.soulmate.common.model;

import androidx.annotation.Nullable;

import java.util.List;

import lombok.Data;

@Data
public class LabelResponse {


    /**
     * Treats a null response as a failure. Only a top-level code of 0 counts as success; the
     * per-entry status codes are ignored.
     */
    public static boolean isSuccess(@Nullable LabelResponse labelResponse) {
        if (labelResponse == null) {
            return false;
        }
        if (labelResponse.code == 0) {
            return true;
        }
        return false;
    }

    public int code;
    public String msg;
    public List<LabelInfo> labelInfos;

    @Data
    public static class LabelInfo {
        public String labelName;
        public String labelValue;
        public int statusCode;
    }
}
