/*
 * Read-only view of a feature detail: an ordering number, title and subtitle, day and night image
 * URLs, a build number, an optional primary option, a list of option groups, a key, and item-level
 * title and subtitle. Each string field has a UTF-8 bytes variant. The trailing methods restate
 * MessageOrBuilder's reflective accessors, so every field can also be reached by descriptor.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Map;

public interface FeatureDetailOrBuilder extends
        MessageOrBuilder {

    int getOrder();

    String getTitle();

    ByteString
    getTitleBytes();

    String getSubTitle();

    ByteString
    getSubTitleBytes();

    String getImageUrl();

    ByteString
    getImageUrlBytes();

    String getNightImageUrl();

    ByteString
    getNightImageUrlBytes();

    /**
     * The build number is held as a 64-bit long, unlike the 32-bit order value.
     */
    long getBuildNo();

    /**
     * The primary option is a message field with presence. Check this first, because
     * getPrimaryOption() returns the default instance rather than null when the field is unset.
     */
    boolean hasPrimaryOption();

    FeatureDetailOption getPrimaryOption();

    FeatureDetailOptionOrBuilder getPrimaryOptionOrBuilder();

    /**
     * Each group is a FeatureDetailOptionGroup that lists its own FeatureDetailOption entries, so
     * a detail nests groups that in turn nest options.
     */
    List<FeatureDetailOptionGroup>
    getOptionGroupsList();

    FeatureDetailOptionGroup getOptionGroups(int index);

    int getOptionGroupsCount();

    List<? extends FeatureDetailOptionGroupOrBuilder>
    getOptionGroupsOrBuilderList();

    FeatureDetailOptionGroupOrBuilder getOptionGroupsOrBuilder(
            int index);

    String getKey();

    ByteString
    getKeyBytes();

    String getItemTitle();

    ByteString
    getItemTitleBytes();

    String getItemSubTitle();

    ByteString
    getItemSubTitleBytes();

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
