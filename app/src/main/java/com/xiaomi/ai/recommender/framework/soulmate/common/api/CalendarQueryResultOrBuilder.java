/*
 * Read-only view of a calendar query result: an ordered list of calendar items, a numeric code
 * with its message text, and a new-event flag. Both the built message and its builder can
 * implement it through MessageOrBuilder.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface CalendarQueryResultOrBuilder
    extends MessageOrBuilder {

  java.util.List<CalendarItem> 
      getItemsList();

  /**
   * The index should lie between 0 and getItemsCount() minus 1. It addresses the same position as
   * in getItemsList().
   */
  CalendarItem getItems(int index);

  int getItemsCount();

  /**
   * The wildcard type lets a builder return item builders and a built message return items, since
   * both implement CalendarItemOrBuilder.
   */
  java.util.List<? extends CalendarItemOrBuilder>
      getItemsOrBuilderList();

  CalendarItemOrBuilder getItemsOrBuilder(
      int index);

  int getCode();

  /**
   * <pre>
   *code 具体说明
   * </pre>
   */
  java.lang.String getMsg();
  /**
   * <pre>
   *code 具体说明
   * </pre>
   */
  com.google.protobuf.ByteString
      getMsgBytes();

  /**
   * <pre>
   * 是否存在新事件
   * </pre>
   */
  boolean getHasNewAddEvent();

  /**
   * The declarations from here on repeat MessageOrBuilder's reflective, descriptor-based
   * accessors, so callers can inspect fields without the typed getters.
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
