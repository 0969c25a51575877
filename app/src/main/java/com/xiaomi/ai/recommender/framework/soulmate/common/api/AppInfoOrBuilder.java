package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Read-only view shared by AppInfo and its Builder, so code can read the fields without caring
 * which one it holds. Neither implementation stores null in a field, so every getter returns ""
 * when a field is unset.
 */
public interface AppInfoOrBuilder extends MessageOrBuilder {
  @Override
  Descriptors.Descriptor getDescriptorForType();
  @Override
  Map<Descriptors.FieldDescriptor, Object>
      getAllFields();
  /**
   * Redeclared from MessageOrBuilder so both implementations expose the same set of methods.
   */
  Message getDefaultInstanceForType();
  @Override
  boolean isInitialized();
   List<String> findInitializationErrors();
   String getInitializationErrorString();
  boolean hasOneof(Descriptors.OneofDescriptor oneof);
  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);
  @Override
  boolean hasField(final Descriptors.FieldDescriptor field);
  @Override
  Object getField(final Descriptors.FieldDescriptor field);
  int getRepeatedFieldCount(final Descriptors.FieldDescriptor field);
  Object getRepeatedField(final Descriptors.FieldDescriptor field, final int index);
  @Override
  UnknownFieldSet getUnknownFields();
  MessageLite getDefaultInstanceForType_2();
  /**
   * <code>string package_name = 1;</code>
   * @return The packageName.
   */
  String getPackageName();
  /**
   * <code>string package_name = 1;</code>
   * @return The bytes for packageName.
   */
  ByteString
      getPackageNameBytes();

  /**
   * <code>string activity_name = 2;</code>
   * @return The activityName.
   */
  String getActivityName();
  /**
   * <code>string activity_name = 2;</code>
   * @return The bytes for activityName.
   */
  ByteString
      getActivityNameBytes();

  /**
   * <code>string intent_name = 3;</code>
   * @return The intentName.
   */
  String getIntentName();
  /**
   * <code>string intent_name = 3;</code>
   * @return The bytes for intentName.
   */
  ByteString
      getIntentNameBytes();

  /**
   * <code>string app_cn_name = 4;</code>
   * @return The appCnName.
   */
  String getAppCnName();
  /**
   * <code>string app_cn_name = 4;</code>
   * @return The bytes for appCnName.
   */
  ByteString
      getAppCnNameBytes();
}
