/*
 * Read-only view that both ClickAction and its Builder implement, so code can read the jump type
 * and the three string fields from a built message or from a builder still being filled. Besides
 * the field getters it redeclares the reflective MessageOrBuilder methods. Each string field has
 * two getters: one returns the String, the other returns its UTF-8 bytes as a ByteString.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface ClickActionOrBuilder extends
        // @@protoc_insertion_point(interface_extends:ClickAction)
        MessageOrBuilder {

    @Override
    public abstract boolean isInitialized();

    /**
     * Lists the unset required fields; a ClickAction declares none, so a ClickAction's list is
     * empty.
     */
    public abstract List<String> findInitializationErrors();

    @Override
    public abstract Map<Descriptors.FieldDescriptor, Object> getAllFields();

    public abstract Message getDefaultInstanceForType();

    @Override
    public abstract Descriptors.Descriptor getDescriptorForType();

    public abstract String getInitializationErrorString();

    @Override
    public abstract Object getField(final Descriptors.FieldDescriptor field);

    public abstract Object getRepeatedField(
            final Descriptors.FieldDescriptor field, final int index);

    public abstract int getRepeatedFieldCount(
            final Descriptors.FieldDescriptor field);

    @Override
    public abstract boolean hasField(final Descriptors.FieldDescriptor field);

    public abstract Descriptors.FieldDescriptor getOneofFieldDescriptor(final Descriptors.OneofDescriptor oneof);

    public abstract boolean hasOneof(final Descriptors.OneofDescriptor oneof);

    @Override
    public abstract UnknownFieldSet getUnknownFields();

    /**
     * Raw number of the jump type, which may have no JumpType constant; getJumpType maps such a
     * number to UNRECOGNIZED in both implementations.
     */
    public abstract int getJumpTypeValue();

    /**
     * @return The jumpType.
     */
    public abstract JumpType getJumpType();

    /**
     * <code>string value = 2;</code>
     *
     * @return The value.
     */
    public abstract String getValue();

    /**
     * <code>string value = 2;</code>
     *
     * @return The bytes for value.
     */
    public abstract ByteString getValueBytes();

    /**
     * <code>string package_name = 3;</code>
     *
     * @return The packageName.
     */
    public abstract String getPackageName();

    /**
     * <code>string package_name = 3;</code>
     *
     * @return The bytes for packageName.
     */
    public abstract ByteString getPackageNameBytes();

    /**
     * <code>string intentType = 4;</code>
     *
     * @return The intentType.
     */
    public abstract String getIntentType();

    /**
     * <code>string intentType = 4;</code>
     *
     * @return The bytes for intentType.
     */
    public abstract ByteString getIntentTypeBytes();
}
