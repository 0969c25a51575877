/*
 * Declares read-only accessors for a response under the protobuf MessageOrBuilder contract: an int
 * code, a msg string with its UTF-8 bytes form, and a repeated list of MessageInfo entries. The
 * leading block restates inherited reflective and initialization methods.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface MessageResponseOrBuilder extends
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
    
    /**
     * The code is a plain int with no enum mapping here, so its meanings depend on the code that
     * sets it.
     */
    int getCode();
    
    java.lang.String getMsg();
    ByteString
    getMsgBytes();
    
    /**
     * MessageInfo entries use the usual repeated-field accessors, with valid indexes running from
     * 0 to getMessageInfosCount minus one.
     */
    java.util.List<MessageInfo> 
    getMessageInfosList();
    MessageInfo getMessageInfos(int index);
    int getMessageInfosCount();
    java.util.List<? extends MessageInfoOrBuilder> 
    getMessageInfosOrBuilderList();
    MessageInfoOrBuilder getMessageInfosOrBuilder(
            int index);
}
