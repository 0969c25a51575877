package com.xiaomi.ai.houyi.lingxi.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds the condition part of a query without the WHERE keyword. Empty fields add no condition.
 */
public class LabelMockSearchParams {
    String deviceId;
    String env;
    String source;

    public LabelMockSearchParams(String deviceId, String env, String source) {
        this.deviceId = deviceId;
        this.env = env;
        this.source = source;
    }

    // escapes a value for use inside a single-quoted SQL literal
    private static String escape(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public String toString() {
        List<String> where = new ArrayList<>();
        if (StringUtils.isNotEmpty(deviceId)) {
            where.add("device_id = '" + escape(deviceId) + "'");
        }
        if (StringUtils.isNotEmpty(source)) {
            where.add("source = '" + escape(source) + "'");
        }
        // An env of "0" turns off the env filter. Any other non-empty value is matched as a
        // substring.
        if (StringUtils.isNotEmpty(env) && !"0".equals(env)) {
            where.add("env LIKE '%" + escape(env) + "%'");
        }
        // Conditions are joined with AND, e.g. deviceId "d1" with env "0" gives "device_id =
        // 'd1'".
        return StringUtils.join(where, " AND ");
    }
}
