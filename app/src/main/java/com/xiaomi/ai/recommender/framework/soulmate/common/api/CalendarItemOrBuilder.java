package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Read-only view shared by a CalendarItem and its builder, so code can read fields without
 * building first. Unset fields read as their defaults rather than null.
 */
public interface CalendarItemOrBuilder
    extends MessageOrBuilder {

  java.lang.String getCalID();

  /**
   * Same value as getCalID, as UTF-8 bytes, so no String has to be decoded.
   */
  com.google.protobuf.ByteString
      getCalIDBytes();

  /**
   * <pre>
   *日历事件类型
   * </pre>
   */
  int getEventType();

  /**
   * <pre>
   *事件的标题
   * </pre>
   */
  java.lang.String getTitle();
  /**
   * <pre>
   *事件的标题
   * </pre>
   */
  com.google.protobuf.ByteString
      getTitleBytes();

  /**
   * <pre>
   *事件的描述
   * </pre>
   */
  java.lang.String getDescription();
  /**
   * <pre>
   *事件的描述
   * </pre>
   */
  com.google.protobuf.ByteString
      getDescriptionBytes();

  /**
   * <pre>
   *事件发生的位置
   * </pre>
   */
  java.lang.String getEventLocation();
  /**
   * <pre>
   *事件发生的位置
   * </pre>
   */
  com.google.protobuf.ByteString
      getEventLocationBytes();

  /**
   * <pre>
   *事件起始位置的时区
   * </pre>
   */
  java.lang.String getEventTimeZone();
  /**
   * <pre>
   *事件起始位置的时区
   * </pre>
   */
  com.google.protobuf.ByteString
      getEventTimeZoneBytes();

  /**
   * <pre>
   *事件终止位置的时区
   * </pre>
   */
  java.lang.String getEventEndTimeZone();
  /**
   * <pre>
   *事件终止位置的时区
   * </pre>
   */
  com.google.protobuf.ByteString
      getEventEndTimeZoneBytes();

  /**
   * <pre>
   *事件开始时间
   * </pre>
   */
  long getStart();

  /**
   * <pre>
   *事件结束时间
   * </pre>
   */
  long getEnd();

  /**
   * <pre>
   *时间周期
   * </pre>
   */
  java.lang.String getDuration();
  /**
   * <pre>
   *时间周期
   * </pre>
   */
  com.google.protobuf.ByteString
      getDurationBytes();

  /**
   * <pre>
   *是否全天
   * </pre>
   */
  int getAllDay();

  /**
   * <pre>
   *重复规则
   * </pre>
   */
  java.lang.String getRRule();
  /**
   * <pre>
   *重复规则
   * </pre>
   */
  com.google.protobuf.ByteString
      getRRuleBytes();

  /**
   * <pre>
   *重复发生时间set
   * </pre>
   */
  java.lang.String getRDate();
  /**
   * <pre>
   *重复发生时间set
   * </pre>
   */
  com.google.protobuf.ByteString
      getRDateBytes();

  /**
   * <pre>
   *事件是否已读
   * </pre>
   */
  boolean getChecked();

  /**
   * <pre>
   *读取时间戳
   * </pre>
   */
  long getCheckTimestamp();

  /**
   * <pre>
   *账户名
   * </pre>
   */
  java.lang.String getAccountName();
  /**
   * <pre>
   *账户名
   * </pre>
   */
  com.google.protobuf.ByteString
      getAccountNameBytes();

  /**
   * <pre>
   * 时间点的通俗表述
   * </pre>
   */
  java.lang.String getTimeText();
  /**
   * <pre>
   * 时间点的通俗表述
   * </pre>
   */
  com.google.protobuf.ByteString
      getTimeTextBytes();

  /**
   * <pre>
   * 账户类型
   * </pre>
   */
  java.lang.String getAccountType();
  /**
   * <pre>
   * 账户类型
   * </pre>
   */
  com.google.protobuf.ByteString
      getAccountTypeBytes();

  /**
   * <pre>
   * 日历的颜色
   * </pre>
   */
  int getCalendarColor();

  /**
   * <pre>
   * Cal事件的instance ID
   * </pre>
   */
  java.lang.String getInstanceID();
  /**
   * <pre>
   * Cal事件的instance ID
   * </pre>
   */
  com.google.protobuf.ByteString
      getInstanceIDBytes();

  /**
   * <pre>
   * 事件ID
   * </pre>
   */
  java.lang.String getEventID();
  /**
   * <pre>
   * 事件ID
   * </pre>
   */
  com.google.protobuf.ByteString
      getEventIDBytes();

  /**
   * <pre>
   * Cal事件的extendedProperties
   * </pre>
   */
  java.lang.String getExtendedProperties();
  /**
   * <pre>
   * Cal事件的extendedProperties
   * </pre>
   */
  com.google.protobuf.ByteString
      getExtendedPropertiesBytes();

  /**
   * <pre>
   * Cal事件的reminders
   * </pre>
   */
  java.lang.String getReminders();
  /**
   * <pre>
   * Cal事件的reminders
   * </pre>
   */
  com.google.protobuf.ByteString
      getRemindersBytes();

  /**
   * <pre>
   *扩展性字段extra
   * </pre>
   */
  @Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getExtra();
  /**
   * <pre>
   *扩展性字段extra
   * </pre>
   */
  java.util.Map<java.lang.String, java.lang.String>
  getExtraMap();
  /**
   * <pre>
   *扩展性字段extra
   * </pre>
   */
  java.lang.String getExtraOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);
  /**
   * <pre>
   *扩展性字段extra
   * </pre>
   */
  java.lang.String getExtraOrThrow(
      java.lang.String key);

  /**
   * Number of entries in the extra map; zero when none are set.
   */
  int getExtraCount();

  /**
   * Key test on the extra map; use it before getExtraOrThrow so an absent key does not throw.
   */
  boolean containsExtra(
      java.lang.String key);

  boolean getIsNewAddEvent();

  /**
   * The methods from here on restate those of MessageOrBuilder; their contract is the protobuf
   * library's, not this type's.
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

  /**
   * Returns null when no field of the given oneof is set.
   */
  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  /**
   * For a repeated field, index runs from 0 to getRepeatedFieldCount(field) - 1.
   */
  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  /**
   * False while required fields are missing; findInitializationErrors names them.
   */
  @Override
  boolean isInitialized();
}
