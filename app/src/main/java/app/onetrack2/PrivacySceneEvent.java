/*
 * Records enabling or removing a scene on the privacy management page through a chained builder:
 * create() gives an empty instance, and each setter returns the same object. The map, sent under
 * event code eventCode22863Alt, carries the page name, the scene action, a fixed type label and
 * the source.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

/**
 * 隐私管理页场景事件
 * 记录「启用场景」或「移除场景」操作
 */
public class PrivacySceneEvent implements OneTrackEvent {
    private String pageName;
    private String sceneStatus;
    private String source;

    /**
     * 创建事件实例
     */
    public static PrivacySceneEvent create() {
        return new PrivacySceneEvent();
    }

    /**
     * 设置页面名称
     */
    public PrivacySceneEvent setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    /**
     * 设置场景启用状态
     * @param enabled true 表示启用场景，false 表示移除场景
     */
    public PrivacySceneEvent setSceneEnabled(boolean enabled) {
        // The boolean becomes one of two fixed Chinese labels. If this setter is never called,
        // sceneStatus stays null and an empty string is sent.
        this.sceneStatus = enabled ? "启用场景" : "移除场景";
        return this;
    }

    /**
     * 设置来源
     */
    public PrivacySceneEvent setSource(String source) {
        this.source = source;
        return this;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();
        // An unset page name falls back to the privacy management page label.
        params.put(TrackKeys.pageName, pageName != null ? pageName : "隐私管理页");
        params.put(TrackKeys.clickContent, sceneStatus != null ? sceneStatus : "");
        params.put(TrackKeys.typeKey, TrackKeys.buttonLabel);
        params.put(TrackKeys.topicName, source != null ? source : "");
        return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22863Alt;
    }
}
