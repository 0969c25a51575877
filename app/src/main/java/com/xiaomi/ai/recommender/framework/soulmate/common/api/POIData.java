/*
 * Holds one point-of-interest record as an immutable protobuf message: two coordinate pairs, a
 * fence radius, province, city and district names, an id and a name, a counter, and two
 * timestamps, one numeric and one textual. The private stream constructor reads wire tags into
 * fields, and writeTo and getSerializedSize emit the same fields back, skipping zero and empty
 * values. The nested Builder holds a mutable copy of every field; buildPartial copies them into a
 * fresh message. mergeFrom copies only non-default values. String fields are kept as either String
 * or ByteString and converted lazily, caching the converted form in place.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code POIData}
 */
public final class POIData extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:POIData)
        POIDataOrBuilder {

    /**
     * Field numbers as used on the wire. hashCode mixes them in so that equal values in different
     * fields still hash apart. Each number also gives the tag the parser switches on: field number
     * shifted left three bits, plus the wire type.
     */
    public static final int CITY_FIELD_NUMBER = 5;
    public static final int DISTRICT_FIELD_NUMBER = 6;
    public static final int FENCE_RADIUS_FIELD_NUMBER = 14;
    public static final int GAODE_POI_LATITUDE_FIELD_NUMBER = 11;
    public static final int GAODE_POI_LONGITUDE_FIELD_NUMBER = 10;
    public static final int LAST_LOCALIZATION_TIMESTAMP_STR_FIELD_NUMBER = 13;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    public static final int LONGITUDE_FIELD_NUMBER = 1;
    public static final int POI_ID_FIELD_NUMBER = 7;
    public static final int POI_NAME_FIELD_NUMBER = 8;
    public static final int POI_UPDATE_CNT_FIELD_NUMBER = 12;
    public static final int PROVINCE_FIELD_NUMBER = 4;
    public static final int UPDATE_TIMESTAMP_FIELD_NUMBER = 3;
    /**
     * Shared empty message built by the no-argument constructor, so every string is "" and every
     * number is 0. toBuilder, mergeFrom and the getDefaultInstance methods compare against it by
     * identity.
     */
    private static final POIData DEFAULT_INSTANCE = new POIData();
    /**
     * Stateless parser shared by every static parseFrom overload and by Builder.mergeFrom. Each
     * call builds a new message through the stream constructor, so no parse state leaks between
     * calls.
     */
    private static final Parser<POIData> PARSER =
            new AbstractParser<POIData>() {
                @Override
                public POIData parsePartialFrom(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                    return new POIData(input, extensionRegistry);
                }
            };
    private static final long serialVersionUID = 0;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized. Only
     * isInitialized writes it.
     */
    private byte memoizedIsInitialized = -1;

    // Use POIData.newBuilder() to construct.
    private POIData(GeneratedMessageV3.Builder<?> builder) {
        // The base class takes the builder's unknown fields. buildPartial then assigns every
        // declared field right after this call, so the constructor itself copies no field values.
        super(builder);
    }

    /**
     * The string fields are Object references and would otherwise start as null. The getters and
     * isStringEmpty expect a String or ByteString, so each one starts as "". The numeric fields
     * start at 0 by Java default.
     */
    private POIData() {
        province_ = "";
        city_ = "";
        district_ = "";
        poiId_ = "";
        poiName_ = "";
        lastLocalizationTimestampStr_ = "";
    }

    /**
     * Reads fields until tag 0 or an end-group tag. A field seen twice keeps its last value
     * because each case just overwrites. Unrecognised fields go into unknownFields so they survive
     * a parse and re-serialise round trip.
     */
    private POIData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
        // Sets the string defaults first, so any field missing from the input reads as "" instead
        // of null.
        this();
        // The registry is passed to parseUnknownField. A null registry is rejected here, before
        // any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input or of the current length-limited
                // region. Case 0 uses this to stop the loop.
                int tag = input.readTag();
                switch (tag) {
                    // End of input. Fields not seen keep their defaults.
                    case 0:
                        done = true;
                        break;
                    // Tag 9 is (1 << 3) | 1: field 1 with the 64-bit fixed wire type, so eight
                    // bytes are read as a double.
                    case 9: {
                        longitude_ = input.readDouble();
                        break;
                    }
                    case 17: {
                        latitude_ = input.readDouble();
                        break;
                    }
                    // Tag 24 is (3 << 3) | 0: field 3 as a varint read into a signed 64-bit value.
                    case 24: {
                        updateTimestamp_ = input.readInt64();
                        break;
                    }
                    // Tag 34 is (4 << 3) | 2: a length-delimited field. readStringRequireUtf8
                    // fails on invalid UTF-8, so a String is stored at once and the getter needs
                    // no later conversion.
                    case 34: {
                        String s = input.readStringRequireUtf8();
                        province_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();
                        city_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();
                        district_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();
                        poiId_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();
                        poiName_ = s;
                        break;
                    }
                    // Tag 81 is (10 << 3) | 1, a fixed 64-bit double for field 10. Field numbers
                    // here do not run consecutively, so the tags jump from 66 to 81.
                    case 81: {
                        gaodePoiLongitude_ = input.readDouble();
                        break;
                    }
                    case 89: {
                        gaodePoiLatitude_ = input.readDouble();
                        break;
                    }
                    // Tag 96 is (12 << 3) | 0: a varint for field 12, read as int64.
                    case 96: {
                        poiUpdateCnt_ = input.readInt64();
                        break;
                    }
                    // Tag 106 is (13 << 3) | 2: the textual timestamp, checked as UTF-8 like the
                    // other strings.
                    case 106: {
                        String s = input.readStringRequireUtf8();
                        lastLocalizationTimestampStr_ = s;
                        break;
                    }
                    // Tag 113 is (14 << 3) | 1, the last known field: a double for field 14.
                    case 113: {
                        fenceRadius_ = input.readDouble();
                        break;
                    }
                    // Any other tag, including a known field number sent with a different wire
                    // type, is stored as an unknown field. parseUnknownField returns false for an
                    // end-group tag, which also ends this message.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers such as Builder.mergeFrom can recover
            // the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so the constructor only throws
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message has a non-null, built
            // unknown-field set before it is handed out.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static POIData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives as a static field of SoulmateGeofenceStrategy. Reflection and the
        // accessor table both depend on it.
        return SoulmateGeofenceStrategy.internal_static_POIData_descriptor;
    }

    public static Builder newBuilder() {
        // Goes through toBuilder, which returns a blank Builder for the default instance instead
        // of merging it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(POIData prototype) {
        // Starts from a blank builder and merges the prototype. Only its non-zero, non-empty
        // fields and its unknown fields are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message. This allows several
     * messages to be written back to back on a single stream.
     */
    public static POIData parseDelimitedFrom(java.io.InputStream input)
    throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static POIData parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses a complete buffer through the shared parser. Malformed bytes raise
     * InvalidProtocolBufferException. The other in-memory overloads below behave the same way for
     * byte arrays and ByteBuffers.
     */
    public static POIData parseFrom(ByteString data)
    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static POIData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static POIData parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static POIData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException, so a stream failure reaches the caller as an
     * IOException and not only as a protocol error.
     */
    public static POIData parseFrom(java.io.InputStream input)
    throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static POIData parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static POIData parseFrom(CodedInputStream input)
    throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static POIData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static POIData parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static POIData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<POIData> parser() {
        return PARSER;
    }

    /**
     * Returns a new empty instance instead of DEFAULT_INSTANCE, so the base class gets an object
     * distinct from the shared default.
     */
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new POIData();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Delegates to getDefaultInstanceForType with a MessageLite return type. toBuilder_2 and
     * newBuilderForType_2 below follow the same pattern.
     */
    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    @Override
    public POIData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public MessageLite.Builder newBuilderForType_2() {
        return newBuilderForType();
    }

    public MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    // String city = 5;

    private volatile Object city_;

    // String district = 6;

    private volatile Object district_;

    // double fence_radius = 14;

    private double fenceRadius_;

    // double gaode_poi_latitude = 11;

    private double gaodePoiLatitude_;

    // double gaode_poi_longitude = 10;

    private double gaodePoiLongitude_;

    // String last_localization_timestamp_str = 13;

    private volatile Object lastLocalizationTimestampStr_;

    // double latitude = 2;

    private double latitude_;

    // double longitude = 1;

    private double longitude_;

    // String poi_id = 7;

    private volatile Object poiId_;

    // String poi_name = 8;

    private volatile Object poiName_;

    // poi_update_cnt = 12;

    private long poiUpdateCnt_;

    // String province = 4;

    private volatile Object province_;

    // update_timestamp = 3;

    private long updateTimestamp_;

    /**
     * The field holds either a String, set by the parser or a setter, or a ByteString, set by
     * getCityBytes or setCityBytes. A ByteString is decoded once and the String is cached back
     * into the field, so repeated calls skip decoding.
     */
    @Override
    public String getCity() {
        Object ref = city_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            city_ = s;
            return s;
        }
    }

    /**
     * The reverse of getCity: a String is encoded to UTF-8 once and the ByteString replaces it in
     * the field. Calls to getCity and getCityBytes can therefore switch the stored form back and
     * forth without changing the value.
     */
    @Override
    public ByteString
    getCityBytes() {
        Object ref = city_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            city_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy String/ByteString caching as getCity, applied to the district field.
     */
    @Override
    public String getDistrict() {
        Object ref = district_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            district_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getDistrictBytes() {
        Object ref = district_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            district_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public double getFenceRadius() {
        return fenceRadius_;
    }

    @Override
    public double getGaodePoiLatitude() {
        return gaodePoiLatitude_;
    }

    @Override
    public double getGaodePoiLongitude() {
        return gaodePoiLongitude_;
    }

    /**
     * Returns the timestamp as the text that was stored. No parsing into a number or date happens
     * here.
     */
    @Override
    public String getLastLocalizationTimestampStr() {
        Object ref = lastLocalizationTimestampStr_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastLocalizationTimestampStr_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getLastLocalizationTimestampStrBytes() {
        Object ref = lastLocalizationTimestampStr_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            lastLocalizationTimestampStr_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public double getLatitude() {
        return latitude_;
    }

    @Override
    public double getLongitude() {
        return longitude_;
    }

    /**
     * Same caching rule as the other string getters. An absent id reads as "", never null.
     */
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
    public ByteString
    getPoiIdBytes() {
        Object ref = poiId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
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
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            poiName_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getPoiNameBytes() {
        Object ref = poiName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            poiName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public long getPoiUpdateCnt() {
        return poiUpdateCnt_;
    }

    @Override
    public Parser<POIData> getParserForType() {
        return PARSER;
    }

    /**
     * Decodes and caches the province text, as the other string getters do.
     */
    @Override
    public String getProvince() {
        Object ref = province_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            province_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getProvinceBytes() {
        Object ref = province_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            province_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public long getUpdateTimestamp() {
        return updateTimestamp_;
    }

    /**
     * Must count exactly the fields writeTo writes, with the same skip conditions, or a
     * length-prefixed write would disagree with the bytes emitted.
     */
    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. The message cannot change after construction,
        // so the cached total stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Compares raw bits instead of the value. -0.0 has a non-zero bit pattern and is counted,
        // while +0.0 is skipped. A set double on fields 1 to 15 costs 9 bytes: one tag byte plus
        // eight data bytes.
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(1, longitude_);
        }
        if (Double.doubleToRawLongBits(latitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(2, latitude_);
        }
        // Zero is the default and is left off the wire. A negative int64 is encoded as a ten-byte
        // varint, plus its tag.
        if (updateTimestamp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, updateTimestamp_);
        }
        // isStringEmpty works on both the String and ByteString forms without converting them. A
        // five-byte province costs 7 bytes: tag, length, then data.
        if (!isStringEmpty(province_)) {
            size += GeneratedMessageV3.computeStringSize(4, province_);
        }
        if (!isStringEmpty(city_)) {
            size += GeneratedMessageV3.computeStringSize(5, city_);
        }
        if (!isStringEmpty(district_)) {
            size += GeneratedMessageV3.computeStringSize(6, district_);
        }
        if (!isStringEmpty(poiId_)) {
            size += GeneratedMessageV3.computeStringSize(7, poiId_);
        }
        if (!isStringEmpty(poiName_)) {
            size += GeneratedMessageV3.computeStringSize(8, poiName_);
        }
        if (Double.doubleToRawLongBits(gaodePoiLongitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(10, gaodePoiLongitude_);
        }
        if (Double.doubleToRawLongBits(gaodePoiLatitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(11, gaodePoiLatitude_);
        }
        if (poiUpdateCnt_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(12, poiUpdateCnt_);
        }
        if (!isStringEmpty(lastLocalizationTimestampStr_)) {
            size += GeneratedMessageV3.computeStringSize(13, lastLocalizationTimestampStr_);
        }
        if (Double.doubleToRawLongBits(fenceRadius_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(14, fenceRadius_);
        }
        // Unknown fields from parsing are written back too, so their size is added.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Mixes each field in number order: 37 times the running hash plus the field number, then 53
     * times that plus the value hash. Any change to equals must be mirrored here.
     */
    @Override
    public int hashCode() {
        // Zero means not yet computed. A hash that really comes out as 0 is simply recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash, so messages of another type with identical values
        // still hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
        // Doubles are hashed through doubleToLongBits, matching equals: every NaN hashes alike,
        // and 0.0 and -0.0 hash differently.
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLongitude()));
        hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLatitude()));
        hash = (37 * hash) + UPDATE_TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getUpdateTimestamp());
        hash = (37 * hash) + PROVINCE_FIELD_NUMBER;
        // Uses the String getter, so a ByteString-held field is decoded and cached here. Equal
        // text hashes alike whichever form is stored.
        hash = (53 * hash) + getProvince().hashCode();
        hash = (37 * hash) + CITY_FIELD_NUMBER;
        hash = (53 * hash) + getCity().hashCode();
        hash = (37 * hash) + DISTRICT_FIELD_NUMBER;
        hash = (53 * hash) + getDistrict().hashCode();
        hash = (37 * hash) + POI_ID_FIELD_NUMBER;
        hash = (53 * hash) + getPoiId().hashCode();
        hash = (37 * hash) + POI_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getPoiName().hashCode();
        hash = (37 * hash) + GAODE_POI_LONGITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getGaodePoiLongitude()));
        hash = (37 * hash) + GAODE_POI_LATITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getGaodePoiLatitude()));
        hash = (37 * hash) + POI_UPDATE_CNT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getPoiUpdateCnt());
        hash = (37 * hash) + LAST_LOCALIZATION_TIMESTAMP_STR_FIELD_NUMBER;
        hash = (53 * hash) + getLastLocalizationTimestampStr().hashCode();
        hash = (37 * hash) + FENCE_RADIUS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getFenceRadius()));
        // Unknown fields count toward the hash, just as equals compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Lazily binds the descriptor's fields to this class and Builder, so reflective access can
     * find the getters and setters.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return SoulmateGeofenceStrategy.internal_static_POIData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        POIData.class, Builder.class);
    }

    /**
     * Compares every field plus the unknown fields. Strings compare by their decoded text, so the
     * stored String or ByteString form does not matter.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-POIData argument is left to the base class comparison instead of returning false
        // directly.
        if (!(obj instanceof POIData)) {
            return super.equals(obj);
        }
        POIData other = (POIData) obj;

        // doubleToLongBits treats NaN as equal to NaN but 0.0 as unequal to -0.0. This differs
        // from ==, under which NaN != NaN and 0.0 == -0.0.
        if (Double.doubleToLongBits(getLongitude())
                != Double.doubleToLongBits(
                other.getLongitude())) {
            return false;
        }
        if (Double.doubleToLongBits(getLatitude())
                != Double.doubleToLongBits(
                other.getLatitude())) {
            return false;
        }
        if (getUpdateTimestamp()
                != other.getUpdateTimestamp()) {
            return false;
        }
        // The getters may decode and cache the strings on both messages as a side effect.
        if (!getProvince()
                .equals(other.getProvince())) {
            return false;
        }
        if (!getCity()
                .equals(other.getCity())) {
            return false;
        }
        if (!getDistrict()
                .equals(other.getDistrict())) {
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
        if (Double.doubleToLongBits(getGaodePoiLongitude())
                != Double.doubleToLongBits(
                other.getGaodePoiLongitude())) {
            return false;
        }
        if (Double.doubleToLongBits(getGaodePoiLatitude())
                != Double.doubleToLongBits(
                other.getGaodePoiLatitude())) {
            return false;
        }
        if (getPoiUpdateCnt()
                != other.getPoiUpdateCnt()) {
            return false;
        }
        if (!getLastLocalizationTimestampStr()
                .equals(other.getLastLocalizationTimestampStr())) {
            return false;
        }
        if (Double.doubleToLongBits(getFenceRadius())
                != Double.doubleToLongBits(
                other.getFenceRadius())) {
            return false;
        }
        // Two messages with the same declared fields but different unrecognised wire data are not
        // equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * There are no required fields to check. Once the cache is set, the answer comes straight from
     * it.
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

        // Nothing can fail the check, so the first call records 1. As written, no path returns
        // false.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder attached to a parent builder, so its changes notify that parent through
     * onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * A copy of the default instance would add nothing, so it returns a blank builder directly.
     * Any other message is merged in, which copies its non-default fields and unknown fields.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in ascending field number order with the same skip rules as getSerializedSize.
     * Zero numbers and empty strings are omitted and read back as defaults when parsed.
     */
    @Override
    public void writeTo(CodedOutputStream output)
    throws java.io.IOException {
        // Raw bits again: -0.0 is written and survives a round trip, while +0.0 is left out.
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            output.writeDouble(1, longitude_);
        }
        if (Double.doubleToRawLongBits(latitude_) != 0) {
            output.writeDouble(2, latitude_);
        }
        if (updateTimestamp_ != 0L) {
            output.writeInt64(3, updateTimestamp_);
        }
        // writeString accepts the stored String or ByteString form directly, so writing never
        // forces a cached conversion.
        if (!isStringEmpty(province_)) {
            GeneratedMessageV3.writeString(output, 4, province_);
        }
        if (!isStringEmpty(city_)) {
            GeneratedMessageV3.writeString(output, 5, city_);
        }
        if (!isStringEmpty(district_)) {
            GeneratedMessageV3.writeString(output, 6, district_);
        }
        if (!isStringEmpty(poiId_)) {
            GeneratedMessageV3.writeString(output, 7, poiId_);
        }
        if (!isStringEmpty(poiName_)) {
            GeneratedMessageV3.writeString(output, 8, poiName_);
        }
        if (Double.doubleToRawLongBits(gaodePoiLongitude_) != 0) {
            output.writeDouble(10, gaodePoiLongitude_);
        }
        if (Double.doubleToRawLongBits(gaodePoiLatitude_) != 0) {
            output.writeDouble(11, gaodePoiLatitude_);
        }
        if (poiUpdateCnt_ != 0L) {
            output.writeInt64(12, poiUpdateCnt_);
        }
        if (!isStringEmpty(lastLocalizationTimestampStr_)) {
            GeneratedMessageV3.writeString(output, 13, lastLocalizationTimestampStr_);
        }
        if (Double.doubleToRawLongBits(fenceRadius_) != 0) {
            output.writeDouble(14, fenceRadius_);
        }
        // Unknown fields go last, after all the declared fields.
        unknownFields.writeTo(output);
    }

    /**
     * Protobuf type {@code POIData}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:POIData)
            POIDataOrBuilder {

        /**
         * The builder's own mutable copy of each value. The Java defaults of 0 match the message's
         * defaults for unset numbers.
         */
        private double fenceRadius_;
        private double gaodePoiLatitude_;
        private double gaodePoiLongitude_;
        private double latitude_;
        private double longitude_;
        private long poiUpdateCnt_;
        private long updateTimestamp_;
        /**
         * Like the message fields, each string is either a String or a ByteString. Starting at ""
         * keeps the getters and buildPartial free of null.
         */
        private Object province_ = "";

        private Object city_ = "";

        private Object district_ = "";

        private Object poiId_ = "";

        private Object poiName_ = "";

        private Object lastLocalizationTimestampStr_ = "";

        // Construct using POIData.newBuilder()
        private Builder() {
            // Called by both constructors. The check has an empty body, so it leaves the builder
            // state untouched.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateGeofenceStrategy.internal_static_POIData_descriptor;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateGeofenceStrategy.internal_static_POIData_descriptor;
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * isInitialized always holds for this message, so the exception branch is never taken and
         * build returns what buildPartial returns.
         */
        @Override
        public POIData build() {
            POIData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every field into a new message. String and ByteString references are shared
         * rather than duplicated, and both types are immutable. Later setter calls on this builder
         * do not alter the built message.
         */
        @Override
        public POIData buildPartial() {
            POIData result = new POIData(this);
            result.longitude_ = longitude_;
            result.latitude_ = latitude_;
            result.updateTimestamp_ = updateTimestamp_;
            // Whatever form the builder holds, String or ByteString, passes unchanged to the
            // message, whose getters convert it on demand.
            result.province_ = province_;
            result.city_ = city_;
            result.district_ = district_;
            result.poiId_ = poiId_;
            result.poiName_ = poiName_;
            result.gaodePoiLongitude_ = gaodePoiLongitude_;
            result.gaodePoiLatitude_ = gaodePoiLatitude_;
            result.poiUpdateCnt_ = poiUpdateCnt_;
            result.lastLocalizationTimestampStr_ = lastLocalizationTimestampStr_;
            result.fenceRadius_ = fenceRadius_;
            // Tells the base class a message was built, so later changes can notify the parent
            // builder again.
            onBuilt();
            return result;
        }

        /**
         * Resets every field to the value a fresh builder has. super.clear also drops the unknown
         * fields.
         */
        @Override
        public Builder clear() {
            // Must come before the field resets, so that unknown fields are cleared along with the
            // declared ones.
            super.clear();
            longitude_ = 0D;

            latitude_ = 0D;

            updateTimestamp_ = 0L;

            province_ = "";

            city_ = "";

            district_ = "";

            poiId_ = "";

            poiName_ = "";

            gaodePoiLongitude_ = 0D;

            gaodePoiLatitude_ = 0D;

            poiUpdateCnt_ = 0L;

            lastLocalizationTimestampStr_ = "";

            fenceRadius_ = 0D;

            return this;
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        // String city = 5;

        public Builder clearCity() {

            // Resets to the default instance's value, which is "", and notifies any parent
            // builder. The single-field clear methods below follow the same pattern.
            city_ = getDefaultInstance().getCity();
            onChanged();
            return this;
        }

        // String district = 6;

        public Builder clearDistrict() {

            district_ = getDefaultInstance().getDistrict();
            onChanged();
            return this;
        }

        // double fence_radius = 14;

        public Builder clearFenceRadius() {

            // Numeric clears assign the zero literal directly. Zero is both the default and the
            // value writeTo skips.
            fenceRadius_ = 0D;
            onChanged();
            return this;
        }

        // double gaode_poi_latitude = 11;

        public Builder clearGaodePoiLatitude() {

            gaodePoiLatitude_ = 0D;
            onChanged();
            return this;
        }

        // double gaode_poi_longitude = 10;

        public Builder clearGaodePoiLongitude() {

            gaodePoiLongitude_ = 0D;
            onChanged();
            return this;
        }

        // String last_localization_timestamp_str = 13;

        public Builder clearLastLocalizationTimestampStr() {

            lastLocalizationTimestampStr_ = getDefaultInstance().getLastLocalizationTimestampStr();
            onChanged();
            return this;
        }

        // double latitude = 2;

        public Builder clearLatitude() {

            latitude_ = 0D;
            onChanged();
            return this;
        }

        // double longitude = 1;

        public Builder clearLongitude() {

            longitude_ = 0D;
            onChanged();
            return this;
        }

        // String poi_id = 7;

        public Builder clearPoiId() {

            poiId_ = getDefaultInstance().getPoiId();
            onChanged();
            return this;
        }

        // String poi_name = 8;

        public Builder clearPoiName() {

            poiName_ = getDefaultInstance().getPoiName();
            onChanged();
            return this;
        }

        // poi_update_cnt = 12;

        public Builder clearPoiUpdateCnt() {

            poiUpdateCnt_ = 0L;
            onChanged();
            return this;
        }

        // String province = 4;

        public Builder clearProvince() {

            province_ = getDefaultInstance().getProvince();
            onChanged();
            return this;
        }

        // update_timestamp = 3;

        public Builder clearUpdateTimestamp() {

            updateTimestamp_ = 0L;
            onChanged();
            return this;
        }

        // String city = 5;

        @Override
        public String getCity() {
            // Same as the message getter but with the branch inverted: ByteString is decoded and
            // cached, String is returned as is. Builder fields are not volatile, so a builder is
            // not meant to be shared across threads.
            Object ref = city_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                city_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getCityBytes() {
            // Encodes and caches the UTF-8 form. A later setCity replaces it with a plain String
            // again.
            Object ref = city_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                city_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // String district = 6;

        @Override
        public String getDistrict() {
            Object ref = district_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                district_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getDistrictBytes() {
            Object ref = district_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                district_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // double fence_radius = 14;

        @Override
        public double getFenceRadius() {
            return fenceRadius_;
        }

        // double gaode_poi_latitude = 11;

        @Override
        public double getGaodePoiLatitude() {
            return gaodePoiLatitude_;
        }

        // double gaode_poi_longitude = 10;

        @Override
        public double getGaodePoiLongitude() {
            return gaodePoiLongitude_;
        }

        // String last_localization_timestamp_str = 13;

        @Override
        public String getLastLocalizationTimestampStr() {
            Object ref = lastLocalizationTimestampStr_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastLocalizationTimestampStr_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getLastLocalizationTimestampStrBytes() {
            Object ref = lastLocalizationTimestampStr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                lastLocalizationTimestampStr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // double latitude = 2;

        @Override
        public double getLatitude() {
            return latitude_;
        }

        // double longitude = 1;

        @Override
        public double getLongitude() {
            return longitude_;
        }

        // String poi_id = 7;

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
        public ByteString
        getPoiIdBytes() {
            Object ref = poiId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                poiId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // String poi_name = 8;

        @Override
        public String getPoiName() {
            Object ref = poiName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                poiName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getPoiNameBytes() {
            Object ref = poiName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                poiName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // poi_update_cnt = 12;

        @Override
        public long getPoiUpdateCnt() {
            return poiUpdateCnt_;
        }

        // String province = 4;

        @Override
        public String getProvince() {
            Object ref = province_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                province_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getProvinceBytes() {
            Object ref = province_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                province_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // update_timestamp = 3;

        @Override
        public long getUpdateTimestamp() {
            return updateTimestamp_;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateGeofenceStrategy.internal_static_POIData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            POIData.class, Builder.class);
        }

        /**
         * The builder has no required fields either, so any state is buildable.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream, then merges it into this builder with the usual
         * non-default rule. Existing values survive wherever the input leaves a field unset or at
         * zero.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
            POIData parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read so far are still taken from the partial
                // message. The finally block merges them before the exception propagates.
                parsedMessage = (POIData) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Null only if parsing failed without attaching a partial message. In that case
                // nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Other message types, such as a DynamicMessage of the same descriptor, go through the
         * base class's field-by-field reflective merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof POIData) {
                return mergeFrom((POIData) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only fields the other message has set to non-default values overwrite this builder. A
         * zero or empty field in the other message leaves the builder's value untouched.
         */
        public Builder mergeFrom(POIData other) {
            // The default instance has only default fields and no unknown fields, so merging it
            // would change nothing.
            if (other == getDefaultInstance()) {
                return this;
            }
            // Compared with != 0D: -0.0 equals 0D here, so a -0.0 longitude is not copied, even
            // though writeTo would serialize it.
            if (other.getLongitude() != 0D) {
                setLongitude(other.getLongitude());
            }
            if (other.getLatitude() != 0D) {
                setLatitude(other.getLatitude());
            }
            if (other.getUpdateTimestamp() != 0L) {
                setUpdateTimestamp(other.getUpdateTimestamp());
            }
            if (!other.getProvince().isEmpty()) {
                // Copies the raw stored object, String or ByteString, instead of the getter's
                // result, to avoid encoding it again. The emptiness test may still decode the
                // other message's value.
                province_ = other.province_;
                onChanged();
            }
            if (!other.getCity().isEmpty()) {
                city_ = other.city_;
                onChanged();
            }
            if (!other.getDistrict().isEmpty()) {
                district_ = other.district_;
                onChanged();
            }
            if (!other.getPoiId().isEmpty()) {
                poiId_ = other.poiId_;
                onChanged();
            }
            if (!other.getPoiName().isEmpty()) {
                poiName_ = other.poiName_;
                onChanged();
            }
            if (other.getGaodePoiLongitude() != 0D) {
                setGaodePoiLongitude(other.getGaodePoiLongitude());
            }
            if (other.getGaodePoiLatitude() != 0D) {
                setGaodePoiLatitude(other.getGaodePoiLatitude());
            }
            if (other.getPoiUpdateCnt() != 0L) {
                setPoiUpdateCnt(other.getPoiUpdateCnt());
            }
            if (!other.getLastLocalizationTimestampStr().isEmpty()) {
                lastLocalizationTimestampStr_ = other.lastLocalizationTimestampStr_;
                onChanged();
            }
            if (other.getFenceRadius() != 0D) {
                setFenceRadius(other.getFenceRadius());
            }
            // Unknown fields are merged, so wire data from the other message that this class does
            // not recognise is kept as well.
            this.mergeUnknownFields(other.unknownFields);
            // Called unconditionally, so a parent builder is notified even when no field changed.
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        // String city = 5;

        public Builder setCity(
                String value) {
            // Null is rejected and not stored as empty, so a string field never holds null. Use
            // clearCity to reset it.
            if (value == null) {
                throw new NullPointerException();
            }

            city_ = value;
            onChanged();
            return this;
        }

        // String city = 5;

        public Builder setCityBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before they are stored, keeping every
            // stored string decodable by the getters.
            checkByteStringIsUtf8(value);

            city_ = value;
            onChanged();
            return this;
        }

        // String district = 6;

        public Builder setDistrict(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            district_ = value;
            onChanged();
            return this;
        }

        // String district = 6;

        public Builder setDistrictBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            district_ = value;
            onChanged();
            return this;
        }

        // double fence_radius = 14;

        public Builder setFenceRadius(double value) {

            // No range check: any double, including NaN, negative or infinite values, is stored as
            // given.
            fenceRadius_ = value;
            onChanged();
            return this;
        }

        // double gaode_poi_latitude = 11;

        public Builder setGaodePoiLatitude(double value) {

            gaodePoiLatitude_ = value;
            onChanged();
            return this;
        }

        // double gaode_poi_longitude = 10;

        public Builder setGaodePoiLongitude(double value) {

            gaodePoiLongitude_ = value;
            onChanged();
            return this;
        }

        // String last_localization_timestamp_str = 13;

        public Builder setLastLocalizationTimestampStr(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastLocalizationTimestampStr_ = value;
            onChanged();
            return this;
        }

        // String last_localization_timestamp_str = 13;

        public Builder setLastLocalizationTimestampStrBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastLocalizationTimestampStr_ = value;
            onChanged();
            return this;
        }

        // double latitude = 2;

        public Builder setLatitude(double value) {

            latitude_ = value;
            onChanged();
            return this;
        }

        // double longitude = 1;

        public Builder setLongitude(double value) {

            longitude_ = value;
            onChanged();
            return this;
        }

        // String poi_id = 7;

        public Builder setPoiId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            poiId_ = value;
            onChanged();
            return this;
        }

        // String poi_id = 7;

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

        // String poi_name = 8;

        public Builder setPoiName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            poiName_ = value;
            onChanged();
            return this;
        }

        // String poi_name = 8;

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

        // poi_update_cnt = 12;

        public Builder setPoiUpdateCnt(long value) {

            // Accepts any long. Negative counts are stored and written like any other non-zero
            // value.
            poiUpdateCnt_ = value;
            onChanged();
            return this;
        }

        // String province = 4;

        public Builder setProvince(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            province_ = value;
            onChanged();
            return this;
        }

        // String province = 4;

        public Builder setProvinceBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            province_ = value;
            onChanged();
            return this;
        }

        // update_timestamp = 3;

        public Builder setUpdateTimestamp(long value) {

            updateTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * Delegates to build under a MessageLite return type. buildPartial_2, clear_2 and
         * getDefaultInstanceForType_2 below follow the same pattern.
         */
        public MessageLite build_2() {
            return build();
        }

        /**
         * clone, clone_2 and clone_3 all end in the base class clone, so each returns a builder
         * with the same field values.
         */
        @Override
        public Builder clone() {
            return clone_3();
        }

        public MessageLite.Builder clone_2() {
            return clone_3();
        }

        public Builder clone_3() {
            // Delegates to the base class's clone. Its result is returned as this Builder type.
            return super.clone();
        }

        public MessageLite buildPartial_2() {
            return buildPartial();
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public MessageLite.Builder clear_2() {
            return clear();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        @Override
        public POIData getDefaultInstanceForType() {
            // Returns the shared message default, which is what clearCity and the other string
            // clear methods read their empty values from.
            return POIData.getDefaultInstance();
        }

        public Message.Builder
        mergeFrom_2(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
            // Delegates to the stream merge and returns its result typed as Message.Builder.
            return mergeFrom(input, extensionRegistry);
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective setter keyed by descriptor. It resolves through
            // internalGetFieldAccessorTable to the typed setters.
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces, rather than merges, the unknown fields carried into the next built
            // message.
            return super.setUnknownFields(unknownFields);
        }
    }

}
