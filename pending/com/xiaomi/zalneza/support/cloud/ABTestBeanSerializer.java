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
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("anchor", src.anchor);
        // The arrays are written as JSON-text strings rather than nested arrays, and a null
        // anchorPercent or anchorValue throws here. The deserializer expects real arrays, so this
        // output does not read back.
        jsonObject.addProperty("anchor_percents", src.anchorPercent.toString());
        jsonObject.addProperty("anchor_values", src.anchorValue.toString());
        jsonObject.addProperty("value_type", src.valueType);
        jsonObject.addProperty("final_value", src.finalValue);
        return jsonObject;
    }
}
