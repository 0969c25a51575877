package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.soulmate.common.model.ClientTopicInfo;

/**
 * <p>Represents a context for message processing.</p>
 */
public class MessageContext {
    /**
     * The message record builder.
     */
    private MessageRecord.Builder messageRecord;

    /**
     * The topic name.
     */
    private String topicName;

    /**
     * The result rule URI.
     */
    private String resultRuleUri;

    /**
     * The message type.
     */
    private MessageRecord.MESSAGE_TYPE messageType;

    /**
     * The message trigger.
     */
    private MessageRecord.MESSAGE_TRIGGER messageTrigger;

    /**
     * The client topic information.
     */
    private ClientTopicInfo topicInfo;

    /**
     * Constructor.
     *
     * @param topicName     the topic name
     * @param resultRuleUri the result rule URI
     * @param type          the message type
     * @param trigger       the message trigger
     * @param topicInfo     the client topic information
     */
    public MessageContext(String topicName, String resultRuleUri, MessageRecord.MESSAGE_TYPE type,
                          MessageRecord.MESSAGE_TRIGGER trigger, ClientTopicInfo topicInfo) {
        // The constructor leaves messageRecord null; it is only set through setMessageRecord.
        this.topicName = topicName;
        this.resultRuleUri = resultRuleUri;
        this.messageType = type;
        this.messageTrigger = trigger;
        this.topicInfo = topicInfo;
    }

    /**
     * Clone the message context.
     *
     * @return A clone of the current message context.
     */
    @Override
    public MessageContext clone() {
        // Only the five constructor fields are carried over, so the clone's messageRecord is null.
        // topicInfo and the other fields are shared references, not copies. super.clone() is not
        // used, so no CloneNotSupportedException can arise.
        return new MessageContext(topicName, resultRuleUri, messageType, messageTrigger, topicInfo);
    }

    /**
     * Getter for messageRecord.
     *
     * @return The message record builder.
     */
    public MessageRecord.Builder getMessageRecord() {
        // Returns null until setMessageRecord has been called. The builder itself is returned, so
        // changes made through it are seen by this context.
        return messageRecord;
    }

    /**
     * Getter for messageTrigger.
     *
     * @return The message trigger.
     */
    public MessageRecord.MESSAGE_TRIGGER getMessageTrigger() {
        return messageTrigger;
    }

    /**
     * Getter for messageType.
     *
     * @return The message type.
     */
    public MessageRecord.MESSAGE_TYPE getMessageType() {
        return messageType;
    }

    /**
     * Getter for resultRuleUri.
     *
     * @return The result rule URI.
     */
    public String getResultRuleUri() {
        return resultRuleUri;
    }

    /**
     * Getter for topicInfo.
     *
     * @return The client topic information.
     */
    public ClientTopicInfo getTopicInfo() {
        return topicInfo;
    }

    /**
     * Getter for topicName.
     *
     * @return The topic name.
     */
    public String getTopicName() {
        return topicName;
    }

    /**
     * Setter for messageRecord.
     *
     * @param messageRecord The message record builder.
     */
    public void setMessageRecord(MessageRecord.Builder messageRecord) {
        // The builder is stored by reference, not copied.
        this.messageRecord = messageRecord;
    }

    /**
     * Setter for messageTrigger.
     *
     * @param messageTrigger The message trigger.
     */
    public void setMessageTrigger(MessageRecord.MESSAGE_TRIGGER messageTrigger) {
        this.messageTrigger = messageTrigger;
    }

    /**
     * Setter for messageType.
     *
     * @param messageType The message type.
     */
    public void setMessageType(MessageRecord.MESSAGE_TYPE messageType) {
        this.messageType = messageType;
    }

    /**
     * Setter for resultRuleUri.
     *
     * @param resultRuleUri The result rule URI.
     */
    public void setResultRuleUri(String resultRuleUri) {
        this.resultRuleUri = resultRuleUri;
    }

    /**
     * Setter for topicInfo.
     *
     * @param topicInfo The client topic information.
     */
    public void setTopicInfo(ClientTopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    /**
     * Setter for topicName.
     *
     * @param topicName The topic name.
     */
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
