/*
 * Builds a tracking event for enabling or removing a scenario in a fluent style. newBuilder
 * creates an instance, and each setter returns this so the calls can be chained before track().
 * getOneTrackParams always sends the button type constant and fills missing values with defaults.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassScenarioEnableStateMessage implements EntityClassInterface{
    private String pageName;
    private String clickContent;
    private String topicName;

    public static EntityClassScenarioEnableStateMessage newBuilder(){
        return new EntityClassScenarioEnableStateMessage();
    }

    public EntityClassScenarioEnableStateMessage setPageName(String pageName){
        this.pageName = pageName;
        return this;
    }

    /**
     * The boolean picks one of two fixed labels: "启用场景" for true and "移除场景" for false. If this is
     * never called, the click content is sent as "".
     */
    public EntityClassScenarioEnableStateMessage setClickContent(boolean isEnable){
        if(isEnable){
            this.clickContent = "启用场景";
        }else {
            this.clickContent = "移除场景";
        }
        return this;
    }

    public EntityClassScenarioEnableStateMessage setTopicName(String topicName) {
        this.topicName = topicName;
        return this;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_SCENARIO_ENABLE_STATE_MSG;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();
        // A null page name falls back to the fixed label "隐私管理页" rather than "".
        map.put(OtConstants.KEY_PAGE_NAME  , pageName == null ? "隐私管理页" : pageName);
        map.put(OtConstants.KEY_CLICK_CONTENT  , clickContent == null ? "" : clickContent);
        // The type entry does not depend on any field; every instance sends
        // VALUE_SETTING_TYPE_BUTTON.
        map.put(OtConstants.KEY_TYPE  , OtConstants.VALUE_SETTING_TYPE_BUTTON);
        map.put(OtConstants.KEY_TOPIC_NAME, topicName == null ? "" : topicName);
        return map;
    }
}
