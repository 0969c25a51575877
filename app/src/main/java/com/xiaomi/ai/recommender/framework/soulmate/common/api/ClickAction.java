/*
 * Immutable protobuf message carrying a jump type enum and three UTF-8 strings (value, package
 * name and intent type), with a mutable Builder that assembles it. Every static parse method goes
 * through PARSER, which runs the stream constructor: it reads tagged fields until end of input and
 * keeps any unrecognised tags in unknownFields. Each string field holds either a String or a
 * ByteString, and the getters convert it lazily and cache whichever form was last asked for.
 * Serialization writes only fields that differ from their defaults, and the sizes and hashes it
 * computes are memoized. The Builder copies its fields into a new message in buildPartial, and
 * mergeFrom overwrites only with values in the other message that are not defaults.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code ClickAction}
 */
public final class ClickAction extends GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:ClickAction)
        ClickActionOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Wire field numbers; they are also mixed into hashCode, each ahead of its field's value.
     */
    public static final int INTENTTYPE_FIELD_NUMBER = 4;
    public static final int JUMP_TYPE_FIELD_NUMBER = 1;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Shared empty message: getDefaultInstance returns it, newBuilder starts from it, and
     * toBuilder and Builder.mergeFrom compare against it by identity.
     */
    private static final ClickAction DEFAULT_INSTANCE = new ClickAction();
    /**
     * Reached by every static parseFrom and parseDelimitedFrom; parsePartialFrom builds the
     * message through the stream constructor and does not itself check isInitialized.
     */
    private static final Parser<ClickAction> PARSER = new
            AbstractParser<ClickAction>() {
                @Override
                public ClickAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ClickAction(input, extensionRegistry);
                }
            };
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Raw enum number as read or set; numbers with no JumpType constant are kept, so they still
     * serialize and compare.
     */
    private int jumpType_;
    /**
     * Holds a String or a ByteString; volatile so the form cached by a getter on one thread is
     * seen whole by readers on other threads.
     */
    private volatile Object intentType_;
    private volatile Object packageName_;
    private volatile Object value_;

    // Use ClickAction.newBuilder() to construct.
    private ClickAction(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults (0 and empty strings) that absent fields read as; both
     * DEFAULT_INSTANCE and the parsing constructor start from here.
     */
    private ClickAction() {
        jumpType_ = 0;
        value_ = "";
        packageName_ = "";
        intentType_ = "";
    }

    private ClickAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Start from defaults so fields missing from the input read as 0 or "" rather than null.
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, which ends the loop through case
                // 0.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Each tag is the field number shifted left three bits OR the wire type:
                    // 1<<3|0 = 8 for the varint enum, and 2<<3|2 = 18, 3<<3|2 = 26, 4<<3|2 = 34
                    // for the length-delimited strings. If a tag repeats, the later value
                    // overwrites the earlier one.
                    case 8: {
                        jumpType_ = input.readEnum();
                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so a stored string is always decodable.
                        value_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        packageName_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 34: {
                        intentType_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tags not matched above are saved into unknownFields so writeTo can emit them
                    // again; parseUnknownField returns false on an end-group tag, which stops the
                    // loop.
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
            // Attaches the partly filled message so a caller such as Builder.mergeFrom can keep
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers see one exception type, still carrying the
            // partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message gets the unknown
            // fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return SoulmateCommonApiWdigetMessage.internal_static_ClickAction_descriptor;
    }

    public static ClickAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClickAction> parser() {
        return PARSER;
    }

    /**
     * Calling toBuilder on the default instance yields a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Builder seeded from the prototype's non-default fields via Builder.mergeFrom.
     */
    public static Builder newBuilder(ClickAction prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can follow each other on one stream.
     */
    public static ClickAction parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ClickAction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ClickAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClickAction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClickAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClickAction parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ClickAction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ClickAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClickAction parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ClickAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClickAction parseFrom(
            final CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ClickAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public ClickAction getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<ClickAction> getParserForType() {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public JumpType getJumpType() {
        // valueOf yields null for a number with no constant, which is mapped to UNRECOGNIZED;
        // getJumpTypeValue still returns the raw number.
        JumpType result = JumpType.valueOf(jumpType_);
        return result == null ? JumpType.UNRECOGNIZED : result;
    }

    @Override
    public int getJumpTypeValue() {
        return jumpType_;
    }

    /**
     * <code>string value = 2;</code>
     *
     * @return The value.
     */
    @Override
    public String getValue() {
        // After parsing the field is already a String; a ByteString is here only after
        // getValueBytes has cached one. Decoding replaces the field with the String, so repeated
        // calls skip the conversion.
        Object ref = value_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            value_ = s;
            return s;
        }
    }

    /**
     * <code>string value = 2;</code>
     *
     * @return The bytes for value.
     */
    @Override
    public ByteString getValueBytes() {
        // Encodes to UTF-8 and caches the ByteString in place of the String; a later getValue then
        // decodes again, so alternating between the two calls converts every time.
        Object ref = value_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            value_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string package_name = 3;</code>
     *
     * @return The packageName.
     */
    @Override
    public String getPackageName() {
        // Same lazy conversion and caching as getValue, for the package_name field.
        Object ref = packageName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            packageName_ = s;
            return s;
        }
    }

    /**
     * <code>string package_name = 3;</code>
     *
     * @return The bytes for packageName.
     */
    @Override
    public ByteString getPackageNameBytes() {
        // Same encode-and-cache step as getValueBytes, for package_name.
        Object ref = packageName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            packageName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string intentType = 4;</code>
     *
     * @return The intentType.
     */
    @Override
    public String getIntentType() {
        // Same lazy conversion and caching as getValue, for the intentType field.
        Object ref = intentType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            intentType_ = s;
            return s;
        }
    }

    /**
     * <code>string intentType = 4;</code>
     *
     * @return The bytes for intentType.
     */
    @Override
    public ByteString getIntentTypeBytes() {
        // Same encode-and-cache step as getValueBytes, for intentType.
        Object ref = intentType_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            intentType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return SoulmateCommonApiWdigetMessage.internal_static_ClickAction_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ClickAction.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // This message declares no required fields, so the first call stores 1 and returns true;
        // the branch returning false is never reached from the code here.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Proto3 default handling: NONE is not written, so a reader sees the field as absent and
        // falls back to its default.
        if (jumpType_ != JumpType.NONE.getNumber()) {
            output.writeEnum(1, jumpType_);
        }
        // isStringEmpty checks both the String and the ByteString form, so empty strings are
        // skipped whichever form is cached.
        if (!isStringEmpty(value_)) {
            GeneratedMessageV3.writeString(output, 2, value_);
        }
        if (!isStringEmpty(packageName_)) {
            GeneratedMessageV3.writeString(output, 3, packageName_);
        }
        if (!isStringEmpty(intentType_)) {
            GeneratedMessageV3.writeString(output, 4, intentType_);
        }
        // Unknown fields go last, so tags this class does not know survive a parse-then-write
        // round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cache stays valid because a built message's field
        // contents never change, only how the strings are stored. Example: jumpType 2 and value
        // "ab" give computeEnumSize(1, 2) = 1 tag byte + 1 varint byte = 2, and
        // computeStringSize(2, "ab") = 1 tag + 1 length + 2 bytes = 4, for a total of 6.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (jumpType_ != JumpType.NONE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, jumpType_);
        }
        if (!isStringEmpty(value_)) {
            size += GeneratedMessageV3.computeStringSize(2, value_);
        }
        if (!isStringEmpty(packageName_)) {
            size += GeneratedMessageV3.computeStringSize(3, packageName_);
        }
        if (!isStringEmpty(intentType_)) {
            size += GeneratedMessageV3.computeStringSize(4, intentType_);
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
        if (!(obj instanceof ClickAction)) {
            return super.equals(obj);
        }
        ClickAction other = (ClickAction) obj;

        if (jumpType_ != other.jumpType_) {
            return false;
        }
        if (!getValue()
                .equals(other.getValue())) {
            return false;
        }
        if (!getPackageName()
                .equals(other.getPackageName())) {
            return false;
        }
        if (!getIntentType()
                .equals(other.getIntentType())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for not computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor hash is mixed in first; then each field number and its value, followed by
        // the unknown fields, so the hash covers exactly what equals compares.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + JUMP_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + jumpType_;
        hash = (37 * hash) + VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getValue().hashCode();
        hash = (37 * hash) + PACKAGE_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getPackageName().hashCode();
        hash = (37 * hash) + INTENTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getIntentType().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a plain new Builder; any other
        // message is copied through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ClickAction();
    }

    /**
     * Protobuf type {@code ClickAction}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:ClickAction)
            ClickActionOrBuilder {
        /**
         * Builder state with the same defaults as the message; every setter and clear method calls
         * onChanged after assigning.
         */
        private int jumpType_ = 0;
        private Object value_ = "";
        private Object packageName_ = "";
        private Object intentType_ = "";

        // Construct using ClickAction.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiWdigetMessage.internal_static_ClickAction_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Resets every field to the same defaults as the message's private constructor.
         */
        @Override
        public Builder clear() {
            super.clear();
            jumpType_ = 0;

            value_ = "";

            packageName_ = "";

            intentType_ = "";

            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiWdigetMessage.internal_static_ClickAction_descriptor;
        }

        @Override
        public ClickAction getDefaultInstanceForType() {
            return ClickAction.getDefaultInstance();
        }

        /**
         * ClickAction.isInitialized returns true in every case, so build returns the same message
         * as buildPartial.
         */
        @Override
        public ClickAction build() {
            ClickAction result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ClickAction buildPartial() {
            // Copies each field reference, including whichever String or ByteString form is
            // cached; later setter calls reassign the builder's fields rather than change the
            // objects, so the built message does not change.
            ClickAction result = new ClickAction(this);
            result.jumpType_ = jumpType_;
            result.value_ = value_;
            result.packageName_ = packageName_;
            result.intentType_ = intentType_;
            onBuilt();
            return result;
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
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * Another ClickAction takes the typed path below; any other Message goes to the superclass
         * merge.
         */
        @Override
        public Builder mergeFrom(final Message other) {
            if (other instanceof ClickAction) {
                return mergeFrom((ClickAction) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: only non-default values in other replace this builder's values, so an
         * empty string or 0 never clears anything. Example: if the builder holds value "x" and
         * other has value "", "x" is kept.
         */
        public Builder mergeFrom(ClickAction other) {
            // Identity check against the default instance, which has nothing to copy.
            if (other == ClickAction.getDefaultInstance()) {
                return this;
            }
            if (other.jumpType_ != 0) {
                setJumpTypeValue(other.getJumpTypeValue());
            }
            if (!other.getValue()
                    .isEmpty()) {
                // Copies the stored object as it is, String or ByteString, so no conversion
                // happens here.
                value_ = other.value_;
                onChanged();
            }
            if (!other.getPackageName()
                    .isEmpty()) {
                packageName_ = other.packageName_;
                onChanged();
            }
            if (!other.getIntentType()
                    .isEmpty()) {
                intentType_ = other.intentType_;
                onChanged();
            }
            // Unknown fields from other are merged in rather than replacing the ones already held.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse error the fields read before the failure are still merged into this builder
         * (in the finally block) before the exception is rethrown; unwrapIOException hands back
         * the original IOException when one was wrapped.
         */
        @Override
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ClickAction parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (ClickAction) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public int getJumpTypeValue() {
            return jumpType_;
        }

        /**
         * @param value The enum numeric value on the wire for jumpType to set.
         * @return This builder for chaining.
         */
        public Builder setJumpTypeValue(int value) {
            // Accepts any int, including numbers with no JumpType constant; getJumpType then
            // reports UNRECOGNIZED.
            jumpType_ = value;
            onChanged();
            return this;
        }

        /**
         * @return The jumpType.
         */
        @Override
        public JumpType getJumpType() {
            // Same null-to-UNRECOGNIZED mapping as the message's getJumpType.
            JumpType result = JumpType.valueOf(jumpType_);
            return result == null ? JumpType.UNRECOGNIZED : result;
        }

        /**
         * @param value The jumpType to set.
         * @return This builder for chaining.
         */
        public Builder setJumpType(JumpType value) {
            // A null enum is rejected with NullPointerException before any state changes.
            Objects.requireNonNull(value);

            jumpType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearJumpType() {
            jumpType_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string value = 2;</code>
         *
         * @return The value.
         */
        @Override
        public String getValue() {
            // Decodes a cached ByteString (for example from setValueBytes) and stores the String
            // for later calls.
            Object ref = value_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                value_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string value = 2;</code>
         *
         * @return The bytes for value.
         */
        @Override
        public ByteString getValueBytes() {
            // Encodes and caches the UTF-8 bytes in place of the String.
            Object ref = value_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                value_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string value = 2;</code>
         *
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public Builder setValue(
                String value) {
            // Null is rejected with NullPointerException; to reset the field use clearValue.
            Objects.requireNonNull(value);

            value_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string value = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearValue() {

            // Resets to the default instance's value, which its constructor sets to "".
            value_ = getDefaultInstance().getValue();
            onChanged();
            return this;
        }

        /**
         * <code>string value = 2;</code>
         *
         * @param value The bytes for value to set.
         * @return This builder for chaining.
         */
        public Builder setValueBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so getValue
            // can always decode what is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            value_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string package_name = 3;</code>
         *
         * @return The packageName.
         */
        @Override
        public String getPackageName() {
            // Same lazy decode-and-cache as the builder's getValue, for package_name.
            Object ref = packageName_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                packageName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string package_name = 3;</code>
         *
         * @return The bytes for packageName.
         */
        @Override
        public ByteString getPackageNameBytes() {
            // Same encode-and-cache as the builder's getValueBytes, for package_name.
            Object ref = packageName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                packageName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string package_name = 3;</code>
         *
         * @param value The packageName to set.
         * @return This builder for chaining.
         */
        public Builder setPackageName(
                String value) {
            // Null is rejected with NullPointerException; clearPackageName restores "".
            Objects.requireNonNull(value);

            packageName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string package_name = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPackageName() {

            // Resets to the default instance's package name, which is "".
            packageName_ = getDefaultInstance().getPackageName();
            onChanged();
            return this;
        }

        /**
         * <code>string package_name = 3;</code>
         *
         * @param value The bytes for packageName to set.
         * @return This builder for chaining.
         */
        public Builder setPackageNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing them.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            packageName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string intentType = 4;</code>
         *
         * @return The intentType.
         */
        @Override
        public String getIntentType() {
            // Same lazy decode-and-cache as the builder's getValue, for intentType.
            Object ref = intentType_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                intentType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string intentType = 4;</code>
         *
         * @return The bytes for intentType.
         */
        @Override
        public ByteString getIntentTypeBytes() {
            // Same encode-and-cache as the builder's getValueBytes, for intentType.
            Object ref = intentType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                intentType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string intentType = 4;</code>
         *
         * @param value The intentType to set.
         * @return This builder for chaining.
         */
        public Builder setIntentType(
                String value) {
            // Null is rejected with NullPointerException; clearIntentType restores "".
            Objects.requireNonNull(value);

            intentType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string intentType = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIntentType() {

            // Resets to the default instance's intent type, which is "".
            intentType_ = getDefaultInstance().getIntentType();
            onChanged();
            return this;
        }

        /**
         * <code>string intentType = 4;</code>
         *
         * @param value The bytes for intentType to set.
         * @return This builder for chaining.
         */
        public Builder setIntentTypeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing them.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            intentType_ = value;
            onChanged();
            return this;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiWdigetMessage.internal_static_ClickAction_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ClickAction.class, Builder.class);
        }
    }
}
