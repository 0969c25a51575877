/*
 * Defines an immutable message describing one travel event: an action kind, a commute mode, an
 * optional nested event of the same type, and a 64-bit value named prevCreateTime. Because the
 * nested field has the same type, events can form a backward chain of any depth. Bytes come in
 * through the static parseFrom methods, which hand them to PARSER; PARSER runs the private stream
 * constructor, which fills the fields tag by tag. Objects going out are built through the nested
 * Builder, whose buildPartial copies its fields into a fresh instance. writeTo and
 * getSerializedSize encode only fields whose value differs from zero, and size and hash results
 * are cached on the instance because no field changes after construction.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code TravelEvent}
 */
public final class TravelEvent extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:TravelEvent)
        TravelEventOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use TravelEvent.newBuilder() to construct.
    private TravelEvent(GeneratedMessageV3.Builder<?> builder) {
        // The base class takes the builder's unknown fields here; buildPartial then assigns the
        // four field values right after this call.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE, for newInstance and as the start of parsing, so every field
     * begins at zero or null: UNKNOWN_ACTION, UNKNOWN_COMMUTE, no nested event and a zero time.
     */
    private TravelEvent() {
        actionType_ = 0;
        commuteMode_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // The base class calls this when it needs a blank instance; the parameter only limits who
        // can call it.
        return new TravelEvent();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds the fields that the parser met but did not recognise, so a read-then-write round
        // trip keeps them.
        return this.unknownFields;
    }

    /**
     * Reads fields until a zero tag or an end-group tag arrives. The fields may come in any order
     * and may repeat; a later scalar value overwrites an earlier one.
     */
    private TravelEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Fails early on a null registry, before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three, OR'd with the wire type, and
                // readTag returns 0 at the end of the input.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 (action_type) as a varint, because 1 shifted left by three,
                    // OR'd with type 0, gives 8.
                    case 8: {
                        int rawValue = input.readEnum();

                        // The raw number is stored unchecked, so a value outside 0 to 3 is kept
                        // and written back, while getActionType reports it as UNRECOGNIZED.
                        actionType_ = rawValue;
                        break;
                    }
                    // Tag 16 is field 2 (commute_mode) as a varint: 2 shifted left by three is 16.
                    case 16: {
                        int rawValue = input.readEnum();

                        commuteMode_ = rawValue;
                        break;
                    }
                    // Tag 26 is field 3 as a length-delimited message, since 3 shifted left by
                    // three, OR'd with 2, gives 26. When the field shows up twice, the second copy
                    // is merged into the first rather than replacing it. For example, a first copy
                    // holding CAR and a second holding only ENTER give a nested event with both
                    // values.
                    case 26: {
                        TravelEvent.Builder subBuilder = null;
                        if (prevTravelEvent_ != null) {
                            subBuilder = prevTravelEvent_.toBuilder();
                        }
                        // The nested event is parsed by this same constructor through PARSER, so
                        // the recursion goes as deep as the nesting in the input.
                        prevTravelEvent_ = input.readMessage(TravelEvent.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prevTravelEvent_);
                            prevTravelEvent_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 32 is field 4 (prev_create_time) as a varint int64.
                    case 32: {

                        prevCreateTime_ = input.readInt64();
                        break;
                    }
                    default: {
                        // Unknown tags are copied into unknownFields. parseUnknownField returns
                        // false on an end-group tag, and that ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The fields read so far stay attached to the exception, so a caller such as
            // Builder.mergeFrom can still recover them.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that callers only ever see
            // InvalidProtocolBufferException from this constructor.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partly parsed object has a built
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the shared outer descriptor class, and reflection and the enum
        // descriptors both go through it.
        return SoulmateCommonApiEventMessage.internal_static_TravelEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Lazily binds the reflective field accessors to this class and its Builder on first use.
        return SoulmateCommonApiEventMessage.internal_static_TravelEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TravelEvent.class, TravelEvent.Builder.class);
    }

    /**
     * Protobuf enum {@code TravelEvent.ActionType}
     */
    public enum ActionType
            implements Internal.EnumLite {
        /**
         * <code>UNKNOWN_ACTION = 0;</code>
         */
        UNKNOWN_ACTION(0),
        /**
         * <code>ENTER = 1;</code>
         */
        ENTER(1),
        /**
         * <code>LEAVE = 2;</code>
         */
        LEAVE(2),
        /**
         * <code>START_UP = 3;</code>
         */
        START_UP(3),
        /**
         * Stands for any wire number outside 0 to 3. It has no number of its own, so getNumber and
         * getValueDescriptor reject it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN_ACTION = 0;</code>
         */
        public static final int UNKNOWN_ACTION_VALUE = 0;
        /**
         * <code>ENTER = 1;</code>
         */
        public static final int ENTER_VALUE = 1;
        /**
         * <code>LEAVE = 2;</code>
         */
        public static final int LEAVE_VALUE = 2;
        /**
         * <code>START_UP = 3;</code>
         */
        public static final int START_UP_VALUE = 3;

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // ActionType is the first enum declared in the message descriptor, hence index 0.
            return TravelEvent.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Lets the protobuf runtime map wire numbers to constants without reflection; it just
         * defers to forNumber.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ActionType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
                    @Override
                    public ActionType findValueByNumber(int number) {
                        return ActionType.forNumber(number);
                    }
                };
        /**
         * Cached once because values() clones the array on each call; valueOf(EnumValueDescriptor)
         * indexes into it.
         */
        private static final ActionType[] VALUES = values();
        private final int value;

        private ActionType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActionType valueOf(int value) {
            // Same as forNumber, including the null result for unknown numbers; the getters in
            // this file turn that null into UNRECOGNIZED.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ActionType forNumber(int value) {
            // Returns null rather than UNRECOGNIZED for any other number, e.g. 7 gives null.
            switch (value) {
                case 0:
                    return UNKNOWN_ACTION;
                case 1:
                    return ENTER;
                case 2:
                    return LEAVE;
                case 3:
                    return START_UP;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ActionType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED carries the placeholder -1 and not a real number, so handing it out
            // would write a wrong value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Works because the declaration order 0 to 3 matches the descriptor's value order;
            // UNRECOGNIZED, whose ordinal is 4, is stopped by the check above.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static ActionType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // A descriptor from any other enum is rejected, since its index would point at the
            // wrong constant.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 marks a value unknown to this descriptor.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Maps the descriptor index straight to a declared constant, e.g. index 2 gives LEAVE.
            return VALUES[desc.getIndex()];
        }

        // @@protoc_insertion_point(enum_scope:TravelEvent.ActionType)
    }

    /**
     * Protobuf enum {@code TravelEvent.CommuteMode}
     */
    public enum CommuteMode
            implements Internal.EnumLite {
        /**
         * <code>UNKNOWN_COMMUTE = 0;</code>
         */
        UNKNOWN_COMMUTE(0),
        /**
         * <code>CAR = 1;</code>
         */
        CAR(1),
        /**
         * <code>BUS = 2;</code>
         */
        BUS(2),
        /**
         * <code>METRO = 3;</code>
         */
        METRO(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN_COMMUTE = 0;</code>
         */
        public static final int UNKNOWN_COMMUTE_VALUE = 0;
        /**
         * <code>CAR = 1;</code>
         */
        public static final int CAR_VALUE = 1;
        /**
         * <code>BUS = 2;</code>
         */
        public static final int BUS_VALUE = 2;
        /**
         * <code>METRO = 3;</code>
         */
        public static final int METRO_VALUE = 3;

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // CommuteMode is the second enum in the message descriptor, hence index 1.
            return TravelEvent.getDescriptor().getEnumTypes().get(1);
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                CommuteMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CommuteMode>() {
                    @Override
                    public CommuteMode findValueByNumber(int number) {
                        return CommuteMode.forNumber(number);
                    }
                };
        private static final CommuteMode[] VALUES = values();
        private final int value;

        private CommuteMode(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CommuteMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CommuteMode forNumber(int value) {
            // Works like ActionType.forNumber: 0 to 3 map to constants and any other number
            // returns null.
            switch (value) {
                case 0:
                    return UNKNOWN_COMMUTE;
                case 1:
                    return CAR;
                case 2:
                    return BUS;
                case 3:
                    return METRO;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<CommuteMode> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Relies on ordinals 0 to 3 matching the descriptor order, as ActionType does.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static CommuteMode valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        // @@protoc_insertion_point(enum_scope:TravelEvent.CommuteMode)
    }

    /**
     * These numbers match the tags in the parser (number shifted left by three, plus the wire
     * type) and feed into hashCode.
     */
    public static final int ACTION_TYPE_FIELD_NUMBER = 1;
    public static final int COMMUTE_MODE_FIELD_NUMBER = 2;
    public static final int PREV_TRAVEL_EVENT_FIELD_NUMBER = 3;
    public static final int PREV_CREATE_TIME_FIELD_NUMBER = 4;
    /**
     * Shared empty instance with every field zero. Getters return it in place of a missing nested
     * event, and toBuilder checks against it by identity.
     */
    private static final TravelEvent
            DEFAULT_INSTANCE = new TravelEvent();
    @SuppressWarnings("serial")
    private static final Parser<TravelEvent>
            PARSER = new AbstractParser<TravelEvent>() {
        @Override
        public TravelEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new TravelEvent(input, extensionRegistry);
        }
    };

    public static Parser<TravelEvent> parser() {
        return PARSER;
    }

    // @@protoc_insertion_point(class_scope:TravelEvent)
    private int actionType_;
    /**
     * Raw wire number, stored so that unknown values survive; getCommuteMode maps it to a
     * constant.
     */
    private int commuteMode_;
    /**
     * Null means the field is absent, and hasPrevTravelEvent tests exactly that.
     */
    private TravelEvent prevTravelEvent_;
    /**
     * Zero counts as unset: it is neither written nor merged.
     */
    private long prevCreateTime_;
    /**
     * Cache for isInitialized: -1 not computed yet, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    public static TravelEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getActionTypeValue() {
        return actionType_;
    }

    @Override
    public ActionType getActionType() {
        // An unknown raw number such as 9 makes valueOf return null, and the getter reports it as
        // UNRECOGNIZED.
        ActionType result = ActionType.valueOf(actionType_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    /**
     * <code>.TravelEvent.CommuteMode commute_mode = 2;</code>
     *
     * @return The enum numeric value on the wire for commuteMode.
     */
    @Override
    public int getCommuteModeValue() {
        return commuteMode_;
    }

    /**
     * <code>.TravelEvent.CommuteMode commute_mode = 2;</code>
     *
     * @return The commuteMode.
     */
    @Override
    public CommuteMode getCommuteMode() {
        CommuteMode result = CommuteMode.valueOf(commuteMode_);
        return result == null ? CommuteMode.UNRECOGNIZED : result;
    }

    /**
     * <code>.TravelEvent prev_travel_event = 3;</code>
     *
     * @return Whether the prevTravelEvent field is set.
     */
    @Override
    public boolean hasPrevTravelEvent() {
        // Presence is tracked only for the nested message; the scalar fields can't tell unset from
        // zero.
        return prevTravelEvent_ != null;
    }

    /**
     * <code>.TravelEvent prev_travel_event = 3;</code>
     *
     * @return The prevTravelEvent.
     */
    @Override
    public TravelEvent getPrevTravelEvent() {
        // Never returns null: an absent field yields the default instance, so nested calls can be
        // chained without checks.
        return prevTravelEvent_ == null ? TravelEvent.getDefaultInstance() : prevTravelEvent_;
    }

    /**
     * <code>.TravelEvent prev_travel_event = 3;</code>
     */
    @Override
    public TravelEventOrBuilder getPrevTravelEventOrBuilder() {
        // The message is immutable, so the value itself serves as the read-only view.
        return getPrevTravelEvent();
    }

    @Override
    public Parser<TravelEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and later calls return
        // true from the cache.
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
        // Fields are written in field-number order, and zero values are skipped. With ACTION_TYPE
        // set to ENTER and everything else zero, only the two bytes 8, 1 are written, plus any
        // unknown fields.
        if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
            output.writeEnum(1, actionType_);
        }
        if (commuteMode_ != CommuteMode.UNKNOWN_COMMUTE.getNumber()) {
            output.writeEnum(2, commuteMode_);
        }
        // getPrevTravelEvent is non-null here, so the nested event is written with its length
        // prefix and then its own fields recursively.
        if (prevTravelEvent_ != null) {
            output.writeMessage(3, getPrevTravelEvent());
        }
        // A zero time is left out, which is why a parsed message can't tell zero from absent.
        if (prevCreateTime_ != 0L) {
            output.writeInt64(4, prevCreateTime_);
        }
        // Unknown fields from parsing go last, so they survive a round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1, so the first call computes the size and later calls reuse it;
        // that is valid only because no field changes after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // The same skip rules as writeTo apply, so the total matches the bytes writeTo produces.
        if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, actionType_);
        }
        if (commuteMode_ != CommuteMode.UNKNOWN_COMMUTE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, commuteMode_);
        }
        if (prevTravelEvent_ != null) {
            // The nested size covers its tag, its length prefix and its body, and it calls the
            // nested getSerializedSize, which has its own cache.
            size += CodedOutputStream
                    .computeMessageSize(3, getPrevTravelEvent());
        }
        if (prevCreateTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, prevCreateTime_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares raw enum numbers, so two different unrecognised numbers make the objects
        // unequal even though both read as UNRECOGNIZED.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TravelEvent)) {
            // For other message types the base class decides, normally by comparing descriptors
            // and field values.
            return super.equals(obj);
        }
        TravelEvent other = (TravelEvent) obj;

        if (actionType_ != other.actionType_) {
            return false;
        }
        if (commuteMode_ != other.commuteMode_) {
            return false;
        }
        // One side with a nested event and one without are unequal, even when the present one is
        // the empty default.
        if (hasPrevTravelEvent() != other.hasPrevTravelEvent()) {
            return false;
        }
        if (hasPrevTravelEvent()) {
            if (!getPrevTravelEvent()
                    .equals(other.getPrevTravelEvent())) {
                return false;
            }
        }
        // The nested comparison above recurses through the whole chain before this field is
        // checked.
        if (getPrevCreateTime()
                != other.getPrevCreateTime()) {
            return false;
        }
        // Unknown fields count too, so two messages built from inputs that differ only in unknown
        // fields are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero serves as the "not computed" marker, so the result is cached after the first call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor hash keeps messages of other types with equal field values from
        // sharing a hash.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ACTION_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + actionType_;
        hash = (37 * hash) + COMMUTE_MODE_FIELD_NUMBER;
        hash = (53 * hash) + commuteMode_;
        // The nested event counts only when present, which matches equals treating presence as
        // significant.
        if (hasPrevTravelEvent()) {
            hash = (37 * hash) + PREV_TRAVEL_EVENT_FIELD_NUMBER;
            hash = (53 * hash) + getPrevTravelEvent().hashCode();
        }
        hash = (37 * hash) + PREV_CREATE_TIME_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int, so both halves affect the hash.
        hash = (53 * hash) + Internal.hashLong(
                getPrevCreateTime());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static TravelEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes; no extension registry is used.
        return PARSER.parseFrom(data);
    }

    public static TravelEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TravelEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TravelEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TravelEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TravelEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TravelEvent parseFrom(InputStream input)
            throws IOException {
        // Wraps the stream, and unlike the byte overloads it can throw a plain IOException from
        // the stream.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static TravelEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TravelEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length first and then exactly that many bytes, so several messages can
        // follow one another in one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TravelEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TravelEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static TravelEvent parseFrom(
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

    public static Builder newBuilder() {
        // Because of the identity check in toBuilder, this always yields an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TravelEvent prototype) {
        // Starts from an empty Builder and merges the prototype, so only its non-zero fields and
        // any nested event are carried over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance is skipped because merging it would change nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent notifies that parent of changes, which is how a nested builder
        // marks the outer one dirty.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public TravelEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <code>int64 prev_create_time = 4;</code>
     *
     * @return The prevCreateTime.
     */
    @Override
    public long getPrevCreateTime() {
        return prevCreateTime_;
    }

    /**
     * Protobuf type {@code TravelEvent}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:TravelEvent)
            TravelEventOrBuilder {
        /**
         * Raw numbers, like the message fields, so an unrecognised value set through
         * setActionTypeValue survives a build.
         */
        private int actionType_ = 0;
        private int commuteMode_ = 0;

        private TravelEvent prevTravelEvent_;
        /**
         * Created lazily by getPrevTravelEventBuilder. Once it exists it owns the nested value,
         * and prevTravelEvent_ is kept null.
         */
        private SingleFieldBuilderV3<
                TravelEvent, Builder, TravelEventOrBuilder> prevTravelEventBuilder_;
        private long prevCreateTime_;

        // Construct using TravelEvent.newBuilder()
        private Builder() {
            // A builder created here has no parent, so changes notify no outer builder.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_TravelEvent_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_TravelEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TravelEvent.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Returns every field to its zero state and drops the nested builder, so a later
            // getPrevTravelEventBuilder starts afresh.
            super.clear();
            actionType_ = 0;
            commuteMode_ = 0;
            prevTravelEvent_ = null;
            if (prevTravelEventBuilder_ != null) {
                prevTravelEventBuilder_ = null;
            }
            prevCreateTime_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_TravelEvent_descriptor;
        }

        @Override
        public TravelEvent getDefaultInstanceForType() {
            return TravelEvent.getDefaultInstance();
        }

        @Override
        public TravelEvent build() {
            // isInitialized is always true for this message, so build never throws here and
            // behaves like buildPartial.
            TravelEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TravelEvent buildPartial() {
            // A fresh instance receives a copy of each field, so later changes to this builder
            // don't touch the result.
            TravelEvent result = new TravelEvent(this);
            result.actionType_ = actionType_;
            result.commuteMode_ = commuteMode_;
            // Whichever holder is in use supplies the nested value; with a field builder present,
            // its build call produces the current nested event.
            if (prevTravelEventBuilder_ == null) {
                result.prevTravelEvent_ = prevTravelEvent_;
            } else {
                result.prevTravelEvent_ = prevTravelEventBuilder_.build();
            }
            result.prevCreateTime_ = prevCreateTime_;
            // Lets the base class notice the build so that the next change notifies the parent
            // again.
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
            // Uses the typed merge when possible; other messages go through the base class's
            // reflective merge.
            if (other instanceof TravelEvent) {
                return mergeFrom((TravelEvent) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TravelEvent other) {
            // The default instance has only zero fields, so merging it would change nothing.
            if (other == TravelEvent.getDefaultInstance()) {
                return this;
            }
            // Only non-zero scalars overwrite. If this builder holds CAR and the other holds
            // action LEAVE with commute 0, the result is LEAVE with CAR.
            if (other.actionType_ != 0) {
                setActionTypeValue(other.getActionTypeValue());
            }
            if (other.commuteMode_ != 0) {
                setCommuteModeValue(other.getCommuteModeValue());
            }
            // The nested event is merged field by field, not replaced, and with the same zero-skip
            // rules.
            if (other.hasPrevTravelEvent()) {
                mergePrevTravelEvent(other.getPrevTravelEvent());
            }
            if (other.getPrevCreateTime() != 0L) {
                setPrevCreateTime(other.getPrevCreateTime());
            }
            // Unknown fields from the other message are added to this builder's set.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so any state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            TravelEvent parsedMessage = null;
            try {
                // Parses a full message first and merges it afterwards, so the builder is only
                // touched once parsing has ended.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The cast holds because the stream constructor attaches the partly filled
                // TravelEvent it was building.
                parsedMessage = (TravelEvent) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Whatever was read before a failure is still merged
                if (parsedMessage != null) {
                    // Runs before the exception leaves, so on malformed input the fields read
                    // before the failure are already in the builder.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public int getActionTypeValue() {
            return actionType_;
        }

        /**
         * <code>.TravelEvent.ActionType action_type = 1;</code>
         *
         * @param value The enum numeric value on the wire for actionType to set.
         * @return This builder for chaining.
         */
        public Builder setActionTypeValue(int value) {
            // No range check: any int is stored and written as is, while getActionType reports
            // unknown numbers as UNRECOGNIZED.
            actionType_ = value;
            onChanged();
            return this;
        }

        @Override
        public ActionType getActionType() {
            // Same mapping as in the message: null from valueOf becomes UNRECOGNIZED.
            ActionType result = ActionType.valueOf(actionType_);
            return result == null ? ActionType.UNRECOGNIZED : result;
        }

        /**
         * <code>.TravelEvent.ActionType action_type = 1;</code>
         *
         * @param value The actionType to set.
         * @return This builder for chaining.
         */
        public Builder setActionType(ActionType value) {
            // Null is refused at once, and since getNumber throws for UNRECOGNIZED, only the four
            // real constants get through.
            if (value == null) {
                throw new NullPointerException();
            }
            actionType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.TravelEvent.ActionType action_type = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearActionType() {
            // Zero is UNKNOWN_ACTION, which writeTo omits.
            actionType_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.TravelEvent.CommuteMode commute_mode = 2;</code>
         *
         * @return The enum numeric value on the wire for commuteMode.
         */
        @Override
        public int getCommuteModeValue() {
            return commuteMode_;
        }

        /**
         * <code>.TravelEvent.CommuteMode commute_mode = 2;</code>
         *
         * @param value The enum numeric value on the wire for commuteMode to set.
         * @return This builder for chaining.
         */
        public Builder setCommuteModeValue(int value) {
            // Stores any int unchecked, as setActionTypeValue does.
            commuteMode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.TravelEvent.CommuteMode commute_mode = 2;</code>
         *
         * @return The commuteMode.
         */
        @Override
        public CommuteMode getCommuteMode() {
            CommuteMode result = CommuteMode.valueOf(commuteMode_);
            return result == null ? CommuteMode.UNRECOGNIZED : result;
        }

        /**
         * <code>.TravelEvent.CommuteMode commute_mode = 2;</code>
         *
         * @param value The commuteMode to set.
         * @return This builder for chaining.
         */
        public Builder setCommuteMode(CommuteMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // getNumber throws for UNRECOGNIZED, so that constant can't be set through this
            // method.
            commuteMode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.TravelEvent.CommuteMode commute_mode = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCommuteMode() {
            commuteMode_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         *
         * @return Whether the prevTravelEvent field is set.
         */
        @Override
        public boolean hasPrevTravelEvent() {
            // Either holder counts, because the field builder takes over the value once it exists.
            return prevTravelEventBuilder_ != null || prevTravelEvent_ != null;
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         *
         * @return The prevTravelEvent.
         */
        @Override
        public TravelEvent getPrevTravelEvent() {
            // With a field builder present, the value comes from it, so changes made through
            // getPrevTravelEventBuilder show up here.
            if (prevTravelEventBuilder_ == null) {
                return prevTravelEvent_ == null ? TravelEvent.getDefaultInstance() : prevTravelEvent_;
            } else {
                return prevTravelEventBuilder_.getMessage();
            }
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         *
         * @param value The prevTravelEvent to set.
         * @return This builder for chaining.
         */
        public Builder setPrevTravelEvent(TravelEvent value) {
            // With no field builder the value is stored directly, and null is refused; with one,
            // the field builder takes the value.
            if (prevTravelEventBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                prevTravelEvent_ = value;
                onChanged();
            } else {
                prevTravelEventBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         */
        public Builder setPrevTravelEvent(
                Builder builderForValue) {
            if (prevTravelEventBuilder_ == null) {
                // The given builder is built at once, so later changes to it are not reflected
                // here.
                prevTravelEvent_ = builderForValue.build();
                onChanged();
            } else {
                prevTravelEventBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         */
        public Builder mergePrevTravelEvent(TravelEvent value) {
            // Merging into an existing value builds a new combined message; with nothing stored
            // yet, the value is simply taken.
            if (prevTravelEventBuilder_ == null) {
                if (prevTravelEvent_ != null) {
                    // A copy builder is used because the stored message is immutable; fields of
                    // value that are non-zero win.
                    prevTravelEvent_ =
                            TravelEvent.newBuilder(prevTravelEvent_).mergeFrom(value).buildPartial();
                } else {
                    prevTravelEvent_ = value;
                }
                onChanged();
            } else {
                prevTravelEventBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         */
        public Builder clearPrevTravelEvent() {
            // Without a field builder, clearing is just dropping the stored message.
            if (prevTravelEventBuilder_ == null) {
                prevTravelEvent_ = null;
                onChanged();
            } else {
                // Dropping the field builder ends its link to this builder, so later edits through
                // a builder handed out before have no effect here.
                prevTravelEvent_ = null;
                prevTravelEventBuilder_ = null;
            }
            return this;
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         */
        public Builder getPrevTravelEventBuilder() {
            // Marks this builder changed before handing out the nested builder, since the caller
            // is expected to edit through it.
            onChanged();
            return getPrevTravelEventFieldBuilder().getBuilder();
        }

        /**
         * <code>.TravelEvent prev_travel_event = 3;</code>
         */
        @Override
        public TravelEventOrBuilder getPrevTravelEventOrBuilder() {
            // With a field builder present, the live builder view is returned, so reads see edits
            // that are not built yet.
            if (prevTravelEventBuilder_ != null) {
                return prevTravelEventBuilder_.getMessageOrBuilder();
            } else {
                return prevTravelEvent_ == null ?
                        TravelEvent.getDefaultInstance() : prevTravelEvent_;
            }
        }

        /**
         * Gets the field holding builder, lazily initializing it if necessary.
         */
        private SingleFieldBuilderV3<
                TravelEvent, Builder, TravelEventOrBuilder>
        getPrevTravelEventFieldBuilder() {
            // The first call moves the current value, or the default instance, into a new field
            // builder wired to this builder as parent.
            if (prevTravelEventBuilder_ == null) {
                prevTravelEventBuilder_ = new SingleFieldBuilderV3<>(
                        getPrevTravelEvent(), getParentForChildren(), isClean());
                // Cleared so that only the field builder holds the value from now on, matching the
                // checks in the other nested-field methods.
                prevTravelEvent_ = null;
            }
            return prevTravelEventBuilder_;
        }

        /**
         * <code>int64 prev_create_time = 4;</code>
         *
         * @return The prevCreateTime.
         */
        @Override
        public long getPrevCreateTime() {
            return prevCreateTime_;
        }

        /**
         * <code>int64 prev_create_time = 4;</code>
         *
         * @param value The prevCreateTime to set.
         * @return This builder for chaining.
         */
        public Builder setPrevCreateTime(long value) {

            // Any long is accepted, but zero is treated as unset by writeTo and mergeFrom.
            prevCreateTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 prev_create_time = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrevCreateTime() {
            prevCreateTime_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set rather than merging, unlike mergeUnknownFields
            // below.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:TravelEvent)
    }
}
