/*
 * Declares read-only accessors for one period of a message record under the protobuf
 * MessageOrBuilder contract, covering a period id, plain and "high" begin and end times, priority,
 * a type, several scores and high expose, click and next counts. MessageRecordOrBuilder reaches
 * these entries through its repeated messageRecordPeriods field.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface MessageRecordPeriodOrBuilder extends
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
    
    String getPeriodId();
    
    com.google.protobuf.ByteString
    getPeriodIdBytes();
    
    /**
     * Each time comes as a long and each count as an int. getType also returns a plain long,
     * unlike the enum type on the record itself. Scores are mixed: getScore is a double while
     * getDefaultScore and getHighScore are ints.
     */
    long getBeginTime();
    
    long getHighBeginTime();
    
    int getDefaultScore();
    
    long getEndTime();
    
    long getHighEndTime();
    
    int getPriority();
    
    long getType();
    
    double getScore();
    
    int getHighScore();
    
    int getHighExposeCount();
    
    int getHighClickCount();
    
    int getHighNextCount();
}
