/*
 * Holds a protobuf message with six fields: two repeated StationCellInfo lists (fields 1 and 4),
 * three repeated UTF-8 string lists (fields 2, 3 and 6) and one string (field 5). Bytes come in
 * through PARSER and the private stream constructor, which grows fresh lists and freezes them in a
 * finally block. writeTo and getSerializedSize must walk the same fields in the same order.
 * Builder keeps ownership bits in bitField0_, copies shared lists before any change, and hands
 * read-only lists to the message in buildPartial. Its stream mergeFrom reuses PARSER and merges
 * whatever was read, even when the parse fails.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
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
 * The message holds two lists of StationCellInfo, three string lists and one string. After
 * construction, only the cached string form, size and hash ever change.
 */
public final class StationCellInfoSeq extends GeneratedMessageV3 implements StationCellInfoSeqOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Each *_FIELD_NUMBER matches a tag in the stream constructor, where tag = number * 8 + 2 for
    * these length-delimited fields. So field 1 gives tag 10 and field 6 gives tag 50.
    */
   public static final int STATIONCELLINFO_FIELD_NUMBER = 1;
   /**
    * In a parsed or built message this is the shared empty default, a list wrapped read-only at
    * the end of parsing or building, or a list adopted from another message by a builder merge.
    */
   private List<StationCellInfo> stationCellInfo_;
   public static final int MCCELLBLACKLIST_FIELD_NUMBER = 2;
   /**
    * A LazyStringList element is stored either as a String or as a ByteString. writeTo and
    * getSerializedSize pass the stored form through getRaw without converting it.
    */
   private LazyStringList mcCellBlackList_;
   public static final int SCCELLBLACKLIST_FIELD_NUMBER = 3;
   private LazyStringList scCellBlackList_;
   public static final int STATIONSERVERCELLINFO_FIELD_NUMBER = 4;
   private List<StationCellInfo> stationServerCellInfo_;
   public static final int MCSERVERLEARNTIME_FIELD_NUMBER = 5;
   /**
    * Parsing stores a String here. A builder that was given bytes through
    * setMcServerLearnTimeBytes hands that ByteString over unchanged in buildPartial.
    */
   private volatile Object mcServerLearnTime_;
   public static final int SUBWAYSTATIONBLACKLIST_FIELD_NUMBER = 6;
   private LazyStringList subwayStationBlackList_;
   /**
    * -1 until isInitialized runs once, then 1.
    */
   private byte memoizedIsInitialized;
   /**
    * The shared all-empty instance. toBuilder() gives it a fresh Builder without merging.
    */
   private static final StationCellInfoSeq DEFAULT_INSTANCE = new StationCellInfoSeq();
   /**
    * Each parse goes through the stream constructor below and returns a new instance.
    */
   private static final Parser<StationCellInfoSeq> PARSER = new AbstractParser<StationCellInfoSeq>() {
      // Every static parseFrom overload reaches this method, and the registry is passed on to the
      // nested StationCellInfo parser for fields 1 and 4.
      public StationCellInfoSeq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new StationCellInfoSeq(input, extensionRegistry);
      }
   };

   /**
    * Fields are filled by Builder.buildPartial right after this constructor runs.
    */
   private StationCellInfoSeq(GeneratedMessageV3.Builder<?> builder) {
      // The superclass constructor takes the builder's unknown fields. buildPartial then assigns
      // the six fields on the returned object.
      super(builder);
      // Starts unchecked, so the first isInitialized call stores 1.
      this.memoizedIsInitialized = -1;
   }

   /**
    * The defaults are shared immutable empties, so any code that adds to a field must first
    * replace it with its own list.
    */
   private StationCellInfoSeq() {
      this.memoizedIsInitialized = -1;
      this.stationCellInfo_ = Collections.emptyList();
      this.mcCellBlackList_ = LazyStringArrayList.EMPTY;
      this.scCellBlackList_ = LazyStringArrayList.EMPTY;
      this.stationServerCellInfo_ = Collections.emptyList();
      this.mcServerLearnTime_ = "";
      this.subwayStationBlackList_ = LazyStringArrayList.EMPTY;
   }

   /**
    * The runtime gets a new empty object here rather than DEFAULT_INSTANCE, so it never writes
    * into the shared instance.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new StationCellInfoSeq();
   }

   /**
    * Holds the set built at the end of parsing, or the set the builder held when buildPartial ran.
    */
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private StationCellInfoSeq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Runs the no-argument constructor first, so any field absent from the input keeps its
      // shared empty list or "".
      this();
      // A null registry throws before any input is read.
      Objects.requireNonNull(extensionRegistry);
      // Local record of which lists were replaced with growable ones. The finally block reads it
      // to decide which lists to freeze.
      int mutable_bitField0_ = 0;
      // Collects every tag the switch does not handle. It becomes this.unknownFields in the
      // finally block.
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         // Each tag is (field number << 3) | wire type; 0 marks the end of input.
         while(!done) {
            try {
               // readTag returns 0 at the end of the input or at the end of the current length
               // limit, and that ends the loop.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1, wire type 2. 18, 26, 34, 42 and 50 are fields 2 to 6, all
               // length-delimited.
               case 10:
                  // Bits of mutable_bitField0_: 1 stationCellInfo_, 2 mcCellBlackList_, 4
                  // scCellBlackList_, 8 stationServerCellInfo_, 16 subwayStationBlackList_. The
                  // first element of a field replaces the shared immutable empty default with a
                  // fresh list. Without this step, add() would fail on Collections.emptyList() or
                  // LazyStringArrayList.EMPTY.
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.stationCellInfo_ = new ArrayList();
                     mutable_bitField0_ |= 1;
                  }

                  // readMessage reads a varint length and then parses that many bytes as one
                  // StationCellInfo. Repeated occurrences are appended in wire order, so the list
                  // keeps the sender's order.
                  this.stationCellInfo_.add(input.readMessage(StationCellInfo.parser(), extensionRegistry));
                  break;
               case 18: {
                  // readStringRequireUtf8 rejects invalid UTF-8, so every stored string decodes.
                  String s = input.readStringRequireUtf8();
                  if ((mutable_bitField0_ & 2) == 0) {
                     this.mcCellBlackList_ = new LazyStringArrayList();
                     mutable_bitField0_ |= 2;
                  }

                  this.mcCellBlackList_.add(s);
                  break;
               }
               case 26: {
                  // Field 3 follows the same pattern as field 2, using bit 4 and its own list.
                  String s = input.readStringRequireUtf8();
                  if ((mutable_bitField0_ & 4) == 0) {
                     this.scCellBlackList_ = new LazyStringArrayList();
                     mutable_bitField0_ |= 4;
                  }

                  this.scCellBlackList_.add(s);
                  break;
               }
               // Field 4 mirrors field 1, using bit 8 for stationServerCellInfo_.
               case 34:
                  if ((mutable_bitField0_ & 8) == 0) {
                     this.stationServerCellInfo_ = new ArrayList();
                     mutable_bitField0_ |= 8;
                  }

                  this.stationServerCellInfo_.add(input.readMessage(StationCellInfo.parser(), extensionRegistry));
                  break;
               case 42:
                  // This is a single value: when field 5 appears more than once, the last one
                  // wins.
                  this.mcServerLearnTime_ = input.readStringRequireUtf8();
                  break;
               case 50: {
                  // Field 6 uses bit 16. Its list is created only when the first element arrives,
                  // like the others.
                  String s = input.readStringRequireUtf8();
                  if ((mutable_bitField0_ & 16) == 0) {
                     this.subwayStationBlackList_ = new LazyStringArrayList();
                     mutable_bitField0_ |= 16;
                  }

                  this.subwayStationBlackList_.add(s);
                  break;
               }
               // A known field sent with an unexpected wire type also lands here. Field 1 as a
               // varint gives tag (1 << 3) | 0 = 8, which is stored as unknown rather than added
               // to the list.
               default:
                  // Unrecognised fields are kept in unknownFields and written back out by writeTo.
                  // A false return ends the loop.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // The partly filled message goes with the exception.
               // Builder.mergeFrom(CodedInputStream, ...) recovers it through
               // getUnfinishedMessage() and merges what was read before the error.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               // Stream failures that are not already protocol errors are wrapped, so callers
               // catch a single exception type and still get the partial message.
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            }
         }
      } finally {
         // This runs in finally, so it also runs when parsing fails. The partial message attached
         // to the exception then holds unmodifiable lists and the unknown fields read so far, like
         // a fully parsed one.
         if ((mutable_bitField0_ & 1) != 0) {
            // unmodifiableList wraps the ArrayList without copying it. Nothing else keeps a
            // reference to the ArrayList, so the wrapper is the only way to reach it.
            this.stationCellInfo_ = Collections.unmodifiableList(this.stationCellInfo_);
         }

         if ((mutable_bitField0_ & 2) != 0) {
            // getUnmodifiableView keeps the lazy String or ByteString storage but rejects changes.
            this.mcCellBlackList_ = this.mcCellBlackList_.getUnmodifiableView();
         }

         if ((mutable_bitField0_ & 4) != 0) {
            this.scCellBlackList_ = this.scCellBlackList_.getUnmodifiableView();
         }

         if ((mutable_bitField0_ & 8) != 0) {
            this.stationServerCellInfo_ = Collections.unmodifiableList(this.stationServerCellInfo_);
         }

         if ((mutable_bitField0_ & 16) != 0) {
            this.subwayStationBlackList_ = this.subwayStationBlackList_.getUnmodifiableView();
         }

         // Built last, after every tag has been seen, so it holds unknown fields from the whole
         // input up to the point where reading stopped.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      // The descriptor is owned by SoulmateGeofenceStrategy. Reflection uses it, and hashCode
      // seeds its hash with it.
      return SoulmateGeofenceStrategy.internal_static_StationCellInfoSeq_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
      // Builder on first use and reuses them afterwards.
      return SoulmateGeofenceStrategy.internal_static_StationCellInfoSeq_fieldAccessorTable.ensureFieldAccessorsInitialized(StationCellInfoSeq.class, Builder.class);
   }

   public List<StationCellInfo> getStationCellInfoList() {
      // The stored list is returned without copying. It is the same object that writeTo, equals
      // and hashCode read.
      return this.stationCellInfo_;
   }

   public List<? extends StationCellInfoOrBuilder> getStationCellInfoOrBuilderList() {
      // The same list object is returned under a wider element type. No wrapping is needed because
      // each StationCellInfo is also a StationCellInfoOrBuilder.
      return this.stationCellInfo_;
   }

   public int getStationCellInfoCount() {
      return this.stationCellInfo_.size();
   }

   public StationCellInfo getStationCellInfo(int index) {
      // An index outside 0 to getStationCellInfoCount() - 1 throws IndexOutOfBoundsException from
      // the list.
      return this.stationCellInfo_.get(index);
   }

   public StationCellInfoOrBuilder getStationCellInfoOrBuilder(int index) {
      return this.stationCellInfo_.get(index);
   }

   public ProtocolStringList getMcCellBlackListList() {
      // The LazyStringList itself is returned as a ProtocolStringList, with no copy or view.
      return this.mcCellBlackList_;
   }

   public int getMcCellBlackListCount() {
      return this.mcCellBlackList_.size();
   }

   public String getMcCellBlackList(int index) {
      // get(index) decodes a ByteString element to a String when that element is stored as bytes.
      return this.mcCellBlackList_.get(index);
   }

   public ByteString getMcCellBlackListBytes(int index) {
      // getByteString gives the UTF-8 bytes of the element and encodes it if it is held as a
      // String.
      return this.mcCellBlackList_.getByteString(index);
   }

   public ProtocolStringList getScCellBlackListList() {
      return this.scCellBlackList_;
   }

   public int getScCellBlackListCount() {
      return this.scCellBlackList_.size();
   }

   public String getScCellBlackList(int index) {
      // Decodes like getMcCellBlackList, but reads field 3's list.
      return this.scCellBlackList_.get(index);
   }

   public ByteString getScCellBlackListBytes(int index) {
      return this.scCellBlackList_.getByteString(index);
   }

   public List<StationCellInfo> getStationServerCellInfoList() {
      return this.stationServerCellInfo_;
   }

   public List<? extends StationCellInfoOrBuilder> getStationServerCellInfoOrBuilderList() {
      return this.stationServerCellInfo_;
   }

   public int getStationServerCellInfoCount() {
      // Counts field 4 only. Field 1 entries are held separately even though both lists hold
      // StationCellInfo.
      return this.stationServerCellInfo_.size();
   }

   public StationCellInfo getStationServerCellInfo(int index) {
      return this.stationServerCellInfo_.get(index);
   }

   public StationCellInfoOrBuilder getStationServerCellInfoOrBuilder(int index) {
      return this.stationServerCellInfo_.get(index);
   }

   /**
    * mcServerLearnTime_ holds either a String or a ByteString and caches whichever form was last
    * asked for. The field is volatile, so concurrent callers may each decode it, but they store
    * equal values.
    */
   public String getMcServerLearnTime() {
      // The field is read once into a local, so the type test and the cast see the same object
      // even if another thread replaces it in between.
      Object ref = this.mcServerLearnTime_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         // Parsing stores a String, and the builder's byte setter checks for UTF-8 before storing,
         // so on those paths the bytes decoded here are valid UTF-8.
         String s = bs.toStringUtf8();
         this.mcServerLearnTime_ = s;
         return s;
      }
   }

   /**
    * This caches the UTF-8 bytes in place of the String. The next getMcServerLearnTime() call then
    * decodes them again.
    */
   public ByteString getMcServerLearnTimeBytes() {
      Object ref = this.mcServerLearnTime_;
      if (ref instanceof String) {
         // copyFromUtf8 encodes the string. For example "abc" becomes 3 bytes, and a non-ASCII
         // character takes 2 to 4 bytes.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.mcServerLearnTime_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public ProtocolStringList getSubwayStationBlackListList() {
      return this.subwayStationBlackList_;
   }

   public int getSubwayStationBlackListCount() {
      return this.subwayStationBlackList_.size();
   }

   public String getSubwayStationBlackList(int index) {
      return this.subwayStationBlackList_.get(index);
   }

   public ByteString getSubwayStationBlackListBytes(int index) {
      return this.subwayStationBlackList_.getByteString(index);
   }

   /**
    * There are no required fields, so once checked this is always true. -1 means not yet checked.
    * Only 1 is ever stored here.
    */
   public final boolean isInitialized() {
      // Read into a local once, so the branch uses a single value of the cached flag.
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
    * Fields are written in number order 1 to 6, followed by the unknown fields. getSerializedSize
    * must add up exactly the same items or the written length will not match.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      int i;
      for(i = 0; i < this.stationCellInfo_.size(); ++i) {
         // writeMessage emits tag 10, a varint length and then the nested bytes. The length comes
         // from the nested message's own getSerializedSize.
         output.writeMessage(1, this.stationCellInfo_.get(i));
      }

      i = 0;

      while(i < this.mcCellBlackList_.size()) {
    	  // writeString takes either stored form. A ByteString is written as is, and a String is
    	  // encoded to UTF-8.
    	  GeneratedMessageV3.writeString(output, 2, this.mcCellBlackList_.getRaw(i));
    	  ++i;
      }

      i = 0;

      while(i < this.scCellBlackList_.size()) {
    	  GeneratedMessageV3.writeString(output, 3, this.scCellBlackList_.getRaw(i));
    	  ++i;
      }

      for(i = 0; i < this.stationServerCellInfo_.size(); ++i) {
         output.writeMessage(4, this.stationServerCellInfo_.get(i));
      }

      // An empty string is not written. After a round trip, "" and an absent field look the same,
      // and the size computation skips it the same way.
      if (!GeneratedMessageV3.isStringEmpty(this.mcServerLearnTime_)) {
    	  // The raw Object is passed, so no String-to-ByteString conversion is cached on this
    	  // path.
    	  GeneratedMessageV3.writeString(output, 5, this.mcServerLearnTime_);
       }

      i = 0;

      while(i < this.subwayStationBlackList_.size()) {
    	  GeneratedMessageV3.writeString(output, 6, this.subwayStationBlackList_.getRaw(i));
    	  ++i;
      }

      // Unknown fields go after field 6 whatever their numbers, so an unknown field 3 is written
      // after the known field 6.
      this.unknownFields.writeTo(output);
   }

   /**
    * -1 means the size has not been computed yet. Caching is sound because the message is not
    * changed after construction.
    */
   public int getSerializedSize() {
      // memoizedSize starts at -1 from the superclass, so the first call computes and stores the
      // size.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         int i;
         for(i = 0; i < this.stationCellInfo_.size(); ++i) {
            // computeMessageSize counts the tag, the length varint and the body. A 5-byte
            // StationCellInfo costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, this.stationCellInfo_.get(i));
         }

         i = 0;

         int dataSize;
         for(dataSize = 0; i < this.mcCellBlackList_.size(); ++i) {
            // computeStringSizeNoTag counts the length varint plus the UTF-8 byte count, so "abc"
            // costs 1 + 3 = 4.
            dataSize += computeStringSizeNoTag(this.mcCellBlackList_.getRaw(i));
         }

         size += dataSize;
         // Each repeated string costs one tag byte: fields 2, 3 and 6 with wire type 2 give tags
         // 18, 26 and 50, all below 128, so each fits in one varint byte. Example: ["ab", "c"]
         // gives dataSize (1+2)+(1+1) = 5, plus 2 tag bytes, so 7 bytes in all.
         size += 1 * this.getMcCellBlackListList().size();
         i = 0;

         for(dataSize = 0; i < this.scCellBlackList_.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.scCellBlackList_.getRaw(i));
         }

         size += dataSize;
         // Field 3 adds one tag byte (26) for each element, the same rule as field 2.
         size += 1 * this.getScCellBlackListList().size();

         for(i = 0; i < this.stationServerCellInfo_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, this.stationServerCellInfo_.get(i));
         }

         if (!GeneratedMessageV3.isStringEmpty(this.mcServerLearnTime_)) {
            // computeStringSize includes the tag, so "abc" in field 5 costs 1 tag byte + 1 length
            // byte + 3 bytes = 5.
            size += GeneratedMessageV3.computeStringSize(5, this.mcServerLearnTime_);
         }

         i = 0;

         for(dataSize = 0; i < this.subwayStationBlackList_.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.subwayStationBlackList_.getRaw(i));
         }

         size += dataSize;
         size += 1 * this.getSubwayStationBlackListList().size();
         // Unknown fields add their own encoded size, matching the bytes unknownFields.writeTo
         // emits.
         size += this.unknownFields.getSerializedSize();
         // The stored size is reused by every later call, including the length prefix an enclosing
         // message writes before this one.
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * The comparison uses the decoded getters, so a String holder and a ByteString holder with the
    * same text compare equal. Objects of any other type fall back to super.equals.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof StationCellInfoSeq)) {
         // Any other object is passed to the superclass comparison.
         return super.equals(obj);
      } else {
         StationCellInfoSeq other = (StationCellInfoSeq)obj;
         // List equals compares element by element in order, so the same StationCellInfo entries
         // in a different order make the messages unequal.
         if (!this.getStationCellInfoList().equals(other.getStationCellInfoList())) {
            return false;
         } else if (!this.getMcCellBlackListList().equals(other.getMcCellBlackListList())) {
            return false;
         } else if (!this.getScCellBlackListList().equals(other.getScCellBlackListList())) {
            return false;
         } else if (!this.getStationServerCellInfoList().equals(other.getStationServerCellInfoList())) {
            return false;
         } else if (!this.getMcServerLearnTime().equals(other.getMcServerLearnTime())) {
            return false;
         } else if (!this.getSubwayStationBlackListList().equals(other.getSubwayStationBlackListList())) {
            return false;
         } else {
            // Two messages that differ only in a field this class does not handle still compare
            // unequal.
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * 0 means the hash has not been computed yet. A hash that really is 0 is recomputed on each
    * call. Empty lists are skipped, but mcServerLearnTime is always mixed in. Field numbers are
    * mixed in too, so the same strings in different fields hash differently.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Seeding with the descriptor's hash keeps equal field contents in another message type
         // from hashing the same way.
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.getStationCellInfoCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getStationCellInfoList().hashCode();
         }

         if (this.getMcCellBlackListCount() > 0) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getMcCellBlackListList().hashCode();
         }

         if (this.getScCellBlackListCount() > 0) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getScCellBlackListList().hashCode();
         }

         if (this.getStationServerCellInfoCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getStationServerCellInfoList().hashCode();
         }

         hash = 37 * hash + 5;
         // An empty mcServerLearnTime hashes to 0, but its field number 5 is still mixed in, so
         // the step changes the hash even for "".
         hash = 53 * hash + this.getMcServerLearnTime().hashCode();
         if (this.getSubwayStationBlackListCount() > 0) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getSubwayStationBlackListList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         // Cached in memoizedHashCode. Equal messages get equal hashes because both sides read the
         // same getters and unknown fields that equals compares.
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static StationCellInfoSeq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      // Reads the buffer's remaining bytes as one whole message, so trailing bytes would be read
      // as more fields.
      return PARSER.parseFrom(data);
   }

   public static StationCellInfoSeq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static StationCellInfoSeq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // The ByteString overload parses from the ByteString's contents, with no registry for
      // extensions.
      return PARSER.parseFrom(data);
   }

   public static StationCellInfoSeq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static StationCellInfoSeq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      // A byte array is parsed in full. Truncated input throws InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
   }

   public static StationCellInfoSeq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static StationCellInfoSeq parseFrom(InputStream input) throws IOException {
      // parseWithIOException lets stream I/O failures surface as plain IOException, while
      // malformed data still throws InvalidProtocolBufferException.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static StationCellInfoSeq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static StationCellInfoSeq parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix, then exactly that many bytes, so several messages can follow
      // each other in one stream. It returns null when the stream is already at its end.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static StationCellInfoSeq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static StationCellInfoSeq parseFrom(CodedInputStream input) throws IOException {
      // Parses until tag 0 or the CodedInputStream's current limit. The stream is not closed.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static StationCellInfoSeq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder() {
      // The default instance's toBuilder returns a plain empty Builder, with no merge.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(StationCellInfoSeq prototype) {
      // The prototype's non-empty lists are adopted by reference with their ownership bits clear,
      // so the builder copies them on its first change.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance skips the merge because it has nothing to copy.
    */
   public Builder toBuilder() {
      // For any other message, the new builder shares this message's lists until it edits them.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // A builder with a parent reports its changes through onChanged, so an enclosing builder
      // learns that its nested value is dirty.
      Builder builder = new Builder(parent);
      return builder;
   }

   public static StationCellInfoSeq getDefaultInstance() {
      // Always the same object. Builder.mergeFrom and toBuilder recognise it by identity (==), not
      // by equals.
      return DEFAULT_INSTANCE;
   }

   public static Parser<StationCellInfoSeq> parser() {
      return PARSER;
   }

   public Parser<StationCellInfoSeq> getParserForType() {
      return PARSER;
   }

   public StationCellInfoSeq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of StationCellInfoSeq. Each message list is held either as a plain list
    * or, after switching, by a RepeatedFieldBuilderV3, and each string list as a LazyStringList
    * guarded by an ownership bit.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StationCellInfoSeqOrBuilder {
      /**
       * Bits 1, 2, 4, 8 and 16 follow the same field order as in parsing. A set bit means this
       * builder owns a private mutable list. A clear bit means the list may be shared with a built
       * message, with a merged message or with the empty default, so it must be copied before any
       * change. The masks -2, -3, -5, -9 and -17 are ~1, ~2, ~4, ~8 and ~16.
       */
      private int bitField0_;
      /**
       * This list is null once stationCellInfoBuilder_ has been created. In plain-list mode it
       * holds the field.
       */
      private List<StationCellInfo> stationCellInfo_;
      /**
       * Null while the field is in plain-list mode. Once created, it stays for the rest of this
       * builder's life except in mergeFrom.
       */
      private RepeatedFieldBuilderV3<StationCellInfo, StationCellInfo.Builder, StationCellInfoOrBuilder> stationCellInfoBuilder_;
      private LazyStringList mcCellBlackList_;
      private LazyStringList scCellBlackList_;
      private List<StationCellInfo> stationServerCellInfo_;
      private RepeatedFieldBuilderV3<StationCellInfo, StationCellInfo.Builder, StationCellInfoOrBuilder> stationServerCellInfoBuilder_;
      /**
       * Holds a String or a ByteString. Unlike the message's field it is not volatile.
       */
      private Object mcServerLearnTime_;
      private LazyStringList subwayStationBlackList_;

      public static final Descriptors.Descriptor getDescriptor() {
         return SoulmateGeofenceStrategy.internal_static_StationCellInfoSeq_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return SoulmateGeofenceStrategy.internal_static_StationCellInfoSeq_fieldAccessorTable.ensureFieldAccessorsInitialized(StationCellInfoSeq.class, Builder.class);
      }

      /**
       * All lists start as shared empties with their bits clear, so the first add copies into a
       * private list.
       */
      private Builder() {
         this.stationCellInfo_ = Collections.emptyList();
         this.mcCellBlackList_ = LazyStringArrayList.EMPTY;
         this.scCellBlackList_ = LazyStringArrayList.EMPTY;
         this.stationServerCellInfo_ = Collections.emptyList();
         this.mcServerLearnTime_ = "";
         this.subwayStationBlackList_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.stationCellInfo_ = Collections.emptyList();
         this.mcCellBlackList_ = LazyStringArrayList.EMPTY;
         this.scCellBlackList_ = LazyStringArrayList.EMPTY;
         this.stationServerCellInfo_ = Collections.emptyList();
         this.mcServerLearnTime_ = "";
         this.subwayStationBlackList_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         // alwaysUseFieldBuilders is a protobuf runtime flag. When it is set, both message lists
         // start in field-builder mode.
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getStationCellInfoFieldBuilder();
            this.getStationServerCellInfoFieldBuilder();
         }

      }

      /**
       * Field builders are cleared in place rather than dropped, so the builder keeps whichever
       * mode it is in.
       */
      public Builder clear() {
         // super.clear() resets the unknown fields. The code below resets each field.
         super.clear();
         if (this.stationCellInfoBuilder_ == null) {
            this.stationCellInfo_ = Collections.emptyList();
            this.bitField0_ &= -2;
         } else {
            this.stationCellInfoBuilder_.clear();
         }

         this.mcCellBlackList_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -3;
         this.scCellBlackList_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -5;
         if (this.stationServerCellInfoBuilder_ == null) {
            this.stationServerCellInfo_ = Collections.emptyList();
            this.bitField0_ &= -9;
         } else {
            this.stationServerCellInfoBuilder_.clear();
         }

         // mcServerLearnTime has no ownership bit because a String is immutable.
         this.mcServerLearnTime_ = "";
         this.subwayStationBlackList_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -17;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return SoulmateGeofenceStrategy.internal_static_StationCellInfoSeq_descriptor;
      }

      public StationCellInfoSeq getDefaultInstanceForType() {
         return StationCellInfoSeq.getDefaultInstance();
      }

      public StationCellInfoSeq build() {
         // isInitialized on the result always returns true, so build never throws here and gives
         // the same result as buildPartial.
         StationCellInfoSeq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Each owned list is wrapped unmodifiable and handed to the result, and its bit is cleared.
       * The next builder mutation then copies the list first, so later builder edits never reach
       * the built message.
       */
      public StationCellInfoSeq buildPartial() {
         // The message constructor sets none of the six fields. Each one is assigned below.
         StationCellInfoSeq result = new StationCellInfoSeq(this);
         // This snapshot is taken before bit 1 is cleared. The later checks read bitField0_
         // directly, which so far has changed only for field 1.
         int from_bitField0_ = this.bitField0_;
         // When a field builder is active, it produces the list instead.
         if (this.stationCellInfoBuilder_ == null) {
            if ((from_bitField0_ & 1) != 0) {
               this.stationCellInfo_ = Collections.unmodifiableList(this.stationCellInfo_);
               this.bitField0_ &= -2;
            }

            result.stationCellInfo_ = this.stationCellInfo_;
         } else {
            // In builder mode the field builder produces the list and decides itself whether to
            // share or copy its contents.
            result.stationCellInfo_ = this.stationCellInfoBuilder_.build();
         }

         if ((this.bitField0_ & 2) != 0) {
            this.mcCellBlackList_ = this.mcCellBlackList_.getUnmodifiableView();
            this.bitField0_ &= -3;
         }

         result.mcCellBlackList_ = this.mcCellBlackList_;
         if ((this.bitField0_ & 4) != 0) {
            this.scCellBlackList_ = this.scCellBlackList_.getUnmodifiableView();
            this.bitField0_ &= -5;
         }

         result.scCellBlackList_ = this.scCellBlackList_;
         if (this.stationServerCellInfoBuilder_ == null) {
            if ((this.bitField0_ & 8) != 0) {
               this.stationServerCellInfo_ = Collections.unmodifiableList(this.stationServerCellInfo_);
               this.bitField0_ &= -9;
            }

            result.stationServerCellInfo_ = this.stationServerCellInfo_;
         } else {
            result.stationServerCellInfo_ = this.stationServerCellInfoBuilder_.build();
         }

         // The raw reference is copied, so the message may receive a ByteString that its getter
         // later decodes and caches.
         result.mcServerLearnTime_ = this.mcServerLearnTime_;
         if ((this.bitField0_ & 16) != 0) {
            this.subwayStationBlackList_ = this.subwayStationBlackList_.getUnmodifiableView();
            this.bitField0_ &= -17;
         }

         result.subwayStationBlackList_ = this.subwayStationBlackList_;
         // onBuilt marks this builder clean, so the next change reports to a parent builder again.
         this.onBuilt();
         return result;
      }

      public Builder clone() {
         // Returns a separate builder holding the same contents.
         return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         // The reflective setters go through the accessor table and end in the typed methods
         // below.
         return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
         // A typed StationCellInfoSeq takes the fast path. Any other Message is merged through
         // reflection by the superclass.
         if (other instanceof StationCellInfoSeq) {
            return this.mergeFrom((StationCellInfoSeq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Repeated fields are appended, not replaced. When this side is empty, the other list is
       * adopted by reference with its bit cleared, so it is copied before any edit.
       * mcServerLearnTime is overwritten only by a non-empty value, so merging cannot reset it to
       * "".
       */
      public Builder mergeFrom(StationCellInfoSeq other) {
         // Merging the default instance is a no-op and does not call onChanged().
         if (other == StationCellInfoSeq.getDefaultInstance()) {
            return this;
         } else {
            if (this.stationCellInfoBuilder_ == null) {
               if (!other.stationCellInfo_.isEmpty()) {
                  // Adopting the other list is cheaper than copying. The cleared bit forces a copy
                  // before this builder writes to it.
                  if (this.stationCellInfo_.isEmpty()) {
                     this.stationCellInfo_ = other.stationCellInfo_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureStationCellInfoIsMutable();
                     // Appends after the existing entries: this [a] merged with other [b, c] gives
                     // [a, b, c].
                     this.stationCellInfo_.addAll(other.stationCellInfo_);
                  }

                  this.onChanged();
               }
            } else if (!other.stationCellInfo_.isEmpty()) {
               // An empty field builder is dropped in favour of adopting the other list directly.
               // It is created again at once only when alwaysUseFieldBuilders is set; otherwise
               // the field stays in plain-list mode.
               if (this.stationCellInfoBuilder_.isEmpty()) {
                  this.stationCellInfoBuilder_.dispose();
                  this.stationCellInfoBuilder_ = null;
                  this.stationCellInfo_ = other.stationCellInfo_;
                  this.bitField0_ &= -2;
                  this.stationCellInfoBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getStationCellInfoFieldBuilder() : null;
               } else {
                  // A non-empty field builder appends the other messages after its own entries.
                  this.stationCellInfoBuilder_.addAllMessages(other.stationCellInfo_);
               }
            }

            if (!other.mcCellBlackList_.isEmpty()) {
               if (this.mcCellBlackList_.isEmpty()) {
                  this.mcCellBlackList_ = other.mcCellBlackList_;
                  this.bitField0_ &= -3;
               } else {
                  this.ensureMcCellBlackListIsMutable();
                  // Strings are appended after this builder's own entries and keep their String or
                  // ByteString form.
                  this.mcCellBlackList_.addAll(other.mcCellBlackList_);
               }

               this.onChanged();
            }

            if (!other.scCellBlackList_.isEmpty()) {
               if (this.scCellBlackList_.isEmpty()) {
                  this.scCellBlackList_ = other.scCellBlackList_;
                  this.bitField0_ &= -5;
               } else {
                  this.ensureScCellBlackListIsMutable();
                  this.scCellBlackList_.addAll(other.scCellBlackList_);
               }

               this.onChanged();
            }

            if (this.stationServerCellInfoBuilder_ == null) {
               if (!other.stationServerCellInfo_.isEmpty()) {
                  if (this.stationServerCellInfo_.isEmpty()) {
                     this.stationServerCellInfo_ = other.stationServerCellInfo_;
                     this.bitField0_ &= -9;
                  } else {
                     this.ensureStationServerCellInfoIsMutable();
                     // Same append order as field 1: entries already in this builder come first.
                     this.stationServerCellInfo_.addAll(other.stationServerCellInfo_);
                  }

                  this.onChanged();
               }
            } else if (!other.stationServerCellInfo_.isEmpty()) {
               if (this.stationServerCellInfoBuilder_.isEmpty()) {
                  this.stationServerCellInfoBuilder_.dispose();
                  this.stationServerCellInfoBuilder_ = null;
                  this.stationServerCellInfo_ = other.stationServerCellInfo_;
                  this.bitField0_ &= -9;
                  this.stationServerCellInfoBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getStationServerCellInfoFieldBuilder() : null;
               } else {
                  this.stationServerCellInfoBuilder_.addAllMessages(other.stationServerCellInfo_);
               }
            }

            // The decoded getter is used for the emptiness test, but the raw field is copied, so a
            // ByteString value stays a ByteString.
            if (!other.getMcServerLearnTime().isEmpty()) {
               this.mcServerLearnTime_ = other.mcServerLearnTime_;
               this.onChanged();
            }

            if (!other.subwayStationBlackList_.isEmpty()) {
               if (this.subwayStationBlackList_.isEmpty()) {
                  this.subwayStationBlackList_ = other.subwayStationBlackList_;
                  this.bitField0_ &= -17;
               } else {
                  this.ensureSubwayStationBlackListIsMutable();
                  this.subwayStationBlackList_.addAll(other.subwayStationBlackList_);
               }

               this.onChanged();
            }

            // onChanged() runs here even when only unknown fields were merged.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         // There are no required fields, so this never reports missing data.
         return true;
      }

      /**
       * On a parse error, the fields read before the failure are still merged in the finally
       * block, and then the exception is rethrown. The builder can therefore hold partial data
       * after this throws. unwrapIOException() rethrows the underlying IOException when the
       * failure came from the stream.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         StationCellInfoSeq parsedMessage = null;

         try {
            // A whole new message is parsed first. This builder is untouched until the finally
            // block merges it.
            parsedMessage = StationCellInfoSeq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (StationCellInfoSeq)e.getUnfinishedMessage();
            // unwrapIOException returns the original IOException when the error came from the
            // stream, otherwise the protocol exception itself.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Copy-on-write: the first change after sharing copies the list and sets bit 1. Later
       * changes reuse that copy.
       */
      private void ensureStationCellInfoIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            // The copy costs time proportional to the list size, but only once after each sharing.
            this.stationCellInfo_ = new ArrayList(this.stationCellInfo_);
            this.bitField0_ |= 1;
         }

      }

      public List<StationCellInfo> getStationCellInfoList() {
         // In plain-list mode this is a read-only view. In-place edits to an owned list show
         // through it, but a later copy-on-write replaces the list and leaves the view on the old
         // contents.
         return this.stationCellInfoBuilder_ == null ? Collections.unmodifiableList(this.stationCellInfo_) : this.stationCellInfoBuilder_.getMessageList();
      }

      public int getStationCellInfoCount() {
         return this.stationCellInfoBuilder_ == null ? this.stationCellInfo_.size() : this.stationCellInfoBuilder_.getCount();
      }

      public StationCellInfo getStationCellInfo(int index) {
         // Out-of-range indexes throw in both modes.
         return this.stationCellInfoBuilder_ == null ? this.stationCellInfo_.get(index) : this.stationCellInfoBuilder_.getMessage(index);
      }

      public Builder setStationCellInfo(int index, StationCellInfo value) {
         if (this.stationCellInfoBuilder_ == null) {
            // The null check applies only on the plain-list path.
            Objects.requireNonNull(value);
            this.ensureStationCellInfoIsMutable();
            this.stationCellInfo_.set(index, value);
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * The value is built now. Later changes to builderForValue do not reach this list.
       */
      public Builder setStationCellInfo(int index, StationCellInfo.Builder builderForValue) {
         if (this.stationCellInfoBuilder_ == null) {
            this.ensureStationCellInfoIsMutable();
            // build() on the given builder runs now. A later change to builderForValue does not
            // reach this list.
            this.stationCellInfo_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addStationCellInfo(StationCellInfo value) {
         if (this.stationCellInfoBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureStationCellInfoIsMutable();
            // Appends at the end. For example, two calls on an empty field give a size of 2, in
            // call order.
            this.stationCellInfo_.add(value);
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addStationCellInfo(int index, StationCellInfo value) {
         if (this.stationCellInfoBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureStationCellInfoIsMutable();
            // Inserts at index and shifts later elements right. The index must be in 0 to size,
            // where size appends.
            this.stationCellInfo_.add(index, value);
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addStationCellInfo(StationCellInfo.Builder builderForValue) {
         if (this.stationCellInfoBuilder_ == null) {
            this.ensureStationCellInfoIsMutable();
            this.stationCellInfo_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addStationCellInfo(int index, StationCellInfo.Builder builderForValue) {
         if (this.stationCellInfoBuilder_ == null) {
            this.ensureStationCellInfoIsMutable();
            this.stationCellInfo_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Elements are appended in iteration order after the copy-on-write step.
       */
      public Builder addAllStationCellInfo(Iterable<? extends StationCellInfo> values) {
         if (this.stationCellInfoBuilder_ == null) {
            this.ensureStationCellInfoIsMutable();
            // AbstractMessageLite.Builder.addAll checks each element for null while adding them.
            AbstractMessageLite.Builder.addAll(values, this.stationCellInfo_);
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.addAllMessages(values);
         }

         return this;
      }

      public Builder clearStationCellInfo() {
         if (this.stationCellInfoBuilder_ == null) {
            // The field is pointed back at the shared empty instead of being cleared in place, so
            // a list already handed to a built message is left untouched.
            this.stationCellInfo_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.clear();
         }

         return this;
      }

      public Builder removeStationCellInfo(int index) {
         if (this.stationCellInfoBuilder_ == null) {
            this.ensureStationCellInfoIsMutable();
            // Removes at index and shifts later elements left. The copy-on-write step runs first,
            // so a shared list is never changed.
            this.stationCellInfo_.remove(index);
            this.onChanged();
         } else {
            this.stationCellInfoBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Calling this moves the field into field-builder mode for the rest of this builder's life.
       * An out-of-range index throws.
       */
      public StationCellInfo.Builder getStationCellInfoBuilder(int index) {
         return this.getStationCellInfoFieldBuilder().getBuilder(index);
      }

      public StationCellInfoOrBuilder getStationCellInfoOrBuilder(int index) {
         // In builder mode this may return a live nested builder, whose contents can still change.
         return this.stationCellInfoBuilder_ == null ? this.stationCellInfo_.get(index) : this.stationCellInfoBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends StationCellInfoOrBuilder> getStationCellInfoOrBuilderList() {
         // In builder mode the list reflects nested builders as they change. In plain-list mode it
         // is a view of the current list.
         return this.stationCellInfoBuilder_ != null ? this.stationCellInfoBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.stationCellInfo_);
      }

      public StationCellInfo.Builder addStationCellInfoBuilder() {
         // Switches the field into builder mode and appends a builder that starts from
         // StationCellInfo's default instance. Later edits to it appear in the next build.
         return this.getStationCellInfoFieldBuilder().addBuilder(StationCellInfo.getDefaultInstance());
      }

      public StationCellInfo.Builder addStationCellInfoBuilder(int index) {
         return this.getStationCellInfoFieldBuilder().addBuilder(index, StationCellInfo.getDefaultInstance());
      }

      public List<StationCellInfo.Builder> getStationCellInfoBuilderList() {
         // Returns the nested builders themselves, so editing one changes this field.
         return this.getStationCellInfoFieldBuilder().getBuilderList();
      }

      /**
       * Once the field builder exists, stationCellInfo_ is set to null and every accessor goes
       * through the builder, so every path must test stationCellInfoBuilder_ first. The bit passed
       * here tells the field builder whether the list is already privately owned.
       */
      private RepeatedFieldBuilderV3<StationCellInfo, StationCellInfo.Builder, StationCellInfoOrBuilder> getStationCellInfoFieldBuilder() {
         if (this.stationCellInfoBuilder_ == null) {
            // isClean() is passed so the field builder knows whether this builder has already been
            // built, and reports changes back through getParentForChildren().
            this.stationCellInfoBuilder_ = new RepeatedFieldBuilderV3(this.stationCellInfo_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.stationCellInfo_ = null;
         }

         return this.stationCellInfoBuilder_;
      }

      /**
       * Copy-on-write for mcCellBlackList_, bit 2.
       */
      private void ensureMcCellBlackListIsMutable() {
         if ((this.bitField0_ & 2) == 0) {
            // The copy keeps each element's stored String or ByteString form.
            this.mcCellBlackList_ = new LazyStringArrayList(this.mcCellBlackList_);
            this.bitField0_ |= 2;
         }

      }

      /**
       * The caller gets a read-only view, so the builder's list can only change through the
       * setters.
       */
      public ProtocolStringList getMcCellBlackListList() {
         // A view, so it shows later in-place changes to an owned list until the next
         // copy-on-write replaces the list.
         return this.mcCellBlackList_.getUnmodifiableView();
      }

      public int getMcCellBlackListCount() {
         return this.mcCellBlackList_.size();
      }

      public String getMcCellBlackList(int index) {
         return this.mcCellBlackList_.get(index);
      }

      public ByteString getMcCellBlackListBytes(int index) {
         return this.mcCellBlackList_.getByteString(index);
      }

      public Builder setMcCellBlackList(int index, String value) {
         Objects.requireNonNull(value);
         this.ensureMcCellBlackListIsMutable();
         // set replaces the element at an existing index. An index at or beyond the count throws.
         this.mcCellBlackList_.set(index, value);
         this.onChanged();
         return this;
      }

      public Builder addMcCellBlackList(String value) {
         Objects.requireNonNull(value);
         this.ensureMcCellBlackListIsMutable();
         this.mcCellBlackList_.add(value);
         this.onChanged();
         return this;
      }

      /**
       * Values are appended in iteration order.
       */
      public Builder addAllMcCellBlackList(Iterable<String> values) {
         this.ensureMcCellBlackListIsMutable();
         // addAll checks the strings for null while appending them in iteration order.
         AbstractMessageLite.Builder.addAll(values, this.mcCellBlackList_);
         this.onChanged();
         return this;
      }

      public Builder clearMcCellBlackList() {
         // Resetting to the shared empty with the bit clear means the next add starts a fresh
         // list.
         this.mcCellBlackList_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -3;
         this.onChanged();
         return this;
      }

      public Builder addMcCellBlackListBytes(ByteString value) {
         Objects.requireNonNull(value);
         // Bytes that are not valid UTF-8 are rejected, matching the check made when parsing.
         checkByteStringIsUtf8(value);
         this.ensureMcCellBlackListIsMutable();
         // The value is stored as bytes. A later get(index) decodes it to a String.
         this.mcCellBlackList_.add(value);
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write for scCellBlackList_, bit 4.
       */
      private void ensureScCellBlackListIsMutable() {
         if ((this.bitField0_ & 4) == 0) {
            this.scCellBlackList_ = new LazyStringArrayList(this.scCellBlackList_);
            this.bitField0_ |= 4;
         }

      }

      public ProtocolStringList getScCellBlackListList() {
         // Read-only view of field 3's list, which behaves like the mcCellBlackList view.
         return this.scCellBlackList_.getUnmodifiableView();
      }

      public int getScCellBlackListCount() {
         return this.scCellBlackList_.size();
      }

      public String getScCellBlackList(int index) {
         return this.scCellBlackList_.get(index);
      }

      public ByteString getScCellBlackListBytes(int index) {
         return this.scCellBlackList_.getByteString(index);
      }

      public Builder setScCellBlackList(int index, String value) {
         Objects.requireNonNull(value);
         this.ensureScCellBlackListIsMutable();
         // Copy-on-write runs before set, so a list shared with a built message is not changed.
         this.scCellBlackList_.set(index, value);
         this.onChanged();
         return this;
      }

      public Builder addScCellBlackList(String value) {
         Objects.requireNonNull(value);
         this.ensureScCellBlackListIsMutable();
         this.scCellBlackList_.add(value);
         this.onChanged();
         return this;
      }

      public Builder addAllScCellBlackList(Iterable<String> values) {
         this.ensureScCellBlackListIsMutable();
         // Appends in iteration order after making the list private to this builder.
         AbstractMessageLite.Builder.addAll(values, this.scCellBlackList_);
         this.onChanged();
         return this;
      }

      public Builder clearScCellBlackList() {
         // Resets field 3 to the shared empty and clears bit 4.
         this.scCellBlackList_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -5;
         this.onChanged();
         return this;
      }

      public Builder addScCellBlackListBytes(ByteString value) {
         Objects.requireNonNull(value);
         // The UTF-8 check matches the check made on this field when parsing.
         checkByteStringIsUtf8(value);
         this.ensureScCellBlackListIsMutable();
         this.scCellBlackList_.add(value);
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write for stationServerCellInfo_, bit 8.
       */
      private void ensureStationServerCellInfoIsMutable() {
         if ((this.bitField0_ & 8) == 0) {
            // Copies into a private ArrayList the first time, and sets bit 8.
            this.stationServerCellInfo_ = new ArrayList(this.stationServerCellInfo_);
            this.bitField0_ |= 8;
         }

      }

      public List<StationCellInfo> getStationServerCellInfoList() {
         // Same view behaviour as getStationCellInfoList, applied to field 4.
         return this.stationServerCellInfoBuilder_ == null ? Collections.unmodifiableList(this.stationServerCellInfo_) : this.stationServerCellInfoBuilder_.getMessageList();
      }

      public int getStationServerCellInfoCount() {
         return this.stationServerCellInfoBuilder_ == null ? this.stationServerCellInfo_.size() : this.stationServerCellInfoBuilder_.getCount();
      }

      public StationCellInfo getStationServerCellInfo(int index) {
         return this.stationServerCellInfoBuilder_ == null ? this.stationServerCellInfo_.get(index) : this.stationServerCellInfoBuilder_.getMessage(index);
      }

      public Builder setStationServerCellInfo(int index, StationCellInfo value) {
         if (this.stationServerCellInfoBuilder_ == null) {
            // Null is rejected here only in plain-list mode, as for field 1.
            Objects.requireNonNull(value);
            this.ensureStationServerCellInfoIsMutable();
            this.stationServerCellInfo_.set(index, value);
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.setMessage(index, value);
         }

         return this;
      }

      public Builder setStationServerCellInfo(int index, StationCellInfo.Builder builderForValue) {
         if (this.stationServerCellInfoBuilder_ == null) {
            this.ensureStationServerCellInfoIsMutable();
            // The value is built immediately, so later edits to builderForValue are not seen.
            this.stationServerCellInfo_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addStationServerCellInfo(StationCellInfo value) {
         if (this.stationServerCellInfoBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureStationServerCellInfoIsMutable();
            this.stationServerCellInfo_.add(value);
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addStationServerCellInfo(int index, StationCellInfo value) {
         if (this.stationServerCellInfoBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureStationServerCellInfoIsMutable();
            // Inserts at index and shifts later entries. The index may equal the size.
            this.stationServerCellInfo_.add(index, value);
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addStationServerCellInfo(StationCellInfo.Builder builderForValue) {
         if (this.stationServerCellInfoBuilder_ == null) {
            this.ensureStationServerCellInfoIsMutable();
            this.stationServerCellInfo_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addStationServerCellInfo(int index, StationCellInfo.Builder builderForValue) {
         if (this.stationServerCellInfoBuilder_ == null) {
            this.ensureStationServerCellInfoIsMutable();
            this.stationServerCellInfo_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addAllStationServerCellInfo(Iterable<? extends StationCellInfo> values) {
         if (this.stationServerCellInfoBuilder_ == null) {
            this.ensureStationServerCellInfoIsMutable();
            // addAll checks the elements for null while appending them.
            AbstractMessageLite.Builder.addAll(values, this.stationServerCellInfo_);
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.addAllMessages(values);
         }

         return this;
      }

      public Builder clearStationServerCellInfo() {
         if (this.stationServerCellInfoBuilder_ == null) {
            // Points back at the shared empty list, leaving lists already in built messages
            // untouched.
            this.stationServerCellInfo_ = Collections.emptyList();
            this.bitField0_ &= -9;
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.clear();
         }

         return this;
      }

      public Builder removeStationServerCellInfo(int index) {
         if (this.stationServerCellInfoBuilder_ == null) {
            this.ensureStationServerCellInfoIsMutable();
            // Removes at index after the copy-on-write step. An invalid index throws.
            this.stationServerCellInfo_.remove(index);
            this.onChanged();
         } else {
            this.stationServerCellInfoBuilder_.remove(index);
         }

         return this;
      }

      public StationCellInfo.Builder getStationServerCellInfoBuilder(int index) {
         // Switches field 4 into builder mode for good and returns the nested builder at index.
         return this.getStationServerCellInfoFieldBuilder().getBuilder(index);
      }

      public StationCellInfoOrBuilder getStationServerCellInfoOrBuilder(int index) {
         // In builder mode this can return a live nested builder rather than a finished message.
         return this.stationServerCellInfoBuilder_ == null ? this.stationServerCellInfo_.get(index) : this.stationServerCellInfoBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends StationCellInfoOrBuilder> getStationServerCellInfoOrBuilderList() {
         return this.stationServerCellInfoBuilder_ != null ? this.stationServerCellInfoBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.stationServerCellInfo_);
      }

      public StationCellInfo.Builder addStationServerCellInfoBuilder() {
         // Appends a new nested builder that starts from the default StationCellInfo.
         return this.getStationServerCellInfoFieldBuilder().addBuilder(StationCellInfo.getDefaultInstance());
      }

      public StationCellInfo.Builder addStationServerCellInfoBuilder(int index) {
         return this.getStationServerCellInfoFieldBuilder().addBuilder(index, StationCellInfo.getDefaultInstance());
      }

      public List<StationCellInfo.Builder> getStationServerCellInfoBuilderList() {
         return this.getStationServerCellInfoFieldBuilder().getBuilderList();
      }

      /**
       * Same switch as for stationCellInfo_. After this call stationServerCellInfo_ is null and
       * bit 8 is handed over to the field builder.
       */
      private RepeatedFieldBuilderV3<StationCellInfo, StationCellInfo.Builder, StationCellInfoOrBuilder> getStationServerCellInfoFieldBuilder() {
         if (this.stationServerCellInfoBuilder_ == null) {
            // The bit tells the field builder whether stationServerCellInfo_ is already private or
            // must be copied before its first change.
            this.stationServerCellInfoBuilder_ = new RepeatedFieldBuilderV3(this.stationServerCellInfo_, (this.bitField0_ & 8) != 0, this.getParentForChildren(), this.isClean());
            this.stationServerCellInfo_ = null;
         }

         return this.stationServerCellInfoBuilder_;
      }

      /**
       * This caches the decoded form in the same way as the message getter.
       */
      public String getMcServerLearnTime() {
         // Reads the field once, then decodes and caches a ByteString as a String.
         Object ref = this.mcServerLearnTime_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.mcServerLearnTime_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getMcServerLearnTimeBytes() {
         Object ref = this.mcServerLearnTime_;
         if (ref instanceof String) {
            // Encodes the String and caches the bytes in its place, so the next String read
            // decodes again.
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.mcServerLearnTime_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public Builder setMcServerLearnTime(String value) {
         Objects.requireNonNull(value);
         // Replaces any earlier value, including a ByteString, and stores "" as given.
         this.mcServerLearnTime_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearMcServerLearnTime() {
         // This resets to the default instance's value, which is "".
         this.mcServerLearnTime_ = StationCellInfoSeq.getDefaultInstance().getMcServerLearnTime();
         this.onChanged();
         return this;
      }

      public Builder setMcServerLearnTimeBytes(ByteString value) {
         Objects.requireNonNull(value);
         // Bytes that are not valid UTF-8 are rejected before storing, so later decoding meets
         // only valid UTF-8 from this path.
         checkByteStringIsUtf8(value);
         this.mcServerLearnTime_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write for subwayStationBlackList_, bit 16.
       */
      private void ensureSubwayStationBlackListIsMutable() {
         if ((this.bitField0_ & 16) == 0) {
            // Copies into a private LazyStringArrayList and sets bit 16.
            this.subwayStationBlackList_ = new LazyStringArrayList(this.subwayStationBlackList_);
            this.bitField0_ |= 16;
         }

      }

      public ProtocolStringList getSubwayStationBlackListList() {
         // Read-only view of field 6, with the same view behaviour as the other string lists.
         return this.subwayStationBlackList_.getUnmodifiableView();
      }

      public int getSubwayStationBlackListCount() {
         return this.subwayStationBlackList_.size();
      }

      public String getSubwayStationBlackList(int index) {
         return this.subwayStationBlackList_.get(index);
      }

      public ByteString getSubwayStationBlackListBytes(int index) {
         return this.subwayStationBlackList_.getByteString(index);
      }

      public Builder setSubwayStationBlackList(int index, String value) {
         Objects.requireNonNull(value);
         this.ensureSubwayStationBlackListIsMutable();
         // Copy-on-write runs first, then set replaces an existing element.
         this.subwayStationBlackList_.set(index, value);
         this.onChanged();
         return this;
      }

      public Builder addSubwayStationBlackList(String value) {
         Objects.requireNonNull(value);
         this.ensureSubwayStationBlackListIsMutable();
         this.subwayStationBlackList_.add(value);
         this.onChanged();
         return this;
      }

      public Builder addAllSubwayStationBlackList(Iterable<String> values) {
         this.ensureSubwayStationBlackListIsMutable();
         // Appends in iteration order and checks the strings for null.
         AbstractMessageLite.Builder.addAll(values, this.subwayStationBlackList_);
         this.onChanged();
         return this;
      }

      public Builder clearSubwayStationBlackList() {
         // Shared empty with bit 16 clear, so the next add starts a fresh list.
         this.subwayStationBlackList_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -17;
         this.onChanged();
         return this;
      }

      public Builder addSubwayStationBlackListBytes(ByteString value) {
         Objects.requireNonNull(value);
         // The same UTF-8 check as on the other string fields.
         checkByteStringIsUtf8(value);
         this.ensureSubwayStationBlackListIsMutable();
         this.subwayStationBlackList_.add(value);
         this.onChanged();
         return this;
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
         // Replaces the whole unknown-field set. The next build hands it to the message through
         // its constructor.
         return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
         // Merges the given unknown fields into the current set rather than replacing it.
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
