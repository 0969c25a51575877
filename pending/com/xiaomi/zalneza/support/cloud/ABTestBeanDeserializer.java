/*
 * Gson deserializer that builds an ABTestBean from a JSON object, reading anchor, anchor_percents,
 * anchor_values, value_type and an optional final_value in that order. Errors during the field
 * reads are caught and printed rather than thrown.
 */
package com.xiaomi.zalneza.support.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.xiaomi.zalneza.support.cloud.beans.ABTestBean;

import java.lang.reflect.Type;

public class ABTestBeanDeserializer implements JsonDeserializer<ABTestBean> {
    @Override
    public ABTestBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (null == json) return null;

        ABTestBean bean = new ABTestBean();
        // Outside the try block: a non-object element throws here instead of producing a partial
        // bean.
        JsonObject jsonObject = json.getAsJsonObject();
        String anchor = null;
        String valueType = null;
        String finalValue = null;
        JsonArray anchorPercent = null;
        JsonArray anchorValue = null;
        // fields read before a failure are kept, the rest stay null
        try {
            // A missing key makes get return null and the next call throw; e.g. with no
            // anchor_values, valueType and finalValue stay null too.
            anchor = jsonObject.get("anchor").getAsString();
            anchorPercent = jsonObject.get("anchor_percents").getAsJsonArray();
            anchorValue = jsonObject.get("anchor_values").getAsJsonArray();
            valueType = jsonObject.get("value_type").getAsString();
            JsonElement finalValueElement = jsonObject.get("final_value");
            // final_value alone may be absent without ending the reads.
            if (null != finalValueElement) {
                finalValue = finalValueElement.getAsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bean.anchor = anchor;
        bean.anchorPercent = anchorPercent;
        bean.anchorValue = anchorValue;
        bean.valueType = valueType;
        bean.finalValue = finalValue;
        return bean;
    }
}
