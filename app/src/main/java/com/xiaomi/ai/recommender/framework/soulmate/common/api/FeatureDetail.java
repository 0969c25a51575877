/*
 * Holds one immutable protocol-buffer message that describes a feature entry: eight UTF-8 string
 * fields, one int32 and one int64 scalar, one optional nested option message, and a repeated list
 * of option groups. Bytes become a message through the static parseFrom overloads, which call
 * PARSER, which runs the private parsing constructor. A message goes back to bytes through writeTo
 * and getSerializedSize, and both skip fields that hold their default value. Edits are only
 * possible through the nested Builder: toBuilder or newBuilder copies the values in, the setters
 * change them, and build or buildPartial produces a new message. Strings are kept as either String
 * or ByteString, and whichever form a getter asks for is cached in place.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message class, so the only way to change a value is to go through Builder. Field
 * numbers run 1 to 6 and then 8 to 12, and the constants below must match both the descriptor and
 * the wire tags used in the parsing constructor.
 */
public final class FeatureDetail extends GeneratedMessageV3 implements FeatureDetailOrBuilder {
    private static final long serialVersionUID = 0L;
    
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. The getters convert between the two and
     * overwrite the field with the converted form, and volatile makes that cached write visible to
     * other threads that read the same message.
     */
    private volatile Object key_;
    
    public static final int TITLE_FIELD_NUMBER = 2;
    private volatile Object title_;
    
    public static final int SUB_TITLE_FIELD_NUMBER = 3;
    private volatile Object subTitle_;
    
    public static final int PRIMARY_OPTION_FIELD_NUMBER = 4;
    /**
     * Stays null when the field is absent. That null is what hasPrimaryOption reports, and it lets
     * the message tell "not set" apart from "set to the default option".
     */
    private FeatureDetailOption primaryOption_;
    
    public static final int OPTION_GROUPS_FIELD_NUMBER = 5;
    /**
     * Read-only in practice. The parser wraps it as unmodifiable, buildPartial hands over a frozen
     * list, and the empty state is the shared Collections.emptyList instance.
     */
    private List<FeatureDetailOptionGroup> optionGroups_;
    
    public static final int ORDER_FIELD_NUMBER = 6;
    /**
     * A zero here is treated as unset, so writeTo omits it and mergeFrom never copies it.
     */
    private int order_;
    
    public static final int ITEM_TITLE_FIELD_NUMBER = 8;
    private volatile Object itemTitle_;
    
    public static final int ITEM_SUB_TITLE_FIELD_NUMBER = 9;
    private volatile Object itemSubTitle_;
    
    public static final int IMAGE_URL_FIELD_NUMBER = 10;
    private volatile Object imageUrl_;
    
    public static final int NIGHT_IMAGE_URL_FIELD_NUMBER = 11;
    private volatile Object nightImageUrl_;
    
    public static final int BUILD_NO_FIELD_NUMBER = 12;
    /**
     * Same default rule as order_: a zero value is neither serialized nor merged.
     */
    private long buildNo_;
    
    /**
     * Used by buildPartial, which assigns every field directly after this call. The superclass
     * constructor only sets up the base state.
     */
    private FeatureDetail(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    
    /**
     * Sets every string to "" and the list to the shared empty list, so no getter ever sees null
     * for those fields. primaryOption_ is left null on purpose, meaning "absent".
     */
    private FeatureDetail() {
        this.key_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.optionGroups_ = Collections.emptyList();
        this.itemTitle_ = "";
        this.itemSubTitle_ = "";
        this.imageUrl_ = "";
        this.nightImageUrl_ = "";
    }
    
    /**
     * Reflection hook the base class uses to create a blank instance. It returns a fresh
     * default-valued message, not the shared DEFAULT_INSTANCE.
     */
    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new FeatureDetail();
    }
    
    /**
     * Exposes fields read from the wire whose numbers are not listed here. They are kept so that
     * writeTo can send them back out unchanged.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parsing constructor that reads one message from the stream until end of input. Every field
     * read is stored straight into this fresh instance, and unrecognised tags are collected into a
     * local UnknownFieldSet.
     */
    private FeatureDetail(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the default constructor first, so any field that never appears on the wire keeps
        // its default value.
        this();
        // A null registry is rejected up front. Callers that need no extensions are expected to
        // pass an empty registry instead.
        if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
        }
        // Bit 0 records whether optionGroups_ has been swapped for a private ArrayList. The
        // finally block uses it to decide whether the list must be wrapped as unmodifiable.
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            // Reads fields by wire tag until end of input or an unparseable tag.
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type. For example,
                // 10 = (1 << 3) | 2 is field 1 sent as length-delimited bytes, and 48 = (6 << 3) |
                // 0 is field 6 sent as a varint.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // readStringRequireUtf8 throws InvalidProtocolBufferException when the bytes
                    // are not valid UTF-8. The String form is stored, so the first getKey call
                    // does no conversion.
                    case 10: {
                        String s = input.readStringRequireUtf8();
                        
                        this.key_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();
                        
                        this.title_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();
                        
                        this.subTitle_ = s;
                        break;
                    }
                    case 34: {
                        // When field 4 appears more than once, the later copy is merged into the
                        // earlier one instead of replacing it. The earlier value is turned into a
                        // builder before the new one is read.
                        FeatureDetailOption.Builder subBuilder = null;
                        if (this.primaryOption_ != null) {
                            subBuilder = this.primaryOption_.toBuilder();
                        }
                        // Reads the nested message as a length-delimited block with its own
                        // parser, passing the registry down so nested extensions still resolve.
                        this.primaryOption_ = input.readMessage(FeatureDetailOption.parser(), extensionRegistry);
                        // Only true on a repeated occurrence. mergeFrom overlays the fields set in
                        // the new copy onto the old one, and buildPartial skips any initialization
                        // check.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.primaryOption_);
                            this.primaryOption_ = subBuilder.buildPartial();
                        }
                        
                        break;
                    }
                    case 42: {
                        // The first group found replaces the shared immutable empty list with a
                        // fresh ArrayList and sets bit 0. Later groups are appended to that same
                        // list, so the wire order is kept.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            this.optionGroups_ = new ArrayList<FeatureDetailOptionGroup>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        this.optionGroups_.add(
                            input.readMessage(FeatureDetailOptionGroup.parser(), extensionRegistry));
                        break;
                    }
                    // readInt32 takes a varint and keeps its low 32 bits. A negative order arrives
                    // as a ten-byte sign-extended varint.
                    case 48: {
                        this.order_ = input.readInt32();
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();
                        
                        this.itemTitle_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();
                        
                        this.itemSubTitle_ = s;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();
                        
                        this.imageUrl_ = s;
                        break;
                    }
                    case 90: {
                        String s = input.readStringRequireUtf8();
                        
                        this.nightImageUrl_ = s;
                        break;
                    }
                    // Tag 96 = (12 << 3) | 0, so buildNo is a plain varint. Each later occurrence
                    // overwrites the earlier one, as with every scalar here.
                    case 96: {
                        this.buildNo_ = input.readInt64();
                        break;
                    }
                    default: {
                        // parseUnknownField stores a field it does not recognise and returns true.
                        // It returns false on an end-group tag, which also stops the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches this half-filled message to the exception, so a caller such as
            // Builder.mergeFrom can still recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O failures are wrapped in the protobuf exception type, so this constructor
            // only ever throws InvalidProtocolBufferException.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partially parsed message never
            // exposes a mutable group list.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                this.optionGroups_ = Collections.unmodifiableList(this.optionGroups_);
            }
            // Stores the collected unknown fields even when parsing failed, so the partial message
            // passed up through the exception still carries them.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * The schema comes from the descriptor holder class. Reflection-based calls such as the base
     * equals and the field accessor table depend on it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return SoulmateCommonApiParams.internal_static_FeatureDetail_descriptor;
    }
    
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to this class and Builder when first
        // used, so reflective get and set calls reach the typed accessors.
        return SoulmateCommonApiParams.internal_static_FeatureDetail_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FeatureDetail.class, Builder.class);
    }
    
    /**
     * If the field still holds the ByteString form, it is decoded once and the String is written
     * back, so later calls return the cached String without decoding again.
     */
    @Override
    public String getKey() {
        Object ref = this.key_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.key_ = s;
            return s;
        }
    }
    
    /**
     * The mirror of getKey: a String is encoded to UTF-8 once and the ByteString replaces it in
     * the field. Serialization can then reuse the bytes without encoding again.
     */
    @Override
    public ByteString getKeyBytes() {
        Object ref = this.key_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            this.key_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    @Override
    public String getTitle() {
        Object ref = this.title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.title_ = s;
            return s;
        }
    }
    
    @Override
    public ByteString getTitleBytes() {
        Object ref = this.title_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            this.title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    @Override
    public String getSubTitle() {
        Object ref = this.subTitle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.subTitle_ = s;
            return s;
        }
    }
    
    @Override
    public ByteString getSubTitleBytes() {
        Object ref = this.subTitle_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            this.subTitle_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    /**
     * Reports presence rather than content, so an explicitly set option whose own fields are all
     * default still counts as present.
     */
    @Override
    public boolean hasPrimaryOption() {
        return this.primaryOption_ != null;
    }
    
    /**
     * Never returns null. When the field is absent it returns the shared default option, so check
     * hasPrimaryOption first when absence matters.
     */
    @Override
    public FeatureDetailOption getPrimaryOption() {
        return this.primaryOption_ == null ? FeatureDetailOption.getDefaultInstance() : this.primaryOption_;
    }
    
    @Override
    public FeatureDetailOptionOrBuilder getPrimaryOptionOrBuilder() {
        return getPrimaryOption();
    }
    
    /**
     * Returns the stored list itself, not a copy. Because that list is unmodifiable or the
     * immutable empty list, callers cannot change the message through it.
     */
    @Override
    public List<FeatureDetailOptionGroup> getOptionGroupsList() {
        return this.optionGroups_;
    }
    
    @Override
    public List<? extends FeatureDetailOptionGroupOrBuilder>
    getOptionGroupsOrBuilderList() {
        return this.optionGroups_;
    }
    
    @Override
    public int getOptionGroupsCount() {
        return this.optionGroups_.size();
    }
    
    /**
     * Follows plain List.get rules: an index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    @Override
    public FeatureDetailOptionGroup getOptionGroups(int index) {
        return this.optionGroups_.get(index);
    }
    
    @Override
    public FeatureDetailOptionGroupOrBuilder getOptionGroupsOrBuilder(
        int index) {
        return this.optionGroups_.get(index);
    }
    
    @Override
    public int getOrder() {
        return this.order_;
    }
    
    @Override
    public String getItemTitle() {
        Object ref = this.itemTitle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.itemTitle_ = s;
            return s;
        }
    }
    
    @Override
    public ByteString getItemTitleBytes() {
        Object ref = this.itemTitle_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            this.itemTitle_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    @Override
    public String getItemSubTitle() {
        Object ref = this.itemSubTitle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.itemSubTitle_ = s;
            return s;
        }
    }
    
    @Override
    public ByteString getItemSubTitleBytes() {
        Object ref = this.itemSubTitle_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            this.itemSubTitle_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    @Override
    public String getImageUrl() {
        Object ref = this.imageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.imageUrl_ = s;
            return s;
        }
    }
    
    @Override
    public ByteString getImageUrlBytes() {
        Object ref = this.imageUrl_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            this.imageUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    @Override
    public String getNightImageUrl() {
        Object ref = this.nightImageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.nightImageUrl_ = s;
            return s;
        }
    }
    
    @Override
    public ByteString getNightImageUrlBytes() {
        Object ref = this.nightImageUrl_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            this.nightImageUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    @Override
    public long getBuildNo() {
        return this.buildNo_;
    }
    
    /**
     * Caches the answer of isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;
    
    /**
     * This type has no required fields and nothing in this class stores 0, so the first call
     * records 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Writes the fields in ascending field-number order and skips every field that holds its
     * default. Unknown fields go last, so a message that round-trips keeps them.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
        // isStringEmpty accepts both stored forms, String and ByteString, so no conversion is
        // forced just to test for emptiness. An empty string is never written, so "" and unset
        // look the same on the wire.
        if (!isStringEmpty(this.key_)) {
            writeString(output, 1, this.key_);
        }
        if (!isStringEmpty(this.title_)) {
            writeString(output, 2, this.title_);
        }
        if (!isStringEmpty(this.subTitle_)) {
            writeString(output, 3, this.subTitle_);
        }
        // Presence, not content, decides this field, so a present but default option is still
        // written as an empty length-delimited entry under tag 34.
        if (this.primaryOption_ != null) {
            output.writeMessage(4, getPrimaryOption());
        }
        // Each group is written as its own tag-42 entry, in list order. A parser appends them one
        // by one in that same order.
        for (int i = 0; i < this.optionGroups_.size(); i++) {
            output.writeMessage(5, this.optionGroups_.get(i));
        }
        if (this.order_ != 0) {
            output.writeInt32(6, this.order_);
        }
        if (!isStringEmpty(this.itemTitle_)) {
            writeString(output, 8, this.itemTitle_);
        }
        if (!isStringEmpty(this.itemSubTitle_)) {
            writeString(output, 9, this.itemSubTitle_);
        }
        if (!isStringEmpty(this.imageUrl_)) {
            writeString(output, 10, this.imageUrl_);
        }
        if (!isStringEmpty(this.nightImageUrl_)) {
            writeString(output, 11, this.nightImageUrl_);
        }
        if (this.buildNo_ != 0L) {
            output.writeInt64(12, this.buildNo_);
        }
        this.unknownFields.writeTo(output);
    }
    
    /**
     * The computed size is cached in memoizedSize, where -1 means not yet computed. This only
     * works because the message cannot change after it is built.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        
        size = 0;
        if (!isStringEmpty(this.key_)) {
            // Each string costs one tag byte, a varint length and the UTF-8 bytes. For example,
            // key "ab" adds 1 + 1 + 2 = 4 bytes.
            size += computeStringSize(1, this.key_);
        }
        if (!isStringEmpty(this.title_)) {
            size += computeStringSize(2, this.title_);
        }
        if (!isStringEmpty(this.subTitle_)) {
            size += computeStringSize(3, this.subTitle_);
        }
        if (this.primaryOption_ != null) {
            size += CodedOutputStream
                .computeMessageSize(4, getPrimaryOption());
        }
        for (int i = 0; i < this.optionGroups_.size(); i++) {
            size += CodedOutputStream
                .computeMessageSize(5, this.optionGroups_.get(i));
        }
        if (this.order_ != 0) {
            // For order 3 this adds one tag byte plus one varint byte, 2 in total, while any
            // negative order costs 1 + 10 = 11 bytes.
            size += CodedOutputStream
                .computeInt32Size(6, this.order_);
        }
        if (!isStringEmpty(this.itemTitle_)) {
            size += computeStringSize(8, this.itemTitle_);
        }
        if (!isStringEmpty(this.itemSubTitle_)) {
            size += computeStringSize(9, this.itemSubTitle_);
        }
        if (!isStringEmpty(this.imageUrl_)) {
            size += computeStringSize(10, this.imageUrl_);
        }
        if (!isStringEmpty(this.nightImageUrl_)) {
            size += computeStringSize(11, this.nightImageUrl_);
        }
        if (this.buildNo_ != 0L) {
            // For example, buildNo 300 needs a two-byte varint, so this field adds 1 + 2 = 3
            // bytes.
            size += CodedOutputStream
                .computeInt64Size(12, this.buildNo_);
        }
        // Unknown fields are counted as well, which keeps this total equal to the bytes writeTo
        // actually emits.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }
    
    /**
     * Compares every field by value, through the String getters, so a message holding the
     * ByteString form equals one holding the String form of the same text.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other Message type goes to the base implementation, which compares descriptors and
        // field values by reflection.
        if (!(obj instanceof FeatureDetail)) {
            return super.equals(obj);
        }
        FeatureDetail other = (FeatureDetail) obj;
        
        if (!getKey()
            .equals(other.getKey())) {
            return false;
        }
        if (!getTitle()
            .equals(other.getTitle())) {
            return false;
        }
        if (!getSubTitle()
            .equals(other.getSubTitle())) {
            return false;
        }
        // Presence has to match before content is compared. An absent option and a present but
        // all-default option are therefore not equal.
        if (hasPrimaryOption() != other.hasPrimaryOption()) {
            return false;
        }
        if (hasPrimaryOption()) {
            if (!getPrimaryOption()
                .equals(other.getPrimaryOption())) {
                return false;
            }
        }
        // List equality checks size and compares the elements in order, so the same groups in a
        // different order make the messages unequal.
        if (!getOptionGroupsList()
            .equals(other.getOptionGroupsList())) {
            return false;
        }
        if (getOrder() != other.getOrder()) {
            return false;
        }
        if (!getItemTitle()
            .equals(other.getItemTitle())) {
            return false;
        }
        if (!getItemSubTitle()
            .equals(other.getItemSubTitle())) {
            return false;
        }
        if (!getImageUrl()
            .equals(other.getImageUrl())) {
            return false;
        }
        if (!getNightImageUrl()
            .equals(other.getNightImageUrl())) {
            return false;
        }
        if (getBuildNo() != other.getBuildNo()) {
            return false;
        }
        // Unknown fields count too, so two messages with identical known fields but different
        // unrecognised data are unequal.
        if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }
    
    /**
     * Mixes the descriptor, each field number and each field value through the multipliers 19, 37,
     * 53 and 29. The result is cached in memoizedHashCode, where 0 means not yet computed.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        hash = (37 * hash) + KEY_FIELD_NUMBER;
        hash = (53 * hash) + getKey().hashCode();
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + SUB_TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getSubTitle().hashCode();
        // The option and the groups only contribute when present or non-empty, which matches
        // equals: absent and empty states hash the same way every time.
        if (hasPrimaryOption()) {
            hash = (37 * hash) + PRIMARY_OPTION_FIELD_NUMBER;
            hash = (53 * hash) + getPrimaryOption().hashCode();
        }
        if (getOptionGroupsCount() > 0) {
            hash = (37 * hash) + OPTION_GROUPS_FIELD_NUMBER;
            hash = (53 * hash) + getOptionGroupsList().hashCode();
        }
        hash = (37 * hash) + ORDER_FIELD_NUMBER;
        hash = (53 * hash) + getOrder();
        hash = (37 * hash) + ITEM_TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getItemTitle().hashCode();
        hash = (37 * hash) + ITEM_SUB_TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getItemSubTitle().hashCode();
        hash = (37 * hash) + IMAGE_URL_FIELD_NUMBER;
        hash = (53 * hash) + getImageUrl().hashCode();
        hash = (37 * hash) + NIGHT_IMAGE_URL_FIELD_NUMBER;
        hash = (53 * hash) + getNightImageUrl().hashCode();
        hash = (37 * hash) + BUILD_NO_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int as the high half XOR the low half. For
        // example, a buildNo of 5 contributes 5.
        hash = (53 * hash) + Internal.hashLong(
            getBuildNo());
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }
    
    /**
     * Every byte-based overload hands off to PARSER, which runs the parsing constructor. Malformed
     * input raises InvalidProtocolBufferException.
     */
    public static FeatureDetail parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    
    public static FeatureDetail parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static FeatureDetail parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    
    public static FeatureDetail parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static FeatureDetail parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    
    public static FeatureDetail parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    
    /**
     * Stream overloads go through parseWithIOException, which rethrows any underlying IOException
     * as itself instead of leaving it wrapped in the protobuf exception.
     */
    public static FeatureDetail parseFrom(java.io.InputStream input)
        throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static FeatureDetail parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read back to back from one stream.
     */
    public static FeatureDetail parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    
    public static FeatureDetail parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static FeatureDetail parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static FeatureDetail parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    
    /**
     * DEFAULT_INSTANCE.toBuilder takes the shortcut in toBuilder and returns an empty Builder
     * without merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    
    /**
     * Starts from an empty builder and merges the prototype in, so only the prototype's
     * non-default fields are copied.
     */
    public static Builder newBuilder(FeatureDetail prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    /**
     * The default instance has nothing worth copying. Any other message is merged into a new
     * builder, which copies its non-default fields and its unknown fields.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }
    
    /**
     * Creates a builder attached to a parent builder, so that edits made here are reported upward
     * through onChanged.
     */
    @Override
    protected Builder
    newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    
    /**
     * Mutable staging area for one message. It holds each field either as a plain value or through
     * a nested field builder. Once a field builder has been created for the option or the groups,
     * it stays the single source of truth for that field until clear drops it.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        FeatureDetailOrBuilder {
        
        /**
         * Bit 0 set means optionGroups_ is a private ArrayList this builder may change in place.
         * When it is clear, the list may be shared and has to be copied before any edit.
         */
        private int bitField0_;
        
        /**
         * Holds a String or a ByteString, like the matching message field. buildPartial hands over
         * whichever form is stored at that moment.
         */
        private Object key_ = "";
        
        private Object title_ = "";
        
        private Object subTitle_ = "";
        /**
         * Only used while primaryOptionBuilder_ is null. Once the field builder exists this field
         * is set to null and every read goes through the field builder.
         */
        private FeatureDetailOption primaryOption_;
        private SingleFieldBuilderV3<FeatureDetailOption, FeatureDetailOption.Builder, FeatureDetailOptionOrBuilder> primaryOptionBuilder_;
        
        /**
         * Starts as the shared immutable empty list. ensureOptionGroupsIsMutable swaps in a
         * private copy before the first edit.
         */
        private List<FeatureDetailOptionGroup> optionGroups_ = Collections.emptyList();
        /**
         * When non-null it owns the group list and optionGroups_ is null, so every list method
         * here checks this field first.
         */
        private RepeatedFieldBuilderV3<FeatureDetailOptionGroup, FeatureDetailOptionGroup.Builder, FeatureDetailOptionGroupOrBuilder> optionGroupsBuilder_;
        
        private int order_;
        
        private Object itemTitle_ = "";
        
        private Object itemSubTitle_ = "";
        
        private Object imageUrl_ = "";
        
        private Object nightImageUrl_ = "";
        private long buildNo_;
        
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiParams.internal_static_FeatureDetail_descriptor;
        }
        
        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiParams.internal_static_FeatureDetail_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    FeatureDetail.class, Builder.class);
        }
        
        
        /**
         * Both constructors call maybeForceBuilderInitialization. Neither copies any values in, so
         * a fresh builder holds only defaults.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }
        
        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        
        /**
         * When the library-wide alwaysUseFieldBuilders flag is set, the repeated field builder is
         * created at once, so every list operation takes the field-builder branch.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
                getOptionGroupsFieldBuilder();
            }
        }
        
        /**
         * Resets every field to its default. super.clear also drops the unknown fields.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.key_ = "";
            
            this.title_ = "";
            
            this.subTitle_ = "";
            
            // Both branches null the option, and the second also discards the field builder, so
            // hasPrimaryOption becomes false either way.
            if (this.primaryOptionBuilder_ == null) {
                this.primaryOption_ = null;
            } else {
                this.primaryOption_ = null;
                this.primaryOptionBuilder_ = null;
            }
            // Without a field builder the list goes back to the shared empty list and bit 0 is
            // cleared, since that list must never be changed. With a field builder, the builder
            // clears itself.
            if (this.optionGroupsBuilder_ == null) {
                this.optionGroups_ = Collections.emptyList();
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
            } else {
                this.optionGroupsBuilder_.clear();
            }
            this.order_ = 0;
            
            this.itemTitle_ = "";
            
            this.itemSubTitle_ = "";
            
            this.imageUrl_ = "";
            
            this.nightImageUrl_ = "";
            
            this.buildNo_ = 0L;
            
            return this;
        }
        
        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiParams.internal_static_FeatureDetail_descriptor;
        }
        
        @Override
        public FeatureDetail getDefaultInstanceForType() {
            return FeatureDetail.getDefaultInstance();
        }
        
        /**
         * Equal to buildPartial here, since isInitialized always returns true for this type and
         * the exception branch is therefore never taken.
         */
        @Override
        public FeatureDetail build() {
            FeatureDetail result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }
        
        /**
         * Copies each field into a new message, passing the stored String or ByteString form
         * unchanged. The option and the groups are taken from their field builders when those
         * exist.
         */
        @Override
        public FeatureDetail buildPartial() {
            FeatureDetail result = new FeatureDetail(this);
            result.key_ = this.key_;
            result.title_ = this.title_;
            result.subTitle_ = this.subTitle_;
            if (this.primaryOptionBuilder_ == null) {
                result.primaryOption_ = this.primaryOption_;
            } else {
                result.primaryOption_ = this.primaryOptionBuilder_.build();
            }
            // When the builder owns a mutable list, it is wrapped as unmodifiable and bit 0 is
            // cleared before the list is shared. Any later edit in the builder then copies the
            // list, so the built message never changes.
            if (this.optionGroupsBuilder_ == null) {
                if (((this.bitField0_ & 0x00000001) != 0)) {
                    this.optionGroups_ = Collections.unmodifiableList(this.optionGroups_);
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                }
                result.optionGroups_ = this.optionGroups_;
            } else {
                result.optionGroups_ = this.optionGroupsBuilder_.build();
            }
            result.order_ = this.order_;
            result.itemTitle_ = this.itemTitle_;
            result.itemSubTitle_ = this.itemSubTitle_;
            result.imageUrl_ = this.imageUrl_;
            result.nightImageUrl_ = this.nightImageUrl_;
            result.buildNo_ = this.buildNo_;
            // Tells the base builder that its current state has been handed out to a message.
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
        
        /**
         * A FeatureDetail takes the typed fast path below. Any other Message is merged by
         * reflection in the superclass, field by field, through the descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof FeatureDetail) {
                return mergeFrom((FeatureDetail) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }
        
        /**
         * Merges another message into this builder. Non-empty strings and non-zero numbers
         * overwrite, a present option is merged field by field, and groups are appended. Because
         * default values are skipped, a merge can never reset a field back to "" or 0.
         */
        public Builder mergeFrom(FeatureDetail other) {
            // Returns at once when given the default instance, since it holds nothing to merge.
            // The check compares identity.
            if (other == FeatureDetail.getDefaultInstance()) {
                return this;
            }
            if (!other.getKey()
                .isEmpty()) {
                // Copies the raw stored form, String or ByteString, so no UTF-8 conversion is done
                // while merging.
                this.key_ = other.key_;
                onChanged();
            }
            if (!other.getTitle()
                .isEmpty()) {
                this.title_ = other.title_;
                onChanged();
            }
            if (!other.getSubTitle()
                .isEmpty()) {
                this.subTitle_ = other.subTitle_;
                onChanged();
            }
            // Delegates to mergePrimaryOption, so an existing option keeps the fields that the
            // incoming option leaves at default.
            if (other.hasPrimaryOption()) {
                mergePrimaryOption(other.getPrimaryOption());
            }
            if (this.optionGroupsBuilder_ == null) {
                if (!other.optionGroups_.isEmpty()) {
                    if (this.optionGroups_.isEmpty()) {
                        // When this builder has no groups yet, it takes the other message's
                        // read-only list as is and clears bit 0. The first local edit afterwards
                        // copies it through ensureOptionGroupsIsMutable.
                        this.optionGroups_ = other.optionGroups_;
                        this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise this builder's own list is made private and writable first,
                        // then the incoming groups are appended after the existing ones. For
                        // example, [A] merged with [B, C] gives [A, B, C].
                        ensureOptionGroupsIsMutable();
                        this.optionGroups_.addAll(other.optionGroups_);
                    }
                    onChanged();
                }
            } else {
                if (!other.optionGroups_.isEmpty()) {
                    // An empty field builder is disposed and replaced by the other message's list,
                    // the same as the plain path above. A new field builder is only created when
                    // the global flag requires one.
                    if (this.optionGroupsBuilder_.isEmpty()) {
                        this.optionGroupsBuilder_.dispose();
                        this.optionGroupsBuilder_ = null;
                        this.optionGroups_ = other.optionGroups_;
                        this.bitField0_ = (this.bitField0_ & ~0x00000001);
                        this.optionGroupsBuilder_ =
                            GeneratedMessageV3.alwaysUseFieldBuilders ? getOptionGroupsFieldBuilder() : null;
                    } else {
                        // A non-empty field builder keeps its entries and appends the incoming
                        // groups after them.
                        this.optionGroupsBuilder_.addAllMessages(other.optionGroups_);
                    }
                }
            }
            // Goes through setOrder, which fires onChanged. A zero order in the other message is
            // skipped, so the current order stays.
            if (other.getOrder() != 0) {
                setOrder(other.getOrder());
            }
            if (!other.getItemTitle()
                .isEmpty()) {
                this.itemTitle_ = other.itemTitle_;
                onChanged();
            }
            if (!other.getItemSubTitle()
                .isEmpty()) {
                this.itemSubTitle_ = other.itemSubTitle_;
                onChanged();
            }
            if (!other.getImageUrl()
                .isEmpty()) {
                this.imageUrl_ = other.imageUrl_;
                onChanged();
            }
            if (!other.getNightImageUrl()
                .isEmpty()) {
                this.nightImageUrl_ = other.nightImageUrl_;
                onChanged();
            }
            if (other.getBuildNo() != 0L) {
                setBuildNo(other.getBuildNo());
            }
            // Unknown fields are merged rather than replaced. onChanged then runs even if no known
            // field changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }
        
        @Override
        public final boolean isInitialized() {
            return true;
        }
        
        /**
         * Parses a complete message from the stream and merges it. Merging in the finally block
         * means that, on a parse error, the fields read before the failure still end up in this
         * builder before the exception is rethrown.
         */
        @Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            FeatureDetail parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The parsing constructor attaches the partial message to the exception, which is
                // how the half-read fields are recovered here.
                parsedMessage = (FeatureDetail) e.getUnfinishedMessage();
                // unwrapIOException returns the underlying IOException when the error came from
                // the stream itself, otherwise the protobuf exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        
        /**
         * Same lazy conversion as the message getter, with the branches in reverse order: a
         * ByteString is decoded and the String is cached back into the field.
         */
        @Override
        public String getKey() {
            Object ref = this.key_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.key_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        @Override
        public ByteString getKeyBytes() {
            Object ref = this.key_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                this.key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        /**
         * Null is rejected with NullPointerException. Setting "" is allowed, but it is the
         * default, so the field is dropped on serialization.
         */
        public Builder setKey(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.key_ = value;
            onChanged();
            return this;
        }
        
        /**
         * Resets the field to the default instance's value, which is "", and notifies the parent
         * builder.
         */
        public Builder clearKey() {
            
            this.key_ = getDefaultInstance().getKey();
            onChanged();
            return this;
        }
        
        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException on bytes that are not valid UTF-8.
         * The ByteString is stored as is and decoded only when a String getter is called.
         */
        public Builder setKeyBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            
            this.key_ = value;
            onChanged();
            return this;
        }
        
        @Override
        public String getTitle() {
            Object ref = this.title_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.title_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        @Override
        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                this.title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setTitle(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.title_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearTitle() {
            
            this.title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }
        
        public Builder setTitleBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            
            this.title_ = value;
            onChanged();
            return this;
        }
        
        @Override
        public String getSubTitle() {
            Object ref = this.subTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.subTitle_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        @Override
        public ByteString getSubTitleBytes() {
            Object ref = this.subTitle_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                this.subTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setSubTitle(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.subTitle_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearSubTitle() {
            
            this.subTitle_ = getDefaultInstance().getSubTitle();
            onChanged();
            return this;
        }
        
        public Builder setSubTitleBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            
            this.subTitle_ = value;
            onChanged();
            return this;
        }
        
        /**
         * Also true once a field builder exists, so calling getPrimaryOptionBuilder makes the
         * option count as present even if none of its fields are set.
         */
        @Override
        public boolean hasPrimaryOption() {
            return this.primaryOptionBuilder_ != null || this.primaryOption_ != null;
        }
        
        /**
         * Never returns null. Without a field builder it falls back to the default option, and
         * with one it returns the field builder's current message.
         */
        @Override
        public FeatureDetailOption getPrimaryOption() {
            if (this.primaryOptionBuilder_ == null) {
                return this.primaryOption_ == null ? FeatureDetailOption.getDefaultInstance() : this.primaryOption_;
            } else {
                return this.primaryOptionBuilder_.getMessage();
            }
        }
        
        /**
         * Replaces the whole option. Null is rejected on the plain path, and the field builder
         * handles the value itself when one exists.
         */
        public Builder setPrimaryOption(
            FeatureDetailOption value) {
            if (this.primaryOptionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.primaryOption_ = value;
                onChanged();
            } else {
                this.primaryOptionBuilder_.setMessage(value);
            }
            
            return this;
        }
        
        /**
         * Builds builderForValue at call time, so changes made to that builder afterwards do not
         * reach this field.
         */
        public Builder setPrimaryOption(
            FeatureDetailOption.Builder builderForValue) {
            if (this.primaryOptionBuilder_ == null) {
                this.primaryOption_ = builderForValue.build();
                onChanged();
            } else {
                this.primaryOptionBuilder_.setMessage(builderForValue.build());
            }
            
            return this;
        }
        
        /**
         * When an option is already present, the incoming one is overlaid field by field through a
         * temporary builder. When none is present, the value is taken as is.
         */
        public Builder mergePrimaryOption(
            FeatureDetailOption value) {
            if (this.primaryOptionBuilder_ == null) {
                if (this.primaryOption_ != null) {
                    // buildPartial is used because the merged option is never checked for required
                    // fields here.
                    this.primaryOption_ = FeatureDetailOption.newBuilder(this.primaryOption_).mergeFrom(value)
                        .buildPartial();
                } else {
                    this.primaryOption_ = value;
                }
                onChanged();
            } else {
                this.primaryOptionBuilder_.mergeFrom(value);
            }
            
            return this;
        }
        
        /**
         * On the field-builder path the builder itself is dropped, so hasPrimaryOption turns false
         * again.
         */
        public Builder clearPrimaryOption() {
            if (this.primaryOptionBuilder_ == null) {
                this.primaryOption_ = null;
                onChanged();
            } else {
                this.primaryOption_ = null;
                this.primaryOptionBuilder_ = null;
            }
            
            return this;
        }
        
        /**
         * Switches the field to field-builder mode for good. Edits made through the returned
         * builder show up in this builder's getters and in the next build.
         */
        public FeatureDetailOption.Builder getPrimaryOptionBuilder() {
            
            onChanged();
            return getPrimaryOptionFieldBuilder().getBuilder();
        }
        
        @Override
        public FeatureDetailOptionOrBuilder getPrimaryOptionOrBuilder() {
            if (this.primaryOptionBuilder_ != null) {
                return this.primaryOptionBuilder_.getMessageOrBuilder();
            } else {
                return this.primaryOption_ == null ?
                    FeatureDetailOption.getDefaultInstance() : this.primaryOption_;
            }
        }
        
        /**
         * Creates the field builder on first use, seeded with the current option or the default
         * one, and hooked to this builder as its parent for change notices.
         */
        private SingleFieldBuilderV3<FeatureDetailOption, FeatureDetailOption.Builder, FeatureDetailOptionOrBuilder> getPrimaryOptionFieldBuilder() {
            if (this.primaryOptionBuilder_ == null) {
                this.primaryOptionBuilder_ = new SingleFieldBuilderV3<FeatureDetailOption, FeatureDetailOption.Builder, FeatureDetailOptionOrBuilder>(
                    getPrimaryOption(),
                    getParentForChildren(),
                    isClean());
                // Nulled here so the field builder is the only place the option lives. Reading
                // primaryOption_ directly after this point would show a stale value.
                this.primaryOption_ = null;
            }
            return this.primaryOptionBuilder_;
        }
        
        /**
         * Copy-on-write guard. If bit 0 is clear, the possibly shared list is copied into a new
         * ArrayList and bit 0 is set, so the edits that follow never touch a list some message
         * still holds.
         */
        private void ensureOptionGroupsIsMutable() {
            if (!((this.bitField0_ & 0x00000001) != 0)) {
                this.optionGroups_ = new ArrayList<FeatureDetailOptionGroup>(this.optionGroups_);
                this.bitField0_ |= 0x00000001;
            }
        }
        
        /**
         * On the plain path it returns a read-only view, so callers must use the add, set and
         * remove methods to change the groups.
         */
        @Override
        public List<FeatureDetailOptionGroup> getOptionGroupsList() {
            if (this.optionGroupsBuilder_ == null) {
                return Collections.unmodifiableList(this.optionGroups_);
            } else {
                return this.optionGroupsBuilder_.getMessageList();
            }
        }
        
        @Override
        public int getOptionGroupsCount() {
            if (this.optionGroupsBuilder_ == null) {
                return this.optionGroups_.size();
            } else {
                return this.optionGroupsBuilder_.getCount();
            }
        }
        
        @Override
        public FeatureDetailOptionGroup getOptionGroups(int index) {
            if (this.optionGroupsBuilder_ == null) {
                return this.optionGroups_.get(index);
            } else {
                return this.optionGroupsBuilder_.getMessage(index);
            }
        }
        
        /**
         * Replaces an existing entry, so index must be in 0 to size-1, otherwise List.set throws
         * IndexOutOfBoundsException.
         */
        public Builder setOptionGroups(
            int index, FeatureDetailOptionGroup value) {
            if (this.optionGroupsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOptionGroupsIsMutable();
                this.optionGroups_.set(index, value);
                onChanged();
            } else {
                this.optionGroupsBuilder_.setMessage(index, value);
            }
            return this;
        }
        
        /**
         * Builds the given builder right away and stores the result. Later changes to
         * builderForValue are not seen.
         */
        public Builder setOptionGroups(
            int index, FeatureDetailOptionGroup.Builder builderForValue) {
            if (this.optionGroupsBuilder_ == null) {
                ensureOptionGroupsIsMutable();
                this.optionGroups_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.optionGroupsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        
        /**
         * Appends to the end of the list. Null values are rejected on the plain path, and the
         * field builder checks them on its own path.
         */
        public Builder addOptionGroups(FeatureDetailOptionGroup value) {
            if (this.optionGroupsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOptionGroupsIsMutable();
                this.optionGroups_.add(value);
                onChanged();
            } else {
                this.optionGroupsBuilder_.addMessage(value);
            }
            return this;
        }
        
        /**
         * Inserts at index and shifts later entries right, so index may equal size to append. For
         * example, add(0, X) on [A] gives [X, A].
         */
        public Builder addOptionGroups(
            int index, FeatureDetailOptionGroup value) {
            if (this.optionGroupsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOptionGroupsIsMutable();
                this.optionGroups_.add(index, value);
                onChanged();
            } else {
                this.optionGroupsBuilder_.addMessage(index, value);
            }
            return this;
        }
        
        public Builder addOptionGroups(
            FeatureDetailOptionGroup.Builder builderForValue) {
            if (this.optionGroupsBuilder_ == null) {
                ensureOptionGroupsIsMutable();
                this.optionGroups_.add(builderForValue.build());
                onChanged();
            } else {
                this.optionGroupsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        
        public Builder addOptionGroups(
            int index, FeatureDetailOptionGroup.Builder builderForValue) {
            if (this.optionGroupsBuilder_ == null) {
                ensureOptionGroupsIsMutable();
                this.optionGroups_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.optionGroupsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        
        /**
         * Appends the values in iteration order after making the list writable. An empty iterable
         * still fires onChanged.
         */
        public Builder addAllOptionGroups(
            Iterable<? extends FeatureDetailOptionGroup> values) {
            if (this.optionGroupsBuilder_ == null) {
                ensureOptionGroupsIsMutable();
                AbstractMessageLite.Builder
                    .addAll(values, this.optionGroups_);
                onChanged();
            } else {
                this.optionGroupsBuilder_.addAllMessages(values);
            }
            return this;
        }
        
        /**
         * Resets to the shared empty list and clears bit 0, because that shared list must never be
         * changed.
         */
        public Builder clearOptionGroups() {
            if (this.optionGroupsBuilder_ == null) {
                this.optionGroups_ = Collections.emptyList();
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                onChanged();
            } else {
                this.optionGroupsBuilder_.clear();
            }
            return this;
        }
        
        /**
         * Removes one entry and shifts the later ones left. An index outside 0 to size-1 throws
         * IndexOutOfBoundsException.
         */
        public Builder removeOptionGroups(int index) {
            if (this.optionGroupsBuilder_ == null) {
                ensureOptionGroupsIsMutable();
                this.optionGroups_.remove(index);
                onChanged();
            } else {
                this.optionGroupsBuilder_.remove(index);
            }
            return this;
        }
        
        /**
         * Moves the groups into field-builder mode and returns a live builder for one entry. Edits
         * to it are seen the next time this builder is built.
         */
        public FeatureDetailOptionGroup.Builder getOptionGroupsBuilder(
            int index) {
            return getOptionGroupsFieldBuilder().getBuilder(index);
        }
        
        @Override
        public FeatureDetailOptionGroupOrBuilder getOptionGroupsOrBuilder(
            int index) {
            if (this.optionGroupsBuilder_ == null) {
                return this.optionGroups_.get(index);
            } else {
                return this.optionGroupsBuilder_.getMessageOrBuilder(index);
            }
        }
        
        /**
         * In field-builder mode the entries may be builders or messages. Either way, the list is
         * read-only for the caller.
         */
        @Override
        public List<? extends FeatureDetailOptionGroupOrBuilder>
        getOptionGroupsOrBuilderList() {
            if (this.optionGroupsBuilder_ != null) {
                return this.optionGroupsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.optionGroups_);
            }
        }
        
        /**
         * Appends a new default group and returns its builder, for filling in place.
         */
        public FeatureDetailOptionGroup.Builder addOptionGroupsBuilder() {
            return getOptionGroupsFieldBuilder()
                .addBuilder(FeatureDetailOptionGroup.getDefaultInstance());
        }
        
        public FeatureDetailOptionGroup.Builder addOptionGroupsBuilder(
            int index) {
            return getOptionGroupsFieldBuilder()
                .addBuilder(index, FeatureDetailOptionGroup.getDefaultInstance());
        }
        
        public List<FeatureDetailOptionGroup.Builder>
        getOptionGroupsBuilderList() {
            return getOptionGroupsFieldBuilder()
                .getBuilderList();
        }
        
        /**
         * Creates the repeated field builder on first use and hands it the current list. The
         * second argument tells it whether that list is privately owned and may be changed in
         * place, or must be copied.
         */
        private RepeatedFieldBuilderV3<FeatureDetailOptionGroup, FeatureDetailOptionGroup.Builder, FeatureDetailOptionGroupOrBuilder>
        getOptionGroupsFieldBuilder() {
            if (this.optionGroupsBuilder_ == null) {
                this.optionGroupsBuilder_ = new RepeatedFieldBuilderV3<FeatureDetailOptionGroup, FeatureDetailOptionGroup.Builder, FeatureDetailOptionGroupOrBuilder>(
                    this.optionGroups_,
                    ((this.bitField0_ & 0x00000001) != 0),
                    getParentForChildren(),
                    isClean());
                // From here on the field builder owns the entries, and every list method takes its
                // branch.
                this.optionGroups_ = null;
            }
            return this.optionGroupsBuilder_;
        }
        
        @Override
        public int getOrder() {
            return this.order_;
        }
        
        /**
         * Any int is accepted. A value of 0 behaves like clearOrder on the wire, since writeTo
         * leaves out zero values.
         */
        public Builder setOrder(int value) {
            
            this.order_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearOrder() {
            
            this.order_ = 0;
            onChanged();
            return this;
        }
        
        @Override
        public String getItemTitle() {
            Object ref = this.itemTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.itemTitle_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        @Override
        public ByteString getItemTitleBytes() {
            Object ref = this.itemTitle_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                this.itemTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setItemTitle(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.itemTitle_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearItemTitle() {
            
            this.itemTitle_ = getDefaultInstance().getItemTitle();
            onChanged();
            return this;
        }
        
        /**
         * Validates the bytes as UTF-8 before storing them, the same as setKeyBytes, so a built
         * message never holds invalid text.
         */
        public Builder setItemTitleBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            
            this.itemTitle_ = value;
            onChanged();
            return this;
        }
        
        @Override
        public String getItemSubTitle() {
            Object ref = this.itemSubTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.itemSubTitle_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        @Override
        public ByteString getItemSubTitleBytes() {
            Object ref = this.itemSubTitle_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                this.itemSubTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setItemSubTitle(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.itemSubTitle_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearItemSubTitle() {
            
            this.itemSubTitle_ = getDefaultInstance().getItemSubTitle();
            onChanged();
            return this;
        }
        
        public Builder setItemSubTitleBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            
            this.itemSubTitle_ = value;
            onChanged();
            return this;
        }
        
        @Override
        public String getImageUrl() {
            Object ref = this.imageUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.imageUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        @Override
        public ByteString getImageUrlBytes() {
            Object ref = this.imageUrl_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                this.imageUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setImageUrl(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.imageUrl_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearImageUrl() {
            
            this.imageUrl_ = getDefaultInstance().getImageUrl();
            onChanged();
            return this;
        }
        
        public Builder setImageUrlBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            
            this.imageUrl_ = value;
            onChanged();
            return this;
        }
        
        @Override
        public String getNightImageUrl() {
            Object ref = this.nightImageUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.nightImageUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        
        @Override
        public ByteString getNightImageUrlBytes() {
            Object ref = this.nightImageUrl_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8((String) ref);
                this.nightImageUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        
        public Builder setNightImageUrl(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.nightImageUrl_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearNightImageUrl() {
            
            this.nightImageUrl_ = getDefaultInstance().getNightImageUrl();
            onChanged();
            return this;
        }
        
        public Builder setNightImageUrlBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            
            this.nightImageUrl_ = value;
            onChanged();
            return this;
        }
        
        @Override
        public long getBuildNo() {
            return this.buildNo_;
        }
        
        /**
         * Any long is accepted. Zero is treated as unset, so it is neither serialized nor merged
         * by mergeFrom.
         */
        public Builder setBuildNo(long value) {
            
            this.buildNo_ = value;
            onChanged();
            return this;
        }
        
        public Builder clearBuildNo() {
            
            this.buildNo_ = 0L;
            onChanged();
            return this;
        }
        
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
    
    /**
     * Shared empty message, created once when the class loads. It is compared by identity in
     * toBuilder and mergeFrom, so it must never be replaced.
     */
    private static final FeatureDetail DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FeatureDetail();
    }
    
    public static FeatureDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Every static parse entry point goes through this single parser. parsePartialFrom only runs
     * the parsing constructor. The AbstractParser parseFrom methods add an initialization check,
     * which always passes for this type.
     */
    @SuppressWarnings("deprecation")
    private static final Parser<FeatureDetail>
        PARSER = new AbstractParser<FeatureDetail>() {
        @Override
        public FeatureDetail parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return new FeatureDetail(input, extensionRegistry);
        }
    };
    
    /**
     * Lets other messages read a nested FeatureDetail, as the parsing constructor does for
     * FeatureDetailOption and FeatureDetailOptionGroup.
     */
    public static Parser<FeatureDetail> parser() {
        return PARSER;
    }
    
    @Override
    public Parser<FeatureDetail> getParserForType() {
        return PARSER;
    }
    
    /**
     * Returns the same shared instance as getDefaultInstance, so identity checks against it hold
     * whichever way it was fetched.
     */
    @Override
    public FeatureDetail getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
    
}
