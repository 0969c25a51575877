/*
 * Declares read-only accessors for a result under the protobuf MessageOrBuilder contract: an int
 * status, a msg string, an optional MessageList, and four repeated string lists naming successful
 * topics, failed topics, topic message ids to delete, and topics to delete. The leading block
 * restates inherited reflective and initialization methods.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface MessageResultOrBuilder extends
        com.google.protobuf.MessageOrBuilder {
    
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
    
    int getStatus();
    
    java.lang.String getMsg();
    ByteString
    getMsgBytes();
    
    /**
     * Check hasMessageList before trusting the value, since by protobuf convention getMessageList
     * returns the default instance rather than null when the field is unset.
     */
    boolean hasMessageList();
    MessageList getMessageList();
    MessageListOrBuilder getMessageListOrBuilder();
    
    /**
     * Each repeated string field provides the list, a count, an indexed String getter and an
     * indexed ByteString getter. Valid indexes run from 0 to the count minus one.
     */
    java.util.List<java.lang.String>
    getSuccessTopicList();
    int getSuccessTopicCount();
    java.lang.String getSuccessTopic(int index);
    ByteString
    getSuccessTopicBytes(int index);
    
    java.util.List<java.lang.String>
    getFailTopicList();
    int getFailTopicCount();
    java.lang.String getFailTopic(int index);
    ByteString
    getFailTopicBytes(int index);
    
    /**
     * The delete lists are separate fields with their own counts, so no index in
     * deleteTopicMessageIds is tied by this interface to the same index in deleteTopic.
     */
    java.util.List<java.lang.String>
    getDeleteTopicMessageIdsList();
    int getDeleteTopicMessageIdsCount();
    java.lang.String getDeleteTopicMessageIds(int index);
    ByteString
    getDeleteTopicMessageIdsBytes(int index);
    
    java.util.List<java.lang.String>
    getDeleteTopicList();
    int getDeleteTopicCount();
    java.lang.String getDeleteTopic(int index);
    ByteString
    getDeleteTopicBytes(int index);
}
