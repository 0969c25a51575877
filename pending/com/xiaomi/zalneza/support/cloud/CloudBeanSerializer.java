/*
 * Gson serializer that writes CommonCloudBean with the same snake_case keys CloudBeanDeserializer
 * reads, so a bean can round-trip through JSON.
 */
package com.xiaomi.zalneza.support.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.xiaomi.zalneza.support.cloud.beans.CommonCloudBean;

import java.lang.reflect.Type;

public class CloudBeanSerializer implements JsonSerializer<CommonCloudBean> {
    @Override
    public JsonElement serialize(CommonCloudBean src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("enable", src.enable);
        jsonObject.addProperty("version", src.version);

        jsonObject.addProperty("config_name", src.configName);
        jsonObject.addProperty("group_name", src.groupName);
        jsonObject.addProperty("with_model", src.withModel);
        // Nested objects are written only when set, and go through the context so any serializer
        // registered for ModelBean or ABTestBean applies.
        if (src.model != null)
            jsonObject.add("model", context.serialize(src.model));
        if (src.abTest != null)
            jsonObject.add("abtest", context.serialize(src.abTest));
        return jsonObject;
    }
}
