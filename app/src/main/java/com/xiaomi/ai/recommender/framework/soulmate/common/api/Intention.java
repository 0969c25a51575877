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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Immutable message with twelve fields, one of them the string-to-string map slots. Create it with
 * Builder or parseFrom. There is no presence tracking: a field equal to its default ("" or 0)
 * cannot be told apart from one that was never set.
 */
public final class Intention extends GeneratedMessageV3 implements IntentionOrBuilder {
    public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

    private static final Intention DEFAULT_INSTANCE = new Intention();
    /**
     * parsePartialFrom does no initialization check; the library's parseFrom methods call it and
     * then run the check.
     */
    private static final Parser<Intention> PARSER = new AbstractParser<Intention>() {
        @Override
        public Intention parsePartialFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new Intention(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * These field numbers identify the fields on the wire. They must match the tags in the parsing
     * constructor and the numbers passed in writeTo.
     */
    public static final int BEGINTIME_FIELD_NUMBER = 5;
    public static final int CATEGORY_FIELD_NUMBER = 2;
    public static final int CONFIDENCE_FIELD_NUMBER = 8;
    public static final int DEFAULTSCORE_FIELD_NUMBER = 10;
    public static final int ENDTIME_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INITSCORE_FIELD_NUMBER = 9;
    public static final int NAME_FIELD_NUMBER = 4;
    public static final int SLOTS_FIELD_NUMBER = 7;
    public static final int SUBCATEGORY_FIELD_NUMBER = 3;
    public static final int TOPICNAME_FIELD_NUMBER = 11;
    public static final int TRACEID_FIELD_NUMBER = 12;
    private static final long serialVersionUID = 0;
    private long beginTime_;
    /**
     * Each string field holds either a String or a UTF-8 ByteString. Getters convert on demand and
     * cache the converted form, and volatile makes the swapped reference visible to other threads.
     */
    private volatile Object category_;
    private double confidence_;
    private int defaultScore_;
    private long endTime_;
    private volatile Object id_;
    private int initScore_;
    private volatile Object name_;
    /**
     * Null until a slot is parsed or built. Readers go through internalGetSlots, which substitutes
     * an empty map.
     */
    private MapField<String, String> slots_;
    private volatile Object subCategory_;
    private volatile Object topicName_;
    private volatile Object traceId_;
    /**
     * -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized;

    /**
     * Used by buildPartial, which copies the field values in afterwards.
     */
    private Intention(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Defaults are "" for strings, 0 for numbers and null for slots. Every string field starts
     * non-null, so the getters never cast null.
     */
    private Intention() {
        this.memoizedIsInitialized = (byte) -1;
        this.id_ = "";
        this.category_ = "";
        this.subCategory_ = "";
        this.name_ = "";
        this.topicName_ = "";
        this.traceId_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new Intention();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until end of input or an end-group tag, starting from the empty
     * defaults set by this(). A scalar field seen twice keeps its last value; slot entries
     * accumulate.
     */
    private Intention(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException before any byte is read.
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 0 records whether slots_ was created during this parse. The map is made once, so
        // later entries add to it instead of replacing it.
        int mutableBitField0 = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag is (field number << 3) | wire type. For example 10 = 1<<3|2
                    // (length-delimited), 40 = 5<<3|0 (varint), 58 = 7<<3|2 and 65 = 8<<3|1
                    // (64-bit). Changing a number or type here without changing the constant and
                    // writeTo breaks compatibility.
                    switch (readTag) {
                        // readTag returns 0 at end of input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // Invalid UTF-8 throws InvalidProtocolBufferException instead of being
                            // stored.
                            this.id_ = codedInputStream.readStringRequireUtf8();
                            break;
                        case 18:
                            this.category_ = codedInputStream.readStringRequireUtf8();
                            break;
                        case 26:
                            this.subCategory_ = codedInputStream.readStringRequireUtf8();
                            break;
                        case 34:
                            this.name_ = codedInputStream.readStringRequireUtf8();
                            break;
                        case 40:
                            this.beginTime_ = codedInputStream.readInt64();
                            break;
                        case 48:
                            this.endTime_ = codedInputStream.readInt64();
                            break;
                        case 58:
                            if ((mutableBitField0 & 1) == 0) {
                                this.slots_ = MapField.newMapField(SlotsDefaultEntryHolder.defaultEntry);
                                mutableBitField0 |= 1;
                            }
                            // Each slot arrives as its own key/value entry message. A repeated key
                            // overwrites the earlier value.
                            MapEntry<String, String> readMessage = codedInputStream.readMessage(SlotsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistryLite);
                            this.slots_.getMutableMap().put(readMessage.getKey(), readMessage.getValue());
                            break;
                        case 65:
                            this.confidence_ = codedInputStream.readDouble();
                            break;
                        case 72:
                            this.initScore_ = codedInputStream.readInt32();
                            break;
                        case 80:
                            this.defaultScore_ = codedInputStream.readInt32();
                            break;
                        case 90:
                            this.topicName_ = codedInputStream.readStringRequireUtf8();
                            break;
                        case 98:
                            this.traceId_ = codedInputStream.readStringRequireUtf8();
                            break;
                        default:
                            // Fields this class does not know are kept in newBuilder, so they
                            // survive a parse-and-write round trip. A false return means an
                            // end-group tag, which stops parsing.
                            if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels with the exception, so callers can merge
                    // what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so that every failure carries the unfinished
                    // message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable throwable) {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw throwable;
            }
        }
        // On success the same finishing steps run, so both paths leave the object in the same
        // state.
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiWdigetMessage.internal_static_Intention_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SoulmateCommonApiWdigetMessage.internal_static_Intention_fieldAccessorTable.ensureFieldAccessorsInitialized(Intention.class, Builder.class);
    }

    @Override
    protected MapField internalGetMapField(int i) {
        // Reflective map access goes by field number. 7 is slots; any other number throws.
        if (i == 7) {
            return internalGetSlots();
        }
        throw new RuntimeException("Invalid map field number: " + i);
    }

    /**
     * The default instance, and any message without slots, returns a shared empty immutable map
     * rather than null.
     */
    private MapField<String, String> internalGetSlots() {
        MapField<String, String> mapField = this.slots_;
        return mapField == null ? MapField.emptyMapField(SlotsDefaultEntryHolder.defaultEntry) : mapField;
    }

    /**
     * Converts a parsed ByteString to String once and caches it. Two racing callers may both
     * convert, but they store equal content.
     */
    @Override
    public String getId() {
        Object obj = this.id_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.id_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * The reverse of getId: encodes the String once and caches the ByteString, so repeated
     * serialization does not re-encode.
     */
    @Override
    public ByteString getIdBytes() {
        Object obj = this.id_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.id_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getCategory() {
        Object obj = this.category_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.category_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getCategoryBytes() {
        Object obj = this.category_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.category_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getSubCategory() {
        Object obj = this.subCategory_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.subCategory_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getSubCategoryBytes() {
        Object obj = this.subCategory_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.subCategory_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getName() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.name_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getNameBytes() {
        Object obj = this.name_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.name_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public long getBeginTime() {
        return this.beginTime_;
    }

    @Override
    public long getEndTime() {
        return this.endTime_;
    }

    @Override
    public int getSlotsCount() {
        return internalGetSlots().getMap().size();
    }

    @Override
    public boolean containsSlots(String key) {
        // A null key throws NullPointerException with the message "map key" rather than returning
        // false.
        Objects.requireNonNull(key, "map key");
        return internalGetSlots().getMap().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<String, String> getSlots() {
        return getSlotsMap();
    }

    @Override
    public Map<String, String> getSlotsMap() {
        return internalGetSlots().getMap();
    }

    /**
     * A missing key returns defaultValue exactly as given, including null.
     */
    @Override
    public String getSlotsOrDefault(String key, String defaultValue) {
        Objects.requireNonNull(key, "map key");
        Map<String, String> map = internalGetSlots().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * A missing key throws IllegalArgumentException with no message.
     */
    @Override
    public String getSlotsOrThrow(String key) {
        Objects.requireNonNull(key, "map key");
        Map<String, String> map = internalGetSlots().getMap();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public double getConfidence() {
        return this.confidence_;
    }

    @Override
    public int getInitScore() {
        return this.initScore_;
    }

    @Override
    public int getDefaultScore() {
        return this.defaultScore_;
    }

    @Override
    public String getTopicName() {
        Object obj = this.topicName_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.topicName_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getTopicNameBytes() {
        Object obj = this.topicName_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.topicName_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getTraceId() {
        Object obj = this.traceId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.traceId_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getTraceIdBytes() {
        Object obj = this.traceId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.traceId_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the check resolves to true and is cached.
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(this.id_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.id_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.category_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.category_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.subCategory_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.subCategory_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.name_);
        }
        long beginTime = this.beginTime_;
        if (beginTime != 0) {
            codedOutputStream.writeInt64(5, beginTime);
        }
        long endTime = this.endTime_;
        if (endTime != 0) {
            codedOutputStream.writeInt64(6, endTime);
        }
        // Writes one entry message per slot under field 7. An empty map writes nothing.
        GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetSlots(), SlotsDefaultEntryHolder.defaultEntry, 7);
        // The raw bits decide, not ==. -0.0 has a nonzero bit pattern and is written; +0.0 is
        // skipped.
        if (Double.doubleToRawLongBits(this.confidence_) != 0) {
            codedOutputStream.writeDouble(8, this.confidence_);
        }
        int initScore = this.initScore_;
        if (initScore != 0) {
            codedOutputStream.writeInt32(9, initScore);
        }
        int defaultScore = this.defaultScore_;
        if (defaultScore != 0) {
            codedOutputStream.writeInt32(10, defaultScore);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.topicName_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 11, this.topicName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.traceId_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 12, this.traceId_);
        }
        // Unknown fields kept from parsing are appended after the known ones.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Caching is sound because a built message does not change.
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // The size starts at 0 when id is empty, otherwise at the size of field 1.
        int size = GeneratedMessageV3.isStringEmpty(this.id_) ? 0 : 0 + GeneratedMessageV3.computeStringSize(1, this.id_);
        if (!GeneratedMessageV3.isStringEmpty(this.category_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.category_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.subCategory_)) {
            size += GeneratedMessageV3.computeStringSize(3, this.subCategory_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(4, this.name_);
        }
        long beginTime = this.beginTime_;
        if (beginTime != 0) {
            size += CodedOutputStream.computeInt64Size(5, beginTime);
        }
        long endTime = this.endTime_;
        if (endTime != 0) {
            size += CodedOutputStream.computeInt64Size(6, endTime);
        }
        // Each slot is measured by building a temporary entry message, matching what
        // serializeStringMapTo writes.
        Iterator<Map.Entry<String, String>> it = internalGetSlots().getMap().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            size += CodedOutputStream.computeMessageSize(7, SlotsDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(next.getKey()).setValue(next.getValue()).build());
        }
        if (Double.doubleToRawLongBits(this.confidence_) != 0) {
            size += CodedOutputStream.computeDoubleSize(8, this.confidence_);
        }
        int initScore = this.initScore_;
        if (initScore != 0) {
            size += CodedOutputStream.computeInt32Size(9, initScore);
        }
        int defaultScore = this.defaultScore_;
        if (defaultScore != 0) {
            size += CodedOutputStream.computeInt32Size(10, defaultScore);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.topicName_)) {
            size += GeneratedMessageV3.computeStringSize(11, this.topicName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.traceId_)) {
            size += GeneratedMessageV3.computeStringSize(12, this.traceId_);
        }
        // For example, a message with only id "ab" costs 1 tag byte + 1 length byte + 2 data bytes
        // = 4.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Other Message types fall back to the library's field-by-field comparison.
        if (!(obj instanceof Intention)) {
            return super.equals(obj);
        }
        Intention intention = (Intention) obj;
        // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
        // Unknown fields take part too, so two messages with the same known fields can still
        // differ.
        if (!getId().equals(intention.getId()) || !getCategory().equals(intention.getCategory()) || !getSubCategory().equals(intention.getSubCategory()) || !getName().equals(intention.getName()) || getBeginTime() != intention.getBeginTime() || getEndTime() != intention.getEndTime() || !internalGetSlots().equals(intention.internalGetSlots()) || Double.doubleToLongBits(getConfidence()) != Double.doubleToLongBits(intention.getConfidence()) || getInitScore() != intention.getInitScore() || getDefaultScore() != intention.getDefaultScore() || !getTopicName().equals(intention.getTopicName()) || !getTraceId().equals(intention.getTraceId()) || !this.unknownFields.equals(intention.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a message whose hash really is 0 recomputes it on every
        // call.
        int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // Each field mixes in its number times 37 and its value times 53, seeded from the
        // descriptor hash. Equal values in different fields therefore hash differently.
        int hash = ((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getId().hashCode()) * 37) + 2) * 53) + getCategory().hashCode()) * 37) + 3) * 53) + getSubCategory().hashCode()) * 37) + 4) * 53) + getName().hashCode()) * 37) + 5) * 53) + Internal.hashLong(getBeginTime())) * 37) + 6) * 53) + Internal.hashLong(getEndTime());
        // An empty slots map adds nothing, which keeps hashCode consistent with equals, where an
        // absent map and an empty map compare equal.
        if (!internalGetSlots().getMap().isEmpty()) {
            hash = (((hash * 37) + 7) * 53) + internalGetSlots().hashCode();
        }
        // Confidence is hashed in its doubleToLongBits form so that hashing agrees with equals.
        int result = (((((((((((((((((((((hash * 37) + 8) * 53) + Internal.hashLong(Double.doubleToLongBits(getConfidence()))) * 37) + 9) * 53) + getInitScore()) * 37) + 10) * 53) + getDefaultScore()) * 37) + 11) * 53) + getTopicName().hashCode()) * 37) + 12) * 53) + getTraceId().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    public static Intention parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Intention parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static Intention parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static Intention parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Intention parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static Intention parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Intention parseFrom(InputStream inputStream) throws IOException {
        // parseWithIOException rethrows the underlying IOException rather than an
        // InvalidProtocolBufferException wrapper.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static Intention parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes. Returns null if the stream is
     * already at its end.
     */
    public static Intention parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static Intention parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Intention parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static Intention parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from an empty builder; toBuilder on the default instance skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Intention intention) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(intention);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static Intention getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Intention> parser() {
        return PARSER;
    }

    @Override
    public Parser<Intention> getParserForType() {
        return PARSER;
    }

    @Override
    public Intention getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A holder class, so the entry prototype and the descriptor it needs are created on first slot
     * use rather than when Intention loads.
     */
    private static final class SlotsDefaultEntryHolder {
        static final MapEntry<String, String> defaultEntry;

        static {
            Descriptors.Descriptor internal_static_Intention_SlotsEntry_descriptor = SoulmateCommonApiWdigetMessage.internal_static_Intention_SlotsEntry_descriptor;
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            // Both key and value are strings, each with "" as its default.
            defaultEntry = MapEntry.newDefaultInstance(internal_static_Intention_SlotsEntry_descriptor, fieldType, "", fieldType, "");
        }
    }

    /**
     * Mutable companion of Intention. It uses the same String/ByteString scheme, and its slots map
     * is copied on write once a built message shares it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IntentionOrBuilder {
        public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        private long beginTime_;
        private int bitField0_;
        private Object category_;
        private double confidence_;
        private int defaultScore_;
        private long endTime_;
        private Object id_;
        private int initScore_;
        private Object name_;
        private MapField<String, String> slots_;
        private Object subCategory_;
        private Object topicName_;
        private Object traceId_;

        /**
         * The read path never allocates. It returns a shared empty map when no slot was set.
         */
        private MapField<String, String> internalGetSlots() {
            MapField<String, String> mapField = this.slots_;
            return mapField == null ? MapField.emptyMapField(SlotsDefaultEntryHolder.defaultEntry) : mapField;
        }

        /**
         * The write path allocates the map on first write. It copies a map that buildPartial made
         * immutable, so editing the builder after build never changes a built message. onChanged
         * runs first so a parent builder sees the edit.
         */
        private MapField<String, String> internalGetMutableSlots() {
            onChanged();
            if (this.slots_ == null) {
                this.slots_ = MapField.newMapField(SlotsDefaultEntryHolder.defaultEntry);
            }
            if (!this.slots_.isMutable()) {
                this.slots_ = this.slots_.copy();
            }
            return this.slots_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SoulmateCommonApiWdigetMessage.internal_static_Intention_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SoulmateCommonApiWdigetMessage.internal_static_Intention_fieldAccessorTable.ensureFieldAccessorsInitialized(Intention.class, Builder.class);
        }

        @Override
        protected MapField internalGetMapField(int i) {
            if (i == 7) {
                return internalGetSlots();
            }
            throw new RuntimeException("Invalid map field number: " + i);
        }

        @Override
        protected MapField internalGetMutableMapField(int i) {
            if (i == 7) {
                return internalGetMutableSlots();
            }
            throw new RuntimeException("Invalid map field number: " + i);
        }

        private Builder() {
            this.id_ = "";
            this.category_ = "";
            this.subCategory_ = "";
            this.name_ = "";
            this.topicName_ = "";
            this.traceId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.id_ = "";
            this.category_ = "";
            this.subCategory_ = "";
            this.name_ = "";
            this.topicName_ = "";
            this.traceId_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * The body is empty because this message has no nested message fields that would need
         * field builders.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.id_ = "";
            this.category_ = "";
            this.subCategory_ = "";
            this.name_ = "";
            this.beginTime_ = 0;
            this.endTime_ = 0;
            // Goes through the mutable accessor, so a map shared with a built message is copied
            // rather than cleared in place.
            internalGetMutableSlots().clear();
            this.confidence_ = 0.0d;
            this.initScore_ = 0;
            this.defaultScore_ = 0;
            this.topicName_ = "";
            this.traceId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SoulmateCommonApiWdigetMessage.internal_static_Intention_descriptor;
        }

        @Override
        public Intention getDefaultInstanceForType() {
            return Intention.getDefaultInstance();
        }

        @Override
        public Intention build() {
            Intention buildPartial = buildPartial();
            // isInitialized is always true for this message, so build does not throw here.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public Intention buildPartial() {
            // Strings and ByteStrings are immutable, so the message shares the builder's
            // references.
            Intention intention = new Intention(this);
            intention.id_ = this.id_;
            intention.category_ = this.category_;
            intention.subCategory_ = this.subCategory_;
            intention.name_ = this.name_;
            intention.beginTime_ = this.beginTime_;
            intention.endTime_ = this.endTime_;
            // The built message and the builder now share this map. Marking it immutable forces
            // the builder's next slot edit to copy it.
            intention.slots_ = internalGetSlots();
            intention.slots_.makeImmutable();
            intention.confidence_ = this.confidence_;
            intention.initScore_ = this.initScore_;
            intention.defaultScore_ = this.defaultScore_;
            intention.topicName_ = this.topicName_;
            intention.traceId_ = this.traceId_;
            onBuilt();
            return intention;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // An Intention goes through the typed merge; any other type goes through the
            // reflective merge in super.
            if (message instanceof Intention) {
                return mergeFrom((Intention) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(Intention intention) {
            // Merging the default instance changes nothing, so it returns without calling
            // onChanged.
            if (intention == Intention.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite. An empty string or 0 in the source leaves this
            // builder's value as it is, so a merge cannot clear a field. The raw field is copied,
            // so a ByteString is not decoded.
            if (!intention.getId().isEmpty()) {
                this.id_ = intention.id_;
                onChanged();
            }
            if (!intention.getCategory().isEmpty()) {
                this.category_ = intention.category_;
                onChanged();
            }
            if (!intention.getSubCategory().isEmpty()) {
                this.subCategory_ = intention.subCategory_;
                onChanged();
            }
            if (!intention.getName().isEmpty()) {
                this.name_ = intention.name_;
                onChanged();
            }
            if (intention.getBeginTime() != 0) {
                setBeginTime(intention.getBeginTime());
            }
            if (intention.getEndTime() != 0) {
                setEndTime(intention.getEndTime());
            }
            // Slot entries are added key by key. On a duplicate key the source value wins.
            internalGetMutableSlots().mergeFrom(intention.internalGetSlots());
            // -0.0 compares equal to 0.0 here, so it is not copied.
            if (intention.getConfidence() != 0.0d) {
                setConfidence(intention.getConfidence());
            }
            if (intention.getInitScore() != 0) {
                setInitScore(intention.getInitScore());
            }
            if (intention.getDefaultScore() != 0) {
                setDefaultScore(intention.getDefaultScore());
            }
            if (!intention.getTopicName().isEmpty()) {
                this.topicName_ = intention.topicName_;
                onChanged();
            }
            if (!intention.getTraceId().isEmpty()) {
                this.traceId_ = intention.traceId_;
                onChanged();
            }
            // The source's unknown fields are merged into this builder's set.
            mergeUnknownFields(intention.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Stays null unless parsing failed with a partial message attached.
            Intention unfinishedMessage = null;
            Intention parsedMessage;
            try {
                try {
                    parsedMessage = Intention.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedMessage = (Intention) e.getUnfinishedMessage();
                    // unwrapIOException returns the original IOException if the failure came from
                    // I/O, otherwise the same exception.
                    throw e.unwrapIOException();
                }
            } catch (Throwable throwable) {
                // keep whatever was parsed before the failure
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw throwable;
            }
            // The parsed message is merged field by field under the rules of mergeFrom(Intention).
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        }

        @Override
        public String getId() {
            Object obj = this.id_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.id_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getIdBytes() {
            Object obj = this.id_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.id_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * A null value throws NullPointerException; use clearId to reset the field.
         */
        public Builder setId(String value) {
            Objects.requireNonNull(value);
            this.id_ = value;
            onChanged();
            return this;
        }

        public Builder clearId() {
            // The default instance's id is "", so this resets the field to empty.
            this.id_ = Intention.getDefaultInstance().getId();
            onChanged();
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before they
         * are stored.
         */
        public Builder setIdBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            Intention.checkByteStringIsUtf8(byteString);
            this.id_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public String getCategory() {
            Object obj = this.category_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.category_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getCategoryBytes() {
            Object obj = this.category_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.category_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setCategory(String value) {
            Objects.requireNonNull(value);
            this.category_ = value;
            onChanged();
            return this;
        }

        public Builder clearCategory() {
            this.category_ = Intention.getDefaultInstance().getCategory();
            onChanged();
            return this;
        }

        public Builder setCategoryBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            Intention.checkByteStringIsUtf8(byteString);
            this.category_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public String getSubCategory() {
            Object obj = this.subCategory_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.subCategory_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSubCategoryBytes() {
            Object obj = this.subCategory_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.subCategory_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setSubCategory(String value) {
            Objects.requireNonNull(value);
            this.subCategory_ = value;
            onChanged();
            return this;
        }

        public Builder clearSubCategory() {
            this.subCategory_ = Intention.getDefaultInstance().getSubCategory();
            onChanged();
            return this;
        }

        public Builder setSubCategoryBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            Intention.checkByteStringIsUtf8(byteString);
            this.subCategory_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public String getName() {
            Object obj = this.name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.name_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setName(String value) {
            Objects.requireNonNull(value);
            this.name_ = value;
            onChanged();
            return this;
        }

        public Builder clearName() {
            this.name_ = Intention.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            Intention.checkByteStringIsUtf8(byteString);
            this.name_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public long getBeginTime() {
            return this.beginTime_;
        }

        public Builder setBeginTime(long value) {
            this.beginTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearBeginTime() {
            this.beginTime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getEndTime() {
            return this.endTime_;
        }

        public Builder setEndTime(long value) {
            this.endTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearEndTime() {
            this.endTime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getSlotsCount() {
            return internalGetSlots().getMap().size();
        }

        @Override
        public boolean containsSlots(String key) {
            Objects.requireNonNull(key, "map key");
            return internalGetSlots().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, String> getSlots() {
            return getSlotsMap();
        }

        @Override
        public Map<String, String> getSlotsMap() {
            return internalGetSlots().getMap();
        }

        @Override
        public String getSlotsOrDefault(String key, String defaultValue) {
            Objects.requireNonNull(key, "map key");
            Map<String, String> map = internalGetSlots().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getSlotsOrThrow(String key) {
            Objects.requireNonNull(key, "map key");
            Map<String, String> map = internalGetSlots().getMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Empties the map. The copy made by internalGetMutableSlots leaves previously built
         * messages intact.
         */
        public Builder clearSlots() {
            internalGetMutableSlots().getMutableMap().clear();
            return this;
        }

        public Builder removeSlots(String key) {
            Objects.requireNonNull(key, "map key");
            internalGetMutableSlots().getMutableMap().remove(key);
            return this;
        }

        /**
         * Returns the live map, so edits land directly in the builder.
         */
        @Deprecated
        public Map<String, String> getMutableSlots() {
            return internalGetMutableSlots().getMutableMap();
        }

        /**
         * Null keys and values are rejected, because a map entry cannot hold null.
         */
        public Builder putSlots(String key, String value) {
            Objects.requireNonNull(key, "map key");
            Objects.requireNonNull(value, "map value");
            internalGetMutableSlots().getMutableMap().put(key, value);
            return this;
        }

        public Builder putAllSlots(Map<String, String> map) {
            internalGetMutableSlots().getMutableMap().putAll(map);
            return this;
        }

        @Override
        public double getConfidence() {
            return this.confidence_;
        }

        public Builder setConfidence(double value) {
            this.confidence_ = value;
            onChanged();
            return this;
        }

        public Builder clearConfidence() {
            this.confidence_ = 0.0d;
            onChanged();
            return this;
        }

        @Override
        public int getInitScore() {
            return this.initScore_;
        }

        public Builder setInitScore(int value) {
            this.initScore_ = value;
            onChanged();
            return this;
        }

        public Builder clearInitScore() {
            this.initScore_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getDefaultScore() {
            return this.defaultScore_;
        }

        public Builder setDefaultScore(int value) {
            this.defaultScore_ = value;
            onChanged();
            return this;
        }

        public Builder clearDefaultScore() {
            this.defaultScore_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getTopicName() {
            Object obj = this.topicName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.topicName_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getTopicNameBytes() {
            Object obj = this.topicName_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.topicName_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setTopicName(String value) {
            Objects.requireNonNull(value);
            this.topicName_ = value;
            onChanged();
            return this;
        }

        public Builder clearTopicName() {
            this.topicName_ = Intention.getDefaultInstance().getTopicName();
            onChanged();
            return this;
        }

        public Builder setTopicNameBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            Intention.checkByteStringIsUtf8(byteString);
            this.topicName_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public String getTraceId() {
            Object obj = this.traceId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.traceId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getTraceIdBytes() {
            Object obj = this.traceId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.traceId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setTraceId(String value) {
            Objects.requireNonNull(value);
            this.traceId_ = value;
            onChanged();
            return this;
        }

        public Builder clearTraceId() {
            this.traceId_ = Intention.getDefaultInstance().getTraceId();
            onChanged();
            return this;
        }

        public Builder setTraceIdBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            Intention.checkByteStringIsUtf8(byteString);
            this.traceId_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }
}
