/*
 * Declares the read-only accessors for a message record under the protobuf MessageOrBuilder
 * contract, so the same calls can read a built record or one still being assembled. The record
 * holds identifiers (trace, card, message, topic, sort and flush keys), trigger, message and
 * template enums, timing and priority values, one optional background button, three separate
 * button lists, tags, frequency controls, periods, and three string-keyed maps (extra, template
 * data, score). Each field gets a fixed family of getters whose shape depends on whether it is
 * scalar, string, enum, single message, repeated or map.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface MessageRecordOrBuilder extends
        com.google.protobuf.MessageOrBuilder {
    
    /**
     * These declarations restate methods already inherited from MessageOrBuilder, such as
     * reflective access by FieldDescriptor, unknown-field access and initialization checks, and
     * add no new contract of their own.
     */
    List<String> findInitializationErrors();
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    Message getDefaultInstanceForType();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    @Override
    Object getField(Descriptors.FieldDescriptor field);
    
    String getInitializationErrorString();
    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);
    
    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
    
    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    @Override
    boolean hasField(Descriptors.FieldDescriptor field);
    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);
    
    @Override
    boolean isInitialized();
    
    /**
     * Each string field has two getters: a String one, and a ByteString one that returns the same
     * text as UTF-8 bytes, so callers can pass the raw bytes along without decoding them.
     */
    java.lang.String getTraceId();
    ByteString
    getTraceIdBytes();
    
    java.lang.String getCardId();
    ByteString
    getCardIdBytes();
    
    java.lang.String getMessageId();
    ByteString
    getMessageIdBytes();
    
    java.lang.String getTopicName();
    ByteString
    getTopicNameBytes();
    
    /**
     * For an enum field, getTriggerTypeValue returns the raw wire number and getTriggerType maps
     * it to a constant. A number the enum does not define still survives in the Value getter, so
     * code that must keep unknown values should read that one.
     */
    int getTriggerTypeValue();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.MESSAGE_TRIGGER getTriggerType();
    
    long getBeginTime();
    
    long getEndTime();
    
    int getTypeValue();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.MESSAGE_TYPE getType();
    
    int getPriority();
    
    boolean getIsPrebuilt();
    
    /**
     * hasBackgroundButton tells an unset button apart from an empty one, because by protobuf
     * convention getBackgroundButton returns the default instance rather than null when the field
     * is absent. The OrBuilder getter can expose a nested builder without building it.
     */
    boolean hasBackgroundButton();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.Button getBackgroundButton();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.ButtonOrBuilder getBackgroundButtonOrBuilder();
    
    /**
     * Repeated message fields share one shape: a full list, an indexed getter, a count, and
     * OrBuilder forms of the list and the indexed getter. Valid indexes run from 0 to count minus
     * one, so an index equal to the count is out of range.
     */
    java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.Button> 
    getButtonsList();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.Button getButtons(int index);
    int getButtonsCount();
    java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.ButtonOrBuilder> 
    getButtonsOrBuilderList();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.ButtonOrBuilder getButtonsOrBuilder(
            int index);
    
    /**
     * Same accessor shape as buttons, but a separate list, so its count and indexes are
     * independent of the other two button lists.
     */
    java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.Button> 
    getButtons22List();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.Button getButtons22(int index);
    int getButtons22Count();
    java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.ButtonOrBuilder> 
    getButtons22OrBuilderList();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.ButtonOrBuilder getButtons22OrBuilder(
            int index);
    
    /**
     * A third independent Button list with the same accessor shape.
     */
    java.util.List<com.xiaomi.ai.recommender.framework.soulmate.common.api.Button> 
    getButtons24List();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.Button getButtons24(int index);
    int getButtons24Count();
    java.util.List<? extends com.xiaomi.ai.recommender.framework.soulmate.common.api.ButtonOrBuilder> 
    getButtons24OrBuilderList();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.ButtonOrBuilder getButtons24OrBuilder(
            int index);
    
    /**
     * Tags form a repeated string field. Each element also has an indexed UTF-8 ByteString getter.
     */
    java.util.List<java.lang.String>
    getTagsList();
    int getTagsCount();
    java.lang.String getTags(int index);
    ByteString
    getTagsBytes(int index);
    
    long getRefreshIntervalTime();
    
    java.util.List<FreqControl>
    getFreqControlList();
    FreqControl getFreqControl(int index);
    int getFreqControlCount();
    java.util.List<? extends FreqControlOrBuilder> 
    getFreqControlOrBuilderList();
    FreqControlOrBuilder getFreqControlOrBuilder(
            int index);
    
    java.util.List<MessageRecordPeriod> 
    getMessageRecordPeriodsList();
    MessageRecordPeriod getMessageRecordPeriods(int index);
    int getMessageRecordPeriodsCount();
    java.util.List<? extends MessageRecordPeriodOrBuilder> 
    getMessageRecordPeriodsOrBuilderList();
    MessageRecordPeriodOrBuilder getMessageRecordPeriodsOrBuilder(
            int index);
    
    /**
     * Each map field offers a size, a containsKey test, the map itself, a lookup with a
     * caller-given default, and an OrThrow lookup. By protobuf convention the OrThrow form throws
     * IllegalArgumentException when the key is absent, so call containsExtra first or use the
     * default form.
     */
    int getExtraCount();
    boolean containsExtra(
            java.lang.String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getExtra();
    java.util.Map<java.lang.String, java.lang.String>
    getExtraMap();
    
    java.lang.String getExtraOrDefault(
            java.lang.String key,
            java.lang.String defaultValue);
    
    java.lang.String getExtraOrThrow(
            java.lang.String key);
    
    long getCreateTime();
    
    java.lang.String getFeature();
    ByteString
    getFeatureBytes();
    
    java.lang.String getHash();
    ByteString
    getHashBytes();
    
    int getTemplateTypeValue();
    com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.TEMPLATE_TYPE getTemplateType();
    
    int getTemplateDataCount();
    boolean containsTemplateData(
            java.lang.String key);
    /**
     * Use {@link #getTemplateDataMap()} instead.
     */
    @Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getTemplateData();
    java.util.Map<java.lang.String, java.lang.String>
    getTemplateDataMap();
    
    java.lang.String getTemplateDataOrDefault(
            java.lang.String key,
            java.lang.String defaultValue);
    
    java.lang.String getTemplateDataOrThrow(
            java.lang.String key);
    
    java.lang.String getFlushKey();
    ByteString
    getFlushKeyBytes();
    
    int getScoreCount();
    boolean containsScore(
            java.lang.String key);
    /**
     * Use {@link #getScoreMap()} instead.
     */
    @Deprecated
    java.util.Map<java.lang.String, java.lang.Double>
    getScore();
    java.util.Map<java.lang.String, java.lang.Double>
    getScoreMap();
    
    /**
     * The score map holds Double values, but these lookups return a primitive double. For example,
     * getScoreOrDefault("k", 0.0) yields 0.0 when "k" is missing, which cannot be told apart from
     * a stored 0.0 without containsScore.
     */
    double getScoreOrDefault(
            java.lang.String key,
            double defaultValue);
    
    double getScoreOrThrow(
            java.lang.String key);
    
    java.lang.String getSortId();
    ByteString
    getSortIdBytes();
}
