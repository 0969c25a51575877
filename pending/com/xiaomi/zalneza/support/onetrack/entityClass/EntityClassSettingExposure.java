/*
 * Records that a setting was shown, as a tracking event under TIP_SETTING_EXPOSURE. There are no
 * setters, so the name and source are fixed at construction, and null arguments are sent as "".
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassSettingExposure implements EntityClassInterface {
    /**
     * 名称
     */
    private String setting_name;

    /**
     * 来源
     */
    private String from;

    /**
     * The arguments map one to one onto the setting name and the source.
     */
    public EntityClassSettingExposure(String name,String fromWhere){
        this.setting_name = name;
        this.from = fromWhere;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_SETTING_EXPOSURE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();

        map.put(OtConstants.KEY_SETTING_NAME  , setting_name == null ? "" : setting_name);
        map.put(OtConstants.KEY_FROM  , from == null ? "" : from);
        return map;
    }
}
