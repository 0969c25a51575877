/*
 * Holds a repeated list of GeoFence messages (field 1) as an immutable protobuf message, with a
 * Builder for assembling it and a shared PARSER for reading it from bytes, buffers and streams.
 * Parsing runs through the private stream constructor, which loops over tags and collects each
 * embedded GeoFence, and every parseFrom overload ends in PARSER. The Builder keeps entries in a
 * plain list until a nested builder is requested, then in a RepeatedFieldBuilderV3, and
 * buildPartial hands its list to the new message. Serialized size and hash code are computed once
 * and cached on the immutable instance.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public  final class GeoFences extends GeneratedMessageV3 implements
        GeoFencesOrBuilder  {
private static final long serialVersionUID = 0L;
    // Use GeoFences.newBuilder() to construct.
    private GeoFences(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and newInstance; starts with the shared empty immutable list so
     * getters work before any parsing or building.
     */
    private GeoFences() {
        geoFence_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new GeoFences();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads fields until tag 0 (end of input) or an end-group tag, adding each field 1 entry to
     * geoFence_ and keeping any other field in unknownFields so writeTo can write it back out. On
     * failure the partly read message is attached to the exception.
     */
    private GeoFences(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with a NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10, so
                    // each occurrence holds one encoded GeoFence.
                    case 10: {
                        // Bit 0x1 records that geoFence_ is already a private ArrayList; the first
                        // entry replaces the shared empty list so that list is never modified, and
                        // later entries just append.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            geoFence_ = new ArrayList<GeoFence>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        geoFence_.add(
                                input.readMessage(GeoFence.parser(), extensionRegistry));
                        break;
                    }
                    // Other field numbers are stored as unknown fields; parseUnknownField returns
                    // false on an end-group tag, which stops the loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this lets callers such as Builder.mergeFrom recover the entries read
            // before the error; plain I/O errors are wrapped so the constructor throws only
            // InvalidProtocolBufferException.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message exposes an unmodifiable
            // list and a built unknown-field set; if no entry was read the bit is clear and the
            // empty list from this() stays.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                geoFence_ = Collections.unmodifiableList(geoFence_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_GeoFences_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return SoulmateCommonApiEventMessage.internal_static_GeoFences_fieldAccessorTable
                .ensureFieldAccessorsInitialized(GeoFences.class, Builder.class);
    }

    public static GeoFences
    parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GeoFences
    parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GeoFences
    parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GeoFences
    parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GeoFences
    parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GeoFences
    parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException rethrows the stream's own IOException unwrapped instead of as
     * InvalidProtocolBufferException.
     */
    public static GeoFences parseFrom(InputStream input)
            throws IOException {
        return
                GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
    }
    public static GeoFences parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return
                GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream; returns null if the stream is already at its
     * end.
     */
    public static GeoFences parseDelimitedFrom(InputStream input)
            throws IOException {
        return
                GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
    }
    public static GeoFences parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return
                GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static GeoFences parseFrom(
            CodedInputStream input)
            throws IOException {
        return
                GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
    }
    public static GeoFences parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return
                GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GeoFences prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets an empty Builder; any other message
        // is merged in, which shares its immutable list until the builder is next changed.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable counterpart of GeoFences. Entries live in geoFence_ while geoFenceBuilder_ is null;
     * the first call that needs nested builders moves them into geoFenceBuilder_ and nulls
     * geoFence_, which is why every accessor below checks geoFenceBuilder_ first. A Builder
     * created with a parent reports changes to it through onChanged.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            GeoFencesOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFences_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFences_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(GeoFences.class, Builder.class);
        }

        // Construct using GeoFences.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the library forces field builders, the list is moved into a RepeatedFieldBuilderV3
         * right away instead of on the first nested-builder request.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getGeoFenceFieldBuilder();
            }
        }
        /**
         * super.clear() drops unknown fields; the list is reset to the shared empty list with the
         * ownership bit cleared, or the field builder is emptied in place.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (geoFenceBuilder_ == null) {
                geoFence_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                geoFenceBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFences_descriptor;
        }

        @Override
        public GeoFences getDefaultInstanceForType() {
            return GeoFences.getDefaultInstance();
        }

        @Override
        public GeoFences build() {
            // GeoFences has no required fields and its isInitialized returns true, so build gives
            // the same result as buildPartial.
            GeoFences result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GeoFences buildPartial() {
            GeoFences result = new GeoFences(this);
            int from_bitField0_ = bitField0_;
            // In list mode the builder's list is made unmodifiable and handed to the message, and
            // the ownership bit is cleared; the next edit goes through ensureGeoFenceIsMutable,
            // which copies it, so the built message never sees later changes. Example: add two
            // fences, build, add a third: the first message keeps two entries, and the builder now
            // holds three in a new ArrayList.
            if (geoFenceBuilder_ == null) {
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    geoFence_ = Collections.unmodifiableList(geoFence_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.geoFence_ = geoFence_;
            } else {
                result.geoFence_ = geoFenceBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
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
        @Override
        public Builder mergeFrom(Message other) {
            // Messages of another type fall back to the reflective merge in the superclass.
            if (other instanceof GeoFences) {
                return mergeFrom((GeoFences)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends other's entries after this builder's and merges unknown fields; merging the
         * default instance returns at once without calling onChanged.
         */
        public Builder mergeFrom(GeoFences other) {
            if (other == GeoFences.getDefaultInstance()) return this;
            if (geoFenceBuilder_ == null) {
                if (!other.geoFence_.isEmpty()) {
                    // When this builder holds nothing, other's immutable list is adopted without
                    // copying and the bit is cleared so a later edit copies it first; otherwise
                    // the list is copied if needed and other's entries are appended.
                    if (geoFence_.isEmpty()) {
                        geoFence_ = other.geoFence_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureGeoFenceIsMutable();
                        geoFence_.addAll(other.geoFence_);
                    }
                    onChanged();
                }
            } else {
                if (!other.geoFence_.isEmpty()) {
                    // An empty field builder is discarded and the builder falls back to list mode
                    // holding other's list, recreating a field builder only when the library
                    // forces one, so incoming entries are not each wrapped in a nested builder.
                    if (geoFenceBuilder_.isEmpty()) {
                        geoFenceBuilder_.dispose();
                        geoFenceBuilder_ = null;
                        geoFence_ = other.geoFence_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        geoFenceBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getGeoFenceFieldBuilder() : null;
                    } else {
                        geoFenceBuilder_.addAllMessages(other.geoFence_);
                    }
                }
            }
            // Unknown fields of both messages are combined, so fields this type does not define
            // survive the merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a message from the stream and merges it; if parsing fails, whatever was read
         * before the error is still merged in by the finally block, and the underlying
         * IOException, if any, is rethrown in place of the parse exception.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GeoFences parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GeoFences) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 set means geoFence_ is a mutable ArrayList owned by this builder; clear means it
         * may be shared with a built message, another message or the empty list.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list; becomes null once geoFenceBuilder_ takes
         * over.
         */
        private List<GeoFence> geoFence_ =
                Collections.emptyList();
        /**
         * Copy-on-write step run before every list edit: copies the current entries into a new
         * ArrayList once, then sets the bit so further edits skip the copy.
         */
        private void ensureGeoFenceIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                geoFence_ = new ArrayList<GeoFence>(geoFence_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null in list mode. Once created by getGeoFenceFieldBuilder it holds all entries, and it
         * is dropped only inside mergeFrom when it is empty.
         */
        private RepeatedFieldBuilderV3<
                GeoFence, GeoFence.Builder, GeoFenceOrBuilder> geoFenceBuilder_;
        /**
         * In list mode returns an unmodifiable view, so callers see later edits but cannot make
         * them; in builder mode the field builder supplies the list.
         */
        @Override
        public List<GeoFence> getGeoFenceList() {
            if (geoFenceBuilder_ == null) {
                return Collections.unmodifiableList(geoFence_);
            } else {
                return geoFenceBuilder_.getMessageList();
            }
        }
        @Override
        public int getGeoFenceCount() {
            if (geoFenceBuilder_ == null) {
                return geoFence_.size();
            } else {
                return geoFenceBuilder_.getCount();
            }
        }
        @Override
        public GeoFence getGeoFence(int index) {
            if (geoFenceBuilder_ == null) {
                return geoFence_.get(index);
            } else {
                return geoFenceBuilder_.getMessage(index);
            }
        }
        /**
         * Replaces the entry at an existing index; an out-of-range index throws from the list or
         * the field builder, and a null value is rejected.
         */
        public Builder setGeoFence(
                int index, GeoFence value) {
            if (geoFenceBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureGeoFenceIsMutable();
                geoFence_.set(index, value);
                onChanged();
            } else {
                geoFenceBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * Stores a message built from builderForValue at call time; later changes to that builder
         * do not reach this list.
         */
        public Builder setGeoFence(
                int index, GeoFence.Builder builderForValue) {
            if (geoFenceBuilder_ == null) {
                ensureGeoFenceIsMutable();
                geoFence_.set(index, builderForValue.build());
                onChanged();
            } else {
                geoFenceBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        public Builder addGeoFence(GeoFence value) {
            if (geoFenceBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureGeoFenceIsMutable();
                geoFence_.add(value);
                onChanged();
            } else {
                geoFenceBuilder_.addMessage(value);
            }
            return this;
        }
        public Builder addGeoFence(
                int index, GeoFence value) {
            if (geoFenceBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureGeoFenceIsMutable();
                geoFence_.add(index, value);
                onChanged();
            } else {
                geoFenceBuilder_.addMessage(index, value);
            }
            return this;
        }
        public Builder addGeoFence(
                GeoFence.Builder builderForValue) {
            if (geoFenceBuilder_ == null) {
                ensureGeoFenceIsMutable();
                geoFence_.add(builderForValue.build());
                onChanged();
            } else {
                geoFenceBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        public Builder addGeoFence(
                int index, GeoFence.Builder builderForValue) {
            if (geoFenceBuilder_ == null) {
                ensureGeoFenceIsMutable();
                geoFence_.add(index, builderForValue.build());
                onChanged();
            } else {
                geoFenceBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * Appends every element of values after the current entries, in either mode.
         */
        public Builder addAllGeoFence(
                Iterable<? extends GeoFence> values) {
            if (geoFenceBuilder_ == null) {
                ensureGeoFenceIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, geoFence_);
                onChanged();
            } else {
                geoFenceBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * Returns to the shared empty list in list mode; in builder mode the field builder is
         * emptied but kept.
         */
        public Builder clearGeoFence() {
            if (geoFenceBuilder_ == null) {
                geoFence_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                geoFenceBuilder_.clear();
            }
            return this;
        }
        public Builder removeGeoFence(int index) {
            if (geoFenceBuilder_ == null) {
                ensureGeoFenceIsMutable();
                geoFence_.remove(index);
                onChanged();
            } else {
                geoFenceBuilder_.remove(index);
            }
            return this;
        }
        /**
         * Switches this builder permanently into field-builder mode; edits to the returned
         * GeoFence.Builder show up in the next build.
         */
        public GeoFence.Builder getGeoFenceBuilder(
                int index) {
            return getGeoFenceFieldBuilder().getBuilder(index);
        }
        @Override
        public GeoFenceOrBuilder getGeoFenceOrBuilder(
                int index) {
            if (geoFenceBuilder_ == null) {
                return geoFence_.get(index);
            } else {
                return geoFenceBuilder_.getMessageOrBuilder(index);
            }
        }
        @Override
        public List<? extends GeoFenceOrBuilder>
        getGeoFenceOrBuilderList() {
            if (geoFenceBuilder_ != null) {
                return geoFenceBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(geoFence_);
            }
        }
        /**
         * Appends a default GeoFence and returns its builder for in-place editing; this also
         * switches into field-builder mode.
         */
        public GeoFence.Builder addGeoFenceBuilder() {
            return getGeoFenceFieldBuilder().addBuilder(
                    GeoFence.getDefaultInstance());
        }
        public GeoFence.Builder addGeoFenceBuilder(
                int index) {
            return getGeoFenceFieldBuilder().addBuilder(
                    index, GeoFence.getDefaultInstance());
        }
        public List<GeoFence.Builder>
        getGeoFenceBuilderList() {
            return getGeoFenceFieldBuilder().getBuilderList();
        }
        /**
         * Creates the field builder from the current list, telling it whether that list is already
         * privately owned (bit 0x1) so it can skip a copy, and passing this builder's parent link
         * so nested edits mark it changed.
         */
        private RepeatedFieldBuilderV3<
                GeoFence, GeoFence.Builder, GeoFenceOrBuilder>
        getGeoFenceFieldBuilder() {
            if (geoFenceBuilder_ == null) {
                geoFenceBuilder_ = new RepeatedFieldBuilderV3<
                        GeoFence, GeoFence.Builder, GeoFenceOrBuilder>(
                        geoFence_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // The list now belongs to the field builder; nulling it keeps any path from
                // editing a stale copy.
                geoFence_ = null;
            }
            return geoFenceBuilder_;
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

    }
    /**
     * Empty message returned by getDefaultInstance; newBuilder starts from it, and mergeFrom
     * recognises it by identity.
     */
    private static final GeoFences DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GeoFences();
    }

    public static GeoFences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser; every parseFrom and parseDelimitedFrom overload ends in
     * parsePartialFrom here, which runs the stream constructor.
     */
    private static final Parser<GeoFences>
            PARSER = new AbstractParser<GeoFences>() {
        @Override
        public GeoFences parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GeoFences(input, extensionRegistry);
        }
    };
    public static Parser<GeoFences> parser() {
        return PARSER;
    }

    @Override
    public Parser<GeoFences> getParserForType() {
        return PARSER;
    }

    @Override
    public GeoFences getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Field number of geoFence, also the number written by writeTo and mixed into hashCode.
     */
    public static final int GEOFENCE_FIELD_NUMBER = 1;
    private List<GeoFence> geoFence_;
    /**
     * Returned directly, without the unmodifiable wrapper the Builder adds; the parsing
     * constructor and list-mode buildPartial store an unmodifiable or shared empty list here.
     */
    @Override
    public List<GeoFence> getGeoFenceList() {
        return geoFence_;
    }
    @Override
    public List<? extends GeoFenceOrBuilder>
    getGeoFenceOrBuilderList() {
        return geoFence_;
    }
    @Override
    public int getGeoFenceCount() {
        return geoFence_.size();
    }
    @Override
    public GeoFence getGeoFence(int index) {
        return geoFence_.get(index);
    }
    @Override
    public GeoFenceOrBuilder getGeoFenceOrBuilder(
            int index) {
        return geoFence_.get(index);
    }
    /**
     * Caches the result of isInitialized: -1 not yet checked, 1 initialized, 0 not; with no
     * required fields the check stores 1.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes each entry as field 1 in list order, each with its tag and length prefix, then
        // appends unknown fields so data from other field numbers is kept on re-encoding.
        for (int i = 0; i < geoFence_.size(); i++) {
            output.writeMessage(1, geoFence_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; the message is immutable, so the first
        // result stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < geoFence_.size(); i++) {
            // computeMessageSize counts the tag, the varint length and the entry's body. Example:
            // entries of 5 and 200 bytes give (1 + 1 + 5) + (1 + 2 + 200) = 210, since 200 needs a
            // two-byte varint.
            size += CodedOutputStream
                    .computeMessageSize(1, geoFence_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types go to the superclass comparison by descriptor and field values.
        if (!(obj instanceof GeoFences)) {
            return super.equals(obj);
        }
        GeoFences other = (GeoFences) obj;

        if (!getGeoFenceList()
                .equals(other.getGeoFenceList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed, so a message whose hash really comes out as 0 is
        // recomputed on every call; any other result is reused because the message cannot change.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The field contributes only when it has entries, so an empty list hashes like the default
        // instance; the primes 37 and 53 mix the field number and the list hash into the running
        // value started at 41.
        if (getGeoFenceCount() > 0) {
            hash = (37 * hash) + GEOFENCE_FIELD_NUMBER;
            hash = (53 * hash) + getGeoFenceList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }
}
