/*
 * Builds the JSON form of an ABTestBean by hand, mapping its fields to snake_case keys, such as
 * anchorPercent to anchor_percents. Scalar fields are added directly, while the two anchor fields
 * go through the Gson context so their contents follow Gson's normal rules.
 */
package com.xiaomi.zalneza.support.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.xiaomi.zalneza.support.cloud.beans.ABTestBean;

import java.lang.reflect.Type;

public class ABTestBeanSerializer implements JsonSerializer<ABTestBean> {
    @Override
    public JsonElement serialize(ABTestBean src, Type typeOfSrc, JsonSerializationContext context) {
        // src is read field by field with no null check, so a null bean would throw here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("anchor", src.anchor);
        // The arrays are written as nested JSON arrays, which is what the deserializer expects.
        jsonObject.add("anchor_percents", context.serialize(src.anchorPercent));
        jsonObject.add("anchor_values", context.serialize(src.anchorValue));
        jsonObject.addProperty("value_type", src.valueType);
        jsonObject.addProperty("final_value", src.finalValue);
        // Only these five keys are written, and any other field of the bean is left out.
        return jsonObject;
    }
}
