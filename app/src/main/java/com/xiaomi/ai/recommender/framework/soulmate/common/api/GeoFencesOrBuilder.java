/*
 * Read-only view shared by GeoFences and its Builder, so code can read geoFence entries and
 * reflective field data from either one without knowing which it holds.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface GeoFencesOrBuilder extends
        MessageOrBuilder {

    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    // repeated GeoFence entries, field number 1
    List<GeoFence> getGeoFenceList();
    /**
     * Index-based lookup; in GeoFences and its Builder an index outside 0 to getGeoFenceCount() -
     * 1 throws IndexOutOfBoundsException.
     */
    GeoFence getGeoFence(int index);
    int getGeoFenceCount();
    List<? extends GeoFenceOrBuilder>
    getGeoFenceOrBuilderList();
    GeoFenceOrBuilder getGeoFenceOrBuilder(
            int index);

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
