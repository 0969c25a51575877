/*
 * Defines an immutable protocol-buffer message whose fields are doubles for position, speed,
 * radius and accuracy, three strings, two enums, two optional wrapped booleans, an optional
 * BaseStationInfo submessage and a string-to-int map. Bytes become an instance through the private
 * parsing constructor behind PARSER, and an instance becomes bytes again through writeTo, with
 * getSerializedSize predicting the length. The nested Builder keeps mutable copies of the fields,
 * and buildPartial moves them into a new instance. The shared map is frozen at that point, so
 * later builder edits copy it first. Fields left at their default values are not written, so they
 * read back as defaults.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;

/*
Protobuf type {@code FenceEvent}
 */
public  final class FenceEvent extends
        GeneratedMessageV3 implements
        FenceEventOrBuilder {
    /**
     * Declared explicitly so the JVM does not compute a serialization id from the class layout.
     */
    private static final long serialVersionUID = 0L;
    // Use FenceEvent.newBuilder() to construct.
    private FenceEvent(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields. Builder.buildPartial assigns
        // every declared field right after this call returns.
        super(builder);
    }
    /**
     * Sets the defaults used by DEFAULT_INSTANCE, newInstance and the parsing constructor.
     * Doubles, the boolean and the three message fields keep Java's zero or null defaults, and
     * null here means "not present".
     */
    private FenceEvent() {
        fenceId_ = "";
        locationName_ = "";
        actionType_ = 0;
        strategyId_ = "";
        location_ = 0;
    }

    /**
     * Called by the protobuf runtime when it needs a blank instance. The result carries the same
     * defaults as the no-argument constructor.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new FenceEvent();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds fields whose tags the switch in the parsing constructor did not recognize. writeTo
        // writes them back out after the known fields, so they survive a round trip.
        return this.unknownFields;
    }
    /**
     * Reads tags until the input ends, filling one field per known tag. Scalars overwrite on
     * repeat, messages merge on repeat, map entries accumulate, and unknown tags go to the
     * unknown-field set.
     */
    private FenceEvent(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here at once, before any bytes are consumed.
        Objects.requireNonNull(extensionRegistry);
        // Bit 0 records that distances_ has been allocated during this parse. The first map entry
        // creates the map and later entries reuse it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as number*8+type. For example, 9 is
                // field 1 with type 1 (64-bit), 42 is field 5 with type 2 (length-delimited), 56
                // is field 7 with type 0 (varint), and 106 is field 13 with type 2.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 only at the end of the input, which ends the loop
                    // normally.
                    case 0:
                        done = true;
                        break;
                    case 9: {

                        // If field 1 appears twice, the second value overwrites the first, so the
                        // last occurrence wins. The same holds for every scalar case below.
                        longitude_ = input.readDouble();
                        break;
                    }
                    case 17: {

                        latitude_ = input.readDouble();
                        break;
                    }
                    case 25: {

                        speed_ = input.readDouble();
                        break;
                    }
                    case 33: {

                        radiusInMeters_ = input.readDouble();
                        break;
                    }
                    case 42: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8. After a parse, the string fields therefore hold decoded String
                        // objects, not ByteString.
                        String s = input.readStringRequireUtf8();

                        fenceId_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        locationName_ = s;
                        break;
                    }
                    case 56: {
                        // The raw number is stored without checking it against ActionType. For
                        // example, 5 is kept as 5, getActionType then reports UNRECOGNIZED, and
                        // writeTo still writes 5 back.
                        int rawValue = input.readEnum();

                        actionType_ = rawValue;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        strategyId_ = s;
                        break;
                    }
                    case 74: {
                        // If field 9 has already been read, the existing value is turned into a
                        // builder so the new occurrence merges into it instead of replacing it.
                        BoolValue.Builder subBuilder = null;
                        if (valid_ != null) {
                            subBuilder = valid_.toBuilder();
                        }
                        // Reads a length-prefixed nested BoolValue with its own parser, passing
                        // the same registry down.
                        valid_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            // Combines the earlier occurrence with the new one; fields set in the
                            // new one win.
                            subBuilder.mergeFrom(valid_);
                            valid_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 80: {
                        // As with field 7, any int is kept, including numbers that
                        // GeoFence.Location does not define.
                        int rawValue = input.readEnum();

                        location_ = rawValue;
                        break;
                    }
                    case 88: {

                        pseudoTriggered_ = input.readBool();
                        break;
                    }
                    case 97: {

                        accuracy_ = input.readDouble();
                        break;
                    }
                    case 106: {
                        // Runs only for the first map entry of this parse. It replaces the null
                        // map with a new mutable one and sets bit 0.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            distances_ = MapField.newMapField(
                                    DistancesDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each map entry arrives as a nested message holding a key and a value. A
                        // key or value missing from the entry takes the defaults from
                        // defaultEntry, "" and 0.
                        MapEntry<String, Integer>
                                distances__ = input.readMessage(
                                DistancesDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        // A repeated key replaces the earlier value. For example, entries ("a",3)
                        // then ("a",7) leave "a" mapped to 7.
                        distances_.getMutableMap().put(
                                distances__.getKey(), distances__.getValue());

                        break;
                    }
                    case 114: {
                        // Same merge-on-repeat handling as field 9, applied to the BaseStationInfo
                        // submessage in field 14.
                        BaseStationInfo.Builder subBuilder = null;
                        if (cellInfo_ != null) {
                            subBuilder = cellInfo_.toBuilder();
                        }
                        cellInfo_ = input.readMessage(BaseStationInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(cellInfo_);
                            cellInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 122: {
                        // Same merge-on-repeat handling as field 9, applied to the second
                        // BoolValue in field 15.
                        BoolValue.Builder subBuilder = null;
                        if (isConvertFromOnlineEvent_ != null) {
                            subBuilder = isConvertFromOnlineEvent_.toBuilder();
                        }
                        isConvertFromOnlineEvent_ = input.readMessage(BoolValue.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(isConvertFromOnlineEvent_);
                            isConvertFromOnlineEvent_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    default: {
                        // Stores the unrecognized field so it is not lost. A false result means an
                        // end-group tag was reached, which also ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partially filled object so callers such as Builder.mergeFrom can still
            // use the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields read up to the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Descriptor held by the outer class. Reflection, hashCode and ActionType.getDescriptor all
     * start from it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return SoulmateCommonApiEventMessage.internal_static_FenceEvent_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
            int number) {
        // Reflective access to map fields by number. Field 13 is the only map, and any other
        // number throws RuntimeException.
        switch (number) {
            case 13:
                return internalGetDistances();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and Builder on first reflective use and reused
        // afterwards.
        return SoulmateCommonApiEventMessage.internal_static_FenceEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        FenceEvent.class, Builder.class);
    }

    /**
     * Each field-number constant matches the number passed to the output stream in writeTo and the
     * number mixed into hashCode.
     */
    public static final int LONGITUDE_FIELD_NUMBER = 1;
    private double longitude_;
    @Override
    public double getLongitude() {
        return longitude_;
    }

    public static final int LATITUDE_FIELD_NUMBER = 2;
    private double latitude_;
    @Override
    public double getLatitude() {
        return latitude_;
    }

    public static final int SPEED_FIELD_NUMBER = 3;
    private double speed_;
    @Override
    public double getSpeed() {
        return speed_;
    }

    public static final int RADIUS_IN_METERS_FIELD_NUMBER = 4;
    private double radiusInMeters_;
    @Override
    public double getRadiusInMeters() {
        return radiusInMeters_;
    }

    public static final int FENCE_ID_FIELD_NUMBER = 5;
    /**
     * Holds either a String or its UTF-8 ByteString. The getters swap in whichever form was last
     * requested, and volatile makes that swap visible to other threads.
     */
    private volatile Object fenceId_;
    @Override
    public String getFenceId() {
        // Returns the String form directly. A ByteString is decoded once and the decoded String
        // replaces it in the field.
        Object ref = fenceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            fenceId_ = s;
            return s;
        }
    }
    @Override
    public ByteString
    getFenceIdBytes() {
        // The reverse swap: a String is encoded once and the bytes replace it. Alternating
        // getFenceId and getFenceIdBytes therefore converts on each call.
        Object ref = fenceId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            fenceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LOCATION_NAME_FIELD_NUMBER = 6;
    /**
     * Same dual String/ByteString storage and swapping rules as fenceId_.
     */
    private volatile Object locationName_;
    @Override
    public String getLocationName() {
        Object ref = locationName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            locationName_ = s;
            return s;
        }
    }
    @Override
    public ByteString
    getLocationNameBytes() {
        Object ref = locationName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            locationName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ACTION_TYPE_FIELD_NUMBER = 7;
    /**
     * Raw enum number, kept as an int so values unknown to ActionType survive parsing and
     * re-serialization.
     */
    private int actionType_;
    @Override public int getActionTypeValue() {
        return actionType_;
    }

    @Override public ActionType getActionType() {
        // valueOf returns null for any number other than 0, 1 or 2, and that null is mapped to
        // UNRECOGNIZED. Callers therefore never receive null.
        ActionType result = ActionType.valueOf(actionType_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    public static final int STRATEGY_ID_FIELD_NUMBER = 8;
    /**
     * Same dual String/ByteString storage and swapping rules as fenceId_.
     */
    private volatile Object strategyId_;
    @Override
    public String getStrategyId() {
        Object ref = strategyId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            strategyId_ = s;
            return s;
        }
    }
    @Override
    public ByteString
    getStrategyIdBytes() {
        Object ref = strategyId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            strategyId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int VALID_FIELD_NUMBER = 9;
    /**
     * Null means the field is absent. This lets callers tell "not sent" apart from a BoolValue
     * holding false.
     */
    private BoolValue valid_;
    @Override
    public boolean hasValid() {
        return valid_ != null;
    }
    @Override
    public BoolValue getValid() {
        // Returns the shared default BoolValue when absent, so this never returns null. Use
        // hasValid to detect absence.
        return valid_ == null ? BoolValue.getDefaultInstance() : valid_;
    }
    @Override
    public BoolValueOrBuilder getValidOrBuilder() {
        return getValid();
    }

    public static final int LOCATION_FIELD_NUMBER = 10;
    /**
     * Raw number for GeoFence.Location, stored as an int so unknown values are kept.
     */
    private int location_;
    @Override public int getLocationValue() {
        return location_;
    }

    @Override public GeoFence.Location getLocation() {
        // An unknown number yields null from valueOf, which is reported as UNRECOGNIZED instead.
        GeoFence.Location result = GeoFence.Location.valueOf(location_);
        return result == null ? GeoFence.Location.UNRECOGNIZED : result;
    }

    public static final int PSEUDOTRIGGERED_FIELD_NUMBER = 11;
    private boolean pseudoTriggered_;
    @Override
    public boolean getPseudoTriggered() {
        return pseudoTriggered_;
    }

    public static final int ACCURACY_FIELD_NUMBER = 12;
    private double accuracy_;
    @Override
    public double getAccuracy() {
        return accuracy_;
    }

    public static final int DISTANCES_FIELD_NUMBER = 13;
    /**
     * The entry prototype is created when this holder class is first touched. It fixes the key
     * type as string with default "" and the value type as int32 with default 0.
     */
    private static final class DistancesDefaultEntryHolder {
        static final MapEntry<
                String, Integer> defaultEntry =
                MapEntry
                        .<String, Integer>newDefaultInstance(
                                SoulmateCommonApiEventMessage.internal_static_FenceEvent_DistancesEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT32,
                                0);
    }
    /**
     * Stays null until the parsing constructor or buildPartial assigns a map. internalGetDistances
     * covers the null case.
     */
    private MapField<
            String, Integer> distances_;
    private MapField<String, Integer>
    internalGetDistances() {
        // An absent map reads as an empty map field, so readers need no null checks and the empty
        // case allocates no per-instance map.
        if (distances_ == null) {
            return MapField.emptyMapField(
                    DistancesDefaultEntryHolder.defaultEntry);
        }
        return distances_;
    }

    @Override
    public int getDistancesCount() {
        return internalGetDistances().getMap().size();
    }

    @Override
    public boolean containsDistances(
            String key) {
        // A null key throws NullPointerException with the message "map key" instead of being
        // looked up.
        Objects.requireNonNull(key, "map key");

        return internalGetDistances().getMap().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<String, Integer> getDistances() {
        return getDistancesMap();
    }

    @Override
    public Map<String, Integer> getDistancesMap() {
        return internalGetDistances().getMap();
    }

    @Override public int getDistancesOrDefault(
            String key,
            int defaultValue) {
        Objects.requireNonNull(key, "map key");

        Map<String, Integer> map = internalGetDistances().getMap();
        // The containsKey test avoids unboxing a null from get. For example, an absent key with
        // defaultValue -1 returns -1, while a stored 0 returns 0.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override public int getDistancesOrThrow(
            String key) {
        Objects.requireNonNull(key, "map key");

        Map<String, Integer> map = internalGetDistances().getMap();
        // An absent key throws IllegalArgumentException with no message. A null key has already
        // failed above with NullPointerException.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int CELLINFO_FIELD_NUMBER = 14;
    /**
     * Null means absent. getCellInfo substitutes the default instance, and hasCellInfo reports
     * presence.
     */
    private BaseStationInfo cellInfo_;

    @Override
    public boolean hasCellInfo() {
        return cellInfo_ != null;
    }
    @Override
    public BaseStationInfo getCellInfo() {
        return cellInfo_ == null ? BaseStationInfo.getDefaultInstance() : cellInfo_;
    }
    @Override
    public BaseStationInfoOrBuilder getCellInfoOrBuilder() {
        return getCellInfo();
    }

    public static final int ISCONVERTFROMONLINEEVENT_FIELD_NUMBER = 15;
    /**
     * Second optional wrapped boolean. It uses the same null-means-absent rule as valid_.
     */
    private BoolValue isConvertFromOnlineEvent_;
    @Override
    public boolean hasIsConvertFromOnlineEvent() {
        return isConvertFromOnlineEvent_ != null;
    }
    @Override
    public BoolValue getIsConvertFromOnlineEvent() {
        return isConvertFromOnlineEvent_ == null ? BoolValue.getDefaultInstance() : isConvertFromOnlineEvent_;
    }
    @Override
    public BoolValueOrBuilder getIsConvertFromOnlineEventOrBuilder() {
        return getIsConvertFromOnlineEvent();
    }

    /**
     * Cache of the initialization check: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is checked, so the first call records 1 and this method returns true for any
        // instance.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Only positive zero has all-zero raw bits. For example, a longitude of -0.0 is written as
        // field 1 while 0.0 is omitted, and NaN is also written.
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            output.writeDouble(1, longitude_);
        }
        if (Double.doubleToRawLongBits(latitude_) != 0) {
            output.writeDouble(2, latitude_);
        }
        if (Double.doubleToRawLongBits(speed_) != 0) {
            output.writeDouble(3, speed_);
        }
        if (Double.doubleToRawLongBits(radiusInMeters_) != 0) {
            output.writeDouble(4, radiusInMeters_);
        }
        // isStringEmpty accepts either storage form, so an empty String and an empty ByteString
        // are both skipped.
        if (!GeneratedMessageV3.isStringEmpty(fenceId_)) {
            GeneratedMessageV3.writeString(output, 5, fenceId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(locationName_)) {
            GeneratedMessageV3.writeString(output, 6, locationName_);
        }
        // Value 0 (ActionType.UNKNOWN) is the default and is omitted. Any other raw int, including
        // unrecognized ones such as 5, is written as is.
        if (actionType_ != ActionType.UNKNOWN.getNumber()) {
            output.writeEnum(7, actionType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(strategyId_)) {
            GeneratedMessageV3.writeString(output, 8, strategyId_);
        }
        // Presence decides, not content. A present BoolValue holding false is still written as a
        // nested message of length zero.
        if (valid_ != null) {
            output.writeMessage(9, getValid());
        }
        // A location number equal to GeoFence.Location.UNKNOWN's number is omitted; other raw
        // values are written.
        if (location_ != GeoFence.Location.UNKNOWN.getNumber()) {
            output.writeEnum(10, location_);
        }
        if (pseudoTriggered_ != false) {
            output.writeBool(11, pseudoTriggered_);
        }
        if (Double.doubleToRawLongBits(accuracy_) != 0) {
            output.writeDouble(12, accuracy_);
        }
        // Writes one field-13 nested message per map entry, in the map's iteration order. An empty
        // map writes nothing.
        GeneratedMessageV3
                .serializeStringMapTo(output,
                        internalGetDistances(),
                        DistancesDefaultEntryHolder.defaultEntry,
                        13);
        if (cellInfo_ != null) {
            output.writeMessage(14, getCellInfo());
        }
        if (isConvertFromOnlineEvent_ != null) {
            output.writeMessage(15, getIsConvertFromOnlineEvent());
        }
        // Unknown fields go last, after all known fields, so a re-read sees them again as unknown.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The cached value stays correct because a built message never
        // changes its values; the String/ByteString swaps keep the same content.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // The conditions below must match writeTo one for one, or the predicted length would
        // differ from the bytes actually written.
        size = 0;
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(1, longitude_);
        }
        if (Double.doubleToRawLongBits(latitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(2, latitude_);
        }
        if (Double.doubleToRawLongBits(speed_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(3, speed_);
        }
        if (Double.doubleToRawLongBits(radiusInMeters_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(4, radiusInMeters_);
        }
        if (!GeneratedMessageV3.isStringEmpty(fenceId_)) {
            size += GeneratedMessageV3.computeStringSize(5, fenceId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(locationName_)) {
            size += GeneratedMessageV3.computeStringSize(6, locationName_);
        }
        if (actionType_ != ActionType.UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(7, actionType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(strategyId_)) {
            size += GeneratedMessageV3.computeStringSize(8, strategyId_);
        }
        if (valid_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(9, getValid());
        }
        if (location_ != GeoFence.Location.UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(10, location_);
        }
        if (pseudoTriggered_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(11, pseudoTriggered_);
        }
        if (Double.doubleToRawLongBits(accuracy_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(12, accuracy_);
        }
        // Each entry is turned into a temporary MapEntry only to measure it. Its cost is the
        // field-13 tag, the length prefix and the encoded key and value.
        for (Map.Entry<String, Integer> entry
                : internalGetDistances().getMap().entrySet()) {
            MapEntry<String, Integer>
                    distances__ = DistancesDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(13, distances__);
        }
        if (cellInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(14, getCellInfo());
        }
        if (isConvertFromOnlineEvent_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(15, getIsConvertFromOnlineEvent());
        }
        size += unknownFields.getSerializedSize();
        // Stores the result so later calls, including those made by the output stream while
        // writing nested messages, return at once.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut that skips all field comparisons.
        if (obj == this) {
            return true;
        }
        // A different message type falls back to the base class's descriptor-driven comparison.
        if (!(obj instanceof FenceEvent)) {
            return super.equals(obj);
        }
        FenceEvent other = (FenceEvent) obj;

        // doubleToLongBits makes NaN equal to NaN but keeps 0.0 and -0.0 different, which is
        // consistent with hashCode.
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
        if (Double.doubleToLongBits(getSpeed())
                != Double.doubleToLongBits(
                other.getSpeed())) {
            return false;
        }
        if (Double.doubleToLongBits(getRadiusInMeters())
                != Double.doubleToLongBits(
                other.getRadiusInMeters())) {
            return false;
        }
        // String getters may swap the stored form to String on either object; the comparison uses
        // decoded text, so a String and an equal ByteString match.
        if (!getFenceId()
                .equals(other.getFenceId())) {
            return false;
        }
        if (!getLocationName()
                .equals(other.getLocationName())) {
            return false;
        }
        // Enums are compared by raw number, so two different unrecognized numbers (say 5 and 6)
        // make the messages unequal.
        if (actionType_ != other.actionType_) {
            return false;
        }
        if (!getStrategyId()
                .equals(other.getStrategyId())) {
            return false;
        }
        // Presence is compared before content, so an absent field and a present default BoolValue
        // are not equal.
        if (hasValid() != other.hasValid()) {
            return false;
        }
        if (hasValid()) {
            if (!getValid()
                    .equals(other.getValid())) {
                return false;
            }
        }
        if (location_ != other.location_) {
            return false;
        }
        if (getPseudoTriggered()
                != other.getPseudoTriggered()) {
            return false;
        }
        if (Double.doubleToLongBits(getAccuracy())
                != Double.doubleToLongBits(
                other.getAccuracy())) {
            return false;
        }
        // The whole map is compared at once; an unset map equals an empty one because both read as
        // empty.
        if (!internalGetDistances().equals(
                other.internalGetDistances())) {
            return false;
        }
        if (hasCellInfo() != other.hasCellInfo()) {
            return false;
        }
        if (hasCellInfo()) {
            if (!getCellInfo()
                    .equals(other.getCellInfo())) {
                return false;
            }
        }
        if (hasIsConvertFromOnlineEvent() != other.hasIsConvertFromOnlineEvent()) {
            return false;
        }
        if (hasIsConvertFromOnlineEvent()) {
            if (!getIsConvertFromOnlineEvent()
                    .equals(other.getIsConvertFromOnlineEvent())) {
                return false;
            }
        }
        // Unknown fields take part, so two messages that differ only in unrecognized tags are
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 is the "not computed" marker. A hash that really computes to 0 is recomputed on each
        // call but gives the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number and then its value, starting from the descriptor's hash,
        // so equal values in different fields still shift the result.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLongitude()));
        hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLatitude()));
        hash = (37 * hash) + SPEED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getSpeed()));
        hash = (37 * hash) + RADIUS_IN_METERS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getRadiusInMeters()));
        hash = (37 * hash) + FENCE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getFenceId().hashCode();
        hash = (37 * hash) + LOCATION_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getLocationName().hashCode();
        hash = (37 * hash) + ACTION_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + actionType_;
        hash = (37 * hash) + STRATEGY_ID_FIELD_NUMBER;
        hash = (53 * hash) + getStrategyId().hashCode();
        // Optional messages contribute only when present, matching the presence check in equals.
        if (hasValid()) {
            hash = (37 * hash) + VALID_FIELD_NUMBER;
            hash = (53 * hash) + getValid().hashCode();
        }
        hash = (37 * hash) + LOCATION_FIELD_NUMBER;
        hash = (53 * hash) + location_;
        hash = (37 * hash) + PSEUDOTRIGGERED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getPseudoTriggered());
        hash = (37 * hash) + ACCURACY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getAccuracy()));
        // An empty map contributes nothing, so an unset map and an empty one hash alike, as equals
        // requires.
        if (!internalGetDistances().getMap().isEmpty()) {
            hash = (37 * hash) + DISTANCES_FIELD_NUMBER;
            hash = (53 * hash) + internalGetDistances().hashCode();
        }
        if (hasCellInfo()) {
            hash = (37 * hash) + CELLINFO_FIELD_NUMBER;
            hash = (53 * hash) + getCellInfo().hashCode();
        }
        if (hasIsConvertFromOnlineEvent()) {
            hash = (37 * hash) + ISCONVERTFROMONLINEEVENT_FIELD_NUMBER;
            hash = (53 * hash) + getIsConvertFromOnlineEvent().hashCode();
        }
        // Unknown fields are mixed in last, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom below delegates to PARSER. Malformed bytes throw
     * InvalidProtocolBufferException, and a successful result has passed isInitialized, which is
     * always true here.
     */
    public static FenceEvent parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FenceEvent parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FenceEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FenceEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FenceEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FenceEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets a stream failure surface as a plain IOException instead of a
     * wrapped protocol exception.
     */
    public static FenceEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FenceEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets several messages
     * follow one another in one stream.
     */
    public static FenceEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static FenceEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned CodedInputStream, consuming this message's fields until the
     * stream ends.
     */
    public static FenceEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FenceEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Since toBuilder is called on DEFAULT_INSTANCE itself, this always returns a fresh Builder
     * with default values.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FenceEvent prototype) {
        // Only the prototype's non-default fields are copied, following the rules in
        // Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance skips the merge because it has nothing non-default to copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told when this nested builder changes, so an enclosing builder knows its
        // cached state is stale.
        Builder builder = new Builder(parent);
        return builder;
    }
    /*
    Protobuf type {@code FenceEvent}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            FenceEventOrBuilder {
        /**
         * Same descriptor the message class returns, so reflection on a builder and on what it
         * builds sees the same fields.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiEventMessage.internal_static_FenceEvent_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMapField(
                int number) {
            // Read-only reflective map access on the builder. Field 13 is the only valid number.
            switch (number) {
                case 13:
                    return internalGetDistances();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 13:
                    // Reflective writes go through the mutable path, which copies a frozen map
                    // before returning it.
                    return internalGetMutableDistances();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiEventMessage.internal_static_FenceEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FenceEvent.class, Builder.class);
        }

        // Construct using FenceEvent.newBuilder()
        private Builder() {
            // Fields start from their initializers; nested field builders are made only when first
            // requested.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Links this builder to an enclosing one for change notifications.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                // field builders are created lazily on first use
            }
        }
        @Override
        public Builder clear() {
            // The base clear drops unknown fields; the fields below are then reset one by one.
            super.clear();
            longitude_ = 0D;

            latitude_ = 0D;

            speed_ = 0D;

            radiusInMeters_ = 0D;

            fenceId_ = "";

            locationName_ = "";

            actionType_ = 0;

            strategyId_ = "";

            // Both branches null the value. The else branch also drops the field builder, so a
            // later getValidBuilder starts from the default.
            if (validBuilder_ == null) {
                valid_ = null;
            } else {
                valid_ = null;
                validBuilder_ = null;
            }
            location_ = 0;

            pseudoTriggered_ = false;

            accuracy_ = 0D;

            // Going through the mutable accessor copies a map frozen by an earlier buildPartial,
            // so a message already built keeps its entries.
            internalGetMutableDistances().clear();
            if (cellInfoBuilder_ == null) {
                cellInfo_ = null;
            } else {
                cellInfo_ = null;
                cellInfoBuilder_ = null;
            }
            if (isConvertFromOnlineEventBuilder_ == null) {
                isConvertFromOnlineEvent_ = null;
            } else {
                isConvertFromOnlineEvent_ = null;
                isConvertFromOnlineEventBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiEventMessage.internal_static_FenceEvent_descriptor;
        }

        @Override
        public FenceEvent getDefaultInstanceForType() {
            return FenceEvent.getDefaultInstance();
        }

        @Override
        public FenceEvent build() {
            // The fresh message's isInitialized always returns true, so the exception below is
            // never thrown from this method.
            FenceEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FenceEvent buildPartial() {
            // The constructor takes unknown fields; every declared field is then copied over
            // explicitly.
            FenceEvent result = new FenceEvent(this);
            result.longitude_ = longitude_;
            result.latitude_ = latitude_;
            result.speed_ = speed_;
            result.radiusInMeters_ = radiusInMeters_;
            // Strings are copied in whatever form they are stored, String or ByteString, without
            // conversion.
            result.fenceId_ = fenceId_;
            result.locationName_ = locationName_;
            result.actionType_ = actionType_;
            result.strategyId_ = strategyId_;
            // When a nested field builder exists it holds the current value, so it is built now
            // instead of reading valid_.
            if (validBuilder_ == null) {
                result.valid_ = valid_;
            } else {
                result.valid_ = validBuilder_.build();
            }
            result.location_ = location_;
            result.pseudoTriggered_ = pseudoTriggered_;
            result.accuracy_ = accuracy_;
            // The map is shared by reference and then frozen. The builder's next mutation copies
            // it through internalGetMutableDistances, so this message never sees later edits.
            result.distances_ = internalGetDistances();
            result.distances_.makeImmutable();
            if (cellInfoBuilder_ == null) {
                result.cellInfo_ = cellInfo_;
            } else {
                result.cellInfo_ = cellInfoBuilder_.build();
            }
            if (isConvertFromOnlineEventBuilder_ == null) {
                result.isConvertFromOnlineEvent_ = isConvertFromOnlineEvent_;
            } else {
                result.isConvertFromOnlineEvent_ = isConvertFromOnlineEventBuilder_.build();
            }
            // Lets the base class know a message was built, so the next change is reported to a
            // parent builder again.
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
            // A FenceEvent takes the typed path below. Any other message is merged by the base
            // class using its descriptor.
            if (other instanceof FenceEvent) {
                return mergeFrom((FenceEvent)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(FenceEvent other) {
            // Identity test: the default instance has no non-default field, so merging it would
            // change nothing.
            if (other == FenceEvent.getDefaultInstance()) {
                return this;
            }
            // Zero counts as unset and leaves this builder's value alone. For example, merging
            // longitude 0 into a builder holding 12.5 keeps 12.5.
            if (other.getLongitude() != 0D) {
                setLongitude(other.getLongitude());
            }
            if (other.getLatitude() != 0D) {
                setLatitude(other.getLatitude());
            }
            if (other.getSpeed() != 0D) {
                setSpeed(other.getSpeed());
            }
            if (other.getRadiusInMeters() != 0D) {
                setRadiusInMeters(other.getRadiusInMeters());
            }
            // A non-empty string copies the stored object directly, keeping its current String or
            // ByteString form.
            if (!other.getFenceId().isEmpty()) {
                fenceId_ = other.fenceId_;
                onChanged();
            }
            if (!other.getLocationName().isEmpty()) {
                locationName_ = other.locationName_;
                onChanged();
            }
            // Raw numbers are copied, so an unrecognized action number carries over unchanged.
            if (other.actionType_ != 0) {
                setActionTypeValue(other.getActionTypeValue());
            }
            if (!other.getStrategyId().isEmpty()) {
                strategyId_ = other.strategyId_;
                onChanged();
            }
            // Present submessages merge into any existing value instead of replacing it.
            if (other.hasValid()) {
                mergeValid(other.getValid());
            }
            if (other.location_ != 0) {
                setLocationValue(other.getLocationValue());
            }
            if (other.getPseudoTriggered() != false) {
                setPseudoTriggered(other.getPseudoTriggered());
            }
            if (other.getAccuracy() != 0D) {
                setAccuracy(other.getAccuracy());
            }
            // Entries from other are added; keys already present are overwritten. For example,
            // {"a":1,"b":2} merged with {"b":9} gives {"a":1,"b":9}.
            internalGetMutableDistances().mergeFrom(
                    other.internalGetDistances());
            if (other.hasCellInfo()) {
                mergeCellInfo(other.getCellInfo());
            }
            if (other.hasIsConvertFromOnlineEvent()) {
                mergeIsConvertFromOnlineEvent(other.getIsConvertFromOnlineEvent());
            }
            // Unknown fields of both messages are combined.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder in any state counts as complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FenceEvent parsedMessage = null;
            try {
                // Parses into a separate message first, then merges it, so fields already in this
                // builder are combined rather than discarded.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The parsing constructor attached whatever it had read before failing. The
                // finally block merges that partial result before the error propagates.
                parsedMessage = (FenceEvent) e.getUnfinishedMessage();
                // If the protocol error wraps an IOException, that underlying exception is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder copy of field 1. Like each setter and clearer here, it calls onChanged so an
         * enclosing builder learns of the edit.
         */
        private double longitude_ ;

        public double getLongitude() {
            return longitude_;
        }

        public Builder setLongitude(double value) {

            longitude_ = value;
            onChanged();
            return this;
        }

        public Builder clearLongitude() {

            longitude_ = 0D;
            onChanged();
            return this;
        }

        private double latitude_ ;

        public double getLatitude() {
            return latitude_;
        }

        public Builder setLatitude(double value) {

            latitude_ = value;
            onChanged();
            return this;
        }

        public Builder clearLatitude() {

            latitude_ = 0D;
            onChanged();
            return this;
        }

        private double speed_ ;

        public double getSpeed() {
            return speed_;
        }

        public Builder setSpeed(double value) {

            speed_ = value;
            onChanged();
            return this;
        }

        public Builder clearSpeed() {

            speed_ = 0D;
            onChanged();
            return this;
        }

        private double radiusInMeters_ ;

        public double getRadiusInMeters() {
            return radiusInMeters_;
        }

        public Builder setRadiusInMeters(double value) {

            radiusInMeters_ = value;
            onChanged();
            return this;
        }

        public Builder clearRadiusInMeters() {

            radiusInMeters_ = 0D;
            onChanged();
            return this;
        }

        /**
         * Same dual String/ByteString storage as the message field, but not volatile.
         */
        private Object fenceId_ = "";
        
        public String getFenceId() {
            Object ref = fenceId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                fenceId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        public ByteString
        getFenceIdBytes() {
            Object ref = fenceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                fenceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setFenceId(
                String value) {
            // A null value throws NullPointerException; an empty string is accepted and has the
            // same effect as clearing.
            Objects.requireNonNull(value);

            fenceId_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearFenceId() {

            // Resets to the default instance's value, which is the empty string.
            fenceId_ = getDefaultInstance().getFenceId();
            onChanged();
            return this;
        }
        
        public Builder setFenceIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
            // being stored.
            checkByteStringIsUtf8(value);

            fenceId_ = value;
            onChanged();
            return this;
        }

        private Object locationName_ = "";
        
        public String getLocationName() {
            Object ref = locationName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                locationName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        public ByteString
        getLocationNameBytes() {
            Object ref = locationName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                locationName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setLocationName(
                String value) {
            Objects.requireNonNull(value);

            locationName_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearLocationName() {

            locationName_ = getDefaultInstance().getLocationName();
            onChanged();
            return this;
        }
        
        public Builder setLocationNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            locationName_ = value;
            onChanged();
            return this;
        }

        private int actionType_ = 0;
        @Override public int getActionTypeValue() {
            return actionType_;
        }
        
        /**
         * Any int is accepted, including numbers with no ActionType constant.
         */
        public Builder setActionTypeValue(int value) {

            actionType_ = value;
            onChanged();
            return this;
        }
        @Override
        
        public ActionType getActionType() {
            @SuppressWarnings("deprecation")
            ActionType result = ActionType.valueOf(actionType_);
            return result == null ? ActionType.UNRECOGNIZED : result;
        }
        
        public Builder setActionType(ActionType value) {
            // Passing UNRECOGNIZED fails in getNumber with IllegalArgumentException, so that
            // constant cannot be stored this way.
            Objects.requireNonNull(value);

            actionType_ = value.getNumber();
            onChanged();
            return this;
        }
        
        public Builder clearActionType() {

            // 0 is the number of ActionType.UNKNOWN, which writeTo omits.
            actionType_ = 0;
            onChanged();
            return this;
        }

        private Object strategyId_ = "";
        
        public String getStrategyId() {
            Object ref = strategyId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                strategyId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        public ByteString
        getStrategyIdBytes() {
            Object ref = strategyId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                strategyId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setStrategyId(
                String value) {
            Objects.requireNonNull(value);

            strategyId_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearStrategyId() {

            strategyId_ = getDefaultInstance().getStrategyId();
            onChanged();
            return this;
        }
        
        public Builder setStrategyIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            strategyId_ = value;
            onChanged();
            return this;
        }

        /**
         * The value lives either here or inside validBuilder_. Once the field builder exists,
         * valid_ is set to null and the builder holds the value.
         */
        private BoolValue valid_;
        private SingleFieldBuilderV3<
                BoolValue, BoolValue.Builder, BoolValueOrBuilder> validBuilder_;
        
        public boolean hasValid() {
            // Present if either holder is set. The field builder counts as present even when it
            // contains a default value.
            return validBuilder_ != null || valid_ != null;
        }
        
        public BoolValue getValid() {
            if (validBuilder_ == null) {
                return valid_ == null ? BoolValue.getDefaultInstance() : valid_;
            } else {
                return validBuilder_.getMessage();
            }
        }

        
        public Builder setValid(BoolValue value) {
            // With a field builder present, the value goes through it so nested-builder users see
            // the change.
            if (validBuilder_ == null) {
                Objects.requireNonNull(value);
                valid_ = value;
                onChanged();
            } else {
                validBuilder_.setMessage(value);
            }

            return this;
        }

        
        public Builder setValid(
                BoolValue.Builder builderForValue) {
            if (validBuilder_ == null) {
                // The passed builder is built now, so later edits to it do not reach this builder.
                valid_ = builderForValue.build();
                onChanged();
            } else {
                validBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        
        public Builder mergeValid(BoolValue value) {
            if (validBuilder_ == null) {
                if (valid_ != null) {
                    // Merges the new value into a copy of the existing one. For example, existing
                    // true merged with false stays true, because false is the default and is not
                    // copied.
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

        
        public Builder clearValid() {
            if (validBuilder_ == null) {
                valid_ = null;
                onChanged();
            } else {
                valid_ = null;
                // Dropping the field builder returns the field to plain-value mode.
                validBuilder_ = null;
            }

            return this;
        }

        
        public BoolValue.Builder getValidBuilder() {

            // Marks the builder changed before handing out a nested builder whose edits
            // buildPartial will pick up.
            onChanged();
            return getValidFieldBuilder().getBuilder();
        }
        
        public BoolValueOrBuilder getValidOrBuilder() {
            // Reads through the field builder when one exists, without forcing one to be created.
            if (validBuilder_ != null) {
                return validBuilder_.getMessageOrBuilder();
            } else {
                return valid_ == null ?
                        BoolValue.getDefaultInstance() : valid_;
            }
        }
        
        private SingleFieldBuilderV3<
                BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getValidFieldBuilder() {
            if (validBuilder_ == null) {
                // Seeds the field builder with the current value and links it to this builder for
                // change notices; valid_ is then nulled so only one holder remains.
                validBuilder_ = new SingleFieldBuilderV3<
                        BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
                        getValid(),
                        getParentForChildren(),
                        isClean());
                valid_ = null;
            }
            return validBuilder_;
        }

        private int location_ = 0;
        @Override public int getLocationValue() {
            return location_;
        }
        
        public Builder setLocationValue(int value) {

            // Stores the raw number unchecked; numbers without a GeoFence.Location constant are
            // kept as they are.
            location_ = value;
            onChanged();
            return this;
        }
        @Override
        
        public GeoFence.Location getLocation() {
            @SuppressWarnings("deprecation")
            GeoFence.Location result = GeoFence.Location.valueOf(location_);
            return result == null ? GeoFence.Location.UNRECOGNIZED : result;
        }
        
        public Builder setLocation(GeoFence.Location value) {
            // Passing UNRECOGNIZED fails in getNumber, assuming GeoFence.Location follows the same
            // pattern as ActionType below.
            Objects.requireNonNull(value);

            location_ = value.getNumber();
            onChanged();
            return this;
        }
        
        public Builder clearLocation() {

            // Resets to 0, the same value the message constructor and clear use for location_.
            location_ = 0;
            onChanged();
            return this;
        }

        private boolean pseudoTriggered_ ;
        
        public boolean getPseudoTriggered() {
            return pseudoTriggered_;
        }
        
        public Builder setPseudoTriggered(boolean value) {

            // Only true is written by writeTo; false is the default and is omitted.
            pseudoTriggered_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearPseudoTriggered() {

            pseudoTriggered_ = false;
            onChanged();
            return this;
        }

        private double accuracy_ ;
        
        public double getAccuracy() {
            return accuracy_;
        }
        
        public Builder setAccuracy(double value) {

            // Like the other doubles, positive zero is omitted on write while -0.0 is written.
            accuracy_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearAccuracy() {

            accuracy_ = 0D;
            onChanged();
            return this;
        }

        private MapField<
                String, Integer> distances_;
        /**
         * Read path: an absent map reads as empty without allocating one.
         */
        private MapField<String, Integer>
        internalGetDistances() {
            if (distances_ == null) {
                return MapField.emptyMapField(
                        DistancesDefaultEntryHolder.defaultEntry);
            }
            return distances_;
        }
        private MapField<String, Integer>
        internalGetMutableDistances() {
            // Marks the builder changed before any mutation, including when the caller only takes
            // the mutable map.
            onChanged();;
            if (distances_ == null) {
                // First write allocates an empty mutable map.
                distances_ = MapField.newMapField(
                        DistancesDefaultEntryHolder.defaultEntry);
            }
            if (!distances_.isMutable()) {
                // A map frozen by buildPartial is copied here, so the built message's map is left
                // untouched.
                distances_ = distances_.copy();
            }
            return distances_;
        }

        public int getDistancesCount() {
            return internalGetDistances().getMap().size();
        }
        
        public boolean containsDistances(
                String key) {
            // Null keys are rejected with NullPointerException, as in the message accessors.
            Objects.requireNonNull(key, "map key");

            return internalGetDistances().getMap().containsKey(key);
        }
        /** Use {@link #getDistancesMap()} instead. */
        @Override
        @Deprecated
        public Map<String, Integer> getDistances() {
            return getDistancesMap();
        }
        
        @Override
        public Map<String, Integer> getDistancesMap() {
            return internalGetDistances().getMap();
        }
        
        public int getDistancesOrDefault(
                String key,
                int defaultValue) {
            Objects.requireNonNull(key, "map key");

            Map<String, Integer> map = internalGetDistances().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        
        public int getDistancesOrThrow(
                String key) {
            Objects.requireNonNull(key, "map key");

            Map<String, Integer> map = internalGetDistances().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearDistances() {
            // Clears the builder's own (possibly freshly copied) map; messages built earlier keep
            // their entries.
            internalGetMutableDistances().getMutableMap()
                    .clear();
            return this;
        }
        
        public Builder removeDistances(
                String key) {
            Objects.requireNonNull(key, "map key");

            internalGetMutableDistances().getMutableMap()
                    .remove(key);
            return this;
        }
        /** Use alternate mutation accessors instead. */
        @Deprecated
        public Map<String, Integer>
        getMutableDistances() {
            // Returns the live mutable map, so writes to it go straight into this builder.
            return internalGetMutableDistances().getMutableMap();
        }
        
        public Builder putDistances(
                String key,
                int value) {
            Objects.requireNonNull(key, "map key");

            // An existing key gets its value replaced. For example, putDistances("a", 5) after
            // ("a", 2) leaves 5.
            internalGetMutableDistances().getMutableMap()
                    .put(key, value);
            return this;
        }
        
        public Builder putAllDistances(
                Map<String, Integer> values) {
            // Copies every entry of values in one pass; keys already present are replaced.
            internalGetMutableDistances().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * Holds the cell info as a plain value until getCellInfoFieldBuilder moves it into
         * cellInfoBuilder_.
         */
        private BaseStationInfo cellInfo_;
        private SingleFieldBuilderV3<
                BaseStationInfo, BaseStationInfo.Builder, BaseStationInfoOrBuilder> cellInfoBuilder_;

        
        public boolean hasCellInfo() {
            // Present if either holder is set, as for the other message fields.
            return cellInfoBuilder_ != null || cellInfo_ != null;
        }
        
        public BaseStationInfo getCellInfo() {
            if (cellInfoBuilder_ == null) {
                return cellInfo_ == null ? BaseStationInfo.getDefaultInstance() : cellInfo_;
            } else {
                return cellInfoBuilder_.getMessage();
            }
        }

        
        public Builder setCellInfo(BaseStationInfo value) {
            if (cellInfoBuilder_ == null) {
                // Without a field builder, a null value throws NullPointerException here.
                Objects.requireNonNull(value);
                cellInfo_ = value;
                onChanged();
            } else {
                cellInfoBuilder_.setMessage(value);
            }

            return this;
        }

        
        public Builder setCellInfo(
                BaseStationInfo.Builder builderForValue) {
            if (cellInfoBuilder_ == null) {
                // The passed builder is built now, so its later edits do not reach this builder.
                cellInfo_ = builderForValue.build();
                onChanged();
            } else {
                cellInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        
        public Builder mergeCellInfo(BaseStationInfo value) {
            if (cellInfoBuilder_ == null) {
                if (cellInfo_ != null) {
                    // Merges field by field into a copy of the existing cell info, leaving the
                    // previous object unchanged.
                    cellInfo_ =
                            BaseStationInfo.newBuilder(cellInfo_).mergeFrom(value).buildPartial();
                } else {
                    cellInfo_ = value;
                }
                onChanged();
            } else {
                cellInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        
        public Builder clearCellInfo() {
            if (cellInfoBuilder_ == null) {
                cellInfo_ = null;
                onChanged();
            } else {
                cellInfo_ = null;
                // Dropping the field builder returns the field to plain-value mode.
                cellInfoBuilder_ = null;
            }

            return this;
        }

        
        public BaseStationInfo.Builder getCellInfoBuilder() {

            // Marks the builder changed before handing out a nested builder whose edits
            // buildPartial will pick up.
            onChanged();
            return getCellInfoFieldBuilder().getBuilder();
        }
        
        public BaseStationInfoOrBuilder getCellInfoOrBuilder() {
            if (cellInfoBuilder_ != null) {
                return cellInfoBuilder_.getMessageOrBuilder();
            } else {
                return cellInfo_ == null ?
                        BaseStationInfo.getDefaultInstance() : cellInfo_;
            }
        }
        
        private SingleFieldBuilderV3<
                BaseStationInfo, BaseStationInfo.Builder, BaseStationInfoOrBuilder>
        getCellInfoFieldBuilder() {
            if (cellInfoBuilder_ == null) {
                // Seeds the field builder with the current cell info and links it for change
                // notices; cellInfo_ is then nulled so only one holder remains.
                cellInfoBuilder_ = new SingleFieldBuilderV3<
                        BaseStationInfo, BaseStationInfo.Builder, BaseStationInfoOrBuilder>(
                        getCellInfo(),
                        getParentForChildren(),
                        isClean());
                cellInfo_ = null;
            }
            return cellInfoBuilder_;
        }

        /**
         * Same two-holder scheme as valid_: a plain value or a field builder, never both after the
         * switch.
         */
        private BoolValue isConvertFromOnlineEvent_;
        private SingleFieldBuilderV3<
                BoolValue, BoolValue.Builder, BoolValueOrBuilder> isConvertFromOnlineEventBuilder_;
        
        public boolean hasIsConvertFromOnlineEvent() {
            return isConvertFromOnlineEventBuilder_ != null || isConvertFromOnlineEvent_ != null;
        }
        
        public BoolValue getIsConvertFromOnlineEvent() {
            if (isConvertFromOnlineEventBuilder_ == null) {
                return isConvertFromOnlineEvent_ == null ? BoolValue.getDefaultInstance() : isConvertFromOnlineEvent_;
            } else {
                return isConvertFromOnlineEventBuilder_.getMessage();
            }
        }

        
        public Builder setIsConvertFromOnlineEvent(BoolValue value) {
            if (isConvertFromOnlineEventBuilder_ == null) {
                // Without a field builder, a null value throws NullPointerException here.
                Objects.requireNonNull(value);
                isConvertFromOnlineEvent_ = value;
                onChanged();
            } else {
                isConvertFromOnlineEventBuilder_.setMessage(value);
            }

            return this;
        }

        
        public Builder setIsConvertFromOnlineEvent(
                BoolValue.Builder builderForValue) {
            if (isConvertFromOnlineEventBuilder_ == null) {
                isConvertFromOnlineEvent_ = builderForValue.build();
                onChanged();
            } else {
                isConvertFromOnlineEventBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        
        public Builder mergeIsConvertFromOnlineEvent(BoolValue value) {
            if (isConvertFromOnlineEventBuilder_ == null) {
                if (isConvertFromOnlineEvent_ != null) {
                    // Merges into a copy of the existing value; a default false in value leaves an
                    // existing true unchanged.
                    isConvertFromOnlineEvent_ =
                            BoolValue.newBuilder(isConvertFromOnlineEvent_).mergeFrom(value).buildPartial();
                } else {
                    isConvertFromOnlineEvent_ = value;
                }
                onChanged();
            } else {
                isConvertFromOnlineEventBuilder_.mergeFrom(value);
            }

            return this;
        }

        
        public Builder clearIsConvertFromOnlineEvent() {
            if (isConvertFromOnlineEventBuilder_ == null) {
                isConvertFromOnlineEvent_ = null;
                onChanged();
            } else {
                isConvertFromOnlineEvent_ = null;
                // Dropping the field builder returns the field to plain-value mode.
                isConvertFromOnlineEventBuilder_ = null;
            }

            return this;
        }

        
        public BoolValue.Builder getIsConvertFromOnlineEventBuilder() {

            // Marks the builder changed before handing out a nested builder whose edits
            // buildPartial will pick up.
            onChanged();
            return getIsConvertFromOnlineEventFieldBuilder().getBuilder();
        }
        
        public BoolValueOrBuilder getIsConvertFromOnlineEventOrBuilder() {
            if (isConvertFromOnlineEventBuilder_ != null) {
                return isConvertFromOnlineEventBuilder_.getMessageOrBuilder();
            } else {
                return isConvertFromOnlineEvent_ == null ?
                        BoolValue.getDefaultInstance() : isConvertFromOnlineEvent_;
            }
        }
        
        private SingleFieldBuilderV3<
                BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getIsConvertFromOnlineEventFieldBuilder() {
            if (isConvertFromOnlineEventBuilder_ == null) {
                // Seeds the field builder with the current value, then nulls the plain field so
                // only the builder holds it.
                isConvertFromOnlineEventBuilder_ = new SingleFieldBuilderV3<
                        BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
                        getIsConvertFromOnlineEvent(),
                        getParentForChildren(),
                        isClean());
                isConvertFromOnlineEvent_ = null;
            }
            return isConvertFromOnlineEventBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Overridden as final so the method returns this Builder type for chaining.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }


    /**
     * Shared instance with every field at its default. newBuilder starts from it, and mergeFrom
     * tests for it by identity.
     */
    private static final FenceEvent DEFAULT_INSTANCE;
    static {
        // Built with the no-argument constructor, so its maps and messages are absent and its
        // strings are empty.
        DEFAULT_INSTANCE = new FenceEvent();
    }

    public static FenceEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<FenceEvent>
            PARSER = new AbstractParser<FenceEvent>() {
        @Override
        public FenceEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Any error is thrown by the constructor with the partial message attached.
            return new FenceEvent(input, extensionRegistry);
        }
    };

    /**
     * Exposes the same parser used by the static parseFrom methods.
     */
    public static Parser<FenceEvent> parser() {
        return PARSER;
    }

    @Override
    public Parser<FenceEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public FenceEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Protobuf enum {@code FenceEvent.ActionType}
     */
    public enum ActionType
            implements Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>ENTER = 1;</code>
         */
        ENTER(1),
        /**
         * <code>LEAVE = 2;</code>
         */
        LEAVE(2),
        /**
         * Stands for numbers read from input that match no declared constant. It has no wire
         * number of its own.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>ENTER = 1;</code>
         */
        public static final int ENTER_VALUE = 1;
        /**
         * <code>LEAVE = 2;</code>
         */
        public static final int LEAVE_VALUE = 2;


        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real number, so asking for one throws IllegalArgumentException
            // instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActionType valueOf(int value) {
            // Same result as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ActionType forNumber(int value) {
            // Maps wire numbers back to constants. Any number outside 0 to 2 gives null, which
            // callers turn into UNRECOGNIZED.
            switch (value) {
                case 0: return UNKNOWN;
                case 1: return ENTER;
                case 2: return LEAVE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup object the runtime uses to resolve numbers for this enum; it delegates to
         * forNumber.
         */
        private static final Internal.EnumLiteMap<
                ActionType> internalValueMap =
                new Internal.EnumLiteMap<ActionType>() {
                    @Override
                    public ActionType findValueByNumber(int number) {
                        return ActionType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // UNRECOGNIZED has no entry in the descriptor, so asking for one throws
            // IllegalStateException.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Uses the ordinal as an index into the descriptor's values, so the constants must
            // stay declared in descriptor order, with UNRECOGNIZED last.
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // ActionType is the first enum nested in FenceEvent's descriptor, hence index 0.
            return FenceEvent.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * values() is cached once, because each call returns a new array.
         */
        private static final ActionType[] VALUES = values();

        public static ActionType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // A descriptor from a different enum is rejected with IllegalArgumentException.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a descriptor made for an unknown number, which is reported as
            // UNRECOGNIZED.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // The descriptor index matches the constant's position; for example, index 2 returns
            // LEAVE.
            return VALUES[desc.getIndex()];
        }

        private final int value;

        ActionType(int value) {
            // Wire number of the constant, returned by getNumber for every constant except
            // UNRECOGNIZED.
            this.value = value;
        }
    }
}
