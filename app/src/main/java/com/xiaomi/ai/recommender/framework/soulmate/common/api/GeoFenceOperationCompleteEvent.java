/*
 * Defines an immutable protobuf message holding an ordered list of GeoFenceOperation messages
 * (field 1) and an optional BoolValue wrapper named success (field 2), together with a mutable
 * Builder for creating and editing it. Bytes enter through the static parseFrom and
 * parseDelimitedFrom overloads, which all use PARSER, and PARSER runs the private stream
 * constructor that reads tag by tag into the two fields and keeps unrecognized tags in
 * unknownFields. Builders collect values either in plain fields or in lazily created field
 * builders, and buildPartial passes the result to the message's builder constructor. Serialized
 * size and hash code are cached in the instance because a built message never changes.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code GeoFenceOperationCompleteEvent}
 */
public final class GeoFenceOperationCompleteEvent extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:GeoFenceOperationCompleteEvent)
        GeoFenceOperationCompleteEventOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use GeoFenceOperationCompleteEvent.newBuilder() to construct.
    private GeoFenceOperationCompleteEvent(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; buildPartial fills in
        // fenceOperationSeq_ and success_ directly after this returns.
        super(builder);
    }

    /**
     * Starts with a shared empty list so the list getters never see null; DEFAULT_INSTANCE and the
     * stream constructor (through this()) both begin here, and success_ stays null, meaning
     * absent.
     */
    private GeoFenceOperationCompleteEvent() {
        fenceOperationSeq_ = Collections.emptyList();
    }

    /**
     * Library hook that returns a new empty message; the parameter type only limits who can call
     * it and is ignored.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new GeoFenceOperationCompleteEvent();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until readTag returns 0 at end of input, or until parseUnknownField reports an
     * end-group tag, and turns any failure into an InvalidProtocolBufferException that carries
     * this half-filled message.
     */
    private GeoFenceOperationCompleteEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Fails at once on a null registry, before any bytes are consumed.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        // Bit 0 records that fenceOperationSeq_ has been swapped from the shared immutable empty
        // list to a private ArrayList, so the list is allocated only once and the finally block
        // knows it has to be frozen.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                try {
                    // A tag is (field number << 3) | wire type, so 10 is field 1 with wire type 2
                    // (length-delimited) and 18 is field 2 with wire type 2; 0 marks the end of
                    // the input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // The first field-1 element allocates the list; each later one is
                            // appended, so the elements keep their wire order.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                fenceOperationSeq_ = new ArrayList<GeoFenceOperation>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            fenceOperationSeq_.add(
                                    input.readMessage(GeoFenceOperation.parser(), extensionRegistry));
                            break;
                        }
                        case 18: {
                            // If field 2 appears more than once, the earlier value is turned into
                            // a builder and the new one is merged over it, following the protobuf
                            // rule that a repeated singular message field is merged, not replaced.
                            BoolValue.Builder subBuilder = null;
                            if (success_ != null) {
                                subBuilder = success_.toBuilder();
                            }
                            success_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(success_);
                                success_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tags for other field numbers go into unknownFields so they are written
                        // back out by writeTo; a false return means an end-group tag, which ends
                        // this message.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching the partial message lets Builder.mergeFrom recover the fields read
                    // before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so that callers of parsePartialFrom see only
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs even when parsing fails, so the partial message also ends up with an
            // unmodifiable list and built unknown fields.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                fenceOperationSeq_ = Collections.unmodifiableList(fenceOperationSeq_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor held by SoulmateCommonApiEventMessage describes this message's schema for
        // reflection and hashing.
        return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperationCompleteEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is set up on first use and then maps descriptor fields to these
        // getters for reflective access.
        return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperationCompleteEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GeoFenceOperationCompleteEvent.class, GeoFenceOperationCompleteEvent.Builder.class);
    }

    /**
     * Field number of fence_operation_seq on the wire; hashCode mixes it in when the list is not
     * empty.
     */
    public static final int FENCE_OPERATION_SEQ_FIELD_NUMBER = 1;
    /**
     * Always either the shared empty list or an unmodifiable list after construction, so the
     * getters can return it without copying.
     */
    private List<GeoFenceOperation> fenceOperationSeq_;

    /**
     * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
     */
    @Override
    public List<GeoFenceOperation> getFenceOperationSeqList() {
        // Returned directly; the list was made read-only when the message was built or parsed.
        return fenceOperationSeq_;
    }

    /**
     * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
     */
    @Override
    public List<? extends GeoFenceOperationOrBuilder>
    getFenceOperationSeqOrBuilderList() {
        return fenceOperationSeq_;
    }

    /**
     * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
     */
    @Override
    public int getFenceOperationSeqCount() {
        return fenceOperationSeq_.size();
    }

    /**
     * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
     */
    @Override
    public GeoFenceOperation getFenceOperationSeq(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below
        // getFenceOperationSeqCount().
        return fenceOperationSeq_.get(index);
    }

    /**
     * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
     */
    @Override
    public GeoFenceOperationOrBuilder getFenceOperationSeqOrBuilder(
            int index) {
        return fenceOperationSeq_.get(index);
    }

    /**
     * Field number of success on the wire; hashCode mixes it in only when the field is present.
     */
    public static final int SUCCESS_FIELD_NUMBER = 2;
    /**
     * Null means the field is absent, which is different from a present BoolValue whose value is
     * false.
     */
    private BoolValue success_;

    @Override
    public boolean hasSuccess() {
        return success_ != null;
    }

    @Override
    public BoolValue getSuccess() {
        // An absent field reads as the default BoolValue (value false), so callers must use
        // hasSuccess to tell absent from false.
        return success_ == null ? BoolValue.getDefaultInstance() : success_;
    }

    @Override
    public BoolValueOrBuilder getSuccessOrBuilder() {
        return getSuccess();
    }

    /**
     * Cache of the initialization check: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // With no required fields there is nothing to check, so the first call caches 1 and every
        // call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes the elements in list order as field 1, then field 2 only when present, then the
        // kept unknown fields, matching the order getSerializedSize counts.
        for (int i = 0; i < fenceOperationSeq_.size(); i++) {
            output.writeMessage(1, fenceOperationSeq_.get(i));
        }
        if (success_ != null) {
            output.writeMessage(2, getSuccess());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; caching works because a built message never
        // changes.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // computeMessageSize counts the tag, the length prefix and the payload; for example a
        // success BoolValue of true has a 2-byte payload, so field 2 adds 1 + 1 + 2 = 4 bytes, and
        // one of false has an empty payload and adds 2.
        for (int i = 0; i < fenceOperationSeq_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, fenceOperationSeq_.get(i));
        }
        if (success_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getSuccess());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal means the same element list in the same order, the same presence and value of
        // success, and equal unknown fields; objects of other types go to the base class
        // comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GeoFenceOperationCompleteEvent)) {
            return super.equals(obj);
        }
        GeoFenceOperationCompleteEvent other = (GeoFenceOperationCompleteEvent) obj;

        if (!getFenceOperationSeqList()
                .equals(other.getFenceOperationSeqList())) {
            return false;
        }
        // Presence is compared first so an absent success never equals a present one holding
        // false, even though both read as false.
        if (hasSuccess() != other.hasSuccess()) {
            return false;
        }
        if (hasSuccess()) {
            if (!getSuccess()
                    .equals(other.getSuccess())) {
                return false;
            }
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that really works out to 0 is recomputed on each call
        // but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Fields are folded in only when set, so an empty list or absent success adds nothing
        // beyond the descriptor and unknown fields, which keeps the hash consistent with equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getFenceOperationSeqCount() > 0) {
            hash = (37 * hash) + FENCE_OPERATION_SEQ_FIELD_NUMBER;
            hash = (53 * hash) + getFenceOperationSeqList().hashCode();
        }
        if (hasSuccess()) {
            hash = (37 * hash) + SUCCESS_FIELD_NUMBER;
            hash = (53 * hash) + getSuccess().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            CodedInputStream input) throws IOException {
        // The CodedInputStream and InputStream overloads rethrow the underlying IOException as is,
        // while the ByteString, ByteBuffer and byte[] overloads report bad input as
        // InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        // PARSER.parseFrom parses the whole input and then checks isInitialized, which always
        // passes for this type.
        return PARSER.parseFrom(data);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GeoFenceOperationCompleteEvent parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GeoFenceOperationCompleteEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on one stream; it returns null if the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static GeoFenceOperationCompleteEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Goes through the default instance so toBuilder returns a blank Builder without any
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GeoFenceOperationCompleteEvent prototype) {
        // Copies every field of prototype into a blank builder through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Only non-default messages need their fields copied into the new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent builder receives change notifications when this builder is nested inside
        // another message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code GeoFenceOperationCompleteEvent}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:GeoFenceOperationCompleteEvent)
            GeoFenceOperationCompleteEventOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperationCompleteEvent_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperationCompleteEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GeoFenceOperationCompleteEvent.class, GeoFenceOperationCompleteEvent.Builder.class);
        }

        // Construct using com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFenceOperationCompleteEvent.newBuilder()
        private Builder() {
            // Runs in both constructors so the test-only eager mode applies to every builder.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a library flag; when it is set the repeated-field builder
            // is created at once instead of on first use.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getFenceOperationSeqFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets both fields: the plain list returns to the shared empty list and bit 0 is
            // cleared so the next edit copies first; an existing repeated-field builder is emptied
            // and kept, while any success field builder is dropped entirely.
            super.clear();
            if (fenceOperationSeqBuilder_ == null) {
                fenceOperationSeq_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                fenceOperationSeqBuilder_.clear();
            }
            if (successBuilder_ == null) {
                success_ = null;
            } else {
                success_ = null;
                successBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFenceOperationCompleteEvent_descriptor;
        }

        @Override
        public GeoFenceOperationCompleteEvent getDefaultInstanceForType() {
            return GeoFenceOperationCompleteEvent.getDefaultInstance();
        }

        @Override
        public GeoFenceOperationCompleteEvent build() {
            // isInitialized on the result always returns true for this type, so build never throws
            // the uninitialized-message exception.
            GeoFenceOperationCompleteEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GeoFenceOperationCompleteEvent buildPartial() {
            // The new message takes over the builder's current values by reference, not by copy.
            GeoFenceOperationCompleteEvent result = new GeoFenceOperationCompleteEvent(this);
            int from_bitField0_ = bitField0_;
            if (fenceOperationSeqBuilder_ == null) {
                // When the builder owns a mutable ArrayList, it is wrapped read-only and bit 0 is
                // cleared, so the next edit on the builder copies the list instead of changing the
                // one now shared with the message; for example after adding A, building, then
                // adding B, the built message still holds only [A].
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    fenceOperationSeq_ = Collections.unmodifiableList(fenceOperationSeq_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.fenceOperationSeq_ = fenceOperationSeq_;
            } else {
                // In field-builder mode the library builds an immutable list from the element
                // builders.
                result.fenceOperationSeq_ = fenceOperationSeqBuilder_.build();
            }
            if (successBuilder_ == null) {
                result.success_ = success_;
            } else {
                result.success_ = successBuilder_.build();
            }
            // Marks the builder as clean for the library's change tracking, so a later edit
            // notifies the parent again.
            onBuilt();
            return result;
        }

        public Builder clone_3() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // These reflective editors pass straight to the base class, which uses the field
            // accessor table to reach the typed setters.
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

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type is merged field by field; any other Message goes
            // through the reflective merge in the base class.
            if (other instanceof GeoFenceOperationCompleteEvent) {
                return mergeFrom((GeoFenceOperationCompleteEvent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(GeoFenceOperationCompleteEvent other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == GeoFenceOperationCompleteEvent.getDefaultInstance()) {
                return this;
            }
            if (fenceOperationSeqBuilder_ == null) {
                // Appends other's elements after the current ones, e.g. [A] merged with [B, C]
                // gives [A, B, C]; an empty list on this side instead adopts other's read-only
                // list without copying and clears bit 0 so a later edit copies first.
                if (!other.fenceOperationSeq_.isEmpty()) {
                    if (fenceOperationSeq_.isEmpty()) {
                        fenceOperationSeq_ = other.fenceOperationSeq_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureFenceOperationSeqIsMutable();
                        fenceOperationSeq_.addAll(other.fenceOperationSeq_);
                    }
                    onChanged();
                }
            } else {
                if (!other.fenceOperationSeq_.isEmpty()) {
                    // An empty field builder is thrown away and replaced by other's list; it is
                    // rebuilt at once only in the library's eager mode, otherwise it is created
                    // again on demand.
                    if (fenceOperationSeqBuilder_.isEmpty()) {
                        fenceOperationSeqBuilder_.dispose();
                        fenceOperationSeqBuilder_ = null;
                        fenceOperationSeq_ = other.fenceOperationSeq_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        fenceOperationSeqBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getFenceOperationSeqFieldBuilder() : null;
                    } else {
                        fenceOperationSeqBuilder_.addAllMessages(other.fenceOperationSeq_);
                    }
                }
            }
            // success is merged into any existing value rather than replacing it, and only when
            // other actually has the field.
            if (other.hasSuccess()) {
                mergeSuccess(other.getSuccess());
            }
            // Unknown fields from other are added to this builder's set so they are written out by
            // the next built message.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder can always be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GeoFenceOperationCompleteEvent parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check; the parsed fields are merged
                // into this builder, not replacing what it already holds.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure the fields read so far are still merged by the finally block
                // before the underlying IOException is rethrown, so the builder keeps partial
                // data.
                parsedMessage = (GeoFenceOperationCompleteEvent) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0 set means fenceOperationSeq_ is a private ArrayList owned by this builder and may
         * be changed in place; cleared means it may be shared and must be copied first.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list; ensureFenceOperationSeqIsMutable replaces it
         * before the first change.
         */
        private List<GeoFenceOperation> fenceOperationSeq_ =
                Collections.emptyList();

        private void ensureFenceOperationSeqIsMutable() {
            // Copy-on-write: the copy happens at most once until the bit is cleared again by
            // buildPartial, clear or mergeFrom.
            if (!((bitField0_ & 0x00000001) != 0)) {
                fenceOperationSeq_ = new ArrayList<GeoFenceOperation>(fenceOperationSeq_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until a nested-builder method or the eager mode creates it; after that it holds the
         * elements and fenceOperationSeq_ is null.
         */
        private RepeatedFieldBuilderV3<
                GeoFenceOperation, GeoFenceOperation.Builder, GeoFenceOperationOrBuilder> fenceOperationSeqBuilder_;

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        @Override
        public List<GeoFenceOperation> getFenceOperationSeqList() {
            if (fenceOperationSeqBuilder_ == null) {
                // Callers get a read-only view, so every change has to go through the add, set and
                // remove methods, which handle the copy and onChanged.
                return Collections.unmodifiableList(fenceOperationSeq_);
            } else {
                return fenceOperationSeqBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        @Override
        public int getFenceOperationSeqCount() {
            if (fenceOperationSeqBuilder_ == null) {
                return fenceOperationSeq_.size();
            } else {
                return fenceOperationSeqBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        @Override
        public GeoFenceOperation getFenceOperationSeq(int index) {
            if (fenceOperationSeqBuilder_ == null) {
                return fenceOperationSeq_.get(index);
            } else {
                return fenceOperationSeqBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder setFenceOperationSeq(
                int index, GeoFenceOperation value) {
            if (fenceOperationSeqBuilder_ == null) {
                // Null elements are rejected here in plain-list mode; in field-builder mode the
                // library builder checks the value.
                Objects.requireNonNull(value);
                ensureFenceOperationSeqIsMutable();
                fenceOperationSeq_.set(index, value);
                onChanged();
            } else {
                fenceOperationSeqBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder setFenceOperationSeq(
                int index, GeoFenceOperation.Builder builderForValue) {
            if (fenceOperationSeqBuilder_ == null) {
                ensureFenceOperationSeqIsMutable();
                // builderForValue.build() runs at call time, so later edits to that builder do not
                // reach the list.
                fenceOperationSeq_.set(index, builderForValue.build());
                onChanged();
            } else {
                fenceOperationSeqBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder addFenceOperationSeq(GeoFenceOperation value) {
            if (fenceOperationSeqBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureFenceOperationSeqIsMutable();
                // Appends at the end; the indexed overloads insert at index and shift later
                // elements, throwing if index is outside 0..count.
                fenceOperationSeq_.add(value);
                onChanged();
            } else {
                fenceOperationSeqBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder addFenceOperationSeq(
                int index, GeoFenceOperation value) {
            if (fenceOperationSeqBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureFenceOperationSeqIsMutable();
                fenceOperationSeq_.add(index, value);
                onChanged();
            } else {
                fenceOperationSeqBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder addFenceOperationSeq(
                GeoFenceOperation.Builder builderForValue) {
            if (fenceOperationSeqBuilder_ == null) {
                ensureFenceOperationSeqIsMutable();
                fenceOperationSeq_.add(builderForValue.build());
                onChanged();
            } else {
                fenceOperationSeqBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder addFenceOperationSeq(
                int index, GeoFenceOperation.Builder builderForValue) {
            if (fenceOperationSeqBuilder_ == null) {
                ensureFenceOperationSeqIsMutable();
                fenceOperationSeq_.add(index, builderForValue.build());
                onChanged();
            } else {
                fenceOperationSeqBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder addAllFenceOperationSeq(
                Iterable<? extends GeoFenceOperation> values) {
            if (fenceOperationSeqBuilder_ == null) {
                ensureFenceOperationSeqIsMutable();
                // The library helper adds each value in iteration order to the now-private list.
                com.google.protobuf.AbstractMessageLite.Builder
                        .addAll(values, fenceOperationSeq_);
                onChanged();
            } else {
                fenceOperationSeqBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder clearFenceOperationSeq() {
            if (fenceOperationSeqBuilder_ == null) {
                // Drops the list without copying; bit 0 is cleared because the shared empty list
                // must not be changed in place.
                fenceOperationSeq_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                fenceOperationSeqBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public Builder removeFenceOperationSeq(int index) {
            if (fenceOperationSeqBuilder_ == null) {
                ensureFenceOperationSeqIsMutable();
                // Removes the element at index and shifts later ones down; an index out of range
                // throws.
                fenceOperationSeq_.remove(index);
                onChanged();
            } else {
                fenceOperationSeqBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public GeoFenceOperation.Builder getFenceOperationSeqBuilder(
                int index) {
            // Switches the field to field-builder mode for good; index must refer to an existing
            // element.
            return getFenceOperationSeqFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        @Override
        public GeoFenceOperationOrBuilder getFenceOperationSeqOrBuilder(
                int index) {
            if (fenceOperationSeqBuilder_ == null) {
                return fenceOperationSeq_.get(index);
            } else {
                return fenceOperationSeqBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        @Override
        public List<? extends GeoFenceOperationOrBuilder>
        getFenceOperationSeqOrBuilderList() {
            // In field-builder mode the view can hold both built messages and open element
            // builders.
            if (fenceOperationSeqBuilder_ != null) {
                return fenceOperationSeqBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(fenceOperationSeq_);
            }
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public GeoFenceOperation.Builder addFenceOperationSeqBuilder() {
            // Appends a default GeoFenceOperation and returns its builder; edits to that builder
            // appear in the next built message.
            return getFenceOperationSeqFieldBuilder().addBuilder(
                    GeoFenceOperation.getDefaultInstance());
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public GeoFenceOperation.Builder addFenceOperationSeqBuilder(
                int index) {
            return getFenceOperationSeqFieldBuilder().addBuilder(
                    index, GeoFenceOperation.getDefaultInstance());
        }

        /**
         * <code>repeated .GeoFenceOperation fence_operation_seq = 1;</code>
         */
        public List<GeoFenceOperation.Builder>
        getFenceOperationSeqBuilderList() {
            return getFenceOperationSeqFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                GeoFenceOperation, GeoFenceOperation.Builder, GeoFenceOperationOrBuilder>
        getFenceOperationSeqFieldBuilder() {
            if (fenceOperationSeqBuilder_ == null) {
                // Hands the current list, whether this builder owns it (bit 0), the parent for
                // change notifications and the clean state to the library builder, then nulls the
                // plain list so the elements live in one place only.
                fenceOperationSeqBuilder_ = new RepeatedFieldBuilderV3<
                        GeoFenceOperation, GeoFenceOperation.Builder, GeoFenceOperationOrBuilder>(
                        fenceOperationSeq_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                fenceOperationSeq_ = null;
            }
            return fenceOperationSeqBuilder_;
        }

        /**
         * Holds the value while no field builder exists; getSuccessFieldBuilder moves it into
         * successBuilder_ and sets this to null.
         */
        private BoolValue success_;
        private SingleFieldBuilderV3<
                BoolValue,
                BoolValue.Builder,
                BoolValueOrBuilder>
                successBuilder_;

        @Override
        public boolean hasSuccess() {
            // Present if either place holds a value, which makes a field builder created by
            // getSuccessBuilder count as present even before any edit.
            return successBuilder_ != null || success_ != null;
        }

        @Override
        public BoolValue getSuccess() {
            if (successBuilder_ == null) {
                return success_ == null ? BoolValue.getDefaultInstance() : success_;
            } else {
                return successBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier value entirely; use mergeSuccess to combine values instead.
         */
        public Builder setSuccess(BoolValue value) {
            if (successBuilder_ == null) {
                Objects.requireNonNull(value);
                success_ = value;
                onChanged();
            } else {
                successBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setSuccess(
                BoolValue.Builder builderForValue) {
            if (successBuilder_ == null) {
                // The builder is built at call time, so later changes to builderForValue are not
                // seen.
                success_ = builderForValue.build();
                onChanged();
            } else {
                successBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeSuccess(BoolValue value) {
            if (successBuilder_ == null) {
                // An existing value is combined with the new one through a BoolValue builder; with
                // no existing value the argument is taken as is.
                if (success_ != null) {
                    success_ =
                            BoolValue.newBuilder(success_).mergeFrom(value).buildPartial();
                } else {
                    success_ = value;
                }
                onChanged();
            } else {
                successBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Makes the field absent again; in field-builder mode the builder itself is dropped, so
         * the next getSuccessBuilder starts from the default BoolValue.
         */
        public Builder clearSuccess() {
            if (successBuilder_ == null) {
                success_ = null;
                onChanged();
            } else {
                success_ = null;
                successBuilder_ = null;
            }

            return this;
        }

        public BoolValue.Builder getSuccessBuilder() {
            // Switches to field-builder mode, so hasSuccess returns true from here on even if the
            // returned builder is never edited.
            onChanged();
            return getSuccessFieldBuilder().getBuilder();
        }

        @Override
        public BoolValueOrBuilder getSuccessOrBuilder() {
            // In field-builder mode the returned object can be the live builder, so it may change
            // with later edits.
            if (successBuilder_ != null) {
                return successBuilder_.getMessageOrBuilder();
            } else {
                return success_ == null ?
                        BoolValue.getDefaultInstance() : success_;
            }
        }

        private SingleFieldBuilderV3<
                BoolValue,
                BoolValue.Builder,
                BoolValueOrBuilder>
        getSuccessFieldBuilder() {
            if (successBuilder_ == null) {
                // Seeded with getSuccess(), which is the default BoolValue when the field is
                // absent.
                successBuilder_ = new SingleFieldBuilderV3<
                        BoolValue,
                        BoolValue.Builder,
                        BoolValueOrBuilder>(
                        getSuccess(),
                        getParentForChildren(),
                        isClean());
                success_ = null;
            }
            return successBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Passes through to the base class; declared final so the two unknown-field paths
            // cannot be overridden.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:GeoFenceOperationCompleteEvent)
    }

    // @@protoc_insertion_point(class_scope:GeoFenceOperationCompleteEvent)
    private static final GeoFenceOperationCompleteEvent DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, so it has an empty list and no success; newBuilder,
        // toBuilder and mergeFrom compare against this one instance by reference.
        DEFAULT_INSTANCE = new GeoFenceOperationCompleteEvent();
    }

    public static GeoFenceOperationCompleteEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<GeoFenceOperationCompleteEvent>
            PARSER = new AbstractParser<GeoFenceOperationCompleteEvent>() {
        @Override
        public GeoFenceOperationCompleteEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GeoFenceOperationCompleteEvent(input, extensionRegistry);
        }
    };

    public static Parser<GeoFenceOperationCompleteEvent> parser() {
        // Exposes the same PARSER used by the static parse methods.
        return PARSER;
    }

    @Override
    public Parser<GeoFenceOperationCompleteEvent> getParserForType() {
        // Lets generic library code reach PARSER through an instance.
        return PARSER;
    }

    @Override
    public GeoFenceOperationCompleteEvent getDefaultInstanceForType() {
        // Same shared instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
