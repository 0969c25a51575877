/*
 * Holds one protobuf message with a single int32 field, ttl, as field number 1, plus any unknown
 * fields read from the wire. Bytes come in through PARSER, which runs the private parsing
 * constructor. They go out through writeTo and getSerializedSize, which both skip ttl while it is
 * 0. A built instance has no setters; changes go through the nested Builder, obtained from
 * newBuilder or toBuilder, whose buildPartial copies ttl into a new LabelConfig. The descriptor
 * and accessor table come from SoulmateCommonApiParams and back reflective access.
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class LabelConfig extends GeneratedMessageV3 implements LabelConfigOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Wire number of ttl. The parser matches it as tag 8, that is (1 << 3) | 0 for a varint.
     */
    public static final int TTL_FIELD_NUMBER = 1;
    /**
     * Defaults to 0, which also means the field is left out of the serialized bytes.
     */
    private int ttl_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message returned by getDefaultInstance; toBuilder treats it as a special case.
     */
    private static final LabelConfig DEFAULT_INSTANCE = new LabelConfig();
    /**
     * Parses by running the private stream constructor. On failure that constructor attaches what
     * it had read so far to the thrown exception.
     */
    private static final Parser<LabelConfig> PARSER = new AbstractParser<LabelConfig>() {
        @Override
        public LabelConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new LabelConfig(input, extensionRegistry);
        }
    };

    /**
     * Used by Builder.buildPartial, which copies ttl in after construction.
     */
    private LabelConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private LabelConfig() {
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new LabelConfig();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until it reaches tag 0 at end of input, or until parseUnknownField returns false.
     * It stores ttl from tag 8 and collects every other field into unknownFields. A later ttl tag
     * overwrites an earlier one, so the last value read wins. A null extensionRegistry fails at
     * once with NullPointerException, which the outer catch rethrows unchanged.
     */
    private LabelConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // keeps the checked catch clauses below valid
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.ttl_ = input.readInt32();
                                break;
                            default:
                                // Unrecognized tags are kept so that writeTo can emit them again
                                // instead of dropping them.
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message so that callers such as
                        // Builder.mergeFrom can recover the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Saves the unknown fields gathered so far before the error propagates, so the
                    // unfinished message stays complete.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        } catch (Throwable thrown) {
            // The constructor declares no exceptions, so sneakyThrow rethrows the original
            // throwable unchanged, whether or not it is checked.
            throw sneakyThrow(thrown);
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiParams.internal_static_LabelConfig_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiParams.internal_static_LabelConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(LabelConfig.class, Builder.class);
    }

    @Override
    public int getTtl() {
        return this.ttl_;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // There are no required fields, so the first call records true and every call returns
        // true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A ttl of 0 writes only the unknown fields, so a message with ttl 0 and no unknown fields
        // serializes to zero bytes.
        if (this.ttl_ != 0) {
            output.writeInt32(1, this.ttl_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed. For ttl 300 the size is 1 tag byte plus a
        // 2-byte varint, 3 in all. A negative ttl is sign-extended to a 10-byte varint, 11 in all.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.ttl_ != 0) {
            size2 = 0 + CodedOutputStream.computeInt32Size(1, this.ttl_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other message types fall back to the superclass comparison.
        if (!(obj instanceof LabelConfig)) {
            return super.equals(obj);
        }
        LabelConfig other = (LabelConfig) obj;
        if (getTtl() != other.getTtl()) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 doubles as the not-computed marker, so a hash that works out to 0 is recomputed on
        // every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then field number 1 with ttl, then the unknown fields, which
        // are the same parts that equals compares.
        int hash = (41 * 19) + getDescriptor().hashCode();
        int hash2 = (53 * ((37 * hash) + 1)) + getTtl();
        int hash3 = (29 * hash2) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * The byte-array, ByteString and ByteBuffer overloads parse the whole input through PARSER.
     * They report malformed data as InvalidProtocolBufferException.
     */
    public static LabelConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static LabelConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    public static LabelConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static LabelConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistry);
    }

    public static LabelConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LabelConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, which lets the stream's own
     * IOException reach the caller instead of a wrapped parse error.
     */
    public static LabelConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LabelConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static LabelConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LabelConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LabelConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LabelConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The _2-suffixed methods here and in Builder return the same object as their unsuffixed
     * twins, typed as a MessageLite or Message interface.
     */
    public MessageLite.Builder newBuilderForType_2() {
        return newBuilderForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype in, so only its nonzero ttl and its
     * unknown fields carry over.
     */
    public static Builder newBuilder(LabelConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    /**
     * A builder made with a parent reports its edits to that parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart that holds its own ttl_. build and buildPartial each produce a new
     * LabelConfig from the current value.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LabelConfigOrBuilder {
        private int ttl_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiParams.internal_static_LabelConfig_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiParams.internal_static_LabelConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(LabelConfig.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Only reads GeneratedMessageV3.alwaysUseFieldBuilders. LabelConfig has no nested message
         * fields that would need field builders.
         */
        private void maybeForceBuilderInitialization() {
            boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // The superclass clears the unknown fields, then ttl is reset to its default of 0.
            super.clear();
            this.ttl_ = 0;
            return this;
        }

        public MessageLite.Builder clear_2() {
            return clear();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiParams.internal_static_LabelConfig_descriptor;
        }

        @Override
        public LabelConfig getDefaultInstanceForType() {
            return LabelConfig.getDefaultInstance();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public LabelConfig build() {
            // isInitialized on LabelConfig always returns true, so build returns whatever
            // buildPartial made.
            LabelConfig result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        public MessageLite build_2() {
            return build();
        }

        @Override
        public LabelConfig buildPartial() {
            // Copies only ttl here. The message constructor takes the unknown fields from this
            // builder through super(builder).
            LabelConfig result = new LabelConfig(this);
            result.ttl_ = this.ttl_;
            onBuilt();
            return result;
        }

        public MessageLite buildPartial_2() {
            return buildPartial();
        }

        @Override
        public Builder clone() {
            return clone_3();
        }

        public MessageLite.Builder clone_2() {
            return clone_3();
        }

        /**
         * Delegates to the superclass clone; clone and clone_2 both route through here.
         */
        public Builder clone_3() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A LabelConfig takes the typed merge below. Any other message is merged through
            // descriptor-based reflection in the superclass.
            if (other instanceof LabelConfig) {
                return mergeFrom((LabelConfig) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(LabelConfig other) {
            // Merging the default instance changes nothing, so this returns early without calling
            // onChanged.
            if (other == LabelConfig.getDefaultInstance()) {
                return this;
            }
            // A zero ttl counts as unset and is not copied. For example, a builder at ttl 60
            // merged with a message at ttl 0 stays at 60, while a message at ttl 90 replaces it.
            if (other.getTtl() != 0) {
                setTtl(other.getTtl());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                LabelConfig parsedMessage = null;
                LabelConfig parsedMessage2;
                try {
                    try {
                        // keeps the checked catch clause below valid
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        parsedMessage2 = LabelConfig.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (LabelConfig) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Message.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder is always ready to build.
            return true;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public int getTtl() {
            return this.ttl_;
        }

        public Builder setTtl(int value) {
            // onChanged tells any parent builder that this one was edited.
            this.ttl_ = value;
            onChanged();
            return this;
        }

        public Builder clearTtl() {
            // Resets ttl to 0, the value that writeTo omits.
            this.ttl_ = 0;
            onChanged();
            return this;
        }

        // rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Returning RuntimeException lets callers write throw sneakyThrow(...), so the
            // compiler treats the path as ended. The unchecked cast is erased, so checked
            // exceptions pass through unchanged.
            throw (T) thrown;
        }
    }

    public static LabelConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LabelConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<LabelConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public LabelConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same rethrow helper as in Builder, used here by the parsing constructor.
        throw (T) thrown;
    }
}
