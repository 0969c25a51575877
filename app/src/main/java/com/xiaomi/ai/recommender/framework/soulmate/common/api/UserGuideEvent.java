/*
 * A protocol buffers message with two enum fields, content type (field 1) and answer type (field
 * 2), both kept as raw wire ints. PARSER feeds bytes to the stream constructor, which fills those
 * ints and keeps any other field in unknownFields. The Builder holds its own copy of the two ints,
 * and buildPartial copies them into a new message. Output skips a field whose value is zero;
 * serialized size and hash are cached per instance. The nested enums map wire numbers to
 * constants, and a number with no constant reads back as UNRECOGNIZED while its raw int is kept.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UserGuideEvent extends
        GeneratedMessageV3 implements
        UserGuideEventOrBuilder {
    /**
     * Shared all-zero message, returned by getDefaultInstance; toBuilder and Builder.mergeFrom
     * compare against it by identity to skip copying.
     */
    private static final UserGuideEvent DEFAULT_INSTANCE;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 1;
    public static final int ANSWER_TYPE_FIELD_NUMBER = 2;
    /**
     * Every parseFrom overload and Builder.mergeFrom(CodedInputStream, ...) goes through this one
     * parser.
     */
    private static final Parser<UserGuideEvent> PARSER;
    private static final long serialVersionUID = 0L;

    static {
        // The parser only forwards to the private stream constructor, so all decoding rules live
        // there.
        PARSER = new AbstractParser<UserGuideEvent>() {
            @Override
            public UserGuideEvent parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UserGuideEvent(input, extensionRegistry);
            }
        };
        DEFAULT_INSTANCE = new UserGuideEvent();
    }

    /**
     * Cache of isInitialized: -1 not yet checked, 1 true, 0 false. Nothing here ever stores 0,
     * since the message has no required fields.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Raw wire numbers, stored unchecked so a value unknown to the enums survives a parse and
     * re-serialize unchanged.
     */
    private int contentType_;
    private int answerType_;

    // Use UserGuideEvent.newBuilder() to construct.
    private UserGuideEvent(GeneratedMessageV3.Builder<?> builder) {
        // The fields are not set here; Builder.buildPartial assigns them right after this call.
        super(builder);
    }

    /**
     * Zero defaults, used by DEFAULT_INSTANCE, newInstance and, through this(), by the stream
     * constructor before it reads anything.
     */
    private UserGuideEvent() {
        this.contentType_ = 0;
        this.answerType_ = 0;
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private UserGuideEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the zero defaults means a field absent from the input stays 0, which reads
        // back as UNKNOWN_ACTION or UNKNOWN_ANSWER.
        this();
        // A null registry fails here with NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, 16 is field
                // 2 as a varint, and 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField keeps the field's bytes in unknownFields and returns
                        // false on an end-group tag, which also ends this message.
                        if (!parseUnknownField(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // No range check: a wire value of 9 is stored as 9, getContentTypeValue
                        // returns 9 and getContentType returns UNRECOGNIZED.
                        int rawValue = input.readEnum();
                        this.contentType_ = rawValue;
                        break;
                    }
                    case 16: {
                        int rawValue = input.readEnum();
                        this.answerType_ = rawValue;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the half-read message lets Builder.mergeFrom(CodedInputStream, ...) keep
            // the fields decoded before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers only have to handle
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even an unfinished message has a built unknownFields that
            // writeTo, equals and hashCode can use.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_UserGuideEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class and its Builder so reflective calls such as
        // getField and setField work.
        return SoulmateCommonApiEventMessage.internal_static_UserGuideEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(UserGuideEvent.class, UserGuideEvent.Builder.class);
    }

    /**
     * The byte-based overloads below all delegate to PARSER. Its parseFrom checks isInitialized,
     * which always passes for this message.
     */
    public static UserGuideEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserGuideEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserGuideEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserGuideEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserGuideEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserGuideEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, which rethrows a plain IOException
     * from the stream as itself instead of the wrapped protocol exception.
     */
    public static UserGuideEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserGuideEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static UserGuideEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static UserGuideEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static UserGuideEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserGuideEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            UserGuideEvent prototype) {
        // Only non-zero fields and unknown fields of the prototype are copied, and since the
        // builder starts at zero the result equals the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static UserGuideEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserGuideEvent> parser() {
        return PARSER;
    }

    @Override
    protected Object
    newInstance(
            UnusedPrivateParameter unused) {
        // Used by the base class reflection machinery to create an empty instance.
        return new UserGuideEvent();
    }

    @Override
    public int getContentTypeValue() {
        return this.contentType_;
    }

    @Override
    public ContentType getContentType() {
        // The deprecated valueOf(int) is the same as forNumber. Its null for unknown numbers is
        // replaced by UNRECOGNIZED so callers never see null.
        ContentType result = ContentType.valueOf(this.contentType_);
        return result == null ? ContentType.UNRECOGNIZED : result;
    }

    @Override
    public int getAnswerTypeValue() {
        return this.answerType_;
    }

    @Override
    public AnswerType getAnswerType() {
        // Same mapping as getContentType: for example a stored 5 has no AnswerType constant and
        // comes back as UNRECOGNIZED.
        AnswerType result = AnswerType.valueOf(this.answerType_);
        return result == null ? AnswerType.UNRECOGNIZED : result;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // Once computed, the cached answer is returned without re-checking.
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Zero is the default and is never written, so an all-zero message serializes to no bytes
        // except its unknown fields. Example: content type 2 with answer type 0 writes only the
        // two bytes 0x08 0x02.
        if (this.contentType_
                != ContentType.UNKNOWN_ACTION.getNumber()) {
            output.writeEnum(
                    1, this.contentType_);
        }
        if (this.answerType_
                != AnswerType.UNKNOWN_ANSWER.getNumber()) {
            output.writeEnum(
                    2, this.answerType_);
        }
        // Unknown fields kept from parsing are written after the known ones, so data from newer
        // senders is passed on.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. The cache is safe because the message's fields never
        // change after it is built.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Must skip exactly what writeTo skips or the reported size would not match the bytes
        // written. A value of 2 costs one tag byte plus one varint byte, so 2 bytes.
        if (this.contentType_ != ContentType.UNKNOWN_ACTION.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, this.contentType_);
        }
        if (this.answerType_ != AnswerType.UNKNOWN_ANSWER.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, this.answerType_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(
            Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserGuideEvent)) {
            // A non-UserGuideEvent is handed to the base class comparison.
            return super.equals(obj);
        }
        UserGuideEvent other = (UserGuideEvent) obj;
        // Raw ints are compared, so two messages holding different unrecognized numbers are
        // unequal even though both read as UNRECOGNIZED.
        if (this.contentType_ != other.contentType_) {
            return false;
        }
        if (this.answerType_ != other.answerType_) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A hash that really works out to 0 is recomputed on every call,
        // which still gives the same value.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Mixes in the descriptor, then each field number and value with multipliers 37 and 53,
        // then the unknown fields with 29. This uses the same inputs equals compares, so equal
        // messages hash alike.
        hash = 779;
        hash = hash + getDescriptor().hashCode();
        hash = (37
                * hash) + CONTENT_TYPE_FIELD_NUMBER;
        hash = (53
                * hash) + this.contentType_;
        hash = (37
                * hash) + ANSWER_TYPE_FIELD_NUMBER;
        hash = (53
                * hash) + this.answerType_;
        hash = (29
                * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Parser<UserGuideEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public UserGuideEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes through the BuilderParent so an enclosing
        // builder can follow them.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Wire numbers 0 to 5 each have a constant. UNRECOGNIZED(-1) stands for any other number and
     * has no wire number of its own.
     */
    public enum ContentType
            implements
            Internal.EnumLite {
        UNKNOWN_ACTION(0),
        SEX(1),
        COMPANY_ADDRESS(2),
        FAMILY_ADDRESS(3),
        NICKNAME(4),
        LOGIN(5),
        UNRECOGNIZED(-1);

        public static final int UNKNOWN_ACTION_VALUE = 0;
        public static final int SEX_VALUE = 1;
        public static final int COMPANY_ADDRESS_VALUE = 2;
        public static final int FAMILY_ADDRESS_VALUE = 3;
        public static final int NICKNAME_VALUE = 4;
        public static final int LOGIN_VALUE = 5;
        private static final Internal.EnumLiteMap<ContentType>
                internalValueMap;
        /**
         * Indexed by descriptor value index in valueOf(EnumValueDescriptor), so the declaration
         * order must match the descriptor's value order.
         */
        private static final ContentType[] VALUES = values();

        static {
            // Lookup object that hands numbers to forNumber for the library's enum handling.
            internalValueMap = new Internal.EnumLiteMap<ContentType>() {
                @Override
                public ContentType findValueByNumber(int number) {
                    return ContentType.forNumber(number);
                }
            };
        }

        private final int value;

        ContentType(int value) {
            this.value = value;
        }

        @Deprecated
        public static ContentType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0 to 5, including -1, so UNRECOGNIZED is never
         * produced here.
         */
        public static ContentType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_ACTION;
                case 1:
                    return SEX;
                case 2:
                    return COMPANY_ADDRESS;
                case 3:
                    return FAMILY_ADDRESS;
                case 4:
                    return NICKNAME;
                case 5:
                    return LOGIN;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ContentType> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // ContentType is taken as enum type 0 of the message descriptor; AnswerType uses index
            // 1.
            return UserGuideEvent.getDescriptor().getEnumTypes().get(0);
        }

        public static ContentType valueOf(Descriptors.EnumValueDescriptor desc) {
            // A descriptor from another enum type is rejected instead of being indexed into
            // VALUES.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Descriptor index equals the constant's ordinal here, for example index 2 gives
            // COMPANY_ADDRESS.
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real number, so Builder.setContentType(UNRECOGNIZED) ends here
            // with IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            // Relies on the ordinal of each real constant matching its position in the descriptor.
            // UNRECOGNIZED is excluded above since it has no descriptor entry.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Wire numbers 0 to 2 each have a constant, and UNRECOGNIZED(-1) covers any other number, as
     * in ContentType.
     */
    public enum AnswerType
            implements
            Internal.EnumLite {
        UNKNOWN_ANSWER(0),
        RIGHT(1),
        WRONG(2),
        UNRECOGNIZED(-1);

        public static final int UNKNOWN_ANSWER_VALUE = 0;
        public static final int RIGHT_VALUE = 1;
        public static final int WRONG_VALUE = 2;
        private static final Internal.EnumLiteMap<AnswerType>
                internalValueMap;
        /**
         * Indexed by descriptor value index in valueOf(EnumValueDescriptor), so the declaration
         * order must match the descriptor.
         */
        private static final AnswerType[] VALUES = values();

        static {
            internalValueMap = new Internal.EnumLiteMap<AnswerType>() {
                @Override
                public AnswerType findValueByNumber(int number) {
                    return AnswerType.forNumber(number);
                }
            };
        }

        private final int value;

        AnswerType(int value) {
            this.value = value;
        }

        @Deprecated
        public static AnswerType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0 to 2.
         */
        public static AnswerType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_ANSWER;
                case 1:
                    return RIGHT;
                case 2:
                    return WRONG;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AnswerType> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return UserGuideEvent.getDescriptor().getEnumTypes().get(1);
        }

        public static AnswerType valueOf(Descriptors.EnumValueDescriptor desc) {
            // A descriptor from another enum type is rejected before it is used as an index.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED, so Builder.setAnswerType(UNRECOGNIZED) fails with
            // IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            // The ordinal of each real constant is used as its descriptor index.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Mutable holder of the same two raw ints. buildPartial copies them into a new message, so
     * later changes to the builder do not affect messages already built.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<
                    Builder> implements
            UserGuideEventOrBuilder {
        /**
         * Start at zero, the same as DEFAULT_INSTANCE, so build() on a new builder gives a message
         * equal to the default.
         */
        private int contentType_ = 0;
        private int answerType_ = 0;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_UserGuideEvent_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_UserGuideEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(UserGuideEvent.class, UserGuideEvent.Builder.class);
        }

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

        @Override
        public Builder clear() {
            // The base clear drops unknown fields, and the two ints are reset to their zero
            // defaults.
            super.clear();
            this.contentType_ = 0;
            this.answerType_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_UserGuideEvent_descriptor;
        }

        @Override
        public UserGuideEvent getDefaultInstanceForType() {
            return UserGuideEvent.getDefaultInstance();
        }

        @Override
        public UserGuideEvent build() {
            UserGuideEvent result = buildPartial();
            // isInitialized always holds for this message, so this never throws and build() acts
            // like buildPartial().
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserGuideEvent buildPartial() {
            UserGuideEvent result = new UserGuideEvent(this);
            // Raw ints are copied as they are, so an unrecognized number set through
            // setContentTypeValue reaches the message unchanged.
            result.contentType_ = this.contentType_;
            result.answerType_ = this.answerType_;
            // Notifies the base builder that a message was built from it.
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
                int index,
                Object value) {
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
            // A UserGuideEvent takes the typed path below; any other message is merged field by
            // field through descriptors by the base class.
            if (other instanceof UserGuideEvent) {
                return mergeFrom((UserGuideEvent) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(UserGuideEvent other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == UserGuideEvent.getDefaultInstance()) {
                return this;
            }
            // Only non-zero values overwrite. Example: builder content type 3, other has content
            // type 0 and answer type 1, then content type stays 3 and answer type becomes 1. A
            // zero can never clear a field this way.
            if (other.contentType_ != 0) {
                setContentTypeValue(other.getContentTypeValue());
            }
            if (other.answerType_ != 0) {
                setAnswerTypeValue(other.getAnswerTypeValue());
            }
            // Unknown fields of both sides are combined, not replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            UserGuideEvent parsedMessage = null;
            try {
                parsedMessage = UserGuideEvent.PARSER
                        .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The message filled before the failure is kept, and the finally block merges it
                // before the exception reaches the caller.
                parsedMessage = (UserGuideEvent) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the failure came from the stream rather
                // than from bad data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public int getContentTypeValue() {
            return this.contentType_;
        }

        /**
         * Accepts any int without a check; a number with no constant reads back as UNRECOGNIZED.
         */
        public Builder setContentTypeValue(int value) {
            this.contentType_ = value;
            onChanged();
            return this;
        }

        @Override
        public ContentType getContentType() {
            ContentType result = ContentType.valueOf(this.contentType_);
            return result == null ? ContentType.UNRECOGNIZED : result;
        }

        public Builder setContentType(ContentType value) {
            // Null is rejected here, and UNRECOGNIZED is rejected by getNumber below.
            Objects.requireNonNull(value);
            this.contentType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearContentType() {
            // Zero is the default, which writeTo leaves out of the output.
            this.contentType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getAnswerTypeValue() {
            return this.answerType_;
        }

        /**
         * Accepts any int unchecked, like setContentTypeValue.
         */
        public Builder setAnswerTypeValue(int value) {
            this.answerType_ = value;
            onChanged();
            return this;
        }

        @Override
        public AnswerType getAnswerType() {
            AnswerType result = AnswerType.valueOf(this.answerType_);
            return result == null ? AnswerType.UNRECOGNIZED : result;
        }

        public Builder setAnswerType(AnswerType value) {
            // Null fails here and UNRECOGNIZED fails in getNumber, so only the three real
            // constants can be set.
            Objects.requireNonNull(value);
            this.answerType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearAnswerType() {
            // Zero is the default, which writeTo leaves out of the output.
            this.answerType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            // Replaces all unknown fields at once, whereas mergeUnknownFields below combines them
            // with the current set.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
