/*
 * Holds one candidate place as a protocol-buffer message: longitude, latitude and a radius in
 * metres, a list of SourceInfo entries, an int32 status and a UTF-8 reason string. Messages get
 * their values in one of two ways: the parsing constructor behind PARSER, which every parseFrom
 * overload uses, or Builder.buildPartial, which copies a builder's fields. toBuilder turns a
 * message back into a builder by merging. The nested SourceInfo message records one Source enum
 * number and at most one payload, either ClusterMetrics or CloudExtra, kept in a shared extraInfo_
 * slot that extraInfoCase_ tags. Descriptors and reflection tables come from FrequentLocation.
 * Scalar and string fields still at their zero or empty default are left out when the message is
 * written.
 */
package com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron;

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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Protobuf type {@code LocationCandidate}
 */
public final class LocationCandidate extends
        GeneratedMessageV3 implements
        LocationCandidateOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use LocationCandidate.newBuilder() to construct.
    private LocationCandidate(GeneratedMessageV3.Builder<?> builder) {
        // The base class takes the builder's unknown fields here; buildPartial then assigns each
        // declared field directly on the new object.
        super(builder);
    }

    /**
     * Gives the reference fields their defaults, an immutable empty list and "", so the getters
     * never return null; the doubles and status_ start at zero. DEFAULT_INSTANCE, newInstance and
     * the parsing constructor (through this()) all start from this state.
     */
    private LocationCandidate() {
        sources_ = java.util.Collections.emptyList();
        reason_ = "";
    }

    /**
     * Lets the protobuf runtime create a blank instance reflectively; the parameter type only
     * keeps this overload apart from the public constructors.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new LocationCandidate();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one tag at a time until readTag returns 0 at end of input, or until parseUnknownField
     * declines a tag. Each tag is (field number << 3) | wire type. If a scalar field appears more
     * than once, the last value read wins.
     */
    private LocationCandidate(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that sources_ was swapped for a fresh ArrayList during this parse, so
        // later entries append to that list instead of to the shared immutable empty list.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 9 = (1 << 3) | 1: field 1 with the 64-bit fixed wire type, read as an IEEE
                    // double.
                    case 9: {
                        longitude_ = input.readDouble();
                        break;
                    }
                    // 17 = (2 << 3) | 1: field 2, latitude, also an 8-byte double.
                    case 17: {
                        latitude_ = input.readDouble();
                        break;
                    }
                    // 25 = (3 << 3) | 1: field 3, the radius, an 8-byte double.
                    case 25: {
                        radiusInMetre_ = input.readDouble();
                        break;
                    }
                    // 202 = (25 << 3) | 2: field 25, length-delimited. Each occurrence is parsed
                    // as one whole SourceInfo and appended, so the entries keep their wire order.
                    case 202: {
                        // Only the first entry allocates a list; the check on the bit stops later
                        // entries from discarding the ones already read.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            sources_ = new ArrayList<SourceInfo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        sources_.add(
                                input.readMessage(SourceInfo.parser(), extensionRegistry));
                        break;
                    }
                    // 240 = (30 << 3) | 0: field 30 as a varint. A negative int32 arrives as a
                    // 10-byte varint, and readInt32 keeps its low 32 bits.
                    case 240: {
                        status_ = input.readInt32();
                        break;
                    }
                    // 250 = (31 << 3) | 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, so after a
                    // parse reason_ holds a String, never a ByteString.
                    case 250: {
                        String s = input.readStringRequireUtf8();
                        reason_ = s;
                        break;
                    }
                    // Any other tag is kept in unknownFields, so writing the message out again
                    // reproduces it. parseUnknownField returns false on an end-group tag, and that
                    // ends the loop.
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
            // Attaches the half-filled message so a caller can recover it with
            // getUnfinishedMessage; Builder.mergeFrom(CodedInputStream) relies on this.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, so callers of the parser only see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure alike. Even an unfinished message
            // therefore ends with a read-only list and frozen unknown fields. If no entry was
            // read, sources_ is still the immutable empty list and needs no wrapping.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                sources_ = java.util.Collections.unmodifiableList(sources_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Static descriptor for this message type, held by FrequentLocation. hashCode mixes it in, and
     * the reflective API uses it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return FrequentLocation.internal_static_LocationCandidate_descriptor;
    }

    /**
     * Binds the reflection accessor table to this class and its Builder the first time any
     * reflective get or set runs.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return FrequentLocation.internal_static_LocationCandidate_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.class,
                        com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate)) {
            // For any other Message type the base class decides, comparing by descriptor and field
            // values.
            return super.equals(obj);
        }
        com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate other = (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate) obj;

        if (Double.doubleToLongBits(getLongitude())
                != Double.doubleToLongBits(
                other.getLongitude())) {
            return false;
        }
        if (java.lang.Double.doubleToLongBits(getLatitude())
                != java.lang.Double.doubleToLongBits(
                other.getLatitude())) {
            return false;
        }
        if (java.lang.Double.doubleToLongBits(getRadiusInMetre())
                != java.lang.Double.doubleToLongBits(
                other.getRadiusInMetre())) {
            return false;
        }
        // List equality: same size, and SourceInfo.equals holds pair by pair in order. The same
        // entries in a different order are not equal.
        if (!getSourcesList()
                .equals(other.getSourcesList())) {
            return false;
        }
        if (getStatus()
                != other.getStatus()) {
            return false;
        }
        if (!getReason()
                .equals(other.getReason())) {
            return false;
        }
        // Unknown fields count as well: two messages with equal declared fields but different
        // unrecognised wire data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means "not computed yet". A hash that really comes out as 0 is recomputed on
        // every call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor. Each field then adds 37*h plus its field
        // number, followed by 53*h plus the hash of its value. Example: longitude 1.0 has bits
        // 0x3FF0000000000000, and hashLong XORs the high and low halves to give 0x3FF00000.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLongitude()));
        hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLatitude()));
        hash = (37 * hash) + RADIUS_IN_METRE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getRadiusInMetre()));
        // The list is mixed in only when it is non-empty. This agrees with equals, because an
        // empty list equals only another empty list.
        if (getSourcesCount() > 0) {
            hash = (37 * hash) + SOURCES_FIELD_NUMBER;
            hash = (53 * hash) + getSourcesList().hashCode();
        }
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getStatus();
        hash = (37 * hash) + REASON_FIELD_NUMBER;
        hash = (53 * hash) + getReason().hashCode();
        // Unknown fields go in last with multiplier 29, which keeps hashCode consistent with
        // equals, since equals also compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-source overload hands off to PARSER, which runs the parsing constructor and
     * throws InvalidProtocolBufferException on malformed input. The ExtensionRegistryLite variants
     * only pass the registry through.
     */
    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(InputStream input)
            throws IOException {
        // The InputStream forms pass through parseWithIOException, so a read failure reaches the
        // caller as the plain IOException, not wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. This lets several
     * messages sit one after another in one stream. At a clean end of stream it returns null
     * rather than throwing.
     */
    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            CodedInputStream input)
            throws IOException {
        // Parses from the stream's current position, so the caller controls where the message
        // begins.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Builder factories: each one returns a new independent builder, and none of them changes
        // this message.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE takes the short path to new Builder(), so no merge runs.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate prototype) {
        // Starts empty and merges the prototype. Scalar fields copy only where they are
        // non-default; sources are shared or appended as mergeFrom describes.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips a useless merge for the default instance; any other message has
        // its non-default fields merged into a fresh builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Makes a builder that is nested under a parent builder. Its onChanged calls then notify
        // that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate getDefaultInstance() {
        // Shared instance with every field at its default. mergeFrom compares against it by
        // identity to skip work.
        return DEFAULT_INSTANCE;
    }

    public static Parser<LocationCandidate> parser() {
        return PARSER;
    }

    @Override
    public Parser<LocationCandidate> getParserForType() {
        return PARSER;
    }

    @Override
    public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Field number 1 gives wire tag 9. hashCode also uses the number when mixing in the value.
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

    public static final int RADIUS_IN_METRE_FIELD_NUMBER = 3;
    private double radiusInMetre_;

    @Override
    public double getRadiusInMetre() {
        return radiusInMetre_;
    }

    /**
     * Field number 25. Its tag, 202, needs two varint bytes because it is above 127.
     */
    public static final int SOURCES_FIELD_NUMBER = 25;
    private List<SourceInfo> sources_;

    /**
     * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
     */
    @Override
    public List<SourceInfo> getSourcesList() {
        // Returns the stored list without copying. The parse path leaves either an unmodifiable
        // wrapper or the immutable empty list here.
        return sources_;
    }

    /**
     * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
     */
    @Override
    public List<? extends SourceInfoOrBuilder>
    getSourcesOrBuilderList() {
        return sources_;
    }

    /**
     * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
     */
    @Override
    public int getSourcesCount() {
        // 0 for a message that had no entries; getSources then accepts no index at all.
        return sources_.size();
    }

    /**
     * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
     */
    @Override
    public SourceInfo getSources(int index) {
        // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
        return sources_.get(index);
    }

    /**
     * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
     */
    @Override
    public SourceInfoOrBuilder getSourcesOrBuilder(
            int index) {
        return sources_.get(index);
    }

    /**
     * Field number 30; the wire tag 240 takes two bytes.
     */
    public static final int STATUS_FIELD_NUMBER = 30;
    private int status_;

    /**
     * <code>int32 status = 30;</code>
     *
     * @return The status.
     */
    @Override
    public int getStatus() {
        return status_;
    }

    public static final int REASON_FIELD_NUMBER = 31;
    /**
     * Holds either a String or a ByteString. The getters below convert between them and cache the
     * result. Being volatile, a cached form that one thread writes is visible to others; two
     * racing threads at worst convert twice and get equal values.
     */
    private volatile Object reason_;

    /**
     * <code>string reason = 31;</code>
     *
     * @return The reason.
     */
    @Override
    public String getReason() {
        // A ByteString is decoded once and the String is stored back, so later calls return it
        // directly.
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

    /**
     * <code>string reason = 31;</code>
     *
     * @return The bytes for reason.
     */
    @Override
    public ByteString
    getReasonBytes() {
        // Encodes the String as UTF-8 once and caches the ByteString. A later getReason decodes it
        // again, so calls alternating between the two getters switch the cached form each time.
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

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true.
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

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in field-number order, skipping defaults. The raw-bits test skips only
        // +0.0; -0.0 (bits 0x8000000000000000) and NaN are written. Example: longitude 1.0 writes
        // tag byte 9 followed by 8 little-endian bytes.
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            output.writeDouble(1, longitude_);
        }
        if (java.lang.Double.doubleToRawLongBits(latitude_) != 0) {
            output.writeDouble(2, latitude_);
        }
        if (java.lang.Double.doubleToRawLongBits(radiusInMetre_) != 0) {
            output.writeDouble(3, radiusInMetre_);
        }
        // Each entry goes out as tag 202, then a length, then the entry's bytes. An empty list
        // writes nothing.
        for (int i = 0; i < sources_.size(); i++) {
            output.writeMessage(25, sources_.get(i));
        }
        // Status 0 is the default and is omitted; a reader then sees 0 again.
        if (status_ != 0) {
            output.writeInt32(30, status_);
        }
        // isStringEmpty works on either stored form, so this test never has to convert reason_.
        if (!GeneratedMessageV3.isStringEmpty(reason_)) {
            GeneratedMessageV3.writeString(output, 31, reason_);
        }
        // Unknown fields go last. A round trip keeps them, though they may no longer sit between
        // the known fields where they first appeared.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize -1 means not yet computed. Every skip condition below must match writeTo
        // exactly, because an enclosing message writes this size as the length prefix before
        // calling writeTo.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Example: a message with only longitude set costs 1 tag byte plus 8 data bytes, so 9
        // bytes.
        if (Double.doubleToRawLongBits(longitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(1, longitude_);
        }
        if (java.lang.Double.doubleToRawLongBits(latitude_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(2, latitude_);
        }
        if (java.lang.Double.doubleToRawLongBits(radiusInMetre_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(3, radiusInMetre_);
        }
        // Each entry costs 2 tag bytes, plus a varint holding the entry's size, plus the entry
        // itself. An empty SourceInfo costs 2 + 1 + 0 = 3 bytes.
        for (int i = 0; i < sources_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(25, sources_.get(i));
        }
        // Status 5 costs 2 tag bytes plus 1 value byte, 3 in all. Status -1 costs 2 plus 10 = 12,
        // because negative int32 values are sign-extended to ten varint bytes.
        if (status_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(30, status_);
        }
        // Example: reason "abc" costs 2 tag bytes, 1 length byte and 3 data bytes, 6 in all.
        if (!GeneratedMessageV3.isStringEmpty(reason_)) {
            size += GeneratedMessageV3.computeStringSize(31, reason_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Protobuf type {@code LocationCandidate}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidateOrBuilder {
        /**
         * Same descriptor as the message's own getDescriptor, reachable from the builder class.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return FrequentLocation.internal_static_LocationCandidate_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Same accessor table as the message. The reflective setField and getField calls below
            // resolve fields through it.
            return FrequentLocation.internal_static_LocationCandidate_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.class,
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.Builder.class);
        }

        // Construct using com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is set, creates the sources field builder
         * at once. Otherwise entries stay in the plain list until a nested builder is first
         * requested.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getSourcesFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            longitude_ = 0D;

            latitude_ = 0D;

            radiusInMetre_ = 0D;

            // In list mode, goes back to the shared empty list and drops the ownership bit. In
            // field-builder mode, empties that builder, which stays in charge of the entries.
            if (sourcesBuilder_ == null) {
                sources_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                sourcesBuilder_.clear();
            }
            status_ = 0;

            reason_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return FrequentLocation.internal_static_LocationCandidate_descriptor;
        }

        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate getDefaultInstanceForType() {
            return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.getDefaultInstance();
        }

        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate build() {
            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate buildPartial() {
            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate result = new com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate(this);
            result.longitude_ = longitude_;
            result.latitude_ = latitude_;
            result.radiusInMetre_ = radiusInMetre_;
            // Wrapping the list and clearing the bit hands it to the message. The builder's next
            // add or remove goes through ensureSourcesIsMutable and copies it first. Example:
            // build with two entries, then addSources, and the built message still has two
            // entries.
            if (sourcesBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    sources_ = java.util.Collections.unmodifiableList(sources_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.sources_ = sources_;
            } else {
                // In field-builder mode, the field builder produces the list, built from the
                // current state of every nested builder.
                result.sources_ = sourcesBuilder_.build();
            }
            result.status_ = status_;
            result.reason_ = reason_;
            // Tells the base class the builder has produced a message, so it counts as unmodified
            // again for parent notification.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * This reflective setter and the ones below only call the base versions. They override
         * only to return Builder, which keeps call chains typed.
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

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate) {
                return mergeFrom((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate other) {
            // proto3 merge rules: a scalar from other overrides only when it is non-default;
            // sources are appended; reason is replaced only when non-empty. Example: this has
            // latitude 10, other has latitude 0 and status 3; the result keeps latitude 10 and
            // gets status 3.
            if (other == com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.getDefaultInstance()) {
                return this;
            }
            // Tested with !=, so -0.0 in other compares equal to 0D and is not copied; NaN
            // compares unequal and is copied.
            if (other.getLongitude() != 0D) {
                setLongitude(other.getLongitude());
            }
            if (other.getLatitude() != 0D) {
                setLatitude(other.getLatitude());
            }
            if (other.getRadiusInMetre() != 0D) {
                setRadiusInMetre(other.getRadiusInMetre());
            }
            // When this builder has no entries, it adopts other's read-only list by reference and
            // clears the bit, so the first later edit copies it. Otherwise it makes its own list
            // mutable and appends.
            if (sourcesBuilder_ == null) {
                if (!other.sources_.isEmpty()) {
                    if (sources_.isEmpty()) {
                        sources_ = other.sources_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureSourcesIsMutable();
                        sources_.addAll(other.sources_);
                    }
                    onChanged();
                }
            } else {
                // When the field builder exists but holds nothing, it is disposed and other's list
                // is shared as in list mode. A field builder is made again only under
                // alwaysUseFieldBuilders.
                if (!other.sources_.isEmpty()) {
                    if (sourcesBuilder_.isEmpty()) {
                        sourcesBuilder_.dispose();
                        sourcesBuilder_ = null;
                        sources_ = other.sources_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        sourcesBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getSourcesFieldBuilder() : null;
                    } else {
                        // Otherwise the entries are appended after the existing ones, keeping
                        // other's order.
                        sourcesBuilder_.addAllMessages(other.sources_);
                    }
                }
            }
            if (other.getStatus() != 0) {
                setStatus(other.getStatus());
            }
            // getReason may decode other's cached ByteString. The raw reason_ object is then
            // copied, so this builder may hold either form.
            if (!other.getReason().isEmpty()) {
                reason_ = other.reason_;
                onChanged();
            }
            // Unknown fields from other are merged in as well.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 is set while sources_ is a private ArrayList that this builder may change in
         * place. It is clear while the list is the shared empty list or one borrowed from a
         * message.
         */
        private int bitField0_;

        /**
         * Builder copies of the scalar fields start at their zero defaults, matching a new
         * message.
         */
        private double longitude_;

        /**
         * <code>double longitude = 1;</code>
         *
         * @return The longitude.
         */
        @Override
        public double getLongitude() {
            return longitude_;
        }

        /**
         * <code>double longitude = 1;</code>
         *
         * @param value The longitude to set.
         * @return This builder for chaining.
         */
        public Builder setLongitude(double value) {

            // Any double is accepted, NaN and -0.0 included. onChanged notifies a parent builder,
            // if there is one, that this one changed.
            longitude_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double longitude = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLongitude() {

            // Back to 0.0, which writeTo then omits.
            longitude_ = 0D;
            onChanged();
            return this;
        }

        private double latitude_;

        /**
         * <code>double latitude = 2;</code>
         *
         * @return The latitude.
         */
        @Override
        public double getLatitude() {
            return latitude_;
        }

        /**
         * <code>double latitude = 2;</code>
         *
         * @param value The latitude to set.
         * @return This builder for chaining.
         */
        public Builder setLatitude(double value) {

            // Same pattern as longitude: stored as given, and the parent is notified.
            latitude_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double latitude = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLatitude() {

            latitude_ = 0D;
            onChanged();
            return this;
        }

        private double radiusInMetre_;

        /**
         * <code>double radius_in_metre = 3;</code>
         *
         * @return The radiusInMetre.
         */
        @Override
        public double getRadiusInMetre() {
            return radiusInMetre_;
        }

        /**
         * <code>double radius_in_metre = 3;</code>
         *
         * @param value The radiusInMetre to set.
         * @return This builder for chaining.
         */
        public Builder setRadiusInMetre(double value) {

            // No range check: a negative radius is stored and written as given.
            radiusInMetre_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double radius_in_metre = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRadiusInMetre() {

            radiusInMetre_ = 0D;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list, so a builder that never adds entries
         * allocates nothing. It is set to null once sourcesBuilder_ takes the entries over.
         */
        private List<SourceInfo> sources_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write: the first change after sharing or building copies the entries into a new
         * ArrayList and sets the ownership bit. Later changes skip the copy until the bit is
         * cleared again.
         */
        private void ensureSourcesIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                sources_ = new ArrayList<SourceInfo>(sources_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until some caller needs nested builders. After that it owns the entries, and every
         * sources method below routes through it instead of sources_.
         */
        private RepeatedFieldBuilderV3<
                SourceInfo, SourceInfo.Builder, SourceInfoOrBuilder> sourcesBuilder_;

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        @Override
        public List<SourceInfo> getSourcesList() {
            // In list mode, returns a read-only view of the current list, not a copy.
            if (sourcesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(sources_);
            } else {
                return sourcesBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        @Override
        public int getSourcesCount() {
            if (sourcesBuilder_ == null) {
                // Reads the count from whichever store currently owns the entries.
                return sources_.size();
            } else {
                return sourcesBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        @Override
        public SourceInfo getSources(int index) {
            if (sourcesBuilder_ == null) {
                return sources_.get(index);
            } else {
                return sourcesBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder setSources(
                int index, SourceInfo value) {
            // Replaces the entry at index; the index must already exist. Null is rejected before
            // the list is copied, so a rejected call leaves the builder unchanged.
            if (sourcesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSourcesIsMutable();
                sources_.set(index, value);
                onChanged();
            } else {
                sourcesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder setSources(
                int index, SourceInfo.Builder builderForValue) {
            if (sourcesBuilder_ == null) {
                ensureSourcesIsMutable();
                // The nested builder is built at call time. Later edits to builderForValue do not
                // reach this list.
                sources_.set(index, builderForValue.build());
                onChanged();
            } else {
                sourcesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder addSources(SourceInfo value) {
            // Appends at the end. Null is rejected before any copy or notification happens.
            if (sourcesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSourcesIsMutable();
                sources_.add(value);
                onChanged();
            } else {
                sourcesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder addSources(
                int index, SourceInfo value) {
            // Inserts at index and shifts later entries up. index may equal the current count,
            // which appends.
            if (sourcesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSourcesIsMutable();
                sources_.add(index, value);
                onChanged();
            } else {
                sourcesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder addSources(
                SourceInfo.Builder builderForValue) {
            if (sourcesBuilder_ == null) {
                ensureSourcesIsMutable();
                // Same as addSources(SourceInfo), with the value taken from
                // builderForValue.build() at call time.
                sources_.add(builderForValue.build());
                onChanged();
            } else {
                sourcesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder addSources(
                int index, SourceInfo.Builder builderForValue) {
            if (sourcesBuilder_ == null) {
                ensureSourcesIsMutable();
                // Inserts a snapshot built from builderForValue at index, shifting later entries.
                sources_.add(index, builderForValue.build());
                onChanged();
            } else {
                sourcesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder addAllSources(
                Iterable<? extends SourceInfo> values) {
            if (sourcesBuilder_ == null) {
                ensureSourcesIsMutable();
                // Appends every element of values in iteration order, after the list has been made
                // mutable.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, sources_);
                onChanged();
            } else {
                sourcesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder clearSources() {
            if (sourcesBuilder_ == null) {
                // List mode drops back to the shared empty list without copying. Field-builder
                // mode stays active and only empties its entries.
                sources_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                sourcesBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public Builder removeSources(int index) {
            if (sourcesBuilder_ == null) {
                // Removes at index and shifts later entries down. The list is made mutable first,
                // so a message built earlier keeps its entry.
                ensureSourcesIsMutable();
                sources_.remove(index);
                onChanged();
            } else {
                sourcesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public SourceInfo.Builder getSourcesBuilder(
                int index) {
            // Switches this builder into field-builder mode for good. Edits made through the
            // returned builder appear in getSourcesList and in the next build.
            return getSourcesFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        @Override
        public SourceInfoOrBuilder getSourcesOrBuilder(
                int index) {
            // The element is returned without copying, so no new object is built for a read.
            if (sourcesBuilder_ == null) {
                return sources_.get(index);
            } else {
                return sourcesBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        @Override
        public List<? extends SourceInfoOrBuilder>
        getSourcesOrBuilderList() {
            // In field-builder mode the elements may be live builders, so this list reflects edits
            // that have not been built yet.
            if (sourcesBuilder_ != null) {
                return sourcesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(sources_);
            }
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public SourceInfo.Builder addSourcesBuilder() {
            // Appends a default SourceInfo and returns its builder, so the caller fills the new
            // entry in place.
            return getSourcesFieldBuilder().addBuilder(
                    SourceInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public SourceInfo.Builder addSourcesBuilder(
                int index) {
            // Inserts a default entry at index and returns its builder; later entries shift up.
            return getSourcesFieldBuilder().addBuilder(
                    index, SourceInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .LocationCandidate.SourceInfo sources = 25;</code>
         */
        public List<SourceInfo.Builder>
        getSourcesBuilderList() {
            // Forces field-builder mode and returns one builder per entry, in order.
            return getSourcesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                SourceInfo, SourceInfo.Builder, SourceInfoOrBuilder>
        getSourcesFieldBuilder() {
            // Passes the current list and the ownership bit, so the field builder knows whether it
            // may change the list or must copy it first. It also passes this builder as the parent
            // for change notices. Setting sources_ to null afterwards leaves a single store for
            // the entries.
            if (sourcesBuilder_ == null) {
                sourcesBuilder_ = new RepeatedFieldBuilderV3<
                        SourceInfo, SourceInfo.Builder, SourceInfoOrBuilder>(
                        sources_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                sources_ = null;
            }
            return sourcesBuilder_;
        }

        private int status_;

        /**
         * <code>int32 status = 30;</code>
         *
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }

        /**
         * <code>int32 status = 30;</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(int value) {

            // Any int32 is stored; only 0 is omitted when writing.
            status_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 status = 30;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {

            status_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as "" and holds either a String or a ByteString, whichever setter or merge ran
         * last.
         */
        private Object reason_ = "";

        /**
         * <code>string reason = 31;</code>
         *
         * @return The reason.
         */
        @Override
        public String getReason() {
            // A ByteString is decoded and cached as a String, so repeated reads decode only once.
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

        /**
         * <code>string reason = 31;</code>
         *
         * @return The bytes for reason.
         */
        @Override
        public ByteString
        getReasonBytes() {
            // The String form is encoded once and cached as a ByteString, the form the writer can
            // copy straight out.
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

        /**
         * <code>string reason = 31;</code>
         *
         * @param value The reason to set.
         * @return This builder for chaining.
         */
        public Builder setReason(
                String value) {
            // Null is rejected, so the field always holds a string, even if that string is empty.
            if (value == null) {
                throw new NullPointerException();
            }

            reason_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string reason = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReason() {

            // The default instance's reason is "", so after this call writeTo omits field 31.
            reason_ = getDefaultInstance().getReason();
            onChanged();
            return this;
        }

        /**
         * <code>string reason = 31;</code>
         *
         * @param value The bytes for reason to set.
         * @return This builder for chaining.
         */
        public Builder setReasonBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here. Valid bytes are stored as given,
            // undecoded, until getReason is called.
            checkByteStringIsUtf8(value);

            reason_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Overridden only to return the Builder type; the base class does the work.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * All-default message shared by newBuilder, getDefaultInstance and the identity checks in
     * mergeFrom.
     */
    private static final com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate();
    }

    /**
     * parsePartialFrom runs the parsing constructor. AbstractParser builds the byte-array,
     * ByteString, ByteBuffer and stream entry points on top of it.
     */
    private static final Parser<LocationCandidate> PARSER = new AbstractParser<LocationCandidate>() {
        @Override
        public LocationCandidate parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new LocationCandidate(input, extensionRegistry);
        }
    };

    /**
     * Protobuf type {@code LocationCandidate.SourceInfo}
     */
    public static final class SourceInfo extends
            GeneratedMessageV3 implements
            SourceInfoOrBuilder {
        /**
         * Nested message for one source entry: a Source number plus an optional payload in one of
         * two fields that exclude each other.
         */
        private static final long serialVersionUID = 0L;
        // Use SourceInfo.newBuilder() to construct.
        private SourceInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SourceInfo() {
            // 0 is the number of LOCAL_CLUSTERING, so a new or cleared SourceInfo reports that
            // source. extraInfoCase_ stays 0, meaning no payload.
            source_ = 0;
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new SourceInfo();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Follows the same tag loop as LocationCandidate. It has no repeated fields, so it needs
         * no ownership bit.
         */
        private SourceInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 80 = (10 << 3) | 0. The raw number is kept even when no Source constant
                        // has it, so an unlisted number survives a round trip. getSource reports
                        // such numbers as UNRECOGNIZED.
                        case 80: {
                            int rawValue = input.readEnum();

                            source_ = rawValue;
                            break;
                        }
                        // 162 = (20 << 3) | 2. If an earlier occurrence already set cluster
                        // metrics, the new one is merged into it. If a CloudExtra was set, it is
                        // replaced, since only one payload may exist.
                        case 162: {
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.Builder subBuilder = null;
                            if (extraInfoCase_ == 20) {
                                subBuilder = ((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_).toBuilder();
                            }
                            extraInfo_ =
                                    input.readMessage(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_);
                                extraInfo_ = subBuilder.buildPartial();
                            }
                            extraInfoCase_ = 20;
                            break;
                        }
                        // 178 = (22 << 3) | 2. Same merge-or-replace rule as case 162, for the
                        // CloudExtra payload.
                        case 178: {
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.Builder subBuilder = null;
                            if (extraInfoCase_ == 22) {
                                subBuilder = ((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_).toBuilder();
                            }
                            extraInfo_ =
                                    input.readMessage(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_);
                                extraInfo_ = subBuilder.buildPartial();
                            }
                            extraInfoCase_ = 22;
                            break;
                        }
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
                // The unfinished SourceInfo goes with the exception. When this message is nested,
                // the outer parse reports the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so an unfinished message still has its unknown
                // fields frozen.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Descriptor for the nested type, held by FrequentLocation beside the outer one.
            return FrequentLocation.internal_static_LocationCandidate_SourceInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FrequentLocation.internal_static_LocationCandidate_SourceInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.class,
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.Builder.class);
        }

        /**
         * Protobuf enum {@code LocationCandidate.SourceInfo.Source}
         */
        public enum Source
                implements Internal.EnumLite {
            /**
             * <code>LOCAL_CLUSTERING = 0;</code>
             */
            LOCAL_CLUSTERING(0),
            /**
             * <code>CLUSTERING = 1;</code>
             */
            CLUSTERING(1),
            /**
             * <code>CLOUD_BIGDATA = 2;</code>
             */
            CLOUD_BIGDATA(2),
            /**
             * <code>CLOUD_PERSONAL_INFO = 3;</code>
             */
            CLOUD_PERSONAL_INFO(3),
            /**
             * <code>OTHER = 5;</code>
             */
            OTHER(5),
            /**
             * Stands for any wire number that has no constant. It is never written: getNumber
             * throws for it.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>LOCAL_CLUSTERING = 0;</code>
             */
            public static final int LOCAL_CLUSTERING_VALUE = 0;
            /**
             * <code>CLUSTERING = 1;</code>
             */
            public static final int CLUSTERING_VALUE = 1;
            /**
             * <code>CLOUD_BIGDATA = 2;</code>
             */
            public static final int CLOUD_BIGDATA_VALUE = 2;
            /**
             * <code>CLOUD_PERSONAL_INFO = 3;</code>
             */
            public static final int CLOUD_PERSONAL_INFO_VALUE = 3;
            /**
             * <code>OTHER = 5;</code>
             */
            public static final int OTHER_VALUE = 5;
            /**
             * Number-to-constant lookup the runtime uses. It gives null for unlisted numbers, just
             * like forNumber.
             */
            private static final Internal.EnumLiteMap<
                    Source> internalValueMap =
                    new Internal.EnumLiteMap<Source>() {
                        @Override
                        public Source findValueByNumber(int number) {
                            return Source.forNumber(number);
                        }
                    };
            /**
             * Cached copy of values(), indexed by descriptor position in
             * valueOf(EnumValueDescriptor). It depends on the constants being declared in the same
             * order as the descriptor's values.
             */
            private static final Source[] VALUES = values();

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // The Source enum is the first enum type declared inside SourceInfo, hence index
                // 0.
                return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<Source>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Source valueOf(int value) {
                // Kept as an alias; it returns exactly what forNumber returns, null included.
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Source forNumber(int value) {
                // Maps only the listed numbers. Example: 4 has no constant, so forNumber(4)
                // returns null, and the getSource callers turn that into UNRECOGNIZED.
                switch (value) {
                    case 0:
                        return LOCAL_CLUSTERING;
                    case 1:
                        return CLUSTERING;
                    case 2:
                        return CLOUD_BIGDATA;
                    case 3:
                        return CLOUD_PERSONAL_INFO;
                    case 5:
                        return OTHER;
                    default:
                        return null;
                }
            }

            /**
             * The wire number each constant was declared with; getNumber returns it.
             */
            private final int value;

            private Source(int value) {
                this.value = value;
            }

            public static Source valueOf(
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

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Uses ordinal() as the descriptor index. UNRECOGNIZED is declared last and has no
                // descriptor entry, so it is refused before the lookup.
                if (this == UNRECOGNIZED) {
                    throw new IllegalStateException(
                            "Can't get the descriptor of an unrecognized enum value.");
                }
                return getDescriptor().getValues().get(ordinal());
            }
        }

        /**
         * Holds a ClusterMetrics when extraInfoCase_ is 20 and a CloudExtra when it is 22. In any
         * other case every reader ignores its contents.
         */
        private Object extraInfo_;

        /**
         * Each constant's number equals the field number of the payload it stands for; 0 means no
         * payload is set.
         */
        public enum ExtraInfoCase
                implements com.google.protobuf.Internal.EnumLite {
            CLUSTER_METRICS(20),
            CLOUD_EXTRA(22),
            EXTRAINFO_NOT_SET(0);
            private final int value;

            ExtraInfoCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ExtraInfoCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 20, 22 and 0.
             */
            public static ExtraInfoCase forNumber(int value) {
                switch (value) {
                    case 20:
                        return CLUSTER_METRICS;
                    case 22:
                        return CLOUD_EXTRA;
                    case 0:
                        return EXTRAINFO_NOT_SET;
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
         * Tag for extraInfo_: 0, 20 or 22.
         */
        private int extraInfoCase_ = 0;

        @Override
        public ExtraInfoCase
        getExtraInfoCase() {
            // The message only ever sets 0, 20 or 22, so this returns a non-null constant.
            return ExtraInfoCase.forNumber(
                    extraInfoCase_);
        }

        /**
         * Field number 10, carried on the wire as tag 80.
         */
        public static final int SOURCE_FIELD_NUMBER = 10;
        private int source_;

        /**
         * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
         *
         * @return The enum numeric value on the wire for source.
         */
        @Override
        public int getSourceValue() {
            // The raw wire number, which may be one that Source has no constant for.
            return source_;
        }

        /**
         * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
         *
         * @return The source.
         */
        @Override
        public Source getSource() {
            // Example: raw value 4 gives UNRECOGNIZED here, while getSourceValue still returns 4.
            Source result = Source.valueOf(source_);
            return result == null ? Source.UNRECOGNIZED : result;
        }

        public static final int CLUSTER_METRICS_FIELD_NUMBER = 20;

        /**
         * <code>.ClusterMetrics cluster_metrics = 20;</code>
         *
         * @return Whether the clusterMetrics field is set.
         */
        @Override
        public boolean hasClusterMetrics() {
            // True only while cluster metrics is the active payload.
            return extraInfoCase_ == 20;
        }

        /**
         * <code>.ClusterMetrics cluster_metrics = 20;</code>
         *
         * @return The clusterMetrics.
         */
        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics getClusterMetrics() {
            // Never null: when another payload or none is set, returns the ClusterMetrics default
            // instance, and hasClusterMetrics tells the two cases apart.
            if (extraInfoCase_ == 20) {
                return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_;
            }
            return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.getDefaultInstance();
        }

        /**
         * <code>.ClusterMetrics cluster_metrics = 20;</code>
         */
        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetricsOrBuilder getClusterMetricsOrBuilder() {
            // The stored message doubles as its own OrBuilder view, so nothing is built for this
            // read.
            if (extraInfoCase_ == 20) {
                return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_;
            }
            return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.getDefaultInstance();
        }

        /**
         * Field number 22, carried on the wire as tag 178.
         */
        public static final int CLOUD_EXTRA_FIELD_NUMBER = 22;

        /**
         * <code>.CloudExtra cloud_extra = 22;</code>
         *
         * @return Whether the cloudExtra field is set.
         */
        @Override
        public boolean hasCloudExtra() {
            // True only while CloudExtra is the active payload.
            return extraInfoCase_ == 22;
        }

        /**
         * <code>.CloudExtra cloud_extra = 22;</code>
         *
         * @return The cloudExtra.
         */
        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra getCloudExtra() {
            // Never null: returns the CloudExtra default instance unless case 22 is active.
            if (extraInfoCase_ == 22) {
                return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_;
            }
            return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.getDefaultInstance();
        }

        /**
         * <code>.CloudExtra cloud_extra = 22;</code>
         */
        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtraOrBuilder getCloudExtraOrBuilder() {
            // Returns the stored message unchanged while case 22 is active, otherwise the default
            // instance.
            if (extraInfoCase_ == 22) {
                return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_;
            }
            return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.getDefaultInstance();
        }

        /**
         * Tri-state cache: -1 not yet checked, 0 false, 1 true.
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

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Source 0 is skipped. A set payload is written even when it holds only defaults, so a
            // reader still sees which payload was chosen. Because extraInfoCase_ holds one value,
            // at most one of the two payload writes runs.
            if (source_ != Source.LOCAL_CLUSTERING.getNumber()) {
                output.writeEnum(10, source_);
            }
            if (extraInfoCase_ == 20) {
                output.writeMessage(20, (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_);
            }
            if (extraInfoCase_ == 22) {
                output.writeMessage(22, (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Mirrors writeTo's conditions exactly. Example: source 2 costs 1 tag byte plus 1
            // value byte; an empty ClusterMetrics costs 2 tag bytes plus a 1-byte length of 0, 5
            // bytes in all.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (source_ != Source.LOCAL_CLUSTERING.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(10, source_);
            }
            if (extraInfoCase_ == 20) {
                size += CodedOutputStream
                        .computeMessageSize(20, (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_);
            }
            if (extraInfoCase_ == 22) {
                size += CodedOutputStream
                        .computeMessageSize(22, (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo)) {
                return super.equals(obj);
            }
            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo other = (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo) obj;

            if (source_ != other.source_) {
                return false;
            }
            if (!getExtraInfoCase().equals(other.getExtraInfoCase())) {
                return false;
            }
            switch (extraInfoCase_) {
                case 20:
                    if (!getClusterMetrics()
                            .equals(other.getClusterMetrics())) {
                        return false;
                    }
                    break;
                case 22:
                    if (!getCloudExtra()
                            .equals(other.getCloudExtra())) {
                        return false;
                    }
                    break;
                case 0:
                default:
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + SOURCE_FIELD_NUMBER;
            hash = (53 * hash) + source_;
            switch (extraInfoCase_) {
                case 20:
                    hash = (37 * hash) + CLUSTER_METRICS_FIELD_NUMBER;
                    hash = (53 * hash) + getClusterMetrics().hashCode();
                    break;
                case 22:
                    hash = (37 * hash) + CLOUD_EXTRA_FIELD_NUMBER;
                    hash = (53 * hash) + getCloudExtra().hashCode();
                    break;
                case 0:
                default:
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every byte-source overload delegates to the nested PARSER; the registry variants pass
         * their registry through.
         */
        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(InputStream input)
                throws IOException {
            // The InputStream forms report read failures as plain IOException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseDelimitedFrom(
                InputStream input)
                throws IOException {
            // Length-prefixed form, for SourceInfo messages written one after another; it returns
            // null at a clean end of stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            // Parses from the coded stream's current position.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Builder factories for SourceInfo, following the same rules as the outer message.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from DEFAULT_INSTANCE, which toBuilder turns into a new Builder with no
            // merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo prototype) {
            // Copies the prototype's non-zero source and its active payload into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance skips merging; any other message merges into a fresh builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The new builder reports its changes to the given parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code LocationCandidate.SourceInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                // Descriptor of the nested type, reachable from the builder.
                return FrequentLocation.internal_static_LocationCandidate_SourceInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Reflective access table for the nested message and its builder.
                return FrequentLocation.internal_static_LocationCandidate_SourceInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.class,
                                com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.Builder.class);
            }

            // Construct using com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * SourceInfo has no repeated fields, so no field builder is created up front here.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                source_ = 0;

                extraInfoCase_ = 0;
                extraInfo_ = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return FrequentLocation.internal_static_LocationCandidate_SourceInfo_descriptor;
            }

            @Override
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo getDefaultInstanceForType() {
                return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.getDefaultInstance();
            }

            @Override
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo build() {
                com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo buildPartial() {
                com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo result = new com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo(this);
                result.source_ = source_;
                if (extraInfoCase_ == 20) {
                    if (clusterMetricsBuilder_ == null) {
                        result.extraInfo_ = extraInfo_;
                    } else {
                        result.extraInfo_ = clusterMetricsBuilder_.build();
                    }
                }
                if (extraInfoCase_ == 22) {
                    if (cloudExtraBuilder_ == null) {
                        result.extraInfo_ = extraInfo_;
                    } else {
                        result.extraInfo_ = cloudExtraBuilder_.build();
                    }
                }
                result.extraInfoCase_ = extraInfoCase_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // A copy of the builder, taken through the base class.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // This reflective setter and the ones below only call the base versions, keeping
                // the Builder return type.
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
                if (other instanceof com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo) {
                    return mergeFrom((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo other) {
                // The source is copied only when other's raw value is non-zero. The payload merges
                // into the same payload type or replaces the other type. Example: this holds a
                // CloudExtra and other holds cluster metrics; afterwards only cluster metrics
                // remain.
                if (other == com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.source_ != 0) {
                    setSourceValue(other.getSourceValue());
                }
                switch (other.getExtraInfoCase()) {
                    case CLUSTER_METRICS: {
                        mergeClusterMetrics(other.getClusterMetrics());
                        break;
                    }
                    case CLOUD_EXTRA: {
                        mergeCloudExtra(other.getCloudExtra());
                        break;
                    }
                    case EXTRAINFO_NOT_SET: {
                        break;
                    }
                }
                // Unknown fields are merged too, and a parent is notified once at the end.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields exist, so a builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The builder's copy of the payload tag, with the same 0, 20 or 22 values as the
             * message.
             */
            private int extraInfoCase_ = 0;
            private Object extraInfo_;

            @Override
            public ExtraInfoCase
            getExtraInfoCase() {
                // Returns a non-null constant, since the builder only ever sets 0, 20 or 22.
                return ExtraInfoCase.forNumber(
                        extraInfoCase_);
            }

            /**
             * Drops the tag and the stored value, but leaves any payload field builder in place;
             * while the case is 0, readers ignore it.
             */
            public Builder clearExtraInfo() {
                extraInfoCase_ = 0;
                extraInfo_ = null;
                onChanged();
                return this;
            }

            private int source_ = 0;

            /**
             * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
             *
             * @return The enum numeric value on the wire for source.
             */
            @Override
            public int getSourceValue() {
                return source_;
            }

            /**
             * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
             *
             * @param value The enum numeric value on the wire for source to set.
             * @return This builder for chaining.
             */
            public Builder setSourceValue(int value) {
                // Accepts any int, including numbers that have no Source constant; such a number
                // is written out as given.
                source_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
             *
             * @return The source.
             */
            @Override
            public Source getSource() {
                // Numbers with no constant come back as UNRECOGNIZED.
                Source result = Source.valueOf(source_);
                return result == null ? Source.UNRECOGNIZED : result;
            }

            /**
             * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
             *
             * @param value The source to set.
             * @return This builder for chaining.
             */
            public Builder setSource(Source value) {
                // Null is rejected, and UNRECOGNIZED makes getNumber throw
                // IllegalArgumentException, so only listed constants can be set this way.
                if (value == null) {
                    throw new NullPointerException();
                }

                source_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSource() {

                // 0 selects LOCAL_CLUSTERING and is omitted when writing.
                source_ = 0;
                onChanged();
                return this;
            }

            /**
             * Created on the first getClusterMetricsBuilder call. After that, while case 20 is
             * active, the payload lives here and extraInfo_ is null.
             */
            private SingleFieldBuilderV3<
                    com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.Builder, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetricsOrBuilder> clusterMetricsBuilder_;

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             *
             * @return Whether the clusterMetrics field is set.
             */
            @Override
            public boolean hasClusterMetrics() {
                return extraInfoCase_ == 20;
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             *
             * @return The clusterMetrics.
             */
            @Override
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics getClusterMetrics() {
                // Reads the field builder's current message once one exists. Otherwise returns the
                // stored value, or the default instance when another payload or none is set.
                if (clusterMetricsBuilder_ == null) {
                    if (extraInfoCase_ == 20) {
                        return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_;
                    }
                    return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.getDefaultInstance();
                } else {
                    if (extraInfoCase_ == 20) {
                        return clusterMetricsBuilder_.getMessage();
                    }
                    return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.getDefaultInstance();
                }
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             */
            public Builder setClusterMetrics(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics value) {
                // Selects cluster metrics as the payload, which drops any CloudExtra value. Null
                // is rejected in the plain path.
                if (clusterMetricsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    extraInfo_ = value;
                    onChanged();
                } else {
                    clusterMetricsBuilder_.setMessage(value);
                }
                extraInfoCase_ = 20;
                return this;
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             */
            public Builder setClusterMetrics(
                    com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.Builder builderForValue) {
                if (clusterMetricsBuilder_ == null) {
                    // Builds builderForValue at call time and stores the snapshot as the payload.
                    extraInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    clusterMetricsBuilder_.setMessage(builderForValue.build());
                }
                extraInfoCase_ = 20;
                return this;
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             */
            public Builder mergeClusterMetrics(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics value) {
                if (clusterMetricsBuilder_ == null) {
                    // Merges field by field only when cluster metrics is already active and is not
                    // the shared default instance. Otherwise value simply becomes the payload,
                    // replacing a CloudExtra if one was set.
                    if (extraInfoCase_ == 20 &&
                            extraInfo_ != com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.getDefaultInstance()) {
                        extraInfo_ = com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.newBuilder((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        extraInfo_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder: merges into it when case 20 is active, or replaces its
                    // content when switching over from the other payload.
                    if (extraInfoCase_ == 20) {
                        clusterMetricsBuilder_.mergeFrom(value);
                    } else {
                        clusterMetricsBuilder_.setMessage(value);
                    }
                }
                extraInfoCase_ = 20;
                return this;
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             */
            public Builder clearClusterMetrics() {
                // Does nothing unless cluster metrics is the active payload. The field builder, if
                // there is one, is emptied either way.
                if (clusterMetricsBuilder_ == null) {
                    if (extraInfoCase_ == 20) {
                        extraInfoCase_ = 0;
                        extraInfo_ = null;
                        onChanged();
                    }
                } else {
                    if (extraInfoCase_ == 20) {
                        extraInfoCase_ = 0;
                        extraInfo_ = null;
                    }
                    clusterMetricsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             */
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.Builder getClusterMetricsBuilder() {
                // Selects cluster metrics as the payload and returns a live builder for it; later
                // edits show up in the next build.
                return getClusterMetricsFieldBuilder().getBuilder();
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             */
            @Override
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetricsOrBuilder getClusterMetricsOrBuilder() {
                // Prefers the live field builder while case 20 is active, so edits that have not
                // been built yet are visible.
                if ((extraInfoCase_ == 20) && (clusterMetricsBuilder_ != null)) {
                    return clusterMetricsBuilder_.getMessageOrBuilder();
                } else {
                    if (extraInfoCase_ == 20) {
                        return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_;
                    }
                    return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.getDefaultInstance();
                }
            }

            /**
             * <code>.ClusterMetrics cluster_metrics = 20;</code>
             */
            private SingleFieldBuilderV3<
                    com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.Builder, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetricsOrBuilder>
            getClusterMetricsFieldBuilder() {
                if (clusterMetricsBuilder_ == null) {
                    // Seeds the new field builder with the current payload, or with the default
                    // when another payload was active, which discards it. The builder then owns
                    // the value, so extraInfo_ is cleared; the case is set to 20 and a parent is
                    // notified.
                    if (!(extraInfoCase_ == 20)) {
                        extraInfo_ = com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.getDefaultInstance();
                    }
                    clusterMetricsBuilder_ = new SingleFieldBuilderV3<
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics.Builder, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetricsOrBuilder>(
                            (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics) extraInfo_,
                            getParentForChildren(),
                            isClean());
                    extraInfo_ = null;
                }
                extraInfoCase_ = 20;
                onChanged();
                return clusterMetricsBuilder_;
            }

            /**
             * Mirrors clusterMetricsBuilder_ for the CloudExtra payload under case 22.
             */
            private SingleFieldBuilderV3<
                    com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra, CloudExtra.Builder, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtraOrBuilder> cloudExtraBuilder_;

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             *
             * @return Whether the cloudExtra field is set.
             */
            @Override
            public boolean hasCloudExtra() {
                // True only while CloudExtra is the active payload.
                return extraInfoCase_ == 22;
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             *
             * @return The cloudExtra.
             */
            @Override
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra getCloudExtra() {
                // Same lookup order as getClusterMetrics: field builder first, then the stored
                // value, then the default instance.
                if (cloudExtraBuilder_ == null) {
                    if (extraInfoCase_ == 22) {
                        return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_;
                    }
                    return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.getDefaultInstance();
                } else {
                    if (extraInfoCase_ == 22) {
                        return cloudExtraBuilder_.getMessage();
                    }
                    return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.getDefaultInstance();
                }
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             */
            public Builder setCloudExtra(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra value) {
                // Selects CloudExtra as the payload, dropping any cluster metrics. Null is
                // rejected in the plain path.
                if (cloudExtraBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    extraInfo_ = value;
                    onChanged();
                } else {
                    cloudExtraBuilder_.setMessage(value);
                }
                extraInfoCase_ = 22;
                return this;
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             */
            public Builder setCloudExtra(
                    CloudExtra.Builder builderForValue) {
                if (cloudExtraBuilder_ == null) {
                    // Stores a snapshot built from builderForValue at call time.
                    extraInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    cloudExtraBuilder_.setMessage(builderForValue.build());
                }
                extraInfoCase_ = 22;
                return this;
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             */
            public Builder mergeCloudExtra(com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra value) {
                if (cloudExtraBuilder_ == null) {
                    // Merges field by field only when CloudExtra is active and not the default
                    // instance; otherwise value replaces the payload.
                    if (extraInfoCase_ == 22 &&
                            extraInfo_ != com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.getDefaultInstance()) {
                        extraInfo_ = com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.newBuilder((com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        extraInfo_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder, merges into it or replaces its content, depending on
                    // whether case 22 was already active.
                    if (extraInfoCase_ == 22) {
                        cloudExtraBuilder_.mergeFrom(value);
                    } else {
                        cloudExtraBuilder_.setMessage(value);
                    }
                }
                extraInfoCase_ = 22;
                return this;
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             */
            public Builder clearCloudExtra() {
                // Does nothing unless CloudExtra is the active payload; an existing field builder
                // is emptied either way.
                if (cloudExtraBuilder_ == null) {
                    if (extraInfoCase_ == 22) {
                        extraInfoCase_ = 0;
                        extraInfo_ = null;
                        onChanged();
                    }
                } else {
                    if (extraInfoCase_ == 22) {
                        extraInfoCase_ = 0;
                        extraInfo_ = null;
                    }
                    cloudExtraBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             */
            public CloudExtra.Builder getCloudExtraBuilder() {
                // Selects CloudExtra as the payload and returns its live builder.
                return getCloudExtraFieldBuilder().getBuilder();
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             */
            @Override
            public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtraOrBuilder getCloudExtraOrBuilder() {
                // Prefers the live field builder while case 22 is active.
                if ((extraInfoCase_ == 22) && (cloudExtraBuilder_ != null)) {
                    return cloudExtraBuilder_.getMessageOrBuilder();
                } else {
                    if (extraInfoCase_ == 22) {
                        return (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_;
                    }
                    return com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra.getDefaultInstance();
                }
            }

            /**
             * <code>.CloudExtra cloud_extra = 22;</code>
             */
            private SingleFieldBuilderV3<
                    com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra, CloudExtra.Builder, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtraOrBuilder>
            getCloudExtraFieldBuilder() {
                if (cloudExtraBuilder_ == null) {
                    // Seeds the field builder with the current CloudExtra, or with its default
                    // when another payload was active. It then clears extraInfo_, sets case 22 and
                    // notifies a parent.
                    if (!(extraInfoCase_ == 22)) {
                        extraInfo_ = CloudExtra.getDefaultInstance();
                    }
                    cloudExtraBuilder_ = new SingleFieldBuilderV3<
                            com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra, CloudExtra.Builder, com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtraOrBuilder>(
                            (com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra) extraInfo_,
                            getParentForChildren(),
                            isClean());
                    extraInfo_ = null;
                }
                extraInfoCase_ = 22;
                onChanged();
                return cloudExtraBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Overridden only to keep the Builder return type.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * All-default SourceInfo, used by newBuilder and by the identity check in mergeFrom.
         */
        private static final com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo();
        }

        public static com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Used for each tag-202 entry the outer message parses and by every SourceInfo parseFrom
         * overload.
         */
        private static final Parser<SourceInfo> PARSER = new AbstractParser<SourceInfo>() {
            @Override
            public SourceInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SourceInfo(input, extensionRegistry);
            }
        };

        public static Parser<SourceInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<SourceInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by SourceInfo and its Builder, so code can read entries from either a
     * message or a builder that is still being edited.
     */
    public interface SourceInfoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
         *
         * @return The enum numeric value on the wire for source.
         */
        int getSourceValue();

        /**
         * <code>.LocationCandidate.SourceInfo.Source source = 10;</code>
         *
         * @return The source.
         */
        com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate.SourceInfo.Source getSource();

        /**
         * <code>.ClusterMetrics cluster_metrics = 20;</code>
         *
         * @return Whether the clusterMetrics field is set.
         */
        boolean hasClusterMetrics();

        /**
         * <code>.ClusterMetrics cluster_metrics = 20;</code>
         *
         * @return The clusterMetrics.
         */
        com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics getClusterMetrics();

        /**
         * <code>.ClusterMetrics cluster_metrics = 20;</code>
         */
        ClusterMetricsOrBuilder getClusterMetricsOrBuilder();

        /**
         * <code>.CloudExtra cloud_extra = 22;</code>
         *
         * @return Whether the cloudExtra field is set.
         */
        boolean hasCloudExtra();

        /**
         * <code>.CloudExtra cloud_extra = 22;</code>
         *
         * @return The cloudExtra.
         */
        com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.CloudExtra getCloudExtra();

        /**
         * <code>.CloudExtra cloud_extra = 22;</code>
         */
        CloudExtraOrBuilder getCloudExtraOrBuilder();

        /**
         * Reports which payload, if any, is active; the has-methods give the same answer for a
         * single payload.
         */
        SourceInfo.ExtraInfoCase getExtraInfoCase();
    }
}
