package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Read view shared by the message and its builder. The wifi and base station lists can be empty.
 * The currently connected wifi and base station are single entries with has-methods, so check
 * those before trusting a value. getDebugOrThrow throws for a missing key, while getDebugOrDefault
 * returns the given fallback. getDebug is a deprecated alias of getDebugMap. The scalar fields
 * have no has-methods, so an unset lat, lng, floor, distance or timestamp reads as 0. Lat 0.0 with
 * lng 0.0 is a real point, and floor 0 is a real floor, so a 0 cannot mark "absent". isIndoor is
 * an int, not a bool. Each String getter has a ByteString twin giving the raw bytes of the same
 * field.
 */
public interface SignalCollectDataOrBuilder extends
        // @@protoc_insertion_point(interface_extends:SignalCollectData)
        MessageOrBuilder {

    /**
     * <pre>
     *wifi数据
     * </pre>
     */
    java.util.List<WifiConnectionEvent> 
        getWifiListList();
    /**
     * <pre>
     *wifi数据
     * </pre>
     */
    WifiConnectionEvent getWifiList(int index);
    /**
     * <pre>
     *wifi数据
     * </pre>
     */
    int getWifiListCount();
    /**
     * <pre>
     *wifi数据
     * </pre>
     */
    java.util.List<? extends WifiConnectionEventOrBuilder> 
        getWifiListOrBuilderList();
    /**
     * <pre>
     *wifi数据
     * </pre>
     */
    WifiConnectionEventOrBuilder getWifiListOrBuilder(
            int index);

    /**
     * <pre>
     *实时连接的wifi
     * </pre>
     */
    boolean hasConnectedWifi();
    /**
     * <pre>
     *实时连接的wifi
     * </pre>
     */
    WifiConnectionEvent getConnectedWifi();
    /**
     * <pre>
     *实时连接的wifi
     * </pre>
     */
    WifiConnectionEventOrBuilder getConnectedWifiOrBuilder();

    /**
     * <pre>
     * 基站
     * </pre>
     */
    java.util.List<BaseStationConnectionEvent> 
        getBaseStationListList();
    /**
     * <pre>
     * 基站
     * </pre>
     */
    BaseStationConnectionEvent getBaseStationList(int index);
    /**
     * <pre>
     * 基站
     * </pre>
     */
    int getBaseStationListCount();
    /**
     * <pre>
     * 基站
     * </pre>
     */
    java.util.List<? extends BaseStationConnectionEventOrBuilder> 
        getBaseStationListOrBuilderList();
    /**
     * <pre>
     * 基站
     * </pre>
     */
    BaseStationConnectionEventOrBuilder getBaseStationListOrBuilder(
            int index);

    /**
     * <pre>
     *实时连接的基站
     * </pre>
     */
    boolean hasConnectedBaseStation();
    /**
     * <pre>
     *实时连接的基站
     * </pre>
     */
    BaseStationConnectionEvent getConnectedBaseStation();
    /**
     * <pre>
     *实时连接的基站
     * </pre>
     */
    BaseStationConnectionEventOrBuilder getConnectedBaseStationOrBuilder();

    /**
     * <pre>
     * 结构化的维度结果
     * </pre>
     */
    int getDebugCount();
    /**
     * <pre>
     * 结构化的维度结果
     * </pre>
     */
    boolean containsDebug(
            String key);
    /**
     * Use {@link #getDebugMap()} instead.
     */
    @Deprecated
    Map<String, String>
            getDebug();
    /**
     * <pre>
     * 结构化的维度结果
     * </pre>
     */
    Map<String, String>
            getDebugMap();
    /**
     * <pre>
     * 结构化的维度结果
     * </pre>
     */

    String getDebugOrDefault(
            String key,
            String defaultValue);
    /**
     * <pre>
     * 结构化的维度结果
     * </pre>
     */

    String getDebugOrThrow(
            String key);

    /**
     * <pre>
     * double 格式的纬度
     * </pre>
     */
    double getLat();

    /**
     * <pre>
     * double 格式的经度
     * </pre>
     */
    double getLng();

    /**
     * <pre>
     * POI的地址的名字
     * </pre>
     */
    String getPoiName();
    /**
     * <pre>
     * POI的地址的名字
     * </pre>
     */
    ByteString
            getPoiNameBytes();

    /**
     * <pre>
     * 时间戳
     * </pre>
     */
    long getTimestamp();

    /**
     * <pre>
     * 楼层
     * </pre>
     */
    int getFloor();

    /**
     * <pre>
     * 距离上一个地址的距离
     * </pre>
     */
    int getDistance();

    /**
     * <pre>
     * 是否是在室内
     * </pre>
     */
    int getIsIndoor();

    /**
     * <pre>
     * 标注是否该条地址评论信息
     * </pre>
     */
    String getComment();
    /**
     * <pre>
     * 标注是否该条地址评论信息
     * </pre>
     */
    ByteString
            getCommentBytes();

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
