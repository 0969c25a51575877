/*
 * Collects debug details from one processing stage: rules that failed with the values or maps they
 * depended on, the combined rule condition, topics dropped by frequency control, rule execution
 * errors and custom logs. toString renders the record as JSON.
 */
package com.xiaomi.ai.soulmate.common.model;

import app.rules.ExecuteExceptionInfo;

import app.json.GsonHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;

@Data
public class DebugInfo {
    private Map<String, String> failedRuleToDependentValues = new HashMap<>();
    private Map<String, Map<String, String>> failedRuleToDependentMaps = new HashMap<>();
    private String allRuleCondition;
    private Set<String> topicFilteredByFreqControl;
    private String labelDebug;
    private List<ExecuteExceptionInfo> executeException;
    private List<String> customLogs;

    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
