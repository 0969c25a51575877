/*
 * Records a recommendation trigger under event code eventCode22567. The constructor stamps the
 * creation time, and setters fill the entity, scene, session, category and three trigger tags,
 * plus an optional message list. getOneTrackParams maps each string to a key with null sent as
 * empty, then adds the count, the milliseconds elapsed since construction and the message list
 * serialized to JSON.
 */
package app.onetrack2;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageList;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;

import java.util.HashMap;
import java.util.Map;

import app.config2.TrackKeys;
import app.util.Logger;

/**
 * 推荐触发事件
 */
public class RecommendTriggerEvent implements OneTrackEvent {
    // 推荐消息列表（序列化为 JSON 作为 content 字段）
    private MessageList messages;
    private String category = "";
    // 推荐实体ID
    private String entityId = "";
    // 推荐实体名称
    private String entityName = "";
    // 推荐实体类型
    private String entityType = "";
    // 实体个数
    private int count =0;
    // 场景名称
    private String sceneName= "";
    // 消息ID列表
    private String sessionId = "";
    // 触发类型：Tag1
    private String triggerType = "";
    // 触发类型：Tag2
    private String triggerSource = "";
    // 触发类型：Tag3
    private String triggerDetail = "";
    // 事件创建时间，用于计算持续时间
    private long startTime=0;

    public RecommendTriggerEvent() {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> params = new HashMap<>();

        params.put(TrackKeys.status, entityType != null ? entityType : "");
        // count goes in as an int, not a string; duration is likewise a number (a long).
        params.put(TrackKeys.errorCode, count);
        params.put(TrackKeys.errorContent, sceneName != null ? sceneName : "");
        params.put(TrackKeys.eventType, entityId != null ? entityId : "");
        params.put(TrackKeys.eventValue, entityName != null ? entityName : "");
        params.put(TrackKeys.messageIdList, sessionId != null ? sessionId : "");
        // category is sent under the traceId key, and sessionId above goes under messageIdList.
        params.put(TrackKeys.traceId, category!= null ? category: "");
        params.put(TrackKeys.tag1, triggerType != null ? triggerType: "");
        params.put(TrackKeys.tag2, triggerSource != null ? triggerSource : "");
        params.put(TrackKeys.tag3, triggerDetail != null ? triggerDetail : "");
        // 持续时间
        params.put(TrackKeys.duration,System.currentTimeMillis() - startTime);

        try {
            // An absent or empty message list yields an empty content string instead of a
            // serialized empty list.
            if (messages != null && messages.getMessageCount() > 0) {
                params.put(TrackKeys.contentKey, ProtoUtils.toJson(messages));
            } else {
                params.put(TrackKeys.contentKey, "");
            }
        } catch (RuntimeException e) {
            // A RuntimeException from serialization is logged and printed, and content falls back
            // to an empty string, so the other parameters are still returned.
            Logger.error("ZalneZaEngine_EntityClassTriggerMessage","parse json error" + e.getMessage());
            params.put(TrackKeys.contentKey, "");
            e.printStackTrace();
        }
       return params;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode22567;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setTriggerSource(String triggerSource) {
        this.triggerSource = triggerSource;
    }

    public void setTriggerDetail(String triggerDetail) {
        this.triggerDetail = triggerDetail;
    }

    public void setMessages(MessageList messages) {
        this.messages = messages;
    }
    public void setCategory(String category){
        this.category=category;
    }
}
