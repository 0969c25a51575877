/*
 * Holds one immutable strategy record as a protocol buffers message and converts it to and from
 * the binary wire format, with a nested Builder for making or editing copies. Bytes enter through
 * the static parseFrom methods, which pass them to PARSER and on to the private stream constructor
 * that fills the fields tag by tag; writeTo and getSerializedSize walk the same fields back out
 * and skip any value equal to its default. Builder.buildPartial hands its two string maps to the
 * new message and freezes them, and the Builder copies a frozen map before its next edit, so later
 * builder edits never reach a built message. Three nested enums give names to the integer type,
 * source and status fields, with UNRECOGNIZED standing for any number they do not list.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Instances are not changed after construction except for the lazy String/ByteString swap in the
 * string getters and the cached size, hash and initialization results, so one instance can be
 * shared and read freely.
 */
public final class Strategy extends GeneratedMessageV3 implements StrategyOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Declared first but numbered 12, so writeTo emits this field after the exp map (11) and before
    * the debug info map (13), while equals and hashCode test it first.
    */
   public static final int STRATEGY_ID_FIELD_NUMBER = 12;
   /**
    * Holds either a String or a ByteString carrying the same UTF-8 text; getStrategyId and
    * getStrategyIdBytes each replace it with the form last asked for. It is volatile so another
    * thread sees a replaced value; a race between two threads only repeats the conversion.
    */
   private volatile Object strategyId_;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Same String-or-ByteString storage and lazy conversion rule as strategyId_, written as field
    * 1.
    */
   private volatile Object name_;
   public static final int LAST_UPDATE_TIME_FIELD_NUMBER = 2;
   private long lastUpdateTime_;
   public static final int EXPIRE_TTL_SECOND_FIELD_NUMBER = 3;
   private int expireTtlSecond_;
   public static final int STRATEGY_TYPE_FIELD_NUMBER = 5;
   /**
    * Enum fields are kept as raw ints rather than enum constants, so a number with no matching
    * constant survives parsing and is written back unchanged by writeTo.
    */
   private int strategyType_;
   public static final int STRATEGY_SOURCE_FIELD_NUMBER = 6;
   private int strategySource_;
   public static final int STRATEGY_STATUS_FIELD_NUMBER = 7;
   private int strategyStatus_;
   public static final int POI_DATA_FIELD_NUMBER = 8;
   /**
    * Null means the field is absent: hasPoiData reports false and getPoiData returns POIData's
    * default instance instead of null.
    */
   private POIData poiData_;
   public static final int APP_INFO_FIELD_NUMBER = 9;
   /**
    * Same presence rule as poiData_: null means absent, and getAppInfo substitutes AppInfo's
    * default instance.
    */
   private AppInfo appInfo_;
   public static final int PRIORI_SCORE_FIELD_NUMBER = 10;
   private double prioriScore_;
   public static final int EXP_MAP_FIELD_NUMBER = 11;
   /**
    * Stays null until the parse loop meets the first field 11 entry or buildPartial assigns one;
    * internalGetExpMap treats null as an empty map, so readers never see null.
    */
   private MapField<String, String> expMap_;
   public static final int DEBUG_INFO_FIELD_NUMBER = 13;
   /**
    * Same lazy, null-means-empty rule as expMap_, for field 13.
    */
   private MapField<String, String> debugInfo_;
   public static final int LAST_LEARNING_TIMESTAMP_FIELD_NUMBER = 14;
   private long lastLearningTimestamp_;
   public static final int FIRST_CREATE_TIMESTAMP_FIELD_NUMBER = 15;
   private long firstCreateTimestamp_;
   public static final int FIRST_CLIENT_REQUEST_TIMESTAMP_FIELD_NUMBER = 16;
   private long firstClientRequestTimestamp_;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means true; no code in this class
    * ever stores 0.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * The all-defaults instance returned by getDefaultInstance; toBuilder treats it specially, and
    * Builder.mergeFrom skips it by identity, so merging it is a no-op.
    */
   private static final Strategy DEFAULT_INSTANCE = new Strategy();
   /**
    * Every parse path in this class ends here; parsePartialFrom runs the stream constructor and
    * does not itself check initialization.
    */
   private static final Parser<Strategy> PARSER = new AbstractParser<Strategy>() {
      public Strategy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Strategy(input, extensionRegistry);
      }
   };

   /**
    * Used only by Builder.buildPartial, which assigns each field after this returns; the
    * superclass constructor takes the builder's unknown fields.
    */
   private Strategy(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Strings start as empty Strings and every enum field as 0, which maps to
    * GEO_FENCE_METRO_QR_CODE, UNKNOWN and NONE; numbers keep Java's zero defaults and message and
    * map fields stay null.
    */
   private Strategy() {
      this.strategyId_ = "";
      this.name_ = "";
      this.strategyType_ = 0;
      this.strategySource_ = 0;
      this.strategyStatus_ = 0;
   }

   /**
    * Lets the protobuf runtime obtain a fresh default-valued instance; the parameter exists only
    * to select this overload.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Strategy();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input, storing each known field and keeping every other tag in the
    * unknown field set. Repeated occurrences follow protobuf rules: a later scalar overwrites an
    * earlier one, a later sub-message is merged into the earlier one, and map entries accumulate.
    */
   private Strategy(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Runs the default constructor first so any field absent from the input keeps its default
      // value.
      this();
      // The registry is passed to every nested readMessage call, so a null is rejected up front
      // rather than partway through the input.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 1 records that expMap_ has been created during this parse and bit 2 that debugInfo_
         // has; each map is built on its first entry and then reused for later entries.
         int mutable_bitField0_ = 0;
         // Collects fields whose tag this switch does not list; it is assigned to
         // this.unknownFields in the finally block so that they are written back by writeTo.
         com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // A tag is the field number shifted left three bits, ORed with the wire type, and
               // readTag returns 0 at end of input. For example, field 1 with length-delimited
               // type 2 gives 1*8+2 = 10.
               int tag = input.readTag();
               AppInfo.Builder appInfoSubBuilder = null;
               POIData.Builder poiDataSubBuilder;
               switch(tag) {
               // Tag 0 means the input is exhausted; ending the loop here finishes a successful
               // parse.
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1 (name) with wire type 2, a length-prefixed UTF-8 string.
               case 10:
                  this.name_ = input.readString();
                  break;
               // Tag 16 is field 2 with wire type 0, a varint read as a signed 64-bit value.
               case 16:
                  this.lastUpdateTime_ = input.readInt64();
                  break;
               // Tag 24 is field 3 with wire type 0, read as a signed 32-bit varint.
               case 24:
                  this.expireTtlSecond_ = input.readInt32();
                  break;
               // Tags 40, 48 and 56 are fields 5, 6 and 7 as varints; readEnum returns the raw
               // number, so a value with no matching constant is still stored.
               case 40:
                  this.strategyType_ = input.readEnum();
                  break;
               case 48:
                  this.strategySource_ = input.readEnum();
                  break;
               case 56:
                  this.strategyStatus_ = input.readEnum();
                  break;
               // Tag 66 is field 8 (8*8+2) holding a nested message; if one was already read, the
               // new one is merged into it rather than replacing it.
               case 66:
                  poiDataSubBuilder = null;
                  if (this.poiData_ != null) {
                     poiDataSubBuilder = this.poiData_.toBuilder();
                  }

                  // Parses the nested bytes on their own first; when an earlier value exists, the
                  // two lines below merge this one on top, so fields set in the later copy win.
                  this.poiData_ = input.readMessage(POIData.parser(), extensionRegistry);
                  if (poiDataSubBuilder != null) {
                     poiDataSubBuilder.mergeFrom(this.poiData_);
                     this.poiData_ = poiDataSubBuilder.buildPartial();
                  }
                  break;
               // Tag 74 is field 9 (9*8+2), handled with the same merge-on-repeat rule as field 8.
               case 74:
                  appInfoSubBuilder = null;
                  if (this.appInfo_ != null) {
                     appInfoSubBuilder = this.appInfo_.toBuilder();
                  }

                  this.appInfo_ = input.readMessage(AppInfo.parser(), extensionRegistry);
                  if (appInfoSubBuilder != null) {
                     appInfoSubBuilder.mergeFrom(this.appInfo_);
                     this.appInfo_ = appInfoSubBuilder.buildPartial();
                  }
                  break;
               // Tag 81 is field 10 with wire type 1, a fixed eight-byte little-endian double.
               case 81:
                  this.prioriScore_ = input.readDouble();
                  break;
               // Tag 90 is field 11 (11*8+2); each occurrence carries one key/value entry encoded
               // as a small nested message.
               case 90:
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.expMap_ = MapField.newMapField(Strategy.ExpMapDefaultEntryHolder.defaultEntry);
                     mutable_bitField0_ |= 1;
                  }

                  // The entry is parsed with the default entry's parser and put into the live map,
                  // so a key seen twice keeps the value from its last occurrence.
                  MapEntry<String, String> expMap__ = (MapEntry)input.readMessage(Strategy.ExpMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                  ((Map)this.expMap_.getMutableMap()).put(expMap__.getKey(), expMap__.getValue());
                  break;
               // Tag 98 is field 12 (12*8+2), the strategy id string.
               case 98:
                  this.strategyId_ = input.readString();
                  break;
               // Tag 106 is field 13 (13*8+2), one debug info entry, handled with the same lazy
               // creation and last-key-wins rule as field 11.
               case 106:
                  if ((mutable_bitField0_ & 2) == 0) {
                     this.debugInfo_ = MapField.newMapField(Strategy.DebugInfoDefaultEntryHolder.defaultEntry);
                     mutable_bitField0_ |= 2;
                  }

                  MapEntry<String, String> debugInfo__ = (MapEntry)input.readMessage(Strategy.DebugInfoDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                  ((Map)this.debugInfo_.getMutableMap()).put(debugInfo__.getKey(), debugInfo__.getValue());
                  break;
               // Tags 112 and 120 are fields 14 and 15 with wire type 0, each read as a signed
               // 64-bit varint.
               case 112:
                  this.lastLearningTimestamp_ = input.readInt64();
                  break;
               case 120:
                  this.firstCreateTimestamp_ = input.readInt64();
                  break;
               // Tag 128 is field 16 with wire type 0 (16*8+0); it is encoded as the two varint
               // bytes 0x80 0x01, and readTag still returns the decoded value 128.
               case 128:
                  this.firstClientRequestTimestamp_ = input.readInt64();
                  break;
               // Any tag not listed above goes to parseUnknownField, which stores it in the
               // unknown field set; it returns false on an end-group tag, which also stops the
               // loop.
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * The descriptor lives in the SoulmateGeofenceStrategy class; the nested enums find their own
    * descriptors through it by index.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return SoulmateGeofenceStrategy.internal_static_Strategy_descriptor;
   }

   /**
    * Reflection hook that maps a field number to its map storage: 11 gives the exp map and 13 the
    * debug info map. Any other number, including 12 which is a plain string field, throws.
    */
   protected MapField internalGetMapField(int number) {
      switch(number) {
      case 11:
         return this.internalGetExpMap();
      case 12:
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      case 13:
         return this.internalGetDebugInfo();
      }
   }

   /**
    * Binds the reflective accessors to this class and its Builder the first time it is called;
    * reflection-based setField, clearField and map access go through this table.
    */
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SoulmateGeofenceStrategy.internal_static_Strategy_fieldAccessorTable.ensureFieldAccessorsInitialized(Strategy.class, Strategy.Builder.class);
   }

   /**
    * If the field still holds a ByteString, as after parsing, the bytes are decoded as UTF-8 once
    * and the String is stored back so later calls return it directly.
    */
   public String getStrategyId() {
      Object ref = this.strategyId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.strategyId_ = s;
         return s;
      }
   }

   /**
    * Reverse of getStrategyId: a String is encoded to UTF-8 once and the ByteString cached in its
    * place, so alternating calls keep converting back and forth.
    */
   public ByteString getStrategyIdBytes() {
      Object ref = this.strategyId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.strategyId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy ByteString-to-String conversion as getStrategyId, applied to the name field.
    */
   public String getName() {
      Object ref = this.name_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.name_ = s;
         return s;
      }
   }

   /**
    * Same lazy String-to-ByteString conversion as getStrategyIdBytes, applied to the name field.
    */
   public ByteString getNameBytes() {
      Object ref = this.name_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public long getLastUpdateTime() {
      return this.lastUpdateTime_;
   }

   public int getExpireTtlSecond() {
      return this.expireTtlSecond_;
   }

   /**
    * Returns the stored number as is, including numbers that have no constant in StrategyType.
    */
   public int getStrategyTypeValue() {
      return this.strategyType_;
   }

   /**
    * Maps the raw number to a constant; a number with no constant, for example 5, makes valueOf
    * return null, and the getter returns UNRECOGNIZED instead.
    */
   public Strategy.StrategyType getStrategyType() {
      Strategy.StrategyType result = Strategy.StrategyType.valueOf(this.strategyType_);
      return result == null ? Strategy.StrategyType.UNRECOGNIZED : result;
   }

   public int getStrategySourceValue() {
      return this.strategySource_;
   }

   /**
    * Same null-to-UNRECOGNIZED mapping as getStrategyType, for the source field; any number above
    * 2 or below 0 yields UNRECOGNIZED.
    */
   public Strategy.StrategySource getStrategySource() {
      Strategy.StrategySource result = Strategy.StrategySource.valueOf(this.strategySource_);
      return result == null ? Strategy.StrategySource.UNRECOGNIZED : result;
   }

   public int getStrategyStatusValue() {
      return this.strategyStatus_;
   }

   /**
    * Same mapping for the status field; numbers outside 0 to 4 yield UNRECOGNIZED.
    */
   public Strategy.StrategyStatus getStrategyStatus() {
      Strategy.StrategyStatus result = Strategy.StrategyStatus.valueOf(this.strategyStatus_);
      return result == null ? Strategy.StrategyStatus.UNRECOGNIZED : result;
   }

   /**
    * Presence is decided by the reference, not by content: a POIData with every field at its
    * default, once set, still counts as present.
    */
   public boolean hasPoiData() {
      return this.poiData_ != null;
   }

   /**
    * Never returns null; an absent field reads as POIData's default instance, so callers must use
    * hasPoiData to tell absent from empty.
    */
   public POIData getPoiData() {
      return this.poiData_ == null ? POIData.getDefaultInstance() : this.poiData_;
   }

   /**
    * A built message has no nested builder, so the message itself serves as the read-only view.
    */
   public POIDataOrBuilder getPoiDataOrBuilder() {
      return this.getPoiData();
   }

   public boolean hasAppInfo() {
      return this.appInfo_ != null;
   }

   /**
    * Never returns null; an absent field reads as AppInfo's default instance.
    */
   public AppInfo getAppInfo() {
      return this.appInfo_ == null ? AppInfo.getDefaultInstance() : this.appInfo_;
   }

   public AppInfoOrBuilder getAppInfoOrBuilder() {
      return this.getAppInfo();
   }

   public double getPrioriScore() {
      return this.prioriScore_;
   }

   /**
    * Substitutes a shared empty map field when expMap_ was never created, so every reader below
    * works on a non-null map.
    */
   private MapField<String, String> internalGetExpMap() {
      return this.expMap_ == null ? MapField.emptyMapField(Strategy.ExpMapDefaultEntryHolder.defaultEntry) : this.expMap_;
   }

   /**
    * Counts distinct keys; duplicate keys in the parsed input were already collapsed to one entry.
    */
   public int getExpMapCount() {
      return this.internalGetExpMap().getMap().size();
   }

   /**
    * Null keys are rejected with a NullPointerException before the lookup, matching the null
    * checks of the other key-based accessors.
    */
   public boolean containsExpMap(String key) {
      if (key == null) {
         throw new NullPointerException("map key");
      } else {
         return this.internalGetExpMap().getMap().containsKey(key);
      }
   }

   /**
    * Kept only as an alias of getExpMapMap; both return the same map view.
    */
   @Deprecated
   public Map<String, String> getExpMap() {
      return this.getExpMapMap();
   }

   public Map<String, String> getExpMapMap() {
      return this.internalGetExpMap().getMap();
   }

   /**
    * Checks containsKey before get, so defaultValue is returned only when the key is absent.
    */
   public String getExpMapOrDefault(String key, String defaultValue) {
      if (key == null) {
         throw new NullPointerException("map key");
      } else {
         Map<String, String> map = this.internalGetExpMap().getMap();
         return map.containsKey(key) ? map.get(key) : defaultValue;
      }
   }

   /**
    * An absent key throws IllegalArgumentException with no message rather than returning null.
    */
   public String getExpMapOrThrow(String key) {
      if (key == null) {
         throw new NullPointerException("map key");
      } else {
         Map<String, String> map = this.internalGetExpMap().getMap();
         if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
         } else {
            return map.get(key);
         }
      }
   }

   /**
    * Same empty-map substitution as internalGetExpMap, for the debug info map.
    */
   private MapField<String, String> internalGetDebugInfo() {
      return this.debugInfo_ == null ? MapField.emptyMapField(Strategy.DebugInfoDefaultEntryHolder.defaultEntry) : this.debugInfo_;
   }

   public int getDebugInfoCount() {
      return this.internalGetDebugInfo().getMap().size();
   }

   /**
    * Same null-key rule as containsExpMap, applied to the debug info map.
    */
   public boolean containsDebugInfo(String key) {
      if (key == null) {
         throw new NullPointerException("map key");
      } else {
         return this.internalGetDebugInfo().getMap().containsKey(key);
      }
   }

   @Deprecated
   public Map<String, String> getDebugInfo() {
      return this.getDebugInfoMap();
   }

   public Map<String, String> getDebugInfoMap() {
      return this.internalGetDebugInfo().getMap();
   }

   /**
    * Same lookup rule as getExpMapOrDefault: defaultValue is returned only for an absent key.
    */
   public String getDebugInfoOrDefault(String key, String defaultValue) {
      if (key == null) {
         throw new NullPointerException("map key");
      } else {
         Map<String, String> map = this.internalGetDebugInfo().getMap();
         return map.containsKey(key) ? map.get(key) : defaultValue;
      }
   }

   /**
    * Same behavior as getExpMapOrThrow: an absent key throws IllegalArgumentException.
    */
   public String getDebugInfoOrThrow(String key) {
      if (key == null) {
         throw new NullPointerException("map key");
      } else {
         Map<String, String> map = this.internalGetDebugInfo().getMap();
         if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
         } else {
            return map.get(key);
         }
      }
   }

   public long getLastLearningTimestamp() {
      return this.lastLearningTimestamp_;
   }

   public long getFirstCreateTimestamp() {
      return this.firstCreateTimestamp_;
   }

   public long getFirstClientRequestTimestamp() {
      return this.firstClientRequestTimestamp_;
   }

   /**
    * This message declares no required fields, so the first call stores 1 and every call returns
    * true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in ascending field-number order and omits every value equal to its default, so
    * a default instance writes only its unknown fields. getSerializedSize must apply exactly the
    * same conditions.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      // isStringEmpty accepts either the String or the ByteString form, so no conversion is forced
      // just to test for emptiness.
      if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
         GeneratedMessageV3.writeString(output, 1, this.name_);
      }

      if (this.lastUpdateTime_ != 0L) {
         output.writeInt64(2, this.lastUpdateTime_);
      }

      if (this.expireTtlSecond_ != 0) {
         output.writeInt32(3, this.expireTtlSecond_);
      }

      // The default constant of each enum has number 0, so a stored 0 is skipped and any other
      // number, known or not, is written.
      if (this.strategyType_ != Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.getNumber()) {
         output.writeEnum(5, this.strategyType_);
      }

      if (this.strategySource_ != Strategy.StrategySource.UNKNOWN.getNumber()) {
         output.writeEnum(6, this.strategySource_);
      }

      if (this.strategyStatus_ != Strategy.StrategyStatus.NONE.getNumber()) {
         output.writeEnum(7, this.strategyStatus_);
      }

      // Written whenever the reference is set, even if the sub-message is empty; an explicitly set
      // empty POIData becomes a zero-length field 8.
      if (this.poiData_ != null) {
         output.writeMessage(8, this.getPoiData());
      }

      if (this.appInfo_ != null) {
         output.writeMessage(9, this.getAppInfo());
      }

      // Compares raw bits rather than values: only +0.0 is skipped, while -0.0 has its sign bit
      // set and is written.
      if (Double.doubleToRawLongBits(this.prioriScore_) != 0L) {
         output.writeDouble(10, this.prioriScore_);
      }

      // Writes each entry as its own field 11 nested message with a string key and value; an empty
      // map writes nothing.
      GeneratedMessageV3.serializeStringMapTo(output, this.internalGetExpMap(), Strategy.ExpMapDefaultEntryHolder.defaultEntry, 11);
      if (!GeneratedMessageV3.isStringEmpty(this.strategyId_)) {
         GeneratedMessageV3.writeString(output, 12, this.strategyId_);
      }

      GeneratedMessageV3.serializeStringMapTo(output, this.internalGetDebugInfo(), Strategy.DebugInfoDefaultEntryHolder.defaultEntry, 13);
      if (this.lastLearningTimestamp_ != 0L) {
         output.writeInt64(14, this.lastLearningTimestamp_);
      }

      if (this.firstCreateTimestamp_ != 0L) {
         output.writeInt64(15, this.firstCreateTimestamp_);
      }

      if (this.firstClientRequestTimestamp_ != 0L) {
         output.writeInt64(16, this.firstClientRequestTimestamp_);
      }

      // Unknown fields come last, so tags that this class does not recognize survive a parse and
      // re-serialize.
      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize starts at -1; the result is cached because the message's content does not change
    * after construction.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // Mirrors writeTo condition by condition; if a condition here and in writeTo disagree,
         // the cached size will not match the bytes actually written.
         size = 0;
         if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(1, this.name_);
         }

         if (this.lastUpdateTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.lastUpdateTime_);
         }

         if (this.expireTtlSecond_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.expireTtlSecond_);
         }

         if (this.strategyType_ != Strategy.StrategyType.GEO_FENCE_METRO_QR_CODE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, this.strategyType_);
         }

         if (this.strategySource_ != Strategy.StrategySource.UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(6, this.strategySource_);
         }

         if (this.strategyStatus_ != Strategy.StrategyStatus.NONE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, this.strategyStatus_);
         }

         if (this.poiData_ != null) {
            size += CodedOutputStream.computeMessageSize(8, this.getPoiData());
         }

         if (this.appInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(9, this.getAppInfo());
         }

         if (Double.doubleToRawLongBits(this.prioriScore_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(10, this.prioriScore_);
         }

         // Builds a throwaway entry message for each map entry just to measure it, since each
         // entry is written as a separate field 11 nested message.
         Iterator iterator = this.internalGetExpMap().getMap().entrySet().iterator();

         Entry entry;
         while(iterator.hasNext()) {
            entry = (Entry)iterator.next();
            MapEntry<String, String> expMap__ = ExpMapDefaultEntryHolder.defaultEntry.newBuilderForType().setKey((String)entry.getKey()).setValue((String)entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(11, expMap__);
         }

         if (!GeneratedMessageV3.isStringEmpty(this.strategyId_)) {
            size += GeneratedMessageV3.computeStringSize(12, this.strategyId_);
         }

         // The iterator variable is reused for the debug info map, measured the same way as field
         // 13 entries.
         iterator = this.internalGetDebugInfo().getMap().entrySet().iterator();

         while(iterator.hasNext()) {
            entry = (Entry)iterator.next();
            MapEntry<String, String> debugInfo__ = DebugInfoDefaultEntryHolder.defaultEntry.newBuilderForType().setKey((String)entry.getKey()).setValue((String)entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(13, debugInfo__);
         }

         if (this.lastLearningTimestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(14, this.lastLearningTimestamp_);
         }

         if (this.firstCreateTimestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(15, this.firstCreateTimestamp_);
         }

         if (this.firstClientRequestTimestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(16, this.firstClientRequestTimestamp_);
         }

         // Adds the unknown fields last, matching where writeTo writes them.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field by field, stopping at the first difference; an object that is not a Strategy
    * is handed to the superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Strategy)) {
         return super.equals(obj);
      } else {
         Strategy other = (Strategy)obj;
         // Strings are compared as decoded text, so a String in one instance and a ByteString in
         // the other still compare equal.
         if (!this.getStrategyId().equals(other.getStrategyId())) {
            return false;
         } else if (!this.getName().equals(other.getName())) {
            return false;
         } else if (this.getLastUpdateTime() != other.getLastUpdateTime()) {
            return false;
         } else if (this.getExpireTtlSecond() != other.getExpireTtlSecond()) {
            return false;
         } else if (this.strategyType_ != other.strategyType_) {
            return false;
         } else if (this.strategySource_ != other.strategySource_) {
            return false;
         } else if (this.strategyStatus_ != other.strategyStatus_) {
            return false;
         } else if (this.hasPoiData() != other.hasPoiData()) {
            return false;
         } else if (this.hasPoiData() && !this.getPoiData().equals(other.getPoiData())) {
            return false;
         } else if (this.hasAppInfo() != other.hasAppInfo()) {
            return false;
         } else if (this.hasAppInfo() && !this.getAppInfo().equals(other.getAppInfo())) {
            return false;
         } else if (Double.doubleToLongBits(this.getPrioriScore()) != Double.doubleToLongBits(other.getPrioriScore())) {
            return false;
         } else if (!this.internalGetExpMap().equals(other.internalGetExpMap())) {
            return false;
         } else if (!this.internalGetDebugInfo().equals(other.internalGetDebugInfo())) {
            return false;
         } else if (this.getLastLearningTimestamp() != other.getLastLearningTimestamp()) {
            return false;
         } else if (this.getFirstCreateTimestamp() != other.getFirstCreateTimestamp()) {
            return false;
         } else if (this.getFirstClientRequestTimestamp() != other.getFirstClientRequestTimestamp()) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * memoizedHashCode starts at 0 and is filled on first use; a computed hash that happens to be 0
    * is indistinguishable from not yet computed and is recomputed on each call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Starts from the seed 779 plus the descriptor hash, then for each field mixes 37*hash
         // plus the field number followed by 53*hash plus the value's hash. For example, strategy
         // id contributes 37*h+12 and then 53 times that plus the id's hash.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         hash = 37 * hash + 12;
         hash = 53 * hash + this.getStrategyId().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getName().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + Internal.hashLong(this.getLastUpdateTime());
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getExpireTtlSecond();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.strategyType_;
         hash = 37 * hash + 6;
         hash = 53 * hash + this.strategySource_;
         hash = 37 * hash + 7;
         hash = 53 * hash + this.strategyStatus_;
         // Sub-messages and maps contribute only when present or non-empty, the same cases in
         // which equals can tell instances apart.
         if (this.hasPoiData()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getPoiData().hashCode();
         }

         if (this.hasAppInfo()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getAppInfo().hashCode();
         }

         hash = 37 * hash + 10;
         // Hashes the bit pattern from doubleToLongBits, so instances that equals treats as the
         // same, including NaN, hash the same.
         hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getPrioriScore()));
         if (!this.internalGetExpMap().getMap().isEmpty()) {
            hash = 37 * hash + 11;
            hash = 53 * hash + this.internalGetExpMap().hashCode();
         }

         if (!this.internalGetDebugInfo().getMap().isEmpty()) {
            hash = 37 * hash + 13;
            hash = 53 * hash + this.internalGetDebugInfo().hashCode();
         }

         hash = 37 * hash + 14;
         hash = 53 * hash + Internal.hashLong(this.getLastLearningTimestamp());
         hash = 37 * hash + 15;
         hash = 53 * hash + Internal.hashLong(this.getFirstCreateTimestamp());
         hash = 37 * hash + 16;
         hash = 53 * hash + Internal.hashLong(this.getFirstClientRequestTimestamp());
         // The unknown fields use the multiplier 29, so instances differing only in unknown fields
         // usually hash differently.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each parseFrom overload delegates to PARSER, which fails with InvalidProtocolBufferException
    * if the input does not form a complete message.
    */
   public static Strategy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Strategy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Strategy parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Strategy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Strategy parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Strategy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream overloads go through parseWithIOException, which reports stream failures as
    * IOException instead of a wrapped InvalidProtocolBufferException.
    */
   public static Strategy parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Strategy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * be read one after another from one stream.
    */
   public static Strategy parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static Strategy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static Strategy parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Strategy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Strategy.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, so the returned builder holds all default values.
    */
   public static Strategy.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Equivalent to a fresh builder with prototype merged in; under mergeFrom's rules only
    * non-default values of prototype are copied.
    */
   public static Strategy.Builder newBuilder(Strategy prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance gets an empty builder without a merge; any other instance is merged into
    * a new builder.
    */
   public Strategy.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Strategy.Builder() : (new Strategy.Builder()).mergeFrom(this);
   }

   /**
    * Creates a builder linked to a parent builder, so changes made through it mark the parent
    * changed.
    */
   protected Strategy.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Strategy.Builder builder = new Strategy.Builder(parent);
      return builder;
   }

   public static Strategy getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<Strategy> parser() {
      return PARSER;
   }

   public Parser<Strategy> getParserForType() {
      return PARSER;
   }

   public Strategy getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of Strategy; each setter calls onChanged so an enclosing parent builder
    * learns of the edit, and build or buildPartial produces a new message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Strategy.Builder> implements StrategyOrBuilder {
      private int bitField0_;
      private Object strategyId_;
      private Object name_;
      private long lastUpdateTime_;
      private int expireTtlSecond_;
      private int strategyType_;
      private int strategySource_;
      private int strategyStatus_;
      /**
       * For each sub-message at most one of the field builder and the plain value is in use: once
       * the field builder exists, the plain value is set to null and the field builder holds the
       * current value.
       */
      private SingleFieldBuilderV3<POIData, POIData.Builder, POIDataOrBuilder> poiDataBuilder_;
      private POIData poiData_;
      private SingleFieldBuilderV3<AppInfo, AppInfo.Builder, AppInfoOrBuilder> appInfoBuilder_;
      private AppInfo appInfo_;
      private double prioriScore_;
      /**
       * May be shared with a message built earlier; internalGetMutableExpMap copies it before any
       * edit if buildPartial has frozen it.
       */
      private MapField<String, String> expMap_;
      private MapField<String, String> debugInfo_;
      private long lastLearningTimestamp_;
      private long firstCreateTimestamp_;
      private long firstClientRequestTimestamp_;

      public static final Descriptors.Descriptor getDescriptor() {
         return SoulmateGeofenceStrategy.internal_static_Strategy_descriptor;
      }

      /**
       * Same field number to map lookup as the message's version, for reflective reads on the
       * builder.
       */
      protected MapField internalGetMapField(int number) {
         switch(number) {
         case 11:
            return this.internalGetExpMap();
         case 12:
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         case 13:
            return this.internalGetDebugInfo();
         }
      }

      /**
       * Reflective write access; it goes through the mutable accessors, so a map frozen by
       * buildPartial is copied before it is returned.
       */
      protected MapField internalGetMutableMapField(int number) {
         switch(number) {
         case 11:
            return this.internalGetMutableExpMap();
         case 12:
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         case 13:
            return this.internalGetMutableDebugInfo();
         }
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SoulmateGeofenceStrategy.internal_static_Strategy_fieldAccessorTable.ensureFieldAccessorsInitialized(Strategy.class, Strategy.Builder.class);
      }

      /**
       * Starts with the same defaults as the message's default constructor; number, message and
       * map fields keep Java's zero and null defaults.
       */
      private Builder() {
         this.strategyId_ = "";
         this.name_ = "";
         this.strategyType_ = 0;
         this.strategySource_ = 0;
         this.strategyStatus_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.strategyId_ = "";
         this.name_ = "";
         this.strategyType_ = 0;
         this.strategySource_ = 0;
         this.strategyStatus_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (Strategy.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets every field to its default; the superclass clear resets the unknown fields.
       */
      public Strategy.Builder clear() {
         super.clear();
         this.strategyId_ = "";
         this.name_ = "";
         this.lastUpdateTime_ = 0L;
         this.expireTtlSecond_ = 0;
         this.strategyType_ = 0;
         this.strategySource_ = 0;
         this.strategyStatus_ = 0;
         // Both branches null the value; when a nested field builder exists it is dropped too, so
         // the next getPoiDataBuilder starts from the default instance.
         if (this.poiDataBuilder_ == null) {
            this.poiData_ = null;
         } else {
            this.poiData_ = null;
            this.poiDataBuilder_ = null;
         }

         if (this.appInfoBuilder_ == null) {
            this.appInfo_ = null;
         } else {
            this.appInfo_ = null;
            this.appInfoBuilder_ = null;
         }

         this.prioriScore_ = 0.0D;
         // Clearing goes through the mutable accessors, which first copy a map frozen by
         // buildPartial, so a previously built message keeps its entries.
         this.internalGetMutableExpMap().clear();
         this.internalGetMutableDebugInfo().clear();
         this.lastLearningTimestamp_ = 0L;
         this.firstCreateTimestamp_ = 0L;
         this.firstClientRequestTimestamp_ = 0L;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return SoulmateGeofenceStrategy.internal_static_Strategy_descriptor;
      }

      public Strategy getDefaultInstanceForType() {
         return Strategy.getDefaultInstance();
      }

      /**
       * Since this message's isInitialized always returns true, the exception branch is not
       * reached and build behaves like buildPartial.
       */
      public Strategy build() {
         Strategy result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies every field into a new message; nested field builders are built at this point, so
       * later edits through them do not reach the result.
       */
      public Strategy buildPartial() {
         Strategy result = new Strategy(this);
         result.strategyId_ = this.strategyId_;
         result.name_ = this.name_;
         result.lastUpdateTime_ = this.lastUpdateTime_;
         result.expireTtlSecond_ = this.expireTtlSecond_;
         result.strategyType_ = this.strategyType_;
         result.strategySource_ = this.strategySource_;
         result.strategyStatus_ = this.strategyStatus_;
         // Exactly one source is read per sub-message, the field builder when it exists and
         // otherwise the plain value, following the rule that at most one is in use.
         if (this.poiDataBuilder_ == null) {
            result.poiData_ = this.poiData_;
         } else {
            result.poiData_ = this.poiDataBuilder_.build();
         }

         if (this.appInfoBuilder_ == null) {
            result.appInfo_ = this.appInfo_;
         } else {
            result.appInfo_ = this.appInfoBuilder_.build();
         }

         result.prioriScore_ = this.prioriScore_;
         // The builder's map object itself is handed over and frozen instead of copied; the
         // builder's next map edit sees it is immutable and copies it first, so the built message
         // never changes.
         result.expMap_ = this.internalGetExpMap();
         result.expMap_.makeImmutable();
         result.debugInfo_ = this.internalGetDebugInfo();
         result.debugInfo_.makeImmutable();
         result.lastLearningTimestamp_ = this.lastLearningTimestamp_;
         result.firstCreateTimestamp_ = this.firstCreateTimestamp_;
         result.firstClientRequestTimestamp_ = this.firstClientRequestTimestamp_;
         // onBuilt lets the superclass note that a message was produced from this builder's
         // current state.
         this.onBuilt();
         return result;
      }

      public Strategy.Builder clone() {
         return super.clone();
      }

      public Strategy.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Strategy.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Strategy.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Strategy.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Strategy.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Another Strategy takes the field-aware path below; any other message type is merged field
       * by field through reflection in the superclass.
       */
      public Strategy.Builder mergeFrom(Message other) {
         if (other instanceof Strategy) {
            return this.mergeFrom((Strategy)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Copies only values of other that differ from their defaults, so a field left at its
       * default in other never overwrites a value already set here.
       */
      public Strategy.Builder mergeFrom(Strategy other) {
         // Identity check only: an instance equal to but not the same object as the default
         // instance still runs through every step below, with the same result.
         if (other == Strategy.getDefaultInstance()) {
            return this;
         } else {
            // The raw stored form, String or ByteString, is copied as is, so no UTF-8 conversion
            // happens during a merge.
            if (!other.getStrategyId().isEmpty()) {
               this.strategyId_ = other.strategyId_;
               this.onChanged();
            }

            if (!other.getName().isEmpty()) {
               this.name_ = other.name_;
               this.onChanged();
            }

            if (other.getLastUpdateTime() != 0L) {
               this.setLastUpdateTime(other.getLastUpdateTime());
            }

            if (other.getExpireTtlSecond() != 0) {
               this.setExpireTtlSecond(other.getExpireTtlSecond());
            }

            // Enum fields are tested against 0, the number shared by each enum's default constant,
            // and copied as raw numbers so unrecognized values carry over.
            if (other.strategyType_ != 0) {
               this.setStrategyTypeValue(other.getStrategyTypeValue());
            }

            if (other.strategySource_ != 0) {
               this.setStrategySourceValue(other.getStrategySourceValue());
            }

            if (other.strategyStatus_ != 0) {
               this.setStrategyStatusValue(other.getStrategyStatusValue());
            }

            // Sub-messages are merged into any existing value rather than replacing it, so fields
            // set here and unset in other survive.
            if (other.hasPoiData()) {
               this.mergePoiData(other.getPoiData());
            }

            if (other.hasAppInfo()) {
               this.mergeAppInfo(other.getAppInfo());
            }

            // Compared with != 0.0, so a -0.0 in other compares equal to 0.0 and is not copied,
            // while NaN compares unequal and is copied.
            if (other.getPrioriScore() != 0.0D) {
               this.setPrioriScore(other.getPrioriScore());
            }

            // Map entries of other are added to this builder's maps, and for a key present in both
            // the value from other replaces the existing one.
            this.internalGetMutableExpMap().mergeFrom(other.internalGetExpMap());
            this.internalGetMutableDebugInfo().mergeFrom(other.internalGetDebugInfo());
            if (other.getLastLearningTimestamp() != 0L) {
               this.setLastLearningTimestamp(other.getLastLearningTimestamp());
            }

            if (other.getFirstCreateTimestamp() != 0L) {
               this.setFirstCreateTimestamp(other.getFirstCreateTimestamp());
            }

            if (other.getFirstClientRequestTimestamp() != 0L) {
               this.setFirstClientRequestTimestamp(other.getFirstClientRequestTimestamp());
            }

            // Unknown fields of other are merged into this builder's, so they are kept on the next
            // build.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * No required fields exist, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a complete message from the stream and merges it in; on failure the partially read
       * message is still merged in the finally block before the exception reaches the caller.
       */
      public Strategy.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         Strategy parsedMessage = null;

         try {
            parsedMessage = Strategy.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Whatever was read before the error is recovered from the exception, and
            // unwrapIOException rethrows the underlying I/O error when there was one.
            parsedMessage = (Strategy)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Same lazy ByteString-to-String conversion as the message's getter, stored back into the
       * builder field.
       */
      public String getStrategyId() {
         Object ref = this.strategyId_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.strategyId_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getStrategyIdBytes() {
         Object ref = this.strategyId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.strategyId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null is rejected; any other String, including an empty one, is stored as given.
       */
      public Strategy.Builder setStrategyId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.strategyId_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets to the default instance's value, which is the empty string assigned by its
       * constructor.
       */
      public Strategy.Builder clearStrategyId() {
         this.strategyId_ = Strategy.getDefaultInstance().getStrategyId();
         this.onChanged();
         return this;
      }

      /**
       * Rejects bytes that are not valid UTF-8 with an exception before storing them, so the
       * String getter can always decode the stored value.
       */
      public Strategy.Builder setStrategyIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.strategyId_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getName() {
         Object ref = this.name_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null rejection and storage rule as setStrategyId, applied to the name field.
       */
      public Strategy.Builder setName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.name_ = value;
            this.onChanged();
            return this;
         }
      }

      public Strategy.Builder clearName() {
         this.name_ = Strategy.getDefaultInstance().getName();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setStrategyIdBytes before the bytes are stored as the name.
       */
      public Strategy.Builder setNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value;
            this.onChanged();
            return this;
         }
      }

      public long getLastUpdateTime() {
         return this.lastUpdateTime_;
      }

      /**
       * Scalar setters store any value, including 0; a stored default is simply skipped by writeTo
       * on the built message.
       */
      public Strategy.Builder setLastUpdateTime(long value) {
         this.lastUpdateTime_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.Builder clearLastUpdateTime() {
         this.lastUpdateTime_ = 0L;
         this.onChanged();
         return this;
      }

      public int getExpireTtlSecond() {
         return this.expireTtlSecond_;
      }

      public Strategy.Builder setExpireTtlSecond(int value) {
         this.expireTtlSecond_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.Builder clearExpireTtlSecond() {
         this.expireTtlSecond_ = 0;
         this.onChanged();
         return this;
      }

      public int getStrategyTypeValue() {
         return this.strategyType_;
      }

      /**
       * Stores any integer without checking it against StrategyType; for example 3 has no
       * constant, so getStrategyType then returns UNRECOGNIZED while 3 is still serialized.
       */
      public Strategy.Builder setStrategyTypeValue(int value) {
         this.strategyType_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.StrategyType getStrategyType() {
         Strategy.StrategyType result = Strategy.StrategyType.valueOf(this.strategyType_);
         return result == null ? Strategy.StrategyType.UNRECOGNIZED : result;
      }

      /**
       * Passing UNRECOGNIZED throws IllegalArgumentException from getNumber, so only real
       * constants can be set through this method.
       */
      public Strategy.Builder setStrategyType(Strategy.StrategyType value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.strategyType_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      /**
       * Clearing writes 0, the number of GEO_FENCE_METRO_QR_CODE, which is the same as the
       * default.
       */
      public Strategy.Builder clearStrategyType() {
         this.strategyType_ = 0;
         this.onChanged();
         return this;
      }

      public int getStrategySourceValue() {
         return this.strategySource_;
      }

      /**
       * Like setStrategyTypeValue, accepts any number; numbers outside 0 to 2 read back as
       * UNRECOGNIZED.
       */
      public Strategy.Builder setStrategySourceValue(int value) {
         this.strategySource_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.StrategySource getStrategySource() {
         Strategy.StrategySource result = Strategy.StrategySource.valueOf(this.strategySource_);
         return result == null ? Strategy.StrategySource.UNRECOGNIZED : result;
      }

      public Strategy.Builder setStrategySource(Strategy.StrategySource value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.strategySource_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Strategy.Builder clearStrategySource() {
         this.strategySource_ = 0;
         this.onChanged();
         return this;
      }

      public int getStrategyStatusValue() {
         return this.strategyStatus_;
      }

      /**
       * Accepts any number; numbers outside 0 to 4 read back as UNRECOGNIZED from
       * getStrategyStatus.
       */
      public Strategy.Builder setStrategyStatusValue(int value) {
         this.strategyStatus_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.StrategyStatus getStrategyStatus() {
         Strategy.StrategyStatus result = Strategy.StrategyStatus.valueOf(this.strategyStatus_);
         return result == null ? Strategy.StrategyStatus.UNRECOGNIZED : result;
      }

      public Strategy.Builder setStrategyStatus(Strategy.StrategyStatus value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.strategyStatus_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Strategy.Builder clearStrategyStatus() {
         this.strategyStatus_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Present when either a plain value or a nested field builder exists; once getPoiDataBuilder
       * has been called this reports true even if nothing was edited.
       */
      public boolean hasPoiData() {
         return this.poiDataBuilder_ != null || this.poiData_ != null;
      }

      /**
       * Reads from the field builder when one exists, otherwise the plain value, and falls back to
       * POIData's default instance when neither is set.
       */
      public POIData getPoiData() {
         if (this.poiDataBuilder_ == null) {
            return this.poiData_ == null ? POIData.getDefaultInstance() : this.poiData_;
         } else {
            return this.poiDataBuilder_.getMessage();
         }
      }

      /**
       * Without a field builder, null is rejected and the value is stored directly; with one, the
       * value is handed to the field builder so an outstanding nested builder sees it.
       */
      public Strategy.Builder setPoiData(POIData value) {
         if (this.poiDataBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.poiData_ = value;
            this.onChanged();
         } else {
            this.poiDataBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * The given builder is built at call time, so later changes to builderForValue are not
       * reflected here.
       */
      public Strategy.Builder setPoiData(POIData.Builder builderForValue) {
         if (this.poiDataBuilder_ == null) {
            this.poiData_ = builderForValue.build();
            this.onChanged();
         } else {
            this.poiDataBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Merges into an existing value by building a new POIData from both, with fields set in
       * value winning; when nothing was set, value is adopted as is.
       */
      public Strategy.Builder mergePoiData(POIData value) {
         if (this.poiDataBuilder_ == null) {
            if (this.poiData_ != null) {
               this.poiData_ = POIData.newBuilder(this.poiData_).mergeFrom(value).buildPartial();
            } else {
               this.poiData_ = value;
            }

            this.onChanged();
         } else {
            this.poiDataBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Returns the field to absent; a nested builder handed out earlier is detached and its later
       * edits no longer reach this builder.
       */
      public Strategy.Builder clearPoiData() {
         if (this.poiDataBuilder_ == null) {
            this.poiData_ = null;
            this.onChanged();
         } else {
            this.poiData_ = null;
            this.poiDataBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches the field to field-builder mode and returns its nested builder; edits through it
       * appear in the next build of this builder.
       */
      public POIData.Builder getPoiDataBuilder() {
         this.onChanged();
         return this.getPoiDataFieldBuilder().getBuilder();
      }

      /**
       * Returns a live view when a field builder exists; otherwise the stored value or the default
       * instance.
       */
      public POIDataOrBuilder getPoiDataOrBuilder() {
         if (this.poiDataBuilder_ != null) {
            return this.poiDataBuilder_.getMessageOrBuilder();
         } else {
            return (POIDataOrBuilder)(this.poiData_ == null ? POIData.getDefaultInstance() : this.poiData_);
         }
      }

      /**
       * Creates the field builder lazily, seeded with the current value, and clears the plain
       * value to keep only one copy in use.
       */
      private SingleFieldBuilderV3<POIData, POIData.Builder, POIDataOrBuilder> getPoiDataFieldBuilder() {
         if (this.poiDataBuilder_ == null) {
            this.poiDataBuilder_ = new SingleFieldBuilderV3(this.getPoiData(), this.getParentForChildren(), this.isClean());
            this.poiData_ = null;
         }

         return this.poiDataBuilder_;
      }

      /**
       * Same presence rule as hasPoiData: a plain value or a nested field builder counts as
       * present.
       */
      public boolean hasAppInfo() {
         return this.appInfoBuilder_ != null || this.appInfo_ != null;
      }

      public AppInfo getAppInfo() {
         if (this.appInfoBuilder_ == null) {
            return this.appInfo_ == null ? AppInfo.getDefaultInstance() : this.appInfo_;
         } else {
            return this.appInfoBuilder_.getMessage();
         }
      }

      /**
       * Same two-mode handling as setPoiData, for the app info sub-message.
       */
      public Strategy.Builder setAppInfo(AppInfo value) {
         if (this.appInfoBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.appInfo_ = value;
            this.onChanged();
         } else {
            this.appInfoBuilder_.setMessage(value);
         }

         return this;
      }

      public Strategy.Builder setAppInfo(AppInfo.Builder builderForValue) {
         if (this.appInfoBuilder_ == null) {
            this.appInfo_ = builderForValue.build();
            this.onChanged();
         } else {
            this.appInfoBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Same merge rule as mergePoiData: fields set in value win over the existing app info.
       */
      public Strategy.Builder mergeAppInfo(AppInfo value) {
         if (this.appInfoBuilder_ == null) {
            if (this.appInfo_ != null) {
               this.appInfo_ = AppInfo.newBuilder(this.appInfo_).mergeFrom(value).buildPartial();
            } else {
               this.appInfo_ = value;
            }

            this.onChanged();
         } else {
            this.appInfoBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Same as clearPoiData: drops both the plain value and any nested field builder.
       */
      public Strategy.Builder clearAppInfo() {
         if (this.appInfoBuilder_ == null) {
            this.appInfo_ = null;
            this.onChanged();
         } else {
            this.appInfo_ = null;
            this.appInfoBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches app info to field-builder mode and returns its nested builder, as
       * getPoiDataBuilder does for POI data.
       */
      public AppInfo.Builder getAppInfoBuilder() {
         this.onChanged();
         return this.getAppInfoFieldBuilder().getBuilder();
      }

      public AppInfoOrBuilder getAppInfoOrBuilder() {
         if (this.appInfoBuilder_ != null) {
            return this.appInfoBuilder_.getMessageOrBuilder();
         } else {
            return (AppInfoOrBuilder)(this.appInfo_ == null ? AppInfo.getDefaultInstance() : this.appInfo_);
         }
      }

      /**
       * Same lazy creation and hand-over as getPoiDataFieldBuilder, for app info.
       */
      private SingleFieldBuilderV3<AppInfo, AppInfo.Builder, AppInfoOrBuilder> getAppInfoFieldBuilder() {
         if (this.appInfoBuilder_ == null) {
            this.appInfoBuilder_ = new SingleFieldBuilderV3(this.getAppInfo(), this.getParentForChildren(), this.isClean());
            this.appInfo_ = null;
         }

         return this.appInfoBuilder_;
      }

      public double getPrioriScore() {
         return this.prioriScore_;
      }

      /**
       * Any double is stored, including NaN and -0.0; writeTo on the built message skips only
       * +0.0.
       */
      public Strategy.Builder setPrioriScore(double value) {
         this.prioriScore_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.Builder clearPrioriScore() {
         this.prioriScore_ = 0.0D;
         this.onChanged();
         return this;
      }

      /**
       * Read-only access that never creates the map, so reading an unset map does not call
       * onChanged.
       */
      private MapField<String, String> internalGetExpMap() {
         return this.expMap_ == null ? MapField.emptyMapField(Strategy.ExpMapDefaultEntryHolder.defaultEntry) : this.expMap_;
      }

      /**
       * Every caller intends to modify the map, so onChanged is called even if the map is never
       * actually changed.
       */
      private MapField<String, String> internalGetMutableExpMap() {
         this.onChanged();
         if (this.expMap_ == null) {
            this.expMap_ = MapField.newMapField(Strategy.ExpMapDefaultEntryHolder.defaultEntry);
         }

         // A map frozen by buildPartial is still shared with that built message; copying it here
         // keeps the built message unchanged.
         if (!this.expMap_.isMutable()) {
            this.expMap_ = this.expMap_.copy();
         }

         return this.expMap_;
      }

      public int getExpMapCount() {
         return this.internalGetExpMap().getMap().size();
      }

      public boolean containsExpMap(String key) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            return this.internalGetExpMap().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, String> getExpMap() {
         return this.getExpMapMap();
      }

      public Map<String, String> getExpMapMap() {
         return this.internalGetExpMap().getMap();
      }

      public String getExpMapOrDefault(String key, String defaultValue) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            Map<String, String> map = this.internalGetExpMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
         }
      }

      public String getExpMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            Map<String, String> map = this.internalGetExpMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return map.get(key);
            }
         }
      }

      /**
       * Goes through the mutable accessor, so a frozen map is copied and then emptied.
       */
      public Strategy.Builder clearExpMap() {
         this.internalGetMutableExpMap().getMutableMap().clear();
         return this;
      }

      /**
       * Removing a key that is absent leaves the map unchanged but still calls onChanged.
       */
      public Strategy.Builder removeExpMap(String key) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            this.internalGetMutableExpMap().getMutableMap().remove(key);
            return this;
         }
      }

      /**
       * Returns the live mutable map; writes to it change this builder directly, and a later
       * buildPartial freezes it.
       */
      @Deprecated
      public Map<String, String> getMutableExpMap() {
         return this.internalGetMutableExpMap().getMutableMap();
      }

      /**
       * Both key and value are checked for null before the put, so the map never holds null; an
       * existing key's value is replaced.
       */
      public Strategy.Builder putExpMap(String key, String value) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else if (value == null) {
            throw new NullPointerException("map value");
         } else {
            this.internalGetMutableExpMap().getMutableMap().put(key, value);
            return this;
         }
      }

      /**
       * All entries are copied into the live map, and keys already present take the new values.
       */
      public Strategy.Builder putAllExpMap(Map<String, String> values) {
         this.internalGetMutableExpMap().getMutableMap().putAll(values);
         return this;
      }

      private MapField<String, String> internalGetDebugInfo() {
         return this.debugInfo_ == null ? MapField.emptyMapField(Strategy.DebugInfoDefaultEntryHolder.defaultEntry) : this.debugInfo_;
      }

      /**
       * Same create-on-demand and copy-if-frozen rule as internalGetMutableExpMap, for the debug
       * info map.
       */
      private MapField<String, String> internalGetMutableDebugInfo() {
         this.onChanged();
         if (this.debugInfo_ == null) {
            this.debugInfo_ = MapField.newMapField(Strategy.DebugInfoDefaultEntryHolder.defaultEntry);
         }

         if (!this.debugInfo_.isMutable()) {
            this.debugInfo_ = this.debugInfo_.copy();
         }

         return this.debugInfo_;
      }

      public int getDebugInfoCount() {
         return this.internalGetDebugInfo().getMap().size();
      }

      public boolean containsDebugInfo(String key) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            return this.internalGetDebugInfo().getMap().containsKey(key);
         }
      }

      @Deprecated
      public Map<String, String> getDebugInfo() {
         return this.getDebugInfoMap();
      }

      public Map<String, String> getDebugInfoMap() {
         return this.internalGetDebugInfo().getMap();
      }

      public String getDebugInfoOrDefault(String key, String defaultValue) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            Map<String, String> map = this.internalGetDebugInfo().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
         }
      }

      public String getDebugInfoOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            Map<String, String> map = this.internalGetDebugInfo().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return map.get(key);
            }
         }
      }

      public Strategy.Builder clearDebugInfo() {
         this.internalGetMutableDebugInfo().getMutableMap().clear();
         return this;
      }

      /**
       * Same behavior as removeExpMap, applied to the debug info map.
       */
      public Strategy.Builder removeDebugInfo(String key) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else {
            this.internalGetMutableDebugInfo().getMutableMap().remove(key);
            return this;
         }
      }

      @Deprecated
      public Map<String, String> getMutableDebugInfo() {
         return this.internalGetMutableDebugInfo().getMutableMap();
      }

      /**
       * Same null checks and replace-on-existing-key rule as putExpMap.
       */
      public Strategy.Builder putDebugInfo(String key, String value) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else if (value == null) {
            throw new NullPointerException("map value");
         } else {
            this.internalGetMutableDebugInfo().getMutableMap().put(key, value);
            return this;
         }
      }

      public Strategy.Builder putAllDebugInfo(Map<String, String> values) {
         this.internalGetMutableDebugInfo().getMutableMap().putAll(values);
         return this;
      }

      public long getLastLearningTimestamp() {
         return this.lastLearningTimestamp_;
      }

      public Strategy.Builder setLastLearningTimestamp(long value) {
         this.lastLearningTimestamp_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.Builder clearLastLearningTimestamp() {
         this.lastLearningTimestamp_ = 0L;
         this.onChanged();
         return this;
      }

      public long getFirstCreateTimestamp() {
         return this.firstCreateTimestamp_;
      }

      public Strategy.Builder setFirstCreateTimestamp(long value) {
         this.firstCreateTimestamp_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.Builder clearFirstCreateTimestamp() {
         this.firstCreateTimestamp_ = 0L;
         this.onChanged();
         return this;
      }

      public long getFirstClientRequestTimestamp() {
         return this.firstClientRequestTimestamp_;
      }

      public Strategy.Builder setFirstClientRequestTimestamp(long value) {
         this.firstClientRequestTimestamp_ = value;
         this.onChanged();
         return this;
      }

      public Strategy.Builder clearFirstClientRequestTimestamp() {
         this.firstClientRequestTimestamp_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * Overrides only to return Strategy.Builder so calls can be chained; the work is done by the
       * superclass.
       */
      public final Strategy.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final Strategy.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }

   /**
    * Holds the entry prototype in its own class so it is created only when a debug info map is
    * first used, not when Strategy is loaded.
    */
   private static final class DebugInfoDefaultEntryHolder {
      static final MapEntry<String, String> defaultEntry;

      static {
         // Both key and value are strings with empty-string defaults; the prototype supplies the
         // parser and serializer used for each field 13 entry.
         defaultEntry = MapEntry.newDefaultInstance(SoulmateGeofenceStrategy.internal_static_Strategy_DebugInfoEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
      }
   }

   /**
    * Same lazy holder arrangement as DebugInfoDefaultEntryHolder, for the exp map entries.
    */
   private static final class ExpMapDefaultEntryHolder {
      static final MapEntry<String, String> defaultEntry;

      static {
         // Field 11 entry prototype with string key and value types, used by the parse loop,
         // writeTo and getSerializedSize.
         defaultEntry = MapEntry.newDefaultInstance(SoulmateGeofenceStrategy.internal_static_Strategy_ExpMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
      }
   }

   /**
    * Names the numbers stored in the status field; constant order must match the descriptor's
    * value order because getValueDescriptor indexes by ordinal.
    */
   public static enum StrategyStatus implements Internal.EnumLite {
      NONE(0),
      DATA_COLLECTION(1),
      LEARNING(2),
      SERVING(3),
      EXIT(4),
      /**
       * Stands for any stored number that has no constant here; it has no wire number and no
       * descriptor.
       */
      UNRECOGNIZED(-1);

      public static final int NONE_VALUE = 0;
      public static final int DATA_COLLECTION_VALUE = 1;
      public static final int LEARNING_VALUE = 2;
      public static final int SERVING_VALUE = 3;
      public static final int EXIT_VALUE = 4;
      /**
       * Lookup object the protobuf runtime uses to turn a number into a constant; it returns null
       * for unknown numbers.
       */
      private static final Internal.EnumLiteMap<Strategy.StrategyStatus> internalValueMap = new Internal.EnumLiteMap<Strategy.StrategyStatus>() {
         public Strategy.StrategyStatus findValueByNumber(int number) {
            return Strategy.StrategyStatus.forNumber(number);
         }
      };
      /**
       * Cached copy of the constants, indexed by descriptor index in valueOf(EnumValueDescriptor).
       */
      private static final Strategy.StrategyStatus[] VALUES = values();
      private final int value;

      /**
       * Throws for UNRECOGNIZED, since a stored unknown number cannot be recovered from the
       * constant.
       */
      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      @Deprecated
      public static Strategy.StrategyStatus valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Returns null, not UNRECOGNIZED, for a number with no constant; callers such as
       * getStrategyStatus map that null to UNRECOGNIZED.
       */
      public static Strategy.StrategyStatus forNumber(int value) {
         switch(value) {
         case 0:
            return NONE;
         case 1:
            return DATA_COLLECTION;
         case 2:
            return LEARNING;
         case 3:
            return SERVING;
         case 4:
            return EXIT;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<Strategy.StrategyStatus> internalGetValueMap() {
         return internalValueMap;
      }

      /**
       * Uses the ordinal as the descriptor index, so NONE at ordinal 0 maps to descriptor value 0.
       */
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
         } else {
            return getDescriptor().getValues().get(this.ordinal());
         }
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      /**
       * Index 2 selects the third enum declared in the Strategy descriptor; StrategyType uses 0
       * and StrategySource uses 1.
       */
      public static final Descriptors.EnumDescriptor getDescriptor() {
         return Strategy.getDescriptor().getEnumTypes().get(2);
      }

      /**
       * A descriptor from another enum type is rejected; otherwise the descriptor's index selects
       * the constant from VALUES, and an index of -1 gives UNRECOGNIZED.
       */
      public static Strategy.StrategyStatus valueOf(Descriptors.EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
         }
      }

      private StrategyStatus(int value) {
         this.value = value;
      }
   }

   /**
    * Names the numbers stored in the source field, with 0 as the default constant; the same
    * ordinal-to-descriptor rule applies as for StrategyStatus.
    */
   public static enum StrategySource implements Internal.EnumLite {
      UNKNOWN(0),
      ONLINE(1),
      OFFLINE(2),
      UNRECOGNIZED(-1);

      public static final int UNKNOWN_VALUE = 0;
      public static final int ONLINE_VALUE = 1;
      public static final int OFFLINE_VALUE = 2;
      private static final Internal.EnumLiteMap<Strategy.StrategySource> internalValueMap = new Internal.EnumLiteMap<Strategy.StrategySource>() {
         public Strategy.StrategySource findValueByNumber(int number) {
            return Strategy.StrategySource.forNumber(number);
         }
      };
      private static final Strategy.StrategySource[] VALUES = values();
      private final int value;

      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      @Deprecated
      public static Strategy.StrategySource valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Maps 0 to 2 to their constants and returns null for any other number.
       */
      public static Strategy.StrategySource forNumber(int value) {
         switch(value) {
         case 0:
            return UNKNOWN;
         case 1:
            return ONLINE;
         case 2:
            return OFFLINE;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<Strategy.StrategySource> internalGetValueMap() {
         return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
         } else {
            return getDescriptor().getValues().get(this.ordinal());
         }
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      /**
       * Index 1 selects the second enum declared in the Strategy descriptor.
       */
      public static final Descriptors.EnumDescriptor getDescriptor() {
         return Strategy.getDescriptor().getEnumTypes().get(1);
      }

      public static Strategy.StrategySource valueOf(Descriptors.EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
         }
      }

      private StrategySource(int value) {
         this.value = value;
      }
   }

   /**
    * Has one real constant, number 0, which is also the default, so any nonzero stored type reads
    * back as UNRECOGNIZED.
    */
   public static enum StrategyType implements Internal.EnumLite {
      GEO_FENCE_METRO_QR_CODE(0),
      UNRECOGNIZED(-1);

      public static final int GEO_FENCE_METRO_QR_CODE_VALUE = 0;
      private static final Internal.EnumLiteMap<Strategy.StrategyType> internalValueMap = new Internal.EnumLiteMap<Strategy.StrategyType>() {
         public Strategy.StrategyType findValueByNumber(int number) {
            return Strategy.StrategyType.forNumber(number);
         }
      };
      private static final Strategy.StrategyType[] VALUES = values();
      private final int value;

      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      @Deprecated
      public static Strategy.StrategyType valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Only 0 maps to a constant; every other number returns null.
       */
      public static Strategy.StrategyType forNumber(int value) {
         switch(value) {
         case 0:
            return GEO_FENCE_METRO_QR_CODE;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<Strategy.StrategyType> internalGetValueMap() {
         return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
         } else {
            return getDescriptor().getValues().get(this.ordinal());
         }
      }

      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      /**
       * Index 0 selects the first enum declared in the Strategy descriptor.
       */
      public static final Descriptors.EnumDescriptor getDescriptor() {
         return Strategy.getDescriptor().getEnumTypes().get(0);
      }

      public static Strategy.StrategyType valueOf(Descriptors.EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
         }
      }

      private StrategyType(int value) {
         this.value = value;
      }
   }
}
