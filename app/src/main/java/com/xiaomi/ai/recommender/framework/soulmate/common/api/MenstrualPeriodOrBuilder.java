/*
 * Read-only view shared by the MenstrualPeriod message and its builder. It holds begin, end and
 * last-update timestamps, each wrapped in Int64Value. With the wrapper, the has methods tell an
 * unset timestamp apart from an explicit zero. Each field has a has check, a value getter and an
 * OrBuilder getter, and the rest of the interface restates the reflective MessageOrBuilder API.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;

import java.util.List;
import java.util.Map;

public interface MenstrualPeriodOrBuilder extends MessageOrBuilder {

   /**
    * Check this before trusting the getter, since an unset wrapper field reads as the default
    * Int64Value whose value is 0.
    */
   boolean hasBeginDateTimestamp();

   Int64Value getBeginDateTimestamp();

   /**
    * On a builder this can return the nested builder without building the wrapper.
    */
   Int64ValueOrBuilder getBeginDateTimestampOrBuilder();

   boolean hasEndDateTimestamp();

   Int64Value getEndDateTimestamp();

   Int64ValueOrBuilder getEndDateTimestampOrBuilder();

   boolean hasLastUpdateTimestamp();

   Int64Value getLastUpdateTimestamp();

   Int64ValueOrBuilder getLastUpdateTimestampOrBuilder();

   /**
    * Lists missing required fields; empty when isInitialized is true.
    */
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
