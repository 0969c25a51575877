/*
 * Declares read accessors for a location event message, extending protobuf's MessageOrBuilder. The
 * message has a long timestamp, latitude, longitude and accuracy as doubles, an event source, and
 * two boolean device flags. It also has two text fields, each offered in both String and
 * ByteString form.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface LocatingEventOrBuilder extends MessageOrBuilder {
    long getLocatingTimestamp();

    double getLatitude();

    double getLongitude();

    double getAccuracy();

    /**
     * Numeric counterpart of getSource, which returns a LocatingEvent.EventSource.
     */
    int getSourceValue();

    LocatingEvent.EventSource getSource();

    boolean getWifiEnabled();

    boolean getScreenActive();

    String getConnectedWifi();

    ByteString getConnectedWifiBytes();

    String getBaseStation();

    ByteString getBaseStationBytes();

    /**
     * The remaining declarations restate protobuf's reflective MessageOrBuilder readers.
     * getDefaultInstanceForType_2 is typed as MessageLite.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    MessageLite getDefaultInstanceForType_2();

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
