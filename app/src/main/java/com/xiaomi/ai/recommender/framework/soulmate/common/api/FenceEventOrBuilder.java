/*
 * Read-only view of a geofence event. It carries position, radius, speed and accuracy as doubles,
 * an action type and a location category as enums, fence and strategy ids, and a string-to-int
 * distance map. It also holds a location name, optional base-station info, and wrapper booleans
 * for validity and online-event conversion. Both the message and its builder implement it, so the
 * same getters read a finished event or one under construction.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Map;

public interface FenceEventOrBuilder extends
        MessageOrBuilder {

    double getLatitude();

    double getLongitude();

    double getRadiusInMeters();

    double getSpeed();

    double getAccuracy();

    /**
     * Returns the raw enum number behind getActionType(); getLocationValue() plays the same role
     * for getLocation(), whose enum type is GeoFence.Location.
     */
    int getActionTypeValue();

    FenceEvent.ActionType getActionType();

    int getLocationValue();

    GeoFence.Location getLocation();

    /**
     * Valid is a BoolValue wrapper, so hasValid() tells an unset value apart from an explicit
     * false. getValid() returns the default wrapper when the field is unset.
     */
    boolean hasValid();

    BoolValue getValid();

    BoolValueOrBuilder getValidOrBuilder();

    String getFenceId();

    ByteString
    getFenceIdBytes();

    String getStrategyId();

    ByteString
    getStrategyIdBytes();

    int getDistancesCount();

    /**
     * For the distance map, containsDistances tests whether a key is present.
     * getDistancesOrDefault returns defaultValue for a missing key, and getDistancesOrThrow throws
     * IllegalArgumentException instead.
     */
    boolean containsDistances(
            String key);

    /**
     * Use {@link #getDistancesMap()} instead.
     */
    @Deprecated
    Map<String, Integer>
    getDistances();

    Map<String, Integer>
    getDistancesMap();

    int getDistancesOrDefault(
            String key,
            int defaultValue);

    int getDistancesOrThrow(
            String key);

    String getLocationName();

    ByteString
    getLocationNameBytes();

    /**
     * Check this before calling getCellInfo(), which returns a default BaseStationInfo rather than
     * null when the field is unset.
     */
    boolean hasCellInfo();

    BaseStationInfo getCellInfo();

    BaseStationInfoOrBuilder getCellInfoOrBuilder();

    /**
     * Like valid, this is a BoolValue wrapper, so presence is checked here rather than inferred
     * from getValue().
     */
    boolean hasIsConvertFromOnlineEvent();

    BoolValue getIsConvertFromOnlineEvent();

    BoolValueOrBuilder getIsConvertFromOnlineEventOrBuilder();

    /**
     * Unlike valid and isConvertFromOnlineEvent, this is a plain bool with no presence check, so
     * an unset value reads as false.
     */
    boolean getPseudoTriggered();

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
