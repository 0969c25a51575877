/*
 * Gson serializer that writes a ModelBean as a flat JSON object using the same four keys that
 * ModelBeanDeserializer reads back.
 */
package com.xiaomi.zalneza.support.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.xiaomi.zalneza.support.cloud.beans.ModelBean;

import java.lang.reflect.Type;

public class ModelBeanSerializer implements JsonSerializer<ModelBean> {
    @Override
    public JsonElement serialize(ModelBean src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // Key names must match the deserializer's; renaming one on only one side loses that field
        // on the next read.
        jsonObject.addProperty("model_name", src.modelName);
        jsonObject.addProperty("model_version", src.modelVersion);
        jsonObject.addProperty("path", src.path);
        jsonObject.addProperty("md5", src.MD5);
        return jsonObject;
    }
}
