/*
 * Read-only view of one option inside a feature detail: a type, title, description, intent,
 * activity name, a list of ability strings, an enable flag, a list of PermissionApply entries and
 * a key. The typed getters and the reflective MessageOrBuilder methods read the same underlying
 * fields, whether the object is a finished message or a builder.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Map;

public interface FeatureDetailOptionOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * Returns the raw enum number of the type field, which stays readable even when it matches no
   * constant that getType() can return.
   */
  int getTypeValue();
  FeatureDetailOption.Type getType();

  java.lang.String getTitle();
  com.google.protobuf.ByteString
      getTitleBytes();

  java.lang.String getDesc();
  com.google.protobuf.ByteString
      getDescBytes();

  java.lang.String getIntent();
  com.google.protobuf.ByteString
      getIntentBytes();

  java.lang.String getActivityName();
  com.google.protobuf.ByteString
      getActivityNameBytes();

  /**
   * getAbilityList(index) and getAbilityListBytes(index) read the same element, as a String or as
   * UTF-8 bytes; valid indexes run from 0 to getAbilityListCount() minus one.
   */
  java.util.List<java.lang.String>
      getAbilityListList();
  int getAbilityListCount();
  java.lang.String getAbilityList(int index);
  com.google.protobuf.ByteString
      getAbilityListBytes(int index);

  /**
   * This is a plain bool with no has-method, so an unset value cannot be told apart from false.
   */
  boolean getEnable();

  java.util.List<PermissionApply>
  getPermissionAppliesList();
  PermissionApply getPermissionApplies(int index);
  int getPermissionAppliesCount();
  java.util.List<? extends PermissionApplyOrBuilder>
  getPermissionAppliesOrBuilderList();
  PermissionApplyOrBuilder getPermissionAppliesOrBuilder(
          int index);

  java.lang.String getKey();
  com.google.protobuf.ByteString
          getKeyBytes();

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
