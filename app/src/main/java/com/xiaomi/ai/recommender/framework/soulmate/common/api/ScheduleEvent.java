/*
 * Holds a schedule notification message with two boolean flags and converts it to and from the
 * protobuf wire format. Instances do not change once built: a Builder collects the flags,
 * buildPartial copies them into a new ScheduleEvent, and the static PARSER reads bytes through the
 * private stream constructor. Every parseFrom and parseDelimitedFrom overload funnels into PARSER.
 * Fields the reader does not recognise are kept in unknownFields, so writeTo puts them back out on
 * a round trip. Serialized size and hash are computed once and cached in inherited memo fields,
 * which works only because the message never changes after construction.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 *日程通知信息
 * </pre>
 *
 * Protobuf type {@code ScheduleEvent}
 */
public final class ScheduleEvent extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:ScheduleEvent)
        ScheduleEventOrBuilder {
private static final long serialVersionUID = 0L;
    // Use ScheduleEvent.newBuilder() to construct.
    private ScheduleEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Leaves both flags false, the state of DEFAULT_INSTANCE and the starting point of the parsing
     * constructor.
     */
    private ScheduleEvent() {
    }

    /**
     * Lets the protobuf runtime create a blank instance reflectively without going through a
     * builder.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ScheduleEvent();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads field tags until the stream ends or an end-group tag stops the loop. Tag 8 is field 1
     * with varint wire type (1 << 3 | 0), and tag 16 is field 2 (2 << 3 | 0). Any other tag goes
     * to the unknown-field set, including a known field sent with a different wire type. If a
     * field appears twice, the later value wins, because each read overwrites the flag.
     */
    private ScheduleEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is required even though this message reads no extensions, matching the
        // parser contract.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the loop normally.
                if (tag != 0) {
                    if (tag == 8) {

                        isFromGuide_ = input.readBool();
                        continue;
                    }
                    if (tag == 16) {

                        isWorkTimeChanged_ = input.readBool();
                        continue;
                    }
                    // parseUnknownField returns false on an end-group tag, meaning this message
                    // was read as a group and is complete.
                    if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                    continue;
                }
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers such as Builder.mergeFrom can keep
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped, so every parse error reaches the caller as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // still carries a built unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_ScheduleEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return SoulmateCommonApiEventMessage.internal_static_ScheduleEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ScheduleEvent.class, Builder.class);
    }

    /**
     * Number used as the wire field number and mixed into hashCode.
     */
    public static final int IS_FROM_GUIDE_FIELD_NUMBER = 1;
    private boolean isFromGuide_;
    /**
     * <pre>
     * 是否引导的
     * </pre>
     *
     * <code>bool is_from_guide = 1;</code>
     */
    @Override
    public boolean getIsFromGuide() {
        return isFromGuide_;
    }

    public static final int IS_WORK_TIME_CHANGED_FIELD_NUMBER = 2;
    private boolean isWorkTimeChanged_;
    /**
     * <pre>
     * 是否工作时间变更
     * </pre>
     *
     * <code>bool is_work_time_changed = 2;</code>
     */
    @Override
    public boolean getIsWorkTimeChanged() {
        return isWorkTimeChanged_;
    }

    /**
     * -1 means not yet checked, 1 means true and 0 means false; with no required fields, the first
     * call always settles on 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Flags equal to false are skipped, so a default message writes no bytes of its own, only any
     * unknown fields. Fields go out in the order 1 then 2, matching getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        if (isFromGuide_ != false) {
            output.writeBool(1, isFromGuide_);
        }
        if (isWorkTimeChanged_ != false) {
            output.writeBool(2, isWorkTimeChanged_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Example: with both flags true, each field costs one tag byte and one value byte, so the size
     * is 2 + 2 = 4 plus the unknown fields. With both flags false, the size is just the unknown
     * fields. The result is cached in memoizedSize, where -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (isFromGuide_ != false) {
            size += CodedOutputStream
              .computeBoolSize(1, isFromGuide_);
        }
        if (isWorkTimeChanged_ != false) {
            size += CodedOutputStream
              .computeBoolSize(2, isWorkTimeChanged_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two events are equal when both flags and their unknown fields match; an object of any other
     * type falls back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof ScheduleEvent)) {
            return super.equals(obj);
        }
        ScheduleEvent other = (ScheduleEvent) obj;

        if (getIsFromGuide()
                != other.getIsFromGuide()) return false;
        if (getIsWorkTimeChanged()
                != other.getIsWorkTimeChanged()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * A memoizedHashCode of 0 means not yet computed, so a hash that really works out to 0 is
     * recomputed on each call. Each field adds its number and then its value with fixed
     * multipliers, and the descriptor hash ties the result to this message type.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + IS_FROM_GUIDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsFromGuide());
        hash = (37 * hash) + IS_WORK_TIME_CHANGED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsWorkTimeChanged());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads report malformed input as InvalidProtocolBufferException; the
     * stream overloads below can also pass I/O errors through as IOException.
     */
    public static ScheduleEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ScheduleEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ScheduleEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ScheduleEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ScheduleEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ScheduleEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ScheduleEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ScheduleEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message, so several messages can be read one after
     * another from a single stream.
     */
    public static ScheduleEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ScheduleEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ScheduleEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ScheduleEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, so a new builder has both flags false.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * mergeFrom copies only the flags that are true in prototype; because the fresh builder starts
     * with both false, the result equals prototype's flags.
     */
    public static Builder newBuilder(ScheduleEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance needs no merge, because a fresh builder already matches it.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside a parent builder, so edits here notify the parent.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     *日程通知信息
     * </pre>
     *
     * Protobuf type {@code ScheduleEvent}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            // @@protoc_insertion_point(builder_implements:ScheduleEvent)
            ScheduleEventOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_ScheduleEvent_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_ScheduleEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ScheduleEvent.class, Builder.class);
        }

        // Construct using ScheduleEvent.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * The superclass drops the unknown fields first, then both flags go back to false, leaving
         * the builder equal to the default instance.
         */
        @Override
        public Builder clear() {
            super.clear();
            isFromGuide_ = false;

            isWorkTimeChanged_ = false;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_ScheduleEvent_descriptor;
        }

        @Override
        public ScheduleEvent getDefaultInstanceForType() {
            return ScheduleEvent.getDefaultInstance();
        }

        /**
         * The check cannot fail here because isInitialized is always true, but build keeps the
         * usual contract of throwing on an incomplete message.
         */
        @Override
        public ScheduleEvent build() {
            ScheduleEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ScheduleEvent buildPartial() {
            // Copies the builder's current flags by value, so later builder changes do not alter
            // the returned message.
            ScheduleEvent result = new ScheduleEvent(this);
            result.isFromGuide_ = isFromGuide_;
            result.isWorkTimeChanged_ = isWorkTimeChanged_;
            // Marks the builder clean, so the next setter notifies a parent builder again.
            onBuilt();
            return result;
        }

        /**
         * Returns a copy of this builder made by the superclass clone.
         */
        public Builder clone_3() {
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        /**
         * Uses the typed merge when other is a ScheduleEvent, and otherwise the superclass merge,
         * which matches fields by descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ScheduleEvent) {
                return mergeFrom((ScheduleEvent)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only true flags are copied, so a merge can set a flag but never clear it. Example: if
         * the builder has isFromGuide true and other has it false, the result stays true; if the
         * builder has false and other has true, the result is true. The unknown fields of other
         * are merged into this builder's.
         */
        public Builder mergeFrom(ScheduleEvent other) {
            // The identity check on the default instance skips the work, because that instance has
            // no flags set and no unknown fields.
            if (other == ScheduleEvent.getDefaultInstance()) {
                return this;
            }
            if (other.getIsFromGuide() != false) {
                setIsFromGuide(other.getIsFromGuide());
            }
            if (other.getIsWorkTimeChanged() != false) {
                setIsWorkTimeChanged(other.getIsWorkTimeChanged());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails part way, the finally block still merges the fields read so far before
         * the exception propagates, so the builder can be left partly updated.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ScheduleEvent parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ScheduleEvent) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse error was wrapping one;
                // otherwise rethrows the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private boolean isFromGuide_ ;
        /**
         * <pre>
         * 是否引导的
         * </pre>
         *
         * <code>bool is_from_guide = 1;</code>
         */
        @Override
        public boolean getIsFromGuide() {
            return isFromGuide_;
        }
        /**
         * <pre>
         * 是否引导的
         * </pre>
         *
         * <code>bool is_from_guide = 1;</code>
         */
        public Builder setIsFromGuide(boolean value) {

            // onChanged marks the builder dirty and tells a parent builder, if there is one.
            isFromGuide_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是否引导的
         * </pre>
         *
         * <code>bool is_from_guide = 1;</code>
         */
        public Builder clearIsFromGuide() {

            // False is also the value writeTo omits, so a cleared flag produces no bytes on the
            // wire.
            isFromGuide_ = false;
            onChanged();
            return this;
        }

        private boolean isWorkTimeChanged_ ;
        /**
         * <pre>
         * 是否工作时间变更
         * </pre>
         *
         * <code>bool is_work_time_changed = 2;</code>
         */
        @Override
        public boolean getIsWorkTimeChanged() {
            return isWorkTimeChanged_;
        }
        /**
         * <pre>
         * 是否工作时间变更
         * </pre>
         *
         * <code>bool is_work_time_changed = 2;</code>
         */
        public Builder setIsWorkTimeChanged(boolean value) {

            isWorkTimeChanged_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是否工作时间变更
         * </pre>
         *
         * <code>bool is_work_time_changed = 2;</code>
         */
        public Builder clearIsWorkTimeChanged() {

            isWorkTimeChanged_ = false;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:ScheduleEvent)
    }

    // @@protoc_insertion_point(class_scope:ScheduleEvent)
    private static final ScheduleEvent DEFAULT_INSTANCE;
    static {
        // Shared empty message with both flags false; getDefaultInstance returns it, and
        // newBuilder starts from it.
        DEFAULT_INSTANCE = new ScheduleEvent();
    }

    public static ScheduleEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every static parse method goes through this parser, which builds each message with the
     * private stream constructor.
     */
    private static final Parser<ScheduleEvent>
            PARSER = new AbstractParser<ScheduleEvent>() {
        @Override
        public ScheduleEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ScheduleEvent(input, extensionRegistry);
        }
    };

    public static Parser<ScheduleEvent> parser() {
        return PARSER;
    }

    @Override
    public Parser<ScheduleEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public ScheduleEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
