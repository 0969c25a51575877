/*
 * Protocol buffer message with one enum field, the element type, kept as its raw wire number so
 * that numbers with no ValueType constant still survive a parse and a re-serialize. Bytes go
 * through PARSER into the private parsing constructor. Builder fills a new instance through
 * buildPartial, and toBuilder and newBuilder go the other way. Reflective access goes through
 * SyntaxProto's descriptor and accessor table for this type, so the getter and setter names must
 * stay in step with the name registered there. Size and hash are cached in inherited fields once
 * computed, which relies on instances not changing after construction.
 */
package com.xiaomi.ai.recommender.framework.rules.syntax;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ElementTypeMessage extends GeneratedMessageV3 implements ElementTypeMessageOrBuilder {
    /**
     * Field number 1 goes on the wire as tag 8, that is (1 << 3) | 0 for a varint, which is the
     * case the parsing constructor matches.
     */
    public static final int ELEMENTTYPE_FIELD_NUMBER = 1;

    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message built by the no-arg constructor, so its number is 0; toBuilder and
     * Builder.mergeFrom compare against it by identity to skip work.
     */
    private static final ElementTypeMessage DEFAULT_INSTANCE = new ElementTypeMessage();
    /**
     * Every parseFrom overload ends here: parsePartialFrom builds through the private stream
     * constructor, and the inherited parseFrom forms then run the isInitialized check on the
     * result.
     */
    private static final Parser<ElementTypeMessage> PARSER = new AbstractParser<ElementTypeMessage>() {
        @Override
        public ElementTypeMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
            return new ElementTypeMessage(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Cache for isInitialized, where -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds the raw enum number, not a ValueType, so unknown numbers read from the wire are kept
     * exactly.
     */
    private int elementType_;

    public static final Descriptors.Descriptor getDescriptor() {
        return SyntaxProto.elementTypeDescriptor;
    }

    /**
     * Reads a varint length prefix first, then that many bytes as one message; an IOException from
     * the stream reaches the caller as is.
     */
    public static ElementTypeMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    /**
     * The ByteBuffer, ByteString and byte[] forms report any parse error as
     * InvalidProtocolBufferException, while the InputStream and CodedInputStream forms let the
     * stream's own IOException through.
     */
    public static ElementTypeMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        // Other types fall back to the inherited comparison through descriptors.
        if (!(obj instanceof ElementTypeMessage)) {
            return super.equals(obj);
        }

        ElementTypeMessage other = (ElementTypeMessage) obj;
        // Compares raw numbers, so two messages whose numbers both read back as UNRECOGNIZED are
        // still unequal if the numbers differ.
        return !(this.elementType_ != other.elementType_ || !unknownFields.equals(other.unknownFields));
    }

    @Override
    public ValueType getElementType() {
        // When valueOf yields null for a number with no constant, the result is UNRECOGNIZED,
        // while getElementTypeValue still returns the stored number.
        ValueType elementType = ValueType.valueOf(elementType_);
        return (elementType == null) ? ValueType.UNRECOGNIZED : elementType;
    }

    public static ElementTypeMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static ElementTypeMessage.Builder newBuilder(ElementTypeMessage obj) {
        // Starts from an empty builder and copies obj in through the typed mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(obj);
    }

    public static ElementTypeMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extReg) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extReg);
    }

    /**
     * Returns the same object as getDefaultInstanceForType, only typed as MessageLite; the other
     * _2 methods follow the same pattern.
     */
    public MessageLite getDefaultInstanceForType_2() {
        return this.getDefaultInstanceForType();
    }

    public MessageLite.Builder toBuilder_2() {
        return this.toBuilder();
    }

    /**
     * Used by Builder.buildPartial: the superclass constructor takes the builder's unknown fields,
     * and the caller copies elementType_ afterwards.
     */
    private ElementTypeMessage(GeneratedMessageV3.Builder<?> generatedMessageV3Builder) {
        super(generatedMessageV3Builder);
    }

    public static ElementTypeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extReg) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extReg);
    }

    public static ElementTypeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public ElementTypeMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public MessageLite.Builder newBuilderForType_2() {
        return this.newBuilderForType();
    }

    @Override
    public ElementTypeMessage.Builder toBuilder() {
        // The shared empty instance has nothing to copy, so it gets a fresh builder without a
        // merge.
        return DEFAULT_INSTANCE == this ? new ElementTypeMessage.Builder() : (new ElementTypeMessage.Builder()).mergeFrom(this);
    }

    public static ElementTypeMessage parseFrom(ByteString data, ExtensionRegistryLite extReg) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extReg);
    }

    @Override
    public ElementTypeMessage.Builder newBuilderForType() {
        return newBuilder();
    }


    /**
     * Sets 0, which the parsing constructor keeps when the field is absent from the input.
     */
    private ElementTypeMessage() {
        this.elementType_ = 0;
    }

    public static ElementTypeMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    @Override
    protected ElementTypeMessage.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new ElementTypeMessage.Builder(builderParent);
    }

    public static ElementTypeMessage parseFrom(byte[] bytes, ExtensionRegistryLite extReg) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extReg);
    }

    public static ElementTypeMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * Reads until the end of input or an end-group tag: tag 8 sets the field, and any other tag is
     * kept in unknownFields so that writeTo writes it back.
     */
    private ElementTypeMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this();
        try {
            // This message makes no use of the registry, but a null one is still rejected up
            // front.
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // A later occurrence overwrites an earlier one, so the last value on
                            // the wire wins.
                            this.elementType_ = codedInputStream.readEnum();
                            break;
                        default:
                            // parseUnknownFieldProto3 returns false on an end-group tag, which
                            // ends this message.
                            if (!this.parseUnknownFieldProto3(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets callers recover what was read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs in finally so that the unknown fields gathered so far are set even when
                // parsing fails, leaving the unfinished message complete enough to use.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Lets a checked InvalidProtocolBufferException leave this constructor, and
            // PARSER.parsePartialFrom, without a throws clause.
            throw rethrow(thrown);
        }
    }

    public static ElementTypeMessage parseFrom(InputStream input, ExtensionRegistryLite extReg) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extReg);
    }

    public static ElementTypeMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ElementTypeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extReg) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extReg);
    }

    public static ElementTypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ElementTypeMessage> parser() {
        return PARSER;
    }

    @Override
    public int getElementTypeValue() {
        return this.elementType_;
    }

    @Override
    public Parser<ElementTypeMessage> getParserForType() {
        return PARSER;
    }

    // Compute the number of bytes that would be needed to encode this message.
    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; any other value is a size already computed, which stays valid
        // because the fields don't change after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Uses the same test as writeTo, so the computed size always matches the bytes writeTo
        // emits; a value equal to ValueType.INT's number takes no bytes.
        if (elementType_ != ValueType.INT.getNumber()) {
            // Counts the one-byte tag plus the varint of the value, for example value 3 gives 1 +
            // 1 = 2 bytes; a negative number takes a 10-byte varint.
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, elementType_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to be 0 is worked out again on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, the field number and the raw value with fixed primes, then the
        // unknown fields, which are the same parts equals compares.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ELEMENTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + elementType_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Completes the shared SyntaxProto table for this class and its Builder on first use; its
        // "ElementType" name is resolved to the getElementType and setElementType methods by
        // reflection.
        return SyntaxProto.elementTypeFieldAccessorTable.ensureFieldAccessorsInitialized(ElementTypeMessage.class, ElementTypeMessage.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInited = this.memoizedIsInitialized;
        if (isInited == 1) {
            return true;
        } else if (isInited == 0) {
            return false;
        } else {
            // There are no required fields, so the first check records 1 and returns true.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A value equal to ValueType.INT's number is left out of the output.
        if (elementType_ != ValueType.INT.getNumber()) {
            output.writeEnum(1, elementType_);
        }
        // Unknown fields read during parsing are written after the known field, so they
        // round-trip.
        unknownFields.writeTo(output);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable, checked or not, is thrown unchanged; the return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Mutable counterpart that holds its own copy of the raw number; buildPartial copies it into a
     * new message, so later edits to the builder don't reach messages already built.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ElementTypeMessage.Builder> implements ElementTypeMessageOrBuilder {
        private int elementType_ = 0;

        public final static Descriptors.Descriptor getDescriptor() {
            return SyntaxProto.elementTypeDescriptor;
        }

        /**
         * There are no nested message fields, so no field builders are created here.
         */
        private void maybeForceBuilderInitialization() {
            // no nested field builders to initialize
            boolean forceFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Resets to 0 and calls onChanged so that a parent builder learns of the edit.
         */
        public ElementTypeMessage.Builder clearElementType() {
            this.elementType_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SyntaxProto.elementTypeDescriptor;
        }

        @Override
        public ValueType getElementType() {
            ValueType result = ValueType.valueOf(elementType_);
            return (result == null) ? ValueType.UNRECOGNIZED : result;
        }

        @Override
        public int getElementTypeValue() {
            return elementType_;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SyntaxProto.elementTypeFieldAccessorTable.ensureFieldAccessorsInitialized(ElementTypeMessage.class, ElementTypeMessage.Builder.class);
        }

        /**
         * Stores the constant's number; null is rejected with NullPointerException.
         */
        public ElementTypeMessage.Builder setElementType(ValueType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.elementType_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * Accepts any int, including numbers with no ValueType constant; getElementType then
         * reports UNRECOGNIZED when valueOf gives null, while the number itself is serialized as
         * is.
         */
        public ElementTypeMessage.Builder setElementTypeValue(int value) {
            this.elementType_ = value;
            this.onChanged();
            return this;
        }

        public MessageLite build_2() {
            return this.build();
        }

        public MessageLite buildPartial_2() {
            return this.buildPartial();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return this.getDefaultInstanceForType();
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public ElementTypeMessage build() {
            // buildPartial does the copy; the check then reads the new message's cached flag,
            // which this class sets to true on the first call.
            ElementTypeMessage obj = this.buildPartial();
            if (!obj.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(obj);
            } else {
                return obj;
            }
        }

        @Override
        public ElementTypeMessage buildPartial() {
            // Passing this lets the superclass constructor take the builder's unknown fields.
            ElementTypeMessage obj = new ElementTypeMessage(this);
            obj.elementType_ = this.elementType_;
            // Tells the base builder that a message was produced from its state.
            this.onBuilt();
            return obj;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fd) {
            return super.clearField(fd);
        }

        @Override
        public ElementTypeMessage getDefaultInstanceForType() {
            return ElementTypeMessage.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fd, Object value) {
            return super.setField(fd, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknown) {
            // Goes through the proto3 variant of the unknown-field setter.
            return super.setUnknownFieldsProto3(unknown);
        }

        public MessageLite.Builder clear_2() {
            return this.clear();
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            // clone, clone_2 and clone_3 all end in the inherited clone, which copies this
            // builder's state into a new builder.
            return this.clone_3();
        }

        public Message.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extReg) {
            return this.mergeFrom(input, extReg);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknown) {
            return super.mergeUnknownFields(unknown);
        }

        @Override
        public Builder clear() {
            super.clear();
            // super.clear resets the base state, such as the unknown fields; the field of this
            // class is reset here to 0.
            this.elementType_ = 0;
            return this;
        }

        public MessageLite.Builder clone_2() {
            return this.clone_3();
        }

        /**
         * Nested builder used by newBuilderForType(parent); its changes are reported to that
         * parent.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        public ElementTypeMessage.Builder clone_3() {
            return super.clone();
        }

        @Override
        public ElementTypeMessage.Builder mergeFrom(Message obj) {
            // The same type takes the typed path; any other Message is merged field by field
            // through descriptors.
            if (obj instanceof ElementTypeMessage) {
                return this.mergeFrom((ElementTypeMessage) obj);
            } else {
                super.mergeFrom(obj);
                return this;
            }
        }

        public ElementTypeMessage.Builder mergeFrom(ElementTypeMessage obj) {
            // Merging the shared empty instance changes nothing, so it returns without calling
            // onChanged.
            if (obj == ElementTypeMessage.getDefaultInstance()) {
                return this;
            } else {
                // Only a non-zero number is copied, so merging a message that holds 0 keeps the
                // builder's value; for example, a builder holding 3 merged with a message holding
                // 0 still holds 3.
                if (obj.elementType_ != 0) {
                    this.setElementTypeValue(obj.getElementTypeValue());
                }

                // The unknown fields of obj are added to the builder's own, not swapped in for
                // them.
                this.mergeUnknownFields(obj.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public ElementTypeMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extReg) {
            try {
                ElementTypeMessage obj = null;

                try {
                    // Parses a whole message first and then merges it in, rather than writing into
                    // this builder while reading.
                    obj = ElementTypeMessage.PARSER.parsePartialFrom(input, extReg);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the part read so far is still merged in the finally block
                    // before the error is thrown on.
                    obj = (ElementTypeMessage) e.getUnfinishedMessage();
                    // unwrapIOException gives back the underlying IOException when the error wraps
                    // one, so callers see the stream's own exception.
                    throw e.unwrapIOException();
                } finally {
                    if (obj != null) {
                        this.mergeFrom(obj);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same unchecked throw as the message class, used by the stream mergeFrom.
            throw (T) thrown;
        }
    }
}
