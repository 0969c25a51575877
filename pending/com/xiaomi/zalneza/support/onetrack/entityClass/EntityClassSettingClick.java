/*
 * Describes a click on a settings page as a tracking event under TIP_SETTING_CLICK. The setters
 * fill the page, content, type and topic name, and getOneTrackParams sends all four with "" in
 * place of null. No time is recorded.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassSettingClick implements EntityClassInterface {
    /**
     * 页面名称
     */
    private String page_name = "";

    /**
     * 点击内容
     */
    private String click_content = "";

    /**
     * 类型
     */
    private String type = "";

    /**
     * 实体类型
     */
    private String topicName;

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setClick_content(String click_content) {
        this.click_content = click_content;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * topicName starts as null rather than "", but if it is never set the map still gets "" for
     * it.
     */
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_SETTING_CLICK;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();

        map.put(OtConstants.KEY_PAGE_NAME  , page_name == null ? "" : page_name);
        map.put(OtConstants.KEY_CLICK_CONTENT  , click_content == null ? "" : click_content);
        // The type is free text from the caller, unlike the fixed button constant that
        // EntityClassScenarioEnableStateMessage sends under the same key.
        map.put(OtConstants.KEY_TYPE  , type == null ? "" : type);
        map.put(OtConstants.KEY_TOPIC_NAME, topicName == null ? "" : topicName);
        return map;
    }
}
