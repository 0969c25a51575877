/*
 * Holds one geofence record as a protocol buffer message with eleven fields: longitude, latitude
 * and radius as doubles, three string fields, three enum fields kept as raw ints, an optional
 * wrapped boolean, and a string-to-string debug map. Bytes come in through PARSER, which runs the
 * stream constructor tag by tag. Values go out through writeTo, and getSerializedSize checks the
 * same field conditions so the cached size matches the bytes written. The nested Builder gathers
 * values through setters or mergeFrom and copies them into a new instance in buildPartial, sharing
 * its debug map only after freezing it. Fields left at zero, empty or unset are skipped on the
 * wire, while unknown tags are kept and written back.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Field values do not change after construction. The exceptions are lazy caches: the string fields
 * switch between String and ByteString forms, and size, hash and initialization results are
 * memoized in inherited or local fields.
 */
public final class GeoFence
        extends GeneratedMessageV3 implements GeoFenceOrBuilder {
    /**
     * Wire field numbers. Each parse tag is the field number shifted left by three and ORed with
     * the wire type. For example, LATITUDE 2 gives (2<<3)|1 = 17 for a fixed 64-bit double, and
     * DEBUG 11 gives (11<<3)|2 = 90 for a length-delimited map entry.
     */
    public static final int BUSINESSTYPE_FIELD_NUMBER = 9;
    public static final int DEBUG_FIELD_NUMBER = 11;
    public static final int DEBUG_INFO_FIELD_NUMBER = 8;
    public static final int FENCE_ID_FIELD_NUMBER = 4;
    public static final int HASTESTINPROBEFENCE_FIELD_NUMBER = 10;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    public static final int LEARNINGSTATUS_FIELD_NUMBER = 7;
    public static final int LOCATION_FIELD_NUMBER = 6;
    public static final int LONGITUDE_FIELD_NUMBER = 1;
    public static final int POI_NAME_FIELD_NUMBER = 5;
    public static final int RADIUS_IN_METERS_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance returned by getDefaultInstance and used by newBuilder as its starting
     * point. toBuilder compares against it by identity to skip a merge that would copy nothing.
     */
    private static final GeoFence DEFAULT_INSTANCE = new GeoFence();
    /**
     * Backs every static parseFrom overload. parsePartialFrom builds the message without an
     * isInitialized check, which for this type would pass anyway.
     */
    private static final Parser<GeoFence> PARSER = new AbstractParser<GeoFence>() {
        @Override
        public GeoFence parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GeoFence(input, extensionRegistry);
        }
    };
    /**
     * Cache for isInitialized, where -1 means not yet computed and 1 means true. This message has
     * no required fields, so the method only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    private int businessType_;
    /**
     * Null until the first map entry is parsed, or until a builder hands over its map. Readers go
     * through internalGetDebug, which substitutes an empty map field for null.
     */
    private MapField<String, String> debug_;
    /**
     * Each of the three string fields holds either a String or a UTF-8 ByteString. The accessors
     * convert on demand and store the converted form back, and volatile makes that swap visible to
     * other threads.
     */
    private volatile Object debugInfo_;
    private volatile Object fenceId_;
    /**
     * Null means absent. hasHasTestInProbeFence relies on this to tell an unset field from a set
     * BoolValue whose value is false.
     */
    private BoolValue hasTestInProbeFence_;
    private double latitude_;
    /**
     * Enum fields keep the raw wire number so that numbers without a known constant survive a
     * parse and a rewrite. The typed getters report those numbers as UNRECOGNIZED.
     */
    private int learningStatus_;
    private int location_;
    private double longitude_;
    private volatile Object poiName_;
    private double radiusInMeters_;

    /**
     * Used only by Builder.buildPartial, which assigns every field after this constructor returns.
     */
    private GeoFence(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults: empty strings and enum number 0. The doubles start at 0.0 by Java
     * default, and debug_ stays null until an entry arrives.
     */
    private GeoFence() {
        this.fenceId_ = "";
        this.poiName_ = "";
        this.location_ = 0;
        this.learningStatus_ = 0;
        this.debugInfo_ = "";
        this.businessType_ = 0;
    }

    /**
     * Called by the protobuf runtime when it needs a fresh empty instance of this type.
     */
    @java.lang.Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new GeoFence();
    }

    /**
     * Reads fields until end of input or an end-group tag. When a field repeats, a scalar
     * overwrites the earlier value, the BoolValue merges into the earlier one, and a map entry is
     * added to the map.
     */
    private GeoFence(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }

        // Bit 0 records whether debug_ has been allocated during this parse, so only the first
        // entry with tag 90 creates the map field.
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is exhausted, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags not handled below are stored in unknownFields so that writeTo can
                        // emit them again. A false return means an end-group tag was read, which
                        // also stops reading.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 9 is field 1 with wire type 1 (fixed 64-bit): (1<<3)|1 = 9. Tags 17 and
                    // 25 follow the same pattern for fields 2 and 3.
                    case 9: {

                        longitude_ = input.readDouble();
                        break;
                    }
                    case 17: {

                        latitude_ = input.readDouble();
                        break;
                    }
                    case 25: {

                        radiusInMeters_ = input.readDouble();
                        break;
                    }
                    case 34: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so after a parse fenceId_ holds valid text. The same applies to
                        // tags 42 and 66.
                        String s = input.readStringRequireUtf8();

                        fenceId_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        poiName_ = s;
                        break;
                    }
                    case 48: {
                        // Any int is accepted here, including numbers with no Location constant.
                        // getLocation reports such a number as UNRECOGNIZED, while
                        // getLocationValue returns it unchanged.
                        int rawValue = input.readEnum();

                        location_ = rawValue;
                        break;
                    }
                    case 56: {
                        int rawValue = input.readEnum();

                        learningStatus_ = rawValue;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        debugInfo_ = s;
                        break;
                    }
                    // Field 9 as a varint gives tag (9<<3)|0 = 72. As with the other enums, the
                    // raw number is kept even if BusinessType has no constant for it.
                    case 72: {
                        int rawValue = input.readEnum();

                        businessType_ = rawValue;
                        break;
                    }
                    case 82: {
                        // If field 10 appears more than once, the earlier value is kept in
                        // subBuilder and the new one is merged over it instead of replacing it.
                        BoolValue.Builder subBuilder = null;
                        if (hasTestInProbeFence_ != null) {
                            subBuilder = hasTestInProbeFence_.toBuilder();
                        }
                        hasTestInProbeFence_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(hasTestInProbeFence_);
                            hasTestInProbeFence_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 90: {
                        // The map field is created on the first entry only. A message with no
                        // debug entries therefore leaves debug_ null.
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            debug_ = MapField.newMapField(
                                    DebugDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        com.google.protobuf.MapEntry<String, String> debug__ = input.readMessage(
                                DebugDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        // A repeated key replaces the earlier value, so the last entry for a key
                        // wins.
                        debug_.getMutableMap().put(
                                debug__.getKey(), debug__.getValue());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as
            // Builder.mergeFrom(CodedInputStream) can still use the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers see a single exception type, which also
            // carries the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message has a non-null unknown
            // field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor taken from the outer file class. The nested enums find their own descriptors by
     * index in its enum type list.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_GeoFence_descriptor;
    }

    /**
     * Each byte-based parseFrom overload delegates to PARSER and throws
     * InvalidProtocolBufferException on malformed data.
     */
    public static GeoFence parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GeoFence parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GeoFence parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GeoFence parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GeoFence parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GeoFence parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so an IOException from the stream itself
     * reaches the caller as a plain IOException.
     */
    public static GeoFence parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GeoFence parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets several messages be
     * read one after another from the same stream.
     */
    public static GeoFence parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GeoFence parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GeoFence parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GeoFence parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GeoFence getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GeoFence> parser() {
        return PARSER;
    }

    /**
     * Starts from the default instance, so through toBuilder's identity check this is simply a
     * fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh builder. The prototype itself is not
     * changed.
     */
    public static Builder newBuilder(GeoFence prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @java.lang.Override
    public Builder toBuilder() {
        // For the default instance there is nothing to copy, so a bare Builder is returned.
        // Otherwise every non-default field, the map entries and the unknown fields are merged in.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder linked to a parent builder, so changes in this nested builder are reported
     * upward through onChanged.
     */
    protected Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public GeoFence getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the raw number even when BusinessType has no constant for it.
     */
    public int getBusinessTypeValue() {
        return this.businessType_;
    }

    /**
     * valueOf(int) is the deprecated alias of forNumber and returns null for unlisted numbers such
     * as 7. That null is turned into UNRECOGNIZED here.
     */
    public BusinessType getBusinessType() {
        BusinessType result = BusinessType.valueOf(this.businessType_);
        return result == null ? BusinessType.UNRECOGNIZED : result;
    }

    /**
     * Counts through internalGetDebug, so a message whose debug_ is null reports 0.
     */
    public int getDebugCount() {
        return internalGetDebug().getMap().size();
    }

    @java.lang.Override
    protected MapField internalGetMapField(int number) {
        switch (number) {
            case 11:
                return internalGetDebug();
            default:
                throw new RuntimeException("Invalid map field number: " + number);
        }
    }

    /**
     * Returns an empty map field when nothing was parsed or built, so callers never handle null.
     */
    private MapField<String, String> internalGetDebug() {
        if (this.debug_ == null) {
            return MapField.emptyMapField(
                    DebugDefaultEntryHolder.defaultEntry);
        }
        return this.debug_;
    }

    /**
     * Null keys are rejected explicitly with a NullPointerException naming the map key.
     */
    public boolean containsDebug(String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetDebug().getMap().containsKey(key);
    }

    /**
     * Returns the same map as getDebugMap, under the older name.
     */
    @Deprecated
    public Map<String, String> getDebug() {
        return getDebugMap();
    }

    /**
     * Returns an empty map when the message has no entries.
     */
    public Map<String, String> getDebugMap() {
        return internalGetDebug().getMap();
    }

    /**
     * containsKey is checked before get, so a present key returns its stored value and the default
     * is returned only for absent keys.
     */
    public String getDebugOrDefault(String key, String defaultValue) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, String> map = internalGetDebug().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * An absent key throws IllegalArgumentException with no message, unlike getDebugOrDefault,
     * which falls back to a default.
     */
    public String getDebugOrThrow(String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, String> map = internalGetDebug().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * If the field still holds the ByteString read from the wire, it is decoded once and the
     * String is stored back, so later calls skip decoding. Parsing and setDebugInfoBytes both
     * require valid UTF-8, so the decode is exact.
     */
    public String getDebugInfo() {
        Object ref = this.debugInfo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            this.debugInfo_ = s;
            return s;
        }
    }

    /**
     * The reverse of getDebugInfo: encodes the String to UTF-8 once and caches the ByteString in
     * the same field. The field may therefore flip between forms across calls, and both forms
     * stand for the same text.
     */
    public ByteString getDebugInfoBytes() {
        Object ref = this.debugInfo_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.debugInfo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Uses the same lazy String caching as getDebugInfo, applied to fenceId_.
     */
    public String getFenceId() {
        Object ref = this.fenceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            this.fenceId_ = s;
            return s;
        }
    }

    /**
     * Uses the same ByteString caching as getDebugInfoBytes, applied to fenceId_.
     */
    public ByteString getFenceIdBytes() {
        Object ref = this.fenceId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.fenceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Presence is tracked by null, so a set BoolValue holding false still reports true here.
     */
    public boolean hasHasTestInProbeFence() {
        return this.hasTestInProbeFence_ != null;
    }

    /**
     * Never returns null. An absent value reads as BoolValue's default, whose value is false, so
     * use hasHasTestInProbeFence to tell the two cases apart.
     */
    public BoolValue getHasTestInProbeFence() {
        return this.hasTestInProbeFence_ == null ? BoolValue.getDefaultInstance() : this.hasTestInProbeFence_;
    }

    /**
     * A built message has no nested builder, so the message itself serves as the read-only view.
     */
    public BoolValueOrBuilder getHasTestInProbeFenceOrBuilder() {
        return getHasTestInProbeFence();
    }

    public double getLatitude() {
        return this.latitude_;
    }

    public int getLearningStatusValue() {
        return this.learningStatus_;
    }

    /**
     * Uses the same null-to-UNRECOGNIZED mapping as getBusinessType. Numbers 0 to 3 map to
     * constants.
     */
    public LearningStatus getLearningStatus() {
        LearningStatus result = LearningStatus.valueOf(this.learningStatus_);
        return result == null ? LearningStatus.UNRECOGNIZED : result;
    }

    public int getLocationValue() {
        return this.location_;
    }

    /**
     * Numbers 0 to 6 map to constants. For example, a stored 9 reads as UNRECOGNIZED, while
     * getLocationValue still returns 9.
     */
    public Location getLocation() {
        Location result = Location.valueOf(this.location_);
        return result == null ? Location.UNRECOGNIZED : result;
    }

    public double getLongitude() {
        return this.longitude_;
    }

    /**
     * Uses the same lazy String caching as getDebugInfo, applied to poiName_.
     */
    public String getPoiName() {
        Object ref = this.poiName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            this.poiName_ = s;
            return s;
        }
    }

    /**
     * Uses the same ByteString caching as getDebugInfoBytes, applied to poiName_.
     */
    public ByteString getPoiNameBytes() {
        Object ref = this.poiName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.poiName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public double getRadiusInMeters() {
        return this.radiusInMeters_;
    }

    /**
     * No field of this message is required, so the check comes down to caching 1 and returning
     * true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending number order and skips defaults, so an all-default message writes
     * only its unknown fields. Doubles are tested by raw bits: -0.0 has nonzero bits and is
     * written, while 0.0 is skipped.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (Double.doubleToRawLongBits(this.longitude_) != 0L) {
            output.writeDouble(1, this.longitude_);
        }
        if (Double.doubleToRawLongBits(this.latitude_) != 0L) {
            output.writeDouble(2, this.latitude_);
        }
        if (Double.doubleToRawLongBits(this.radiusInMeters_) != 0L) {
            output.writeDouble(3, this.radiusInMeters_);
        }
        // isStringEmpty works on both the String and the ByteString form without converting either
        // one.
        if (!isStringEmpty(this.fenceId_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 4, this.fenceId_);
        }
        if (!isStringEmpty(this.poiName_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 5, this.poiName_);
        }
        // Enum defaults are compared with the zero constants. UNKNOWN, NONE and FREQUENT_LOCATION
        // all have number 0, and none of them is UNRECOGNIZED, so getNumber does not throw here.
        if (this.location_ != Location.UNKNOWN.getNumber()) {
            output.writeEnum(6, this.location_);
        }
        if (this.learningStatus_ != LearningStatus.NONE.getNumber()) {
            output.writeEnum(7, this.learningStatus_);
        }
        if (!isStringEmpty(this.debugInfo_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 8, this.debugInfo_);
        }
        if (this.businessType_ != BusinessType.FREQUENT_LOCATION.getNumber()) {
            output.writeEnum(9, this.businessType_);
        }
        // Written whenever the value is present, even if the wrapped boolean is false, because
        // presence rather than content decides.
        if (this.hasTestInProbeFence_ != null) {
            output.writeMessage(10, getHasTestInProbeFence());
        }
        // Each map entry is written as its own length-delimited message with tag 90, holding key
        // and value as fields 1 and 2 of the entry. An empty map writes nothing.
        com.google.protobuf.GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetDebug(),
                        DebugDefaultEntryHolder.defaultEntry,
                        11);
        // Unknown fields from parsing are appended last, so data this class has no accessor for is
        // carried through.
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. The cache stays valid
     * because field values do not change after construction, and the lazy string caching does not
     * change the encoded bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) return size;

        // Each condition below must match its counterpart in writeTo. If one changes without the
        // other, the declared size and the written bytes disagree.
        size = 0;
        // For example, a nonzero longitude adds one tag byte plus eight data bytes, 9 bytes in
        // total.
        if (Double.doubleToRawLongBits(this.longitude_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(1, this.longitude_);
        }
        if (Double.doubleToRawLongBits(this.latitude_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(2, this.latitude_);
        }
        if (Double.doubleToRawLongBits(this.radiusInMeters_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(3, this.radiusInMeters_);
        }
        if (!isStringEmpty(this.fenceId_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, this.fenceId_);
        }
        if (!isStringEmpty(this.poiName_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, this.poiName_);
        }
        if (this.location_ != Location.UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(6, this.location_);
        }
        if (this.learningStatus_ != LearningStatus.NONE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, this.learningStatus_);
        }
        if (!isStringEmpty(this.debugInfo_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, this.debugInfo_);
        }
        if (this.businessType_ != BusinessType.FREQUENT_LOCATION.getNumber()) {
            size += CodedOutputStream.computeEnumSize(9, this.businessType_);
        }
        if (this.hasTestInProbeFence_ != null) {
            size += CodedOutputStream.computeMessageSize(10, getHasTestInProbeFence());
        }
        // Each entry is built into a MapEntry just to measure it. For key "a" and value "b", the
        // entry body is 3 + 3 = 6 bytes, and with the tag byte and the length byte the entry adds
        // 8.
        for (Map.Entry<String, String> entry : internalGetDebug().getMap().entrySet()) {
            com.google.protobuf.MapEntry<String, String> debug__ = DebugDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey()).setValue(entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(11, debug__);
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, in the same order that hashCode mixes them. Doubles use
     * doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ. Enums are compared as raw
     * ints, so two different unrecognized numbers are unequal even though both read as
     * UNRECOGNIZED. Unknown fields also take part.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another class fall back to the reflective comparison in the superclass.
        if (!(obj instanceof GeoFence)) {
            return super.equals(obj);
        }
        GeoFence other = (GeoFence) obj;

        if (Double.doubleToLongBits(getLongitude()) != Double.doubleToLongBits(other.getLongitude()))
            return false;
        if (Double.doubleToLongBits(getLatitude()) != Double.doubleToLongBits(other.getLatitude()))
            return false;
        if (Double.doubleToLongBits(getRadiusInMeters()) != Double.doubleToLongBits(other.getRadiusInMeters()))
            return false;
        if (!getFenceId()
                .equals(other.getFenceId()))
            return false;
        if (!getPoiName()
                .equals(other.getPoiName()))
            return false;
        if (this.location_ != other.location_) return false;
        if (this.learningStatus_ != other.learningStatus_) return false;
        if (!getDebugInfo()
                .equals(other.getDebugInfo()))
            return false;
        if (this.businessType_ != other.businessType_) return false;
        // Presence must match first. A present false and an absent value are unequal, even though
        // their getters return equal BoolValues.
        if (hasHasTestInProbeFence() != other.hasHasTestInProbeFence()) return false;
        if (hasHasTestInProbeFence()) {
            if (!getHasTestInProbeFence()
                    .equals(other.getHasTestInProbeFence()))
                return false;
        }
        // Compares the map fields, so an unset map and an empty map field are treated by the
        // MapField comparison rather than by reference.
        if (!internalGetDebug().equals(other.internalGetDebug())) return false;
        if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed. A hash that actually comes out as 0
     * is recomputed on every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Each field adds its number times 37 and then its value times 53 to the running hash. The
        // optional BoolValue and the map contribute only when present or non-empty.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLongitude()));
        hash = (37 * hash) + 2;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLatitude()));
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getRadiusInMeters()));
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getFenceId().hashCode();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getPoiName().hashCode();
        hash = (37 * hash) + 6;
        hash = (53 * hash) + this.location_;
        hash = (37 * hash) + 7;
        hash = (53 * hash) + this.learningStatus_;
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getDebugInfo().hashCode();
        hash = (37 * hash) + 9;
        hash = (53 * hash) + this.businessType_;
        if (hasHasTestInProbeFence()) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getHasTestInProbeFence().hashCode();
        }
        if (!internalGetDebug().getMap().isEmpty()) {
            hash = (37 * hash) + 11;
            hash = (53 * hash) + internalGetDebug().hashCode();
        }
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Binds the reflection accessors to this class and Builder on first use. The table is owned by
     * the outer file class.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiEventMessage.internal_static_GeoFence_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GeoFence.class, Builder.class);
    }

    public Parser<GeoFence> getParserForType() {
        return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Each constant carries its wire number. UNRECOGNIZED (-1) stands for any unlisted number and
     * has neither a number nor a descriptor of its own.
     */
    public enum BusinessType implements Internal.EnumLite {
        FREQUENT_LOCATION(0),
        SUBWAY_METRO_CODE(1),
        UNRECOGNIZED(-1);

        public static final int FREQUENT_LOCATION_VALUE = 0;
        public static final int SUBWAY_METRO_CODE_VALUE = 1;
        /**
         * Adapter the runtime uses to look up constants by number; it delegates to forNumber.
         */
        private static final Internal.EnumLiteMap<BusinessType> internalValueMap = new Internal.EnumLiteMap<BusinessType>() {
            public BusinessType findValueByNumber(int number) {
                return BusinessType.forNumber(number);
            }
        };
        /**
         * Cached copy of values(), so valueOf(EnumValueDescriptor) can index by descriptor
         * position without cloning the array on each call.
         */
        private static final BusinessType[] VALUES = values();
        private final int value;

        private BusinessType(int value) {
            this.value = value;
        }

        @java.lang.Deprecated
        public static BusinessType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for unlisted numbers. Callers in GeoFence turn that null into UNRECOGNIZED.
         */
        public static BusinessType forNumber(int value) {
            switch (value) {
                case 0:
                    return FREQUENT_LOCATION;
                case 1:
                    return SUBWAY_METRO_CODE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<BusinessType> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // BusinessType is third (index 2) among GeoFence's enum types. The index must match
            // the order in the descriptor.
            return GeoFence.getDescriptor().getEnumTypes().get(2);
        }

        /**
         * Index -1 marks a descriptor for an unknown value and maps to UNRECOGNIZED. Otherwise the
         * descriptor index is used as the position in VALUES.
         */
        public static BusinessType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * Throws for UNRECOGNIZED, so Builder.setBusinessType(UNRECOGNIZED) fails. To keep an
         * unknown number, use setBusinessTypeValue instead.
         */
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Relies on the constant ordinals matching the order of values in the descriptor.
         * UNRECOGNIZED, declared last, has no entry and throws.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            } else {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Four known states numbered 0 to 3. NONE is the default that writeTo omits.
     */
    public enum LearningStatus implements Internal.EnumLite {
        NONE(0),
        LEARNING(1),
        SERVING(2),
        EXIT(3),
        UNRECOGNIZED(-1);

        public static final int EXIT_VALUE = 3;
        public static final int LEARNING_VALUE = 1;
        public static final int NONE_VALUE = 0;
        public static final int SERVING_VALUE = 2;
        private static final Internal.EnumLiteMap<LearningStatus> internalValueMap = new Internal.EnumLiteMap<LearningStatus>() {
            public LearningStatus findValueByNumber(int number) {
                return LearningStatus.forNumber(number);
            }
        };
        private static final LearningStatus[] VALUES = values();
        private final int value;

        private LearningStatus(int value) {
            this.value = value;
        }

        @java.lang.Deprecated
        public static LearningStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * For example, forNumber(2) returns SERVING and forNumber(4) returns null.
         */
        public static LearningStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return LEARNING;
                case 2:
                    return SERVING;
                case 3:
                    return EXIT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LearningStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // LearningStatus is second (index 1) among GeoFence's enum types.
            return GeoFence.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Follows the same descriptor rules as BusinessType.valueOf: a foreign type throws, and
         * index -1 gives UNRECOGNIZED.
         */
        public static LearningStatus valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * UNRECOGNIZED throws here, so Builder.setLearningStatus rejects it before anything is
         * stored.
         */
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            } else {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Seven known values numbered 0 to 6. UNKNOWN (0) is the default and is not written by
     * writeTo.
     */
    public enum Location implements Internal.EnumLite {
        UNKNOWN(0),
        CUSTOM(1),
        HOME(2),
        COMPANY(3),
        SUBWAY_STATION(4),
        SCAN_CODE_AREA(5),
        PROBE_FENCE(6),
        UNRECOGNIZED(-1);

        public static final int COMPANY_VALUE = 3;
        public static final int CUSTOM_VALUE = 1;
        public static final int HOME_VALUE = 2;
        public static final int PROBE_FENCE_VALUE = 6;
        public static final int SCAN_CODE_AREA_VALUE = 5;
        public static final int SUBWAY_STATION_VALUE = 4;
        public static final int UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<Location> internalValueMap = new Internal.EnumLiteMap<Location>() {
            public Location findValueByNumber(int number) {
                return Location.forNumber(number);
            }
        };
        private static final Location[] VALUES = values();
        private final int value;

        private Location(int value) {
            this.value = value;
        }

        @java.lang.Deprecated
        public static Location valueOf(int value) {
            return forNumber(value);
        }

        /**
         * For example, forNumber(4) returns SUBWAY_STATION and forNumber(7) returns null.
         */
        public static Location forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return CUSTOM;
                case 2:
                    return HOME;
                case 3:
                    return COMPANY;
                case 4:
                    return SUBWAY_STATION;
                case 5:
                    return SCAN_CODE_AREA;
                case 6:
                    return PROBE_FENCE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Location> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Location is first (index 0) among GeoFence's enum types.
            return GeoFence.getDescriptor().getEnumTypes().get(0);
        }

        public static Location valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * UNRECOGNIZED throws here, so Builder.setLocation rejects it.
         */
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            } else {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * The holder class defers creating the default entry, with empty string key and value, until
     * the debug map is first used. The entry then serves as the prototype for parsing, measuring
     * and writing entries.
     */
    private static final class DebugDefaultEntryHolder {
        static final com.google.protobuf.MapEntry<String, String> defaultEntry = com.google.protobuf.MapEntry.newDefaultInstance(SoulmateCommonApiEventMessage.internal_static_GeoFence_DebugEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    /**
     * Mutable counterpart of GeoFence. Setters store a value and call onChanged so a parent
     * builder learns of the change. buildPartial copies everything into a new message without
     * validation, and build adds the isInitialized check.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GeoFenceOrBuilder {
        private int bitField0_;
        private int businessType_ = 0;
        private MapField<String, String> debug_;
        private Object debugInfo_ = "";
        private Object fenceId_ = "";
        /**
         * Once a nested builder has been requested, it owns the value and hasTestInProbeFence_ is
         * kept null. Every accessor checks the builder first.
         */
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> hasTestInProbeFenceBuilder_;
        private BoolValue hasTestInProbeFence_;
        private double latitude_;
        private int learningStatus_ = 0;
        private int location_ = 0;
        private double longitude_;
        private Object poiName_ = "";
        private double radiusInMeters_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFence_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFence_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(GeoFence.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and drops any nested BoolValue builder. The debug map
         * is emptied through internalGetMutableDebug, which first copies it if a built message
         * shares it.
         */
        public Builder clear() {
            super.clear();
            this.longitude_ = 0.0d;
            this.latitude_ = 0.0d;
            this.radiusInMeters_ = 0.0d;
            this.fenceId_ = "";
            this.poiName_ = "";
            this.location_ = 0;
            this.learningStatus_ = 0;
            this.debugInfo_ = "";
            this.businessType_ = 0;
            if (this.hasTestInProbeFenceBuilder_ == null) {
                this.hasTestInProbeFence_ = null;
            } else {
                this.hasTestInProbeFence_ = null;
                this.hasTestInProbeFenceBuilder_ = null;
            }
            internalGetMutableDebug().clear();
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_GeoFence_descriptor;
        }

        public GeoFence getDefaultInstanceForType() {
            return GeoFence.getDefaultInstance();
        }

        /**
         * isInitialized always returns true for this type, so the exception branch is not taken.
         */
        public GeoFence build() {
            GeoFence result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Strings are copied in whatever form they hold, String or ByteString. The debug map field
         * is handed to the result and frozen, so message and builder share it until the builder's
         * next map change makes a private copy.
         */
        public GeoFence buildPartial() {
            GeoFence result = new GeoFence(this);
            result.longitude_ = this.longitude_;
            result.latitude_ = this.latitude_;
            result.radiusInMeters_ = this.radiusInMeters_;
            result.fenceId_ = this.fenceId_;
            result.poiName_ = this.poiName_;
            result.location_ = this.location_;
            result.learningStatus_ = this.learningStatus_;
            result.debugInfo_ = this.debugInfo_;
            result.businessType_ = this.businessType_;
            if (this.hasTestInProbeFenceBuilder_ == null) {
                result.hasTestInProbeFence_ = this.hasTestInProbeFence_;
            } else {
                result.hasTestInProbeFence_ = this.hasTestInProbeFenceBuilder_.build();
            }
            // If no entries were ever added, internalGetDebug supplies an empty map field, so the
            // result does not hold null.
            result.debug_ = internalGetDebug();
            result.debug_.makeImmutable();
            // Marks the builder as having produced a message, so the next change notifies the
            // parent again.
            onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @java.lang.Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Messages of this exact class take the typed path below. Other messages go through
         * reflective merging in the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof GeoFence) {
                return mergeFrom((GeoFence) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Only non-default fields of other overwrite values here, so a field that is 0, empty or
         * NONE in other cannot clear a value. Doubles are tested with != 0.0d, which treats -0.0
         * as a default. The BoolValue is merged rather than replaced, map entries are added with
         * other's keys winning, and unknown fields are merged.
         */
        public Builder mergeFrom(GeoFence other) {
            if (other == GeoFence.getDefaultInstance()) return this;
            if (other.getLongitude() != 0.0d) {
                setLongitude(other.getLongitude());
            }
            if (other.getLatitude() != 0.0d) {
                setLatitude(other.getLatitude());
            }
            if (other.getRadiusInMeters() != 0.0d) {
                setRadiusInMeters(other.getRadiusInMeters());
            }
            if (!other.getFenceId().isEmpty()) {
                // Copies the raw field, String or ByteString, without converting it.
                this.fenceId_ = other.fenceId_;
                onChanged();
            }
            if (!other.getPoiName().isEmpty()) {
                this.poiName_ = other.poiName_;
                onChanged();
            }
            if (other.location_ != 0) {
                setLocationValue(other.getLocationValue());
            }
            if (other.learningStatus_ != 0) {
                setLearningStatusValue(other.getLearningStatusValue());
            }
            if (!other.getDebugInfo().isEmpty()) {
                this.debugInfo_ = other.debugInfo_;
                onChanged();
            }
            if (other.businessType_ != 0) {
                setBusinessTypeValue(other.getBusinessTypeValue());
            }
            if (other.hasHasTestInProbeFence()) {
                mergeHasTestInProbeFence(other.getHasTestInProbeFence());
            }
            internalGetMutableDebug().mergeFrom(other.internalGetDebug());
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GeoFence parsedMessage = null;
            try {
                // If parsing fails, the partial message from the exception is still merged in the
                // finally block before the exception propagates. The builder therefore keeps the
                // fields read up to the error.
                parsedMessage = GeoFence.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GeoFence) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream rather than from malformed data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public int getBusinessTypeValue() {
            return this.businessType_;
        }

        /**
         * Accepts any int, including numbers without a constant, so unknown values can be carried
         * forward.
         */
        public Builder setBusinessTypeValue(int value) {
            this.businessType_ = value;
            onChanged();
            return this;
        }

        public BusinessType getBusinessType() {
            BusinessType result = BusinessType.valueOf(this.businessType_);
            return result == null ? BusinessType.UNRECOGNIZED : result;
        }

        /**
         * A null value throws NullPointerException. UNRECOGNIZED throws IllegalArgumentException
         * from getNumber before the field changes.
         */
        public Builder setBusinessType(BusinessType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.businessType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearBusinessType() {
            this.businessType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Read-only lookup that never allocates. An unset map reads as an empty one.
         */
        private MapField<String, String> internalGetDebug() {
            if (this.debug_ == null) {
                return MapField.emptyMapField(
                        DebugDefaultEntryHolder.defaultEntry);
            }
            return this.debug_;
        }

        /**
         * Copy-on-write: after buildPartial freezes the map field, a built message shares it, so
         * it is copied before any change. onChanged runs first, even when the caller then makes no
         * change.
         */
        private MapField<String, String> internalGetMutableDebug() {
            onChanged();
            if (this.debug_ == null) {
                this.debug_ = MapField.newMapField(
                        DebugDefaultEntryHolder.defaultEntry);
            }
            if (!this.debug_.isMutable()) {
                this.debug_ = this.debug_.copy();
            }
            return this.debug_;
        }

        public int getDebugCount() {
            return internalGetDebug().getMap().size();
        }

        @java.lang.Override
        protected MapField internalGetMapField(int number) {
            switch (number) {
                case 11:
                    return internalGetDebug();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        /**
         * Writable map access for reflection. Only field 11 is valid, and it goes through the same
         * copy-on-write path.
         */
        @java.lang.Override
        protected MapField internalGetMutableMapField(int number) {
            switch (number) {
                case 11:
                    return internalGetMutableDebug();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        public boolean containsDebug(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            return internalGetDebug().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getDebug() {
            return getDebugMap();
        }

        public Map<String, String> getDebugMap() {
            return internalGetDebug().getMap();
        }

        public String getDebugOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            Map<String, String> map = internalGetDebug().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getDebugOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            Map<String, String> map = internalGetDebug().getMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Goes through internalGetMutableDebug, so clearing never touches a message already built
         * from this builder.
         */
        public Builder clearDebug() {
            internalGetMutableDebug().getMutableMap().clear();
            return this;
        }

        /**
         * Removing an absent key leaves the map as it was but still marks the builder changed.
         */
        public Builder removeDebug(String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            internalGetMutableDebug().getMutableMap().remove(key);
            return this;
        }

        /**
         * Returns the live mutable map, so later direct edits bypass the null checks in putDebug.
         */
        @Deprecated
        public Map<String, String> getMutableDebug() {
            return internalGetMutableDebug().getMutableMap();
        }

        /**
         * A null key or value throws before the map is touched. An existing key is overwritten.
         */
        public Builder putDebug(String key, String value) {
            if (key == null) {
                throw new NullPointerException("map key");
            } else if (value == null) {
                throw new NullPointerException("map value");
            } else {
                internalGetMutableDebug().getMutableMap().put(key, value);
                return this;
            }
        }

        /**
         * This method makes no null checks of its own before putting every entry.
         */
        public Builder putAllDebug(Map<String, String> values) {
            internalGetMutableDebug().getMutableMap().putAll(values);
            return this;
        }

        public String getDebugInfo() {
            Object ref = this.debugInfo_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.debugInfo_ = s;
            return s;
        }

        public ByteString getDebugInfoBytes() {
            Object ref = this.debugInfo_;
            if (ref instanceof String) {
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.debugInfo_ = bs;
                return bs;
            }
            return (ByteString) ref;
        }

        /**
         * Null throws. An empty string is accepted and counts as unset on the wire.
         */
        public Builder setDebugInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.debugInfo_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, which is the empty string.
         */
        public Builder clearDebugInfo() {
            this.debugInfo_ = GeoFence.getDefaultInstance().getDebugInfo();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
         * UTF-8. This keeps the field decodable by getDebugInfo.
         */
        public Builder setDebugInfoBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.debugInfo_ = value;
            onChanged();
            return this;
        }

        public String getFenceId() {
            Object ref = this.fenceId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.fenceId_ = s;
            return s;
        }

        public ByteString getFenceIdBytes() {
            Object ref = this.fenceId_;
            if (ref instanceof String) {
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.fenceId_ = bs;
                return bs;
            }
            return (ByteString) ref;
        }

        /**
         * Null throws. An empty id is stored and is skipped by writeTo.
         */
        public Builder setFenceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.fenceId_ = value;
            onChanged();
            return this;
        }

        public Builder clearFenceId() {
            this.fenceId_ = GeoFence.getDefaultInstance().getFenceId();
            onChanged();
            return this;
        }

        /**
         * Uses the same UTF-8 check as setDebugInfoBytes, applied to fenceId_.
         */
        public Builder setFenceIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.fenceId_ = value;
            onChanged();
            return this;
        }

        /**
         * Present if either a nested builder exists or a value is stored. Once a nested builder
         * exists, the field counts as present even if it was never edited.
         */
        public boolean hasHasTestInProbeFence() {
            return (this.hasTestInProbeFenceBuilder_ == null && this.hasTestInProbeFence_ == null) ? false : true;
        }

        /**
         * Asks the nested builder when one exists, because the stored field is null in that mode.
         */
        public BoolValue getHasTestInProbeFence() {
            if (this.hasTestInProbeFenceBuilder_ == null) {
                return this.hasTestInProbeFence_ == null ? BoolValue.getDefaultInstance() : this.hasTestInProbeFence_;
            }
            return this.hasTestInProbeFenceBuilder_.getMessage();
        }

        /**
         * With a nested builder the value is handed to it. Without one, null throws here and a
         * non-null value is stored directly.
         */
        public Builder setHasTestInProbeFence(BoolValue value) {
            if (this.hasTestInProbeFenceBuilder_ != null) {
                this.hasTestInProbeFenceBuilder_.setMessage(value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                this.hasTestInProbeFence_ = value;
                onChanged();
            }
            return this;
        }

        /**
         * Builds builderForValue immediately, so later changes to that builder are not seen here.
         */
        public Builder setHasTestInProbeFence(BoolValue.Builder builderForValue) {
            if (this.hasTestInProbeFenceBuilder_ == null) {
                this.hasTestInProbeFence_ = builderForValue.build();
                onChanged();
            } else {
                this.hasTestInProbeFenceBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * If a value already exists, the set fields of value are merged over it. Otherwise value
         * is stored as it is.
         */
        public Builder mergeHasTestInProbeFence(BoolValue value) {
            if (this.hasTestInProbeFenceBuilder_ == null) {
                if (this.hasTestInProbeFence_ != null) {
                    this.hasTestInProbeFence_ = BoolValue.newBuilder(this.hasTestInProbeFence_).mergeFrom(value).buildPartial();
                } else {
                    this.hasTestInProbeFence_ = value;
                }
                onChanged();
            } else {
                this.hasTestInProbeFenceBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * Switches the field to nested-builder mode and returns the editable BoolValue builder.
         * From then on hasHasTestInProbeFence reports true.
         */
        public BoolValue.Builder getHasTestInProbeFenceBuilder() {
            onChanged();
            return getHasTestInProbeFenceFieldBuilder().getBuilder();
        }

        /**
         * Returns the nested builder's live view when one exists, otherwise the stored value or
         * BoolValue's default.
         */
        public BoolValueOrBuilder getHasTestInProbeFenceOrBuilder() {
            if (this.hasTestInProbeFenceBuilder_ != null) {
                return this.hasTestInProbeFenceBuilder_.getMessageOrBuilder();
            }
            return this.hasTestInProbeFence_ == null ? BoolValue.getDefaultInstance() : this.hasTestInProbeFence_;
        }

        /**
         * Created on first need from the current value, or from BoolValue's default. The plain
         * field is cleared because the builder now owns the value.
         */
        private SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> getHasTestInProbeFenceFieldBuilder() {
            if (this.hasTestInProbeFenceBuilder_ == null) {
                this.hasTestInProbeFenceBuilder_ = new SingleFieldBuilderV3<>(getHasTestInProbeFence(), getParentForChildren(), isClean());
                this.hasTestInProbeFence_ = null;
            }
            return this.hasTestInProbeFenceBuilder_;
        }

        /**
         * Drops both the stored value and any nested builder, so the field reads as absent again.
         */
        public Builder clearHasTestInProbeFence() {
            if (this.hasTestInProbeFenceBuilder_ == null) {
                this.hasTestInProbeFence_ = null;
                onChanged();
            } else {
                this.hasTestInProbeFence_ = null;
                this.hasTestInProbeFenceBuilder_ = null;
            }
            return this;
        }

        public double getLatitude() {
            return this.latitude_;
        }

        /**
         * Any double is stored, including NaN and values outside -90 to 90, because no range is
         * checked here.
         */
        public Builder setLatitude(double value) {
            this.latitude_ = value;
            onChanged();
            return this;
        }

        public Builder clearLatitude() {
            this.latitude_ = 0.0d;
            onChanged();
            return this;
        }

        public int getLearningStatusValue() {
            return this.learningStatus_;
        }

        /**
         * Accepts any int, as setBusinessTypeValue does, so unknown states can be carried forward.
         */
        public Builder setLearningStatusValue(int value) {
            this.learningStatus_ = value;
            onChanged();
            return this;
        }

        public LearningStatus getLearningStatus() {
            LearningStatus result = LearningStatus.valueOf(this.learningStatus_);
            return result == null ? LearningStatus.UNRECOGNIZED : result;
        }

        /**
         * Null throws, and UNRECOGNIZED throws from getNumber, so only the four known states can
         * be set through this method.
         */
        public Builder setLearningStatus(LearningStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.learningStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearLearningStatus() {
            this.learningStatus_ = 0;
            onChanged();
            return this;
        }

        public int getLocationValue() {
            return this.location_;
        }

        /**
         * Accepts any int, so a Location number without a constant can be carried forward.
         */
        public Builder setLocationValue(int value) {
            this.location_ = value;
            onChanged();
            return this;
        }

        public Location getLocation() {
            Location result = Location.valueOf(this.location_);
            return result == null ? Location.UNRECOGNIZED : result;
        }

        /**
         * Null throws, and UNRECOGNIZED throws from getNumber before the field changes.
         */
        public Builder setLocation(Location value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.location_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearLocation() {
            this.location_ = 0;
            onChanged();
            return this;
        }

        public double getLongitude() {
            return this.longitude_;
        }

        /**
         * No range is checked. A value of 0.0 is later omitted from the wire, the same as unset.
         */
        public Builder setLongitude(double value) {
            this.longitude_ = value;
            onChanged();
            return this;
        }

        public Builder clearLongitude() {
            this.longitude_ = 0.0d;
            onChanged();
            return this;
        }

        public String getPoiName() {
            Object ref = this.poiName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.poiName_ = s;
            return s;
        }

        public ByteString getPoiNameBytes() {
            Object ref = this.poiName_;
            if (ref instanceof String) {
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.poiName_ = bs;
                return bs;
            }
            return (ByteString) ref;
        }

        /**
         * Null throws. An empty name is stored and is skipped by writeTo.
         */
        public Builder setPoiName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.poiName_ = value;
            onChanged();
            return this;
        }

        public Builder clearPoiName() {
            this.poiName_ = GeoFence.getDefaultInstance().getPoiName();
            onChanged();
            return this;
        }

        /**
         * Uses the same UTF-8 check as setDebugInfoBytes, applied to poiName_.
         */
        public Builder setPoiNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.poiName_ = value;
            onChanged();
            return this;
        }

        public double getRadiusInMeters() {
            return this.radiusInMeters_;
        }

        /**
         * No range is checked, so a negative or zero radius is stored, and 0.0 is then omitted on
         * the wire.
         */
        public Builder setRadiusInMeters(double value) {
            this.radiusInMeters_ = value;
            onChanged();
            return this;
        }

        public Builder clearRadiusInMeters() {
            this.radiusInMeters_ = 0.0d;
            onChanged();
            return this;
        }
    }
}
