/*
 * Holds one record of twelve scalar fields (seven strings, three int32 values, one int64 and one
 * bool) as an immutable protocol-buffer message, with a mutable nested Builder to create or change
 * it. Parsing reads the stream tag by tag into the fields and keeps unrecognised tags in an
 * UnknownFieldSet. Serialization writes only fields that differ from their defaults, in ascending
 * field-number order, and caches the computed size. Each string field is stored as an Object
 * holding either a String or a ByteString, converted lazily and cached by whichever getter is
 * called. The Builder copies its fields into a new message in buildPartial, while typed mergeFrom
 * overwrites only the fields that are non-default in the source; descriptors and accessor tables
 * come from SoulmateGeofenceStrategy.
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

public final class StationCellInfo extends GeneratedMessageV3 implements StationCellInfoOrBuilder {
    /**
     * Wire field numbers. Each parser tag is the number shifted left by three bits, OR'd with the
     * wire type; for example CID 2 with length-delimited type 2 gives (2 << 3) | 2 = 18, which is
     * the case label used for cid_ below.
     */
    public static final int CID_FIELD_NUMBER = 2;
    public static final int ENTER_FIELD_NUMBER = 9;
    public static final int INVALID_FIELD_NUMBER = 7;
    public static final int LAC_FIELD_NUMBER = 3;
    public static final int LASTOPENTIME_FIELD_NUMBER = 12;
    public static final int LINES_FIELD_NUMBER = 6;
    public static final int MNC_FIELD_NUMBER = 4;
    public static final int OPEN_FIELD_NUMBER = 10;
    public static final int POIID_FIELD_NUMBER = 5;
    public static final int REASON_FIELD_NUMBER = 8;
    public static final int STATION_FIELD_NUMBER = 1;
    public static final int VALIDOPEN_FIELD_NUMBER = 11;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty message with every string "" and every number zero or false; getDefaultInstance
     * returns it, newBuilder starts from it, and toBuilder and Builder.mergeFrom test identity
     * against it to skip work.
     */
    private static final StationCellInfo DEFAULT_INSTANCE = new StationCellInfo();
    /**
     * Single parser shared by every static parseFrom and parseDelimitedFrom overload and by
     * Builder.mergeFrom; parsePartialFrom simply runs the stream constructor, so all decoding
     * rules live there.
     */
    private static final Parser<StationCellInfo> PARSER = new AbstractParser<StationCellInfo>() {
        @Override
        public StationCellInfo parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return new StationCellInfo(input, extensionRegistry);
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each string field holds either a String or a ByteString; the getters swap in the converted
     * form, and volatile makes that replacement reference visible to other threads reading the
     * same message.
     */
    private volatile Object station_;
    private volatile Object cid_;
    private volatile Object lac_;
    private volatile Object mnc_;
    private volatile Object poiId_;
    private volatile Object lines_;
    private volatile Object reason_;
    /**
     * Numeric fields start at Java defaults (0 and false), which match the values treated as unset
     * by writeTo and getSerializedSize.
     */
    private long lastOpenTime_;
    private int validOpen_;
    private int open_;
    private int enter_;
    private boolean invalid_;

    /**
     * Used only by Builder.buildPartial; the base constructor takes the builder's unknown fields,
     * and buildPartial copies the twelve field values in afterwards.
     */
    private StationCellInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every string to "" so no getter ever sees null; this is also the state of
     * DEFAULT_INSTANCE and of newInstance.
     */
    private StationCellInfo() {
        station_ = "";
        cid_ = "";
        lac_ = "";
        mnc_ = "";
        poiId_ = "";
        lines_ = "";
        reason_ = "";
    }

    /**
     * Decodes one message from the stream. It loops until readTag returns 0 (end of input) or
     * parseUnknownField reports an end-group tag. If a field appears more than once, the later
     * value overwrites the earlier one, so the last occurrence wins.
     */
    private StationCellInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        this();
        // The registry is never consulted for these fields but must still be non-null; a null
        // argument fails here before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // Returns 0 only when the input is exhausted, which is how a complete message
                // ends.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 (station) with wire type 2; readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on malformed UTF-8, so every string stored by
                    // this constructor is a valid String.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        station_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        cid_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        lac_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        mnc_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        poiId_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        lines_ = s;
                        break;
                    }
                    // Tag 56 is field 7 with varint wire type 0: (7 << 3) | 0 = 56; any non-zero
                    // varint reads as true.
                    case 56: {

                        invalid_ = input.readBool();
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        reason_ = s;
                        break;
                    }
                    // Tag 72 is field 9 as a varint. readInt32 truncates the varint to 32 bits, so
                    // a negative enter_ written as a ten-byte varint comes back unchanged.
                    case 72: {

                        enter_ = input.readInt32();
                        break;
                    }
                    case 80: {

                        open_ = input.readInt32();
                        break;
                    }
                    case 88: {

                        validOpen_ = input.readInt32();
                        break;
                    }
                    // Tag 96 is field 12: (12 << 3) | 0 = 96, read as a full 64-bit varint.
                    case 96: {

                        lastOpenTime_ = input.readInt64();
                        break;
                    }
                    // Reached for unknown field numbers and also for a known number arriving with
                    // an unexpected wire type; such data is kept in unknownFields rather than
                    // dropped, so it is written back out by writeTo.
                    default: {
                        if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches this partly filled message so a caller such as Builder.mergeFrom can still
            // recover the fields decoded before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped in the protocol exception type so callers handle a
            // single exception type, again carrying the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the unknown fields read so far are attached
            // even to an unfinished message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static StationCellInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return SoulmateGeofenceStrategy.internal_static_StationCellInfo_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh empty Builder without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(StationCellInfo prototype) {
        // Starts empty and copies in only the prototype's non-default fields and its unknown
        // fields, via Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static StationCellInfo parseDelimitedFrom(InputStream input)
        throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read back to back from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static StationCellInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static StationCellInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
        // Fails with InvalidProtocolBufferException on malformed bytes; the initialization check
        // the parser also runs cannot fail for this type.
        return PARSER.parseFrom(data);
    }

    public static StationCellInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StationCellInfo parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StationCellInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StationCellInfo parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StationCellInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StationCellInfo parseFrom(InputStream input)
        throws IOException {
        // Unlike the byte-array overloads, these unwrap protocol errors caused by the stream so
        // callers see the underlying IOException.
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static StationCellInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static StationCellInfo parseFrom(CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static StationCellInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<StationCellInfo> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StationCellInfo)) {
            return super.equals(obj);
        }
        StationCellInfo other = (StationCellInfo) obj;

        if (!getStation()
            .equals(other.getStation())) {
            return false;
        }
        if (!getCid()
            .equals(other.getCid())) {
            return false;
        }
        if (!getLac()
            .equals(other.getLac())) {
            return false;
        }
        if (!getMnc()
            .equals(other.getMnc())) {
            return false;
        }
        if (!getPoiId()
            .equals(other.getPoiId())) {
            return false;
        }
        if (!getLines()
            .equals(other.getLines())) {
            return false;
        }
        if (getInvalid()
            != other.getInvalid()) {
            return false;
        }
        if (!getReason()
            .equals(other.getReason())) {
            return false;
        }
        if (getEnter()
            != other.getEnter()) {
            return false;
        }
        if (getOpen()
            != other.getOpen()) {
            return false;
        }
        if (getValidOpen()
            != other.getValidOpen()) {
            return false;
        }
        if (getLastOpenTime()
            != other.getLastOpenTime()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public String getCid() {
        Object ref = cid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            cid_ = s;
            return s;
        }
    }

    @Override
    public ByteString getCidBytes() {
        Object ref = cid_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            cid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getEnter() {
        return enter_;
    }

    @Override
    public StationCellInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean getInvalid() {
        return invalid_;
    }

    @Override
    public String getLac() {
        Object ref = lac_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            lac_ = s;
            return s;
        }
    }

    @Override
    public ByteString getLacBytes() {
        Object ref = lac_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            lac_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public long getLastOpenTime() {
        return lastOpenTime_;
    }

    @Override
    public String getLines() {
        Object ref = lines_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            lines_ = s;
            return s;
        }
    }

    @Override
    public ByteString getLinesBytes() {
        Object ref = lines_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            lines_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getMnc() {
        Object ref = mnc_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            mnc_ = s;
            return s;
        }
    }

    @Override
    public ByteString getMncBytes() {
        Object ref = mnc_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            mnc_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getOpen() {
        return open_;
    }

    @Override
    public String getPoiId() {
        Object ref = poiId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            poiId_ = s;
            return s;
        }
    }

    @Override
    public ByteString getPoiIdBytes() {
        Object ref = poiId_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            poiId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<StationCellInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public String getReason() {
        Object ref = reason_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            reason_ = s;
            return s;
        }
    }

    @Override
    public ByteString getReasonBytes() {
        Object ref = reason_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            reason_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // isStringEmpty accepts either stored form, so no String/ByteString conversion is forced
        // just to skip an empty field.
        if (!GeneratedMessageV3.isStringEmpty(station_)) {
            size += GeneratedMessageV3.computeStringSize(1, station_);
        }
        if (!GeneratedMessageV3.isStringEmpty(cid_)) {
            size += GeneratedMessageV3.computeStringSize(2, cid_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lac_)) {
            size += GeneratedMessageV3.computeStringSize(3, lac_);
        }
        if (!GeneratedMessageV3.isStringEmpty(mnc_)) {
            size += GeneratedMessageV3.computeStringSize(4, mnc_);
        }
        if (!GeneratedMessageV3.isStringEmpty(poiId_)) {
            size += GeneratedMessageV3.computeStringSize(5, poiId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lines_)) {
            size += GeneratedMessageV3.computeStringSize(6, lines_);
        }
        if (invalid_ != false) {
            size += CodedOutputStream
                .computeBoolSize(7, invalid_);
        }
        if (!GeneratedMessageV3.isStringEmpty(reason_)) {
            size += GeneratedMessageV3.computeStringSize(8, reason_);
        }
        // A negative int32 is encoded as a ten-byte varint, so enter_ = -1 adds 1 + 10 = 11 bytes,
        // while enter_ = 1 adds only 2.
        if (enter_ != 0) {
            size += CodedOutputStream
                .computeInt32Size(9, enter_);
        }
        if (open_ != 0) {
            size += CodedOutputStream
                .computeInt32Size(10, open_);
        }
        if (validOpen_ != 0) {
            size += CodedOutputStream
                .computeInt32Size(11, validOpen_);
        }
        if (lastOpenTime_ != 0L) {
            size += CodedOutputStream
                .computeInt64Size(12, lastOpenTime_);
        }
        // Unknown fields kept from parsing are re-emitted, so they count toward the size.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public String getStation() {
        Object ref = station_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            station_ = s;
            return s;
        }
    }

    @Override
    public ByteString getStationBytes() {
        Object ref = station_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            station_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int getValidOpen() {
        return validOpen_;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + STATION_FIELD_NUMBER;
        hash = (53 * hash) + getStation().hashCode();
        hash = (37 * hash) + CID_FIELD_NUMBER;
        hash = (53 * hash) + getCid().hashCode();
        hash = (37 * hash) + LAC_FIELD_NUMBER;
        hash = (53 * hash) + getLac().hashCode();
        hash = (37 * hash) + MNC_FIELD_NUMBER;
        hash = (53 * hash) + getMnc().hashCode();
        hash = (37 * hash) + POIID_FIELD_NUMBER;
        hash = (53 * hash) + getPoiId().hashCode();
        hash = (37 * hash) + LINES_FIELD_NUMBER;
        hash = (53 * hash) + getLines().hashCode();
        hash = (37 * hash) + INVALID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getInvalid());
        hash = (37 * hash) + REASON_FIELD_NUMBER;
        hash = (53 * hash) + getReason().hashCode();
        hash = (37 * hash) + ENTER_FIELD_NUMBER;
        hash = (53 * hash) + getEnter();
        hash = (37 * hash) + OPEN_FIELD_NUMBER;
        hash = (53 * hash) + getOpen();
        hash = (37 * hash) + VALIDOPEN_FIELD_NUMBER;
        hash = (53 * hash) + getValidOpen();
        hash = (37 * hash) + LASTOPENTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getLastOpenTime());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return SoulmateGeofenceStrategy.internal_static_StationCellInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                StationCellInfo.class, Builder.class);
    }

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

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new StationCellInfo();
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(station_)) {
            GeneratedMessageV3.writeString(output, 1, station_);
        }
        if (!GeneratedMessageV3.isStringEmpty(cid_)) {
            GeneratedMessageV3.writeString(output, 2, cid_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lac_)) {
            GeneratedMessageV3.writeString(output, 3, lac_);
        }
        if (!GeneratedMessageV3.isStringEmpty(mnc_)) {
            GeneratedMessageV3.writeString(output, 4, mnc_);
        }
        if (!GeneratedMessageV3.isStringEmpty(poiId_)) {
            GeneratedMessageV3.writeString(output, 5, poiId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lines_)) {
            GeneratedMessageV3.writeString(output, 6, lines_);
        }
        if (invalid_ != false) {
            output.writeBool(7, invalid_);
        }
        if (!GeneratedMessageV3.isStringEmpty(reason_)) {
            GeneratedMessageV3.writeString(output, 8, reason_);
        }
        if (enter_ != 0) {
            output.writeInt32(9, enter_);
        }
        if (open_ != 0) {
            output.writeInt32(10, open_);
        }
        if (validOpen_ != 0) {
            output.writeInt32(11, validOpen_);
        }
        if (lastOpenTime_ != 0L) {
            output.writeInt64(12, lastOpenTime_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Mutable companion of the message, with the same fields and the same String-or-ByteString
     * storage. Every setter and clear method calls onChanged, and build or buildPartial hands out
     * a new immutable message while the builder stays usable.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            StationCellInfoOrBuilder {
        private int enter_;
        private boolean invalid_;
        private long lastOpenTime_;
        private int open_;
        private int validOpen_;
        private Object station_ = "";
        private Object cid_ = "";
        private Object lac_ = "";
        private Object mnc_ = "";
        private Object poiId_ = "";
        private Object lines_ = "";
        private Object reason_ = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateGeofenceStrategy.internal_static_StationCellInfo_descriptor;
        }

        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public StationCellInfo build() {
            // buildPartial followed by the initialization check, which never fails for this type,
            // so build and buildPartial return equal results.
            StationCellInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public StationCellInfo buildPartial() {
            // Copies field references; String and ByteString are immutable, so the message and
            // builder may share them, and later setter calls on the builder replace only the
            // builder's own references.
            StationCellInfo result = new StationCellInfo(this);
            result.station_ = station_;
            result.cid_ = cid_;
            result.lac_ = lac_;
            result.mnc_ = mnc_;
            result.poiId_ = poiId_;
            result.lines_ = lines_;
            result.invalid_ = invalid_;
            result.reason_ = reason_;
            result.enter_ = enter_;
            result.open_ = open_;
            result.validOpen_ = validOpen_;
            result.lastOpenTime_ = lastOpenTime_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // super.clear discards any unknown fields; every declared field then returns to its
            // default, matching a fresh Builder.
            super.clear();
            station_ = "";
            cid_ = "";
            lac_ = "";
            mnc_ = "";
            poiId_ = "";
            lines_ = "";
            invalid_ = false;
            reason_ = "";
            enter_ = 0;
            open_ = 0;
            validOpen_ = 0;
            lastOpenTime_ = 0L;
            return this;
        }

        public Builder clearCid() {
            // The default instance's cid is "", so this has the same effect as setCid("").
            cid_ = getDefaultInstance().getCid();
            onChanged();
            return this;
        }

        public Builder clearEnter() {
            enter_ = 0;
            onChanged();
            return this;
        }

        public Builder clearInvalid() {
            invalid_ = false;
            onChanged();
            return this;
        }

        public Builder clearLac() {
            lac_ = getDefaultInstance().getLac();
            onChanged();
            return this;
        }

        public Builder clearLastOpenTime() {

            lastOpenTime_ = 0L;
            onChanged();
            return this;
        }

        public Builder clearLines() {
            lines_ = getDefaultInstance().getLines();
            onChanged();
            return this;
        }

        public Builder clearMnc() {
            mnc_ = getDefaultInstance().getMnc();
            onChanged();
            return this;
        }

        public Builder clearOpen() {

            open_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPoiId() {
            poiId_ = getDefaultInstance().getPoiId();
            onChanged();
            return this;
        }

        public Builder clearReason() {
            reason_ = getDefaultInstance().getReason();
            onChanged();
            return this;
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

        public Builder clearStation() {
            station_ = getDefaultInstance().getStation();
            onChanged();
            return this;
        }

        public Builder clearValidOpen() {

            validOpen_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public String getCid() {
            Object ref = cid_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                cid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getCidBytes() {
            Object ref = cid_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                cid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getEnter() {
            return enter_;
        }

        @Override
        public StationCellInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateGeofenceStrategy.internal_static_StationCellInfo_descriptor;
        }

        @Override
        public boolean getInvalid() {
            return invalid_;
        }

        @Override
        public String getLac() {
            Object ref = lac_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                lac_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLacBytes() {
            Object ref = lac_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                lac_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public long getLastOpenTime() {
            return lastOpenTime_;
        }

        @Override
        public String getLines() {
            Object ref = lines_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                lines_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLinesBytes() {
            Object ref = lines_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                lines_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getMnc() {
            Object ref = mnc_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                mnc_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getMncBytes() {
            Object ref = mnc_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                mnc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getOpen() {
            return open_;
        }

        @Override
        public String getPoiId() {
            Object ref = poiId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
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
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                poiId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getReason() {
            Object ref = reason_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                reason_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getReasonBytes() {
            Object ref = reason_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                reason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getStation() {
            Object ref = station_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                station_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getStationBytes() {
            Object ref = station_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                station_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getValidOpen() {
            return validOpen_;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateGeofenceStrategy.internal_static_StationCellInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    StationCellInfo.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field can be invalid, so the builder always reports itself complete.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            StationCellInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (StationCellInfo) e.getUnfinishedMessage();
                // Gives back the original IOException if the parse failure wrapped one, otherwise
                // the protocol exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof StationCellInfo) {
                return mergeFrom(
                    (StationCellInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only fields that are non-default in other, so a merge can never reset a field
         * here. Example: with enter 5 here, merging enter 0 leaves 5, while merging enter 3 gives
         * 3. The default instance is skipped outright since it has nothing to copy.
         */
        public Builder mergeFrom(StationCellInfo other) {
            if (other == StationCellInfo.getDefaultInstance()) {
                return this;
            }
            if (!other.getStation()
                .isEmpty()) {
                // The raw stored reference (String or ByteString) is copied rather than the
                // getter's result, so no extra conversion is made; the emptiness check above may
                // already have cached the String in other.
                station_ = other.station_;
                onChanged();
            }
            if (!other.getCid()
                .isEmpty()) {
                cid_ = other.cid_;
                onChanged();
            }
            if (!other.getLac()
                .isEmpty()) {
                lac_ = other.lac_;
                onChanged();
            }
            if (!other.getMnc()
                .isEmpty()) {
                mnc_ = other.mnc_;
                onChanged();
            }
            if (!other.getPoiId()
                .isEmpty()) {
                poiId_ = other.poiId_;
                onChanged();
            }
            if (!other.getLines()
                .isEmpty()) {
                lines_ = other.lines_;
                onChanged();
            }
            if (other.getInvalid()
                != false) {
                setInvalid(other.getInvalid());
            }
            if (!other.getReason()
                .isEmpty()) {
                reason_ = other.reason_;
                onChanged();
            }
            if (other.getEnter()
                != 0) {
                setEnter(other.getEnter());
            }
            if (other.getOpen()
                != 0) {
                setOpen(other.getOpen());
            }
            if (other.getValidOpen()
                != 0) {
                setValidOpen(other.getValidOpen());
            }
            if (other.getLastOpenTime()
                != 0L) {
                setLastOpenTime(other.getLastOpenTime());
            }
            // Unknown fields from other are combined with this builder's own set rather than
            // replacing it.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        private void maybeForceBuilderInitialization() {
            // The branch is empty because the message has no nested message fields that would need
            // field builders.
            if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
            }
        }

        public Builder setCid(String value) {
            // Strings cannot be null here; use "" or clearCid to reset the field, since "" is
            // treated as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            cid_ = value;
            onChanged();
            return this;
        }

        public Builder setCidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException on malformed UTF-8, keeping the rule that every
            // stored ByteString decodes cleanly and passes the parser's UTF-8 check when read
            // back.
            checkByteStringIsUtf8(value);

            cid_ = value;
            onChanged();
            return this;
        }

        public Builder setEnter(int value) {

            // Any int is accepted; 0 is the default and is not written by writeTo, so setting it
            // is equivalent to clearEnter.
            enter_ = value;
            onChanged();
            return this;
        }

        public Builder setInvalid(boolean value) {

            // false is the default and is omitted from the wire, so only true is ever serialized.
            invalid_ = value;
            onChanged();
            return this;
        }

        public Builder setLac(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lac_ = value;
            onChanged();
            return this;
        }

        public Builder setLacBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lac_ = value;
            onChanged();
            return this;
        }

        public Builder setLastOpenTime(long value) {

            // Any long is accepted; 0 is omitted on serialization, so a message with lastOpenTime
            // 0 reads back exactly as if the field had never been set.
            lastOpenTime_ = value;
            onChanged();
            return this;
        }

        public Builder setLines(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lines_ = value;
            onChanged();
            return this;
        }

        public Builder setLinesBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lines_ = value;
            onChanged();
            return this;
        }

        public Builder setMnc(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            mnc_ = value;
            onChanged();
            return this;
        }

        public Builder setMncBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            mnc_ = value;
            onChanged();
            return this;
        }

        public Builder setOpen(int value) {

            // 0 equals clearOpen; negative values serialize as ten-byte varints.
            open_ = value;
            onChanged();
            return this;
        }

        public Builder setPoiId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            poiId_ = value;
            onChanged();
            return this;
        }

        public Builder setPoiIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            poiId_ = value;
            onChanged();
            return this;
        }

        public Builder setReason(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            reason_ = value;
            onChanged();
            return this;
        }

        public Builder setReasonBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            reason_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder setStation(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            station_ = value;
            onChanged();
            return this;
        }

        public Builder setStationBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            station_ = value;
            onChanged();
            return this;
        }

        public Builder setValidOpen(int value) {

            // 0 equals clearValidOpen and is not written by writeTo.
            validOpen_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }
}
