/*
 * Holds one record of collected signal data and converts it to and from the protocol buffer wire
 * format. The record has a timestamp, two strings, three ints, lng_ and lat_ as doubles, two lists
 * of connection events, two single connection events and a string-to-string debug map. Reading
 * goes through PARSER, which runs the private stream constructor one tag at a time. Writing goes
 * through writeTo, and getSerializedSize computes and caches the same byte count. New records come
 * from the nested Builder, which keeps its own copies of every field and switches list and nested
 * fields to field builders on demand. buildPartial hands that state over to a fresh message, and
 * DEFAULT_INSTANCE supplies the all-default starting point.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SignalCollectData extends
    GeneratedMessageV3 implements
    SignalCollectDataOrBuilder {
private static final long serialVersionUID = 0L;
  // Use SignalCollectData.newBuilder() to construct.
  private SignalCollectData(GeneratedMessageV3.Builder<?> builder) {
    // Only registers the builder with the base class. Every field stays at its Java default (zero
    // or null) until Builder.buildPartial assigns it, which it does right after this constructor
    // returns.
    super(builder);
  }
  /**
   * Gives the reference fields their empty defaults, because Java would leave them null and
   * getters such as getPoiName and getWifiListCount dereference them. Numeric fields stay 0 and
   * the two nested messages stay null, which means unset. Used by DEFAULT_INSTANCE, newInstance
   * and the stream constructor through this().
   */
  private SignalCollectData() {
    poiName_ = "";
    comment_ = "";
    wifiList_ = java.util.Collections.emptyList();
    baseStationList_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Lets the base class create an empty message of this type without knowing the concrete class.
    return new SignalCollectData();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds fields whose tags this class does not recognise, so that writeTo can emit them again
    // unchanged and equals and hashCode take them into account.
    return this.unknownFields;
  }
  private SignalCollectData(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the defaults, so any field missing from the input keeps its zero, empty or null
    // value after parsing.
    this();
    // The registry must be non-null even though only the nested message fields pass it on.
    Objects.requireNonNull(extensionRegistry);
    // Records which list or map containers this parse has already replaced with its own mutable
    // copy. Bit 0x1 stands for wifiList_, 0x2 for baseStationList_ and 0x4 for debug_, so each
    // container is allocated at most once per parse.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs (field number << 3) | wire type. readTag returns 0 at the end of the input,
        // which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 8 = (1 << 3) | 0, so field 1 encoded as a varint. A later occurrence of the same tag
          // overwrites the earlier value, as it does for every scalar case below.
          case 8: {

            timestamp_ = input.readInt64();
            break;
          }
          // 18 = (2 << 3) | 2, so field 2 as a length-delimited value. readStringRequireUtf8 fails
          // the whole parse on bytes that are not valid UTF-8 instead of storing them.
          case 18: {
            String s = input.readStringRequireUtf8();

            poiName_ = s;
            break;
          }
          // 24 = (3 << 3) | 0, so field 3 as a varint read into a 32-bit int.
          case 24: {

            distance_ = input.readInt32();
            break;
          }
          // 32 = (4 << 3) | 0, so field 4 as a varint. Any int value is accepted, not only 0 and
          // 1.
          case 32: {

            isIndoor_ = input.readInt32();
            break;
          }
          // 40 = (5 << 3) | 0, so field 5 as a varint.
          case 40: {

            floor_ = input.readInt32();
            break;
          }
          // 50 = (6 << 3) | 2, so field 6 as a length-delimited UTF-8 string, checked the same way
          // as field 2.
          case 50: {
            String s = input.readStringRequireUtf8();

            comment_ = s;
            break;
          }
          // 129 = (16 << 3) | 1. Wire type 1 is a fixed 8-byte value, which readDouble decodes
          // into lng_.
          case 129: {

            lng_ = input.readDouble();
            break;
          }
          // 137 = (17 << 3) | 1, so field 17 as a fixed 8-byte double stored in lat_.
          case 137: {

            lat_ = input.readDouble();
            break;
          }
          // 146 = (18 << 3) | 2. Each occurrence carries one length-delimited WifiConnectionEvent
          // that is appended to the list, so element order follows the order in the input.
          case 146: {
            // On the first element the shared empty list from this() is replaced with a private
            // ArrayList. Adding to the shared empty list would throw.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              wifiList_ = new java.util.ArrayList<WifiConnectionEvent>();
              mutable_bitField0_ |= 0x00000001;
            }
            wifiList_.add(
                input.readMessage(WifiConnectionEvent.parser(), extensionRegistry));
            break;
          }
          // 154 = (19 << 3) | 2. Each occurrence appends one BaseStationConnectionEvent, using the
          // same lazy allocation as field 18 but with bit 0x2.
          case 154: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              baseStationList_ = new java.util.ArrayList<BaseStationConnectionEvent>();
              mutable_bitField0_ |= 0x00000002;
            }
            baseStationList_.add(
                input.readMessage(BaseStationConnectionEvent.parser(), extensionRegistry));
            break;
          }
          // 162 = (20 << 3) | 2. If field 20 appears more than once, the new message is merged
          // into the earlier one rather than replacing it. A first occurrence with an id and a
          // second with only a strength would therefore end up with both.
          case 162: {
            WifiConnectionEvent.Builder subBuilder = null;
            if (connectedWifi_ != null) {
              subBuilder = connectedWifi_.toBuilder();
            }
            connectedWifi_ = input.readMessage(WifiConnectionEvent.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(connectedWifi_);
              connectedWifi_ = subBuilder.buildPartial();
            }

            break;
          }
          // 170 = (21 << 3) | 2, using the same merge-on-repeat rule as field 20 but for
          // connectedBaseStation_.
          case 170: {
            BaseStationConnectionEvent.Builder subBuilder = null;
            if (connectedBaseStation_ != null) {
              subBuilder = connectedBaseStation_.toBuilder();
            }
            connectedBaseStation_ = input.readMessage(BaseStationConnectionEvent.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(connectedBaseStation_);
              connectedBaseStation_ = subBuilder.buildPartial();
            }

            break;
          }
          // 178 = (22 << 3) | 2. Each occurrence is one map entry encoded as a small message
          // holding a key and a value.
          case 178: {
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              debug_ = MapField.newMapField(
                  DebugDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000004;
            }
            MapEntry<String, String>
            debug__ = input.readMessage(
                DebugDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // A key that appears twice keeps the value read last, because put replaces the earlier
            // one.
            debug_.getMutableMap().put(
                debug__.getKey(), debug__.getValue());
            break;
          }
          // Tags not handled above are kept in unknownFields. parseUnknownField returns false only
          // for an end-group tag, which stops the loop without reading further.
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
      // Attaches the partly filled message to the exception so a caller, such as
      // Builder.mergeFrom, can still recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps plain stream errors so that callers of this constructor only ever see
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike. Only lists allocated during this parse are wrapped
      // as unmodifiable; the others are still the shared empty list from this().
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        wifiList_ = java.util.Collections.unmodifiableList(wifiList_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        baseStationList_ = java.util.Collections.unmodifiableList(baseStationList_);
      }
      // Freezes the collected unknown fields even when parsing stopped early, so the partial
      // message stays consistent.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The schema for this message is held in SoulmateCommonApiEventMessage, and this class and its
    // Builder both return it.
    return SoulmateCommonApiEventMessage.internal_static_SignalCollectData_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  protected MapField internalGetMapField(
      int number) {
    // Reflection asks for map fields by number. 22 is the only map field, so any other number is
    // treated as an error.
    switch (number) {
      case 22:
        return internalGetDebug();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Links the reflective field accessors to this class and its Builder on first use, and returns
    // the same table afterwards.
    return SoulmateCommonApiEventMessage.internal_static_SignalCollectData_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SignalCollectData.class, Builder.class);
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 1;
  private long timestamp_;
  /**
   * @return The timestamp.
   */
  @Override
  public long getTimestamp() {
    return timestamp_;
  }

  public static final int POI_NAME_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString. Each getter converts on demand and caches the
   * converted form back into this field, and volatile makes that cached value visible to other
   * threads.
   */
  private volatile Object poiName_;
  /**
   * <code>string poi_name = 2;</code>
   * @return The poiName.
   */
  @Override
  public String getPoiName() {
    // Reads the field once into a local so that a conversion made by another thread between the
    // type check and the cast cannot break the cast.
    Object ref = poiName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // Caches the decoded text, so later calls return the String without decoding again. A later
      // getPoiNameBytes call switches the cache back to bytes.
      poiName_ = s;
      return s;
    }
  }
  /**
   * <code>string poi_name = 2;</code>
   * @return The bytes for poiName.
   */
  @Override
  public ByteString
      getPoiNameBytes() {
    Object ref = poiName_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes. writeTo and getSerializedSize accept either form.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      poiName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DISTANCE_FIELD_NUMBER = 3;
  private int distance_;
  /**
   * @return The distance.
   */
  @Override
  public int getDistance() {
    return distance_;
  }

  public static final int ISINDOOR_FIELD_NUMBER = 4;
  private int isIndoor_;
  /**
   * @return The isIndoor.
   */
  @Override
  public int getIsIndoor() {
    return isIndoor_;
  }

  public static final int FLOOR_FIELD_NUMBER = 5;
  private int floor_;
  /**
   * @return The floor.
   */
  @Override
  public int getFloor() {
    return floor_;
  }

  public static final int COMMENT_FIELD_NUMBER = 6;
  /**
   * Uses the same String-or-ByteString caching as poiName_.
   */
  private volatile Object comment_;
  /**
   * <code>string comment = 6;</code>
   * @return The comment.
   */
  @Override
  public String getComment() {
    // Works like getPoiName: a String is returned directly, and bytes are decoded once and cached.
    Object ref = comment_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      comment_ = s;
      return s;
    }
  }
  /**
   * <code>string comment = 6;</code>
   * @return The bytes for comment.
   */
  @Override
  public ByteString
      getCommentBytes() {
    // Works like getPoiNameBytes: encodes on first request and keeps the bytes for later calls.
    Object ref = comment_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      comment_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LNG_FIELD_NUMBER = 16;
  private double lng_;
  /**
   * <code>double lng = 16;</code>
   * @return The lng.
   */
  @Override
  public double getLng() {
    return lng_;
  }

  public static final int LAT_FIELD_NUMBER = 17;
  private double lat_;
  /**
   * <code>double lat = 17;</code>
   * @return The lat.
   */
  @Override
  public double getLat() {
    return lat_;
  }

  public static final int WIFI_LIST_FIELD_NUMBER = 18;
  /**
   * Is either the shared empty list or an unmodifiable list set by the parser or by
   * Builder.buildPartial, so callers of the getters below cannot change it.
   */
  private List<WifiConnectionEvent> wifiList_;
  /**
   * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
   */
  @Override
  public List<WifiConnectionEvent> getWifiListList() {
    return wifiList_;
  }
  /**
   * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
   */
  @Override
  public List<? extends WifiConnectionEventOrBuilder>
      getWifiListOrBuilderList() {
    // Returns the same list, because each WifiConnectionEvent can stand in for its OrBuilder
    // interface.
    return wifiList_;
  }
  /**
   * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
   */
  @Override
  public int getWifiListCount() {
    return wifiList_.size();
  }
  /**
   * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
   */
  @Override
  public WifiConnectionEvent getWifiList(int index) {
    // An index outside 0 to getWifiListCount()-1 throws IndexOutOfBoundsException from the list.
    return wifiList_.get(index);
  }
  /**
   * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
   */
  @Override
  public WifiConnectionEventOrBuilder getWifiListOrBuilder(
      int index) {
    return wifiList_.get(index);
  }

  public static final int BASE_STATION_LIST_FIELD_NUMBER = 19;
  /**
   * Follows the same rules as wifiList_: either the shared empty list or an unmodifiable one.
   */
  private List<BaseStationConnectionEvent> baseStationList_;
  /**
   * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
   */
  @Override
  public List<BaseStationConnectionEvent> getBaseStationListList() {
    return baseStationList_;
  }
  /**
   * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
   */
  @Override
  public List<? extends BaseStationConnectionEventOrBuilder>
      getBaseStationListOrBuilderList() {
    return baseStationList_;
  }
  /**
   * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
   */
  @Override
  public int getBaseStationListCount() {
    return baseStationList_.size();
  }
  /**
   * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
   */
  @Override
  public BaseStationConnectionEvent getBaseStationList(int index) {
    // Indexes straight into the list, so an out-of-range index throws.
    return baseStationList_.get(index);
  }
  /**
   * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
   */
  @Override
  public BaseStationConnectionEventOrBuilder getBaseStationListOrBuilder(
      int index) {
    return baseStationList_.get(index);
  }

  public static final int CONNECTEDWIFI_FIELD_NUMBER = 20;
  /**
   * A null value means the field is unset, and hasConnectedWifi tests exactly that.
   */
  private WifiConnectionEvent connectedWifi_;
  /**
   * <code>.WifiConnectionEvent connectedWifi = 20;</code>
   * @return Whether the connectedWifi field is set.
   */
  @Override
  public boolean hasConnectedWifi() {
    return connectedWifi_ != null;
  }
  /**
   * <code>.WifiConnectionEvent connectedWifi = 20;</code>
   * @return The connectedWifi.
   */
  @Override
  public WifiConnectionEvent getConnectedWifi() {
    // Never returns null. An unset field yields the default WifiConnectionEvent, so only
    // hasConnectedWifi can tell an unset field from one set to an all-default value.
    return connectedWifi_ == null ? WifiConnectionEvent.getDefaultInstance() : connectedWifi_;
  }
  /**
   * <code>.WifiConnectionEvent connectedWifi = 20;</code>
   */
  @Override
  public WifiConnectionEventOrBuilder getConnectedWifiOrBuilder() {
    return getConnectedWifi();
  }

  public static final int CONNECTEDBASESTATION_FIELD_NUMBER = 21;
  /**
   * Null means unset, using the same presence rule as connectedWifi_.
   */
  private BaseStationConnectionEvent connectedBaseStation_;
  /**
   * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
   * @return Whether the connectedBaseStation field is set.
   */
  @Override
  public boolean hasConnectedBaseStation() {
    return connectedBaseStation_ != null;
  }
  /**
   * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
   * @return The connectedBaseStation.
   */
  @Override
  public BaseStationConnectionEvent getConnectedBaseStation() {
    // Returns the default BaseStationConnectionEvent when unset, so callers need
    // hasConnectedBaseStation to detect presence.
    return connectedBaseStation_ == null ? BaseStationConnectionEvent.getDefaultInstance() : connectedBaseStation_;
  }
  /**
   * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
   */
  @Override
  public BaseStationConnectionEventOrBuilder getConnectedBaseStationOrBuilder() {
    return getConnectedBaseStation();
  }

  public static final int DEBUG_FIELD_NUMBER = 22;
    /**
     * Holds the prototype entry that describes each debug map entry as a string key and a string
     * value. Being a nested holder, it is only created the first time the map is touched.
     */
    private static final class DebugDefaultEntryHolder {
      static final MapEntry<
          String, String> defaultEntry =
              MapEntry
              .newDefaultInstance(
                  SoulmateCommonApiEventMessage.internal_static_SignalCollectData_DebugEntry_descriptor,
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
  /**
   * Stays null until a parse reads an entry or buildPartial assigns the builder's map.
   */
  private MapField<
      String, String> debug_;
  private MapField<String, String>
  internalGetDebug() {
    // While debug_ is null, reads get a shared empty map field, so no storage is allocated for
    // messages without debug entries.
    if (debug_ == null) {
      return MapField.emptyMapField(
          DebugDefaultEntryHolder.defaultEntry);
    }
    return debug_;
  }
  @Override
  public int getDebugCount() {
    return internalGetDebug().getMap().size();
  }
  /**
   * <code>map&lt;string, string&gt; debug = 22;</code>
   */

  @Override
  public boolean containsDebug(
      String key) {
    // A null key throws NullPointerException with the message "map key" instead of simply
    // returning false.
    Objects.requireNonNull(key, "map key");
    return internalGetDebug().getMap().containsKey(key);
  }
  /**
   * Use {@link #getDebugMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getDebug() {
    return getDebugMap();
  }
  /**
   * <code>map&lt;string, string&gt; debug = 22;</code>
   */
  @Override

  public Map<String, String> getDebugMap() {
    return internalGetDebug().getMap();
  }
  /**
   * <code>map&lt;string, string&gt; debug = 22;</code>
   */
  @Override

  public String getDebugOrDefault(
      String key,

      String defaultValue) {
    Objects.requireNonNull(key, "map key");
    Map<String, String> map =
        internalGetDebug().getMap();
    // Returns defaultValue only when the key is absent. A present key always returns its stored
    // value, because putDebug rejects null values.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; debug = 22;</code>
   */
  @Override

  public String getDebugOrThrow(
      String key) {
    Objects.requireNonNull(key, "map key");
    Map<String, String> map =
        internalGetDebug().getMap();
    if (!map.containsKey(key)) {
      // A missing key throws IllegalArgumentException without a message, which tells it apart from
      // the NullPointerException thrown for a null key.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Caches the result of isInitialized: -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field number order, and scalars equal to their default are
    // skipped. A distance_ set to 0 is therefore not written and reads back the same as an unset
    // one.
    if (timestamp_ != 0L) {
      output.writeInt64(1, timestamp_);
    }
    // An empty string is not written, whether it is held as a String or as bytes.
    if (!GeneratedMessageV3.isStringEmpty(poiName_)) {
      GeneratedMessageV3.writeString(output, 2, poiName_);
    }
    if (distance_ != 0) {
      output.writeInt32(3, distance_);
    }
    if (isIndoor_ != 0) {
      output.writeInt32(4, isIndoor_);
    }
    if (floor_ != 0) {
      output.writeInt32(5, floor_);
    }
    if (!GeneratedMessageV3.isStringEmpty(comment_)) {
      GeneratedMessageV3.writeString(output, 6, comment_);
    }
    // Tests the raw bit pattern rather than comparing with 0.0. +0.0 has all bits zero and is
    // skipped, while -0.0 has the sign bit set and is written, so the sign survives a round trip.
    if (Double.doubleToRawLongBits(lng_) != 0) {
      output.writeDouble(16, lng_);
    }
    if (Double.doubleToRawLongBits(lat_) != 0) {
      output.writeDouble(17, lat_);
    }
    // Every element is written as its own field-18 record. An empty list writes nothing.
    for (int i = 0; i < wifiList_.size(); i++) {
      output.writeMessage(18, wifiList_.get(i));
    }
    for (int i = 0; i < baseStationList_.size(); i++) {
      output.writeMessage(19, baseStationList_.get(i));
    }
    // Presence depends only on the reference being non-null. A field set to a default message is
    // still written, as an empty length-delimited record.
    if (connectedWifi_ != null) {
      output.writeMessage(20, getConnectedWifi());
    }
    if (connectedBaseStation_ != null) {
      output.writeMessage(21, getConnectedBaseStation());
    }
    // Each debug entry is written as a separate field-22 entry message. An empty or null map
    // writes nothing.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetDebug(),
        DebugDefaultEntryHolder.defaultEntry,
        22);
    // Unknown fields kept from parsing go last, after all known fields.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed. After that the cached value is returned, which relies on
    // the message not changing once built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Every condition here must match the one in writeTo. Otherwise the length prefix written for
    // this message inside an enclosing message would not match the bytes that follow it.
    if (timestamp_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, timestamp_);
    }
    if (!GeneratedMessageV3.isStringEmpty(poiName_)) {
      size += GeneratedMessageV3.computeStringSize(2, poiName_);
    }
    if (distance_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, distance_);
    }
    if (isIndoor_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, isIndoor_);
    }
    if (floor_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(5, floor_);
    }
    if (!GeneratedMessageV3.isStringEmpty(comment_)) {
      size += GeneratedMessageV3.computeStringSize(6, comment_);
    }
    // Uses the same raw-bit test as writeTo, so -0.0 is counted and +0.0 is not.
    if (Double.doubleToRawLongBits(lng_) != 0) {
      size += CodedOutputStream
        .computeDoubleSize(16, lng_);
    }
    if (Double.doubleToRawLongBits(lat_) != 0) {
      size += CodedOutputStream
        .computeDoubleSize(17, lat_);
    }
    for (int i = 0; i < wifiList_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(18, wifiList_.get(i));
    }
    for (int i = 0; i < baseStationList_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(19, baseStationList_.get(i));
    }
    if (connectedWifi_ != null) {
      size += CodedOutputStream
        .computeMessageSize(20, getConnectedWifi());
    }
    if (connectedBaseStation_ != null) {
      size += CodedOutputStream
        .computeMessageSize(21, getConnectedBaseStation());
    }
    // Builds a temporary entry message for each pair just to measure its encoded size under tag
    // 22.
    for (Map.Entry<String, String> entry
         : internalGetDebug().getMap().entrySet()) {
      MapEntry<String, String>
      debug__ = DebugDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream
          .computeMessageSize(22, debug__);
    }
    // The size of unknown fields counts too, because writeTo emits them.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type is handed to the base class comparison, which compares messages through their
    // descriptors.
    if (!(obj instanceof SignalCollectData)) {
      return super.equals(obj);
    }
    SignalCollectData other = (SignalCollectData) obj;

    if (getTimestamp()
        != other.getTimestamp()) return false;
    // Compares decoded text, so one message holding a String and another holding the same bytes
    // are still equal.
    if (!getPoiName()
        .equals(other.getPoiName())) return false;
    if (getDistance()
        != other.getDistance()) return false;
    if (getIsIndoor()
        != other.getIsIndoor()) return false;
    if (getFloor()
        != other.getFloor()) return false;
    if (!getComment()
        .equals(other.getComment())) return false;
    // doubleToLongBits makes NaN equal to NaN and makes 0.0 differ from -0.0. This matches how
    // writeTo distinguishes the two zeros.
    if (Double.doubleToLongBits(getLng())
        != Double.doubleToLongBits(
            other.getLng())) return false;
    if (Double.doubleToLongBits(getLat())
        != Double.doubleToLongBits(
            other.getLat())) return false;
    if (!getWifiListList()
        .equals(other.getWifiListList())) return false;
    if (!getBaseStationListList()
        .equals(other.getBaseStationListList())) return false;
    // Compares presence first, so an unset field differs from one set to the default message even
    // though their getters return equal values.
    if (hasConnectedWifi() != other.hasConnectedWifi()) return false;
    if (hasConnectedWifi()) {
      if (!getConnectedWifi()
          .equals(other.getConnectedWifi())) return false;
    }
    if (hasConnectedBaseStation() != other.hasConnectedBaseStation()) return false;
    if (hasConnectedBaseStation()) {
      if (!getConnectedBaseStation()
          .equals(other.getConnectedBaseStation())) return false;
    }
    // The map comparison ignores entry order. Both sides go through internalGetDebug, so a null
    // map and an empty one compare equal.
    if (!internalGetDebug().equals(
        other.internalGetDebug())) return false;
    // Two messages whose known fields match still differ if their unknown fields differ.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // memoizedHashCode 0 means not yet computed. A hash that really comes out as 0 is recomputed
    // on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor's hash, then mixes in each field number followed by its value,
    // using fixed multipliers.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getTimestamp());
    hash = (37 * hash) + POI_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getPoiName()
        .hashCode();
    hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
    hash = (53 * hash) + getDistance();
    hash = (37 * hash) + ISINDOOR_FIELD_NUMBER;
    hash = (53 * hash) + getIsIndoor();
    hash = (37 * hash) + FLOOR_FIELD_NUMBER;
    hash = (53 * hash) + getFloor();
    hash = (37 * hash) + COMMENT_FIELD_NUMBER;
    hash = (53 * hash) + getComment()
        .hashCode();
    hash = (37 * hash) + LNG_FIELD_NUMBER;
    // Hashes the bit pattern of lng_ so that the hash agrees with equals, which compares the same
    // bits.
    hash = (53 * hash) + Internal.hashLong(
        Double.doubleToLongBits(getLng()));
    hash = (37 * hash) + LAT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        Double.doubleToLongBits(getLat()));
    // Empty lists, unset messages and an empty map add nothing, matching equals, which treats a
    // null map the same as an empty one.
    if (getWifiListCount() > 0) {
      hash = (37 * hash) + WIFI_LIST_FIELD_NUMBER;
      hash = (53 * hash) + getWifiListList().hashCode();
    }
    if (getBaseStationListCount() > 0) {
      hash = (37 * hash) + BASE_STATION_LIST_FIELD_NUMBER;
      hash = (53 * hash) + getBaseStationListList().hashCode();
    }
    if (hasConnectedWifi()) {
      hash = (37 * hash) + CONNECTEDWIFI_FIELD_NUMBER;
      hash = (53 * hash) + getConnectedWifi().hashCode();
    }
    if (hasConnectedBaseStation()) {
      hash = (37 * hash) + CONNECTEDBASESTATION_FIELD_NUMBER;
      hash = (53 * hash) + getConnectedBaseStation().hashCode();
    }
    if (!internalGetDebug().getMap().isEmpty()) {
      hash = (37 * hash) + DEBUG_FIELD_NUMBER;
      hash = (53 * hash) + internalGetDebug().hashCode();
    }
    // Unknown fields are mixed in last, because equals also compares them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SignalCollectData parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to PARSER. The byte array, ByteString and ByteBuffer
    // forms throw InvalidProtocolBufferException, and the stream forms below throw IOException.
    return PARSER.parseFrom(data);
  }
  public static SignalCollectData parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SignalCollectData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SignalCollectData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SignalCollectData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SignalCollectData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SignalCollectData parseFrom(InputStream input)
      throws IOException {
    // Reads the stream to its end as a single message.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SignalCollectData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static SignalCollectData parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and consumes only that many bytes, so several messages
    // can be read one after another from the same stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SignalCollectData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SignalCollectData parseFrom(
      CodedInputStream input)
      throws IOException {
    // Reads from an existing CodedInputStream, continuing from wherever it is currently
    // positioned.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SignalCollectData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the shared default, so the builder begins with all fields at their defaults.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SignalCollectData prototype) {
    // Follows mergeFrom's rules, so only the prototype's non-default scalars, non-empty lists and
    // set messages are copied in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge. Any other message is copied
    // into the new builder through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Creates a builder nested under a parent builder, which is then notified of changes made
    // through it.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code SignalCollectData}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      SignalCollectDataOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiEventMessage.internal_static_SignalCollectData_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
        int number) {
      // Read-only map access by field number. Only 22 is a map field.
      switch (number) {
        case 22:
          return internalGetDebug();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMutableMapField(
        int number) {
      // Returns the map in writable form, copying it first if buildPartial has frozen it.
      switch (number) {
        case 22:
          return internalGetMutableDebug();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiEventMessage.internal_static_SignalCollectData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SignalCollectData.class, Builder.class);
    }

    // Construct using SignalCollectData.newBuilder()
    private Builder() {
      // Both constructors share this step so that their field-builder setup is the same.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library flag alwaysUseFieldBuilders is set, both list fields switch to
      // field-builder mode at once instead of waiting until a nested builder is first requested.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getWifiListFieldBuilder();
        getBaseStationListFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // The base class resets its own state, such as unknown fields, before each field here is
      // reset to its default.
      super.clear();
      timestamp_ = 0L;

      poiName_ = "";

      distance_ = 0;

      isIndoor_ = 0;

      floor_ = 0;

      comment_ = "";

      lng_ = 0D;

      lat_ = 0D;

      // In field-builder mode the builder is emptied but kept. Otherwise the list goes back to the
      // shared empty list and the ownership bit is dropped, so the next change makes a private
      // copy.
      if (wifiListBuilder_ == null) {
        wifiList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        wifiListBuilder_.clear();
      }
      if (baseStationListBuilder_ == null) {
        baseStationList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        baseStationListBuilder_.clear();
      }
      // In both branches the message becomes unset. Any field builder is dropped, so a later
      // getConnectedWifiBuilder starts from the default.
      if (connectedWifiBuilder_ == null) {
        connectedWifi_ = null;
      } else {
        connectedWifi_ = null;
        connectedWifiBuilder_ = null;
      }
      if (connectedBaseStationBuilder_ == null) {
        connectedBaseStation_ = null;
      } else {
        connectedBaseStation_ = null;
        connectedBaseStationBuilder_ = null;
      }
      // Fetching the mutable map also marks the builder as changed, and copies the map first if a
      // built message still shares it.
      internalGetMutableDebug().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiEventMessage.internal_static_SignalCollectData_descriptor;
    }

    @Override
    public SignalCollectData getDefaultInstanceForType() {
      return SignalCollectData.getDefaultInstance();
    }

    @Override
    public SignalCollectData build() {
      // isInitialized on the message always returns true, so this throw cannot happen with the
      // current fields.
      SignalCollectData result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SignalCollectData buildPartial() {
      // Copies every field into a new message. The string fields are shared as they are, in
      // whichever form, String or bytes, they currently hold.
      SignalCollectData result = new SignalCollectData(this);
      result.timestamp_ = timestamp_;
      result.poiName_ = poiName_;
      result.distance_ = distance_;
      result.isIndoor_ = isIndoor_;
      result.floor_ = floor_;
      result.comment_ = comment_;
      result.lng_ = lng_;
      result.lat_ = lat_;
      if (wifiListBuilder_ == null) {
        // Hands the list to the message and clears the ownership bit. The message gets an
        // unmodifiable view, and the next change to the builder copies the list first, so the
        // built message is never changed afterwards.
        if (((bitField0_ & 0x00000001) != 0)) {
          wifiList_ = java.util.Collections.unmodifiableList(wifiList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.wifiList_ = wifiList_;
      } else {
        // In field-builder mode the field builder produces an immutable list of built elements.
        result.wifiList_ = wifiListBuilder_.build();
      }
      if (baseStationListBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          baseStationList_ = java.util.Collections.unmodifiableList(baseStationList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.baseStationList_ = baseStationList_;
      } else {
        result.baseStationList_ = baseStationListBuilder_.build();
      }
      // A nested builder, if one exists, is built now, so the message receives a finished
      // WifiConnectionEvent instead of the builder.
      if (connectedWifiBuilder_ == null) {
        result.connectedWifi_ = connectedWifi_;
      } else {
        result.connectedWifi_ = connectedWifiBuilder_.build();
      }
      if (connectedBaseStationBuilder_ == null) {
        result.connectedBaseStation_ = connectedBaseStation_;
      } else {
        result.connectedBaseStation_ = connectedBaseStationBuilder_.build();
      }
      // The map object is shared with the message and frozen. The builder's next change to the map
      // makes a copy, so the built message keeps its entries.
      result.debug_ = internalGetDebug();
      result.debug_.makeImmutable();
      // Tells the base class a message was built, so change notifications to any parent builder
      // start again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // These overrides only narrow the return type to this Builder and otherwise defer to the
      // base class.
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
    public Builder mergeFrom(
        Message other) {
      // Another SignalCollectData uses the typed merge below. Any other message type goes through
      // the base class, which merges field by field through descriptors.
      if (other instanceof SignalCollectData) {
        return mergeFrom((SignalCollectData)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SignalCollectData other) {
      // Merging the default instance changes nothing, so it returns at once without marking a
      // change.
      if (other == SignalCollectData.getDefaultInstance()) return this;
      // Only non-default scalars overwrite, so a zero or empty value in other never erases a value
      // already in this builder. For example, merging a message whose distance is 0 into a builder
      // holding 120 keeps 120.
      if (other.getTimestamp() != 0L) {
        setTimestamp(other.getTimestamp());
      }
      if (!other.getPoiName().isEmpty()) {
        // Copies the raw field, String or bytes, without decoding it.
        poiName_ = other.poiName_;
        onChanged();
      }
      if (other.getDistance() != 0) {
        setDistance(other.getDistance());
      }
      if (other.getIsIndoor() != 0) {
        setIsIndoor(other.getIsIndoor());
      }
      if (other.getFloor() != 0) {
        setFloor(other.getFloor());
      }
      if (!other.getComment().isEmpty()) {
        comment_ = other.comment_;
        onChanged();
      }
      // This comparison treats -0.0 as equal to 0, so an lng_ of -0.0 in other does not overwrite,
      // even though writeTo would write it.
      if (other.getLng() != 0D) {
        setLng(other.getLng());
      }
      if (other.getLat() != 0D) {
        setLat(other.getLat());
      }
      if (wifiListBuilder_ == null) {
        if (!other.wifiList_.isEmpty()) {
          // If this builder's list is empty, it adopts other's unmodifiable list without copying
          // and clears the ownership bit, so the first later change makes a private copy.
          // Otherwise other's elements are appended after the existing ones.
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
          // An empty field builder is discarded so the list can be adopted directly. It is only
          // recreated at once when alwaysUseFieldBuilders is set.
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
      // Follows the same adopt-or-append rule as wifi_list, using bit 0x2.
      if (baseStationListBuilder_ == null) {
        if (!other.baseStationList_.isEmpty()) {
          if (baseStationList_.isEmpty()) {
            baseStationList_ = other.baseStationList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureBaseStationListIsMutable();
            baseStationList_.addAll(other.baseStationList_);
          }
          onChanged();
        }
      } else {
        if (!other.baseStationList_.isEmpty()) {
          if (baseStationListBuilder_.isEmpty()) {
            baseStationListBuilder_.dispose();
            baseStationListBuilder_ = null;
            baseStationList_ = other.baseStationList_;
            bitField0_ = (bitField0_ & ~0x00000002);
            baseStationListBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getBaseStationListFieldBuilder() : null;
          } else {
            baseStationListBuilder_.addAllMessages(other.baseStationList_);
          }
        }
      }
      // Set sub-messages are merged field by field into any value already present, rather than
      // replacing it.
      if (other.hasConnectedWifi()) {
        mergeConnectedWifi(other.getConnectedWifi());
      }
      if (other.hasConnectedBaseStation()) {
        mergeConnectedBaseStation(other.getConnectedBaseStation());
      }
      // Entries from other are added, and where a key exists in both, other's value replaces this
      // builder's.
      internalGetMutableDebug().mergeFrom(
          other.internalGetDebug());
      this.mergeUnknownFields(other.unknownFields);
      // Marks the builder as changed even when every merged value was a default.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // The builder has no required fields to check.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SignalCollectData parsedMessage = null;
      try {
        // Parses into a separate message first and merges it only after parsing stops, so the
        // builder is changed once rather than field by field.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the fields read before the error are still merged in by the finally block,
        // and the original IOException is thrown if one was wrapped.
        parsedMessage = (SignalCollectData) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 is set while wifiList_ is a private ArrayList owned by this builder, and bit 0x2
     * plays the same role for baseStationList_. A cleared bit means the list may be shared and
     * must be copied before it is changed.
     */
    private int bitField0_;

    private long timestamp_ ;
    /**
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * @param value The timestamp to set.
     * @return This builder for chaining.
     */
    public Builder setTimestamp(long value) {

      timestamp_ = value;
      // onChanged tells a parent builder and clears cached state. The same call follows every
      // setter and clear method below.
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTimestamp() {

      timestamp_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, with the same caching as the message's field.
     */
    private Object poiName_ = "";
    /**
     * <code>string poi_name = 2;</code>
     * @return The poiName.
     */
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
    /**
     * <code>string poi_name = 2;</code>
     * @return The bytes for poiName.
     */
    @Override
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
     * <code>string poi_name = 2;</code>
     * @param value The poiName to set.
     * @return This builder for chaining.
     */
    public Builder setPoiName(
        String value) {
      // A null value throws NullPointerException. To reset the field, use clearPoiName.
      Objects.requireNonNull(value);

      poiName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string poi_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPoiName() {

      // Resets to the default instance's value, which is the empty string set by the private
      // default constructor.
      poiName_ = getDefaultInstance().getPoiName();
      onChanged();
      return this;
    }
    /**
     * <code>string poi_name = 2;</code>
     * @param value The bytes for poiName to set.
     * @return This builder for chaining.
     */
    public Builder setPoiNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected here, so the field only ever holds text that
      // can be decoded.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      poiName_ = value;
      onChanged();
      return this;
    }

    private int distance_ ;
    /**
     * @return The distance.
     */
    @Override
    public int getDistance() {
      return distance_;
    }
    /**
     * @param value The distance to set.
     * @return This builder for chaining.
     */
    public Builder setDistance(int value) {

      distance_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearDistance() {

      distance_ = 0;
      onChanged();
      return this;
    }

    private int isIndoor_ ;
    /**
     * @return The isIndoor.
     */
    @Override
    public int getIsIndoor() {
      return isIndoor_;
    }
    /**
     * @param value The isIndoor to set.
     * @return This builder for chaining.
     */
    public Builder setIsIndoor(int value) {

      isIndoor_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearIsIndoor() {

      isIndoor_ = 0;
      onChanged();
      return this;
    }

    private int floor_ ;
    /**
     * @return The floor.
     */
    @Override
    public int getFloor() {
      return floor_;
    }
    /**
     * @param value The floor to set.
     * @return This builder for chaining.
     */
    public Builder setFloor(int value) {

      floor_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearFloor() {

      floor_ = 0;
      onChanged();
      return this;
    }

    private Object comment_ = "";
    /**
     * <code>string comment = 6;</code>
     * @return The comment.
     */
    @Override
    public String getComment() {
      Object ref = comment_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        comment_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string comment = 6;</code>
     * @return The bytes for comment.
     */
    @Override
    public ByteString
        getCommentBytes() {
      Object ref = comment_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        comment_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string comment = 6;</code>
     * @param value The comment to set.
     * @return This builder for chaining.
     */
    public Builder setComment(
        String value) {
      // A null comment throws NullPointerException, just as setPoiName does for its value.
      Objects.requireNonNull(value);

      comment_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string comment = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearComment() {

      comment_ = getDefaultInstance().getComment();
      onChanged();
      return this;
    }
    /**
     * <code>string comment = 6;</code>
     * @param value The bytes for comment to set.
     * @return This builder for chaining.
     */
    public Builder setCommentBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Invalid UTF-8 is rejected before it is stored, as in setPoiNameBytes.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      comment_ = value;
      onChanged();
      return this;
    }

    private double lng_ ;
    /**
     * <code>double lng = 16;</code>
     * @return The lng.
     */
    @Override
    public double getLng() {
      return lng_;
    }
    /**
     * <code>double lng = 16;</code>
     * @param value The lng to set.
     * @return This builder for chaining.
     */
    public Builder setLng(double value) {

      // Stored as given, and setting -0.0 keeps the sign, though a later mergeFrom would not copy
      // it over from another builder.
      lng_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double lng = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearLng() {

      lng_ = 0D;
      onChanged();
      return this;
    }

    private double lat_ ;
    /**
     * <code>double lat = 17;</code>
     * @return The lat.
     */
    @Override
    public double getLat() {
      return lat_;
    }
    /**
     * <code>double lat = 17;</code>
     * @param value The lat to set.
     * @return This builder for chaining.
     */
    public Builder setLat(double value) {

      lat_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double lat = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearLat() {

      lat_ = 0D;
      onChanged();
      return this;
    }

    private List<WifiConnectionEvent> wifiList_ =
      java.util.Collections.emptyList();
    /**
     * Copies the current list into a private ArrayList the first time it is changed, so a list
     * shared with a built message or adopted from mergeFrom is never changed in place.
     */
    private void ensureWifiListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        wifiList_ = new java.util.ArrayList<WifiConnectionEvent>(wifiList_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once this is created, wifiList_ is null and every accessor goes through the field builder
     * instead.
     */
    private RepeatedFieldBuilderV3<
        WifiConnectionEvent, WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder> wifiListBuilder_;

    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    @Override
    public List<WifiConnectionEvent> getWifiListList() {
      if (wifiListBuilder_ == null) {
        // Wraps the list so callers cannot change it. Changes must go through the builder methods,
        // which keep the ownership bit up to date.
        return java.util.Collections.unmodifiableList(wifiList_);
      } else {
        return wifiListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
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
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    @Override
    public WifiConnectionEvent getWifiList(int index) {
      if (wifiListBuilder_ == null) {
        return wifiList_.get(index);
      } else {
        return wifiListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder setWifiList(
        int index, WifiConnectionEvent value) {
      if (wifiListBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureWifiListIsMutable();
        // A copy is made first if needed, so a list shared with a built message is left unchanged.
        wifiList_.set(index, value);
        onChanged();
      } else {
        wifiListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder setWifiList(
        int index, WifiConnectionEvent.Builder builderForValue) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // The given builder is built at once, so later changes to it do not reach this list.
        wifiList_.set(index, builderForValue.build());
        onChanged();
      } else {
        wifiListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder addWifiList(WifiConnectionEvent value) {
      if (wifiListBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureWifiListIsMutable();
        wifiList_.add(value);
        onChanged();
      } else {
        wifiListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder addWifiList(
        int index, WifiConnectionEvent value) {
      if (wifiListBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureWifiListIsMutable();
        wifiList_.add(index, value);
        onChanged();
      } else {
        wifiListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder addWifiList(
        WifiConnectionEvent.Builder builderForValue) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // Builds the given builder at once and appends the resulting message.
        wifiList_.add(builderForValue.build());
        onChanged();
      } else {
        wifiListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder addWifiList(
        int index, WifiConnectionEvent.Builder builderForValue) {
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
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder addAllWifiList(
        Iterable<? extends WifiConnectionEvent> values) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // Appends every value in iteration order after making sure this builder owns the list.
        AbstractMessageLite.Builder.addAll(
            values, wifiList_);
        onChanged();
      } else {
        wifiListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder clearWifiList() {
      if (wifiListBuilder_ == null) {
        // Goes back to the shared empty list instead of clearing in place, which would throw on a
        // list shared with a message.
        wifiList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        wifiListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public Builder removeWifiList(int index) {
      if (wifiListBuilder_ == null) {
        ensureWifiListIsMutable();
        // Later elements shift down by one. An out-of-range index throws
        // IndexOutOfBoundsException.
        wifiList_.remove(index);
        onChanged();
      } else {
        wifiListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public WifiConnectionEvent.Builder getWifiListBuilder(
        int index) {
      // Switches the field to field-builder mode for the rest of this builder's life. Changes made
      // through the returned builder appear in the next buildPartial.
      return getWifiListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    @Override
    public WifiConnectionEventOrBuilder getWifiListOrBuilder(
        int index) {
      if (wifiListBuilder_ == null) {
        return wifiList_.get(index);  } else {
        return wifiListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    @Override
    public List<? extends WifiConnectionEventOrBuilder>
         getWifiListOrBuilderList() {
      if (wifiListBuilder_ != null) {
        return wifiListBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(wifiList_);
      }
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public WifiConnectionEvent.Builder addWifiListBuilder() {
      // Appends a default element and returns a builder for it, so the new element is counted even
      // if the builder is never changed.
      return getWifiListFieldBuilder().addBuilder(
          WifiConnectionEvent.getDefaultInstance());
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public WifiConnectionEvent.Builder addWifiListBuilder(
        int index) {
      return getWifiListFieldBuilder().addBuilder(
          index, WifiConnectionEvent.getDefaultInstance());
    }
    /**
     * <code>repeated .WifiConnectionEvent wifi_list = 18;</code>
     */
    public List<WifiConnectionEvent.Builder>
         getWifiListBuilderList() {
      return getWifiListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        WifiConnectionEvent, WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder>
        getWifiListFieldBuilder() {
      // Hands the current list and its ownership flag to the field builder, then nulls wifiList_
      // so the two forms never exist at the same time.
      if (wifiListBuilder_ == null) {
        wifiListBuilder_ = new RepeatedFieldBuilderV3<
            WifiConnectionEvent, WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder>(
                wifiList_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        wifiList_ = null;
      }
      return wifiListBuilder_;
    }

    private List<BaseStationConnectionEvent> baseStationList_ =
      java.util.Collections.emptyList();
    /**
     * Uses the same copy-on-first-change rule as ensureWifiListIsMutable, with bit 0x2.
     */
    private void ensureBaseStationListIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        baseStationList_ = new java.util.ArrayList<BaseStationConnectionEvent>(baseStationList_);
        bitField0_ |= 0x00000002;
       }
    }

    private RepeatedFieldBuilderV3<
        BaseStationConnectionEvent, BaseStationConnectionEvent.Builder, BaseStationConnectionEventOrBuilder> baseStationListBuilder_;

    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    @Override
    public List<BaseStationConnectionEvent> getBaseStationListList() {
      if (baseStationListBuilder_ == null) {
        return java.util.Collections.unmodifiableList(baseStationList_);
      } else {
        return baseStationListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    @Override
    public int getBaseStationListCount() {
      if (baseStationListBuilder_ == null) {
        return baseStationList_.size();
      } else {
        return baseStationListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    @Override
    public BaseStationConnectionEvent getBaseStationList(int index) {
      if (baseStationListBuilder_ == null) {
        return baseStationList_.get(index);
      } else {
        return baseStationListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder setBaseStationList(
        int index, BaseStationConnectionEvent value) {
      if (baseStationListBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureBaseStationListIsMutable();
        // Replaces the element at index in a list owned by this builder, so built messages keep
        // their own copy.
        baseStationList_.set(index, value);
        onChanged();
      } else {
        baseStationListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder setBaseStationList(
        int index, BaseStationConnectionEvent.Builder builderForValue) {
      if (baseStationListBuilder_ == null) {
        ensureBaseStationListIsMutable();
        baseStationList_.set(index, builderForValue.build());
        onChanged();
      } else {
        baseStationListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder addBaseStationList(BaseStationConnectionEvent value) {
      if (baseStationListBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureBaseStationListIsMutable();
        baseStationList_.add(value);
        onChanged();
      } else {
        baseStationListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder addBaseStationList(
        int index, BaseStationConnectionEvent value) {
      if (baseStationListBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureBaseStationListIsMutable();
        baseStationList_.add(index, value);
        onChanged();
      } else {
        baseStationListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder addBaseStationList(
        BaseStationConnectionEvent.Builder builderForValue) {
      if (baseStationListBuilder_ == null) {
        ensureBaseStationListIsMutable();
        baseStationList_.add(builderForValue.build());
        onChanged();
      } else {
        baseStationListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder addBaseStationList(
        int index, BaseStationConnectionEvent.Builder builderForValue) {
      if (baseStationListBuilder_ == null) {
        ensureBaseStationListIsMutable();
        baseStationList_.add(index, builderForValue.build());
        onChanged();
      } else {
        baseStationListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder addAllBaseStationList(
        Iterable<? extends BaseStationConnectionEvent> values) {
      if (baseStationListBuilder_ == null) {
        ensureBaseStationListIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, baseStationList_);
        onChanged();
      } else {
        baseStationListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder clearBaseStationList() {
      if (baseStationListBuilder_ == null) {
        baseStationList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        baseStationListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public Builder removeBaseStationList(int index) {
      if (baseStationListBuilder_ == null) {
        ensureBaseStationListIsMutable();
        // Removes one element after making sure the list is owned by this builder. An out-of-range
        // index throws.
        baseStationList_.remove(index);
        onChanged();
      } else {
        baseStationListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public BaseStationConnectionEvent.Builder getBaseStationListBuilder(
        int index) {
      // Like getWifiListBuilder, this switches base_station_list to field-builder mode for good.
      return getBaseStationListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    @Override
    public BaseStationConnectionEventOrBuilder getBaseStationListOrBuilder(
        int index) {
      if (baseStationListBuilder_ == null) {
        return baseStationList_.get(index);  } else {
        return baseStationListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    @Override
    public List<? extends BaseStationConnectionEventOrBuilder>
         getBaseStationListOrBuilderList() {
      if (baseStationListBuilder_ != null) {
        return baseStationListBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(baseStationList_);
      }
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public BaseStationConnectionEvent.Builder addBaseStationListBuilder() {
      return getBaseStationListFieldBuilder().addBuilder(
          BaseStationConnectionEvent.getDefaultInstance());
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public BaseStationConnectionEvent.Builder addBaseStationListBuilder(
        int index) {
      return getBaseStationListFieldBuilder().addBuilder(
          index, BaseStationConnectionEvent.getDefaultInstance());
    }
    /**
     * <code>repeated .BaseStationConnectionEvent base_station_list = 19;</code>
     */
    public List<BaseStationConnectionEvent.Builder>
         getBaseStationListBuilderList() {
      return getBaseStationListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        BaseStationConnectionEvent, BaseStationConnectionEvent.Builder, BaseStationConnectionEventOrBuilder>
        getBaseStationListFieldBuilder() {
      if (baseStationListBuilder_ == null) {
        // Moves the list and its ownership flag into the field builder and nulls the plain field.
        baseStationListBuilder_ = new RepeatedFieldBuilderV3<
            BaseStationConnectionEvent, BaseStationConnectionEvent.Builder, BaseStationConnectionEventOrBuilder>(
                baseStationList_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        baseStationList_ = null;
      }
      return baseStationListBuilder_;
    }

    private WifiConnectionEvent connectedWifi_;
    private SingleFieldBuilderV3<
        WifiConnectionEvent, WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder> connectedWifiBuilder_;
    /**
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     * @return Whether the connectedWifi field is set.
     */
    @Override
    public boolean hasConnectedWifi() {
      // A field builder counts as set even if nothing was ever written through it, so
      // getConnectedWifiBuilder alone makes the field present.
      return connectedWifiBuilder_ != null || connectedWifi_ != null;
    }
    /**
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     * @return The connectedWifi.
     */
    @Override
    public WifiConnectionEvent getConnectedWifi() {
      if (connectedWifiBuilder_ == null) {
        return connectedWifi_ == null ? WifiConnectionEvent.getDefaultInstance() : connectedWifi_;
      } else {
        return connectedWifiBuilder_.getMessage();
      }
    }
    /**
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     */
    public Builder setConnectedWifi(WifiConnectionEvent value) {
      if (connectedWifiBuilder_ == null) {
        // Null is rejected. To unset the field, call clearConnectedWifi.
        Objects.requireNonNull(value);
        connectedWifi_ = value;
        onChanged();
      } else {
        connectedWifiBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     */
    public Builder setConnectedWifi(
        WifiConnectionEvent.Builder builderForValue) {
      if (connectedWifiBuilder_ == null) {
        connectedWifi_ = builderForValue.build();
        onChanged();
      } else {
        connectedWifiBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     */
    public Builder mergeConnectedWifi(WifiConnectionEvent value) {
      if (connectedWifiBuilder_ == null) {
        if (connectedWifi_ != null) {
          // Merges value into the existing message field by field, building a partial result since
          // nothing is required. With no existing value, value is stored as it is.
          connectedWifi_ =
            WifiConnectionEvent.newBuilder(connectedWifi_).mergeFrom(value).buildPartial();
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
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     */
    public Builder clearConnectedWifi() {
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
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     */
    public WifiConnectionEvent.Builder getConnectedWifiBuilder() {

      // Marks a change before returning the builder, because the caller is expected to edit
      // through it and the field now counts as set.
      onChanged();
      return getConnectedWifiFieldBuilder().getBuilder();
    }
    /**
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     */
    @Override
    public WifiConnectionEventOrBuilder getConnectedWifiOrBuilder() {
      if (connectedWifiBuilder_ != null) {
        return connectedWifiBuilder_.getMessageOrBuilder();
      } else {
        return connectedWifi_ == null ?
            WifiConnectionEvent.getDefaultInstance() : connectedWifi_;
      }
    }
    /**
     * <code>.WifiConnectionEvent connectedWifi = 20;</code>
     */
    private SingleFieldBuilderV3<
        WifiConnectionEvent, WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder>
        getConnectedWifiFieldBuilder() {
      if (connectedWifiBuilder_ == null) {
        // Seeds the field builder with the current value, or the default when unset, then nulls
        // connectedWifi_ so that only the field builder holds the value.
        connectedWifiBuilder_ = new SingleFieldBuilderV3<
            WifiConnectionEvent, WifiConnectionEvent.Builder, WifiConnectionEventOrBuilder>(
                getConnectedWifi(),
                getParentForChildren(),
                isClean());
        connectedWifi_ = null;
      }
      return connectedWifiBuilder_;
    }

    private BaseStationConnectionEvent connectedBaseStation_;
    private SingleFieldBuilderV3<
        BaseStationConnectionEvent, BaseStationConnectionEvent.Builder, BaseStationConnectionEventOrBuilder> connectedBaseStationBuilder_;
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     * @return Whether the connectedBaseStation field is set.
     */
    @Override
    public boolean hasConnectedBaseStation() {
      return connectedBaseStationBuilder_ != null || connectedBaseStation_ != null;
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     * @return The connectedBaseStation.
     */
    @Override
    public BaseStationConnectionEvent getConnectedBaseStation() {
      if (connectedBaseStationBuilder_ == null) {
        // Returns the default instance when unset, so callers should use hasConnectedBaseStation
        // to test presence.
        return connectedBaseStation_ == null ? BaseStationConnectionEvent.getDefaultInstance() : connectedBaseStation_;
      } else {
        return connectedBaseStationBuilder_.getMessage();
      }
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     */
    public Builder setConnectedBaseStation(BaseStationConnectionEvent value) {
      if (connectedBaseStationBuilder_ == null) {
        Objects.requireNonNull(value);
        connectedBaseStation_ = value;
        onChanged();
      } else {
        connectedBaseStationBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     */
    public Builder setConnectedBaseStation(
        BaseStationConnectionEvent.Builder builderForValue) {
      if (connectedBaseStationBuilder_ == null) {
        connectedBaseStation_ = builderForValue.build();
        onChanged();
      } else {
        connectedBaseStationBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     */
    public Builder mergeConnectedBaseStation(BaseStationConnectionEvent value) {
      if (connectedBaseStationBuilder_ == null) {
        if (connectedBaseStation_ != null) {
          // Combines the existing message with value field by field, in the same way as
          // mergeConnectedWifi.
          connectedBaseStation_ =
            BaseStationConnectionEvent.newBuilder(connectedBaseStation_).mergeFrom(value).buildPartial();
        } else {
          connectedBaseStation_ = value;
        }
        onChanged();
      } else {
        connectedBaseStationBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     */
    public Builder clearConnectedBaseStation() {
      if (connectedBaseStationBuilder_ == null) {
        connectedBaseStation_ = null;
        onChanged();
      } else {
        connectedBaseStation_ = null;
        connectedBaseStationBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     */
    public BaseStationConnectionEvent.Builder getConnectedBaseStationBuilder() {

      onChanged();
      // Switches to field-builder mode and makes the field present, as getConnectedWifiBuilder
      // does.
      return getConnectedBaseStationFieldBuilder().getBuilder();
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     */
    @Override
    public BaseStationConnectionEventOrBuilder getConnectedBaseStationOrBuilder() {
      if (connectedBaseStationBuilder_ != null) {
        return connectedBaseStationBuilder_.getMessageOrBuilder();
      } else {
        return connectedBaseStation_ == null ?
            BaseStationConnectionEvent.getDefaultInstance() : connectedBaseStation_;
      }
    }
    /**
     * <code>.BaseStationConnectionEvent connectedBaseStation = 21;</code>
     */
    private SingleFieldBuilderV3<
        BaseStationConnectionEvent, BaseStationConnectionEvent.Builder, BaseStationConnectionEventOrBuilder>
        getConnectedBaseStationFieldBuilder() {
      if (connectedBaseStationBuilder_ == null) {
        connectedBaseStationBuilder_ = new SingleFieldBuilderV3<
            BaseStationConnectionEvent, BaseStationConnectionEvent.Builder, BaseStationConnectionEventOrBuilder>(
                getConnectedBaseStation(),
                getParentForChildren(),
                isClean());
        connectedBaseStation_ = null;
      }
      return connectedBaseStationBuilder_;
    }

    /**
     * Null until first written. internalGetMutableDebug creates it and makes it writable again
     * after buildPartial freezes it.
     */
    private MapField<
        String, String> debug_;
    private MapField<String, String>
        internalGetDebug() {
      if (debug_ == null) {
        return MapField.emptyMapField(
            DebugDefaultEntryHolder.defaultEntry);
      }
      return debug_;
    }
    private MapField<String, String>
        internalGetMutableDebug() {
      // Marks the builder as changed before any check, so even read-then-clear paths notify a
      // parent.
      onChanged();;
      if (debug_ == null) {
        debug_ = MapField.newMapField(
            DebugDefaultEntryHolder.defaultEntry);
      }
      if (!debug_.isMutable()) {
        // Copies a map frozen by buildPartial, so the built message keeps its entries while this
        // builder changes its own copy.
        debug_ = debug_.copy();
      }
      return debug_;
    }
    @Override
    public int getDebugCount() {
      return internalGetDebug().getMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; debug = 22;</code>
     */

    @Override
    public boolean containsDebug(
        String key) {
      Objects.requireNonNull(key, "map key");
      return internalGetDebug().getMap().containsKey(key);
    }
    /**
     * Use {@link #getDebugMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getDebug() {
      return getDebugMap();
    }
    /**
     * <code>map&lt;string, string&gt; debug = 22;</code>
     */
    @Override

    public Map<String, String> getDebugMap() {
      return internalGetDebug().getMap();
    }
    /**
     * <code>map&lt;string, string&gt; debug = 22;</code>
     */
    @Override

    public String getDebugOrDefault(
        String key,

        String defaultValue) {
      Objects.requireNonNull(key, "map key");
      Map<String, String> map =
          internalGetDebug().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; debug = 22;</code>
     */
    @Override

    public String getDebugOrThrow(
        String key) {
      Objects.requireNonNull(key, "map key");
      Map<String, String> map =
          internalGetDebug().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearDebug() {
      // Clearing also creates the map if needed and marks the builder as changed.
      internalGetMutableDebug().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; debug = 22;</code>
     */

    public Builder removeDebug(
        String key) {
      Objects.requireNonNull(key, "map key");
      // A null key throws. Removing a missing key leaves the map unchanged.
      internalGetMutableDebug().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
        getMutableDebug() {
      // Returns the live backing map, so changes go straight into this builder.
      return internalGetMutableDebug().getMutableMap();
    }
    /**
     * <code>map&lt;string, string&gt; debug = 22;</code>
     */
    public Builder putDebug(
        String key,
        String value) {
      // Null keys and null values both throw NullPointerException before anything is stored. An
      // existing key gets the new value.
      Objects.requireNonNull(key, "map key");
      Objects.requireNonNull(value, "map value");
      internalGetMutableDebug().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; debug = 22;</code>
     */

    public Builder putAllDebug(
        Map<String, String> values) {
      // Copies every entry of values into the writable map. Keys that already exist take the new
      // values.
      internalGetMutableDebug().getMutableMap()
          .putAll(values);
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
   * Shared instance with every field at its default, used by getDefaultInstance, newBuilder and
   * mergeFrom's shortcut.
   */
  private static final SignalCollectData DEFAULT_INSTANCE;
  static {
    // Built with the private default constructor, so the strings are empty, the lists are the
    // shared empty list and both nested messages are unset.
    DEFAULT_INSTANCE = new SignalCollectData();
  }

  public static SignalCollectData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<SignalCollectData>
      PARSER = new AbstractParser<SignalCollectData>() {
    @Override
    public SignalCollectData parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Each call parses into a new message through the stream constructor. AbstractParser's
        // parseFrom methods call this and then check isInitialized, which here always passes.
        return new SignalCollectData(input, extensionRegistry);
    }
  };

  public static Parser<SignalCollectData> parser() {
    // Other messages and the list fields of this one use this parser to read nested
    // SignalCollectData values.
    return PARSER;
  }

  @Override
  public Parser<SignalCollectData> getParserForType() {
    // Returns the same shared PARSER as parser(), for code that only holds an instance.
    return PARSER;
  }

  @Override
  public SignalCollectData getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
