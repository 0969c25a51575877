/*
 * Holds a read-only protocol-buffers message for one app event, with string, double, enum, map,
 * sub-message and list fields, plus its mutable Builder and four nested enums. Bytes come in
 * through the static parseFrom methods, which hand off to PARSER and the private stream
 * constructor; that constructor dispatches on each wire tag to fill the fields. writeTo and
 * getSerializedSize turn the fields back into bytes in field-number order. Builder keeps its own
 * copy of each field and hands it to a new message in buildPartial, sharing lists and the map
 * behind ownership bits so that later builder edits copy first. Serializing needs the size pass to
 * run before writing, because that pass caches the packed appAbility length.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

/**
 * Protobuf type {@code AppEvent}
 */
public final class AppEvent extends
    GeneratedMessageV3 implements
    AppEventOrBuilder {
    /**
     * Returns the same shared default instance as getDefaultInstanceForType, typed as MessageLite.
     */
    public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
    }

  private static final long serialVersionUID = 0L;
  // Use AppEvent.newBuilder() to construct.
  private AppEvent(GeneratedMessageV3.Builder<?> builder) {
    // Called only from Builder.buildPartial, which then copies every field into the new object;
    // the superclass constructor takes over the builder's unknown fields.
    super(builder);
  }
  private AppEvent() {
    // Sets the proto3 defaults: empty strings, zero enum numbers and empty lists. The doubles, the
    // timestamp and perm stay at Java's zero. The sub-message fields and the map stay null, which
    // the accessors treat as absent or empty.
    packageName_ = "";
    activityName_ = "";
    appTitle_ = "";
    poiId_ = "";
    poiName_ = "";
    locationType_ = 0;
    actionType_ = 0;
    locatingMethod_ = "";
    cellId_ = "";
    businessType_ = 0;
    wifiList_ = java.util.Collections.emptyList();
    appAbility_ = java.util.Collections.emptyList();
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the protobuf runtime a blank instance that holds the defaults set by the no-argument
    // constructor.
    return new AppEvent();
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds fields whose tags this class does not handle, collected while parsing, so that writeTo
    // can emit them again unchanged.
    return this.unknownFields;
  }
  private AppEvent(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the defaults means any field missing from the input keeps its proto3 default
    // value.
    this();
    // The registry is passed on to every nested readMessage call, so it is required even when no
    // extensions are in use.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Records which collections this parse has already swapped for a fresh mutable container: 0x1
    // for the distances map, 0x2 for wifiList and 0x4 for appAbility. The finally block reads it
    // to decide which lists to freeze.
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns (field number << 3) | wire type, or 0 at the end of input. For example,
        // 10 is field 1 with wire type 2 (length-delimited), and 33 is field 4 with wire type 1
        // (fixed 64-bit).
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input or the current limit is used up, so the loop ends.
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 throws on bytes that are not valid UTF-8, so a parsed string
            // field always holds a decoded String. If the same tag occurs again, its value
            // overwrites the earlier one, so the last value on the wire wins.
            java.lang.String s = input.readStringRequireUtf8();

            packageName_ = s;
            break;
          }
          case 18: {
            java.lang.String s = input.readStringRequireUtf8();

            activityName_ = s;
            break;
          }
          case 26: {
            java.lang.String s = input.readStringRequireUtf8();

            appTitle_ = s;
            break;
          }
          // Tags 33 and 41 are fields 4 and 5 with wire type 1; each is read as eight
          // little-endian bytes.
          case 33: {

            longitude_ = input.readDouble();
            break;
          }
          case 41: {

            latitude_ = input.readDouble();
            break;
          }
          case 50: {
            java.lang.String s = input.readStringRequireUtf8();

            poiId_ = s;
            break;
          }
          case 58: {
            java.lang.String s = input.readStringRequireUtf8();

            poiName_ = s;
            break;
          }
          // Tag 64 is field 8 with wire type 0, read as a varint.
          case 64: {

            locationTimestamp_ = input.readInt64();
            break;
          }
          case 72: {
            // The enum number is stored raw, with no check against LocationType. A number the enum
            // does not declare, such as 7, is kept: getLocationTypeValue returns 7,
            // getLocationType reports UNRECOGNIZED, and writeTo writes 7 back.
            int rawValue = input.readEnum();

            locationType_ = rawValue;
            break;
          }
          case 80: {
            // Tag 80 is field 10, kept as a raw number in the same way as location type.
            int rawValue = input.readEnum();

            actionType_ = rawValue;
            break;
          }
          case 90: {
            // Tag 90 is field 11, a length-delimited sub-message. If valid already appeared
            // earlier in the same stream, the new occurrence is merged into the earlier one rather
            // than replacing it, which is protobuf's rule for repeated occurrences of a singular
            // message field.
            BoolValue.Builder subBuilder = null;
            if (valid_ != null) {
              subBuilder = valid_.toBuilder();
            }
            valid_ = input.readMessage(BoolValue.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(valid_);
              valid_ = subBuilder.buildPartial();
            }

            break;
          }
          case 98: {
            // Tag 98 is field 12; it follows the same last-wins string rule as the fields above.
            java.lang.String s = input.readStringRequireUtf8();

            locatingMethod_ = s;
            break;
          }
          case 105: {

            // Tag 105 is field 13 with wire type 1, read as a fixed eight-byte double.
            locatingAccuracy_ = input.readDouble();
            break;
          }
          case 114: {
            java.lang.String s = input.readStringRequireUtf8();

            cellId_ = s;
            break;
          }
          case 120: {
            // Tag 120 is field 15; the number is kept raw like the other enums, so undeclared
            // business types survive the round trip.
            int rawValue = input.readEnum();

            businessType_ = rawValue;
            break;
          }
          case 130: {
            // Tag 130 is field 16. Each occurrence is one key/value entry encoded as a small
            // nested message. The map is created only when the first entry arrives. A repeated key
            // overwrites the earlier value, because put replaces it.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              distances_ = com.google.protobuf.MapField.newMapField(
                  DistancesDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000001;
            }
            MapEntry<java.lang.String, java.lang.Integer>
            distances__ = input.readMessage(
                DistancesDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            distances_.getMutableMap().put(
                distances__.getKey(), distances__.getValue());
            break;
          }
          case 136: {

            // Tag 136 is field 17, read as a varint int32.
            perm_ = input.readInt32();
            break;
          }
          case 146: {
            // Tags 146 and 154 (fields 18 and 19) follow the same merge-on-repeat rule as valid
            // above.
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
          case 154: {
            WifiInfo.Builder subBuilder = null;
            if (connectedWifi_ != null) {
              subBuilder = connectedWifi_.toBuilder();
            }
            connectedWifi_ = input.readMessage(WifiInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(connectedWifi_);
              connectedWifi_ = subBuilder.buildPartial();
            }

            break;
          }
          case 162: {
            // Tag 162 is field 20. Each occurrence appends one WifiInfo, and the order of the wire
            // is kept. The ArrayList is allocated on the first element and replaces the shared
            // empty list set by the constructor.
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              wifiList_ = new java.util.ArrayList<WifiInfo>();
              mutable_bitField0_ |= 0x00000002;
            }
            wifiList_.add(
                input.readMessage(WifiInfo.parser(), extensionRegistry));
            break;
          }
          case 168: {
            // Tag 168 is field 21 as a single unpacked varint; tag 170 below is the same field in
            // packed form. Both forms append to the same list, so a stream that mixes them yields
            // every value in wire order.
            int rawValue = input.readEnum();
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              appAbility_ = new java.util.ArrayList<java.lang.Integer>();
              mutable_bitField0_ |= 0x00000004;
            }
            appAbility_.add(rawValue);
            break;
          }
          case 170: {
            // The packed form is a varint byte length followed by varints placed back to back.
            // pushLimit confines reads to that length, so the inner loop stops at its end, and
            // popLimit restores the outer limit. For example, length 3 followed by bytes 01 02 03
            // appends 1, 2 and 3.
            int length = input.pushLimit(input.readRawVarint32());
            while(input.getBytesUntilLimit() > 0) {
              int rawValue = input.readEnum();
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                appAbility_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x00000004;
              }
              appAbility_.add(rawValue);
            }
            input.popLimit(length);
            break;
          }
          default: {
            // Tags this class does not handle go into unknownFields. parseUnknownField returns
            // false for an end-group tag, which also stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // On malformed input, the partly filled message is attached to the exception so that callers
      // such as Builder.mergeFrom can still use what was read. The finally block still freezes the
      // lists and stores the unknown fields on this object before the exception leaves.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException, with the partial message attached.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Only lists that this parse allocated are wrapped; untouched ones are still the shared
      // empty list. Wrapping matters because the getters hand these lists out directly.
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        wifiList_ = java.util.Collections.unmodifiableList(wifiList_);
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        appAbility_ = java.util.Collections.unmodifiableList(appAbility_);
      }
      // Built even on failure, so that a partial message attached to an exception carries the
      // unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
  getDescriptor() {
    // Looks up the message descriptor held by the companion file-level class. Reflection, the
    // nested enums' getDescriptor and hashCode all use it.
    return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiEventMessage.internal_static_AppEvent_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @java.lang.Override
  protected com.google.protobuf.MapField internalGetMapField(
      int number) {
    // Gives reflective code access to the map field by number. Field 16 is the only map, so any
    // other number throws.
    switch (number) {
      case 16:
        return internalGetDistances();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @java.lang.Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and Builder the first time this is
    // called, then returns the same table each time.
    return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiEventMessage.internal_static_AppEvent_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AppEvent.class, Builder.class);
  }

  /**
   * Protobuf enum {@code AppEvent.LocationType}
   */
  public enum LocationType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>ACTIVE = 1;</code>
     */
    ACTIVE(1),
    /**
     * <code>PASSIVE = 2;</code>
     */
    PASSIVE(2),
    /**
     * Stands for any number on the wire that the enum does not declare. Its -1 is never exposed,
     * because getNumber and getValueDescriptor both throw for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>ACTIVE = 1;</code>
     */
    public static final int ACTIVE_VALUE = 1;
    /**
     * <code>PASSIVE = 2;</code>
     */
    public static final int PASSIVE_VALUE = 2;


    /**
     * Returns the wire number. It throws for UNRECOGNIZED, so a setter given that constant fails
     * before it stores anything.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LocationType valueOf(int value) {
      // Deprecated alias kept for callers; it gives exactly the result of forNumber.
      return forNumber(value);
    }

    /**
     * Maps a wire number to a declared constant, or to null when the number is undeclared. For
     * example, forNumber(2) is PASSIVE and forNumber(5) is null. The message getters turn that
     * null into UNRECOGNIZED.
     */
    public static LocationType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return ACTIVE;
        case 2: return PASSIVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LocationType>
        internalGetValueMap() {
      // Lets the protobuf runtime look up constants by number; the lookup goes through forNumber,
      // so an undeclared number yields null.
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        LocationType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<LocationType>() {
            public LocationType findValueByNumber(int number) {
              return LocationType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Uses ordinal() as the descriptor index. This relies on the constants being declared in the
      // same order as the descriptor's values, with UNRECOGNIZED last and excluded by the check
      // above.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Takes entry 0 of the message's nested enum types. The other enums use 1, 2 and 3, in the
      // order they are declared in this class.
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once, because values() returns a fresh array on each call; valueOf(descriptor)
     * indexes into it.
     */
    private static final LocationType[] VALUES = values();

    public static LocationType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Rejects value descriptors that belong to any other enum type.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // The code treats index -1 as a value that this enum does not declare, and maps it to
      // UNRECOGNIZED instead of indexing VALUES.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private LocationType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code AppEvent.ActionType}
   */
  public enum ActionType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_TYPE = 0;</code>
     */
    UNKNOWN_TYPE(0),
    /**
     * <code>OPEN = 1;</code>
     */
    OPEN(1),
    /**
     * Same role as LocationType.UNRECOGNIZED: it catches action numbers that are not declared, and
     * its -1 is never returned by getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_TYPE = 0;</code>
     */
    public static final int UNKNOWN_TYPE_VALUE = 0;
    /**
     * <code>OPEN = 1;</code>
     */
    public static final int OPEN_VALUE = 1;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ActionType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0 and 1 are declared, so forNumber(1) is OPEN and forNumber(2) is null; getActionType
     * turns that null into UNRECOGNIZED.
     */
    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_TYPE;
        case 1: return OPEN;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ActionType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
            public ActionType findValueByNumber(int number) {
              return ActionType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // As in LocationType, this depends on the declaration order matching the descriptor's value
      // order.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Entry 1 of the message's nested enum types.
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent.getDescriptor().getEnumTypes().get(1);
    }

    private static final ActionType[] VALUES = values();

    public static ActionType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Declared values come back by descriptor index; for example, index 1 returns OPEN.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private ActionType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code AppEvent.BusinessType}
   */
  public enum BusinessType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_BUSINESS_TYPE = 0;</code>
     */
    UNKNOWN_BUSINESS_TYPE(0),
    /**
     * <code>METRO_CODE = 1;</code>
     */
    METRO_CODE(1),
    /**
     * <code>RECEIPT_PAYMENT_CODE = 2;</code>
     */
    RECEIPT_PAYMENT_CODE(2),
    /**
     * <code>SCAN_CODE = 3;</code>
     */
    SCAN_CODE(3),
    /**
     * <code>TAKEOUT = 4;</code>
     */
    TAKEOUT(4),
    /**
     * Catch-all for business type numbers that are not declared, handled as in the other enums.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_BUSINESS_TYPE = 0;</code>
     */
    public static final int UNKNOWN_BUSINESS_TYPE_VALUE = 0;
    /**
     * <code>METRO_CODE = 1;</code>
     */
    public static final int METRO_CODE_VALUE = 1;
    /**
     * <code>RECEIPT_PAYMENT_CODE = 2;</code>
     */
    public static final int RECEIPT_PAYMENT_CODE_VALUE = 2;
    /**
     * <code>SCAN_CODE = 3;</code>
     */
    public static final int SCAN_CODE_VALUE = 3;
    /**
     * <code>TAKEOUT = 4;</code>
     */
    public static final int TAKEOUT_VALUE = 4;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BusinessType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Covers 0 to 4; any other number, negatives included, returns null, which getBusinessType
     * reports as UNRECOGNIZED.
     */
    public static BusinessType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_BUSINESS_TYPE;
        case 1: return METRO_CODE;
        case 2: return RECEIPT_PAYMENT_CODE;
        case 3: return SCAN_CODE;
        case 4: return TAKEOUT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BusinessType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BusinessType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BusinessType>() {
            public BusinessType findValueByNumber(int number) {
              return BusinessType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Entry 2 of the message's nested enum types.
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent.getDescriptor().getEnumTypes().get(2);
    }

    private static final BusinessType[] VALUES = values();

    public static BusinessType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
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

    private BusinessType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code AppEvent.AppAbility}
   */
  public enum AppAbility
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN_APP_TYPE = 0;</code>
     */
    UNKNOWN_APP_TYPE(0),
    /**
     * <code>METRO = 1;</code>
     */
    METRO(1),
    /**
     * <code>BUS = 2;</code>
     */
    BUS(2),
    /**
     * <code>BUS_METRO = 3;</code>
     */
    BUS_METRO(3),
    /**
     * Catch-all for app ability numbers that are not declared; appAbility_converter_ substitutes
     * it for the null that forNumber returns.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN_APP_TYPE = 0;</code>
     */
    public static final int UNKNOWN_APP_TYPE_VALUE = 0;
    /**
     * <code>METRO = 1;</code>
     */
    public static final int METRO_VALUE = 1;
    /**
     * <code>BUS = 2;</code>
     */
    public static final int BUS_VALUE = 2;
    /**
     * <code>BUS_METRO = 3;</code>
     */
    public static final int BUS_METRO_VALUE = 3;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static AppAbility valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Covers 0 to 3; for example, forNumber(3) is BUS_METRO and forNumber(4) is null.
     */
    public static AppAbility forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_APP_TYPE;
        case 1: return METRO;
        case 2: return BUS;
        case 3: return BUS_METRO;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AppAbility>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AppAbility> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AppAbility>() {
            public AppAbility findValueByNumber(int number) {
              return AppAbility.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Entry 3 of the message's nested enum types.
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent.getDescriptor().getEnumTypes().get(3);
    }

    private static final AppAbility[] VALUES = values();

    public static AppAbility valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Declared values come back by descriptor index; for example, index 2 returns BUS.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private AppAbility(int value) {
      this.value = value;
    }
  }

  /**
   * Field-number constants; hashCode mixes them into the hash, and they match the field numbers
   * encoded in the parse tags.
   */
  public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString carrying the same text. Volatile, so that a thread
   * racing the caching in the getters below sees a complete object of one form or the other.
   */
  private volatile Object packageName_;
  /**
   * <code>string package_name = 1;</code>
   * @return The packageName.
   */
  @Override
  public String getPackageName() {
    // If the field holds bytes, for example when the builder was given setPackageNameBytes, they
    // are decoded once and the String is stored, so later calls skip decoding.
    Object ref = packageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      packageName_ = s;
      return s;
    }
  }
  /**
   * <code>string package_name = 1;</code>
   * @return The bytes for packageName.
   */
  @Override
  public ByteString
      getPackageNameBytes() {
    // Works the other way round: the String is encoded to UTF-8 and the ByteString is cached. The
    // field then holds bytes, so the next getPackageName decodes and caches a String again.
    Object ref = packageName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      packageName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ACTIVITY_NAME_FIELD_NUMBER = 2;
  private volatile Object activityName_;
  /**
   * <code>string activity_name = 2;</code>
   * @return The activityName.
   */
  @Override
  public String getActivityName() {
    // Same String/ByteString caching as getPackageName, applied to field 2.
    Object ref = activityName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      activityName_ = s;
      return s;
    }
  }
  /**
   * <code>string activity_name = 2;</code>
   * @return The bytes for activityName.
   */
  @Override
  public ByteString
      getActivityNameBytes() {
    // Same encode-and-cache step as getPackageNameBytes, for field 2.
    Object ref = activityName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      activityName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int APP_TITLE_FIELD_NUMBER = 3;
  private volatile Object appTitle_;
  /**
   * <code>string app_title = 3;</code>
   * @return The appTitle.
   */
  @Override
  public String getAppTitle() {
    // Same String/ByteString caching as getPackageName, applied to field 3.
    Object ref = appTitle_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      appTitle_ = s;
      return s;
    }
  }
  /**
   * <code>string app_title = 3;</code>
   * @return The bytes for appTitle.
   */
  @Override
  public ByteString
      getAppTitleBytes() {
    // Same encode-and-cache step as getPackageNameBytes, for field 3.
    Object ref = appTitle_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      appTitle_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LONGITUDE_FIELD_NUMBER = 4;
  /**
   * Zero means the field was not set, or was explicitly 0.0; writeTo omits positive zero.
   */
  private double longitude_;
  /**
   * <code>double longitude = 4;</code>
   * @return The longitude.
   */
  @Override
  public double getLongitude() {
    return longitude_;
  }

  public static final int LATITUDE_FIELD_NUMBER = 5;
  private double latitude_;
  /**
   * <code>double latitude = 5;</code>
   * @return The latitude.
   */
  @Override
  public double getLatitude() {
    return latitude_;
  }

  public static final int POI_ID_FIELD_NUMBER = 6;
  private volatile Object poiId_;
  /**
   * <code>string poi_id = 6;</code>
   * @return The poiId.
   */
  @Override
  public String getPoiId() {
    // Same String/ByteString caching as getPackageName, applied to field 6.
    Object ref = poiId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      poiId_ = s;
      return s;
    }
  }
  /**
   * <code>string poi_id = 6;</code>
   * @return The bytes for poiId.
   */
  @Override
  public ByteString
      getPoiIdBytes() {
    // Same encode-and-cache step as getPackageNameBytes, for field 6.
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

  public static final int POI_NAME_FIELD_NUMBER = 7;
  private volatile Object poiName_;
  /**
   * <code>string poi_name = 7;</code>
   * @return The poiName.
   */
  @Override
  public String getPoiName() {
    // Same String/ByteString caching as getPackageName, applied to field 7.
    Object ref = poiName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      poiName_ = s;
      return s;
    }
  }
  /**
   * <code>string poi_name = 7;</code>
   * @return The bytes for poiName.
   */
  @Override
  public ByteString
      getPoiNameBytes() {
    // Same encode-and-cache step as getPackageNameBytes, for field 7.
    Object ref = poiName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      poiName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LOCATION_TIMESTAMP_FIELD_NUMBER = 8;
  /**
   * Read from and written as a signed varint (int64); a zero value is never written.
   */
  private long locationTimestamp_;
  /**
   * @return The locationTimestamp.
   */
  @Override
  public long getLocationTimestamp() {
    return locationTimestamp_;
  }

  public static final int LOCATION_TYPE_FIELD_NUMBER = 9;
  /**
   * Raw wire number, which may be one the enum does not declare; equals and hashCode use this raw
   * value.
   */
  private int locationType_;
  /**
   * <code>.AppEvent.LocationType location_type = 9;</code>
   * @return The enum numeric value on the wire for locationType.
   */
  @Override public int getLocationTypeValue() {
    return locationType_;
  }
  /**
   * <code>.AppEvent.LocationType location_type = 9;</code>
   * @return The locationType.
   */
  @Override public LocationType getLocationType() {
    // The deprecated valueOf(int) is the same as forNumber. For example, raw 2 gives PASSIVE,
    // while raw 9 gives null and is reported as UNRECOGNIZED.
    @SuppressWarnings("deprecation")
    LocationType result = LocationType.valueOf(locationType_);
    return result == null ? LocationType.UNRECOGNIZED : result;
  }

  public static final int ACTION_TYPE_FIELD_NUMBER = 10;
  private int actionType_;
  /**
   * <code>.AppEvent.ActionType action_type = 10;</code>
   * @return The enum numeric value on the wire for actionType.
   */
  @Override public int getActionTypeValue() {
    return actionType_;
  }
  /**
   * <code>.AppEvent.ActionType action_type = 10;</code>
   * @return The actionType.
   */
  @Override public ActionType getActionType() {
    // Raw 1 gives OPEN; any undeclared number gives UNRECOGNIZED.
    @SuppressWarnings("deprecation")
    ActionType result = ActionType.valueOf(actionType_);
    return result == null ? ActionType.UNRECOGNIZED : result;
  }

  public static final int VALID_FIELD_NUMBER = 11;
  /**
   * Null means absent, which keeps unset apart from an explicit BoolValue holding false, a
   * distinction a plain bool field could not make.
   */
  private BoolValue valid_;
  /**
   * @return Whether the valid field is set.
   */
  @Override
  public boolean hasValid() {
    return valid_ != null;
  }
  /**
   * @return The valid.
   */
  @Override
  public BoolValue getValid() {
    // Never returns null; when the field is absent it returns BoolValue's default, which holds
    // false, so use hasValid to tell the two cases apart.
    return valid_ == null ? BoolValue.getDefaultInstance() : valid_;
  }
  @Override
  public BoolValueOrBuilder getValidOrBuilder() {
    return getValid();
  }

  public static final int LOCATING_METHOD_FIELD_NUMBER = 12;
  private volatile Object locatingMethod_;
  /**
   * <code>string locating_method = 12;</code>
   * @return The locatingMethod.
   */
  @Override
  public String getLocatingMethod() {
    // Same String/ByteString caching as getPackageName, applied to field 12.
    Object ref = locatingMethod_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      locatingMethod_ = s;
      return s;
    }
  }
  /**
   * <code>string locating_method = 12;</code>
   * @return The bytes for locatingMethod.
   */
  @Override
  public ByteString
      getLocatingMethodBytes() {
    // Same encode-and-cache step as getPackageNameBytes, for field 12.
    Object ref = locatingMethod_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      locatingMethod_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LOCATING_ACCURACY_FIELD_NUMBER = 13;
  private double locatingAccuracy_;
  /**
   * <code>double locating_accuracy = 13;</code>
   * @return The locatingAccuracy.
   */
  @Override
  public double getLocatingAccuracy() {
    return locatingAccuracy_;
  }

  public static final int CELL_ID_FIELD_NUMBER = 14;
  private volatile Object cellId_;
  /**
   * <code>string cell_id = 14;</code>
   * @return The cellId.
   */
  @Override
  public String getCellId() {
    // Same String/ByteString caching as getPackageName, applied to field 14.
    Object ref = cellId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      cellId_ = s;
      return s;
    }
  }
  /**
   * <code>string cell_id = 14;</code>
   * @return The bytes for cellId.
   */
  @Override
  public ByteString
      getCellIdBytes() {
    // Same encode-and-cache step as getPackageNameBytes, for field 14.
    Object ref = cellId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      cellId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BUSINESS_TYPE_FIELD_NUMBER = 15;
  private int businessType_;
  /**
   * <code>.AppEvent.BusinessType business_type = 15;</code>
   * @return The enum numeric value on the wire for businessType.
   */
  @Override public int getBusinessTypeValue() {
    return businessType_;
  }
  /**
   * <code>.AppEvent.BusinessType business_type = 15;</code>
   * @return The businessType.
   */
  @Override public BusinessType getBusinessType() {
    // Raw 4 gives TAKEOUT; a raw value of 7 gives UNRECOGNIZED, though the 7 is still written back
    // on serialization.
    @SuppressWarnings("deprecation")
    BusinessType result = BusinessType.valueOf(businessType_);
    return result == null ? BusinessType.UNRECOGNIZED : result;
  }

  public static final int DISTANCES_FIELD_NUMBER = 16;
  /**
   * Holds the template entry for the map: a string key defaulting to empty and an int32 value
   * defaulting to 0. Parsing, sizing and writing all use it. Being a nested class, it is created
   * on first use of the map rather than when AppEvent loads.
   */
  private static final class DistancesDefaultEntryHolder {
    static final MapEntry<
        java.lang.String, java.lang.Integer> defaultEntry =
            MapEntry
            .<java.lang.String, java.lang.Integer>newDefaultInstance(
                com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiEventMessage.internal_static_AppEvent_DistancesEntry_descriptor,
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.INT32,
                0);
  }
  /**
   * Null until parsing sees an entry or buildPartial assigns the builder's map; every read goes
   * through internalGetDistances.
   */
  private com.google.protobuf.MapField<
      java.lang.String, java.lang.Integer> distances_;
  private com.google.protobuf.MapField<java.lang.String, java.lang.Integer>
  internalGetDistances() {
    // When no map exists, a fresh empty MapField is returned but not stored, so callers always get
    // a non-null value.
    if (distances_ == null) {
      return com.google.protobuf.MapField.emptyMapField(
          DistancesDefaultEntryHolder.defaultEntry);
    }
    return distances_;
  }

  public int getDistancesCount() {
    return internalGetDistances().getMap().size();
  }
  /**
   * <code>map&lt;string, int32&gt; distances = 16;</code>
   */
  @Override

  public boolean containsDistances(
      java.lang.String key) {
    // Null keys are rejected before the lookup, since protobuf maps cannot hold them.
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetDistances().getMap().containsKey(key);
  }
  /**
   * Use {@link #getDistancesMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<java.lang.String, java.lang.Integer> getDistances() {
    return getDistancesMap();
  }
  /**
   * <code>map&lt;string, int32&gt; distances = 16;</code>
   */
  @Override

  public java.util.Map<java.lang.String, java.lang.Integer> getDistancesMap() {
    return internalGetDistances().getMap();
  }
  /**
   * <code>map&lt;string, int32&gt; distances = 16;</code>
   */
  @Override

  public int getDistancesOrDefault(
      java.lang.String key,
      int defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    java.util.Map<java.lang.String, java.lang.Integer> map =
        internalGetDistances().getMap();
    // For example, with the map {"a": 5}, key "a" returns 5, while key "b" with default -1 returns
    // -1.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, int32&gt; distances = 16;</code>
   */
  @Override

  public int getDistancesOrThrow(
      java.lang.String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    java.util.Map<java.lang.String, java.lang.Integer> map =
        internalGetDistances().getMap();
    if (!map.containsKey(key)) {
      // An absent key throws IllegalArgumentException rather than returning 0, so a stored zero
      // and a missing key stay distinguishable.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int PERM_FIELD_NUMBER = 17;
  /**
   * Written as an int32 varint only when non-zero; a negative value takes 10 bytes on the wire.
   */
  private int perm_;
  /**
   * @return The perm.
   */
  @Override
  public int getPerm() {
    return perm_;
  }

  public static final int CELLINFO_FIELD_NUMBER = 18;
  /**
   * Null means absent; the getters below substitute BaseStationInfo's default instance.
   */
  private BaseStationInfo cellInfo_;
  /**
   * <code>.BaseStationInfo cellInfo = 18;</code>
   * @return Whether the cellInfo field is set.
   */
  @Override
  public boolean hasCellInfo() {
    return cellInfo_ != null;
  }
  /**
   * <code>.BaseStationInfo cellInfo = 18;</code>
   * @return The cellInfo.
   */
  @Override
  public BaseStationInfo getCellInfo() {
    return cellInfo_ == null ? BaseStationInfo.getDefaultInstance() : cellInfo_;
  }
  /**
   * <code>.BaseStationInfo cellInfo = 18;</code>
   */
  @Override
  public BaseStationInfoOrBuilder getCellInfoOrBuilder() {
    return getCellInfo();
  }

  public static final int CONNECTEDWIFI_FIELD_NUMBER = 19;
  /**
   * Null means absent, as with cellInfo.
   */
  private WifiInfo connectedWifi_;
  /**
   * <code>.WifiInfo connectedWifi = 19;</code>
   * @return Whether the connectedWifi field is set.
   */
  @Override
  public boolean hasConnectedWifi() {
    return connectedWifi_ != null;
  }
  /**
   * <code>.WifiInfo connectedWifi = 19;</code>
   * @return The connectedWifi.
   */
  @Override
  public WifiInfo getConnectedWifi() {
    return connectedWifi_ == null ? WifiInfo.getDefaultInstance() : connectedWifi_;
  }
  /**
   * <code>.WifiInfo connectedWifi = 19;</code>
   */
  @Override
  public WifiInfoOrBuilder getConnectedWifiOrBuilder() {
    return getConnectedWifi();
  }

  public static final int WIFILIST_FIELD_NUMBER = 20;
  /**
   * After parsing or building, this list is read-only or the shared empty list, so the getters can
   * return it directly.
   */
  private java.util.List<WifiInfo> wifiList_;
  /**
   * <code>repeated .WifiInfo wifiList = 20;</code>
   */
  @Override
  public java.util.List<WifiInfo> getWifiListList() {
    return wifiList_;
  }
  /**
   * <code>repeated .WifiInfo wifiList = 20;</code>
   */
  @Override
  public java.util.List<? extends WifiInfoOrBuilder>
      getWifiListOrBuilderList() {
    return wifiList_;
  }
  /**
   * <code>repeated .WifiInfo wifiList = 20;</code>
   */
  @Override
  public int getWifiListCount() {
    return wifiList_.size();
  }
  /**
   * <code>repeated .WifiInfo wifiList = 20;</code>
   */
  @Override
  public WifiInfo getWifiList(int index) {
    // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
    return wifiList_.get(index);
  }
  /**
   * <code>repeated .WifiInfo wifiList = 20;</code>
   */
  @Override
  public WifiInfoOrBuilder getWifiListOrBuilder(
      int index) {
    return wifiList_.get(index);
  }

  public static final int APPABILITY_FIELD_NUMBER = 21;
  /**
   * Turns a stored raw number into an AppAbility, using UNRECOGNIZED for undeclared numbers; both
   * getAppAbilityList and getAppAbility use it.
   */
  private static final com.google.protobuf.Internal.ListAdapter.Converter<
      java.lang.Integer, AppAbility> appAbility_converter_ =
          new com.google.protobuf.Internal.ListAdapter.Converter<
              java.lang.Integer, AppAbility>() {
            public AppAbility convert(java.lang.Integer from) {
              @SuppressWarnings("deprecation")
              AppAbility result = AppAbility.valueOf(from);
              return result == null ? AppAbility.UNRECOGNIZED : result;
            }
          };
  /**
   * Stores raw numbers rather than enum constants, so undeclared values survive a parse-and-write
   * round trip.
   */
  private java.util.List<java.lang.Integer> appAbility_;
  /**
   * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
   * @return A list containing the appAbility.
   */
  @Override
  public java.util.List<AppAbility> getAppAbilityList() {
    // Returns a new adapter on each call; it converts every element through appAbility_converter_
    // when accessed.
    return new com.google.protobuf.Internal.ListAdapter<java.lang.Integer, AppAbility>(appAbility_, appAbility_converter_);
  }
  /**
   * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
   * @return The count of appAbility.
   */
  @Override
  public int getAppAbilityCount() {
    return appAbility_.size();
  }
  /**
   * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
   * @param index The index of the element to return.
   * @return The appAbility at the given index.
   */
  @Override
  public AppAbility getAppAbility(int index) {
    return appAbility_converter_.convert(appAbility_.get(index));
  }
  /**
   * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
   * @return A list containing the enum numeric values on the wire for appAbility.
   */
  @Override
  public java.util.List<java.lang.Integer>
      getAppAbilityValueList() {
    return appAbility_;
  }
  /**
   * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of appAbility at the given index.
   */
  @Override
  public int getAppAbilityValue(int index) {
    return appAbility_.get(index);
  }
  /**
   * Byte length of the packed appAbility varints. getSerializedSize computes it, and writeTo
   * writes it as the length prefix, so it is valid only after a size pass.
   */
  private int appAbilityMemoizedSerializedSize;

  /**
   * -1 means not yet checked, 1 means initialized, 0 means not. With no required fields, the first
   * call always stores 1.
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
                      throws java.io.IOException {
    // Runs the size pass first, so that appAbilityMemoizedSerializedSize is current; without it,
    // the packed length prefix written below could be the initial 0, and the bytes would be wrong.
    getSerializedSize();
    // isStringEmpty accepts both the String and the ByteString form; an empty string is the proto3
    // default and is not written.
    if (!GeneratedMessageV3.isStringEmpty(packageName_)) {
      GeneratedMessageV3.writeString(output, 1, packageName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(activityName_)) {
      GeneratedMessageV3.writeString(output, 2, activityName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(appTitle_)) {
      GeneratedMessageV3.writeString(output, 3, appTitle_);
    }
    // Compares raw bits, so only positive 0.0 is skipped. Negative zero has its sign bit set and
    // is written, and so is NaN.
    if (Double.doubleToRawLongBits(longitude_) != 0L) {
      output.writeDouble(4, longitude_);
    }
    if (Double.doubleToRawLongBits(latitude_) != 0L) {
      output.writeDouble(5, latitude_);
    }
    if (!GeneratedMessageV3.isStringEmpty(poiId_)) {
      GeneratedMessageV3.writeString(output, 6, poiId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(poiName_)) {
      GeneratedMessageV3.writeString(output, 7, poiName_);
    }
    if (locationTimestamp_ != 0L) {
      output.writeInt64(8, locationTimestamp_);
    }
    // Skipped only when equal to the zero constant; any other raw number, declared or not, is
    // written unchanged.
    if (locationType_ != LocationType.UNKNOWN.getNumber()) {
      output.writeEnum(9, locationType_);
    }
    if (actionType_ != ActionType.UNKNOWN_TYPE.getNumber()) {
      output.writeEnum(10, actionType_);
    }
    if (valid_ != null) {
      output.writeMessage(11, getValid());
    }
    if (!GeneratedMessageV3.isStringEmpty(locatingMethod_)) {
      GeneratedMessageV3.writeString(output, 12, locatingMethod_);
    }
    if (Double.doubleToRawLongBits(locatingAccuracy_) != 0L) {
      output.writeDouble(13, locatingAccuracy_);
    }
    if (!GeneratedMessageV3.isStringEmpty(cellId_)) {
      GeneratedMessageV3.writeString(output, 14, cellId_);
    }
    if (businessType_ != BusinessType.UNKNOWN_BUSINESS_TYPE.getNumber()) {
      output.writeEnum(15, businessType_);
    }
    // Writes each map entry as its own field-16 length-delimited message; an empty map writes
    // nothing.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetDistances(),
        DistancesDefaultEntryHolder.defaultEntry,
        16);
    if (perm_ != 0) {
      output.writeInt32(17, perm_);
    }
    if (cellInfo_ != null) {
      output.writeMessage(18, getCellInfo());
    }
    if (connectedWifi_ != null) {
      output.writeMessage(19, getConnectedWifi());
    }
    // Each element becomes a separate field-20 record, in list order.
    for (int i = 0; i < wifiList_.size(); i++) {
      output.writeMessage(20, wifiList_.get(i));
    }
    // Packed encoding: tag 170 (field 21, wire type 2), then the byte length, then the values with
    // no tag of their own. For example, [1, 2] becomes the bytes AA 01 02 01 02.
    if (getAppAbilityList().size() > 0) {
      output.writeUInt32NoTag(170);
      output.writeUInt32NoTag(appAbilityMemoizedSerializedSize);
    }
    for (int i = 0; i < appAbility_.size(); i++) {
      output.writeEnumNoTag(appAbility_.get(i));
    }
    // Unknown fields always go after the known ones, whatever their position in the original
    // input.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // Cached in memoizedSize, where -1 means not computed; the message's fields do not change, so
    // the cached value stays correct.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessageV3.isStringEmpty(packageName_)) {
      size += GeneratedMessageV3.computeStringSize(1, packageName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(activityName_)) {
      size += GeneratedMessageV3.computeStringSize(2, activityName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(appTitle_)) {
      size += GeneratedMessageV3.computeStringSize(3, appTitle_);
    }
    if (Double.doubleToRawLongBits(longitude_) != 0L) {
      size += CodedOutputStream
        .computeDoubleSize(4, longitude_);
    }
    if (Double.doubleToRawLongBits(latitude_) != 0L) {
      size += CodedOutputStream
        .computeDoubleSize(5, latitude_);
    }
    if (!GeneratedMessageV3.isStringEmpty(poiId_)) {
      size += GeneratedMessageV3.computeStringSize(6, poiId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(poiName_)) {
      size += GeneratedMessageV3.computeStringSize(7, poiName_);
    }
    if (locationTimestamp_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(8, locationTimestamp_);
    }
    if (locationType_ != LocationType.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(9, locationType_);
    }
    if (actionType_ != ActionType.UNKNOWN_TYPE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(10, actionType_);
    }
    if (valid_ != null) {
      size += CodedOutputStream
        .computeMessageSize(11, getValid());
    }
    if (!GeneratedMessageV3.isStringEmpty(locatingMethod_)) {
      size += GeneratedMessageV3.computeStringSize(12, locatingMethod_);
    }
    if (Double.doubleToRawLongBits(locatingAccuracy_) != 0L) {
      size += CodedOutputStream
        .computeDoubleSize(13, locatingAccuracy_);
    }
    if (!GeneratedMessageV3.isStringEmpty(cellId_)) {
      size += GeneratedMessageV3.computeStringSize(14, cellId_);
    }
    if (businessType_ != BusinessType.UNKNOWN_BUSINESS_TYPE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(15, businessType_);
    }
    // Each entry is built into a MapEntry just to measure its encoded size, which costs one
    // allocation per entry on every first size pass.
    for (java.util.Map.Entry<java.lang.String, java.lang.Integer> entry
         : internalGetDistances().getMap().entrySet()) {
      com.google.protobuf.MapEntry<java.lang.String, java.lang.Integer>
      distances__ = DistancesDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream
          .computeMessageSize(16, distances__);
    }
    if (perm_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(17, perm_);
    }
    if (cellInfo_ != null) {
      size += CodedOutputStream
        .computeMessageSize(18, getCellInfo());
    }
    if (connectedWifi_ != null) {
      size += CodedOutputStream
        .computeMessageSize(19, getConnectedWifi());
    }
    for (int i = 0; i < wifiList_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(20, wifiList_.get(i));
    }
    {
      // Sums the varint size of each value with no tag; a negative enum number counts 10 bytes.
      int dataSize = 0;
      for (int i = 0; i < appAbility_.size(); i++) {
        dataSize += CodedOutputStream
          .computeEnumSizeNoTag(appAbility_.get(i));
      }
      size += dataSize;
      if (!getAppAbilityList().isEmpty()) {
        // The 2 is the encoded size of tag 170, since varints from 128 to 16383 take two bytes.
        // For [1, 2], dataSize is 2, and the total added is 2 + 1 + 2 = 5, matching the five bytes
        // written by writeTo.
        size += 2;
        size += CodedOutputStream
          .computeUInt32SizeNoTag(dataSize);
      }
      // Stored even when the list is empty, so writeTo never reads a length left over from a
      // previous state.
      appAbilityMemoizedSerializedSize = dataSize;
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Strings are compared through their getters, so a String form and a ByteString form with the
    // same text count as equal. Doubles are compared with doubleToLongBits, so NaN equals NaN,
    // while 0.0 and -0.0 differ. Enums are compared by raw number.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AppEvent)) {
      // Objects of other types fall back to the superclass comparison.
      return super.equals(obj);
    }
    AppEvent other = (AppEvent) obj;

    if (!getPackageName()
        .equals(other.getPackageName())) return false;
    if (!getActivityName()
        .equals(other.getActivityName())) return false;
    if (!getAppTitle()
        .equals(other.getAppTitle())) return false;
    if (Double.doubleToLongBits(getLongitude())
        != Double.doubleToLongBits(
            other.getLongitude())) return false;
    if (Double.doubleToLongBits(getLatitude())
        != Double.doubleToLongBits(
            other.getLatitude())) return false;
    if (!getPoiId()
        .equals(other.getPoiId())) return false;
    if (!getPoiName()
        .equals(other.getPoiName())) return false;
    if (getLocationTimestamp()
        != other.getLocationTimestamp()) return false;
    if (locationType_ != other.locationType_) return false;
    if (actionType_ != other.actionType_) return false;
    // Presence has to match: an absent valid and an explicit default BoolValue are not equal.
    if (hasValid() != other.hasValid()) return false;
    if (hasValid()) {
      if (!getValid()
          .equals(other.getValid())) return false;
    }
    if (!getLocatingMethod()
        .equals(other.getLocatingMethod())) return false;
    if (Double.doubleToLongBits(getLocatingAccuracy())
        != Double.doubleToLongBits(
            other.getLocatingAccuracy())) return false;
    if (!getCellId()
        .equals(other.getCellId())) return false;
    if (businessType_ != other.businessType_) return false;
    // The map compares entry by entry, regardless of insertion order.
    if (!internalGetDistances().equals(
        other.internalGetDistances())) return false;
    if (getPerm()
        != other.getPerm()) return false;
    if (hasCellInfo() != other.hasCellInfo()) return false;
    if (hasCellInfo()) {
      if (!getCellInfo()
          .equals(other.getCellInfo())) return false;
    }
    if (hasConnectedWifi() != other.hasConnectedWifi()) return false;
    if (hasConnectedWifi()) {
      if (!getConnectedWifi()
          .equals(other.getConnectedWifi())) return false;
    }
    if (!getWifiListList()
        .equals(other.getWifiListList())) return false;
    // Lists are compared by raw number, so two different undeclared values are not equal, even
    // though both read back as UNRECOGNIZED.
    if (!appAbility_.equals(other.appAbility_)) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Cached in memoizedHashCode, where 0 means not computed, so a hash that comes out as exactly
    // 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes in the descriptor, then each field number and value with fixed multipliers. Absent
    // sub-messages and empty collections add nothing, while scalar fields always contribute, even
    // at their defaults, which keeps the hash consistent with equals.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PACKAGE_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getPackageName().hashCode();
    hash = (37 * hash) + ACTIVITY_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getActivityName().hashCode();
    hash = (37 * hash) + APP_TITLE_FIELD_NUMBER;
    hash = (53 * hash) + getAppTitle().hashCode();
    hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        Double.doubleToLongBits(getLongitude()));
    hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        Double.doubleToLongBits(getLatitude()));
    hash = (37 * hash) + POI_ID_FIELD_NUMBER;
    hash = (53 * hash) + getPoiId().hashCode();
    hash = (37 * hash) + POI_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getPoiName().hashCode();
    hash = (37 * hash) + LOCATION_TIMESTAMP_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLocationTimestamp());
    hash = (37 * hash) + LOCATION_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + locationType_;
    hash = (37 * hash) + ACTION_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + actionType_;
    if (hasValid()) {
      hash = (37 * hash) + VALID_FIELD_NUMBER;
      hash = (53 * hash) + getValid().hashCode();
    }
    hash = (37 * hash) + LOCATING_METHOD_FIELD_NUMBER;
    hash = (53 * hash) + getLocatingMethod().hashCode();
    hash = (37 * hash) + LOCATING_ACCURACY_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        Double.doubleToLongBits(getLocatingAccuracy()));
    hash = (37 * hash) + CELL_ID_FIELD_NUMBER;
    hash = (53 * hash) + getCellId().hashCode();
    hash = (37 * hash) + BUSINESS_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + businessType_;
    if (!internalGetDistances().getMap().isEmpty()) {
      hash = (37 * hash) + DISTANCES_FIELD_NUMBER;
      hash = (53 * hash) + internalGetDistances().hashCode();
    }
    hash = (37 * hash) + PERM_FIELD_NUMBER;
    hash = (53 * hash) + getPerm();
    if (hasCellInfo()) {
      hash = (37 * hash) + CELLINFO_FIELD_NUMBER;
      hash = (53 * hash) + getCellInfo().hashCode();
    }
    if (hasConnectedWifi()) {
      hash = (37 * hash) + CONNECTEDWIFI_FIELD_NUMBER;
      hash = (53 * hash) + getConnectedWifi().hashCode();
    }
    if (getWifiListCount() > 0) {
      hash = (37 * hash) + WIFILIST_FIELD_NUMBER;
      hash = (53 * hash) + getWifiListList().hashCode();
    }
    if (getAppAbilityCount() > 0) {
      hash = (37 * hash) + APPABILITY_FIELD_NUMBER;
      hash = (53 * hash) + appAbility_.hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AppEvent parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All buffer, ByteString and array forms go through PARSER, which runs the stream constructor
    // over the whole input as one message.
    return PARSER.parseFrom(data);
  }
  public static AppEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppEvent parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppEvent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream forms rethrow the underlying IOException instead of the wrapping
    // InvalidProtocolBufferException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AppEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static AppEvent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first, then exactly that many bytes, so several messages can
    // follow one another on one stream; it returns null at a clean end of stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AppEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AppEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AppEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AppEvent prototype) {
    // Copies in every non-default field of the prototype, using the merge rules of
    // Builder.mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge when this is the default, since there would be nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent is used for a nested field of another builder; the parent is
    // notified when this one changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code AppEvent}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      AppEventOrBuilder {
      public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
          return getDefaultInstanceForType();
      }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiEventMessage.internal_static_AppEvent_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @java.lang.Override
    protected com.google.protobuf.MapField internalGetMapField(
        int number) {
      // Read access for reflection; field 16 is the only map.
      switch (number) {
        case 16:
          return internalGetDistances();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @java.lang.Override
    protected com.google.protobuf.MapField internalGetMutableMapField(
        int number) {
      // Write access for reflection; it goes through internalGetMutableDistances, so a map shared
      // with a built message is copied first.
      switch (number) {
        case 16:
          return internalGetMutableDistances();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors the first time, using the same table as the message.
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiEventMessage.internal_static_AppEvent_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AppEvent.class, Builder.class);
    }

    // Construct using com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // alwaysUseFieldBuilders is a protobuf runtime switch; when it is on, wifiList starts in
      // field-builder mode right away.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getWifiListFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // super.clear drops unknown fields. Each field then returns to its default, and sub-message
      // field builders are discarded, so the next access creates fresh ones.
      super.clear();
      packageName_ = "";

      activityName_ = "";

      appTitle_ = "";

      longitude_ = 0D;

      latitude_ = 0D;

      poiId_ = "";

      poiName_ = "";

      locationTimestamp_ = 0L;

      locationType_ = 0;

      actionType_ = 0;

      if (validBuilder_ == null) {
        valid_ = null;
      } else {
        valid_ = null;
        validBuilder_ = null;
      }
      locatingMethod_ = "";

      locatingAccuracy_ = 0D;

      cellId_ = "";

      businessType_ = 0;

      // Copies the map first if it is shared with a built message, then empties it, so earlier
      // messages keep their entries.
      internalGetMutableDistances().clear();
      perm_ = 0;

      if (cellInfoBuilder_ == null) {
        cellInfo_ = null;
      } else {
        cellInfo_ = null;
        cellInfoBuilder_ = null;
      }
      if (connectedWifiBuilder_ == null) {
        connectedWifi_ = null;
      } else {
        connectedWifi_ = null;
        connectedWifiBuilder_ = null;
      }
      // In plain mode, the list returns to the shared empty list and the ownership bit is cleared,
      // so the next add copies into a new ArrayList; a field builder is instead cleared in place.
      if (wifiListBuilder_ == null) {
        wifiList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        wifiListBuilder_.clear();
      }
      appAbility_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateCommonApiEventMessage.internal_static_AppEvent_descriptor;
    }

    @Override
    public AppEvent getDefaultInstanceForType() {
      return AppEvent.getDefaultInstance();
    }

    @Override
    public AppEvent build() {
      // There are no required fields, so isInitialized always passes, and build returns the same
      // result as buildPartial.
      AppEvent result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AppEvent buildPartial() {
      // Strings are copied in whichever form the builder currently holds, String or ByteString;
      // the message's getters convert later.
      AppEvent result = new AppEvent(this);
      result.packageName_ = packageName_;
      result.activityName_ = activityName_;
      result.appTitle_ = appTitle_;
      result.longitude_ = longitude_;
      result.latitude_ = latitude_;
      result.poiId_ = poiId_;
      result.poiName_ = poiName_;
      result.locationTimestamp_ = locationTimestamp_;
      result.locationType_ = locationType_;
      result.actionType_ = actionType_;
      // In builder mode, the value comes from building the field builder; otherwise the stored
      // message, or null, is copied.
      if (validBuilder_ == null) {
        result.valid_ = valid_;
      } else {
        result.valid_ = validBuilder_.build();
      }
      result.locatingMethod_ = locatingMethod_;
      result.locatingAccuracy_ = locatingAccuracy_;
      result.cellId_ = cellId_;
      result.businessType_ = businessType_;
      // The map is given to the result and frozen. The builder keeps the same MapField, but
      // internalGetMutableDistances copies it before the next write, so the built message never
      // changes.
      result.distances_ = internalGetDistances();
      result.distances_.makeImmutable();
      result.perm_ = perm_;
      if (cellInfoBuilder_ == null) {
        result.cellInfo_ = cellInfo_;
      } else {
        result.cellInfo_ = cellInfoBuilder_.build();
      }
      if (connectedWifiBuilder_ == null) {
        result.connectedWifi_ = connectedWifi_;
      } else {
        result.connectedWifi_ = connectedWifiBuilder_.build();
      }
      // Wraps the owned list as read-only and clears the ownership bit, so builder and message
      // share one list; the next builder edit copies it through ensureWifiListIsMutable.
      if (wifiListBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          wifiList_ = java.util.Collections.unmodifiableList(wifiList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.wifiList_ = wifiList_;
      } else {
        result.wifiList_ = wifiListBuilder_.build();
      }
      // Same sharing step for the raw appAbility numbers, under bit 0x4.
      if (((bitField0_ & 0x00000004) != 0)) {
        appAbility_ = java.util.Collections.unmodifiableList(appAbility_);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.appAbility_ = appAbility_;
      // Library hook run after each build.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Uses the typed merge for AppEvent; any other message type goes through the superclass's
      // reflective merge.
      if (other instanceof AppEvent) {
        return mergeFrom((AppEvent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AppEvent other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == AppEvent.getDefaultInstance()) return this;
      // Proto3 merge rule: a scalar or string field is copied only when the other message's value
      // is non-default, so a merge can never reset a field. For example, this poiName "A" merged
      // with an empty one stays "A". The raw object is copied, and it may be a ByteString.
      if (!other.getPackageName().isEmpty()) {
        packageName_ = other.packageName_;
        onChanged();
      }
      if (!other.getActivityName().isEmpty()) {
        activityName_ = other.activityName_;
        onChanged();
      }
      if (!other.getAppTitle().isEmpty()) {
        appTitle_ = other.appTitle_;
        onChanged();
      }
      // Uses !=, under which -0.0 equals 0D, so a negative zero is treated as unset here and not
      // copied.
      if (other.getLongitude() != 0D) {
        setLongitude(other.getLongitude());
      }
      if (other.getLatitude() != 0D) {
        setLatitude(other.getLatitude());
      }
      if (!other.getPoiId().isEmpty()) {
        poiId_ = other.poiId_;
        onChanged();
      }
      if (!other.getPoiName().isEmpty()) {
        poiName_ = other.poiName_;
        onChanged();
      }
      if (other.getLocationTimestamp() != 0L) {
        setLocationTimestamp(other.getLocationTimestamp());
      }
      // The raw number is compared with 0, so undeclared enum numbers are still copied.
      if (other.locationType_ != 0) {
        setLocationTypeValue(other.getLocationTypeValue());
      }
      if (other.actionType_ != 0) {
        setActionTypeValue(other.getActionTypeValue());
      }
      // The sub-message is merged field by field into any existing value, not replaced.
      if (other.hasValid()) {
        mergeValid(other.getValid());
      }
      if (!other.getLocatingMethod().isEmpty()) {
        locatingMethod_ = other.locatingMethod_;
        onChanged();
      }
      if (other.getLocatingAccuracy() != 0D) {
        setLocatingAccuracy(other.getLocatingAccuracy());
      }
      if (!other.getCellId().isEmpty()) {
        cellId_ = other.cellId_;
        onChanged();
      }
      if (other.businessType_ != 0) {
        setBusinessTypeValue(other.getBusinessTypeValue());
      }
      // The other message's entries are put into this map, replacing values for keys that already
      // exist; keys found only here are kept.
      internalGetMutableDistances().mergeFrom(
          other.internalGetDistances());
      if (other.getPerm() != 0) {
        setPerm(other.getPerm());
      }
      if (other.hasCellInfo()) {
        mergeCellInfo(other.getCellInfo());
      }
      if (other.hasConnectedWifi()) {
        mergeConnectedWifi(other.getConnectedWifi());
      }
      // If this list is empty, it adopts the other message's list by reference and clears the
      // ownership bit, so the next edit copies it. Otherwise it appends to its own mutable list,
      // keeping this builder's elements first.
      if (wifiListBuilder_ == null) {
        if (!other.wifiList_.isEmpty()) {
          if (wifiList_.isEmpty()) {
            wifiList_ = other.wifiList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureWifiListIsMutable();
            wifiList_.addAll(other.wifiList_);
          }
          onChanged();
        }
      } else {
        // In builder mode with an empty builder, the builder is dropped in favour of adopting the
        // other list, and is recreated only when the runtime switch forces field builders.
        if (!other.wifiList_.isEmpty()) {
          if (wifiListBuilder_.isEmpty()) {
            wifiListBuilder_.dispose();
            wifiListBuilder_ = null;
            wifiList_ = other.wifiList_;
            bitField0_ = (bitField0_ & ~0x00000002);
            wifiListBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getWifiListFieldBuilder() : null;
          } else {
            wifiListBuilder_.addAllMessages(other.wifiList_);
          }
        }
      }
      // The raw numbers follow the same adopt-or-append rule as wifiList, under bit 0x4.
      if (!other.appAbility_.isEmpty()) {
        if (appAbility_.isEmpty()) {
          appAbility_ = other.appAbility_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureAppAbilityIsMutable();
          appAbility_.addAll(other.appAbility_);
        }
        onChanged();
      }
      // Unknown fields from the other message are merged into this builder's own.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Always true: the message has no required fields to check.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses a complete message and then merges it. If parsing fails, the finally block still
      // merges the partial message taken from the exception before the underlying error is
      // rethrown.
      AppEvent parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AppEvent) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the parse error only wraps one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x2 means this builder owns a private mutable wifiList_, and bit 0x4 means the same for
     * appAbility_. When a bit is clear, the list may be shared with a message or be the empty
     * list, and must be copied before any change.
     */
    private int bitField0_;

    /**
     * Holds either a String or a ByteString, like the message's field; setPackageNameBytes stores
     * bytes, and the getters convert and cache.
     */
    private Object packageName_ = "";
    /**
     * <code>string package_name = 1;</code>
     * @return The packageName.
     */
    public String getPackageName() {
      Object ref = packageName_;
      // Decodes stored bytes once and keeps the String for later calls.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        packageName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string package_name = 1;</code>
     * @return The bytes for packageName.
     */
    public ByteString
        getPackageNameBytes() {
      // Encodes a stored String once and keeps the ByteString, as the message's version does.
      Object ref = packageName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        packageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string package_name = 1;</code>
     * @param value The packageName to set.
     * @return This builder for chaining.
     */
    public Builder setPackageName(
        String value) {
      // Null is rejected; an empty string is allowed, counts as the default, and is not written.
      if (value == null) {
    throw new NullPointerException();
  }

      packageName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string package_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPackageName() {

      // Resets to the default instance's value, the empty string.
      packageName_ = getDefaultInstance().getPackageName();
      onChanged();
      return this;
    }
    /**
     * <code>string package_name = 1;</code>
     * @param value The bytes for packageName to set.
     * @return This builder for chaining.
     */
    public Builder setPackageNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 throw IllegalArgumentException, so the field only ever holds
  // valid UTF-8 text.
  checkByteStringIsUtf8(value);

      packageName_ = value;
      onChanged();
      return this;
    }

    private Object activityName_ = "";
    /**
     * <code>string activity_name = 2;</code>
     * @return The activityName.
     */
    public String getActivityName() {
      // Same decode-and-cache step as the builder's getPackageName, for field 2.
      Object ref = activityName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        activityName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string activity_name = 2;</code>
     * @return The bytes for activityName.
     */
    public ByteString
        getActivityNameBytes() {
      Object ref = activityName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        activityName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string activity_name = 2;</code>
     * @param value The activityName to set.
     * @return This builder for chaining.
     */
    public Builder setActivityName(
        String value) {
      // Same null check and empty-string rule as setPackageName.
      if (value == null) {
    throw new NullPointerException();
  }

      activityName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string activity_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearActivityName() {

      activityName_ = getDefaultInstance().getActivityName();
      onChanged();
      return this;
    }
    /**
     * <code>string activity_name = 2;</code>
     * @param value The bytes for activityName to set.
     * @return This builder for chaining.
     */
    public Builder setActivityNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPackageNameBytes.
  checkByteStringIsUtf8(value);

      activityName_ = value;
      onChanged();
      return this;
    }

    private Object appTitle_ = "";
    /**
     * <code>string app_title = 3;</code>
     * @return The appTitle.
     */
    public String getAppTitle() {
      // Same decode-and-cache step as the builder's getPackageName, for field 3.
      Object ref = appTitle_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appTitle_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string app_title = 3;</code>
     * @return The bytes for appTitle.
     */
    public ByteString
        getAppTitleBytes() {
      Object ref = appTitle_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        appTitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string app_title = 3;</code>
     * @param value The appTitle to set.
     * @return This builder for chaining.
     */
    public Builder setAppTitle(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      appTitle_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string app_title = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppTitle() {

      appTitle_ = getDefaultInstance().getAppTitle();
      onChanged();
      return this;
    }
    /**
     * <code>string app_title = 3;</code>
     * @param value The bytes for appTitle to set.
     * @return This builder for chaining.
     */
    public Builder setAppTitleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPackageNameBytes.
  checkByteStringIsUtf8(value);

      appTitle_ = value;
      onChanged();
      return this;
    }

    private double longitude_ ;
    /**
     * <code>double longitude = 4;</code>
     * @return The longitude.
     */
    @Override
    public double getLongitude() {
      return longitude_;
    }
    /**
     * <code>double longitude = 4;</code>
     * @param value The longitude to set.
     * @return This builder for chaining.
     */
    public Builder setLongitude(double value) {

      // Any double is accepted, NaN and infinities included; writeTo skips only positive zero.
      longitude_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double longitude = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearLongitude() {

      longitude_ = 0D;
      onChanged();
      return this;
    }

    private double latitude_ ;
    /**
     * <code>double latitude = 5;</code>
     * @return The latitude.
     */
    @Override
    public double getLatitude() {
      return latitude_;
    }
    /**
     * <code>double latitude = 5;</code>
     * @param value The latitude to set.
     * @return This builder for chaining.
     */
    public Builder setLatitude(double value) {

      // Same rules as setLongitude: no range check, and only positive zero is left out of the
      // output.
      latitude_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double latitude = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearLatitude() {

      latitude_ = 0D;
      onChanged();
      return this;
    }

    private Object poiId_ = "";
    /**
     * <code>string poi_id = 6;</code>
     * @return The poiId.
     */
    public String getPoiId() {
      // Same decode-and-cache step as the builder's getPackageName, for field 6.
      Object ref = poiId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        poiId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string poi_id = 6;</code>
     * @return The bytes for poiId.
     */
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
     * <code>string poi_id = 6;</code>
     * @param value The poiId to set.
     * @return This builder for chaining.
     */
    public Builder setPoiId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      poiId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string poi_id = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearPoiId() {

      poiId_ = getDefaultInstance().getPoiId();
      onChanged();
      return this;
    }
    /**
     * <code>string poi_id = 6;</code>
     * @param value The bytes for poiId to set.
     * @return This builder for chaining.
     */
    public Builder setPoiIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPackageNameBytes.
  checkByteStringIsUtf8(value);

      poiId_ = value;
      onChanged();
      return this;
    }

    private Object poiName_ = "";
    /**
     * <code>string poi_name = 7;</code>
     * @return The poiName.
     */
    public String getPoiName() {
      // Same decode-and-cache step as the builder's getPackageName, for field 7.
      Object ref = poiName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        poiName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string poi_name = 7;</code>
     * @return The bytes for poiName.
     */
    public ByteString
        getPoiNameBytes() {
      Object ref = poiName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        poiName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string poi_name = 7;</code>
     * @param value The poiName to set.
     * @return This builder for chaining.
     */
    public Builder setPoiName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      poiName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string poi_name = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearPoiName() {

      poiName_ = getDefaultInstance().getPoiName();
      onChanged();
      return this;
    }
    /**
     * <code>string poi_name = 7;</code>
     * @param value The bytes for poiName to set.
     * @return This builder for chaining.
     */
    public Builder setPoiNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPackageNameBytes.
  checkByteStringIsUtf8(value);

      poiName_ = value;
      onChanged();
      return this;
    }

    private long locationTimestamp_ ;
    /**
     * @return The locationTimestamp.
     */
    @Override
    public long getLocationTimestamp() {
      return locationTimestamp_;
    }
    /**
     * @param value The locationTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setLocationTimestamp(long value) {

      // Any long is accepted; a negative value takes 10 bytes on the wire.
      locationTimestamp_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearLocationTimestamp() {

      locationTimestamp_ = 0L;
      onChanged();
      return this;
    }

    private int locationType_ = 0;
    /**
     * <code>.AppEvent.LocationType location_type = 9;</code>
     * @return The enum numeric value on the wire for locationType.
     */
    @Override public int getLocationTypeValue() {
      return locationType_;
    }
    /**
     * <code>.AppEvent.LocationType location_type = 9;</code>
     * @param value The enum numeric value on the wire for locationType to set.
     * @return This builder for chaining.
     */
    public Builder setLocationTypeValue(int value) {

      // Stores the raw number unchecked; an undeclared value reads back as UNRECOGNIZED and is
      // serialized unchanged.
      locationType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.AppEvent.LocationType location_type = 9;</code>
     * @return The locationType.
     */
    @Override
    public LocationType getLocationType() {
      @SuppressWarnings("deprecation")
      LocationType result = LocationType.valueOf(locationType_);
      return result == null ? LocationType.UNRECOGNIZED : result;
    }
    /**
     * <code>.AppEvent.LocationType location_type = 9;</code>
     * @param value The locationType to set.
     * @return This builder for chaining.
     */
    public Builder setLocationType(LocationType value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // getNumber throws IllegalArgumentException for UNRECOGNIZED, so only declared constants can
      // be stored this way.
      locationType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.AppEvent.LocationType location_type = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocationType() {

      locationType_ = 0;
      onChanged();
      return this;
    }

    private int actionType_ = 0;
    /**
     * <code>.AppEvent.ActionType action_type = 10;</code>
     * @return The enum numeric value on the wire for actionType.
     */
    @Override public int getActionTypeValue() {
      return actionType_;
    }
    /**
     * <code>.AppEvent.ActionType action_type = 10;</code>
     * @param value The enum numeric value on the wire for actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionTypeValue(int value) {

      // Like setLocationTypeValue, it stores any raw number without checking.
      actionType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.AppEvent.ActionType action_type = 10;</code>
     * @return The actionType.
     */
    @Override
    public ActionType getActionType() {
      @SuppressWarnings("deprecation")
      ActionType result = ActionType.valueOf(actionType_);
      return result == null ? ActionType.UNRECOGNIZED : result;
    }
    /**
     * <code>.AppEvent.ActionType action_type = 10;</code>
     * @param value The actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionType(ActionType value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Passing UNRECOGNIZED throws from getNumber before the field changes.
      actionType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.AppEvent.ActionType action_type = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearActionType() {

      actionType_ = 0;
      onChanged();
      return this;
    }

    /**
     * At most one of valid_ and validBuilder_ holds the value. Once the field builder exists,
     * valid_ is null, and every read goes through the builder.
     */
    private BoolValue valid_;
    private com.google.protobuf.SingleFieldBuilderV3<
        BoolValue, BoolValue.Builder, BoolValueOrBuilder> validBuilder_;
    /**
     * @return Whether the valid field is set.
     */
    public boolean hasValid() {
      // The field counts as present once a field builder exists, even one seeded with the default
      // value.
      return validBuilder_ != null || valid_ != null;
    }
    /**
     * @return The valid.
     */
    public BoolValue getValid() {
      if (validBuilder_ == null) {
        return valid_ == null ? BoolValue.getDefaultInstance() : valid_;
      } else {
        return validBuilder_.getMessage();
      }
    }
    public Builder setValid(BoolValue value) {
      if (validBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        valid_ = value;
        onChanged();
      } else {
        validBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setValid(
        BoolValue.Builder builderForValue) {
      // The given builder is built right away, so later edits to it do not reach this field.
      if (validBuilder_ == null) {
        valid_ = builderForValue.build();
        onChanged();
      } else {
        validBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeValid(BoolValue value) {
      // With an existing value, the fields of value are merged into a copy of it; with none, value
      // is taken as it is.
      if (validBuilder_ == null) {
        if (valid_ != null) {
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
      // Returns the field to absent in either mode; in builder mode the field builder is discarded
      // too.
      if (validBuilder_ == null) {
        valid_ = null;
        onChanged();
      } else {
        valid_ = null;
        validBuilder_ = null;
      }

      return this;
    }
    public BoolValue.Builder getValidBuilder() {

      // Switches to builder mode; edits made through the returned builder show up in this
      // builder's value.
      onChanged();
      return getValidFieldBuilder().getBuilder();
    }
    public BoolValueOrBuilder getValidOrBuilder() {
      if (validBuilder_ != null) {
        return validBuilder_.getMessageOrBuilder();
      } else {
        return valid_ == null ?
            BoolValue.getDefaultInstance() : valid_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getValidFieldBuilder() {
      // Seeds the field builder with the current value, or the default when absent, then nulls
      // valid_ so there is a single source of truth.
      if (validBuilder_ == null) {
        validBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
                getValid(),
                getParentForChildren(),
                isClean());
        valid_ = null;
      }
      return validBuilder_;
    }

    private Object locatingMethod_ = "";
    /**
     * <code>string locating_method = 12;</code>
     * @return The locatingMethod.
     */
    public String getLocatingMethod() {
      // Same decode-and-cache step as the builder's getPackageName, for field 12.
      Object ref = locatingMethod_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        locatingMethod_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string locating_method = 12;</code>
     * @return The bytes for locatingMethod.
     */
    public ByteString
        getLocatingMethodBytes() {
      Object ref = locatingMethod_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        locatingMethod_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string locating_method = 12;</code>
     * @param value The locatingMethod to set.
     * @return This builder for chaining.
     */
    public Builder setLocatingMethod(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      locatingMethod_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string locating_method = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocatingMethod() {

      locatingMethod_ = getDefaultInstance().getLocatingMethod();
      onChanged();
      return this;
    }
    /**
     * <code>string locating_method = 12;</code>
     * @param value The bytes for locatingMethod to set.
     * @return This builder for chaining.
     */
    public Builder setLocatingMethodBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPackageNameBytes.
  checkByteStringIsUtf8(value);

      locatingMethod_ = value;
      onChanged();
      return this;
    }

    private double locatingAccuracy_ ;
    /**
     * <code>double locating_accuracy = 13;</code>
     * @return The locatingAccuracy.
     */
    @Override
    public double getLocatingAccuracy() {
      return locatingAccuracy_;
    }
    /**
     * <code>double locating_accuracy = 13;</code>
     * @param value The locatingAccuracy to set.
     * @return This builder for chaining.
     */
    public Builder setLocatingAccuracy(double value) {

      locatingAccuracy_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double locating_accuracy = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocatingAccuracy() {

      locatingAccuracy_ = 0D;
      onChanged();
      return this;
    }

    private Object cellId_ = "";
    /**
     * <code>string cell_id = 14;</code>
     * @return The cellId.
     */
    public String getCellId() {
      // Same decode-and-cache step as the builder's getPackageName, for field 14.
      Object ref = cellId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        cellId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string cell_id = 14;</code>
     * @return The bytes for cellId.
     */
    public ByteString
        getCellIdBytes() {
      Object ref = cellId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        cellId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string cell_id = 14;</code>
     * @param value The cellId to set.
     * @return This builder for chaining.
     */
    public Builder setCellId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      cellId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string cell_id = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearCellId() {

      cellId_ = getDefaultInstance().getCellId();
      onChanged();
      return this;
    }
    /**
     * <code>string cell_id = 14;</code>
     * @param value The bytes for cellId to set.
     * @return This builder for chaining.
     */
    public Builder setCellIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setPackageNameBytes.
  checkByteStringIsUtf8(value);

      cellId_ = value;
      onChanged();
      return this;
    }

    private int businessType_ = 0;
    /**
     * <code>.AppEvent.BusinessType business_type = 15;</code>
     * @return The enum numeric value on the wire for businessType.
     */
    @Override public int getBusinessTypeValue() {
      return businessType_;
    }
    /**
     * <code>.AppEvent.BusinessType business_type = 15;</code>
     * @param value The enum numeric value on the wire for businessType to set.
     * @return This builder for chaining.
     */
    public Builder setBusinessTypeValue(int value) {

      // Stores any raw number unchecked, like the other ...Value setters.
      businessType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.AppEvent.BusinessType business_type = 15;</code>
     * @return The businessType.
     */
    @Override
    public BusinessType getBusinessType() {
      @SuppressWarnings("deprecation")
      BusinessType result = BusinessType.valueOf(businessType_);
      return result == null ? BusinessType.UNRECOGNIZED : result;
    }
    /**
     * <code>.AppEvent.BusinessType business_type = 15;</code>
     * @param value The businessType to set.
     * @return This builder for chaining.
     */
    public Builder setBusinessType(BusinessType value) {
      if (value == null) {
    throw new NullPointerException();
  }

      businessType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.AppEvent.BusinessType business_type = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearBusinessType() {

      businessType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Null until the first write; it may be the same MapField as a built message's until
     * internalGetMutableDistances copies it.
     */
    private com.google.protobuf.MapField<
        java.lang.String, java.lang.Integer> distances_;
    private com.google.protobuf.MapField<java.lang.String, java.lang.Integer>
        internalGetDistances() {
      // When no map exists, returns an empty field without creating or storing one, so reading a
      // builder never allocates a map.
      if (distances_ == null) {
        return com.google.protobuf.MapField.emptyMapField(
            DistancesDefaultEntryHolder.defaultEntry);
      }
      return distances_;
    }
    private com.google.protobuf.MapField<java.lang.String, java.lang.Integer>
        internalGetMutableDistances() {
      // Marks the builder changed, creates the map if needed, and copies it if it has been frozen
      // by buildPartial, so a built message keeps its entries.
      onChanged();;
      if (distances_ == null) {
        distances_ = com.google.protobuf.MapField.newMapField(
            DistancesDefaultEntryHolder.defaultEntry);
      }
      if (!distances_.isMutable()) {
        distances_ = distances_.copy();
      }
      return distances_;
    }

    public int getDistancesCount() {
      return internalGetDistances().getMap().size();
    }
    /**
     * <code>map&lt;string, int32&gt; distances = 16;</code>
     */
    @Override

    public boolean containsDistances(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetDistances().getMap().containsKey(key);
    }
    /**
     * Use {@link #getDistancesMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<java.lang.String, java.lang.Integer> getDistances() {
      return getDistancesMap();
    }
    /**
     * <code>map&lt;string, int32&gt; distances = 16;</code>
     */
    @Override

    public java.util.Map<java.lang.String, java.lang.Integer> getDistancesMap() {
      return internalGetDistances().getMap();
    }
    /**
     * <code>map&lt;string, int32&gt; distances = 16;</code>
     */
    @Override

    public int getDistancesOrDefault(
        java.lang.String key,
        int defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<java.lang.String, java.lang.Integer> map =
          internalGetDistances().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, int32&gt; distances = 16;</code>
     */
    @Override

    public int getDistancesOrThrow(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<java.lang.String, java.lang.Integer> map =
          internalGetDistances().getMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearDistances() {
      // Empties only this builder's copy; maps already given to built messages keep their entries.
      internalGetMutableDistances().getMutableMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, int32&gt; distances = 16;</code>
     */

    public Builder removeDistances(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      // Removing a key that is not present changes nothing, apart from the copy-on-write step and
      // the change notice.
      internalGetMutableDistances().getMutableMap().remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<java.lang.String, java.lang.Integer>
    getMutableDistances() {
      // Returns the live mutable map, so changes made through it go straight into this builder.
      return internalGetMutableDistances().getMutableMap();
    }
    /**
     * <code>map&lt;string, int32&gt; distances = 16;</code>
     */
    public Builder putDistances(
        java.lang.String key,
        int value) {
      if (key == null) { throw new NullPointerException("map key"); }

      // Replaces any existing value for the key; every int value is allowed, zero included.
      internalGetMutableDistances().getMutableMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, int32&gt; distances = 16;</code>
     */

    public Builder putAllDistances(
        java.util.Map<java.lang.String, java.lang.Integer> values) {
      // Each entry replaces an existing value with the same key, in the iteration order of values.
      internalGetMutableDistances().getMutableMap()
          .putAll(values);
      return this;
    }

    private int perm_ ;
    /**
     * @return The perm.
     */
    @Override
    public int getPerm() {
      return perm_;
    }
    /**
     * @param value The perm to set.
     * @return This builder for chaining.
     */
    public Builder setPerm(int value) {

      // Any int is accepted; zero is the default and is not written.
      perm_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPerm() {

      perm_ = 0;
      onChanged();
      return this;
    }

    /**
     * At most one of cellInfo_ and cellInfoBuilder_ holds the value, as with valid.
     */
    private BaseStationInfo cellInfo_;
    private com.google.protobuf.SingleFieldBuilderV3<
        BaseStationInfo, BaseStationInfo.Builder, BaseStationInfoOrBuilder> cellInfoBuilder_;
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     * @return Whether the cellInfo field is set.
     */
    public boolean hasCellInfo() {
      return cellInfoBuilder_ != null || cellInfo_ != null;
    }
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     * @return The cellInfo.
     */
    public BaseStationInfo getCellInfo() {
      if (cellInfoBuilder_ == null) {
        return cellInfo_ == null ? BaseStationInfo.getDefaultInstance() : cellInfo_;
      } else {
        return cellInfoBuilder_.getMessage();
      }
    }
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     */
    public Builder setCellInfo(BaseStationInfo value) {
      if (cellInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        cellInfo_ = value;
        onChanged();
      } else {
        cellInfoBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     */
    public Builder setCellInfo(
        BaseStationInfo.Builder builderForValue) {
      if (cellInfoBuilder_ == null) {
        // Built right away, so later edits to builderForValue are not seen here.
        cellInfo_ = builderForValue.build();
        onChanged();
      } else {
        cellInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     */
    public Builder mergeCellInfo(BaseStationInfo value) {
      if (cellInfoBuilder_ == null) {
        // Merges field by field into the existing value, or adopts value when none is set.
        if (cellInfo_ != null) {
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
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     */
    public Builder clearCellInfo() {
      // Returns the field to absent, discarding any field builder.
      if (cellInfoBuilder_ == null) {
        cellInfo_ = null;
        onChanged();
      } else {
        cellInfo_ = null;
        cellInfoBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     */
    public BaseStationInfo.Builder getCellInfoBuilder() {

      // Switches to builder mode and returns the live nested builder.
      onChanged();
      return getCellInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     */
    public BaseStationInfoOrBuilder getCellInfoOrBuilder() {
      if (cellInfoBuilder_ != null) {
        return cellInfoBuilder_.getMessageOrBuilder();
      } else {
        return cellInfo_ == null ?
            BaseStationInfo.getDefaultInstance() : cellInfo_;
      }
    }
    /**
     * <code>.BaseStationInfo cellInfo = 18;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        BaseStationInfo, BaseStationInfo.Builder, BaseStationInfoOrBuilder>
        getCellInfoFieldBuilder() {
      if (cellInfoBuilder_ == null) {
        // Seeds the field builder with the current or default value, then nulls cellInfo_ so the
        // builder alone holds it.
        cellInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            BaseStationInfo, BaseStationInfo.Builder, BaseStationInfoOrBuilder>(
                getCellInfo(),
                getParentForChildren(),
                isClean());
        cellInfo_ = null;
      }
      return cellInfoBuilder_;
    }

    /**
     * At most one of connectedWifi_ and connectedWifiBuilder_ holds the value, as with cellInfo.
     */
    private WifiInfo connectedWifi_;
    private com.google.protobuf.SingleFieldBuilderV3<
        WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder> connectedWifiBuilder_;
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     * @return Whether the connectedWifi field is set.
     */
    public boolean hasConnectedWifi() {
      return connectedWifiBuilder_ != null || connectedWifi_ != null;
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     * @return The connectedWifi.
     */
    public WifiInfo getConnectedWifi() {
      if (connectedWifiBuilder_ == null) {
        return connectedWifi_ == null ? WifiInfo.getDefaultInstance() : connectedWifi_;
      } else {
        return connectedWifiBuilder_.getMessage();
      }
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     */
    public Builder setConnectedWifi(WifiInfo value) {
      if (connectedWifiBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        connectedWifi_ = value;
        onChanged();
      } else {
        connectedWifiBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     */
    public Builder setConnectedWifi(
        WifiInfo.Builder builderForValue) {
      if (connectedWifiBuilder_ == null) {
        // Built right away, so later edits to builderForValue do not reach this field.
        connectedWifi_ = builderForValue.build();
        onChanged();
      } else {
        connectedWifiBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     */
    public Builder mergeConnectedWifi(WifiInfo value) {
      if (connectedWifiBuilder_ == null) {
        // Merges into the existing WifiInfo, or adopts value when none is set.
        if (connectedWifi_ != null) {
          connectedWifi_ =
            WifiInfo.newBuilder(connectedWifi_).mergeFrom(value).buildPartial();
        } else {
          connectedWifi_ = value;
        }
        onChanged();
      } else {
        connectedWifiBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     */
    public Builder clearConnectedWifi() {
      // Returns the field to absent, discarding any field builder.
      if (connectedWifiBuilder_ == null) {
        connectedWifi_ = null;
        onChanged();
      } else {
        connectedWifi_ = null;
        connectedWifiBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     */
    public WifiInfo.Builder getConnectedWifiBuilder() {

      // Switches to builder mode and returns the live nested builder.
      onChanged();
      return getConnectedWifiFieldBuilder().getBuilder();
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     */
    public WifiInfoOrBuilder getConnectedWifiOrBuilder() {
      if (connectedWifiBuilder_ != null) {
        return connectedWifiBuilder_.getMessageOrBuilder();
      } else {
        return connectedWifi_ == null ?
            WifiInfo.getDefaultInstance() : connectedWifi_;
      }
    }
    /**
     * <code>.WifiInfo connectedWifi = 19;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder>
        getConnectedWifiFieldBuilder() {
      if (connectedWifiBuilder_ == null) {
        // Seeds the field builder with the current or default value, then nulls connectedWifi_.
        connectedWifiBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder>(
                getConnectedWifi(),
                getParentForChildren(),
                isClean());
        connectedWifi_ = null;
      }
      return connectedWifiBuilder_;
    }

    /**
     * Starts as the shared empty list; ensureWifiListIsMutable replaces it before the first
     * change.
     */
    private java.util.List<WifiInfo> wifiList_ =
      java.util.Collections.emptyList();
    private void ensureWifiListIsMutable() {
      // Copies into a private ArrayList only when not yet owned, so a list shared with a built
      // message or another message is never changed in place.
      if (!((bitField0_ & 0x00000002) != 0)) {
        wifiList_ = new java.util.ArrayList<WifiInfo>(wifiList_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Once this is created, it owns the list and wifiList_ stays null, so every method checks it
     * first.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder> wifiListBuilder_;

    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public java.util.List<WifiInfo> getWifiListList() {
      if (wifiListBuilder_ == null) {
        // Returns a read-only view; callers change the list only through the builder methods.
        return java.util.Collections.unmodifiableList(wifiList_);
      } else {
        return wifiListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public int getWifiListCount() {
      if (wifiListBuilder_ == null) {
        return wifiList_.size();
      } else {
        return wifiListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public WifiInfo getWifiList(int index) {
      if (wifiListBuilder_ == null) {
        return wifiList_.get(index);
      } else {
        return wifiListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public Builder setWifiList(
        int index, WifiInfo value) {
      if (wifiListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWifiListIsMutable();
        // The index has to be within 0 to count-1, or ArrayList.set throws.
        wifiList_.set(index, value);
        onChanged();
      } else {
        wifiListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public Builder setWifiList(
        int index, WifiInfo.Builder builderForValue) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // The given builder is built at call time, so later edits to it are not seen.
        wifiList_.set(index, builderForValue.build());
        onChanged();
      } else {
        wifiListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public Builder addWifiList(WifiInfo value) {
      if (wifiListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWifiListIsMutable();
        // Null values are rejected above, so the list never contains null.
        wifiList_.add(value);
        onChanged();
      } else {
        wifiListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public Builder addWifiList(
        int index, WifiInfo value) {
      if (wifiListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWifiListIsMutable();
        // The index may be anywhere from 0 to count; elements at and after it shift right.
        wifiList_.add(index, value);
        onChanged();
      } else {
        wifiListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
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
     * <code>repeated .WifiInfo wifiList = 20;</code>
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
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public Builder addAllWifiList(
        Iterable<? extends WifiInfo> values) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // Copies every element from any Iterable into the owned list in iteration order.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, wifiList_);
        onChanged();
      } else {
        wifiListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public Builder clearWifiList() {
      if (wifiListBuilder_ == null) {
        // Goes back to the shared empty list and clears ownership, rather than emptying a list
        // that might be shared.
        wifiList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        wifiListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public Builder removeWifiList(int index) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // Removing shifts later elements left; an index out of range throws.
        wifiList_.remove(index);
        onChanged();
      } else {
        wifiListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public WifiInfo.Builder getWifiListBuilder(
        int index) {
      // Switches the field to builder mode, and returns the builder for the element at index.
      return getWifiListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public WifiInfoOrBuilder getWifiListOrBuilder(
        int index) {
      if (wifiListBuilder_ == null) {
        return wifiList_.get(index);  } else {
        return wifiListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public java.util.List<? extends WifiInfoOrBuilder>
         getWifiListOrBuilderList() {
      if (wifiListBuilder_ != null) {
        return wifiListBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(wifiList_);
      }
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public WifiInfo.Builder addWifiListBuilder() {
      // Appends a default WifiInfo and returns its builder, whose edits flow into this list.
      return getWifiListFieldBuilder().addBuilder(
          WifiInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public WifiInfo.Builder addWifiListBuilder(
        int index) {
      return getWifiListFieldBuilder().addBuilder(
          index, WifiInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .WifiInfo wifiList = 20;</code>
     */
    public java.util.List<WifiInfo.Builder>
         getWifiListBuilderList() {
      return getWifiListFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder>
        getWifiListFieldBuilder() {
      if (wifiListBuilder_ == null) {
        // Hands over the current list with a flag saying whether this builder owns it, so the
        // field builder copies before changing a shared list. wifiList_ is then nulled.
        wifiListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            WifiInfo, WifiInfo.Builder, WifiInfoOrBuilder>(
                wifiList_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        wifiList_ = null;
      }
      return wifiListBuilder_;
    }

    /**
     * Raw wire numbers, starting as the shared empty list; bit 0x4 in bitField0_ tracks ownership.
     */
    private java.util.List<java.lang.Integer> appAbility_ = java.util.Collections.emptyList();
    private void ensureAppAbilityIsMutable() {
      // Copies into a private ArrayList only once, on the first change after the list was shared
      // or reset.
      if (!((bitField0_ & 0x00000004) != 0)) {
        appAbility_ = new java.util.ArrayList<java.lang.Integer>(appAbility_);
        bitField0_ |= 0x00000004;
       }
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @return A list containing the appAbility.
     */
    public java.util.List<AppAbility> getAppAbilityList() {
      return new com.google.protobuf.Internal.ListAdapter<java.lang.Integer, AppAbility>(appAbility_, appAbility_converter_);
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @return The count of appAbility.
     */
    public int getAppAbilityCount() {
      return appAbility_.size();
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param index The index of the element to return.
     * @return The appAbility at the given index.
     */
    public AppAbility getAppAbility(int index) {
      return appAbility_converter_.convert(appAbility_.get(index));
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param index The index to set the value at.
     * @param value The appAbility to set.
     * @return This builder for chaining.
     */
    public Builder setAppAbility(
        int index, AppAbility value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAppAbilityIsMutable();
      // UNRECOGNIZED throws from getNumber, so only declared constants are stored; the index has
      // to exist already.
      appAbility_.set(index, value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param value The appAbility to add.
     * @return This builder for chaining.
     */
    public Builder addAppAbility(AppAbility value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAppAbilityIsMutable();
      // Stores the constant's number; for example, BUS adds 2.
      appAbility_.add(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param values The appAbility to add.
     * @return This builder for chaining.
     */
    public Builder addAllAppAbility(
        Iterable<? extends AppAbility> values) {
      ensureAppAbilityIsMutable();
      // Converts each element in turn; a null element throws when getNumber is called on it, and
      // elements already added stay in the list.
      for (AppAbility value : values) {
        appAbility_.add(value.getNumber());
      }
      onChanged();
      return this;
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppAbility() {
      // Goes back to the shared empty list instead of clearing a list that may be shared with a
      // built message.
      appAbility_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @return A list containing the enum numeric values on the wire for appAbility.
     */
    public java.util.List<java.lang.Integer>
        getAppAbilityValueList() {
      // A read-only view of the raw numbers, undeclared ones included.
      return java.util.Collections.unmodifiableList(appAbility_);
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of appAbility at the given index.
     */
    public int getAppAbilityValue(int index) {
      return appAbility_.get(index);
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for appAbility to set.
     * @return This builder for chaining.
     */
    public Builder setAppAbilityValue(
        int index, int value) {
      ensureAppAbilityIsMutable();
      // Stores any int without checking, so undeclared values can be set; they read back as
      // UNRECOGNIZED.
      appAbility_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param value The enum numeric value on the wire for appAbility to add.
     * @return This builder for chaining.
     */
    public Builder addAppAbilityValue(int value) {
      ensureAppAbilityIsMutable();
      // Accepts any int, in the same way as setAppAbilityValue.
      appAbility_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .AppEvent.AppAbility appAbility = 21;</code>
     * @param values The enum numeric values on the wire for appAbility to add.
     * @return This builder for chaining.
     */
    public Builder addAllAppAbilityValue(
        Iterable<java.lang.Integer> values) {
      ensureAppAbilityIsMutable();
      for (int value : values) {
        // Unboxes each element, so a null in values throws NullPointerException, and values added
        // before it remain.
        appAbility_.add(value);
      }
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces, rather than merges, the unknown fields carried into the next built message.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * One shared instance with all defaults; newBuilder starts from it, and toBuilder and mergeFrom
   * test for it by identity.
   */
  private static final AppEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AppEvent();
  }

  public static AppEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Runs the stream constructor for each parse; AbstractParser adds the initialization check used
   * by the parseFrom methods.
   */
  private static final Parser<AppEvent>
      PARSER = new AbstractParser<AppEvent>() {
    @Override
    public AppEvent parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AppEvent(input, extensionRegistry);
    }
  };

  public static Parser<AppEvent> parser() {
    // Lets other messages read an AppEvent field by passing this parser to readMessage.
    return PARSER;
  }

  @Override
  public Parser<AppEvent> getParserForType() {
    return PARSER;
  }

  @Override
  public AppEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
