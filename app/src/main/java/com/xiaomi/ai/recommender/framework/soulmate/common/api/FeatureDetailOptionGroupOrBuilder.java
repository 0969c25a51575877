/*
 * Read-only view of a titled group of FeatureDetailOption entries, implemented by both the message
 * and its builder. A FeatureDetail holds a list of such groups, as the getOptionGroups accessors
 * in FeatureDetailOrBuilder show.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Map;

public interface FeatureDetailOptionGroupOrBuilder extends
        MessageOrBuilder {

    String getGroupTitle();

    /**
     * Holds the same title as getGroupTitle(), encoded as UTF-8 bytes.
     */
    ByteString
    getGroupTitleBytes();

    java.util.List<FeatureDetailOption>
    getOptionsList();

    /**
     * The index must lie in 0 to getOptionsCount() minus one. getOptionsOrBuilder(index) reads the
     * same element and, on a builder, can return it while it is still being edited.
     */
    FeatureDetailOption getOptions(int index);

    int getOptionsCount();

    java.util.List<? extends FeatureDetailOptionOrBuilder>
    getOptionsOrBuilderList();

    FeatureDetailOptionOrBuilder getOptionsOrBuilder(
            int index);

    /**
     * From here on, the methods restate MessageOrBuilder's reflective contracts, so these fields
     * can also be read by descriptor instead of through the typed getters above.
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
