package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Map;

/**
 * The date fields are carried as strings and are not parsed here. getLunar says whether the lunar
 * form applies, and getDaysAway is a plain int.
 */
public interface AnniversaryItemOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   *id主键
   * </pre>
   */
  String getId();
  /**
   * <pre>
   *id主键
   * </pre>
   */
  ByteString
      getIdBytes();

  /**
   * <pre>
   *纪念主题
   * </pre>
   */
  String getTheme();
  /**
   * <pre>
   *纪念主题
   * </pre>
   */
  ByteString
      getThemeBytes();

  /**
   * <pre>
   *人际关系
   * </pre>
   */
  String getRelationship();
  /**
   * <pre>
   *人际关系
   * </pre>
   */
  ByteString
      getRelationshipBytes();

  /**
   * <pre>
   *昵称
   * </pre>
   */
  String getNickName();
  /**
   * <pre>
   *昵称
   * </pre>
   */
  ByteString
      getNickNameBytes();

  /**
   * <pre>
   *纪念日类型
   * </pre>
   */
  String getAnniversaryType();
  /**
   * <pre>
   *纪念日类型
   * </pre>
   */
  ByteString
      getAnniversaryTypeBytes();

  /**
   * <pre>
   *纪念日期
   * </pre>
   */
  String getAnniversaryDate();
  /**
   * <pre>
   *纪念日期
   * </pre>
   */
  ByteString
      getAnniversaryDateBytes();

  /**
   * <pre>
   *公立纪念日期
   * </pre>
   */
  String getSolarDate();
  /**
   * <pre>
   *公立纪念日期
   * </pre>
   */
  ByteString
      getSolarDateBytes();

  /**
   * <pre>
   *立纪念日期(农历)
   * </pre>
   */
  String getLunarString();
  /**
   * <pre>
   *立纪念日期(农历)
   * </pre>
   */
  ByteString
      getLunarStringBytes();

  /**
   * <pre>
   *是否为农历
   * </pre>
   */
  boolean getLunar();

  /**
   * <pre>
   *距离天数
   * </pre>
   */
  int getDaysAway();

  public Message getDefaultInstanceForType();

  public List<String> findInitializationErrors();

  public String getInitializationErrorString();

  @Override
  public boolean isInitialized();

  public MessageLite getDefaultInstanceForType_2();

  @Override
  public Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  public Descriptors.Descriptor getDescriptorForType();

  /**
   * Reflective read. The descriptor must belong to the type from getDescriptorForType, otherwise
   * IllegalArgumentException is thrown.
   */
  @Override
  public Object getField(Descriptors.FieldDescriptor field);

  /**
   * Returns null when no field of that oneof is set.
   */
  public Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  public Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  public int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  public UnknownFieldSet getUnknownFields();

  @Override
  public boolean hasField(Descriptors.FieldDescriptor field);

  /**
   * hasOneof is false exactly when getOneofFieldDescriptor would return null.
   */
  public boolean hasOneof(Descriptors.OneofDescriptor oneof);
}
