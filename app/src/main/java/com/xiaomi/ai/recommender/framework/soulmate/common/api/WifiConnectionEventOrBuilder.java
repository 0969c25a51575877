/*
 * Read-only contract for a WifiConnectionEvent message or its builder, letting readers accept
 * either one. It exposes a long timestamp, an action type both as a raw int and as a typed enum,
 * and several text values each in a String and a ByteString form. It also declares a set of plain
 * int values. The last group re-declares the reflective MessageOrBuilder methods, such as getField
 * and getAllFields, which work through field descriptors.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface WifiConnectionEventOrBuilder
        extends
        MessageOrBuilder {
    long getTimestamp();

    int getActionTypeValue();

    /**
     * Typed form of the action type; getActionTypeValue gives the raw int behind it.
     */
    WifiConnectionEvent.ActionType getActionType();

    /**
     * Text values come in pairs, a String getter and a ByteString getter, for ssid, bssid and mac
     * address.
     */
    String getSsid();

    ByteString getSsidBytes();

    String getBssid();

    ByteString getBssidBytes();

    int getFrequency();

    int getFrequencyType();

    String getMacAddress();

    ByteString getMacAddressBytes();

    int getNetworkId();

    int getSignalLevel();

    int getLinkSpeed();

    int getMaxSupportedTxLinkSpeedMbps();

    int getMaxSupportedRxLinkSpeedMbps();

    int getSecurityType();

    int getWifiStandard();

    int getIpAddress();

    int getChannel();

    int getHasSeen();

    int getSignalStrength();

    Descriptors.Descriptor getDescriptorForType();

    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    boolean hasField(Descriptors.FieldDescriptor field);

    Object getField(Descriptors.FieldDescriptor field);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    UnknownFieldSet getUnknownFields();

    List<String> findInitializationErrors();

    String getInitializationErrorString();

    boolean isInitialized();

    Message getDefaultInstanceForType();
}
