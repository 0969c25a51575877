package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Map;

/**
 * Read accessors over one app event: app and activity, action, location fix, Wi-Fi and cell
 * context, POI distances, business type and the ability list. Each enum comes as a pair, where
 * getXValue gives the raw wire number and getX the mapped constant. A number unknown to this code
 * is visible only through getXValue. For distances, getDistancesOrDefault falls back to the given
 * value on a missing key, getDistancesOrThrow throws IllegalArgumentException instead, and
 * getDistances is the deprecated alias of getDistancesMap. An unset connectedWifi or cellInfo
 * reads as a default instance, so check hasConnectedWifi and hasCellInfo first.
 */
public interface AppEventOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   * 包名
   * </pre>
   *
   * @return The packageName.
   */
  String getPackageName();
  /**
   * <pre>
   * 包名
   * </pre>
   *
   * @return The bytes for packageName.
   */
  ByteString
      getPackageNameBytes();

  /**
   * <pre>
   * app标题
   * </pre>
   *
   * @return The appTitle.
   */
  String getAppTitle();
  /**
   * <pre>
   * app标题
   * </pre>
   *
   * @return The bytes for appTitle.
   */
  ByteString
      getAppTitleBytes();

  /**
   * <pre>
   * activity的类完整名
   * </pre>
   *
   * @return The activityName.
   */
  String getActivityName();
  /**
   * <pre>
   * activity的类完整名
   * </pre>
   *
   * @return The bytes for activityName.
   */
  ByteString
      getActivityNameBytes();

  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * @return The enum numeric value on the wire for actionType.
   */
  int getActionTypeValue();
  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * @return The actionType.
   */
  AppEvent.ActionType getActionType();

  /**
   * <pre>
   * 事件产生时间
   * </pre>
   *
   * @return The locationTimestamp.
   */
  long getLocationTimestamp();

  /**
   * <pre>
   * 地理位置类型
   * </pre>
   *
   * @return The enum numeric value on the wire for locationType.
   */
  int getLocationTypeValue();
  /**
   * <pre>
   * 地理位置类型
   * </pre>
   *
   * @return The locationType.
   */
  AppEvent.LocationType getLocationType();

  /**
   * @return Whether the valid field is set.
   */
  boolean hasValid();
  /**
   * @return The valid.
   */
  BoolValue getValid();
  /**
   * Check hasValid before relying on getValid or this accessor to tell an unset field from a set
   * one.
   */
  BoolValueOrBuilder getValidOrBuilder();

  /**
   * @return The latitude.
   */
  double getLatitude();

  /**
   * @return The longitude.
   */
  double getLongitude();

  /**
   * @return The locatingAccuracy.
   */
  double getLocatingAccuracy();

  /**
   * <pre>
   * 定位方式
   * </pre>
   *
   * @return The locatingMethod.
   */
  String getLocatingMethod();
  /**
   * <pre>
   * 定位方式
   * </pre>
   *
   * @return The bytes for locatingMethod.
   */
  ByteString
      getLocatingMethodBytes();

  /**
   * <pre>
   * POI的ID
   * </pre>
   *
   * @return The poiId.
   */
  String getPoiId();
  /**
   * <pre>
   * POI的ID
   * </pre>
   *
   * @return The bytes for poiId.
   */
  ByteString
      getPoiIdBytes();

  /**
   * <pre>
   * POI名称
   * </pre>
   *
   * @return The poiName.
   */
  String getPoiName();
  /**
   * <pre>
   * POI名称
   * </pre>
   *
   * @return The bytes for poiName.
   */
  ByteString
      getPoiNameBytes();

  /**
   * <pre>
   * app获取定位信息权限
   * </pre>
   *
   * @return The perm.
   */
  int getPerm();

  /**
   * <pre>
   * 设备连接的wifi信息
   * </pre>
   *
   * @return Whether the connectedWifi field is set.
   */
  boolean hasConnectedWifi();
  /**
   * <pre>
   * 设备连接的wifi信息
   * </pre>
   *
   * @return The connectedWifi.
   */
  WifiInfo getConnectedWifi();
  /**
   * <pre>
   * 设备连接的wifi信息
   * </pre>
   */
  WifiInfoOrBuilder getConnectedWifiOrBuilder();

  /**
   * <pre>
   * 设备搜索到的附近wifi列表
   * </pre>
   */
  List<WifiInfo> 
      getWifiListList();
  /**
   * <pre>
   * 设备搜索到的附近wifi列表
   * </pre>
   */
  WifiInfo getWifiList(int index);
  /**
   * <pre>
   * 设备搜索到的附近wifi列表
   * </pre>
   */
  int getWifiListCount();
  /**
   * <pre>
   * 设备搜索到的附近wifi列表
   * </pre>
   */
  List<? extends WifiInfoOrBuilder> 
      getWifiListOrBuilderList();
  /**
   * <pre>
   * 设备搜索到的附近wifi列表
   * </pre>
   */
  WifiInfoOrBuilder getWifiListOrBuilder(
      int index);

  /**
   * <pre>
   * 设备连接的基站信息
   * </pre>
   *
   * @return Whether the cellInfo field is set.
   */
  boolean hasCellInfo();
  /**
   * <pre>
   * 设备连接的基站信息
   * </pre>
   *
   * @return The cellInfo.
   */
  BaseStationInfo getCellInfo();
  /**
   * <pre>
   * 设备连接的基站信息
   * </pre>
   */
  BaseStationInfoOrBuilder getCellInfoOrBuilder();

  /**
   * <pre>
   *与相关POI的距离
   * </pre>
   */
  int getDistancesCount();
  /**
   * <pre>
   *与相关POI的距离
   * </pre>
   */
  boolean containsDistances(
      String key);
  /**
   * Use {@link #getDistancesMap()} instead.
   */
  @Deprecated
  Map<String, Integer>
  getDistances();
  /**
   * <pre>
   *与相关POI的距离
   * </pre>
   */
  Map<String, Integer>
  getDistancesMap();
  /**
   * <pre>
   *与相关POI的距离
   * </pre>
   */

  int getDistancesOrDefault(
      String key,
      int defaultValue);
  /**
   * <pre>
   *与相关POI的距离
   * </pre>
   */

  int getDistancesOrThrow(
      String key);

  /**
   * <pre>
   * 请求业务类型
   * </pre>
   *
   * @return The enum numeric value on the wire for businessType.
   */
  int getBusinessTypeValue();
  /**
   * <pre>
   * 请求业务类型
   * </pre>
   *
   * @return The businessType.
   */
  AppEvent.BusinessType getBusinessType();

  /**
   * <pre>
   * 主动定位时，需要什么定位功能
   * </pre>
   *
   * @return A list containing the appAbility.
   */
  List<AppEvent.AppAbility> getAppAbilityList();
  /**
   * <pre>
   * 主动定位时，需要什么定位功能
   * </pre>
   *
   * @return The count of appAbility.
   */
  int getAppAbilityCount();
  /**
   * <pre>
   * 主动定位时，需要什么定位功能
   * </pre>
   *
   * @param index The index of the element to return.
   * @return The appAbility at the given index.
   */
  AppEvent.AppAbility getAppAbility(int index);
  /**
   * <pre>
   * 主动定位时，需要什么定位功能
   * </pre>
   *
   * @return A list containing the enum numeric values on the wire for appAbility.
   */
  List<Integer>
  getAppAbilityValueList();
  /**
   * <pre>
   * 主动定位时，需要什么定位功能
   * </pre>
   *
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of appAbility at the given index.
   */
  int getAppAbilityValue(int index);

  /**
   * @return The cellId.
   */
  String getCellId();
  /**
   * @return The bytes for cellId.
   */
  ByteString
      getCellIdBytes();

  /**
   * Returns Message, while getDefaultInstanceForType_2 returns MessageLite for the lite side.
   */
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
   * Reflective read. The descriptor must be one of this type's fields, otherwise
   * IllegalArgumentException is thrown.
   */
  @Override
  public Object getField(Descriptors.FieldDescriptor field);

  public Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  /**
   * index must be below getRepeatedFieldCount, e.g. 0..2 when the count is 3.
   */
  public Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  public int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  public UnknownFieldSet getUnknownFields();

  /**
   * hasField throws IllegalArgumentException for repeated fields such as wifiList or appAbility;
   * use getRepeatedFieldCount for those.
   */
  @Override
  public boolean hasField(Descriptors.FieldDescriptor field);

  public boolean hasOneof(Descriptors.OneofDescriptor oneof);
}
