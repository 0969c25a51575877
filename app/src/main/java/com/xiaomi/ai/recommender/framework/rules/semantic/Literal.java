/*
 * Holds one literal value as an immutable protobuf message whose single oneof, body, stores a
 * string, a double, a boolean, a null flag or a nested ListLiteral. bodyCase_ records which field
 * number is set, and body_ holds that value boxed as an Object, so every accessor checks bodyCase_
 * first and otherwise returns the field's default. Bytes become a Literal through PARSER, which
 * runs the private stream constructor. Builder keeps the same pair of fields and copies them into
 * a new instance in buildPartial. The descriptor and reflection table come from MatchLangSemantic,
 * and the serialized size and hash code are cached after their first computation.
 */
package com.xiaomi.ai.recommender.framework.rules.semantic;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

public final class Literal extends GeneratedMessageV3 implements LiteralOrBuilder {
    private static final long serialVersionUID = 0;

    // Bridges for the renamed base-class methods.
    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    /**
     * Goes through newBuilder, so the result starts from the empty default instance rather than
     * from this message's contents.
     */
    public MessageLite.Builder newBuilderForType_2() {
        return newBuilderForType();
    }

    /**
     * Unlike newBuilderForType_2, the builder returned here starts with this message's body and
     * unknown fields.
     */
    public MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    /**
     * Only buildPartial calls this; the super call takes the builder's unknown fields, and
     * buildPartial then fills bodyCase_ and body_ on the new instance.
     */
    private Literal(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves bodyCase_ at 0, meaning no member is set; serves both DEFAULT_INSTANCE and the
     * starting state of the parsing constructor.
     */
    private Literal() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private Literal(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the empty state, so a stream with no known fields yields a message whose
        // case is BODY_NOT_SET.
        this();
        // A null registry fails here, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Collects fields whose numbers this message does not know, so that a later writeTo emits
        // them again.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop through case 0. Every
                // tag is the field number shifted left by three bits, ORed with the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Putting default first does not change matching, since Java matches the exact
                    // tag value. Unknown tags go into unknownFields, and a false return, as for an
                    // end-group tag, stops parsing.
                    default: {
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a length-delimited string,
                    // rejected if its bytes are not valid UTF-8.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        bodyCase_ = 1;
                        body_ = s;
                        break;
                    }
                    // Tag 25 is field 3 with wire type 1 (3 << 3 | 1), a fixed 8-byte double. Each
                    // case sets bodyCase_ and body_ together and so replaces whatever member an
                    // earlier tag stored; the last member in the stream wins.
                    case 25: {

                        bodyCase_ = 3;
                        body_ = input.readDouble();
                        break;
                    }
                    // Tag 32 is field 4 as a varint (4 << 3 | 0).
                    case 32: {

                        bodyCase_ = 4;
                        body_ = input.readBool();
                        break;
                    }
                    // Tag 48 is field 6 as a varint (6 << 3 | 0), stored as a Boolean just like
                    // field 4.
                    case 48: {

                        bodyCase_ = 6;
                        body_ = input.readBool();
                        break;
                    }
                    // Tag 82 is field 10 with wire type 2 (10 << 3 | 2), an embedded ListLiteral.
                    // If a list was already read, the new one is merged into it instead of
                    // replacing it, so two list chunks in one stream combine. A non-list member
                    // read earlier is dropped.
                    case 82: {
                        ListLiteral.Builder subBuilder = null;
                        if (bodyCase_ == 10) {
                            subBuilder = ((ListLiteral) body_).toBuilder();
                        }
                        body_ =
                                input.readMessage(ListLiteral.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((ListLiteral) body_);
                            body_ = subBuilder.buildPartial();
                        }
                        bodyCase_ = 10;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom recover the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped, so callers only see InvalidProtocolBufferException,
            // which again carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message holds a built
            // unknown-field set rather than a builder.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema for match_lang_semantic.Literal as kept by MatchLangSemantic; the reflective builder
     * methods such as setField work from it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return com.xiaomi.ai.recommender.framework.rules.semantic.MatchLangSemantic.internal_static_match_lang_semantic_Literal_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessors to Literal and its Builder on first use; later calls
        // reuse the same table.
        return com.xiaomi.ai.recommender.framework.rules.semantic.MatchLangSemantic
                .internal_static_match_lang_semantic_Literal_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.xiaomi.ai.recommender.framework.rules.semantic.Literal.class,
                        Builder.class);
    }

    /**
     * Names the member of the body oneof that is set. Each constant's number equals that field's
     * number in the schema, and 0 means no member is set.
     */
    public enum BodyCase
            implements Internal.EnumLite {
        STRING_VALUE(1),
        NUMBER_VALUE(3),
        BOOLEAN_VALUE(4),
        NULL_VALUE(6),
        LIST_VALUE(10),
        BODY_NOT_SET(0);
        private final int value;

        private BodyCase(int value) {
            this.value = value;
        }

        /**
         * Returns null for numbers not listed, such as 2 or 5. In this class bodyCase_ is only
         * ever assigned 0, 1, 3, 4, 6 or 10, so getBodyCase receives a constant.
         */
        public static BodyCase forNumber(int value) {
            switch (value) {
                case 1:
                    return STRING_VALUE;
                case 3:
                    return NUMBER_VALUE;
                case 4:
                    return BOOLEAN_VALUE;
                case 6:
                    return NULL_VALUE;
                case 10:
                    return LIST_VALUE;
                case 0:
                    return BODY_NOT_SET;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Field number of the member held in body_, or 0 when the oneof is empty; body_ means nothing
     * unless this matches the member being read.
     */
    private int bodyCase_ = 0;
    /**
     * Holds a String or a ByteString for 1, a Double for 3, a Boolean for 4 and 6, and a
     * ListLiteral for 10.
     */
    private Object body_;

    @Override
    public BodyCase
    getBodyCase() {
        return BodyCase.forNumber(
                bodyCase_);
    }

    public static final int STRING_VALUE_FIELD_NUMBER = 1;

    /**
     * When another member is set, ref stays an empty String and that is returned. A ByteString
     * left in body_ by getStringValueBytes is decoded once and the String is cached back, so
     * repeated calls don't decode again.
     */
    @Override
    public String getStringValue() {
        java.lang.Object ref = "";
        if (bodyCase_ == 1) {
            ref = body_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bodyCase_ == 1) {
                body_ = s;
            }
            return s;
        }
    }

    /**
     * Mirror of getStringValue: a String body is encoded to UTF-8 once and the ByteString is
     * cached in body_, so serialization and later byte reads reuse it. With another member set, an
     * empty ByteString comes back.
     */
    @Override
    public ByteString
    getStringValueBytes() {
        java.lang.Object ref = "";
        if (bodyCase_ == 1) {
            ref = body_;
        }
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            if (bodyCase_ == 1) {
                body_ = b;
            }
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int NUMBER_VALUE_FIELD_NUMBER = 3;

    /**
     * <pre>
     * 数字
     * </pre>
     *
     * <code>double number_value = 3;</code>
     */
    @Override
    public double getNumberValue() {
        // Unboxes the Double stored by the parser or by setNumberValue. It returns 0.0 when
        // another member or none is set, so 0.0 alone can't tell an explicit zero from an absent
        // number; getBodyCase does.
        if (bodyCase_ == 3) {
            return (double) ((Double) body_);
        }
        return 0D;
    }

    public static final int BOOLEAN_VALUE_FIELD_NUMBER = 4;

    /**
     * <pre>
     * 布尔值
     * </pre>
     *
     * <code>bool boolean_value = 4;</code>
     */
    @Override
    public boolean getBooleanValue() {
        // false is also the result when this member isn't set; getBodyCase tells the two apart.
        if (bodyCase_ == 4) {
            return (Boolean) body_;
        }
        return false;
    }

    public static final int NULL_VALUE_FIELD_NUMBER = 6;

    /**
     * <pre>
     * null
     * </pre>
     *
     * <code>bool null_value = 6;</code>
     */
    @Override
    public boolean getNullValue() {
        // Reads field 6's stored Boolean. Like getBooleanValue, it gives false both for a stored
        // false and when field 6 is not the set member.
        if (bodyCase_ == 6) {
            return (Boolean) body_;
        }
        return false;
    }

    public static final int LIST_VALUE_FIELD_NUMBER = 10;

    /**
     * Only the list member has a has-method; the scalar members are told apart through
     * getBodyCase.
     */
    @Override
    public boolean hasListValue() {
        return bodyCase_ == 10;
    }

    /**
     * Never returns null: with another member set it returns the shared empty ListLiteral.
     */
    @Override
    public ListLiteral getListValue() {
        if (bodyCase_ == 10) {
            return (ListLiteral) body_;
        }
        return ListLiteral.getDefaultInstance();
    }

    /**
     * In the message the list is held as a built ListLiteral, so this returns the same object as
     * getListValue.
     */
    @Override
    public ListLiteralOrBuilder
    getListValueOrBuilder() {
        if (bodyCase_ == 10) {
            return (ListLiteral) body_;
        }
        return ListLiteral.getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false; this class only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * No field of Literal is required, so the check reduces to caching true on the first call.
     */
    @Override
    public final boolean isInitialized() {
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

    /**
     * At most one member is written, because bodyCase_ matches a single branch. The unknown fields
     * follow exactly as they were read, so a parse-and-write round trip keeps them.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (bodyCase_ == 1) {
            // writeString accepts either a String or a cached ByteString in body_.
            GeneratedMessageV3.writeString(output, 1, body_);
        }
        if (bodyCase_ == 3) {
            output.writeDouble(
                    3, (double) ((Double) body_));
        }
        if (bodyCase_ == 4) {
            output.writeBool(
                    4, (boolean) ((Boolean) body_));
        }
        if (bodyCase_ == 6) {
            output.writeBool(
                    6, (boolean) ((Boolean) body_));
        }
        // Writes tag 82, then the list's length, then its bytes.
        if (bodyCase_ == 10) {
            output.writeMessage(10, (ListLiteral) body_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1. The cached size stays valid because the only later change to
     * body_ is the String/ByteString swap, which encodes to the same bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // For example, the string "ab" adds 4 bytes: one tag byte, one length byte and two data
        // bytes.
        if (bodyCase_ == 1) {
            size += GeneratedMessageV3.computeStringSize(1, body_);
        }
        // A double costs 9 bytes here: one tag byte for field 3 plus eight fixed bytes.
        if (bodyCase_ == 3) {
            size += CodedOutputStream
                    .computeDoubleSize(3, (double) ((Double) body_));
        }
        // A bool costs 2 bytes: one tag byte and one varint byte.
        if (bodyCase_ == 4) {
            size += CodedOutputStream
                    .computeBoolSize(4, (boolean) ((Boolean) body_));
        }
        if (bodyCase_ == 6) {
            size += CodedOutputStream
                    .computeBoolSize(6, (boolean) ((Boolean) body_));
        }
        // Counts the tag, the length prefix and the list's own serialized size.
        if (bodyCase_ == 10) {
            size += CodedOutputStream
                    .computeMessageSize(10, (ListLiteral) body_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two literals are equal only if they set the same member, hold equal values and carry equal
     * unknown fields; an object that isn't a Literal goes to the base class's equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Literal)) {
            return super.equals(obj);
        }
        Literal other = (Literal) obj;

        boolean result = true;
        // Comparing the cases first means the string "1" and the number 1.0 differ before any
        // value is read.
        result = result && getBodyCase().equals(
                other.getBodyCase());
        if (!result) {
            return false;
        }
        switch (bodyCase_) {
            case 1:
                result = result && getStringValue()
                        .equals(other.getStringValue());
                break;
            case 3:
                // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, which
                // matches the bits that hashCode uses.
                result = result && (Double.doubleToLongBits(getNumberValue()) == Double.doubleToLongBits(other.getNumberValue()));
                break;
            case 4:
                result = result && (getBooleanValue() == other.getBooleanValue());
                break;
            case 6:
                result = result && (getNullValue() == other.getNullValue());
                break;
            case 10:
                result = result && getListValue()
                        .equals(other.getListValue());
                break;
            // With no member set, only the unknown fields decide the result.
            case 0:
            default:
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * memoizedHashCode 0 marks the hash as not computed, so a hash that happens to be 0 is
     * recomputed on each call but stays correct.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, the set member's field number and its value. For a boolean true
        // with descriptor hash d, this gives 53 * (37 * (19 * 41 + d) + 4) + hashBoolean(true),
        // then 29 times that plus the unknown-field hash, with int overflow wrapping.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (bodyCase_) {
            case 1:
                hash = (37 * hash) + STRING_VALUE_FIELD_NUMBER;
                hash = (53 * hash) + getStringValue()
                        .hashCode();
                break;
            case 3:
                hash = (37 * hash) + NUMBER_VALUE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        Double.doubleToLongBits(getNumberValue()));
                break;
            case 4:
                hash = (37 * hash) + BOOLEAN_VALUE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getBooleanValue());
                break;
            case 6:
                hash = (37 * hash) + NULL_VALUE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getNullValue());
                break;
            case 10:
                hash = (37 * hash) + LIST_VALUE_FIELD_NUMBER;
                hash = (53 * hash) + getListValue().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload ends in PARSER and so in the private stream constructor; the buffer
     * and array overloads report malformed input as InvalidProtocolBufferException.
     */
    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads let I/O errors from the stream leave as IOException rather than
     * wrapping them.
     */
    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another in a single stream.
     */
    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's body and unknown fields into the new builder; later edits to the
     * builder leave the prototype as it was.
     */
    public static Builder newBuilder(com.xiaomi.ai.recommender.framework.rules.semantic.Literal prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Serves nested builders: the parent is notified through onChanged when this builder is
     * modified.
     */
    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code match_lang_semantic.Literal}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            LiteralOrBuilder {
        // Bridges for the renamed base-class methods.
        public MessageLite build_2() {
            return build();
        }

        public MessageLite buildPartial_2() {
            return buildPartial();
        }

        public MessageLite.Builder clear_2() {
            return clear();
        }

        public MessageLite.Builder clone_2() {
            // Goes through clone_3, the same copy that clone returns.
            return clone_3();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public Message.Builder mergeFrom_2(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MatchLangSemantic
                    .internal_static_match_lang_semantic_Literal_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MatchLangSemantic
                    .internal_static_match_lang_semantic_Literal_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Literal.class, Literal.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            // A builder with a parent reports its changes upward, so the enclosing builder knows
            // it must rebuild.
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
            // super.clear resets the unknown fields; the oneof pair is reset here to the empty
            // state.
            super.clear();
            bodyCase_ = 0;
            body_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MatchLangSemantic
                    .internal_static_match_lang_semantic_Literal_descriptor;
        }

        @Override
        public Literal
        getDefaultInstanceForType() {
            return Literal.getDefaultInstance();
        }

        @Override
        public Literal build() {
            // Since isInitialized is true for Literal, this returns what buildPartial returns, and
            // the exception branch is not reached.
            Literal result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Literal
        buildPartial() {
            // The new message receives the builder's unknown fields in its constructor. body_ is
            // then shared by reference, which works because String, ByteString, Double, Boolean
            // and a built ListLiteral are immutable.
            Literal result = new Literal(this);
            if (bodyCase_ == 1) {
                result.body_ = body_;
            }
            if (bodyCase_ == 3) {
                result.body_ = body_;
            }
            if (bodyCase_ == 4) {
                result.body_ = body_;
            }
            if (bodyCase_ == 6) {
                result.body_ = body_;
            }
            if (bodyCase_ == 10) {
                // Once getListValueBuilder has been used, the list lives in listValueBuilder_ and
                // body_ is null, so the list must be built from the field builder.
                if (listValueBuilder_ == null) {
                    result.body_ = body_;
                } else {
                    result.body_ = listValueBuilder_.build();
                }
            }
            // The case is copied after body_, for every value including 0.
            result.bodyCase_ = bodyCase_;
            // onBuilt marks the builder clean, so its next edit notifies a parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return clone_3();
        }

        public Builder clone_3() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // This override and the next four pass straight to the base class, which applies the
            // change through the table from internalGetFieldAccessorTable.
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
            if (other instanceof Literal) {
                return mergeFrom((Literal) other);
            } else {
                // A message of another type is merged by the base class.
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Literal other) {
            // Merging the shared empty instance changes nothing, so the method returns early
            // without marking the builder changed.
            if (other == Literal.getDefaultInstance()) {
                return this;
            }
            switch (other.getBodyCase()) {
                case STRING_VALUE:
                    bodyCase_ = 1;
                    // body_ is taken as it is, whether String or ByteString, so no UTF-8
                    // conversion happens during the merge.
                    body_ = other.body_;
                    onChanged();
                    break;
                case NUMBER_VALUE:
                    setNumberValue(other.getNumberValue());
                    break;
                case BOOLEAN_VALUE:
                    setBooleanValue(other.getBooleanValue());
                    break;
                case NULL_VALUE:
                    setNullValue(other.getNullValue());
                    break;
                case LIST_VALUE:
                    // The list member merges into a list already held; every other member replaces
                    // the current one.
                    mergeListValue(other.getListValue());
                    break;
                case BODY_NOT_SET: {
                    break;
                }
            }
            // other's unknown fields are added to this builder's own instead of replacing them.
            this.mergeUnknownFields(other.unknownFields);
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
            com.xiaomi.ai.recommender.framework.rules.semantic.Literal parsedMessage = null;
            try {
                // Fields read before a failure are still merged: the catch recovers the unfinished
                // message, and the finally block merges it before the exception leaves.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.xiaomi.ai.recommender.framework.rules.semantic.Literal) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream rather than from bad data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same encoding as the message's fields, except that body_ is null while listValueBuilder_
         * holds the list, even though bodyCase_ is 10.
         */
        private int bodyCase_ = 0;
        private Object body_;

        @Override
        public BodyCase
        getBodyCase() {
            return BodyCase.forNumber(
                    bodyCase_);
        }

        /**
         * Empties the oneof whichever member it holds, unlike the clear methods of each field,
         * which act only when their own member is set.
         */
        public Builder clearBody() {
            bodyCase_ = 0;
            body_ = null;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 字符串
         * </pre>
         *
         * <code>string string_value = 1;</code>
         */
        @Override
        public String getStringValue() {
            java.lang.Object ref = "";
            if (bodyCase_ == 1) {
                ref = body_;
            }
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bodyCase_ == 1) {
                    body_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 字符串
         * </pre>
         *
         * <code>string string_value = 1;</code>
         */
        @Override
        public ByteString
        getStringValueBytes() {
            java.lang.Object ref = "";
            if (bodyCase_ == 1) {
                ref = body_;
            }
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                if (bodyCase_ == 1) {
                    body_ = b;
                }
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 字符串
         * </pre>
         *
         * <code>string string_value = 1;</code>
         */
        public Builder setStringValue(
                String value) {
            // A null string fails here and leaves the builder unchanged.
            Objects.requireNonNull(value);
            bodyCase_ = 1;
            body_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 字符串
         * </pre>
         *
         * <code>string string_value = 1;</code>
         */
        public Builder clearStringValue() {
            if (bodyCase_ == 1) {
                bodyCase_ = 0;
                body_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * 字符串
         * </pre>
         *
         * <code>string string_value = 1;</code>
         */
        public Builder setStringValueBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that aren't valid UTF-8 are rejected before the oneof changes, so string_value
            // stays decodable.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            bodyCase_ = 1;
            body_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 数字
         * </pre>
         *
         * <code>double number_value = 3;</code>
         */
        @Override
        public double getNumberValue() {
            if (bodyCase_ == 3) {
                return (double) ((Double) body_);
            }
            return 0D;
        }

        /**
         * <pre>
         * 数字
         * </pre>
         *
         * <code>double number_value = 3;</code>
         */
        public Builder setNumberValue(double value) {

            // Setting any member replaces the previous one because body_ is shared by the whole
            // oneof; for example, setStringValue("a") followed by setNumberValue(2.0) leaves only
            // the number.
            bodyCase_ = 3;
            body_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 数字
         * </pre>
         *
         * <code>double number_value = 3;</code>
         */
        public Builder clearNumberValue() {
            // Does nothing unless the number member is set, so it never clears another member.
            if (bodyCase_ == 3) {
                bodyCase_ = 0;
                body_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * 布尔值
         * </pre>
         *
         * <code>bool boolean_value = 4;</code>
         */
        @Override
        public boolean getBooleanValue() {
            if (bodyCase_ == 4) {
                return (Boolean) body_;
            }
            return false;
        }

        /**
         * <pre>
         * 布尔值
         * </pre>
         *
         * <code>bool boolean_value = 4;</code>
         */
        public Builder setBooleanValue(boolean value) {

            bodyCase_ = 4;
            body_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 布尔值
         * </pre>
         *
         * <code>bool boolean_value = 4;</code>
         */
        public Builder clearBooleanValue() {
            if (bodyCase_ == 4) {
                bodyCase_ = 0;
                body_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * null
         * </pre>
         *
         * <code>bool null_value = 6;</code>
         */
        @Override
        public boolean getNullValue() {
            if (bodyCase_ == 6) {
                return (Boolean) body_;
            }
            return false;
        }

        /**
         * <pre>
         * null
         * </pre>
         *
         * <code>bool null_value = 6;</code>
         */
        public Builder setNullValue(boolean value) {

            bodyCase_ = 6;
            body_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * null
         * </pre>
         *
         * <code>bool null_value = 6;</code>
         */
        public Builder clearNullValue() {
            if (bodyCase_ == 6) {
                bodyCase_ = 0;
                body_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * Created lazily by getListValueFieldBuilder; after that the list is edited in place
         * through it rather than through body_.
         */
        private SingleFieldBuilderV3<
                ListLiteral, ListLiteral.Builder, ListLiteralOrBuilder> listValueBuilder_;

        @Override
        public boolean hasListValue() {
            return bodyCase_ == 10;
        }

        @Override
        public ListLiteral getListValue() {
            // Which source holds the list depends on whether the field builder exists; with
            // another member set, both branches give the empty list.
            if (listValueBuilder_ == null) {
                if (bodyCase_ == 10) {
                    return (ListLiteral) body_;
                }
                return ListLiteral.getDefaultInstance();
            } else {
                if (bodyCase_ == 10) {
                    return listValueBuilder_.getMessage();
                }
                return ListLiteral.getDefaultInstance();
            }
        }

        public Builder setListValue(ListLiteral value) {
            // Without a field builder, the value is checked for null and stored in body_; with
            // one, the field builder takes it.
            if (listValueBuilder_ == null) {
                Objects.requireNonNull(value);
                body_ = value;
                onChanged();
            } else {
                listValueBuilder_.setMessage(value);
            }
            bodyCase_ = 10;
            return this;
        }

        public Builder setListValue(
                ListLiteral.Builder builderForValue) {
            if (listValueBuilder_ == null) {
                // builderForValue is built at this point, so later edits to it don't reach this
                // literal.
                body_ = builderForValue.build();
                onChanged();
            } else {
                listValueBuilder_.setMessage(builderForValue.build());
            }
            bodyCase_ = 10;
            return this;
        }

        /**
         * When a non-empty list is held, value is merged into a copy of it and the copy replaces
         * body_. When another member is held, or only the shared empty list, value simply takes
         * its place.
         */
        public Builder mergeListValue(ListLiteral value) {
            if (listValueBuilder_ == null) {
                // The identity check skips building a merged copy when the held list is the shared
                // empty one.
                if (bodyCase_ == 10 &&
                        body_ != ListLiteral.getDefaultInstance()) {
                    body_ = ListLiteral.newBuilder((ListLiteral) body_)
                            .mergeFrom(value).buildPartial();
                } else {
                    body_ = value;
                }
                onChanged();
            } else {
                // With a field builder, a held list is merged in place; otherwise the field
                // builder's message is replaced by value.
                if (bodyCase_ == 10) {
                    listValueBuilder_.mergeFrom(value);
                } else {
                    listValueBuilder_.setMessage(value);
                }
            }
            bodyCase_ = 10;
            return this;
        }

        /**
         * The field builder itself is cleared too, so a later getListValueBuilder starts from an
         * empty list.
         */
        public Builder clearListValue() {
            if (listValueBuilder_ == null) {
                if (bodyCase_ == 10) {
                    bodyCase_ = 0;
                    body_ = null;
                    onChanged();
                }
            } else {
                if (bodyCase_ == 10) {
                    bodyCase_ = 0;
                    body_ = null;
                }
                listValueBuilder_.clear();
            }
            return this;
        }

        /**
         * Calling this selects the list member: a string, number or flag currently held is
         * discarded and an empty list takes its place.
         */
        public ListLiteral.Builder getListValueBuilder() {
            return getListValueFieldBuilder().getBuilder();
        }

        @Override
        public ListLiteralOrBuilder
        getListValueOrBuilder() {
            // Returns the live builder when one exists, so a caller sees edits made through
            // getListValueBuilder without a build.
            if ((bodyCase_ == 10) && (listValueBuilder_ != null)) {
                return listValueBuilder_.getMessageOrBuilder();
            } else {
                if (bodyCase_ == 10) {
                    return (ListLiteral) body_;
                }
                return ListLiteral.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<
                ListLiteral, ListLiteral.Builder, ListLiteralOrBuilder>
        getListValueFieldBuilder() {
            if (listValueBuilder_ == null) {
                // Seeds the field builder with the current list, or with the empty list when
                // another member is set.
                if (!(bodyCase_ == 10)) {
                    body_ = ListLiteral.getDefaultInstance();
                }
                // isClean tells the field builder whether this builder still matches its last
                // build, which decides whether its changes are reported upward.
                listValueBuilder_ = new SingleFieldBuilderV3<
                        ListLiteral, ListLiteral.Builder, ListLiteralOrBuilder>(
                        (ListLiteral) body_,
                        getParentForChildren(),
                        isClean());
                // The field builder now owns the list, so body_ is emptied and the list is kept in
                // one place only.
                body_ = null;
            }
            bodyCase_ = 10;
            onChanged();
            return listValueBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the base method for unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The shared empty Literal with no member set; mergeFrom and toBuilder compare against it by
     * identity.
     */
    private static final com.xiaomi.ai.recommender.framework.rules.semantic.Literal DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new com.xiaomi.ai.recommender.framework.rules.semantic.Literal();
    }

    public static com.xiaomi.ai.recommender.framework.rules.semantic.Literal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse path in this class ends here. parsePartialFrom runs the stream constructor, and
     * the base parser's non-partial methods then check isInitialized on the result.
     */
    private static final Parser<Literal>
            PARSER = new AbstractParser<Literal>() {
        @Override
        public Literal parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Literal(input, extensionRegistry);
        }
    };

    public static Parser<Literal> parser() {
        return PARSER;
    }

    @Override
    public Parser<Literal> getParserForType() {
        return PARSER;
    }

    @Override
    public Literal
    getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
