/*
 * Sends settings-page exposure and click events to the tracking layer through a stateless
 * singleton. Exposure passes its arguments on unchanged; click builds a fresh event each call and
 * fills in its fields.
 */
package com.xiaomi.aireco.function.feature.comm;

import android.text.TextUtils;

import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSettingClick;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSettingExposure;

public class FeatureStatistic {
    private FeatureStatistic() {

    }

    /**
     * Created on the first getInstance call; the class initializer keeps it to one instance.
     */
    private static class SingletonHolder {
        private static FeatureStatistic INSTANCE = new FeatureStatistic();
    }

    public static FeatureStatistic getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Unlike trackSettingClick, empty or null arguments are passed on as they are.
     */
    public void trackSettingExpose(String pageName, String exposeContent) {
        TrackEvents.trackExposeEvent(new EntityClassSettingExposure(pageName, exposeContent));
    }

    public void trackSettingClick(String pageName, String clickContent, String topicName) {
        // Empty or null arguments become "", so the event never carries null fields.
        pageName = TextUtils.isEmpty(pageName) ? "" : pageName;
        clickContent = TextUtils.isEmpty(clickContent) ? "" : clickContent;
        topicName = TextUtils.isEmpty(topicName) ? "" : topicName;

        // A new event object is built per click, so no field values carry over between calls.
        EntityClassSettingClick entityClassSettingClick = new EntityClassSettingClick();
        entityClassSettingClick.setPage_name(pageName);
        // The type is always the setting type, whatever page sent the click.
        entityClassSettingClick.setType(OtConstants.VALUE_SETTING_TYPE_SETTING);
        entityClassSettingClick.setClick_content(clickContent);
        entityClassSettingClick.setTopicName(topicName);
        TrackEvents.trackClick(entityClassSettingClick);
    }
}
