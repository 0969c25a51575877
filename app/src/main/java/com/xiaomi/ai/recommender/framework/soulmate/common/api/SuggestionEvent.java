/*
 * Holds one suggestion event as a Protocol Buffers message: a topic name, a business type, an
 * action type, a POI id and a POI name, an optional BoolValue validity flag and a cell id. Bytes
 * are decoded through PARSER into the private stream constructor, which fills the fields tag by
 * tag and keeps unrecognised tags as unknown fields. The nested Builder collects values, and
 * buildPartial copies them into a new message. writeTo and getSerializedSize emit only fields that
 * differ from their defaults, in field-number order. Each string field holds either a String or a
 * ByteString, and the accessors convert it on demand and cache the converted form.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SuggestionEvent extends GeneratedMessageV3 implements SuggestionEventOrBuilder {
    /**
     * The all-default message. newBuilder starts from it, toBuilder gives a plain Builder for it,
     * and Builder.mergeFrom returns at once when handed this exact object.
     */
    private static final SuggestionEvent DEFAULT_INSTANCE = new SuggestionEvent();

    /**
     * Every static parseFrom and parseDelimitedFrom goes through this parser. parsePartialFrom
     * runs the stream constructor directly, so no isInitialized check happens on this path.
     */
    private static final Parser<SuggestionEvent> PARSER = new AbstractParser<SuggestionEvent>() {
        @Override
        public SuggestionEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SuggestionEvent(input, extensionRegistry);
        }
    };

    /**
     * Wire field numbers, which do not follow declaration order: topic name is 6 while business
     * type is 1. A tag is the number shifted left three bits plus the wire type, so topic name as
     * a length-delimited field gives 6*8+2 = 50, the case the stream constructor matches.
     */
    public static final int TOPIC_NAME_FIELD_NUMBER = 6;
    public static final int BUSINESS_TYPE_FIELD_NUMBER = 1;
    public static final int ACTION_TYPE_FIELD_NUMBER = 2;
    public static final int POI_ID_FIELD_NUMBER = 3;
    public static final int POI_NAME_FIELD_NUMBER = 4;
    public static final int VALID_FIELD_NUMBER = 5;
    public static final int CELL_ID_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0L;
    /**
     * Caches the isInitialized result: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a UTF-8 ByteString. The getters swap in whichever form was last
     * requested, and volatile makes that swap visible to other threads.
     */
    private volatile Object topicName_;
    private int businessType_;
    private int actionType_;
    private volatile Object poiId_;
    private volatile Object poiName_;


    /**
     * Null means the field is absent. This keeps an unset flag apart from a BoolValue explicitly
     * carrying false.
     */
    private BoolValue valid_;

    private volatile Object cellId_;

    /**
     * Used only by Builder.buildPartial, which assigns every field right after this call.
     */
    private SuggestionEvent(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults: empty strings and enum number 0. valid_ stays null, so hasValid()
     * is false.
     */
    private SuggestionEvent() {
        topicName_ = "";
        businessType_ = 0;
        actionType_ = 0;
        poiId_ = "";
        poiName_ = "";
        cellId_ = "";
    }

    @Override
    protected Object newInstance(
            final GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new SuggestionEvent();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input), or until parseUnknownField returns false, which ends
     * the loop. A scalar or string field that appears twice keeps the last value, while a repeated
     * valid field is merged.
     */
    private SuggestionEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 as a varint. The raw number is stored even when
                    // BusinessType has no constant for it, so an unknown value such as 7 survives
                    // a parse and re-serialise round trip.
                    case 8:
                        int rawValue = input.readEnum();
                        businessType_ = rawValue;
                        break;
                    case 16:
                        int rawValue2 = input.readEnum();
                        actionType_ = rawValue2;
                        break;
                    case 26:
                        // Tag 26 is field 3. Invalid UTF-8 makes readStringRequireUtf8 throw
                        // InvalidProtocolBufferException, which the catch below turns into an
                        // unfinished-message error.
                        String s = input.readStringRequireUtf8();
                        poiId_ = s;
                        break;
                    case 34:
                        String s2 = input.readStringRequireUtf8();
                        poiName_ = s2;
                        break;
                    case 42:
                        // Tag 42 is field 5. If valid_ was already read, the new BoolValue is
                        // merged onto a builder of the old one, so repeated occurrences combine
                        // instead of replacing each other.
                        BoolValue.Builder subBuilder = null;
                        if (valid_ != null) {
                            subBuilder = valid_.toBuilder();
                        }
                        valid_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(valid_);
                            valid_ = subBuilder.buildPartial();
                        }
                        break;
                    case 50:
                        String s3 = input.readStringRequireUtf8();
                        topicName_ = s3;
                        break;
                    case 58:
                        String s32 = input.readStringRequireUtf8();
                        cellId_ = s32;
                        break;
                    // Any other tag, including tags for fields this class does not declare, is
                    // kept in unknownFields so writeTo can emit it again.
                    default:
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the error, so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other IOException is wrapped in the same exception type, also with the partial
            // message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The message descriptor comes from SoulmateCommonApiEventMessage. BusinessType and ActionType
     * look up their enum descriptors through it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_SuggestionEvent_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiEventMessage.internal_static_SuggestionEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SuggestionEvent.class, Builder.class);
    }

    /**
     * When the field holds a ByteString, as after parsing, it is decoded to a String once and the
     * String replaces it, so later calls return the cached String.
     */
    @Override
    public String getTopicName() {
        Object ref = topicName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            topicName_ = s;
            return s;
        }
    }

    /**
     * Encodes a held String to UTF-8 and caches the ByteString in its place. Alternating calls to
     * this and getTopicName therefore flip the stored form each time.
     */
    @Override
    public ByteString getTopicNameBytes() {
        Object ref = topicName_;
        if (ref instanceof String) {
            ByteString b = ByteString
                    .copyFromUtf8((String) ref);
            topicName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getBusinessTypeValue() {
        return businessType_;
    }

    /**
     * Maps the raw number to a constant. A number with no constant, for example 7, gives null from
     * valueOf and is reported as UNRECOGNIZED, while getBusinessTypeValue still returns 7.
     */
    @Override
    public BusinessType getBusinessType() {
        BusinessType result = BusinessType.valueOf(businessType_);
        return result == null ? BusinessType.UNRECOGNIZED : result;
    }

    @Override
    public int getActionTypeValue() {
        return actionType_;
    }

    /**
     * Same mapping as getBusinessType: numbers outside 0 to 2 come back as
     * ActionType.UNRECOGNIZED.
     */
    @Override
    public ActionType getActionType() {
        ActionType result = ActionType.valueOf(actionType_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    @Override
    public String getPoiId() {
        Object ref = poiId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            poiId_ = s;
            return s;
        }
    }

    @Override
    public ByteString getPoiIdBytes() {
        Object ref = poiId_;
        if (ref instanceof String) {
            ByteString b = ByteString
                    .copyFromUtf8((String) ref);
            poiId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getPoiName() {
        Object ref = poiName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            poiName_ = s;
            return s;
        }
    }

    @Override
    public ByteString getPoiNameBytes() {
        Object ref = poiName_;
        if (ref instanceof String) {
            ByteString b = ByteString
                    .copyFromUtf8((String) ref);
            poiName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Presence is judged only by whether valid_ is null.
     */
    @Override
    public boolean hasValid() {
        return valid_ != null;
    }

    /**
     * Returns the default BoolValue, whose value is false, when absent. Callers must check
     * hasValid() to tell unset from an explicit false.
     */
    @Override
    public BoolValue getValid() {
        return valid_ == null ? BoolValue.getDefaultInstance() : valid_;
    }

    @Override
    public BoolValueOrBuilder getValidOrBuilder() {
        return getValid();
    }

    @Override
    public String getCellId() {
        Object ref = cellId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            cellId_ = s;
            return s;
        }
    }

    @Override
    public ByteString getCellIdBytes() {
        Object ref = cellId_;
        if (ref instanceof String) {
            ByteString b = ByteString
                    .copyFromUtf8((String) ref);
            cellId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * No field is checked, so the first call stores 1 and every call returns true.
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
     * Fields are written in number order 1 to 7, and each one at its default (enum 0, empty
     * string, null valid_) is skipped, followed by the unknown fields. For example, businessType 1
     * with everything else default writes tag byte 8 and varint 1, two bytes in all.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Compares the raw int with 0 rather than using the enum, so an unrecognized number such
        // as 7 is still written.
        if (businessType_ != BusinessType.UNKNOWN.getNumber()) {
            output.writeEnum(1, businessType_);
        }
        if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
            output.writeEnum(2, actionType_);
        }
        if (!isStringEmpty(poiId_)) {
            GeneratedMessageV3.writeString(output, 3, poiId_);
        }
        if (!isStringEmpty(poiName_)) {
            GeneratedMessageV3.writeString(output, 4, poiName_);
        }
        if (valid_ != null) {
            output.writeMessage(5, getValid());
        }
        if (!isStringEmpty(topicName_)) {
            GeneratedMessageV3.writeString(output, 6, topicName_);
        }
        if (!isStringEmpty(cellId_)) {
            GeneratedMessageV3.writeString(output, 7, cellId_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * The size is memoized in memoizedSize, with -1 meaning not computed. Each condition mirrors
     * writeTo so the declared length matches the bytes written. For example, poiId "abc" alone
     * adds 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (businessType_ != BusinessType.UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, businessType_);
        }
        if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, actionType_);
        }
        if (!isStringEmpty(poiId_)) {
            size += GeneratedMessageV3.computeStringSize(3, poiId_);
        }
        if (!isStringEmpty(poiName_)) {
            size += GeneratedMessageV3.computeStringSize(4, poiName_);
        }
        if (valid_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getValid());
        }
        if (!isStringEmpty(topicName_)) {
            size += GeneratedMessageV3.computeStringSize(6, topicName_);
        }
        if (!isStringEmpty(cellId_)) {
            size += GeneratedMessageV3.computeStringSize(7, cellId_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares decoded strings through the getters and enums as raw ints, so two unrecognized
     * values are equal only when their numbers match. valid is compared only when both sides have
     * it, and unknown fields must match too.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SuggestionEvent)) {
            // Objects of any other class go to the base class comparison rather than returning
            // false here.
            return super.equals(obj);
        }
        SuggestionEvent other = (SuggestionEvent) obj;

        if (!getTopicName()
                .equals(other.getTopicName())) {
            return false;
        }
        if (businessType_ != other.businessType_) {
            return false;
        }
        if (actionType_ != other.actionType_) {
            return false;
        }
        if (!getPoiId()
                .equals(other.getPoiId())) {
            return false;
        }
        if (!getPoiName()
                .equals(other.getPoiName())) {
            return false;
        }
        if (hasValid() != other.hasValid()) {
            return false;
        }
        if (hasValid()) {
            if (!getValid()
                    .equals(other.getValid())) {
                return false;
            }
        }
        if (!getCellId()
                .equals(other.getCellId())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * The result is cached in memoizedHashCode. A hash that happens to be 0 is recomputed on every
     * call because 0 means not cached.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // For each field, the field number is mixed with 37 and the value with 53, so equal values
        // in different fields still change the hash differently. valid is included only when
        // present, which matches equals.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TOPIC_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getTopicName().hashCode();
        hash = (37 * hash) + BUSINESS_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + businessType_;
        hash = (37 * hash) + ACTION_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + actionType_;
        hash = (37 * hash) + POI_ID_FIELD_NUMBER;
        hash = (53 * hash) + getPoiId().hashCode();
        hash = (37 * hash) + POI_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getPoiName().hashCode();
        if (hasValid()) {
            hash = (37 * hash) + VALID_FIELD_NUMBER;
            hash = (53 * hash) + getValid().hashCode();
        }
        hash = (37 * hash) + CELL_ID_FIELD_NUMBER;
        hash = (53 * hash) + getCellId().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report malformed input as
     * InvalidProtocolBufferException.
     */
    public static SuggestionEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SuggestionEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SuggestionEvent parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SuggestionEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SuggestionEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SuggestionEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, so a read failure surfaces as a plain
     * IOException rather than being wrapped.
     */
    public static SuggestionEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SuggestionEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can be read
     * one after another from the same stream.
     */
    public static SuggestionEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SuggestionEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SuggestionEvent parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SuggestionEvent parseFrom(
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
     * Gives an empty Builder, because toBuilder on DEFAULT_INSTANCE skips merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields, following
     * Builder.mergeFrom(SuggestionEvent).
     */
    public static Builder newBuilder(SuggestionEvent prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Any instance other than the default one is merged into a fresh Builder. Fields at their
     * defaults are not copied, which gives the same result as starting from defaults.
     */
    @Override
    public Builder toBuilder() {
        return (this == DEFAULT_INSTANCE)
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent receives change notifications when this builder is nested inside another
     * message's builder.
     */
    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static SuggestionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SuggestionEvent> parser() {
        return PARSER;
    }

    @Override
    public Parser<SuggestionEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public SuggestionEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstanceForType, typed as MessageLite.
     */
    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    /**
     * Returns the same object as toBuilder, typed as MessageLite.Builder.
     */
    public MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    /**
     * Returns the same object as newBuilderForType, typed as MessageLite.Builder.
     */
    public MessageLite.Builder newBuilderForType_2() {
        return newBuilderForType();
    }

    /**
     * Wire numbers 0 to 2 map to the first three constants. UNRECOGNIZED stands for any other
     * number read from the wire and has no usable number of its own.
     */
    public enum BusinessType implements Internal.EnumLite {
        UNKNOWN(0),
        GEO_FENCE_METRO(1),
        SCAN_CODE(2),
        UNRECOGNIZED(-1);

        public static final int UNKNOWN_VALUE = 0;
        public static final int GEO_FENCE_METRO_VALUE = 1;
        public static final int SCAN_CODE_VALUE = 2;
        /**
         * Resolves a wire number through forNumber, so it returns null for numbers with no
         * constant.
         */
        private static final Internal.EnumLiteMap<BusinessType> internalValueMap = new Internal.EnumLiteMap<BusinessType>() {
            @Override
            public BusinessType findValueByNumber(final int number) {
                return BusinessType.forNumber(number);
            }
        };
        /**
         * Indexed by descriptor value index in valueOf(EnumValueDescriptor), so constant order
         * must match the descriptor's value order.
         */
        private static final BusinessType[] VALUES = values();
        private final int value;

        BusinessType(final int value) {
            this.value = value;
        }

        /**
         * Same result as forNumber, including null for unknown numbers. The message getters turn
         * that null into UNRECOGNIZED.
         */
        @Deprecated
        public static BusinessType valueOf(final int value) {
            return forNumber(value);
        }

        public static BusinessType forNumber(final int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return GEO_FENCE_METRO;
                case 2:
                    return SCAN_CODE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<BusinessType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * This is the first enum type (index 0) nested in SuggestionEvent's descriptor. ActionType
         * takes index 1.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return SuggestionEvent.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * A descriptor from another enum type is rejected. Index -1 maps to UNRECOGNIZED, and any
         * other index is looked up in VALUES.
         */
        public static BusinessType valueOf(final Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * Throws for UNRECOGNIZED, so Builder.setBusinessType(UNRECOGNIZED) fails with
         * IllegalArgumentException instead of storing -1.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Uses ordinal() as the descriptor index, which lines up because the three real constants
         * come first.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Same structure as BusinessType. UNKNOWN_ACTION (0) is the default, so writeTo leaves it off
     * the wire.
     */
    public enum ActionType implements Internal.EnumLite {
        UNKNOWN_ACTION(0),
        EXPOSE(1),
        CLICK(2),
        UNRECOGNIZED(-1);

        public static final int UNKNOWN_ACTION_VALUE = 0;
        public static final int EXPOSE_VALUE = 1;
        public static final int CLICK_VALUE = 2;
        /**
         * Returns null for numbers with no constant, via forNumber.
         */
        private static final Internal.EnumLiteMap<ActionType> internalValueMap = new Internal.EnumLiteMap<ActionType>() {
            @Override
            public ActionType findValueByNumber(final int number) {
                return ActionType.forNumber(number);
            }
        };
        private static final ActionType[] VALUES = values();
        private final int value;

        ActionType(final int value) {
            this.value = value;
        }

        /**
         * Same result as forNumber, including null for unknown numbers.
         */
        @Deprecated
        public static ActionType valueOf(final int value) {
            return forNumber(value);
        }

        public static ActionType forNumber(final int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_ACTION;
                case 1:
                    return EXPOSE;
                case 2:
                    return CLICK;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ActionType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * This is the second enum type (index 1) nested in SuggestionEvent's descriptor.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return SuggestionEvent.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * A descriptor from another enum type is rejected, and index -1 maps to UNRECOGNIZED.
         */
        public static ActionType valueOf(final Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * Throws for UNRECOGNIZED, so setActionType(UNRECOGNIZED) fails before storing anything.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Uses ordinal() as the descriptor index, which relies on UNRECOGNIZED being declared
         * last.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Mutable counterpart of the message, with fields that mirror it. The valid value lives either
     * in valid_ or inside validBuilder_, not both at once: getValidFieldBuilder moves it over and
     * nulls valid_.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements SuggestionEventOrBuilder {
        private Object topicName_ = "";
        private int businessType_ = 0;
        private int actionType_ = 0;
        private Object poiId_ = "";
        private Object poiName_ = "";

        private BoolValue valid_;
        /**
         * Created only on demand by getValidFieldBuilder. While it exists, it owns the valid value
         * and every valid accessor reads it instead of valid_.
         */
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> validBuilder_;
        private Object cellId_ = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_SuggestionEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SuggestionEvent.class, Builder.class);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_SuggestionEvent_descriptor;
        }

        /**
         * Resets every field to its default and drops any nested valid builder, so hasValid()
         * becomes false.
         */
        @Override
        public Builder clear() {
            super.clear();
            topicName_ = "";

            businessType_ = 0;

            actionType_ = 0;

            poiId_ = "";

            poiName_ = "";

            if (validBuilder_ == null) {
                valid_ = null;
            } else {
                valid_ = null;
                validBuilder_ = null;
            }
            cellId_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_SuggestionEvent_descriptor;
        }

        @Override
        public SuggestionEvent getDefaultInstanceForType() {
            return SuggestionEvent.getDefaultInstance();
        }

        /**
         * isInitialized on the result always returns true, so this never throws and yields the
         * same message as buildPartial.
         */
        @Override
        public SuggestionEvent build() {
            SuggestionEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies field references as they stand, so a string field may reach the message as either
         * a String or a ByteString. valid comes from the nested builder when one exists.
         */
        @Override
        public SuggestionEvent buildPartial() {
            SuggestionEvent result = new SuggestionEvent(this);
            result.topicName_ = topicName_;
            result.businessType_ = businessType_;
            result.actionType_ = actionType_;
            result.poiId_ = poiId_;
            result.poiName_ = poiName_;
            if (validBuilder_ == null) {
                result.valid_ = valid_;
            } else {
                result.valid_ = validBuilder_.build();
            }
            result.cellId_ = cellId_;
            onBuilt();
            return result;
        }

        /**
         * This and the next four overrides pass straight to the base class, which uses the field
         * accessor table for descriptor-based access.
         */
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
         * A SuggestionEvent takes the typed path below. Any other Message is merged by the base
         * class through descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof SuggestionEvent) {
                return mergeFrom((SuggestionEvent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only non-default fields of other overwrite this builder. For example, an empty poiName
         * in other keeps the builder's poiName, and businessType 0 does not clear an existing
         * value. valid is merged rather than replaced, and unknown fields are appended.
         */
        public Builder mergeFrom(SuggestionEvent other) {
            if (other == SuggestionEvent.getDefaultInstance()) {
                return this;
            }
            if (!other.getTopicName().isEmpty()) {
                // The isEmpty test above went through the getter, which left a String in
                // other.topicName_, so the String form is what gets copied.
                topicName_ = other.topicName_;
                onChanged();
            }
            // Tests the raw number, so an unrecognized number from other is copied as is.
            if (other.businessType_ != 0) {
                setBusinessTypeValue(other.getBusinessTypeValue());
            }
            if (other.actionType_ != 0) {
                setActionTypeValue(other.getActionTypeValue());
            }
            if (!other.getPoiId().isEmpty()) {
                poiId_ = other.poiId_;
                onChanged();
            }
            if (!other.getPoiName().isEmpty()) {
                poiName_ = other.poiName_;
                onChanged();
            }
            // Goes through mergeValid, which merges into an existing value instead of replacing
            // it.
            if (other.hasValid()) {
                mergeValid(other.getValid());
            }
            if (!other.getCellId().isEmpty()) {
                cellId_ = other.cellId_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message first, then merges it in. On a parse error, the finally block
         * still merges the partial message before the exception leaves, so fields read before the
         * error end up in this builder.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SuggestionEvent parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SuggestionEvent) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse failure came from an I/O
                // error, and the protocol exception otherwise.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Decodes a held ByteString once and caches the String, like the message getter.
         */
        @Override
        public String getTopicName() {
            Object ref = topicName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                topicName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes a held String to UTF-8 and caches the ByteString in its place.
         */
        @Override
        public ByteString getTopicNameBytes() {
            Object ref = topicName_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                topicName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException. An empty string is accepted and has the same effect as
         * clearing, because empty strings are not serialized.
         */
        public Builder setTopicName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            topicName_ = value;
            onChanged();
            return this;
        }

        /**
         * Takes the default instance's value, which is the empty string.
         */
        public Builder clearTopicName() {

            topicName_ = getDefaultInstance().getTopicName();
            onChanged();
            return this;
        }

        /**
         * Null is rejected, as are bytes that are not valid UTF-8, before the field changes.
         */
        public Builder setTopicNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            topicName_ = value;
            onChanged();
            return this;
        }

        @Override
        public int getBusinessTypeValue() {
            return businessType_;
        }

        /**
         * Accepts any int without checking it. A value such as 7 reads back as UNRECOGNIZED from
         * getBusinessType but is still written to the wire as 7.
         */
        public Builder setBusinessTypeValue(int value) {
            businessType_ = value;
            onChanged();
            return this;
        }

        @Override
        public BusinessType getBusinessType() {
            BusinessType result = BusinessType.valueOf(businessType_);
            return result == null ? BusinessType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number. UNRECOGNIZED throws from getNumber, so it can never be
         * stored here.
         */
        public Builder setBusinessType(BusinessType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            businessType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Resets to 0, which is UNKNOWN and is left off the wire.
         */
        public Builder clearBusinessType() {

            businessType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getActionTypeValue() {
            return actionType_;
        }

        /**
         * Accepts any int. Numbers outside 0 to 2 read back as ActionType.UNRECOGNIZED but are
         * still serialized.
         */
        public Builder setActionTypeValue(int value) {
            actionType_ = value;
            onChanged();
            return this;
        }

        @Override
        public ActionType getActionType() {
            ActionType result = ActionType.valueOf(actionType_);
            return result == null ? ActionType.UNRECOGNIZED : result;
        }

        /**
         * Null throws NullPointerException, and UNRECOGNIZED throws from getNumber.
         */
        public Builder setActionType(ActionType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            actionType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Resets to 0, which is UNKNOWN_ACTION and is not written.
         */
        public Builder clearActionType() {

            actionType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getPoiId() {
            Object ref = poiId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                poiId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getPoiIdBytes() {
            Object ref = poiId_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                poiId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException. An empty string is stored, and writeTo then omits it.
         */
        public Builder setPoiId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            poiId_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the empty string.
         */
        public Builder clearPoiId() {

            poiId_ = getDefaultInstance().getPoiId();
            onChanged();
            return this;
        }

        /**
         * Null and invalid UTF-8 are rejected before the field changes.
         */
        public Builder setPoiIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            poiId_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getPoiName() {
            Object ref = poiName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                poiName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getPoiNameBytes() {
            Object ref = poiName_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                poiName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException. An empty string behaves like clearing.
         */
        public Builder setPoiName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            poiName_ = value;
            onChanged();
            return this;
        }

        public Builder clearPoiName() {

            poiName_ = getDefaultInstance().getPoiName();
            onChanged();
            return this;
        }

        /**
         * Null and invalid UTF-8 are rejected before the field changes.
         */
        public Builder setPoiNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            poiName_ = value;
            onChanged();
            return this;
        }

        /**
         * Counts as present when either holder is set. Once a nested builder exists, this stays
         * true even if that builder still holds the default value.
         */
        @Override
        public boolean hasValid() {
            return validBuilder_ != null || valid_ != null;
        }

        /**
         * Reads from the nested builder when it exists. Otherwise it returns the stored value, or
         * the false default when the field is absent.
         */
        @Override
        public BoolValue getValid() {
            if (validBuilder_ == null) {
                return valid_ == null ? BoolValue.getDefaultInstance() : valid_;
            } else {
                return validBuilder_.getMessage();
            }
        }

        /**
         * In plain mode, null is rejected here with NullPointerException. With a nested builder,
         * the value is handed to that builder.
         */
        public Builder setValid(BoolValue value) {
            if (validBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                valid_ = value;
                onChanged();
            } else {
                validBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds builderForValue immediately, so later edits to that builder do not reach this
         * one.
         */
        public Builder setValid(
                BoolValue.Builder builderForValue) {
            if (validBuilder_ == null) {
                valid_ = builderForValue.build();
                onChanged();
            } else {
                validBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges into an existing value rather than replacing it. A BoolValue whose value is false
         * is its default and does not override, so merging false onto true leaves true. With
         * nothing stored yet, value is taken as is.
         */
        public Builder mergeValid(BoolValue value) {
            if (validBuilder_ == null) {
                if (valid_ != null) {
                    valid_ =
                            BoolValue.newBuilder(valid_).mergeFrom(value).buildPartial();
                } else {
                    valid_ = value;
                }
                onChanged();
            } else {
                validBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both holders, so hasValid() becomes false and the field is omitted from built
         * messages.
         */
        public Builder clearValid() {
            if (validBuilder_ == null) {
                valid_ = null;
                onChanged();
            } else {
                valid_ = null;
                validBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches valid to the nested builder mode. Edits made through the returned builder show
         * up in later getValid and build calls, and hasValid() is true from then on.
         */
        public BoolValue.Builder getValidBuilder() {

            onChanged();
            return getValidFieldBuilder().getBuilder();
        }

        @Override
        public BoolValueOrBuilder getValidOrBuilder() {
            if (validBuilder_ != null) {
                return validBuilder_.getMessageOrBuilder();
            } else {
                return valid_ == null ?
                        BoolValue.getDefaultInstance() : valid_;
            }
        }

        /**
         * On first use, seeds the nested builder with the current value (the default if unset) and
         * links it to this builder for change notifications. It then nulls valid_ so the value has
         * a single owner.
         */
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getValidFieldBuilder() {
            if (validBuilder_ == null) {
                validBuilder_ = new SingleFieldBuilderV3<>(
                        getValid(),
                        getParentForChildren(),
                        isClean());
                valid_ = null;
            }
            return validBuilder_;
        }

        /**
         * Decodes a held ByteString once and caches the String.
         */
        @Override
        public String getCellId() {
            Object ref = cellId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                cellId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes a held String to UTF-8 and caches the ByteString.
         */
        @Override
        public ByteString getCellIdBytes() {
            Object ref = cellId_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                cellId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null throws NullPointerException. An empty string behaves like clearing.
         */
        public Builder setCellId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            cellId_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the empty string.
         */
        public Builder clearCellId() {

            cellId_ = getDefaultInstance().getCellId();
            onChanged();
            return this;
        }

        /**
         * Null and invalid UTF-8 are rejected before the field changes.
         */
        public Builder setCellIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            cellId_ = value;
            onChanged();
            return this;
        }

        /**
         * Goes through clone_3, which uses the base class clone.
         */
        @Override
        public Builder clone() {
            return clone_3();
        }

        /**
         * Same as mergeFrom(CodedInputStream, ExtensionRegistryLite), including merging the
         * partial message on failure, typed as Message.Builder.
         */
        public Message.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFrom(input, extensionRegistry);
        }

        /**
         * Returns the base class copy of this builder typed as Builder.
         */
        public Builder clone_3() {
            return super.clone();
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        private void maybeForceBuilderInitialization() {
            // No field needs an eagerly created builder; the flag is only read.
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Same as clear(), typed as MessageLite.Builder.
         */
        public MessageLite.Builder clear_2() {
            return clear();
        }

        /**
         * Same copy as clone(), typed as MessageLite.Builder.
         */
        public MessageLite.Builder clone_2() {
            return clone_3();
        }

        /**
         * Returns the shared default message, typed as MessageLite.
         */
        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        /**
         * Same as buildPartial(), typed as MessageLite.
         */
        public MessageLite buildPartial_2() {
            return buildPartial();
        }

        /**
         * Same as build(), which never fails its initialization check here, typed as MessageLite.
         */
        public MessageLite build_2() {
            return build();
        }
    }
}
