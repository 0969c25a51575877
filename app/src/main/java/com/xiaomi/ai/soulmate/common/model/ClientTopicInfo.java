/*
 * Carries a topic definition on the client side: naming fields, condition and rule code strings,
 * dependent label lists, frequency controls, and the StatusCode and messageResult produced for it.
 * The copy methods build new instances from a TopicInfo, from another ClientTopicInfo, or from a
 * list of TopicInfo. The JSON methods move single instances and lists to and from text through the
 * shared GsonHolder default Gson.
 */
package com.xiaomi.ai.soulmate.common.model;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.houyi.lingxi.model.FreqControl;
import com.xiaomi.ai.houyi.lingxi.model.TopicInfo;
import app.json.GsonHolder;
import com.xiaomi.aiservice.airecommendapi.thrift.StatusCode;
import lombok.Getter;
import lombok.Setter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@Getter
@Setter
public class ClientTopicInfo {
  /**
   * Most string fields start as empty strings, while domain and messageResult start as null; the
   * copy methods overwrite them with whatever the source holds, null included.
   */
  public String category = "";
  public String subCategory = "";
  public String domain;
  public String completeName = "";
  public String nameCn = "";
  public String channel = "";
  public String classify = "";
  public String messageResult;
  public List<LabelInfo> dependentLabels;
  public List<LabelInfo> optionDependentLabels;
  public String conditionCode = "";
  public String beforeTopicConditionCode = "";
  public String resultRule = "";
  public String postConditionCode = "";
  public String clientConfig = "";
  public boolean isPlatformProduceResults = false;
  public List<FreqControl> freqControl;
  public StatusCode statusCode;

  /**
   * Carries the full generic type List<ClientTopicInfo> so listFromJson gets ClientTopicInfo
   * elements instead of generic maps, which erasure would otherwise produce.
   */
  private final static Type labelValueListToken = new TypeToken<List<ClientTopicInfo>>() {
  }.getType();

  /**
   * Maps a TopicInfo field by field; the source flag isPlatformProductResults feeds
   * isPlatformProduceResults. Labels go through LabelInfo.copy, freqControl is the same list
   * object as the source's, and statusCode and messageResult are not set, so they stay null.
   */
  public static ClientTopicInfo copy(TopicInfo topicInfo) {
    ClientTopicInfo copyInstance = new ClientTopicInfo();
    copyInstance.setCategory(topicInfo.category);
    copyInstance.setSubCategory(topicInfo.subCategory);
    copyInstance.setDomain(topicInfo.domain);
    copyInstance.setCompleteName(topicInfo.completeName);
    copyInstance.setNameCn(topicInfo.nameCn);
    copyInstance.setChannel(topicInfo.channel);
    copyInstance.setClassify(topicInfo.classify);
    copyInstance.setDependentLabels(LabelInfo.copy(topicInfo.dependentLabels));
    copyInstance.setOptionDependentLabels(LabelInfo.copy(topicInfo.optionDependentLabels));
    copyInstance.setConditionCode(topicInfo.conditionCode);
    copyInstance.setBeforeTopicConditionCode(topicInfo.beforeTopicConditionCode);
    copyInstance.setPostConditionCode(topicInfo.postConditionCode);
    copyInstance.setResultRule(topicInfo.resultRule);
    copyInstance.setClientConfig(topicInfo.clientConfig);
    copyInstance.setPlatformProduceResults(topicInfo.isPlatformProductResults);
    copyInstance.setFreqControl(topicInfo.freqControl);
    return copyInstance;
  }

  /**
   * Unlike the TopicInfo overload, this one uses LabelInfo.deepCopy for labels, copies statusCode
   * with its own deepCopy when it is non-null, and copies messageResult. freqControl is still the
   * same list object in both instances.
   */
  public static ClientTopicInfo copy(ClientTopicInfo topicInfo) {
    ClientTopicInfo copyInstance = new ClientTopicInfo();
    copyInstance.setCategory(topicInfo.category);
    copyInstance.setSubCategory(topicInfo.subCategory);
    copyInstance.setDomain(topicInfo.domain);
    copyInstance.setCompleteName(topicInfo.completeName);
    copyInstance.setNameCn(topicInfo.nameCn);
    copyInstance.setChannel(topicInfo.channel);
    copyInstance.setClassify(topicInfo.classify);
    copyInstance.setDependentLabels(LabelInfo.deepCopy(topicInfo.dependentLabels));
    copyInstance.setOptionDependentLabels(LabelInfo.deepCopy(topicInfo.optionDependentLabels));
    copyInstance.setConditionCode(topicInfo.conditionCode);
    copyInstance.setBeforeTopicConditionCode(topicInfo.beforeTopicConditionCode);
    copyInstance.setResultRule(topicInfo.resultRule);
    copyInstance.setPostConditionCode(topicInfo.postConditionCode);
    copyInstance.setClientConfig(topicInfo.clientConfig);
    copyInstance.setPlatformProduceResults(topicInfo.isPlatformProduceResults);
    copyInstance.setFreqControl(topicInfo.freqControl);
    copyInstance.setStatusCode(topicInfo.getStatusCode() != null ? topicInfo.getStatusCode().deepCopy() : null);
    copyInstance.setMessageResult(topicInfo.getMessageResult());
    return copyInstance;
  }

  /**
   * A null input yields a new empty list rather than null; each element goes through
   * copy(TopicInfo), so a null element throws NullPointerException there.
   */
  public static List<ClientTopicInfo> copy(List<TopicInfo> topicInfos) {
    if (topicInfos == null) {
      return new ArrayList<>();
    }
    return topicInfos.stream().map(ClientTopicInfo::copy).collect(Collectors.toList());
  }

  /**
   * Short log form with a trailing space. For example, completeName "a" and messageResult "b" give
   * "name:a messageResult:b ", and a null completeName prints as "name:null ".
   */
  public String toSimpleString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("name:").append(this.completeName).append(" ");
    if (this.messageResult != null) {
      stringBuilder.append("messageResult:").append(this.messageResult).append(" ");
    }
    return stringBuilder.toString();
  }

  @Override
  public String toString() {
    return GsonHolder.defaultGson.toJson(this);
  }

  public static ClientTopicInfo fromJson(String json) {
    return GsonHolder.defaultGson.fromJson(json, ClientTopicInfo.class);
  }

  /**
   * Uses labelValueListToken so each element is built as a ClientTopicInfo.
   */
  public static List<ClientTopicInfo> listFromJson(String json) {
    return GsonHolder.defaultGson.fromJson(json, labelValueListToken);
  }

  /**
   * Inverse of listFromJson.
   */
  public static String toListString(List<ClientTopicInfo> labelList) {
    return GsonHolder.defaultGson.toJson(labelList);
  }

}
