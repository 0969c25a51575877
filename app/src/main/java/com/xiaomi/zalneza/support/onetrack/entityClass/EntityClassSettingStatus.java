/*
 * Records which switches were on or off and from which settings entry, and hands them out as a tip
 * constant plus a parameter map.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassSettingStatus implements EntityClassInterface {

    private String key_value = ""; // AiReco开关状态：开关名称_开关状态，多个用;连接（开关状态：true/false）
    private String from = ""; // 设置页入口

    public EntityClassSettingStatus() {

    }

    public EntityClassSettingStatus(String key_value, String from) {
        this.key_value = key_value;
        this.from = from;
    }

    /**
     * Joins each entry as name_value plus ';' and then drops the last ';', so a map {wifi=true}
     * gives "wifi_true"; entry order follows HashMap iteration, and a null or empty map keeps the
     * previous text.
     */
    public void setKey_value(HashMap<String, Boolean> hashMap) {
        if (hashMap != null && hashMap.size() > 0) {
            StringBuilder builder = new StringBuilder();
            hashMap.forEach((key, value) -> {
                builder.append(key).append("_").append(value).append(";");
            });
            key_value = builder.toString().substring(0, builder.lastIndexOf(";"));
        }

    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_SETTING_STATUS;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        // Null fields are sent as empty text, so both keys are always present.
        params.put(OtConstants.KEY_KEY_VALUE, key_value == null? "" : key_value);
        params.put(OtConstants.KEY_FROM, from == null? "" : from);
        return params;
    }
}
