/*
 * Read-only view shared by a built Events message and its builder. It exposes a repeated list of
 * EventMessage entries and a string id, alongside the generic reflective accessors inherited from
 * MessageOrBuilder.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Map;

public interface EventsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * The indexed accessors below read the same repeated field. getEvents(index) fails for any index
   * outside 0 to getEventsCount() minus one, and the OrBuilder variants let a builder return
   * entries while they are still being edited.
   */
  java.util.List<EventMessage> 
      getEventsList();
  EventMessage getEvents(int index);
  int getEventsCount();
  java.util.List<? extends EventMessageOrBuilder> 
      getEventsOrBuilderList();
  EventMessageOrBuilder getEventsOrBuilder(
      int index);

  java.lang.String getId();
  /**
   * Holds the same id as getId(), encoded as UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getIdBytes();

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
}
