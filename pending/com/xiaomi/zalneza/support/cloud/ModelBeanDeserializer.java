/*
 * Gson deserializer that builds a ModelBean from model_name, model_version, path and md5. The
 * fields are read in that order inside one try block, and the first failure is printed and leaves
 * that field and all later ones at null or 0.
 */
package com.xiaomi.zalneza.support.cloud;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.xiaomi.zalneza.support.cloud.beans.ModelBean;

import java.lang.reflect.Type;

public class ModelBeanDeserializer implements JsonDeserializer<ModelBean> {
    @Override
    public ModelBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (null == json) return null;

        ModelBean bean = new ModelBean();
        JsonObject jsonObject = json.getAsJsonObject();
        String md5 = null;
        String path = null;
        int version = 0;
        String modelName = null;
        try {
            modelName = jsonObject.get("model_name").getAsString();
            // model_version must be numeric; e.g. "abc" throws, so version stays 0 and path and
            // md5 stay null.
            version = jsonObject.get("model_version").getAsInt();
            path = jsonObject.get("path").getAsString();
            md5 = jsonObject.get("md5").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.modelVersion = version;
        bean.modelName = modelName;
        bean.MD5 = md5;
        bean.path = path;
        return bean;
    }
}
