package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.h1_2;
import com.google.protobuf.i1_2;

import java.util.List;
import java.util.Map;

/**
 * Read access shared by the message and its builder.
 */
public interface MenstrualPeriodOrBuilder extends MessageOrBuilder {

   /**
    * Check this before the getter, which cannot tell an unset field from a default one.
    */
   boolean hasBeginDateTimestamp();

   h1_2 getBeginDateTimestamp();

   /**
    * On a builder, reads the field in place without building it.
    */
   i1_2 getBeginDateTimestampOrBuilder();

   boolean hasEndDateTimestamp();

   h1_2 getEndDateTimestamp();

   i1_2 getEndDateTimestampOrBuilder();

   /**
    * The end and last-update fields follow the same has, get, OrBuilder pattern.
    */
   boolean hasLastUpdateTimestamp();

   h1_2 getLastUpdateTimestamp();

   i1_2 getLastUpdateTimestampOrBuilder();

   List<String> findInitializationErrors();

   @Override
   Map<Descriptors.FieldDescriptor, Object> getAllFields();

   @Override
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
}
