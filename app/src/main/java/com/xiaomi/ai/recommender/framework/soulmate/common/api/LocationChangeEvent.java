/*
 * Holds a location-change event as an immutable protobuf message with five fields: an action type,
 * a location category, a location id and a location name as UTF-8 strings, and a source. The three
 * enum fields are backed by the nested ActionType, Location and Source enums. Bytes enter through
 * the static parseFrom methods, which all go through PARSER into the private tag-reading
 * constructor; writeTo and getSerializedSize emit only fields that differ from their zero or empty
 * default, followed by preserved unknown fields. New values are assembled in the nested Builder
 * and frozen by build or buildPartial, which copy the builder's fields into a fresh message.
 * DEFAULT_INSTANCE and PARSER are static singletons shared by all builders and parse calls, while
 * each message computes its size and hash once and caches them.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code LocationChangeEvent}
 * 地址转换事件
 */
public final class LocationChangeEvent extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:LocationChangeEvent)
        LocationChangeEventOrBuilder {
private static final long serialVersionUID = 0L;
  // Use LocationChangeEvent.newBuilder() to construct.
  private LocationChangeEvent(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets each field to its default so that a parse starting here leaves absent fields at 0 or the
   * empty string; the same constructor makes DEFAULT_INSTANCE.
   */
  private LocationChangeEvent() {
    actionType_ = 0;
    location_ = 0;
    locationId_ = "";
    locationName_ = "";
    source_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Hands the base class a fresh default-valued message when it needs a new instance of this
    // type.
    return new LocationChangeEvent();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private LocationChangeEvent(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      {
    // Starting from defaults matters because proto3 omits default-valued fields on the wire, so a
    // field never seen keeps 0 or "".
    this();
    // A null registry is rejected up front, before any byte is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 once the input is exhausted, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 with varint wire type, computed as (1 << 3) | 0; likewise 16 is field
          // 2.
          case 8: {
            int rawValue = input.readEnum();

            // The raw number is kept even when ActionType has no constant for it, so
            // getActionTypeValue and writeTo pass it through unchanged; for example a 9 read here
            // is written back as 9.
            actionType_ = rawValue;
            break;
          }
          case 16: {
            int rawValue = input.readEnum();

            location_ = rawValue;
            break;
          }
          // Tag 26 is field 3 with length-delimited wire type, (3 << 3) | 2, and 34 is field 4;
          // readStringRequireUtf8 fails the parse on invalid UTF-8 instead of storing replacement
          // characters.
          case 26: {
            String s = input.readStringRequireUtf8();

            locationId_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            locationName_ = s;
            break;
          }
          // Tag 40 is field 5 as a varint, (5 << 3) | 0.
          case 40: {
            int rawValue = input.readEnum();

            source_ = rawValue;
            break;
          }
          // Any other tag is copied into the unknown-field set, including a known field number
          // with an unexpected wire type, such as tag 10 for field 1. A false return means an
          // end-group tag, which also stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (Throwable e) {
      // Checked parse errors are rethrown without being declared
      if (e instanceof InvalidProtocolBufferException) {
        // The partly filled message is attached so that Builder.mergeFrom can still merge the
        // fields read before the failure.
        throw sneakyThrow(((InvalidProtocolBufferException) e).setUnfinishedMessage(this));
      }
      if (e instanceof IOException) {
        // Plain I/O failures are wrapped so that callers see one exception type carrying the
        // unfinished message.
        throw sneakyThrow(new InvalidProtocolBufferException(
            (IOException) e).setUnfinishedMessage(this));
      }
      throw sneakyThrow(e);
    } finally {
      // Runs on success and on failure, so even a message handed out as unfinished has its unknown
      // fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in SoulmateCommonApiEventMessage; the enums and Builder reach it
    // through this method.
    return SoulmateCommonApiEventMessage.internal_static_LocationChangeEvent_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and Builder on first use; later calls
    // return the already initialized table.
    return SoulmateCommonApiEventMessage.internal_static_LocationChangeEvent_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            LocationChangeEvent.class, Builder.class);
  }

  /**
   * Protobuf enum {@code LocationChangeEvent.ActionType}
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
     * UNRECOGNIZED is what getActionType returns when the stored number matches no constant; it
     * has no usable wire number, so getNumber and getValueDescriptor throw for it.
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
      // Throwing here also makes setActionType(UNRECOGNIZED) fail instead of storing -1.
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
     * Returns null for any unlisted number, e.g. 3 or -1; callers that need a non-null result map
     * null to UNRECOGNIZED.
     */
    public static ActionType forNumber(int value) {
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
     * Lookup table handed to the protobuf runtime; it delegates to forNumber, so it also yields
     * null for unlisted numbers.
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
      // Uses ordinal as the index into the descriptor's values, which holds only while the
      // constants are declared in the same order as in the descriptor; UNRECOGNIZED, declared
      // last, is excluded by the check above.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Index 0 because ActionType is the first enum nested in LocationChangeEvent; Location uses
      // 1 and Source uses 2.
      return LocationChangeEvent.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a new array on each call; its last slot holds
     * UNRECOGNIZED, which no descriptor index reaches.
     */
    private static final ActionType[] VALUES = values();

    public static ActionType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Descriptors are compared by identity, so a value descriptor from another enum type is
      // refused even if it has the same numbers.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Index -1 marks a value descriptor with no declared entry, which maps to UNRECOGNIZED
      // rather than an out-of-range array read.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private ActionType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:LocationChangeEvent.ActionType)
  }

  /**
   * Protobuf enum {@code LocationChangeEvent.Location}
   */
  public enum Location
      implements Internal.EnumLite {
    /**
     * <pre>
     * 未知地点
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <pre>
     * 自定义分类
     * </pre>
     *
     * <code>CUSTOM = 1;</code>
     */
    CUSTOM(1),
    /**
     * <pre>
     * 家
     * </pre>
     *
     * <code>HOME = 2;</code>
     */
    HOME(2),
    /**
     * <pre>
     * 公司
     * </pre>
     *
     * <code>COMPANY = 3;</code>
     */
    COMPANY(3),
    /**
     * <pre>
     * 地铁站
     * </pre>
     *
     * <code>SUBWAY_STATION = 4;</code>
     */
    SUBWAY_STATION(4),
    /**
     * <pre>
     * 扫码区域
     * </pre>
     *
     * <code>SCAN_CODE_AREA = 5;</code>
     */
    SCAN_CODE_AREA(5),
    /**
     * <pre>
     * 探针
     * </pre>
     *
     * <code>PROBE_FENCE = 6;</code>
     */
    PROBE_FENCE(6),
    /**
     * <pre>
     * 精细化家
     * </pre>
     *
     * <code>ACCURATE_HOME = 7;</code>
     */
    ACCURATE_HOME(7),
    /**
     * <pre>
     * 精细化公司
     * </pre>
     *
     * <code>ACCURATE_COMPANY = 8;</code>
     */
    ACCURATE_COMPANY(8),
    /**
     * <pre>
     * 医院
     * </pre>
     *
     * <code>HOSPITAL = 9;</code>
     */
    HOSPITAL(9),
    /**
     * <pre>
     * 景区
     * </pre>
     *
     * <code>SCENIC_SPOT = 10;</code>
     */
    SCENIC_SPOT(10),
    /**
     * <pre>
     * 商圈
     * </pre>
     *
     * <code>BUSINESS_DISTRICT = 11;</code>
     */
    BUSINESS_DISTRICT(11),
    /**
     * As with ActionType, getLocation returns this for numbers outside 0 to 11, and it is never
     * itself serialized.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未知地点
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 自定义分类
     * </pre>
     *
     * <code>CUSTOM = 1;</code>
     */
    public static final int CUSTOM_VALUE = 1;
    /**
     * <pre>
     * 家
     * </pre>
     *
     * <code>HOME = 2;</code>
     */
    public static final int HOME_VALUE = 2;
    /**
     * <pre>
     * 公司
     * </pre>
     *
     * <code>COMPANY = 3;</code>
     */
    public static final int COMPANY_VALUE = 3;
    /**
     * <pre>
     * 地铁站
     * </pre>
     *
     * <code>SUBWAY_STATION = 4;</code>
     */
    public static final int SUBWAY_STATION_VALUE = 4;
    /**
     * <pre>
     * 扫码区域
     * </pre>
     *
     * <code>SCAN_CODE_AREA = 5;</code>
     */
    public static final int SCAN_CODE_AREA_VALUE = 5;
    /**
     * <pre>
     * 探针
     * </pre>
     *
     * <code>PROBE_FENCE = 6;</code>
     */
    public static final int PROBE_FENCE_VALUE = 6;
    /**
     * <pre>
     * 精细化家
     * </pre>
     *
     * <code>ACCURATE_HOME = 7;</code>
     */
    public static final int ACCURATE_HOME_VALUE = 7;
    /**
     * <pre>
     * 精细化公司
     * </pre>
     *
     * <code>ACCURATE_COMPANY = 8;</code>
     */
    public static final int ACCURATE_COMPANY_VALUE = 8;
    /**
     * <pre>
     * 医院
     * </pre>
     *
     * <code>HOSPITAL = 9;</code>
     */
    public static final int HOSPITAL_VALUE = 9;
    /**
     * <pre>
     * 景区
     * </pre>
     *
     * <code>SCENIC_SPOT = 10;</code>
     */
    public static final int SCENIC_SPOT_VALUE = 10;
    /**
     * <pre>
     * 商圈
     * </pre>
     *
     * <code>BUSINESS_DISTRICT = 11;</code>
     */
    public static final int BUSINESS_DISTRICT_VALUE = 11;


    @Override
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
    public static Location valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers 0 through 11 map one to one onto the declared constants; 12 or any negative number
     * returns null.
     */
    public static Location forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CUSTOM;
        case 2: return HOME;
        case 3: return COMPANY;
        case 4: return SUBWAY_STATION;
        case 5: return SCAN_CODE_AREA;
        case 6: return PROBE_FENCE;
        case 7: return ACCURATE_HOME;
        case 8: return ACCURATE_COMPANY;
        case 9: return HOSPITAL;
        case 10: return SCENIC_SPOT;
        case 11: return BUSINESS_DISTRICT;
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
      // Same ordinal-to-descriptor indexing as in ActionType, so constant order must match the
      // descriptor.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Index 1 because Location is the second enum nested in LocationChangeEvent.
      return LocationChangeEvent.getDescriptor().getEnumTypes().get(1);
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
      // Indexing VALUES by descriptor index relies on declaration order matching the descriptor,
      // as getValueDescriptor does in the other direction.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Location(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:LocationChangeEvent.Location)
  }

  /**
   * Protobuf enum {@code LocationChangeEvent.Source}
   */
  public enum Source
      implements Internal.EnumLite {
    /**
     * <code>FENCE = 0;</code>
     */
    FENCE(0),
    /**
     * <code>BASE_STATION = 1;</code>
     */
    BASE_STATION(1),
    /**
     * <code>WIFI_SCAN = 2;</code>
     */
    WIFI_SCAN(2),
    /**
     * <code>WIFI_CONNECTION = 3;</code>
     */
    WIFI_CONNECTION(3),
    /**
     * <code>GEEK = 4;</code>
     */
    GEEK(4),
    /**
     * <code>GAODE = 5;</code>
     */
    GAODE(5),
    /**
     * <code>SYS_LOCATING = 6;</code>
     */
    SYS_LOCATING(6),
    /**
     * <code>LOCATION_CHANGE = 7;</code>
     */
    LOCATION_CHANGE(7),
    /**
     * getSource returns this for numbers outside 0 to 7; an absent source reads as FENCE, not as
     * this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>FENCE = 0;</code>
     */
    public static final int FENCE_VALUE = 0;
    /**
     * <code>BASE_STATION = 1;</code>
     */
    public static final int BASE_STATION_VALUE = 1;
    /**
     * <code>WIFI_SCAN = 2;</code>
     */
    public static final int WIFI_SCAN_VALUE = 2;
    /**
     * <code>WIFI_CONNECTION = 3;</code>
     */
    public static final int WIFI_CONNECTION_VALUE = 3;
    /**
     * <code>GEEK = 4;</code>
     */
    public static final int GEEK_VALUE = 4;
    /**
     * <code>GAODE = 5;</code>
     */
    public static final int GAODE_VALUE = 5;
    /**
     * <code>SYS_LOCATING = 6;</code>
     */
    public static final int SYS_LOCATING_VALUE = 6;
    /**
     * <code>LOCATION_CHANGE = 7;</code>
     */
    public static final int LOCATION_CHANGE_VALUE = 7;


    @Override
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
    public static Source valueOf(int value) {
      return forNumber(value);
    }

    /**
     * FENCE takes number 0, so it doubles as the value of a source that was never set or never
     * sent.
     */
    public static Source forNumber(int value) {
      switch (value) {
        case 0: return FENCE;
        case 1: return BASE_STATION;
        case 2: return WIFI_SCAN;
        case 3: return WIFI_CONNECTION;
        case 4: return GEEK;
        case 5: return GAODE;
        case 6: return SYS_LOCATING;
        case 7: return LOCATION_CHANGE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        Source> internalValueMap =
          new Internal.EnumLiteMap<Source>() {
            @Override
            public Source findValueByNumber(int number) {
              return Source.forNumber(number);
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
      // Index 2 because Source is the third enum nested in LocationChangeEvent.
      return LocationChangeEvent.getDescriptor().getEnumTypes().get(2);
    }

    private static final Source[] VALUES = values();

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

    private final int value;

    private Source(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:LocationChangeEvent.Source)
  }

  /**
   * The field number is used both in the wire tags and when mixing fields into hashCode.
   */
  public static final int ACTION_TYPE_FIELD_NUMBER = 1;
  /**
   * Stores the raw wire number rather than an enum so that numbers unknown to ActionType survive
   * parsing and reserialization.
   */
  private int actionType_;
  /**
   * <code>.LocationChangeEvent.ActionType action_type = 1;</code>
   * @return The enum numeric value on the wire for actionType.
   */
  @Override public int getActionTypeValue() {
    return actionType_;
  }
  /**
   * <code>.LocationChangeEvent.ActionType action_type = 1;</code>
   * @return The actionType.
   */
  @Override public ActionType getActionType() {
    // Goes through the deprecated valueOf(int), which returns null for unlisted numbers; the null
    // is turned into UNRECOGNIZED, so the result is never null.
    ActionType result = ActionType.valueOf(actionType_);
    return result == null ? ActionType.UNRECOGNIZED : result;
  }

  public static final int LOCATION_FIELD_NUMBER = 2;
  private int location_;
  /**
   * <code>.LocationChangeEvent.Location location = 2;</code>
   * @return The enum numeric value on the wire for location.
   */
  @Override public int getLocationValue() {
    return location_;
  }
  /**
   * <code>.LocationChangeEvent.Location location = 2;</code>
   * @return The location.
   */
  @Override public Location getLocation() {
    // A location_ of 12 yields Location.UNRECOGNIZED here, while getLocationValue still reports
    // 12.
    Location result = Location.valueOf(location_);
    return result == null ? Location.UNRECOGNIZED : result;
  }

  public static final int LOCATION_ID_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a ByteString. The getters swap one form for the other on demand and
   * cache the result, and volatile makes the swapped reference visible to other threads.
   */
  @SuppressWarnings("serial")
  private volatile Object locationId_;
  /**
   * <pre>
   * 地址ID
   * </pre>
   *
   * <code>string location_id = 3;</code>
   * @return The locationId.
   */
  @Override
  public String getLocationId() {
    // Parsing stores a String, so the conversion branch runs only when a ByteString was copied in
    // from a builder.
    Object ref = locationId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // Caching the decoded String lets later calls and equals skip UTF-8 decoding.
      locationId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 地址ID
   * </pre>
   *
   * <code>string location_id = 3;</code>
   * @return The bytes for locationId.
   */
  @Override
  public ByteString
      getLocationIdBytes() {
    Object ref = locationId_;
    if (ref instanceof String) {
      // Encodes once and keeps the bytes, so repeated serialization reads the cached ByteString
      // instead of re-encoding.
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      locationId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LOCATION_NAME_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private volatile Object locationName_;
  /**
   * <pre>
   * 地址名称
   * </pre>
   *
   * <code>string location_name = 4;</code>
   * @return The locationName.
   */
  @Override
  public String getLocationName() {
    // Same String-or-ByteString caching as getLocationId.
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
  /**
   * <pre>
   * 地址名称
   * </pre>
   *
   * <code>string location_name = 4;</code>
   * @return The bytes for locationName.
   */
  @Override
  public ByteString
      getLocationNameBytes() {
    // Same byte caching as getLocationIdBytes.
    Object ref = locationName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      locationName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SOURCE_FIELD_NUMBER = 5;
  /**
   * 0 is FENCE, so a message without a source reports FENCE from getSource.
   */
  private int source_;
  /**
   * <pre>
   * 来源类型
   * </pre>
   *
   * <code>.LocationChangeEvent.Source source = 5;</code>
   * @return The enum numeric value on the wire for source.
   */
  @Override public int getSourceValue() {
    return source_;
  }
  /**
   * <pre>
   * 来源类型
   * </pre>
   *
   * <code>.LocationChangeEvent.Source source = 5;</code>
   * @return The source.
   */
  @Override public Source getSource() {
    // Maps numbers outside 0 to 7 to Source.UNRECOGNIZED.
    Source result = Source.valueOf(source_);
    return result == null ? Source.UNRECOGNIZED : result;
  }

  /**
   * -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields or nested messages there is nothing to verify, so the first call
    // records true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Default values are skipped: a zero enum or an empty string produces no bytes, so a message
    // holding only defaults writes nothing for its known fields.
    if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
      output.writeEnum(1, actionType_);
    }
    if (location_ != Location.UNKNOWN.getNumber()) {
      output.writeEnum(2, location_);
    }
    // isStringEmpty handles both the String and the ByteString form of the field.
    if (!GeneratedMessageV3.isStringEmpty(locationId_)) {
      GeneratedMessageV3.writeString(output, 3, locationId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(locationName_)) {
      GeneratedMessageV3.writeString(output, 4, locationName_);
    }
    // Source's zero value is FENCE, so a source of FENCE is never written and reads back as FENCE
    // by default.
    if (source_ != Source.FENCE.getNumber()) {
      output.writeEnum(5, source_);
    }
    // Unknown fields go last, after the known fields in ascending field-number order.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; the message does not change after building, so the first
    // result is reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each check mirrors one in writeTo so the computed size matches the bytes written; e.g. an
    // action type of ENTER alone costs 2 bytes, one for tag 8 and one for value 1.
    if (actionType_ != ActionType.UNKNOWN_ACTION.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, actionType_);
    }
    if (location_ != Location.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, location_);
    }
    if (!GeneratedMessageV3.isStringEmpty(locationId_)) {
      size += GeneratedMessageV3.computeStringSize(3, locationId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(locationName_)) {
      size += GeneratedMessageV3.computeStringSize(4, locationName_);
    }
    if (source_ != Source.FENCE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(5, source_);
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
    if (!(obj instanceof LocationChangeEvent)) {
      // For another message type, AbstractMessage's descriptor-based comparison decides.
      return super.equals(obj);
    }
    LocationChangeEvent other = (LocationChangeEvent) obj;

    // Enum fields compare by raw number, so two messages with the same unlisted number are equal
    // even though both report UNRECOGNIZED.
    if (actionType_ != other.actionType_) return false;
    if (location_ != other.location_) return false;
    // Compares through the getters, so a field held as a ByteString in one message and as a String
    // in the other still compares by text.
    if (!getLocationId()
        .equals(other.getLocationId())) return false;
    if (!getLocationName()
        .equals(other.getLocationName())) return false;
    if (source_ != other.source_) return false;
    // Unknown fields count too, so messages that differ only in unrecognized tags are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field contributes its field number and then its value, with the descriptor mixed in
    // first, so messages equal under equals give equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ACTION_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + actionType_;
    hash = (37 * hash) + LOCATION_FIELD_NUMBER;
    hash = (53 * hash) + location_;
    hash = (37 * hash) + LOCATION_ID_FIELD_NUMBER;
    // Hashing the decoded String keeps the hash independent of which form the field currently
    // holds.
    hash = (53 * hash) + getLocationId().hashCode();
    hash = (37 * hash) + LOCATION_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getLocationName().hashCode();
    hash = (37 * hash) + SOURCE_FIELD_NUMBER;
    hash = (53 * hash) + source_;
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands off to PARSER, which runs the private reading constructor; the
   * ByteBuffer, ByteString and byte[] forms declare only InvalidProtocolBufferException.
   */
  public static LocationChangeEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LocationChangeEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LocationChangeEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LocationChangeEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LocationChangeEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LocationChangeEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The InputStream forms go through parseWithIOException, so a failure of the stream itself
   * surfaces to the caller as IOException.
   */
  public static LocationChangeEvent parseFrom(
    InputStream input)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }
  public static LocationChangeEvent parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static LocationChangeEvent parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
  }
  public static LocationChangeEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static LocationChangeEvent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }
  public static LocationChangeEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns a plain new Builder, so this gives an empty
    // builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LocationChangeEvent prototype) {
    // Starts empty and merges the prototype, so only the prototype's non-default fields are copied
    // in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips a pointless merge when converting the default instance.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified through onChanged when this builder serves as a nested field builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * 地址转换事件
   * </pre>
   *
   * Protobuf type {@code LocationChangeEvent}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
        Builder> implements
      // @@protoc_insertion_point(builder_implements:LocationChangeEvent)
      LocationChangeEventOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiEventMessage.internal_static_LocationChangeEvent_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiEventMessage.internal_static_LocationChangeEvent_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LocationChangeEvent.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets to the same defaults as the message's no-arg constructor; super.clear also drops
      // the unknown fields.
      super.clear();
      actionType_ = 0;
      location_ = 0;
      locationId_ = "";
      locationName_ = "";
      source_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      // Same descriptor as the message's own getDescriptor.
      return SoulmateCommonApiEventMessage.internal_static_LocationChangeEvent_descriptor;
    }

    @Override
    public LocationChangeEvent getDefaultInstanceForType() {
      return LocationChangeEvent.getDefaultInstance();
    }

    @Override
    public LocationChangeEvent build() {
      // isInitialized is always true for this type, so build never throws here and returns the
      // same as buildPartial.
      LocationChangeEvent result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public LocationChangeEvent buildPartial() {
      // Copies each builder field into a new message; the builder stays usable, and later setter
      // calls change builder fields without touching the returned message.
      LocationChangeEvent result = new LocationChangeEvent(this);
      result.actionType_ = actionType_;
      result.location_ = location_;
      // Shares the String or ByteString reference; both types are immutable, so the builder and
      // the message cannot affect each other through it.
      result.locationId_ = locationId_;
      result.locationName_ = locationName_;
      result.source_ = source_;
      onBuilt();
      return result;
    }

    /**
     * Returns a copy of this builder through the base class clone; clone and clone_2 both route
     * here.
     */
    public Builder clone_3() {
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
      // A LocationChangeEvent takes the field-by-field merge below; any other message falls back
      // to the base class's reflective merge.
      if (other instanceof LocationChangeEvent) {
        return mergeFrom((LocationChangeEvent)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(LocationChangeEvent other) {
      // Merging the default instance cannot change anything, so it returns early.
      if (other == LocationChangeEvent.getDefaultInstance()) return this;
      // Only non-default values overwrite. Merging a message with location 0 into a builder
      // holding HOME (2) leaves HOME in place, so a merge can never clear a field back to its
      // default.
      if (other.actionType_ != 0) {
        setActionTypeValue(other.getActionTypeValue());
      }
      if (other.location_ != 0) {
        setLocationValue(other.getLocationValue());
      }
      if (!other.getLocationId().isEmpty()) {
        // Copies the raw String or ByteString without converting, so no decoding happens during
        // the merge.
        locationId_ = other.locationId_;
        onChanged();
      }
      if (!other.getLocationName().isEmpty()) {
        locationName_ = other.locationName_;
        onChanged();
      }
      if (other.source_ != 0) {
        setSourceValue(other.getSourceValue());
      }
      // Unknown fields of both sides are combined rather than replaced.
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
        {
      LocationChangeEvent parsedMessage = null;
      try {
        // parsePartialFrom reads through the private constructor, which stops at end of input or
        // at an end-group tag.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (Throwable e) {
        // Whatever was read before the error is still merged
        if (e instanceof InvalidProtocolBufferException) {
          // Recovers the partly parsed message so the finally block merges it before the
          // underlying I/O cause is rethrown.
          parsedMessage = (LocationChangeEvent) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
          throw sneakyThrow(((InvalidProtocolBufferException) e).unwrapIOException());
        }
        throw sneakyThrow(e);
      } finally {
        if (parsedMessage != null) {
          // Merging goes through mergeFrom(LocationChangeEvent), so only non-default parsed fields
          // land in this builder.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder copies of the message fields, starting at the same defaults and moved into the
     * message by buildPartial.
     */
    private int actionType_ = 0;
    /**
     * <code>.LocationChangeEvent.ActionType action_type = 1;</code>
     * @return The enum numeric value on the wire for actionType.
     */
    @Override public int getActionTypeValue() {
      return actionType_;
    }
    /**
     * <code>.LocationChangeEvent.ActionType action_type = 1;</code>
     * @param value The enum numeric value on the wire for actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionTypeValue(int value) {
      // Accepts any int without checking it against ActionType, so numbers without a constant can
      // be set and are written as given.
      actionType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.LocationChangeEvent.ActionType action_type = 1;</code>
     * @return The actionType.
     */
    @Override
    public ActionType getActionType() {
      ActionType result = ActionType.valueOf(actionType_);
      return result == null ? ActionType.UNRECOGNIZED : result;
    }
    /**
     * <code>.LocationChangeEvent.ActionType action_type = 1;</code>
     * @param value The actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionType(ActionType value) {
      // Null is rejected here, and UNRECOGNIZED is refused on the next step because getNumber
      // throws IllegalArgumentException for it.
      if (value == null) {
        throw new NullPointerException();
      }

      actionType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.LocationChangeEvent.ActionType action_type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearActionType() {

      // 0 is UNKNOWN_ACTION, which writeTo omits.
      actionType_ = 0;
      onChanged();
      return this;
    }

    private int location_ = 0;
    /**
     * <code>.LocationChangeEvent.Location location = 2;</code>
     * @return The enum numeric value on the wire for location.
     */
    @Override public int getLocationValue() {
      return location_;
    }
    /**
     * <code>.LocationChangeEvent.Location location = 2;</code>
     * @param value The enum numeric value on the wire for location to set.
     * @return This builder for chaining.
     */
    public Builder setLocationValue(int value) {
      // Like setActionTypeValue, stores any number unchecked; getLocation then reports
      // UNRECOGNIZED for values outside 0 to 11.
      location_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.LocationChangeEvent.Location location = 2;</code>
     * @return The location.
     */
    @Override
    public Location getLocation() {
      Location result = Location.valueOf(location_);
      return result == null ? Location.UNRECOGNIZED : result;
    }
    /**
     * <code>.LocationChangeEvent.Location location = 2;</code>
     * @param value The location to set.
     * @return This builder for chaining.
     */
    public Builder setLocation(Location value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // setLocation(Location.UNRECOGNIZED) throws here through getNumber.
      location_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.LocationChangeEvent.Location location = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocation() {

      // 0 is UNKNOWN, the value writeTo skips.
      location_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString holder as the message field, converted lazily by the getters
     * below.
     */
    private Object locationId_ = "";
    /**
     * <pre>
     * 地址ID
     * </pre>
     *
     * <code>string location_id = 3;</code>
     * @return The locationId.
     */
    @Override
    public String getLocationId() {
      Object ref = locationId_;
      // Decodes a ByteString from setLocationIdBytes or from a merge once and keeps the String.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        locationId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 地址ID
     * </pre>
     *
     * <code>string location_id = 3;</code>
     * @return The bytes for locationId.
     */
    @Override
    public ByteString
        getLocationIdBytes() {
      Object ref = locationId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        locationId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 地址ID
     * </pre>
     *
     * <code>string location_id = 3;</code>
     * @param value The locationId to set.
     * @return This builder for chaining.
     */
    public Builder setLocationId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Stored as a String; getLocationIdBytes encodes it on first request.
      locationId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 地址ID
     * </pre>
     *
     * <code>string location_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocationId() {

      // Takes the default instance's value, the empty string, which writeTo then omits.
      locationId_ = getDefaultInstance().getLocationId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 地址ID
     * </pre>
     *
     * <code>string location_id = 3;</code>
     * @param value The bytes for locationId to set.
     * @return This builder for chaining.
     */
    public Builder setLocationIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected here, matching the parser, which would refuse such bytes when
  // reading them back.
  checkByteStringIsUtf8(value);

      locationId_ = value;
      onChanged();
      return this;
    }

    private Object locationName_ = "";
    /**
     * <pre>
     * 地址名称
     * </pre>
     *
     * <code>string location_name = 4;</code>
     * @return The locationName.
     */
    @Override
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
    /**
     * <pre>
     * 地址名称
     * </pre>
     *
     * <code>string location_name = 4;</code>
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
     * <pre>
     * 地址名称
     * </pre>
     *
     * <code>string location_name = 4;</code>
     * @param value The locationName to set.
     * @return This builder for chaining.
     */
    public Builder setLocationName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      locationName_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 地址名称
     * </pre>
     *
     * <code>string location_name = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocationName() {

      // Resets to the default instance's empty string, so the field is omitted from output.
      locationName_ = getDefaultInstance().getLocationName();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 地址名称
     * </pre>
     *
     * <code>string location_name = 4;</code>
     * @param value The bytes for locationName to set.
     * @return This builder for chaining.
     */
    public Builder setLocationNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setLocationIdBytes.
  checkByteStringIsUtf8(value);

      locationName_ = value;
      onChanged();
      return this;
    }

    private int source_ = 0;
    /**
     * <pre>
     * 来源类型
     * </pre>
     *
     * <code>.LocationChangeEvent.Source source = 5;</code>
     * @return The enum numeric value on the wire for source.
     */
    @Override public int getSourceValue() {
      return source_;
    }
    /**
     * <pre>
     * 来源类型
     * </pre>
     *
     * <code>.LocationChangeEvent.Source source = 5;</code>
     * @param value The enum numeric value on the wire for source to set.
     * @return This builder for chaining.
     */
    public Builder setSourceValue(int value) {
      // Any number is accepted; getSource maps numbers outside 0 to 7 to UNRECOGNIZED.
      source_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 来源类型
     * </pre>
     *
     * <code>.LocationChangeEvent.Source source = 5;</code>
     * @return The source.
     */
    @Override
    public Source getSource() {
      Source result = Source.valueOf(source_);
      return result == null ? Source.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 来源类型
     * </pre>
     *
     * <code>.LocationChangeEvent.Source source = 5;</code>
     * @param value The source to set.
     * @return This builder for chaining.
     */
    public Builder setSource(Source value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Setting FENCE stores 0, which cannot be told apart from never setting the source.
      source_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 来源类型
     * </pre>
     *
     * <code>.LocationChangeEvent.Source source = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSource() {

      // 0 is FENCE, so clearing the source and setting FENCE leave the same state.
      source_ = 0;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the builder's unknown fields wholesale, unlike mergeUnknownFields below, which
      // combines them.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    // @@protoc_insertion_point(builder_scope:LocationChangeEvent)
    public MessageLite build_2() {
      // Delegates with a MessageLite return type; buildPartial_2, clear_2 and
      // getDefaultInstanceForType_2 do the same for their counterparts.
      return build();
    }

    public MessageLite buildPartial_2() {
      return buildPartial();
    }

    public MessageLite.Builder clear_2() {
      return clear();
    }

    public MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    public MessageLite.Builder clone_2() {
      // Routes to clone_3, the same path that clone below takes.
      return clone_3();
    }

    @Override
    public Builder clone() {
      return clone_3();
    }

    public Message.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      // Same merge as mergeFrom(CodedInputStream, ExtensionRegistryLite), returned as a
      // Message.Builder.
      return mergeFrom(input, extensionRegistry);
    }
  }

  // @@protoc_insertion_point(class_scope:LocationChangeEvent)
  private static final LocationChangeEvent DEFAULT_INSTANCE;
  static {
    // Built by the no-arg constructor, so every field holds its default; newBuilder, toBuilder,
    // mergeFrom and the string clear methods all read it.
    DEFAULT_INSTANCE = new LocationChangeEvent();
  }

  public static LocationChangeEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * A single parser shared by every parseFrom overload, parser(), getParserForType and
   * Builder.mergeFrom.
   */
  private static final Parser<LocationChangeEvent>
      PARSER = new AbstractParser<LocationChangeEvent>() {
    @Override
    public LocationChangeEvent parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
      // Each call reads a fresh message; failures are thrown as InvalidProtocolBufferException
      // carrying the partial message.
      return new LocationChangeEvent(input, extensionRegistry);
    }
  };

  public static Parser<LocationChangeEvent> parser() {
    return PARSER;
  }

  @Override
  public Parser<LocationChangeEvent> getParserForType() {
    return PARSER;
  }

  @Override
  public LocationChangeEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public MessageLite getDefaultInstanceForType_2() {
    return getDefaultInstanceForType();
  }

  public MessageLite.Builder newBuilderForType_2() {
    return newBuilderForType();
  }

  public MessageLite.Builder toBuilder_2() {
    return toBuilder();
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes the cast unchecked, so the throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler treats
    // that branch as ending.
    throw (T) thrown;
  }

}
