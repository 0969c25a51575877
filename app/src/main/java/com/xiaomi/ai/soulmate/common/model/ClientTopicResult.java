/*
 * Holds the output of topic filtering: the topics that passed, the hidden features, debug records
 * for each stage, three lists of label tracks and two serialized DAG strings. Lombok generates a
 * getter and setter for every field, deprecated ones included. Instances go to and from JSON
 * through the shared Gson instance, and toSimpleString gives a short list of topic names.
 */
package com.xiaomi.ai.soulmate.common.model;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientCognitionConfig;
import app.json.GsonHolder;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClientTopicResult {
    private Set<String> hiddenFeatures;
    private List<ClientTopicInfo> filteredTopics;
    // 消息生成过程的debug 信息
    private DebugInfo preFilter;
    private DebugInfo genMsg;
    private DebugInfo postFilter;
    private DebugInfo preTopicFilter;
    private Map<String, String> mockLocalLabelMap;
    private List<DomainTrack> normalLabelTracks;
    private List<DomainTrack> prefetchedLabelTracks;
    private List<DomainTrack> domainTopicTracks;
    /**
     * 消息生成DAG序列化后的字符串
     */
    private String msgGenDagBase64Str;

    /**
     * 消息上屏DAG序列化后的字符串
     */
    private String postFilterDagBase64Str;

    private String switchOffConfig;

    /**
     * Appends the completeName of each non-null topic followed by a comma and skips null entries.
     * A null list yields an empty string, and topics A, null, B yield "A,B," with a trailing
     * comma.
     */
    public String toSimpleString() {
        StringBuilder builder = new StringBuilder();
        if (filteredTopics != null) {
            filteredTopics.forEach(t -> {
                if (t != null) {
                    builder.append(t.completeName).append(",");
                }
            });
        }
        return builder.toString();
    }

    @Deprecated
    private Map<String, String> clientTopicToWidget; // 没用了
    @Deprecated
    private ClientCognitionConfig clientCognitionConfig;

    /**
     * Parses with the same shared Gson instance that toString writes with, so the two round-trip.
     */
    public static ClientTopicResult fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, ClientTopicResult.class);
    }

    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
