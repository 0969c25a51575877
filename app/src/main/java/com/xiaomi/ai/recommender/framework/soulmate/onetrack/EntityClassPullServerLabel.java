/*
 * Packs the outcome of a server label pull (status, error code and text, trace id and the returned
 * labels) into the string-keyed map that EntityClassInterface asks for. Each label is first mapped
 * through LabelInfoConstants.TrackLabelValueMap, and the resulting list is stored as one JSON
 * string from the shared defaultGson.
 */
package com.xiaomi.ai.recommender.framework.soulmate.onetrack;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoConstants;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;
import app.json.GsonHolder;

import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class EntityClassPullServerLabel implements EntityClassInterface {
    private String status;
    private String errorCode;
    private String errorContent;
    private LabelResponse labelList;
    private String traceId;

    public EntityClassPullServerLabel(String status, String errorCode, String errorContent, LabelResponse labelList, String traceId) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorContent = errorContent;
        this.labelList = labelList;
        this.traceId = traceId;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // Null fields are still put under their keys, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("status", this.status);
        map.put("error_code", this.errorCode);
        map.put("error_content", this.errorContent);
        map.put("trace_id", this.traceId);
        List<LabelResponse.LabelInfo> labelNames = null;
        // A null response or an empty labelInfos list leaves labelNames null, and the label_list
        // entry then holds an empty string instead of JSON.
        if (labelList != null && !CollectionUtils.isEmpty(labelList.labelInfos)) {
            labelNames = labelList.labelInfos.stream().map(new LabelInfoConstants.TrackLabelValueMap()).collect(Collectors.toList());
        }
        map.put("label_list", CollectionUtils.isEmpty(labelNames) ? "" : GsonHolder.defaultGson.toJson(labelNames));
        return map;
    }

    @Override
    public String getOneTrackTip() {
        // Fixed value, the same for every instance whatever its fields hold.
        return "939.8.0.1.27277";
    }
}
