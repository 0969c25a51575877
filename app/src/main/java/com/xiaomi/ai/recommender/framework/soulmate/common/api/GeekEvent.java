/*
 * Holds one event record with an action kind, a place kind, two text fields and a list of WifiInfo
 * entries, and converts it to and from the protobuf wire format. Built messages are read-only:
 * bytes come in through PARSER, which runs the stream-reading constructor, and go out through
 * writeTo, whose length getSerializedSize computes and caches. The nested Builder holds a mutable
 * copy, and buildPartial moves its state into a new message; newBuilder and toBuilder start from
 * the shared empty DEFAULT_INSTANCE. Each text field is stored as either a String or a ByteString
 * and is converted lazily when read in the other form.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code GeekEvent}
 */
public final class GeekEvent extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:GeekEvent)
        GeekEventOrBuilder {
private static final long serialVersionUID = 0L;
  // Use GeekEvent.newBuilder() to construct.
  private GeekEvent(GeneratedMessageV3.Builder<?> builder) {
    // The base class takes what it needs from the builder; buildPartial then copies each field
    // value into the new message itself.
    super(builder);
  }
  /**
   * Sets every field to its proto3 default: enum number 0, empty text and an empty list. Used for
   * DEFAULT_INSTANCE, by newInstance, and as the first step of the parsing constructor.
   */
  private GeekEvent() {
    actionType_ = 0;
    location_ = 0;
    poiId_ = "";
    locationName_ = "";
    wifiList_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Library hook for creating a blank message of this type; it returns a fresh instance that
    // holds only default values.
    return new GeekEvent();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private GeekEvent(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the defaults means any field that is absent from the stream keeps its default
    // value.
    this();
    Objects.requireNonNull(extensionRegistry);
    // Bit 0x1 records that wifiList_ has been replaced by a fresh ArrayList during this parse.
    // Without it, the first field-5 entry would try to add to the immutable empty list that the
    // no-argument constructor installed.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type, and readTag returns 0 at the end of the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised fields are kept in unknownFields, so they are written back out by
            // writeTo. A false return comes from an end-group tag and stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 8 = (1 << 3) | 0: field 1 carrying a varint.
          case 8: {
            int rawValue = input.readEnum();

            // The raw number is stored even when no constant matches it. For example, 9 is kept,
            // getActionType then reports UNRECOGNIZED, and getActionTypeValue still returns 9.
            actionType_ = rawValue;
            break;
          }
          // 16 = (2 << 3) | 0: field 2 carrying a varint. It is stored raw, like action_type.
          case 16: {
            int rawValue = input.readEnum();

            location_ = rawValue;
            break;
          }
          // 26 = (3 << 3) | 2: field 3, length-delimited. readStringRequireUtf8 rejects bytes that
          // are not valid UTF-8 with an InvalidProtocolBufferException.
          case 26: {
            String s = input.readStringRequireUtf8();

            poiId_ = s;
            break;
          }
          // 34 = (4 << 3) | 2: field 4, length-delimited. A later occurrence of the same field
          // overwrites an earlier one.
          case 34: {
            String s = input.readStringRequireUtf8();

            locationName_ = s;
            break;
          }
          // 42 = (5 << 3) | 2. Each occurrence appends one WifiInfo, so entries keep their stream
          // order, and the list is created only when the first entry arrives.
          case 42: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              wifiList_ = new ArrayList<WifiInfo>();
              mutable_bitField0_ |= 0x00000001;
            }
            wifiList_.add(
                input.readMessage(WifiInfo.parser(), extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so Builder.mergeFrom can still
      // merge whatever was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // This runs on failure as well, so even an unfinished message exposes a read-only list and
      // built unknown fields.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        wifiList_ = Collections.unmodifiableList(wifiList_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The schema descriptor for this message. The enum descriptors below and the reflection table
    // both reach it through this method.
    return SoulmateCommonApiEventMessage.internal_static_GeekEvent_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is initialised on first use. It binds reflective field access to this
    // class and to Builder.
    return SoulmateCommonApiEventMessage.internal_static_GeekEvent_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GeekEvent.class, Builder.class);
  }

  /**
   * Protobuf enum {@code GeekEvent.ActionType}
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
     * Stands for any wire number outside 0 to 2. It has no number and no value descriptor, so both
     * of those accessors throw for it.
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


    @Override
    public final int getNumber() {
      // Throwing here means UNRECOGNIZED cannot be written back by number. Callers that need to
      // keep an unknown value must use the raw getActionTypeValue and setActionTypeValue instead.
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
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ActionType forNumber(int value) {
      // Unknown numbers give null rather than UNRECOGNIZED; for example, forNumber(7) returns
      // null. The message getters turn that null into UNRECOGNIZED.
      switch (value) {
        case 0: return UNKNOWN_ACTION;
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
     * Lets the protobuf library map wire numbers to constants without reflection. It delegates to
     * forNumber, so it also returns null for unknown numbers.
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
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Uses the ordinal as an index into the schema's value list. This only works while the
      // constants are declared in schema order; for example, LEAVE has ordinal 2 and maps to value
      // index 2.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Index 0 because ActionType is the first enum declared inside GeekEvent. Location uses
      // index 1.
      return GeekEvent.getDescriptor().getEnumTypes().get(0);
    }

    private static final ActionType[] VALUES = values();

    public static ActionType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a value that is not in the declared list. Returning UNRECOGNIZED
      // keeps -1 from being used as an array index.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // VALUES is cached once because values() makes a new array on every call.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    ActionType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:GeekEvent.ActionType)
  }

  /**
   * Protobuf enum {@code GeekEvent.Location}
   */
  public enum Location
      implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>SUBWAY_STATION = 1;</code>
     */
    SUBWAY_STATION(1),
    /**
     * <code>GAS_STATION = 2;</code>
     */
    GAS_STATION(2),
    /**
     * Covers any wire number outside 0 to 2 for the location field, just as
     * ActionType.UNRECOGNIZED does for action_type.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>SUBWAY_STATION = 1;</code>
     */
    public static final int SUBWAY_STATION_VALUE = 1;
    /**
     * <code>GAS_STATION = 2;</code>
     */
    public static final int GAS_STATION_VALUE = 2;


    @Override
    public final int getNumber() {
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
    public static Location valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Location forNumber(int value) {
      // Returns null for numbers it does not know; the location getters map that null to
      // UNRECOGNIZED.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return SUBWAY_STATION;
        case 2: return GAS_STATION;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Location>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            Location> internalValueMap =
              new Internal.EnumLiteMap<Location>() {
                @Override
                public Location findValueByNumber(int number) {
                  return Location.forNumber(number);
                }
              };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // The second nested enum of GeekEvent, hence index 1.
      return GeekEvent.getDescriptor().getEnumTypes().get(1);
    }

    private static final Location[] VALUES = values();

    public static Location valueOf(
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

    private final int value;

    Location(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:GeekEvent.Location)
  }

  /**
   * The field-number constants are also mixed into hashCode, so two fields with equal values still
   * hash differently.
   */
  public static final int ACTION_TYPE_FIELD_NUMBER = 1;
  /**
   * Raw wire number for action_type. It may hold a number that no ActionType constant matches.
   */
  private int actionType_;
  /**
   * <code>.GeekEvent.ActionType action_type = 1;</code>
   * @return The enum numeric value on the wire for actionType.
   */
  @Override public int getActionTypeValue() {
    return actionType_;
  }
  /**
   * <code>.GeekEvent.ActionType action_type = 1;</code>
   * @return The actionType.
   */
  @Override public ActionType getActionType() {
    // valueOf(int) is a deprecated alias of forNumber. A stored 5 gives null there and
    // UNRECOGNIZED here.
    ActionType result = ActionType.valueOf(actionType_);
    return result == null ? ActionType.UNRECOGNIZED : result;
  }

  public static final int LOCATION_FIELD_NUMBER = 2;
  /**
   * Raw wire number for location, kept without being checked against the Location constants.
   */
  private int location_;
  /**
   * <code>.GeekEvent.Location location = 2;</code>
   * @return The enum numeric value on the wire for location.
   */
  @Override public int getLocationValue() {
    return location_;
  }
  /**
   * <code>.GeekEvent.Location location = 2;</code>
   * @return The location.
   */
  @Override public Location getLocation() {
    Location result = Location.valueOf(location_);
    return result == null ? Location.UNRECOGNIZED : result;
  }

  public static final int POIID_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a ByteString. The field is volatile so that a form cached by one
   * thread's getter is visible to other threads.
   */
  private volatile Object poiId_;
  /**
   * <code>string poiId = 3;</code>
   * @return The poiId.
   */
  @Override
  public String getPoiId() {
    Object ref = poiId_;
    // Parsed messages already hold a String, because the parser decodes the text.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // A ByteString gets here from Builder.setPoiIdBytes. It is decoded once, and the String
      // replaces it for later calls.
      String s = bs.toStringUtf8();
      poiId_ = s;
      return s;
    }
  }
  /**
   * <code>string poiId = 3;</code>
   * @return The bytes for poiId.
   */
  @Override
  public ByteString
      getPoiIdBytes() {
    Object ref = poiId_;
    if (ref instanceof String) {
      // Encodes the text and caches the bytes. If callers alternate between the String and bytes
      // getters, the stored form switches each time.
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      poiId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LOCATIONNAME_FIELD_NUMBER = 4;
  /**
   * Same dual String/ByteString storage as poiId_, for field 4.
   */
  private volatile Object locationName_;
  /**
   * <code>string locationName = 4;</code>
   * @return The locationName.
   */
  @Override
  public String getLocationName() {
    Object ref = locationName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // Decoded once and cached, the same way getPoiId does it.
      String s = bs.toStringUtf8();
      locationName_ = s;
      return s;
    }
  }
  /**
   * <code>string locationName = 4;</code>
   * @return The bytes for locationName.
   */
  @Override
  public ByteString
      getLocationNameBytes() {
    Object ref = locationName_;
    if (ref instanceof String) {
      // Encoded and cached, so writeTo and getSerializedSize can reuse the bytes.
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      locationName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int WIFILIST_FIELD_NUMBER = 5;
  /**
   * After parsing this is either the shared empty list or an unmodifiable wrapper, so callers of
   * getWifiListList cannot change the message.
   */
  private List<WifiInfo> wifiList_;
  /**
   * <code>repeated .WifiInfo wifiList = 5;</code>
   */
  @Override
  public List<WifiInfo> getWifiListList() {
    return wifiList_;
  }
  /**
   * <code>repeated .WifiInfo wifiList = 5;</code>
   */
  @Override
  public List<? extends WifiInfoOrBuilder>
      getWifiListOrBuilderList() {
    // The same list is returned, typed as the read-only interface, because built WifiInfo messages
    // implement WifiInfoOrBuilder.
    return wifiList_;
  }
  /**
   * <code>repeated .WifiInfo wifiList = 5;</code>
   */
  @Override
  public int getWifiListCount() {
    return wifiList_.size();
  }
  /**
   * <code>repeated .WifiInfo wifiList = 5;</code>
   */
  @Override
  public WifiInfo getWifiList(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to getWifiListCount() - 1.
    return wifiList_.get(index);
  }
  /**
   * <code>repeated .WifiInfo wifiList = 5;</code>
   */
  @Override
  public WifiInfoOrBuilder getWifiListOrBuilder(
      int index) {
    return wifiList_.get(index);
  }

  /**
   * -1 means not yet checked, 1 means initialised and 0 means not initialised. This message has no
   * required fields, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Proto3 defaults are left off the wire. An enum equal to 0 or an empty string writes nothing,
    // and the reader's defaults rebuild it. Fields are written in field-number order, followed by
    // the unknown fields.
    if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
      output.writeEnum(1, actionType_);
    }
    if (location_ != Location.UNKNOWN.getNumber()) {
      output.writeEnum(2, location_);
    }
    // isStringEmpty checks either stored form without converting it.
    if (!GeneratedMessageV3.isStringEmpty(poiId_)) {
      GeneratedMessageV3.writeString(output, 3, poiId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(locationName_)) {
      GeneratedMessageV3.writeString(output, 4, locationName_);
    }
    // Each element becomes its own length-delimited field-5 record; an empty list writes nothing.
    for (int i = 0; i < wifiList_.size(); i++) {
      output.writeMessage(5, wifiList_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. The cache stays correct because the fields never
    // change after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Must skip exactly the same fields that writeTo skips, or the computed size would not match
    // the bytes written. For example, ENTER alone costs 2 bytes: one tag byte and one varint byte.
    if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, actionType_);
    }
    if (location_ != Location.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, location_);
    }
    if (!GeneratedMessageV3.isStringEmpty(poiId_)) {
      size += GeneratedMessageV3.computeStringSize(3, poiId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(locationName_)) {
      size += GeneratedMessageV3.computeStringSize(4, locationName_);
    }
    // Each element costs a tag, a length prefix and the element's own size.
    for (int i = 0; i < wifiList_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, wifiList_.get(i));
    }
    size += unknownFields.getSerializedSize();
    // Cached so that nested messages and writers that ask for the size repeatedly do not walk the
    // list again.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-GeekEvent argument goes to the base class comparison instead of returning false at
    // once.
    if (!(obj instanceof GeekEvent)) {
      return super.equals(obj);
    }
    GeekEvent other = (GeekEvent) obj;

    if (actionType_ != other.actionType_) return false;
    if (location_ != other.location_) return false;
    // Comparing through getPoiId makes a String-held value and a ByteString-held value with the
    // same text compare as equal.
    if (!getPoiId()
        .equals(other.getPoiId())) return false;
    if (!getLocationName()
        .equals(other.getLocationName())) return false;
    // List equality compares the WifiInfo elements in order, so the same entries in a different
    // order are not equal.
    if (!getWifiListList()
        .equals(other.getWifiListList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to work out to 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with equal field values from
    // hashing alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ACTION_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + actionType_;
    hash = (37 * hash) + LOCATION_FIELD_NUMBER;
    hash = (53 * hash) + location_;
    hash = (37 * hash) + POIID_FIELD_NUMBER;
    hash = (53 * hash) + getPoiId().hashCode();
    hash = (37 * hash) + LOCATIONNAME_FIELD_NUMBER;
    hash = (53 * hash) + getLocationName().hashCode();
    // The list takes part only when it is non-empty, which matches equals treating every empty
    // list the same.
    if (getWifiListCount() > 0) {
      hash = (37 * hash) + WIFILIST_FIELD_NUMBER;
      hash = (53 * hash) + getWifiListList().hashCode();
    }
    // Unknown fields count too, since equals compares them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static GeekEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload hands off to PARSER, whose parseFrom checks initialisation after
    // parsing.
    return PARSER.parseFrom(data);
  }
  public static GeekEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GeekEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GeekEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GeekEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GeekEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GeekEvent parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException rethrows a wrapped IOException as itself, so stream failures surface as
    // plain IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GeekEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static GeekEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // share one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static GeekEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static GeekEvent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GeekEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance skips the merge and returns a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GeekEvent prototype) {
    // Copies only the prototype's non-default fields, following the rules of mergeFrom(GeekEvent).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so that case returns an empty builder
    // directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent notifies that parent when it changes, so an enclosing builder can
    // track nested edits.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code GeekEvent}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:GeekEvent)
      GeekEventOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiEventMessage.internal_static_GeekEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiEventMessage.internal_static_GeekEvent_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GeekEvent.class, Builder.class);
    }

    // Construct using GeekEvent.newBuilder()
    private Builder() {
      // The WifiInfo field builder is created eagerly only when the library's
      // alwaysUseFieldBuilders flag is set; otherwise it is created on first need.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        getWifiListFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Resets each field to the same defaults the no-argument message constructor uses.
      actionType_ = 0;

      location_ = 0;

      poiId_ = "";

      locationName_ = "";

      // The wifi list lives either in wifiList_ or, once a field builder exists, in
      // wifiListBuilder_ with wifiList_ set to null. Clearing has to act on whichever one is
      // active.
      if (wifiListBuilder_ == null) {
        wifiList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        wifiListBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiEventMessage.internal_static_GeekEvent_descriptor;
    }

    @Override
    public GeekEvent getDefaultInstanceForType() {
      return GeekEvent.getDefaultInstance();
    }

    @Override
    public GeekEvent build() {
      // isInitialized always returns true for this message, so this check does not throw here.
      GeekEvent result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GeekEvent buildPartial() {
      // Text fields are handed over in whatever form they are stored in, String or ByteString.
      GeekEvent result = new GeekEvent(this);
      result.actionType_ = actionType_;
      result.location_ = location_;
      result.poiId_ = poiId_;
      result.locationName_ = locationName_;
      if (wifiListBuilder_ == null) {
        // The owned list is wrapped as read-only and ownership is given up. Any later builder edit
        // then copies the list first, instead of changing the list the built message now holds.
        if (((bitField0_ & 0x00000001) != 0)) {
          wifiList_ = Collections.unmodifiableList(wifiList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.wifiList_ = wifiList_;
      } else {
        result.wifiList_ = wifiListBuilder_.build();
      }
      // Resets the builder's change tracking after a build, so the next edit notifies the parent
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
      // Another GeekEvent takes the typed path below; any other message type goes through the base
      // class's descriptor-based merge.
      if (other instanceof GeekEvent) {
        return mergeFrom((GeekEvent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(GeekEvent other) {
      // Compared by identity; merging the shared empty instance is a no-op.
      if (other == GeekEvent.getDefaultInstance()) return this;
      // Scalars are copied only when they differ from the default. For example, if other.location_
      // is 0, this builder's location is left as it is, so a merge never resets a field.
      if (other.actionType_ != 0) {
        setActionTypeValue(other.getActionTypeValue());
      }
      if (other.location_ != 0) {
        setLocationValue(other.getLocationValue());
      }
      if (!other.getPoiId().isEmpty()) {
        // Copies the stored object, String or ByteString, without converting it.
        poiId_ = other.poiId_;
        onChanged();
      }
      if (!other.getLocationName().isEmpty()) {
        locationName_ = other.locationName_;
        onChanged();
      }
      if (wifiListBuilder_ == null) {
        if (!other.wifiList_.isEmpty()) {
          // When this list is empty, it shares other's read-only list and clears the ownership
          // bit, delaying any copy until an edit. Otherwise the other entries are appended, so [a]
          // merged with [b, c] gives [a, b, c].
          if (wifiList_.isEmpty()) {
            wifiList_ = other.wifiList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureWifiListIsMutable();
            wifiList_.addAll(other.wifiList_);
          }
          onChanged();
        }
      } else {
        if (!other.wifiList_.isEmpty()) {
          // An empty field builder is thrown away and replaced by other's list. It is recreated
          // only when alwaysUseFieldBuilders demands it.
          if (wifiListBuilder_.isEmpty()) {
            wifiListBuilder_.dispose();
            wifiListBuilder_ = null;
            wifiList_ = other.wifiList_;
            bitField0_ = (bitField0_ & ~0x00000001);
            wifiListBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getWifiListFieldBuilder() : null;
          } else {
            wifiListBuilder_.addAllMessages(other.wifiList_);
          }
        }
      }
      // Unknown fields are merged too, so they survive when a builder is rebuilt from several
      // messages.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      GeekEvent parsedMessage = null;
      try {
        // Parses a whole message first and then merges it. On a parse error, the part read before
        // the failure is still merged in the finally block, and only after that does the exception
        // propagate.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (GeekEvent) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means wifiList_ is an ArrayList owned by this builder. When the bit is clear, the
     * list may be shared with a message or be the empty list, so it is copied before any change.
     */
    private int bitField0_;

    private int actionType_ = 0;
    /**
     * <code>.GeekEvent.ActionType action_type = 1;</code>
     * @return The enum numeric value on the wire for actionType.
     */
    @Override public int getActionTypeValue() {
      return actionType_;
    }
    /**
     * <code>.GeekEvent.ActionType action_type = 1;</code>
     * @param value The enum numeric value on the wire for actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionTypeValue(int value) {
      
      // Accepts any int, including numbers with no matching constant; getActionType then reports
      // UNRECOGNIZED.
      actionType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.GeekEvent.ActionType action_type = 1;</code>
     * @return The actionType.
     */
    @Override
    public ActionType getActionType() {
      ActionType result = ActionType.valueOf(actionType_);
      return result == null ? ActionType.UNRECOGNIZED : result;
    }
    /**
     * <code>.GeekEvent.ActionType action_type = 1;</code>
     * @param value The actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionType(ActionType value) {
      // null is rejected. Passing UNRECOGNIZED fails in getNumber with an
      // IllegalArgumentException.
      if (value == null) {
        throw new NullPointerException();
      }
      
      actionType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.GeekEvent.ActionType action_type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearActionType() {
      
      // 0 is the number of UNKNOWN_ACTION, the field's default, which writeTo omits.
      actionType_ = 0;
      onChanged();
      return this;
    }

    private int location_ = 0;
    /**
     * <code>.GeekEvent.Location location = 2;</code>
     * @return The enum numeric value on the wire for location.
     */
    @Override public int getLocationValue() {
      return location_;
    }
    /**
     * <code>.GeekEvent.Location location = 2;</code>
     * @param value The enum numeric value on the wire for location to set.
     * @return This builder for chaining.
     */
    public Builder setLocationValue(int value) {
      
      // No range check is done, just as in setActionTypeValue.
      location_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.GeekEvent.Location location = 2;</code>
     * @return The location.
     */
    @Override
    public Location getLocation() {
      Location result = Location.valueOf(location_);
      return result == null ? Location.UNRECOGNIZED : result;
    }
    /**
     * <code>.GeekEvent.Location location = 2;</code>
     * @param value The location to set.
     * @return This builder for chaining.
     */
    public Builder setLocation(Location value) {
      // null is rejected, and UNRECOGNIZED throws from getNumber before any field changes.
      if (value == null) {
        throw new NullPointerException();
      }
      
      location_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.GeekEvent.Location location = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocation() {
      
      location_ = 0;
      onChanged();
      return this;
    }

    private Object poiId_ = "";
    /**
     * <code>string poiId = 3;</code>
     * @return The poiId.
     */
    @Override
    public String getPoiId() {
      Object ref = poiId_;
      // A ByteString set through setPoiIdBytes is decoded here once and replaced by the String.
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
    /**
     * <code>string poiId = 3;</code>
     * @return The bytes for poiId.
     */
    @Override
    public ByteString
        getPoiIdBytes() {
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
    /**
     * <code>string poiId = 3;</code>
     * @param value The poiId to set.
     * @return This builder for chaining.
     */
    public Builder setPoiId(
        String value) {
      // Only null is rejected; an empty string is accepted and simply left off the wire.
      if (value == null) { throw new NullPointerException(); }

      poiId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string poiId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPoiId() {
      
      // Takes the default instance's value, which is the empty string.
      poiId_ = getDefaultInstance().getPoiId();
      onChanged();
      return this;
    }
    /**
     * <code>string poiId = 3;</code>
     * @param value The bytes for poiId to set.
     * @return This builder for chaining.
     */
    public Builder setPoiIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected by a thrown exception, so the stored value
      // always decodes.
      checkByteStringIsUtf8(value);
      
      poiId_ = value;
      onChanged();
      return this;
    }

    private Object locationName_ = "";
    /**
     * <code>string locationName = 4;</code>
     * @return The locationName.
     */
    @Override
    public String getLocationName() {
      Object ref = locationName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        locationName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string locationName = 4;</code>
     * @return The bytes for locationName.
     */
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
    /**
     * <code>string locationName = 4;</code>
     * @param value The locationName to set.
     * @return This builder for chaining.
     */
    public Builder setLocationName(
        String value) {
      // Only null is rejected, as in setPoiId.
      if (value == null) { throw new NullPointerException(); }

      locationName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string locationName = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocationName() {
      
      locationName_ = getDefaultInstance().getLocationName();
      onChanged();
      return this;
    }
    /**
     * <code>string locationName = 4;</code>
     * @param value The bytes for locationName to set.
     * @return This builder for chaining.
     */
    public Builder setLocationNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Applies the same UTF-8 check that setPoiIdBytes uses.
      checkByteStringIsUtf8(value);
      
      locationName_ = value;
      onChanged();
      return this;
    }

    private List<WifiInfo> wifiList_ =
      Collections.emptyList();
    /**
     * Copy-on-write: the first edit copies the current contents into a new ArrayList and sets the
     * ownership bit, and later edits reuse it.
     */
    private void ensureWifiListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        wifiList_ = new ArrayList<WifiInfo>(wifiList_);
        bitField0_ |= 0x00000001;
       }
    }

    private RepeatedFieldBuilderV3<
        WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder> wifiListBuilder_;

    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    @Override
    public List<WifiInfo> getWifiListList() {
      if (wifiListBuilder_ == null) {
        // Returns a read-only view, so callers have to edit through the builder methods.
        return Collections.unmodifiableList(wifiList_);
      } else {
        return wifiListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    @Override
    public int getWifiListCount() {
      if (wifiListBuilder_ == null) {
        return wifiList_.size();
      } else {
        return wifiListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    @Override
    public WifiInfo getWifiList(int index) {
      if (wifiListBuilder_ == null) {
        return wifiList_.get(index);
      } else {
        return wifiListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder setWifiList(
        int index, WifiInfo value) {
      if (wifiListBuilder_ == null) {
        // In plain-list mode, null is rejected before the list is copied or changed.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWifiListIsMutable();
        wifiList_.set(index, value);
        onChanged();
      } else {
        wifiListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder setWifiList(
        int index, WifiInfo.Builder builderForValue) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // The value builder is built at this point; later changes to builderForValue do not affect
        // the stored element.
        wifiList_.set(index, builderForValue.build());
        onChanged();
      } else {
        wifiListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder addWifiList(WifiInfo value) {
      if (wifiListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWifiListIsMutable();
        wifiList_.add(value);
        onChanged();
      } else {
        wifiListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder addWifiList(
        int index, WifiInfo value) {
      if (wifiListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWifiListIsMutable();
        // Inserts before index, so an index equal to the current count appends.
        wifiList_.add(index, value);
        onChanged();
      } else {
        wifiListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder addWifiList(
        WifiInfo.Builder builderForValue) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        wifiList_.add(builderForValue.build());
        onChanged();
      } else {
        wifiListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder addWifiList(
        int index, WifiInfo.Builder builderForValue) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        wifiList_.add(index, builderForValue.build());
        onChanged();
      } else {
        wifiListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder addAllWifiList(
        Iterable<? extends WifiInfo> values) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // Makes the list owned by this builder first, then appends every element of values in
        // iteration order.
        AbstractMessageLite.Builder.addAll(
            values, wifiList_);
        onChanged();
      } else {
        wifiListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder clearWifiList() {
      if (wifiListBuilder_ == null) {
        // Goes back to the shared empty list without the ownership bit, so the next add copies it
        // first.
        wifiList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        wifiListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public Builder removeWifiList(int index) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // Removes by position, so later elements shift down by one.
        wifiList_.remove(index);
        onChanged();
      } else {
        wifiListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public WifiInfo.Builder getWifiListBuilder(
        int index) {
      // Switches this builder into field-builder mode for good, so that edits to the returned
      // element builder are reflected in the list.
      return getWifiListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    @Override
    public WifiInfoOrBuilder getWifiListOrBuilder(
        int index) {
      if (wifiListBuilder_ == null) {
        // Plain-list mode has only built WifiInfo messages, which already implement
        // WifiInfoOrBuilder.
        return wifiList_.get(index);  } else {
        return wifiListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    @Override
    public List<? extends WifiInfoOrBuilder>
         getWifiListOrBuilderList() {
      if (wifiListBuilder_ != null) {
        return wifiListBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(wifiList_);
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public WifiInfo.Builder addWifiListBuilder() {
      // Appends a default WifiInfo and returns its builder for editing in place.
      return getWifiListFieldBuilder().addBuilder(
          WifiInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public WifiInfo.Builder addWifiListBuilder(
        int index) {
      return getWifiListFieldBuilder().addBuilder(
          index, WifiInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .WifiInfo wifiList = 5;</code>
     */
    public List<WifiInfo.Builder>
         getWifiListBuilderList() {
      return getWifiListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder>
        getWifiListFieldBuilder() {
      if (wifiListBuilder_ == null) {
        // Hands the current list and its ownership flag to the field builder. wifiList_ is then
        // set to null so the two forms cannot drift apart; every accessor checks wifiListBuilder_
        // first.
        wifiListBuilder_ = new RepeatedFieldBuilderV3<
            WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder>(
                wifiList_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        wifiList_ = null;
      }
      return wifiListBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:GeekEvent)
  }

  // @@protoc_insertion_point(class_scope:GeekEvent)
  private static final GeekEvent DEFAULT_INSTANCE;
  static {
    // The shared all-default message. newBuilder starts from it, and mergeFrom and toBuilder
    // compare against it by identity.
    DEFAULT_INSTANCE = new GeekEvent();
  }

  public static GeekEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse runs the stream-reading constructor. AbstractParser's parseFrom methods call
   * parsePartialFrom and then check isInitialized.
   */
  private static final Parser<GeekEvent>
      PARSER = new AbstractParser<GeekEvent>() {
    @Override
    public GeekEvent parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // The constructor throws InvalidProtocolBufferException with the unfinished message
      // attached, which the parser passes on.
      return new GeekEvent(input, extensionRegistry);
    }
  };

  public static Parser<GeekEvent> parser() {
    // The same parser serves any enclosing message that reads GeekEvent as a nested field, just as
    // WifiInfo.parser() is used above.
    return PARSER;
  }

  @Override
  public Parser<GeekEvent> getParserForType() {
    return PARSER;
  }

  @Override
  public GeekEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
