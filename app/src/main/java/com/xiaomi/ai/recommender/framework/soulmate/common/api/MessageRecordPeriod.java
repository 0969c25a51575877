/*
 * Holds one immutable record of thirteen values: a type, begin and end times, priority, score, an
 * id string, default and high scores, a high time window and three high counts. It converts that
 * record to and from the protocol buffers wire format. Bytes come in through PARSER, which calls
 * the private streaming constructor to fill fields tag by tag, and go out through writeTo, whose
 * byte count getSerializedSize works out ahead and caches. All changes go through Builder:
 * toBuilder or newBuilder copy values into it, setters change it, and buildPartial copies the
 * values into a fresh instance. Field numbers, wire tags and default-value checks must stay in
 * step across the parser, writeTo, getSerializedSize, equals, hashCode and Builder.mergeFrom.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageRecordPeriod extends
        GeneratedMessageV3 implements
        MessageRecordPeriodOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * These are the field numbers on the wire. Each parser tag is the field number shifted left
     * three bits plus the wire type, so field 1 as a varint gives tag 8 and field 13 gives 104.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int BEGINTIME_FIELD_NUMBER = 2;
    public static final int ENDTIME_FIELD_NUMBER = 3;
    public static final int PRIORITY_FIELD_NUMBER = 4;
    public static final int SCORE_FIELD_NUMBER = 5;
    public static final int PERIODID_FIELD_NUMBER = 6;
    public static final int DEFAULTSCORE_FIELD_NUMBER = 7;
    public static final int HIGHSCORE_FIELD_NUMBER = 8;
    public static final int HIGHBEGINTIME_FIELD_NUMBER = 9;
    public static final int HIGHENDTIME_FIELD_NUMBER = 10;
    public static final int HIGHEXPOSECOUNT_FIELD_NUMBER = 11;
    public static final int HIGHCLICKCOUNT_FIELD_NUMBER = 12;
    public static final int HIGHNEXTCOUNT_FIELD_NUMBER = 13;
    /**
     * Shared empty instance with every field zero or empty. toBuilder, newBuilder and
     * Builder.mergeFrom compare against it by identity.
     */
    private static final MessageRecordPeriod DEFAULT_INSTANCE;
    private static final Parser<MessageRecordPeriod>
            PARSER;

    static {
        DEFAULT_INSTANCE = new MessageRecordPeriod();
        // Each parse builds a new message through the streaming constructor below. The parseFrom
        // overloads of AbstractParser handle the various input forms around it.
        PARSER = new AbstractParser<MessageRecordPeriod>() {
            @Override
            public MessageRecordPeriod parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MessageRecordPeriod(input, extensionRegistry);
            }
        };
    }

    /**
     * -1 means not yet computed and 1 means initialized; isInitialized fills this in on its first
     * call.
     */
    private byte memoizedIsInitialized = -1;
    private long type_;
    private long beginTime_;
    private long endTime_;
    private int priority_;
    private double score_;
    /**
     * Holds either a String or a UTF-8 ByteString. The two getters swap it to the form last asked
     * for and cache it, and volatile makes the swapped reference visible to other threads. Both
     * forms carry the same text, so a race between threads only repeats a conversion.
     */
    private volatile Object periodId_;
    private int defaultScore_;
    private int highScore_;
    private long highBeginTime_;
    private long highEndTime_;
    private int highExposeCount_;
    private int highClickCount_;
    private int highNextCount_;

    /**
     * Used by Builder.buildPartial, which then copies each field value into the new object.
     */
    private MessageRecordPeriod(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts periodId_ at the empty string so the getters never see null. Numeric fields start at
     * Java's zero defaults, which match the wire defaults that writeTo leaves out.
     */
    private MessageRecordPeriod() {
        periodId_ = "";
    }

    /**
     * Reads tags until end of input (tag 0) or an end-group tag and overwrites a field each time
     * its tag appears, so when a field repeats in the input the last value wins. Tags it does not
     * know go into unknownFields, and writeTo writes them back out.
     */
    private MessageRecordPeriod(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint). The other int64 and int32 fields
                    // below use the same varint form.
                    case 8: {
                        type_ = input.readInt64();
                        break;
                    }
                    case 16: {
                        beginTime_ = input.readInt64();
                        break;
                    }
                    case 24: {
                        endTime_ = input.readInt64();
                        break;
                    }
                    case 32: {
                        priority_ = input.readInt32();
                        break;
                    }
                    // Tag 41 is field 5 with wire type 1: 5 << 3 = 40, plus 1, for the 8-byte
                    // fixed double.
                    case 41: {
                        score_ = input.readDouble();
                        break;
                    }
                    // Tag 50 is field 6 with wire type 2 (length-delimited): 6 << 3 = 48, plus 2.
                    // readStringRequireUtf8 throws on bytes that are not valid UTF-8, so a parsed
                    // id always decodes as text.
                    case 50: {
                        periodId_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 56: {
                        defaultScore_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        highScore_ = input.readInt32();
                        break;
                    }
                    case 72: {
                        highBeginTime_ = input.readInt64();
                        break;
                    }
                    case 80: {
                        highEndTime_ = input.readInt64();
                        break;
                    }
                    case 88: {
                        highExposeCount_ = input.readInt32();
                        break;
                    }
                    case 96: {
                        highClickCount_ = input.readInt32();
                        break;
                    }
                    case 104: {
                        highNextCount_ = input.readInt32();
                        break;
                    }
                    // parseUnknownField stores the field in unknownFields. It returns false only
                    // for an end-group tag, which ends this message.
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
            // Attaching this partly filled object lets a caller such as Builder.mergeFrom keep the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers see one exception type that still carries
            // the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message has its
            // unknownFields set and not null.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static MessageRecordPeriod getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The descriptor lives in SoulmateCommonApiWdigetMessage. Reflection, the field accessor table
     * and hashCode all read it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return SoulmateCommonApiWdigetMessage.internal_static_MessageRecordPeriod_descriptor;
    }

    public static Parser<MessageRecordPeriod> parser() {
        return PARSER;
    }

    public static MessageRecordPeriod parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageRecordPeriod parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageRecordPeriod parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageRecordPeriod parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream forms go through parseWithIOException, so a read
     * failure surfaces as a plain IOException instead of the protocol buffer exception.
     */
    public static MessageRecordPeriod parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MessageRecordPeriod parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageRecordPeriod parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageRecordPeriod parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageRecordPeriod parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MessageRecordPeriod parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses only that many bytes, so several messages
     * can be read one after another from one stream.
     */
    public static MessageRecordPeriod parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MessageRecordPeriod parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * toBuilder on the default instance returns an empty Builder without any merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default values into an empty builder; Builder.mergeFrom
     * decides which values count as set.
     */
    public static Builder newBuilder(MessageRecordPeriod prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    /**
     * The identity check skips a merge that would do nothing, because mergeFrom returns at once
     * for the default instance.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent builder, which the base class notifies when this builder
     * changes.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        return new Builder(parent);
    }

    public MessageLite.Builder newBuilderForType_2() {
        return newBuilderForType();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public MessageRecordPeriod getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Gives the base class a fresh empty instance with periodId_ already set to the empty string.
     */
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new MessageRecordPeriod();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public Parser<MessageRecordPeriod> getParserForType() {
        return PARSER;
    }

    /**
     * ensureFieldAccessorsInitialized binds the descriptor's fields to the accessors of this class
     * and Builder on first use. setField and the other reflective methods rely on this binding.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiWdigetMessage.internal_static_MessageRecordPeriod_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MessageRecordPeriod.class, Builder.class);
    }

    @Override
    public long getType() {
        return type_;
    }

    @Override
    public long getBeginTime() {
        return beginTime_;
    }

    @Override
    public long getEndTime() {
        return endTime_;
    }

    @Override
    public int getPriority() {
        return priority_;
    }

    @Override
    public double getScore() {
        return score_;
    }

    /**
     * Decodes the ByteString form only when it is the form stored, then caches the String result
     * in periodId_ so later calls return it directly.
     */
    @Override
    public String getPeriodId() {
        Object ref = periodId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            periodId_ = s;
            return s;
        }
    }

    /**
     * Encodes to UTF-8 and caches the bytes. A later getPeriodId call swaps the field back to a
     * String.
     */
    @Override
    public ByteString
    getPeriodIdBytes() {
        Object ref = periodId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            periodId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getDefaultScore() {
        return defaultScore_;
    }

    @Override
    public int getHighScore() {
        return highScore_;
    }

    @Override
    public long getHighBeginTime() {
        return highBeginTime_;
    }

    @Override
    public long getHighEndTime() {
        return highEndTime_;
    }

    @Override
    public int getHighExposeCount() {
        return highExposeCount_;
    }

    @Override
    public int getHighClickCount() {
        return highClickCount_;
    }

    @Override
    public int getHighNextCount() {
        return highNextCount_;
    }

    /**
     * No field is checked. The first call sets the memo to 1 and returns true, and later calls
     * read the memo.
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
     * Writes fields in field-number order and leaves out any field that holds its default, so a
     * message with all defaults and no unknown fields writes zero bytes. getSerializedSize must
     * skip exactly the same fields so its count matches.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (type_ != 0L) {
            output.writeInt64(1, type_);
        }
        if (beginTime_ != 0L) {
            output.writeInt64(2, beginTime_);
        }
        if (endTime_ != 0L) {
            output.writeInt64(3, endTime_);
        }
        if (priority_ != 0) {
            output.writeInt32(4, priority_);
        }
        // Compares raw bits rather than values: 0.0 has all-zero bits and is skipped, while -0.0
        // has its sign bit set and is written.
        if (Double.doubleToRawLongBits(score_) != 0) {
            output.writeDouble(5, score_);
        }
        // isStringEmpty and writeString accept either form of periodId_, so this step does not
        // force a String-to-bytes swap.
        if (!isStringEmpty(periodId_)) {
            writeString(output, 6, periodId_);
        }
        if (defaultScore_ != 0) {
            output.writeInt32(7, defaultScore_);
        }
        if (highScore_ != 0) {
            output.writeInt32(8, highScore_);
        }
        if (highBeginTime_ != 0L) {
            output.writeInt64(9, highBeginTime_);
        }
        if (highEndTime_ != 0L) {
            output.writeInt64(10, highEndTime_);
        }
        if (highExposeCount_ != 0) {
            output.writeInt32(11, highExposeCount_);
        }
        if (highClickCount_ != 0) {
            output.writeInt32(12, highClickCount_);
        }
        if (highNextCount_ != 0) {
            output.writeInt32(13, highNextCount_);
        }
        // Unknown fields from parsing are written last, after the known ones, so data under other
        // field numbers round-trips.
        unknownFields.writeTo(output);
    }

    /**
     * Mirrors the conditions in writeTo field by field and caches the total in memoizedSize, where
     * -1 means not yet computed. For example, with only type_ = 5 set, the result is 1 tag byte
     * plus 1 varint byte, so 2.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (type_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, type_);
        }
        if (beginTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, beginTime_);
        }
        if (endTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, endTime_);
        }
        if (priority_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, priority_);
        }
        if (Double.doubleToRawLongBits(score_) != 0) {
            size += CodedOutputStream.computeDoubleSize(5, score_);
        }
        if (!isStringEmpty(periodId_)) {
            size += computeStringSize(6, periodId_);
        }
        if (defaultScore_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, defaultScore_);
        }
        if (highScore_ != 0) {
            size += CodedOutputStream.computeInt32Size(8, highScore_);
        }
        if (highBeginTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(9, highBeginTime_);
        }
        if (highEndTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(10, highEndTime_);
        }
        if (highExposeCount_ != 0) {
            size += CodedOutputStream.computeInt32Size(11, highExposeCount_);
        }
        if (highClickCount_ != 0) {
            size += CodedOutputStream.computeInt32Size(12, highClickCount_);
        }
        if (highNextCount_ != 0) {
            size += CodedOutputStream.computeInt32Size(13, highNextCount_);
        }
        // Counting unknown field bytes keeps the total equal to what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares every field and then the unknown fields. An object of another type falls back to
     * the base class comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageRecordPeriod)) {
            return super.equals(obj);
        }
        MessageRecordPeriod other = (MessageRecordPeriod) obj;

        if (getType() != other.getType()) {
            return false;
        }
        if (getBeginTime()
                != other.getBeginTime()) {
            return false;
        }
        if (getEndTime()
                != other.getEndTime()) {
            return false;
        }
        if (getPriority()
                != other.getPriority()) {
            return false;
        }
        // doubleToLongBits makes NaN equal to NaN and treats 0.0 and -0.0 as different. This keeps
        // equals consistent with hashCode, which hashes the same bits.
        if (Double.doubleToLongBits(getScore())
                != Double.doubleToLongBits(
                other.getScore())) {
            return false;
        }
        // getPeriodId compares decoded text, so a String form and a ByteString form of the same id
        // are equal.
        if (!getPeriodId()
                .equals(other.getPeriodId())) {
            return false;
        }
        if (getDefaultScore()
                != other.getDefaultScore()) {
            return false;
        }
        if (getHighScore()
                != other.getHighScore()) {
            return false;
        }
        if (getHighBeginTime()
                != other.getHighBeginTime()) {
            return false;
        }
        if (getHighEndTime()
                != other.getHighEndTime()) {
            return false;
        }
        if (getHighExposeCount()
                != other.getHighExposeCount()) {
            return false;
        }
        if (getHighClickCount()
                != other.getHighClickCount()) {
            return false;
        }
        if (getHighNextCount()
                != other.getHighNextCount()) {
            return false;
        }
        // Unknown fields count too, so two messages with equal known fields but different
        // unrecognized data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means not yet computed, so a hash that really comes out as 0 is
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor with 19. Then, for each field, it adds the
        // field number times 37 and the value times 53, and it ends with the unknown fields times
        // 29. Equal messages go through the same steps and get the same hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getType());
        hash = (37 * hash) + BEGINTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getBeginTime());
        hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getEndTime());
        hash = (37 * hash) + PRIORITY_FIELD_NUMBER;
        hash = (53 * hash) + getPriority();
        hash = (37 * hash) + SCORE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getScore()));
        hash = (37 * hash) + PERIODID_FIELD_NUMBER;
        hash = (53 * hash) + getPeriodId().hashCode();
        hash = (37 * hash) + DEFAULTSCORE_FIELD_NUMBER;
        hash = (53 * hash) + getDefaultScore();
        hash = (37 * hash) + HIGHSCORE_FIELD_NUMBER;
        hash = (53 * hash) + getHighScore();
        hash = (37 * hash) + HIGHBEGINTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getHighBeginTime());
        hash = (37 * hash) + HIGHENDTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getHighEndTime());
        hash = (37 * hash) + HIGHEXPOSECOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getHighExposeCount();
        hash = (37 * hash) + HIGHCLICKCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getHighClickCount();
        hash = (37 * hash) + HIGHNEXTCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getHighNextCount();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Mutable holder for the same thirteen values. Setters and clear methods change them in place
     * and call onChanged, and buildPartial copies them into a new message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MessageRecordPeriodOrBuilder {
        private long type_;
        private long beginTime_;
        private long endTime_;
        private int priority_;
        private double score_;
        /**
         * Like the message field, holds a String or a UTF-8 ByteString and starts empty.
         */
        private Object periodId_ = "";
        private int defaultScore_;
        private int highScore_;
        private long highBeginTime_;
        private long highEndTime_;
        private int highExposeCount_;
        private int highClickCount_;
        private int highNextCount_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiWdigetMessage.internal_static_MessageRecordPeriod_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiWdigetMessage.internal_static_MessageRecordPeriod_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MessageRecordPeriod.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // This message has no nested message fields, so there are no field builders to create.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * The base class clears the unknown fields first, then each field goes back to the default
         * that writeTo would skip.
         */
        @Override
        public Builder clear() {
            super.clear();
            type_ = 0L;

            beginTime_ = 0L;

            endTime_ = 0L;

            priority_ = 0;

            score_ = 0D;

            periodId_ = "";

            defaultScore_ = 0;

            highScore_ = 0;

            highBeginTime_ = 0L;

            highEndTime_ = 0L;

            highExposeCount_ = 0;

            highClickCount_ = 0;

            highNextCount_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiWdigetMessage.internal_static_MessageRecordPeriod_descriptor;
        }

        @Override
        public MessageRecordPeriod getDefaultInstanceForType() {
            return MessageRecordPeriod.getDefaultInstance();
        }

        /**
         * Fails through newUninitializedMessageException only when isInitialized returns false.
         * That check reads no fields, so a fresh result passes.
         */
        @Override
        public MessageRecordPeriod build() {
            MessageRecordPeriod result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field without checks, and periodId_ is shared as is because String and
         * ByteString values cannot change. Setter calls on this builder afterwards do not reach
         * the returned message.
         */
        @Override
        public MessageRecordPeriod buildPartial() {
            MessageRecordPeriod result = new MessageRecordPeriod(this);
            result.type_ = type_;
            result.beginTime_ = beginTime_;
            result.endTime_ = endTime_;
            result.priority_ = priority_;
            result.score_ = score_;
            result.periodId_ = periodId_;
            result.defaultScore_ = defaultScore_;
            result.highScore_ = highScore_;
            result.highBeginTime_ = highBeginTime_;
            result.highEndTime_ = highEndTime_;
            result.highExposeCount_ = highExposeCount_;
            result.highClickCount_ = highClickCount_;
            result.highNextCount_ = highNextCount_;
            // onBuilt tells the base builder that a message was produced from it.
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

        /**
         * A message of this exact type takes the typed path. Any other message goes through the
         * base class merge, which is driven by the descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof MessageRecordPeriod) {
                return mergeFrom((MessageRecordPeriod) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites a field only when the other message holds a non-default value, so defaults in
         * other never erase values here. For example, if this has priority 3 and score 1.5 and
         * other has priority 0 and score 2.0, then after merging priority stays 3 and score
         * becomes 2.0.
         */
        public Builder mergeFrom(MessageRecordPeriod other) {
            // Compares by identity, because the default instance has nothing to copy.
            if (other == MessageRecordPeriod.getDefaultInstance()) {
                return this;
            }
            if (other.getType() != 0L) {
                setType(other.getType());
            }
            if (other.getBeginTime() != 0L) {
                setBeginTime(other.getBeginTime());
            }
            if (other.getEndTime() != 0L) {
                setEndTime(other.getEndTime());
            }
            if (other.getPriority() != 0) {
                setPriority(other.getPriority());
            }
            // This is a numeric compare, so -0.0 counts as zero here and is not copied.
            if (other.getScore() != 0D) {
                setScore(other.getScore());
            }
            if (!other.getPeriodId().isEmpty()) {
                // Copies the stored reference in whatever form other holds, which avoids a UTF-8
                // conversion.
                periodId_ = other.periodId_;
                onChanged();
            }
            if (other.getDefaultScore() != 0) {
                setDefaultScore(other.getDefaultScore());
            }
            if (other.getHighScore() != 0) {
                setHighScore(other.getHighScore());
            }
            if (other.getHighBeginTime() != 0L) {
                setHighBeginTime(other.getHighBeginTime());
            }
            if (other.getHighEndTime() != 0L) {
                setHighEndTime(other.getHighEndTime());
            }
            if (other.getHighExposeCount() != 0) {
                setHighExposeCount(other.getHighExposeCount());
            }
            if (other.getHighClickCount() != 0) {
                setHighClickCount(other.getHighClickCount());
            }
            if (other.getHighNextCount() != 0) {
                setHighNextCount(other.getHighNextCount());
            }
            // Unknown fields are combined with this builder's own, not put in place of them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Reports ready without checks, matching the message's isInitialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Merges whatever was parsed, even on failure. The finally block merges the partial
         * message taken from the exception, and then the underlying IOException, or the parse
         * exception itself, is rethrown.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MessageRecordPeriod parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MessageRecordPeriod) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public long getType() {
            return type_;
        }

        /**
         * Setters accept any value, including 0. writeTo leaves a 0 out, and mergeFrom into
         * another builder does not copy it.
         */
        public Builder setType(long value) {

            type_ = value;
            onChanged();
            return this;
        }

        /**
         * Clear methods set the field back to its zero default and call onChanged, which has the
         * same effect as setting 0.
         */
        public Builder clearType() {

            type_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public long getBeginTime() {
            return beginTime_;
        }

        public Builder setBeginTime(long value) {

            beginTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearBeginTime() {

            beginTime_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public long getEndTime() {
            return endTime_;
        }

        public Builder setEndTime(long value) {

            endTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearEndTime() {

            endTime_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public int getPriority() {
            return priority_;
        }

        public Builder setPriority(int value) {

            priority_ = value;
            onChanged();
            return this;
        }

        public Builder clearPriority() {

            priority_ = 0;
            onChanged();
            return this;
        }

        @Override
        public double getScore() {
            return score_;
        }

        public Builder setScore(double value) {

            score_ = value;
            onChanged();
            return this;
        }

        public Builder clearScore() {

            score_ = 0D;
            onChanged();
            return this;
        }

        /**
         * Uses the same swap-and-cache as the message getter, with the branches in the other
         * order.
         */
        @Override
        public String getPeriodId() {
            Object ref = periodId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                periodId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getPeriodIdBytes() {
            Object ref = periodId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                periodId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null. An empty string is allowed, and writeTo and mergeFrom treat it as unset.
         */
        public Builder setPeriodId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            periodId_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's id, which is the empty string.
         */
        public Builder clearPeriodId() {

            periodId_ = getDefaultInstance().getPeriodId();
            onChanged();
            return this;
        }

        public Builder setPeriodIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws for bytes that are not valid UTF-8, the same rule as the parser's
            // readStringRequireUtf8, so getPeriodId can decode them later.
            checkByteStringIsUtf8(value);

            periodId_ = value;
            onChanged();
            return this;
        }

        @Override
        public int getDefaultScore() {
            return defaultScore_;
        }

        public Builder setDefaultScore(int value) {

            defaultScore_ = value;
            onChanged();
            return this;
        }

        public Builder clearDefaultScore() {

            defaultScore_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getHighScore() {
            return highScore_;
        }

        public Builder setHighScore(int value) {

            highScore_ = value;
            onChanged();
            return this;
        }

        public Builder clearHighScore() {

            highScore_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getHighBeginTime() {
            return highBeginTime_;
        }

        public Builder setHighBeginTime(long value) {

            highBeginTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearHighBeginTime() {

            highBeginTime_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public long getHighEndTime() {
            return highEndTime_;
        }

        public Builder setHighEndTime(long value) {

            highEndTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearHighEndTime() {

            highEndTime_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public int getHighExposeCount() {
            return highExposeCount_;
        }

        public Builder setHighExposeCount(int value) {

            highExposeCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearHighExposeCount() {

            highExposeCount_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getHighClickCount() {
            return highClickCount_;
        }

        public Builder setHighClickCount(int value) {

            highClickCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearHighClickCount() {

            highClickCount_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getHighNextCount() {
            return highNextCount_;
        }

        public Builder setHighNextCount(int value) {

            highNextCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearHighNextCount() {

            highNextCount_ = 0;
            onChanged();
            return this;
        }

        /**
         * Puts the given set in place of the current unknown fields, unlike mergeUnknownFields
         * below, which combines them.
         */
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
}
