/*
 * Holds one Bluetooth connection event as a protocol buffer message: an action enum (connect,
 * disconnect or unknown action) plus five UTF-8 string fields. Data enters either through PARSER,
 * whose stream constructor reads wire tags straight into the fields, or through Builder setters
 * followed by build or buildPartial, which copy the builder's field references into a new
 * instance. Each string field is held as an Object that is either a String or a ByteString, and
 * the getters convert on demand and cache the converted form back into the field. Serialization,
 * size and merging all skip fields equal to their defaults (action 0, empty strings). Descriptors
 * and reflection accessor tables come from SoulmateCommonApiEventMessage.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Field values are not changed after construction apart from caching: string getters swap a field
 * between its String and ByteString forms, and the serialized size and hash code are memoized.
 */
public final class BluetoothConnectionEvent extends GeneratedMessageV3 implements BluetoothConnectionEventOrBuilder {
    /**
     * Wire field numbers; number 4 is not assigned here, so a field 4 found in input is kept among
     * the unknown fields and written back out unchanged.
     */
    public static final int ACTION_TYPE_FIELD_NUMBER = 1;
    public static final int BLUETOOTH_NAME_FIELD_NUMBER = 2;
    public static final int BLUETOOTH_TYPE_FIELD_NUMBER = 5;
    public static final int MAC_ADDRESS_FIELD_NUMBER = 3;
    public static final int SUB_TYPE_CODE_FIELD_NUMBER = 7;
    public static final int TYPE_CODE_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0;
    /**
     * Shared default with action 0 and empty strings; toBuilder and Builder.mergeFrom compare
     * against it by identity to skip work.
     */
    private static final BluetoothConnectionEvent DEFAULT_INSTANCE = new BluetoothConnectionEvent();
    /**
     * Each parse builds a fresh message through the stream constructor; no required-field check is
     * needed because isInitialized is true for every instance.
     */
    private static final Parser<BluetoothConnectionEvent> PARSER = new AbstractParser<BluetoothConnectionEvent>() {
        @Override
        public BluetoothConnectionEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new BluetoothConnectionEvent(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false; the code here only
     * ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Raw enum number kept as an int so values with no ActionType constant survive a parse and
     * re-serialize unchanged.
     */
    private int actionType_;
    /**
     * Either a String or a ByteString of the same text; volatile so a cached conversion written by
     * one thread is seen by others, and a race between threads only repeats conversion work.
     */
    private volatile Object bluetoothName_;
    private volatile Object macAddress_;
    private volatile Object bluetoothType_;
    private volatile Object typeCode_;
    private volatile Object subTypeCode_;

    /**
     * Leaves the fields at Java defaults (0 and null) until Builder.buildPartial assigns them, so
     * this constructor is only valid when followed by that copy.
     */
    private BluetoothConnectionEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starting values match the defaults that writeTo omits, so an untouched instance serializes
     * to nothing but its unknown fields.
     */
    private BluetoothConnectionEvent() {
        this.actionType_ = 0;
        this.bluetoothName_ = "";
        this.macAddress_ = "";
        this.bluetoothType_ = "";
        this.typeCode_ = "";
        this.subTypeCode_ = "";
    }

    public static Parser<BluetoothConnectionEvent> parser() {
        return PARSER;
    }

    /**
     * Lets the protobuf runtime create empty instances of this type through reflection.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new BluetoothConnectionEvent();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_BluetoothConnectionEvent_descriptor;
    }

    // Reads fields tag by tag until the end of input or a tag that cannot be handled.
    private BluetoothConnectionEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Runs the default constructor first so any field absent from the input keeps its default
        // value.
        this();
        // A null registry fails here with NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop normally.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint); readEnum
                    // returns the raw number, so an out-of-range value such as 9 is stored as is.
                    this.actionType_ = input.readEnum();
                } else if (tag == 18) {
                    // Tag 18 is field 2 with wire type 2 (length-delimited); invalid UTF-8 throws
                    // InvalidProtocolBufferException, and a repeated field 2 simply overwrites, so
                    // the last occurrence wins.
                    this.bluetoothName_ = input.readStringRequireUtf8();
                } else if (tag == 26) {
                    // Tag 26 is field 3, length-delimited.
                    this.macAddress_ = input.readStringRequireUtf8();
                } else if (tag == 42) {
                    // Tag 42 is field 5, length-delimited.
                    this.bluetoothType_ = input.readStringRequireUtf8();
                } else if (tag == 50) {
                    // Tag 50 is field 6, length-delimited.
                    this.typeCode_ = input.readStringRequireUtf8();
                } else if (tag == 58) {
                    // Tag 58 is field 7, length-delimited.
                    this.subTypeCode_ = input.readStringRequireUtf8();
                } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    // Any other tag, including a known field number with an unexpected wire type
                    // such as tag 10 (field 1, wire type 2), is stored as an unknown field;
                    // parseUnknownField returns false on an end-group tag, which stops the loop.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge the fields
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers only see InvalidProtocolBufferException,
            // still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message has a built
            // unknown-field set.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is initialized lazily with both classes; reflective getField and
        // setField calls depend on it.
        return SoulmateCommonApiEventMessage.internal_static_BluetoothConnectionEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(BluetoothConnectionEvent.class, Builder.class);
    }

    /**
     * UNRECOGNIZED is what getActionType returns for numbers with no constant, for example 5; it
     * has no number of its own and no descriptor.
     */
    public enum ActionType implements Internal.EnumLite {
        UNKNOWN_ACTION(0),
        CONNECT(1),
        DISCONNECT(2),
        UNRECOGNIZED(-1);
        
        public static final int CONNECT_VALUE = 1;
        public static final int DISCONNECT_VALUE = 2;
        public static final int UNKNOWN_ACTION_VALUE = 0;
        /**
         * Cached in declaration order and indexed by descriptor index in
         * valueOf(EnumValueDescriptor), which relies on the constants being declared in descriptor
         * order.
         */
        private static final ActionType[] VALUES = values();
        private static final Internal.EnumLiteMap<ActionType> internalValueMap = new Internal.EnumLiteMap<ActionType>() {
            @Override
            public ActionType findValueByNumber(int number) {
                return ActionType.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            // Calling this on UNRECOGNIZED throws; code that needs the raw number of such a value
            // must use getActionTypeValue instead.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ActionType valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Maps 0, 1 and 2 to their constants and anything else to null rather than UNRECOGNIZED,
         * for example 3 gives null; callers convert null themselves.
         */
        public static ActionType forNumber(int value2) {
            if (value2 == 0) {
                return UNKNOWN_ACTION;
            }
            if (value2 == 1) {
                return CONNECT;
            }
            if (value2 != 2) {
                return null;
            }
            return DISCONNECT;
        }

        public static Internal.EnumLiteMap<ActionType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Uses ordinal as the descriptor index, which holds for the first three constants
            // only, hence the UNRECOGNIZED check.
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Takes the first enum type declared inside the message descriptor.
            return BluetoothConnectionEvent.getDescriptor().getEnumTypes().get(0);
        }

        ActionType(int value2) {
            this.value = value2;
        }

        public static ActionType valueOf(Descriptors.EnumValueDescriptor desc) {
            // A descriptor index of -1 maps to UNRECOGNIZED; a descriptor from another enum type
            // is rejected with IllegalArgumentException.
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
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
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getActionTypeValue() {
        return this.actionType_;
    }

    @Override
    public ActionType getActionType() {
        // Example: a raw value of 7 gives null from valueOf, which is then turned into
        // UNRECOGNIZED.
        ActionType result = ActionType.valueOf(this.actionType_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    @Override
    public String getBluetoothName() {
        Object ref = this.bluetoothName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.bluetoothName_ = s;
        return s;
    }

    @Override
    public ByteString getBluetoothNameBytes() {
        Object ref = this.bluetoothName_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.bluetoothName_ = b;
        return b;
    }

    @Override
    public String getMacAddress() {
        Object ref = this.macAddress_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.macAddress_ = s;
        return s;
    }

    @Override
    public ByteString getMacAddressBytes() {
        Object ref = this.macAddress_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.macAddress_ = b;
        return b;
    }

    @Override
    public String getBluetoothType() {
        Object ref = this.bluetoothType_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.bluetoothType_ = s;
        return s;
    }

    @Override
    public ByteString getBluetoothTypeBytes() {
        Object ref = this.bluetoothType_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.bluetoothType_ = b;
        return b;
    }

    @Override
    public String getTypeCode() {
        Object ref = this.typeCode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.typeCode_ = s;
        return s;
    }

    @Override
    public ByteString getTypeCodeBytes() {
        Object ref = this.typeCode_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.typeCode_ = b;
        return b;
    }

    @Override
    public String getSubTypeCode() {
        Object ref = this.subTypeCode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.subTypeCode_ = s;
        return s;
    }

    @Override
    public ByteString getSubTypeCodeBytes() {
        Object ref = this.subTypeCode_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.subTypeCode_ = b;
        return b;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
            output.writeEnum(1, this.actionType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.bluetoothName_)) {
            GeneratedMessageV3.writeString(output, 2, this.bluetoothName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.macAddress_)) {
            GeneratedMessageV3.writeString(output, 3, this.macAddress_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.bluetoothType_)) {
            GeneratedMessageV3.writeString(output, 5, this.bluetoothType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.typeCode_)) {
            GeneratedMessageV3.writeString(output, 6, this.typeCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.subTypeCode_)) {
            GeneratedMessageV3.writeString(output, 7, this.subTypeCode_);
        }
        // Unknown fields go last, so fields the parser kept but did not recognize are written back
        // out.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.actionType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.bluetoothName_)) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.bluetoothName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.macAddress_)) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.macAddress_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.bluetoothType_)) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.bluetoothType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.typeCode_)) {
            size2 += GeneratedMessageV3.computeStringSize(6, this.typeCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.subTypeCode_)) {
            size2 += GeneratedMessageV3.computeStringSize(7, this.subTypeCode_);
        }
        // Unknown fields count toward the size just as writeTo emits them.
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BluetoothConnectionEvent)) {
            // Objects of other types go to the generic descriptor-based comparison in the
            // superclass.
            return super.equals(obj);
        }
        BluetoothConnectionEvent other = (BluetoothConnectionEvent) obj;
        // Each getter call here may also cache the String form inside both instances.
        if (this.actionType_ != other.actionType_ || !getBluetoothName().equals(other.getBluetoothName()) || !getMacAddress().equals(other.getMacAddress()) || !getBluetoothType().equals(other.getBluetoothType()) || !getTypeCode().equals(other.getTypeCode()) || !getSubTypeCode().equals(other.getSubTypeCode()) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed, so a hash that really is 0 gets recomputed on every
        // call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then each field number with its value, then the unknown fields;
        // it uses the same decoded strings and raw action int as equals, so equal messages hash
        // alike.
        int hash = ((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.actionType_) * 37) + 2) * 53) + getBluetoothName().hashCode()) * 37) + 3) * 53) + getMacAddress().hashCode()) * 37) + 5) * 53) + getBluetoothType().hashCode()) * 37) + 6) * 53) + getTypeCode().hashCode()) * 37) + 7) * 53) + getSubTypeCode().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte array forms parse the whole input and throw
     * InvalidProtocolBufferException on malformed or non-UTF-8 data.
     */
    public static BluetoothConnectionEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BluetoothConnectionEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BluetoothConnectionEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BluetoothConnectionEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BluetoothConnectionEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BluetoothConnectionEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end; I/O failures reach the caller as IOException.
     */
    public static BluetoothConnectionEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BluetoothConnectionEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static BluetoothConnectionEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BluetoothConnectionEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from the stream's current position until its end or an end-group tag.
     */
    public static BluetoothConnectionEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BluetoothConnectionEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Goes through the default instance's toBuilder, which hands out an empty builder without
        // a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BluetoothConnectionEvent prototype) {
        // Only the prototype's non-default fields and its unknown fields are copied into the new
        // builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips a pointless merge of all-default values.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent is told through onChanged whenever this builder is modified.
        return new Builder(parent);
    }

    public static BluetoothConnectionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public BluetoothConnectionEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<BluetoothConnectionEvent> getParserForType() {
        return PARSER;
    }

    /**
     * Mutable counterpart of the message; every setter and clear method calls onChanged so a
     * parent builder can track edits. Its fields are not volatile, so a builder is meant for one
     * thread at a time.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BluetoothConnectionEventOrBuilder {
        /**
         * Starting values equal the message defaults, so a new builder and a cleared one produce
         * the same message.
         */
        private int actionType_ = 0;
        private Object bluetoothName_ = "";
        private Object bluetoothType_ = "";
        private Object macAddress_ = "";
        private Object subTypeCode_ = "";
        private Object typeCode_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_BluetoothConnectionEvent_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_BluetoothConnectionEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(BluetoothConnectionEvent.class, Builder.class);
        }

        /**
         * Builders are obtained through newBuilder or toBuilder.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.actionType_ = 0;
            this.bluetoothName_ = "";
            this.macAddress_ = "";
            this.bluetoothType_ = "";
            this.typeCode_ = "";
            this.subTypeCode_ = "";
            return this;
        }

        @Override
        public Builder clone() {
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
            // Same-type messages take the direct field-copy path; any other Message is merged
            // generically through its descriptors.
            if (other instanceof BluetoothConnectionEvent) {
                return mergeFrom((BluetoothConnectionEvent) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(BluetoothConnectionEvent other) {
            // Only the exact default object short-circuits; an equal but distinct all-default
            // message still runs the checks below and merges only its unknown fields.
            if (other == BluetoothConnectionEvent.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so a merge can never clear a field: with this
            // builder's name "A", merging a name "" leaves "A" while merging "B" gives "B".
            if (other.actionType_ != 0) {
                setActionTypeValue(other.getActionTypeValue());
            }
            if (!other.getBluetoothName().isEmpty()) {
                // The other message's field object is shared as is, String or ByteString, without
                // conversion; both forms are immutable.
                this.bluetoothName_ = other.bluetoothName_;
                onChanged();
            }
            if (!other.getMacAddress().isEmpty()) {
                this.macAddress_ = other.macAddress_;
                onChanged();
            }
            if (!other.getBluetoothType().isEmpty()) {
                this.bluetoothType_ = other.bluetoothType_;
                onChanged();
            }
            if (!other.getTypeCode().isEmpty()) {
                this.typeCode_ = other.typeCode_;
                onChanged();
            }
            if (!other.getSubTypeCode().isEmpty()) {
                this.subTypeCode_ = other.subTypeCode_;
                onChanged();
            }
            // Unknown fields are combined with the builder's own, not replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so a builder can always be built.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            BluetoothConnectionEvent parsedMessage = null;
            try {
                parsedMessage = BluetoothConnectionEvent.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (BluetoothConnectionEvent) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse error wrapped
                // one.
                throw e.unwrapIOException();
            } finally {
                // Whatever was parsed, even partially, is merged in.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public int getActionTypeValue() {
            return this.actionType_;
        }

        public Builder setActionTypeValue(int value) {
            // Accepts any int, including numbers with no constant; getActionType then reports
            // UNRECOGNIZED.
            this.actionType_ = value;
            onChanged();
            return this;
        }

        @Override
        public ActionType getActionType() {
            ActionType result = ActionType.valueOf(this.actionType_);
            return result == null ? ActionType.UNRECOGNIZED : result;
        }

        public Builder setActionType(ActionType value) {
            // Passing UNRECOGNIZED fails inside getNumber with IllegalArgumentException before
            // anything is assigned, leaving the builder unchanged.
            Objects.requireNonNull(value);
            this.actionType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearActionType() {
            // Zero is UNKNOWN_ACTION, the value writeTo omits.
            this.actionType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getBluetoothName() {
            Object ref = this.bluetoothName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.bluetoothName_ = s;
            return s;
        }

        @Override
        public ByteString getBluetoothNameBytes() {
            Object ref = this.bluetoothName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.bluetoothName_ = b;
            return b;
        }

        public Builder setBluetoothName(String value) {
            // Null is rejected; an empty string is accepted and has the same effect as
            // clearBluetoothName because empty strings are never written.
            Objects.requireNonNull(value);
            this.bluetoothName_ = value;
            onChanged();
            return this;
        }

        public Builder clearBluetoothName() {
            // Resets to the default instance's value, the empty string.
            this.bluetoothName_ = BluetoothConnectionEvent.getDefaultInstance().getBluetoothName();
            onChanged();
            return this;
        }

        public Builder setBluetoothNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
            // being stored, so the later decode in getBluetoothName is lossless.
            BluetoothConnectionEvent.checkByteStringIsUtf8(value);
            this.bluetoothName_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getMacAddress() {
            Object ref = this.macAddress_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.macAddress_ = s;
            return s;
        }

        @Override
        public ByteString getMacAddressBytes() {
            Object ref = this.macAddress_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.macAddress_ = b;
            return b;
        }

        public Builder setMacAddress(String value) {
            // Same null rule as setBluetoothName; an empty value is treated as unset when written.
            Objects.requireNonNull(value);
            this.macAddress_ = value;
            onChanged();
            return this;
        }

        public Builder clearMacAddress() {
            this.macAddress_ = BluetoothConnectionEvent.getDefaultInstance().getMacAddress();
            onChanged();
            return this;
        }

        public Builder setMacAddressBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing them.
            BluetoothConnectionEvent.checkByteStringIsUtf8(value);
            this.macAddress_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getBluetoothType() {
            Object ref = this.bluetoothType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.bluetoothType_ = s;
            return s;
        }

        @Override
        public ByteString getBluetoothTypeBytes() {
            Object ref = this.bluetoothType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.bluetoothType_ = b;
            return b;
        }

        public Builder setBluetoothType(String value) {
            // Same null and empty-string rules as the other string setters.
            Objects.requireNonNull(value);
            this.bluetoothType_ = value;
            onChanged();
            return this;
        }

        public Builder clearBluetoothType() {
            this.bluetoothType_ = BluetoothConnectionEvent.getDefaultInstance().getBluetoothType();
            onChanged();
            return this;
        }

        public Builder setBluetoothTypeBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing them.
            BluetoothConnectionEvent.checkByteStringIsUtf8(value);
            this.bluetoothType_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getTypeCode() {
            Object ref = this.typeCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.typeCode_ = s;
            return s;
        }

        @Override
        public ByteString getTypeCodeBytes() {
            Object ref = this.typeCode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.typeCode_ = b;
            return b;
        }

        public Builder setTypeCode(String value) {
            // Same null and empty-string rules as the other string setters.
            Objects.requireNonNull(value);
            this.typeCode_ = value;
            onChanged();
            return this;
        }

        public Builder clearTypeCode() {
            this.typeCode_ = BluetoothConnectionEvent.getDefaultInstance().getTypeCode();
            onChanged();
            return this;
        }

        public Builder setTypeCodeBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing them.
            BluetoothConnectionEvent.checkByteStringIsUtf8(value);
            this.typeCode_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getSubTypeCode() {
            Object ref = this.subTypeCode_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.subTypeCode_ = s;
            return s;
        }

        @Override
        public ByteString getSubTypeCodeBytes() {
            Object ref = this.subTypeCode_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.subTypeCode_ = b;
            return b;
        }

        public Builder setSubTypeCode(String value) {
            // Same null and empty-string rules as the other string setters.
            Objects.requireNonNull(value);
            this.subTypeCode_ = value;
            onChanged();
            return this;
        }

        public Builder clearSubTypeCode() {
            this.subTypeCode_ = BluetoothConnectionEvent.getDefaultInstance().getSubTypeCode();
            onChanged();
            return this;
        }

        public Builder setSubTypeCodeBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing them.
            BluetoothConnectionEvent.checkByteStringIsUtf8(value);
            this.subTypeCode_ = value;
            onChanged();
            return this;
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
        public BluetoothConnectionEvent getDefaultInstanceForType() {
            return BluetoothConnectionEvent.getDefaultInstance();
        }

        @Override
        public BluetoothConnectionEvent build() {
            BluetoothConnectionEvent result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public BluetoothConnectionEvent buildPartial() {
            // Copies field references into the new message, whose constructor takes the builder's
            // unknown fields; the builder stays usable, and later setters replace only its own
            // references, leaving the built message unchanged.
            BluetoothConnectionEvent result = new BluetoothConnectionEvent(this);
            result.actionType_ = this.actionType_;
            result.bluetoothName_ = this.bluetoothName_;
            result.macAddress_ = this.macAddress_;
            result.bluetoothType_ = this.bluetoothType_;
            result.typeCode_ = this.typeCode_;
            result.subTypeCode_ = this.subTypeCode_;
            onBuilt();
            return result;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            // Same descriptor the message class returns.
            return SoulmateCommonApiEventMessage.internal_static_BluetoothConnectionEvent_descriptor;
        }
    }
}
