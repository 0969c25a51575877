/*
 * A read-only view that both SoulmateAlarm and its Builder implement, so callers can read id and
 * time without knowing which of the two they hold. Besides the field accessors it repeats the
 * MessageOrBuilder queries and adds getDefaultInstanceForType_2, which returns the default as
 * MessageLite.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SoulmateAlarmOrBuilder extends MessageOrBuilder {
   List<String> findInitializationErrors();

   @Override
   Map<Descriptors.FieldDescriptor, Object> getAllFields();

   Message getDefaultInstanceForType();

   MessageLite getDefaultInstanceForType_2();

   @Override
   Descriptors.Descriptor getDescriptorForType();

   @Override
   Object getField(Descriptors.FieldDescriptor field);

   /**
    * getId and getIdBytes give the same value, as text or as UTF-8 bytes.
    */
   String getId();

   ByteString getIdBytes();

   String getInitializationErrorString();

   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   /**
    * Zero means unset and is left off the wire.
    */
   long getTime();

   @Override
   UnknownFieldSet getUnknownFields();

   @Override
   boolean hasField(Descriptors.FieldDescriptor field);

   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   @Override
   boolean isInitialized();
}
