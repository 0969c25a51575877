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
 * These read accessors are shared by the message and its builder. Request mode and POI types stay
 * raw API longs, not enums, and coordinates are plain doubles with no range check here. Each
 * String getter has a Bytes twin that exposes the same field as a ByteString.
 */
public interface AlternativeValueOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * 启动模式API原始值  
   * </pre>
   *
   * @return The requestMode.
   */
  long getRequestMode();

  /**
   * <pre>
   * 起点poi类型API原始值
   * </pre>
   *
   * @return The startPoiType.
   */
  long getStartPoiType();

  /**
   * <pre>
   * 终点poi类型API原始值
   * </pre>
   *
   * @return The endPoiType.
   */
  long getEndPoiType();

  /**
   * <pre>
   * 起点poi名称API原始值
   * </pre>
   *
   * @return The startPoiName.
   */
  String getStartPoiName();
  /**
   * <pre>
   * 起点poi名称API原始值
   * </pre>
   *
   * @return The bytes for startPoiName.
   */
  ByteString
      getStartPoiNameBytes();

  /**
   * <pre>
   * 终点poi名称原始输入
   * </pre>
   *
   * @return The endPoiName.
   */
  String getEndPoiName();
  /**
   * <pre>
   * 终点poi名称原始输入
   * </pre>
   *
   * @return The bytes for endPoiName.
   */
  ByteString
      getEndPoiNameBytes();

  /**
   * <pre>
   * 起点纬度
   * </pre>
   *
   * @return The startLat.
   */
  double getStartLat();

  /**
   * <pre>
   * 起点经度
   * </pre>
   *
   * @return The startLon.
   */
  double getStartLon();

  /**
   * <pre>
   * 终点维度
   * </pre>
   *
   * @return The endLat.
   */
  double getEndLat();

  /**
   * <pre>
   * 终点经度
   * </pre>
   *
   * @return The endLon.
   */
  double getEndLon();

  /**
   * <pre>
   * API意图名称
   * </pre>
   *
   * @return The intent.
   */
  String getIntent();
  /**
   * <pre>
   * API意图名称
   * </pre>
   *
   * @return The bytes for intent.
   */
  ByteString
      getIntentBytes();

  /**
   * <pre>
   * 当前请求包名
   * </pre>
   *
   * @return The packageName.
   */
  String getPackageName();
  /**
   * <pre>
   * 当前请求包名
   * </pre>
   *
   * @return The bytes for packageName.
   */
  ByteString
      getPackageNameBytes();

  /**
   * Both default-instance getters are declared: this one returns Message and
   * getDefaultInstanceForType_2 returns MessageLite.
   */
  public Message getDefaultInstanceForType();

  /**
   * This lists the required fields that are unset. isInitialized is false whenever the list is
   * non-empty.
   */
  public List<String> findInitializationErrors();

  public String getInitializationErrorString();

  @Override
  public boolean isInitialized();

  public MessageLite getDefaultInstanceForType_2();

  @Override
  public Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  public Descriptors.Descriptor getDescriptorForType();

  @Override
  public Object getField(Descriptors.FieldDescriptor field);

  public Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  /**
   * index must be below getRepeatedFieldCount for the same field.
   */
  public Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  public int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  public UnknownFieldSet getUnknownFields();

  @Override
  public boolean hasField(Descriptors.FieldDescriptor field);

  public boolean hasOneof(Descriptors.OneofDescriptor oneof);
}
