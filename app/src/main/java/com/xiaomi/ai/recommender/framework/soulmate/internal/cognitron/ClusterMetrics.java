/*
 * Defines an immutable protobuf message that carries three cluster statistics: an int32 point
 * count (field 1) and two doubles (fields 2 and 3), along with any unknown fields. Bytes become
 * messages through PARSER, which runs the private stream constructor, while code builds new values
 * through the nested Builder. buildPartial copies the Builder's fields into a new instance.
 * Serialized size, hash code and initialization state are cached in memoized fields after their
 * first computation. The descriptor and reflection table come from static fields on
 * FrequentLocation.
 */
package com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron;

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
import java.util.Objects;

public final class ClusterMetrics extends GeneratedMessageV3 implements ClusterMetricsOrBuilder {

    public static final int AVERAGE_DISTANCE_TO_CENTER_FIELD_NUMBER = 2;
    public static final int MAX_DISTANCE_FIELD_NUMBER = 3;
    public static final int POINTS_FIELD_NUMBER = 1;
    private static final ClusterMetrics DEFAULT_INSTANCE = new ClusterMetrics();
    /**
     * Shared parser used by every static parseFrom/parseDelimitedFrom overload, by parser() and by
     * Builder.mergeFrom(CodedInputStream); parsePartialFrom returns the message without running an
     * initialization check.
     */
    private static final Parser<ClusterMetrics> PARSER
            = new AbstractParser<ClusterMetrics>() {
        @Override
        public ClusterMetrics parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new ClusterMetrics(codedInputStream, extensionRegistryLite);
        }
    };
    private static final long serialVersionUID = 0L;
    private double averageDistanceToCenter_;
    private double maxDistance_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true; 0 would mean
     * false.
     */
    private byte memoizedIsInitialized;
    private int points_;

    private ClusterMetrics() {
        this.memoizedIsInitialized = -1;
    }

    /**
     * The base constructor takes over the builder's unknown fields, so buildPartial only has to
     * copy the three declared fields.
     */
    private ClusterMetrics(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Reads tag/value pairs until end of input and fills the fields directly; the last occurrence
     * of a repeated field number wins.
     */
    private ClusterMetrics(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A tag packs the field number and wire type as number << 3 | type, so 8 is field
                // 1 as a varint (1<<3|0), 17 is field 2 as a 64-bit fixed value (2<<3|1), and 25
                // is field 3 as 64-bit fixed (3<<3|1); 0 signals end of input.
                int tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.points_ = codedInputStream.readInt32();
                } else if (tag == 17) {
                    this.averageDistanceToCenter_ = codedInputStream.readDouble();
                } else if (tag == 25) {
                    this.maxDistance_ = codedInputStream.readDouble();
                } else if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message carries the unknown
            // fields collected so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static ClusterMetrics getDefaultInstance() {
        return ClusterMetrics.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return ClusterMetrics.DEFAULT_INSTANCE.toBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return FrequentLocation.internal_static_ClusterMetrics_descriptor;
    }

    public static Builder newBuilder(ClusterMetrics clusterMetrics) {
        // Starts from a fresh builder and merges the given message into it; fields whose value is
        // zero in that message are not copied.
        return ClusterMetrics.DEFAULT_INSTANCE.toBuilder().mergeFrom(clusterMetrics);
    }

    public static ClusterMetrics parseDelimitedFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(ClusterMetrics.PARSER, inputStream);
    }

    public static ClusterMetrics parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(ClusterMetrics.PARSER, inputStream, extensionRegistryLite);
    }

    public static ClusterMetrics parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return ClusterMetrics.PARSER.parseFrom(byteBuffer);
    }

    public static ClusterMetrics parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return ClusterMetrics.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static ClusterMetrics parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return ClusterMetrics.PARSER.parseFrom(byteString);
    }

    public static ClusterMetrics parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return ClusterMetrics.PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static ClusterMetrics parseFrom(CodedInputStream codedInputStream)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(ClusterMetrics.PARSER, codedInputStream);
    }

    public static ClusterMetrics parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(ClusterMetrics.PARSER, codedInputStream, extensionRegistryLite);
    }

    public static ClusterMetrics parseFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(ClusterMetrics.PARSER, inputStream);
    }

    public static ClusterMetrics parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(ClusterMetrics.PARSER, inputStream, extensionRegistryLite);
    }

    public static ClusterMetrics parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return ClusterMetrics.PARSER.parseFrom(data);
    }

    public static ClusterMetrics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return ClusterMetrics.PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static Parser<ClusterMetrics> parser() {
        return ClusterMetrics.PARSER;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClusterMetrics)) {
            // A non-ClusterMetrics argument falls back to the base reflective comparison instead
            // of returning false directly.
            return super.equals(object);
        }
        ClusterMetrics other = (ClusterMetrics) object;
        if (getPoints() != other.getPoints()) {
            return false;
        }
        // Compares bit patterns rather than using ==, so two NaN values count as equal and 0.0
        // differs from -0.0, which keeps equals consistent with hashCode.
        if (Double.doubleToLongBits(getAverageDistanceToCenter())
                != Double.doubleToLongBits(other.getAverageDistanceToCenter())) {
            return false;
        }
        if (Double.doubleToLongBits(getMaxDistance()) != Double.doubleToLongBits(other.getMaxDistance())) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 means the hash has not been computed yet; a hash that happens to come out as 0 is
        // recomputed on each call.
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 779 + getDescriptor().hashCode();
        // Each field mixes in its field number (times 37) and then its value (times 53), so the
        // same values under different field numbers give different hashes.
        hash = hash * 37 + 1;
        hash = hash * 53 + getPoints();
        hash = hash * 37 + 2;
        hash = hash * 53 + Internal.hashLong(Double.doubleToLongBits(getAverageDistanceToCenter()));
        hash = hash * 37 + 3;
        hash = hash * 53 + Internal.hashLong(Double.doubleToLongBits(getMaxDistance()));
        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public Builder toBuilder() {
        // The default instance has only zero fields and no unknown fields, so a fresh builder is
        // equivalent and the merge is skipped.
        return this == ClusterMetrics.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    public ClusterMetrics getDefaultInstanceForType() {
        return ClusterMetrics.DEFAULT_INSTANCE;
    }

    public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    public double getAverageDistanceToCenter() {
        return this.averageDistanceToCenter_;
    }

    public Parser<ClusterMetrics> getParserForType() {
        return ClusterMetrics.PARSER;
    }

    public double getMaxDistance() {
        return this.maxDistance_;
    }

    public int getPoints() {
        return this.points_;
    }

    public int getSerializedSize() {
        // -1 marks an uncached size; the message is immutable, so the first computed value stays
        // valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            // Proto3 defaults are omitted, so a zero field adds nothing; for example, points 5
            // costs 1 tag byte plus 1 varint byte = 2, each nonzero double costs 1 + 8 = 9, and
            // all three set total 20 bytes before unknown fields; a negative points value takes 10
            // varint bytes.
            size = this.points_ != 0 ? CodedOutputStream.computeInt32Size(1, this.points_) + 0 : 0;
            // The raw bit test means -0.0 is still written, since its bits are not zero, and only
            // +0.0 is skipped.
            if (Double.doubleToRawLongBits(this.averageDistanceToCenter_) != 0) {
                size += CodedOutputStream.computeDoubleSize(2, this.averageDistanceToCenter_);
            }

            if (Double.doubleToRawLongBits(this.maxDistance_) != 0) {
                size += CodedOutputStream.computeDoubleSize(3, this.maxDistance_);
            }

            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return size + this.unknownFields.getSerializedSize();
        }
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return FrequentLocation.internal_static_ClusterMetrics_fieldAccessorTable.ensureFieldAccessorsInitialized(ClusterMetrics.class, Builder.class);
    }

    /**
     * No field is required, so the first call simply caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public MessageLite.Builder newBuilderForType_2() {
        return newBuilderForType();
    }

    protected Builder newBuilderForType(BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * Used by the protobuf runtime to create a blank instance; it returns a new empty message
     * rather than DEFAULT_INSTANCE.
     */
    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new ClusterMetrics();
    }

    /**
     * Writes fields in ascending field-number order using the same zero-skipping tests as
     * getSerializedSize, so the byte count matches that method; unknown fields are appended last.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int i = this.points_;
        if (i != 0) {
            codedOutputStream.writeInt32(1, i);
        }

        if (Double.doubleToRawLongBits(this.averageDistanceToCenter_) != 0) {
            codedOutputStream.writeDouble(2, this.averageDistanceToCenter_);
        }

        if (Double.doubleToRawLongBits(this.maxDistance_) != 0) {
            codedOutputStream.writeDouble(3, this.maxDistance_);
        }

        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Mutable counterpart holding its own copies of the three fields; each setter and clearer
     * calls onChanged so a parent builder is notified.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements ClusterMetricsOrBuilder {

        private double averageDistanceToCenter_;
        private double maxDistance_;
        private int points_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FrequentLocation.internal_static_ClusterMetrics_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            boolean b = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.addRepeatedField(fieldDescriptor, object);
        }

        /**
         * Because isInitialized always yields true for this type, the uninitialized-message
         * exception is never reached here.
         */
        public ClusterMetrics build() {
            ClusterMetrics buildPartial = this.buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            } else {
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }
        }

        public MessageLite build_2() {
            return build();
        }

        /**
         * Copies the current values into a new message; the builder stays usable afterwards, and
         * later edits do not touch the built instance.
         */
        public ClusterMetrics buildPartial() {
            ClusterMetrics clusterMetrics = new ClusterMetrics(this);
            clusterMetrics.points_ = this.points_;
            clusterMetrics.averageDistanceToCenter_ = this.averageDistanceToCenter_;
            clusterMetrics.maxDistance_ = this.maxDistance_;
            this.onBuilt();
            return clusterMetrics;
        }

        public MessageLite buildPartial_2() {
            return buildPartial();
        }

        @Override
        public Builder clear() {
            super.clear();
            this.points_ = 0;
            this.averageDistanceToCenter_ = 0.0D;
            this.maxDistance_ = 0.0D;
            return this;
        }

        public MessageLite.Builder clear_2() {
            return clear();
        }

        public Builder clearAverageDistanceToCenter() {
            this.averageDistanceToCenter_ = 0.0D;
            this.onChanged();
            return this;
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public Builder clearMaxDistance() {
            this.maxDistance_ = 0.0D;
            this.onChanged();
            return this;
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder clearPoints() {
            this.points_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return clone_3();
        }

        public MessageLite.Builder clone_2() {
            return clone_3();
        }

        /**
         * Delegates to the base clone, which copies the builder's current state into a new
         * builder; clone and clone_2 both route here.
         */
        public Builder clone_3() {
            return super.clone();
        }

        public ClusterMetrics getDefaultInstanceForType() {
            return ClusterMetrics.getDefaultInstance();
        }

        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public double getAverageDistanceToCenter() {
            return this.averageDistanceToCenter_;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return FrequentLocation.internal_static_ClusterMetrics_descriptor;
        }

        public double getMaxDistance() {
            return this.maxDistance_;
        }

        public int getPoints() {
            return this.points_;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FrequentLocation.internal_static_ClusterMetrics_fieldAccessorTable.ensureFieldAccessorsInitialized(ClusterMetrics.class, Builder.class);
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Applies proto3 merge rules: a source field is copied only if it is nonzero, so a zero in
         * the source never overwrites a value already set here, and unknown fields are appended.
         */
        public Builder mergeFrom(ClusterMetrics clusterMetrics) {
            if (clusterMetrics == ClusterMetrics.getDefaultInstance()) {
                return this;
            } else {
                if (clusterMetrics.getPoints() != 0) {
                    this.setPoints(clusterMetrics.getPoints());
                }

                // This uses == against 0.0, so a source value of -0.0 is treated as unset and is
                // not copied, even though writeTo would serialize it.
                if (clusterMetrics.getAverageDistanceToCenter() != 0.0D) {
                    this.setAverageDistanceToCenter(clusterMetrics.getAverageDistanceToCenter());
                }

                if (clusterMetrics.getMaxDistance() != 0.0D) {
                    this.setMaxDistance(clusterMetrics.getMaxDistance());
                }

                this.mergeUnknownFields(clusterMetrics.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public Builder mergeFrom(Message message) {
            // A message of this exact type takes the typed fast path; any other message goes
            // through the base reflective merge.
            if (message instanceof ClusterMetrics) {
                return this.mergeFrom((ClusterMetrics) message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            ClusterMetrics message = null;

            try {
                // Reads into a separate message and then merges it, so fields already in the
                // builder survive unless the stream sets them to nonzero values.
                message = ClusterMetrics.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the fields read before the failure are still merged by the
                // finally block, and then the underlying IOException (or the parse exception
                // itself) is rethrown.
                message = (ClusterMetrics) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (message != null) {
                    this.mergeFrom(message);
                }

            }

            return this;
        }

        public Message.Builder mergeFrom_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return mergeFrom(codedInputStream, extensionRegistryLite);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        public Builder setAverageDistanceToCenter(double d) {
            this.averageDistanceToCenter_ = d;
            this.onChanged();
            return this;
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.setField(fieldDescriptor, object);
        }

        public Builder setMaxDistance(double d) {
            this.maxDistance_ = d;
            this.onChanged();
            return this;
        }

        public Builder setPoints(int i) {
            this.points_ = i;
            this.onChanged();
            return this;
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object object) {
            return super.setRepeatedField(fieldDescriptor, i, object);
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }
    }
}
