/*
 * Gson deserializer for CommonCloudBean that reads the scalar config fields and then hands the
 * nested model and abtest objects to the Gson context. All reads happen in one try block in a
 * fixed order, and an exception there is printed and stops any further reads. The bean is filled
 * afterwards from whatever locals were set.
 */
package com.xiaomi.zalneza.support.cloud;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.xiaomi.zalneza.support.cloud.beans.ABTestBean;
import com.xiaomi.zalneza.support.cloud.beans.CommonCloudBean;
import com.xiaomi.zalneza.support.cloud.beans.ModelBean;

import java.lang.reflect.Type;

public class CloudBeanDeserializer implements JsonDeserializer<CommonCloudBean> {
    @Override
    public CommonCloudBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null) return null;

        // Not guarded by the try: non-object input throws here.
        JsonObject jsonObject = json.getAsJsonObject();

        boolean enable = false;
        int version = 0;
        boolean withModel = false;
        String configName = null;
        String groupName = null;
        ModelBean model = null;
        ABTestBean abtest = null;
        // fields read before a failure are kept, the rest keep their defaults
        try {
            // Order matters: if group_name is missing, enable stays false, version 0 and withModel
            // false, and model and abtest are never read.
            configName = jsonObject.get("config_name").getAsString();
            groupName = jsonObject.get("group_name").getAsString();
            enable = jsonObject.get("enable").getAsBoolean();
            version = jsonObject.get("version").getAsInt();
            withModel = jsonObject.get("with_model").getAsBoolean();

            JsonElement modelJE = jsonObject.get("model");
            if (modelJE != null) {
                // Delegates to whatever adapter this Gson instance has for ModelBean; a failure
                // there is caught below and also leaves abtest unread.
                model = context.deserialize(modelJE, ModelBean.class);
            }
            JsonElement abtestJE = jsonObject.get("abtest");
            // An absent abtest key leaves the field null.
            if (abtestJE != null) {
                abtest = context.deserialize(abtestJE, ABTestBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonCloudBean commonCloudBean = new CommonCloudBean();
        commonCloudBean.version = version;
        commonCloudBean.enable = enable;
        commonCloudBean.withModel = withModel;
        commonCloudBean.configName = configName;
        commonCloudBean.groupName = groupName;
        commonCloudBean.model = model;
        commonCloudBean.abTest = abtest;
        return commonCloudBean;
    }
}
