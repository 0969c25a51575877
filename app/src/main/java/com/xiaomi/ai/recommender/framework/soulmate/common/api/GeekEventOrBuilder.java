/*
 * Exposes read access to a geek event: an action type, a POI id, a location given both as an enum
 * and as a name, and a repeated list of WifiInfo entries. Each enum can be read as its enum
 * constant or as its raw int number, and each string as a String or as ByteString bytes. The wifi
 * list can be read by index, by count, as a whole list or as OrBuilder views. Beside these typed
 * getters sit the descriptor-driven methods of MessageOrBuilder, so generic code can read the same
 * fields by passing a FieldDescriptor.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface GeekEventOrBuilder
    extends
    MessageOrBuilder {

    /**
     * Returns the paths of unset required fields; the list is empty exactly when isInitialized
     * returns true.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    /**
     * Returns the member of the given oneof that is currently set, or null when none is.
     */
    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    /**
     * The index must lie between 0 and getRepeatedFieldCount(field) minus 1; with three wifi
     * entries, indexes 0, 1 and 2 are valid.
     */
    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();

    /**
     * <pre>
     * 类型
     * </pre>
     */
    int getActionTypeValue();

    /**
     * <pre>
     * 类型
     * </pre>
     */
    com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent.ActionType getActionType();

    /**
     * <pre>
     * POI的ID
     * </pre>
     */
    String getPoiId();

    /**
     * <pre>
     * POI的ID
     * </pre>
     */
    com.google.protobuf.ByteString
    getPoiIdBytes();

    /**
     * <pre>
     * 用户所在的位置信息
     * </pre>
     */
    int getLocationValue();

    /**
     * <pre>
     * 用户所在的位置信息
     * </pre>
     */
    com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent.Location getLocation();

    /**
     * <pre>
     * 用户所在的位置名称
     * </pre>
     */
    String getLocationName();

    /**
     * <pre>
     * 用户所在的位置名称
     * </pre>
     */
    com.google.protobuf.ByteString
    getLocationNameBytes();

    /**
     * <pre>
     * 客户端采集到的wifi信息
     * </pre>
     */
    List<WifiInfo>
    getWifiListList();

    /**
     * <pre>
     * 客户端采集到的wifi信息
     * </pre>
     */
    WifiInfo getWifiList(int index);

    /**
     * <pre>
     * 客户端采集到的wifi信息
     * </pre>
     */
    int getWifiListCount();

    /**
     * <pre>
     * 客户端采集到的wifi信息
     * </pre>
     */
    List<? extends WifiInfoOrBuilder>
    getWifiListOrBuilderList();

    /**
     * <pre>
     * 客户端采集到的wifi信息
     * </pre>
     */
    WifiInfoOrBuilder getWifiListOrBuilder(
            int index);
}
