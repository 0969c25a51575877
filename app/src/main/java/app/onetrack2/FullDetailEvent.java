/*
 * Collects sixteen string fields through setters and reports them under event code eventCode21599
 * as a fresh map, with one put per field. Every field starts as an empty string, and a setter may
 * store null. getOneTrackParams turns any null into an empty string, so no value in the map is
 * null. Setters can be called in any order and any number of times before the map is built, and
 * the last value wins.
 */
package app.onetrack2;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;

public class FullDetailEvent implements  OneTrackEvent{
    private String title = "";  // 标题
    private String subtitle = "";  // 副标题
    private String description = ""; // 描述
    private String imageUrl = "";   // 图片url
    private String linkUrl = "";    // 链接
    private String buttonText = ""; // 按钮文案
    private String iconUrl = "";    // 按钮图标url
    private String tag = "";        // 标签
    private String category = "";   // 分类
    private String type = "";       // 点击类型
    private String action = "" ;     // 点击内容
    private String extra = "";      // 透传数据
    private String source = "";     // 来源
    /**
     * scene, page and position are sent under the messageIdList, offset and pathId keys
     * respectively.
     */
    private String scene = "";
    private String page = "";
    private String position = "";

    /**
     * Builds a new map on each call, so later setter calls do not change a map that was already
     * returned.
     */
    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> map = new HashMap<String, Object>();

        // Field names do not match key names. For example, title goes under messageId and imageUrl
        // under topicName, so any change to a field must follow this mapping, not the key's name.
        map.put(TrackKeys.messageId, title != null ? title: "");
        map.put(TrackKeys.topicName, imageUrl != null ? imageUrl: "");
        map.put(TrackKeys.tags, description!= null? description: "");
        map.put(TrackKeys.traceId, subtitle!= null? subtitle: "");
        map.put(TrackKeys.widgetType, linkUrl != null? linkUrl: "");
        map.put(TrackKeys.status, tag!= null? tag: "");
        map.put(TrackKeys.errorContent, category != null? category: "");
        map.put(TrackKeys.operateType, buttonText != null ? buttonText : "");
        map.put(TrackKeys.operateValue, iconUrl != null? iconUrl: "");
        map.put(TrackKeys.clickType, type != null? type: "");
        map.put(TrackKeys.clickContent, action != null? action: "");
        map.put(TrackKeys.openActivity, extra != null? extra: "");
        map.put(TrackKeys.exposeId, source != null? source: "");
        map.put(TrackKeys.messageIdList, scene != null? scene: "");
        map.put(TrackKeys.offset, page != null? page: "");
        map.put(TrackKeys.pathId, position != null? position: "");
        return map;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode21599;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Like every setter here, this stores the argument as is, including null; the null check
     * happens only when the map is built.
     */
    public void setCategory(String category){
        this.category = category;
    }
    public void setSource(String source){
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
    public void setPage(String page){
        this.page = page;
    }
    public void setExtra(String extra){
        this.extra = extra;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
