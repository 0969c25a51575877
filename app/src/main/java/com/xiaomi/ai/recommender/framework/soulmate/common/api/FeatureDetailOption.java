/*
 * Holds one protobuf message made of five string fields, an enum field typed by the nested Type, a
 * boolean, a repeated PermissionApply field and a repeated string field, plus its mutable Builder
 * and a shared PARSER. Incoming bytes are decoded by the private stream constructor, and every
 * parseFrom and parseDelimitedFrom variant reaches it through PARSER. Messages built in code go
 * through the Builder setters and then buildPartial, which hands the builder's current field
 * objects to a new instance. String fields are held as either String or ByteString and converted
 * lazily. The two lists are shared between builder and message under a copy-on-write scheme
 * tracked by bits, and serialization omits every field still at its default value.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Protobuf type {@code FeatureDetailOption}
 */
public final class FeatureDetailOption extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:FeatureDetailOption)
    FeatureDetailOptionOrBuilder {
private static final long serialVersionUID = 0L;
  // Use FeatureDetailOption.newBuilder() to construct.
  private FeatureDetailOption(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its default: empty strings, type 0 (UNKNOW) and the shared empty list
   * constants, while enable_ stays false as a Java default. DEFAULT_INSTANCE, newInstance and the
   * stream constructor all start from here, so any field absent from parsed input keeps these
   * values.
   */
  private FeatureDetailOption() {
    title_ = "";
    desc_ = "";
    type_ = 0;
    key_ = "";
    activityName_ = "";
    intent_ = "";
    permissionApplies_ = java.util.Collections.emptyList();
    abilityList_ = LazyStringArrayList.EMPTY;
  }

  /**
   * Lets the protobuf runtime create a blank instance through the no-argument constructor.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new FeatureDetailOption();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message from the stream, tag by tag, until it reads tag 0 or an end-group tag.
   * Each tag is the field number shifted left three bits, OR'd with the wire type; for example 10
   * is field 1 with wire type 2 (length-delimited) and 24 is field 3 with wire type 0 (varint).
   * When a singular field appears twice in the input, the later value overwrites the earlier one.
   */
  private FeatureDetailOption(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that permissionApplies_ has been swapped for a private ArrayList, and bit
    // 0x2 records the same for abilityList_ with a LazyStringArrayList. Until the first element
    // arrives, both fields still point at shared empty constants, which must not be added to.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the message normally.
          case 0:
            done = true;
            break;
          // Tag 10 is (1 << 3) | 2. readStringRequireUtf8 throws InvalidProtocolBufferException on
          // bytes that are not valid UTF-8, so title_ only ever receives decoded text from this
          // path.
          case 10: {
            String s = input.readStringRequireUtf8();

            title_ = s;
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();

            desc_ = s;
            break;
          }
          // Tag 24 is (3 << 3) | 0. The raw number is kept without checking it against Type, so an
          // unknown value such as 7 survives here, reads back as UNRECOGNIZED from getType, and is
          // written out again unchanged by writeTo.
          case 24: {
            int rawValue = input.readEnum();

            type_ = rawValue;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            key_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            activityName_ = s;
            break;
          }
          // Tag 48 is (6 << 3) | 0, a varint read as a boolean.
          case 48: {

            enable_ = input.readBool();
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            intent_ = s;
            break;
          }
          // Tag 98 is (12 << 3) | 2. Each occurrence adds exactly one nested PermissionApply,
          // parsed with the same extension registry, so the list order follows the order of the
          // input.
          case 98: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              permissionApplies_ = new ArrayList<PermissionApply>();
              mutable_bitField0_ |= 0x00000001;
            }
            permissionApplies_.add(
                input.readMessage(PermissionApply.parser(), extensionRegistry));
            break;
          }
          // Tag 106 is (13 << 3) | 2. Each occurrence adds one string, so three tagged entries in
          // the input give a list of three.
          case 106: {
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              abilityList_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            abilityList_.add(s);
            break;
          }
          // Unrecognised tags are kept in unknownFields so that writeTo can emit them again.
          // parseUnknownField returns false on an end-group tag, which ends this message.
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
      // Attaching the partly filled message lets a caller recover whatever fields were read before
      // the failure, as Builder.mergeFrom(CodedInputStream, ...) does.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped so that the constructor only ever throws
      // InvalidProtocolBufferException, which is what PARSER's signature allows.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This block runs on failure as well as on success, so even an unfinished message handed out
      // by the catch blocks exposes read-only lists and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        permissionApplies_ = java.util.Collections.unmodifiableList(permissionApplies_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        abilityList_ = abilityList_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return SoulmateCommonApiParams.internal_static_FeatureDetailOption_descriptor;
  }

  /**
   * Reflective access (getField, setField and similar) on both the message and its Builder goes
   * through this table, which is initialised for both classes on first use.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SoulmateCommonApiParams.internal_static_FeatureDetailOption_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FeatureDetailOption.class, Builder.class);
  }

  /**
   * Protobuf enum {@code FeatureDetailOption.Type}
   */
  public enum Type implements Internal.EnumLite {
    /**
     * <code>UNKNOW = 0;</code>
     */
    UNKNOW(0),
    /**
     * <code>TRIGGER = 1;</code>
     */
    TRIGGER(1),
    /**
     * <code>ACTIVITY = 2;</code>
     */
    ACTIVITY(2),
    /**
     * Stands for any wire number that forNumber does not know. It has no number of its own, so
     * getNumber throws for it, and Builder.setType(UNRECOGNIZED) therefore fails inside that call.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOW = 0;</code>
     */
    public static final int UNKNOW_VALUE = 0;
    /**
     * <code>TRIGGER = 1;</code>
     */
    public static final int TRIGGER_VALUE = 1;
    /**
     * <code>ACTIVITY = 2;</code>
     */
    public static final int ACTIVITY_VALUE = 2;


    @Override
    public final int getNumber() {
      // Guards the -1 placeholder from being written or compared as if it were a real wire value.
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
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant, or to null when the number is not 0, 1 or 2; for
     * example, 3 gives null. getType in both the message and the builder turns that null into
     * UNRECOGNIZED.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOW;
        case 1: return TRIGGER;
        case 2: return ACTIVITY;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Number-to-constant lookup handed to the runtime; it gives the same null results as
     * forNumber.
     */
    private static final Internal.EnumLiteMap<
        Type> internalValueMap =
          new Internal.EnumLiteMap<Type>() {
            @Override
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Indexes the descriptor's value list by ordinal(), so the declared order UNKNOW, TRIGGER,
      // ACTIVITY must match the descriptor's order. UNRECOGNIZED comes last and has no matching
      // entry, hence this check.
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
      return FeatureDetailOption.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached so that valueOf(EnumValueDescriptor) does not clone the array from values() on every
     * call.
     */
    private static final Type[] VALUES = values();

    /**
     * Turns a descriptor value back into a constant by its index: index 1 gives TRIGGER, and index
     * -1 gives UNRECOGNIZED. A descriptor that belongs to another enum type is rejected.
     */
    public static Type valueOf(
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

    private Type(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:FeatureDetailOption.Type)
  }

  public static final int TITLE_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString of the same UTF-8 text. Each getter below converts on
   * demand and stores the converted form back, so the next call asking for that form is a plain
   * read.
   */
  private volatile Object title_;
  /**
   * <code>string title = 1;</code>
   * @return The title.
   */
  @Override
  public String getTitle() {
    // The parse constructor always stores a String, so this branch conversion only runs when a
    // ByteString arrived from the builder, for example through setTitleBytes or a cached
    // getTitleBytes.
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      title_ = s;
      return s;
    }
  }
  /**
   * <code>string title = 1;</code>
   * @return The bytes for title.
   */
  @Override
  public ByteString
      getTitleBytes() {
    // Encodes the text once and keeps the bytes, after which getTitle would decode them again if
    // asked. writeTo and getSerializedSize accept either form.
    Object ref = title_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      title_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DESC_FIELD_NUMBER = 2;
  /**
   * Same dual String/ByteString storage as title_, with the same lazy conversion in both getters.
   */
  private volatile Object desc_;
  /**
   * <code>string desc = 2;</code>
   * @return The desc.
   */
  @Override
  public String getDesc() {
    Object ref = desc_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      desc_ = s;
      return s;
    }
  }
  /**
   * <code>string desc = 2;</code>
   * @return The bytes for desc.
   */
  @Override
  public ByteString
      getDescBytes() {
    Object ref = desc_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      desc_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  /**
   * Raw wire number, not a Type constant, so values this code does not know are preserved.
   * getTypeValue returns it unchanged.
   */
  private int type_;
  /**
   * <code>.FeatureDetailOption.Type type = 3;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * <code>.FeatureDetailOption.Type type = 3;</code>
   * @return The type.
   */
  @Override
  public Type getType() {
    // Maps the raw number through the deprecated valueOf(int), which is the same as forNumber. For
    // example, type_ 2 gives ACTIVITY, while type_ 9 gives UNRECOGNIZED even though getTypeValue
    // still returns 9.
    @SuppressWarnings("deprecation")
    Type result = Type.valueOf(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }

  public static final int KEY_FIELD_NUMBER = 4;
  /**
   * Same dual String/ByteString storage as title_; the getters below follow the same
   * convert-and-cache steps.
   */
  private volatile Object key_;
  /**
   * <code>string key = 4;</code>
   * @return The key.
   */
  @Override
  public String getKey() {
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      key_ = s;
      return s;
    }
  }
  /**
   * <code>string key = 4;</code>
   * @return The bytes for key.
   */
  @Override
  public ByteString
      getKeyBytes() {
    Object ref = key_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      key_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ACTIVITY_NAME_FIELD_NUMBER = 5;
  /**
   * Same dual String/ByteString storage as title_; the getters below follow the same
   * convert-and-cache steps.
   */
  private volatile Object activityName_;
  /**
   * <code>string activity_name = 5;</code>
   * @return The activityName.
   */
  @Override
  public String getActivityName() {
    Object ref = activityName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      activityName_ = s;
      return s;
    }
  }
  /**
   * <code>string activity_name = 5;</code>
   * @return The bytes for activityName.
   */
  @Override
  public ByteString
      getActivityNameBytes() {
    Object ref = activityName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      activityName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ENABLE_FIELD_NUMBER = 6;
  private boolean enable_;
  /**
   * <code>bool enable = 6;</code>
   * @return The enable.
   */
  @Override
  public boolean getEnable() {
    return enable_;
  }

  public static final int INTENT_FIELD_NUMBER = 7;
  /**
   * Same dual String/ByteString storage as title_; the getters below follow the same
   * convert-and-cache steps.
   */
  private volatile Object intent_;
  /**
   * <code>string intent = 7;</code>
   * @return The intent.
   */
  @Override
  public String getIntent() {
    Object ref = intent_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      intent_ = s;
      return s;
    }
  }
  /**
   * <code>string intent = 7;</code>
   * @return The bytes for intent.
   */
  @Override
  public ByteString
      getIntentBytes() {
    Object ref = intent_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      intent_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PERMISSION_APPLIES_FIELD_NUMBER = 12;
  /**
   * Not changed after construction: it is either the empty list from the no-argument constructor,
   * an unmodifiable wrapper made while parsing, or the list handed over by Builder.buildPartial.
   */
  private List<PermissionApply> permissionApplies_;
  /**
   * <code>repeated .PermissionApply permission_applies = 12;</code>
   */
  @Override
  public List<PermissionApply> getPermissionAppliesList() {
    return permissionApplies_;
  }
  /**
   * <code>repeated .PermissionApply permission_applies = 12;</code>
   */
  @Override
  public List<? extends PermissionApplyOrBuilder>
      getPermissionAppliesOrBuilderList() {
    // Returns the same list, since each PermissionApply also serves as its own OrBuilder view.
    return permissionApplies_;
  }
  /**
   * <code>repeated .PermissionApply permission_applies = 12;</code>
   */
  @Override
  public int getPermissionAppliesCount() {
    return permissionApplies_.size();
  }
  /**
   * <code>repeated .PermissionApply permission_applies = 12;</code>
   */
  @Override
  public PermissionApply getPermissionApplies(int index) {
    // Indexes straight into the list, so an index outside 0 to count-1 throws
    // IndexOutOfBoundsException.
    return permissionApplies_.get(index);
  }
  /**
   * <code>repeated .PermissionApply permission_applies = 12;</code>
   */
  @Override
  public PermissionApplyOrBuilder getPermissionAppliesOrBuilder(
      int index) {
    return permissionApplies_.get(index);
  }

  public static final int ABILITYLIST_FIELD_NUMBER = 13;
  /**
   * Each element may be stored as a String or a ByteString. get(index) returns text,
   * getByteString(index) returns bytes, and getRaw(index), used by the serializer, returns
   * whichever form is stored.
   */
  private LazyStringList abilityList_;
  /**
   * <pre>
   * 技能列表
   * </pre>
   *
   * <code>repeated string abilityList = 13;</code>
   * @return A list containing the abilityList.
   */
  @Override
  public ProtocolStringList
      getAbilityListList() {
    return abilityList_;
  }
  /**
   * <pre>
   * 技能列表
   * </pre>
   *
   * <code>repeated string abilityList = 13;</code>
   * @return The count of abilityList.
   */
  @Override
  public int getAbilityListCount() {
    return abilityList_.size();
  }
  /**
   * <pre>
   * 技能列表
   * </pre>
   *
   * <code>repeated string abilityList = 13;</code>
   * @param index The index of the element to return.
   * @return The abilityList at the given index.
   */
  @Override
  public String getAbilityList(int index) {
    return abilityList_.get(index);
  }
  /**
   * <pre>
   * 技能列表
   * </pre>
   *
   * <code>repeated string abilityList = 13;</code>
   * @param index The index of the value to return.
   * @return The bytes of the abilityList at the given index.
   */
  @Override
  public ByteString
      getAbilityListBytes(int index) {
    return abilityList_.getByteString(index);
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not. The message has no required
   * fields, so the first call stores 1 and every later call returns true from the cache.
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
    // Writes fields in field-number order and skips any still at its default, so a message with
    // only enable set to true encodes as the two bytes of tag 48 and value 1, plus any unknown
    // fields.
    if (!GeneratedMessageV3.isStringEmpty(title_)) {
      GeneratedMessageV3.writeString(output, 1, title_);
    }
    if (!GeneratedMessageV3.isStringEmpty(desc_)) {
      GeneratedMessageV3.writeString(output, 2, desc_);
    }
    // UNKNOW's number is 0, so only a nonzero raw value is written; an unrecognized number such as
    // 9 is nonzero and so is written.
    if (type_ != Type.UNKNOW.getNumber()) {
      output.writeEnum(3, type_);
    }
    if (!GeneratedMessageV3.isStringEmpty(key_)) {
      GeneratedMessageV3.writeString(output, 4, key_);
    }
    if (!GeneratedMessageV3.isStringEmpty(activityName_)) {
      GeneratedMessageV3.writeString(output, 5, activityName_);
    }
    if (enable_ != false) {
      output.writeBool(6, enable_);
    }
    if (!GeneratedMessageV3.isStringEmpty(intent_)) {
      GeneratedMessageV3.writeString(output, 7, intent_);
    }
    // Each element is written as its own tag 12 entry with a length prefix, keeping the list
    // order.
    for (int i = 0; i < permissionApplies_.size(); i++) {
      output.writeMessage(12, permissionApplies_.get(i));
    }
    for (int i = 0; i < abilityList_.size(); i++) {
      // getRaw passes each element in its stored form, so no String-to-ByteString conversion is
      // cached back into the list.
      GeneratedMessageV3.writeString(output, 13, abilityList_.getRaw(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. Caching it is correct because fields do not change
    // after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessageV3.isStringEmpty(title_)) {
      size += GeneratedMessageV3.computeStringSize(1, title_);
    }
    if (!GeneratedMessageV3.isStringEmpty(desc_)) {
      size += GeneratedMessageV3.computeStringSize(2, desc_);
    }
    if (type_ != Type.UNKNOW.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(3, type_);
    }
    if (!GeneratedMessageV3.isStringEmpty(key_)) {
      size += GeneratedMessageV3.computeStringSize(4, key_);
    }
    if (!GeneratedMessageV3.isStringEmpty(activityName_)) {
      size += GeneratedMessageV3.computeStringSize(5, activityName_);
    }
    if (enable_ != false) {
      size += CodedOutputStream
        .computeBoolSize(6, enable_);
    }
    if (!GeneratedMessageV3.isStringEmpty(intent_)) {
      size += GeneratedMessageV3.computeStringSize(7, intent_);
    }
    for (int i = 0; i < permissionApplies_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(12, permissionApplies_.get(i));
    }
    {
      // For example, elements "ab" and "c" give a data size of (1 + 2) + (1 + 1) = 5, counting
      // each length prefix and its bytes; adding one tag byte per element gives 7.
      int dataSize = 0;
      for (int i = 0; i < abilityList_.size(); i++) {
        dataSize += computeStringSizeNoTag(abilityList_.getRaw(i));
      }
      size += dataSize;
      // The tag for field 13 with wire type 2 is 106, which fits in a single varint byte, so each
      // element costs exactly one tag byte.
      size += 1 * getAbilityListList().size();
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
    // Any other kind of object is passed to the superclass comparison instead of returning false
    // here.
    if (!(obj instanceof FeatureDetailOption)) {
      return super.equals(obj);
    }
    FeatureDetailOption other = (FeatureDetailOption) obj;

    // Compares text through the getters, so a String-backed and a ByteString-backed field with the
    // same characters are equal.
    if (!getTitle()
        .equals(other.getTitle())) return false;
    if (!getDesc()
        .equals(other.getDesc())) return false;
    // Compares raw numbers, so two unrecognized values such as 8 and 9 are unequal even though
    // both read as UNRECOGNIZED.
    if (type_ != other.type_) return false;
    if (!getKey()
        .equals(other.getKey())) return false;
    if (!getActivityName()
        .equals(other.getActivityName())) return false;
    if (getEnable()
        != other.getEnable()) return false;
    if (!getIntent()
        .equals(other.getIntent())) return false;
    if (!getPermissionAppliesList()
        .equals(other.getPermissionAppliesList())) return false;
    if (!getAbilityListList()
        .equals(other.getAbilityListList())) return false;
    // Unknown fields take part in equality, so two messages that differ only in fields this class
    // does not know are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; in the rare case that the mixed hash really is 0, it is simply
    // recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor hash and then, for each field, its number and its value. Scalar fields
    // are mixed in even at their defaults, while the repeated fields take part only when they are
    // non-empty.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TITLE_FIELD_NUMBER;
    hash = (53 * hash) + getTitle().hashCode();
    hash = (37 * hash) + DESC_FIELD_NUMBER;
    hash = (53 * hash) + getDesc().hashCode();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    hash = (37 * hash) + KEY_FIELD_NUMBER;
    hash = (53 * hash) + getKey().hashCode();
    hash = (37 * hash) + ACTIVITY_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getActivityName().hashCode();
    hash = (37 * hash) + ENABLE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getEnable());
    hash = (37 * hash) + INTENT_FIELD_NUMBER;
    hash = (53 * hash) + getIntent().hashCode();
    if (getPermissionAppliesCount() > 0) {
      hash = (37 * hash) + PERMISSION_APPLIES_FIELD_NUMBER;
      hash = (53 * hash) + getPermissionAppliesList().hashCode();
    }
    if (getAbilityListCount() > 0) {
      hash = (37 * hash) + ABILITYLIST_FIELD_NUMBER;
      hash = (53 * hash) + getAbilityListList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload delegates to PARSER and so to the stream
   * constructor. The InputStream and CodedInputStream forms are declared to throw IOException,
   * while the in-memory forms throw only InvalidProtocolBufferException.
   */
  public static FeatureDetailOption parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FeatureDetailOption parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FeatureDetailOption parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FeatureDetailOption parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FeatureDetailOption parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static FeatureDetailOption parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static FeatureDetailOption parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static FeatureDetailOption parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes as one message, so several
   * messages can be read one after another from a single stream.
   */
  public static FeatureDetailOption parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static FeatureDetailOption parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static FeatureDetailOption parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static FeatureDetailOption parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * The default instance's toBuilder returns a fresh Builder, so this is an empty builder with
   * every field at its default.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(FeatureDetailOption prototype) {
    // Because mergeFrom copies only non-default scalars and appends lists, the new builder carries
    // exactly the prototype's non-default content.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance holds nothing to copy, so merging is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Variant used when this message is nested in another builder: the parent is told when this
    // builder changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code FeatureDetailOption}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:FeatureDetailOption)
      FeatureDetailOptionOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiParams.internal_static_FeatureDetailOption_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateCommonApiParams.internal_static_FeatureDetailOption_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FeatureDetailOption.class, Builder.class);
    }

    // Construct using FeatureDetailOption.newBuilder()
    private Builder() {
      // Both constructors end here, so the eager field-builder setting takes effect however the
      // Builder is made.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the runtime flag alwaysUseFieldBuilders is set, the repeated-message field builder is
      // created at once, and permissionApplies_ becomes null from the start.
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getPermissionAppliesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default. For permission_applies, an existing field builder is
      // cleared in place so that its parent link stays valid; otherwise the shared empty list is
      // restored and bit 0x1 is cleared, so the next add copies before writing.
      super.clear();
      title_ = "";

      desc_ = "";

      type_ = 0;

      key_ = "";

      activityName_ = "";

      enable_ = false;

      intent_ = "";

      if (permissionAppliesBuilder_ == null) {
        permissionApplies_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        permissionAppliesBuilder_.clear();
      }
      abilityList_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiParams.internal_static_FeatureDetailOption_descriptor;
    }

    @Override
    public FeatureDetailOption getDefaultInstanceForType() {
      return FeatureDetailOption.getDefaultInstance();
    }

    @Override
    public FeatureDetailOption build() {
      FeatureDetailOption result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public FeatureDetailOption buildPartial() {
      // The new message receives the builder's own field objects. Each list is frozen first and
      // its bit cleared, so a later change to the builder copies the list instead of altering the
      // built message. For example, adding A and building gives [A]; adding B afterwards gives the
      // builder [A, B] while the built message keeps [A].
      FeatureDetailOption result = new FeatureDetailOption(this);
      result.title_ = title_;
      result.desc_ = desc_;
      result.type_ = type_;
      result.key_ = key_;
      result.activityName_ = activityName_;
      result.enable_ = enable_;
      result.intent_ = intent_;
      if (permissionAppliesBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          permissionApplies_ = java.util.Collections.unmodifiableList(permissionApplies_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.permissionApplies_ = permissionApplies_;
      } else {
        // In field-builder mode, build() on the field builder produces the list of built
        // PermissionApply messages.
        result.permissionApplies_ = permissionAppliesBuilder_.build();
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        abilityList_ = abilityList_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.abilityList_ = abilityList_;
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
      // A message of this exact type takes the typed merge below; any other Message goes through
      // the reflective merge in the superclass.
      if (other instanceof FeatureDetailOption) {
        return mergeFrom((FeatureDetailOption)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(FeatureDetailOption other) {
      // Merging the default instance changes nothing, so the method returns at once; the check is
      // by identity.
      if (other == FeatureDetailOption.getDefaultInstance()) return this;
      // Scalars are copied only when non-default in other, so a merge never clears a field. For
      // example, if this builder has title "a" and other has title "", the title stays "a".
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        onChanged();
      }
      if (!other.getDesc().isEmpty()) {
        desc_ = other.desc_;
        onChanged();
      }
      // 0 is UNKNOW and is not merged. The raw number is copied, so an unrecognized value such as
      // 9 carries over.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (!other.getKey().isEmpty()) {
        key_ = other.key_;
        onChanged();
      }
      if (!other.getActivityName().isEmpty()) {
        activityName_ = other.activityName_;
        onChanged();
      }
      if (other.getEnable() != false) {
        setEnable(other.getEnable());
      }
      if (!other.getIntent().isEmpty()) {
        intent_ = other.intent_;
        onChanged();
      }
      if (permissionAppliesBuilder_ == null) {
        if (!other.permissionApplies_.isEmpty()) {
          // If this builder's list is empty, it adopts other's list by reference and clears bit
          // 0x1; a later change then copies it first, so other is never altered. Otherwise other's
          // elements are appended after the builder's own.
          if (permissionApplies_.isEmpty()) {
            permissionApplies_ = other.permissionApplies_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePermissionAppliesIsMutable();
            permissionApplies_.addAll(other.permissionApplies_);
          }
          onChanged();
        }
      } else {
        if (!other.permissionApplies_.isEmpty()) {
          // An empty field builder is dropped and other's list adopted, as in list mode. The field
          // builder is recreated only under alwaysUseFieldBuilders, which keeps exactly one of
          // permissionApplies_ and permissionAppliesBuilder_ non-null.
          if (permissionAppliesBuilder_.isEmpty()) {
            permissionAppliesBuilder_.dispose();
            permissionAppliesBuilder_ = null;
            permissionApplies_ = other.permissionApplies_;
            bitField0_ = (bitField0_ & ~0x00000001);
            permissionAppliesBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getPermissionAppliesFieldBuilder() : null;
          } else {
            permissionAppliesBuilder_.addAllMessages(other.permissionApplies_);
          }
        }
      }
      // Same adopt-or-append rule as the message list, with bit 0x2 guarding abilityList_.
      if (!other.abilityList_.isEmpty()) {
        if (abilityList_.isEmpty()) {
          abilityList_ = other.abilityList_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureAbilityListIsMutable();
          abilityList_.addAll(other.abilityList_);
        }
        onChanged();
      }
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
      FeatureDetailOption parsedMessage = null;
      try {
        // If parsing fails, the finally block still merges the partial message, so the builder
        // keeps the fields read before the error. unwrapIOException then rethrows the underlying
        // IOException when the failure was an I/O one.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (FeatureDetailOption) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means permissionApplies_ is a private ArrayList that this builder may change; bit
     * 0x2 means the same for abilityList_. A cleared bit means the list may be shared (an empty
     * constant, another message's list or an already built list) and must be copied before it is
     * changed.
     */
    private int bitField0_;

    /**
     * Same String/ByteString dual storage as the message field, starting as the empty string.
     */
    private Object title_ = "";
    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      Object ref = title_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        title_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string title = 1;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
        getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string title = 1;</code>
     * @param value The title to set.
     * @return This builder for chaining.
     */
    public Builder setTitle(
        String value) {
      // A null value throws before anything is stored; clearTitle is the way to reset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  
      title_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string title = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTitle() {
      
      // Resets to the default instance's title, which is the empty string.
      title_ = getDefaultInstance().getTitle();
      onChanged();
      return this;
    }
    /**
     * <code>string title = 1;</code>
     * @param value The bytes for title to set.
     * @return This builder for chaining.
     */
    public Builder setTitleBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before storing them, so getTitle can always decode the
  // stored bytes.
  checkByteStringIsUtf8(value);
      
      title_ = value;
      onChanged();
      return this;
    }

    private Object desc_ = "";
    /**
     * <code>string desc = 2;</code>
     * @return The desc.
     */
    @Override
    public String getDesc() {
      Object ref = desc_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        desc_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string desc = 2;</code>
     * @return The bytes for desc.
     */
    @Override
    public ByteString
        getDescBytes() {
      Object ref = desc_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        desc_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string desc = 2;</code>
     * @param value The desc to set.
     * @return This builder for chaining.
     */
    public Builder setDesc(
        String value) {
      // Same null rule as setTitle.
      if (value == null) {
    throw new NullPointerException();
  }
  
      desc_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string desc = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDesc() {
      
      desc_ = getDefaultInstance().getDesc();
      onChanged();
      return this;
    }
    /**
     * <code>string desc = 2;</code>
     * @param value The bytes for desc to set.
     * @return This builder for chaining.
     */
    public Builder setDescBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setTitleBytes.
  checkByteStringIsUtf8(value);
      
      desc_ = value;
      onChanged();
      return this;
    }

    /**
     * Raw wire number, starting at 0 (UNKNOW).
     */
    private int type_ = 0;
    /**
     * <code>.FeatureDetailOption.Type type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.FeatureDetailOption.Type type = 3;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      
      // Stores any int without checking it against Type, so unknown numbers can be set and are
      // later written out as they stand.
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.FeatureDetailOption.Type type = 3;</code>
     * @return The type.
     */
    @Override
    public Type getType() {
      @SuppressWarnings("deprecation")
      Type result = Type.valueOf(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * <code>.FeatureDetailOption.Type type = 3;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(Type value) {
      // Stores the constant's number; passing UNRECOGNIZED makes getNumber throw
      // IllegalArgumentException, so only real values can be set this way.
      if (value == null) {
        throw new NullPointerException();
      }
      
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.FeatureDetailOption.Type type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      
      // 0 is UNKNOW's number, the value writeTo leaves out.
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString dual storage as title_, with matching setters, clear and UTF-8 check
     * below.
     */
    private Object key_ = "";
    /**
     * <code>string key = 4;</code>
     * @return The key.
     */
    @Override
    public String getKey() {
      Object ref = key_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        key_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string key = 4;</code>
     * @return The bytes for key.
     */
    @Override
    public ByteString
        getKeyBytes() {
      Object ref = key_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        key_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string key = 4;</code>
     * @param value The key to set.
     * @return This builder for chaining.
     */
    public Builder setKey(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      key_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string key = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearKey() {
      
      key_ = getDefaultInstance().getKey();
      onChanged();
      return this;
    }
    /**
     * <code>string key = 4;</code>
     * @param value The bytes for key to set.
     * @return This builder for chaining.
     */
    public Builder setKeyBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      key_ = value;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString dual storage as title_, with matching setters, clear and UTF-8 check
     * below.
     */
    private Object activityName_ = "";
    /**
     * <code>string activity_name = 5;</code>
     * @return The activityName.
     */
    @Override
    public String getActivityName() {
      Object ref = activityName_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        activityName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string activity_name = 5;</code>
     * @return The bytes for activityName.
     */
    @Override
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
     * <code>string activity_name = 5;</code>
     * @param value The activityName to set.
     * @return This builder for chaining.
     */
    public Builder setActivityName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      activityName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string activity_name = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearActivityName() {
      
      activityName_ = getDefaultInstance().getActivityName();
      onChanged();
      return this;
    }
    /**
     * <code>string activity_name = 5;</code>
     * @param value The bytes for activityName to set.
     * @return This builder for chaining.
     */
    public Builder setActivityNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      activityName_ = value;
      onChanged();
      return this;
    }

    private boolean enable_ ;
    /**
     * <code>bool enable = 6;</code>
     * @return The enable.
     */
    @Override
    public boolean getEnable() {
      return enable_;
    }
    /**
     * <code>bool enable = 6;</code>
     * @param value The enable to set.
     * @return This builder for chaining.
     */
    public Builder setEnable(boolean value) {
      
      enable_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool enable = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnable() {
      
      enable_ = false;
      onChanged();
      return this;
    }

    /**
     * Same String/ByteString dual storage as title_, with matching setters, clear and UTF-8 check
     * below.
     */
    private Object intent_ = "";
    /**
     * <code>string intent = 7;</code>
     * @return The intent.
     */
    @Override
    public String getIntent() {
      Object ref = intent_;
      if (!(ref instanceof String)) {
        String s = ((ByteString) ref)
            .toStringUtf8();
        intent_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string intent = 7;</code>
     * @return The bytes for intent.
     */
    @Override
    public ByteString
        getIntentBytes() {
      Object ref = intent_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        intent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string intent = 7;</code>
     * @param value The intent to set.
     * @return This builder for chaining.
     */
    public Builder setIntent(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      intent_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string intent = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearIntent() {
      
      intent_ = getDefaultInstance().getIntent();
      onChanged();
      return this;
    }
    /**
     * <code>string intent = 7;</code>
     * @param value The bytes for intent to set.
     * @return This builder for chaining.
     */
    public Builder setIntentBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      intent_ = value;
      onChanged();
      return this;
    }

    /**
     * Live only while permissionAppliesBuilder_ is null; it starts as the shared empty list with
     * bit 0x1 cleared.
     */
    private List<PermissionApply> permissionApplies_ =
      java.util.Collections.emptyList();
    private void ensurePermissionAppliesIsMutable() {
      // Copies the current list into a private ArrayList the first time a change is needed after
      // it was shared, then sets bit 0x1, so later changes in the same cycle skip the copy.
      if (!((bitField0_ & 0x00000001) != 0)) {
        permissionApplies_ = new ArrayList<PermissionApply>(permissionApplies_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Once created, this replaces permissionApplies_ for good in this builder, and each accessor
     * below checks it first.
     */
    private RepeatedFieldBuilderV3<
        PermissionApply, PermissionApply.Builder, PermissionApplyOrBuilder> permissionAppliesBuilder_;

    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    @Override
    public List<PermissionApply> getPermissionAppliesList() {
      if (permissionAppliesBuilder_ == null) {
        // Returns a read-only view of the current list; if a later change copies the list, an
        // earlier view keeps showing the old one.
        return java.util.Collections.unmodifiableList(permissionApplies_);
      } else {
        return permissionAppliesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    @Override
    public int getPermissionAppliesCount() {
      if (permissionAppliesBuilder_ == null) {
        return permissionApplies_.size();
      } else {
        return permissionAppliesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    @Override
    public PermissionApply getPermissionApplies(int index) {
      if (permissionAppliesBuilder_ == null) {
        return permissionApplies_.get(index);
      } else {
        return permissionAppliesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder setPermissionApplies(
        int index, PermissionApply value) {
      // The null check is done here only in list mode; in field-builder mode the value is passed
      // on to setMessage. The index must lie within 0 to count-1.
      if (permissionAppliesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePermissionAppliesIsMutable();
        permissionApplies_.set(index, value);
        onChanged();
      } else {
        permissionAppliesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder setPermissionApplies(
        int index, PermissionApply.Builder builderForValue) {
      if (permissionAppliesBuilder_ == null) {
        ensurePermissionAppliesIsMutable();
        // The passed builder is built at once, so later edits to builderForValue do not reach this
        // list.
        permissionApplies_.set(index, builderForValue.build());
        onChanged();
      } else {
        permissionAppliesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder addPermissionApplies(PermissionApply value) {
      if (permissionAppliesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePermissionAppliesIsMutable();
        permissionApplies_.add(value);
        onChanged();
      } else {
        permissionAppliesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder addPermissionApplies(
        int index, PermissionApply value) {
      if (permissionAppliesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePermissionAppliesIsMutable();
        permissionApplies_.add(index, value);
        onChanged();
      } else {
        permissionAppliesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder addPermissionApplies(
        PermissionApply.Builder builderForValue) {
      if (permissionAppliesBuilder_ == null) {
        ensurePermissionAppliesIsMutable();
        permissionApplies_.add(builderForValue.build());
        onChanged();
      } else {
        permissionAppliesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder addPermissionApplies(
        int index, PermissionApply.Builder builderForValue) {
      if (permissionAppliesBuilder_ == null) {
        ensurePermissionAppliesIsMutable();
        permissionApplies_.add(index, builderForValue.build());
        onChanged();
      } else {
        permissionAppliesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder addAllPermissionApplies(
        Iterable<? extends PermissionApply> values) {
      if (permissionAppliesBuilder_ == null) {
        ensurePermissionAppliesIsMutable();
        // The values are copied into the now-private list, so later changes to the passed Iterable
        // are not seen.
        AbstractMessageLite.Builder.addAll(
            values, permissionApplies_);
        onChanged();
      } else {
        permissionAppliesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder clearPermissionApplies() {
      if (permissionAppliesBuilder_ == null) {
        // Restores the shared empty list and clears bit 0x1 instead of emptying the old list,
        // which may be shared with a built message.
        permissionApplies_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        permissionAppliesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public Builder removePermissionApplies(int index) {
      if (permissionAppliesBuilder_ == null) {
        ensurePermissionAppliesIsMutable();
        // Works on the private copy made just before, so a built message that shares the old list
        // is unaffected.
        permissionApplies_.remove(index);
        onChanged();
      } else {
        permissionAppliesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public PermissionApply.Builder getPermissionAppliesBuilder(
        int index) {
      // Switches this builder to field-builder mode, where permissionApplies_ stays null, and
      // returns a live builder for that element, whose edits appear in the next build.
      return getPermissionAppliesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    @Override
    public PermissionApplyOrBuilder getPermissionAppliesOrBuilder(
        int index) {
      if (permissionAppliesBuilder_ == null) {
        return permissionApplies_.get(index);  } else {
        return permissionAppliesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    @Override
    public List<? extends PermissionApplyOrBuilder>
         getPermissionAppliesOrBuilderList() {
      if (permissionAppliesBuilder_ != null) {
        return permissionAppliesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(permissionApplies_);
      }
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public PermissionApply.Builder addPermissionAppliesBuilder() {
      // Appends a default PermissionApply and returns its builder; fields set on it afterwards end
      // up in the built list.
      return getPermissionAppliesFieldBuilder().addBuilder(
          PermissionApply.getDefaultInstance());
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public PermissionApply.Builder addPermissionAppliesBuilder(
        int index) {
      return getPermissionAppliesFieldBuilder().addBuilder(
          index, PermissionApply.getDefaultInstance());
    }
    /**
     * <code>repeated .PermissionApply permission_applies = 12;</code>
     */
    public List<PermissionApply.Builder>
         getPermissionAppliesBuilderList() {
      return getPermissionAppliesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        PermissionApply, PermissionApply.Builder, PermissionApplyOrBuilder>
        getPermissionAppliesFieldBuilder() {
      if (permissionAppliesBuilder_ == null) {
        // Hands over the current list together with whether this builder owns it (bit 0x1), so the
        // field builder knows whether it may change the list or must copy it. The parent link
        // makes nested edits mark this builder as changed, and the list field is then nulled.
        permissionAppliesBuilder_ = new RepeatedFieldBuilderV3<
            PermissionApply, PermissionApply.Builder, PermissionApplyOrBuilder>(
                permissionApplies_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        permissionApplies_ = null;
      }
      return permissionAppliesBuilder_;
    }

    /**
     * Starts as the shared empty constant with bit 0x2 cleared; the first change copies it.
     */
    private LazyStringList abilityList_ = LazyStringArrayList.EMPTY;
    private void ensureAbilityListIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        // Copy-on-write for the string list, in the same way as ensurePermissionAppliesIsMutable.
        abilityList_ = new LazyStringArrayList(abilityList_);
        bitField0_ |= 0x00000002;
       }
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @return A list containing the abilityList.
     */
    @Override
    public ProtocolStringList
        getAbilityListList() {
      // Read-only view, so callers cannot add to the builder's list without going through the
      // methods below.
      return abilityList_.getUnmodifiableView();
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @return The count of abilityList.
     */
    @Override
    public int getAbilityListCount() {
      return abilityList_.size();
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @param index The index of the element to return.
     * @return The abilityList at the given index.
     */
    @Override
    public String getAbilityList(int index) {
      return abilityList_.get(index);
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @param index The index of the value to return.
     * @return The bytes of the abilityList at the given index.
     */
    @Override
    public ByteString
        getAbilityListBytes(int index) {
      return abilityList_.getByteString(index);
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @param index The index to set the value at.
     * @param value The abilityList to set.
     * @return This builder for chaining.
     */
    public Builder setAbilityList(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Copies a shared list before the change, so a built message holding it keeps its old entries.
  // The index must lie within 0 to count-1.
  ensureAbilityListIsMutable();
      abilityList_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @param value The abilityList to add.
     * @return This builder for chaining.
     */
    public Builder addAbilityList(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureAbilityListIsMutable();
      abilityList_.add(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @param values The abilityList to add.
     * @return This builder for chaining.
     */
    public Builder addAllAbilityList(
        Iterable<String> values) {
      // Makes the list private first, then appends each value, so a built message is unaffected.
      ensureAbilityListIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, abilityList_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearAbilityList() {
      // Restores the shared empty constant instead of clearing in place, because the old list may
      // belong to a built message.
      abilityList_ =  LazyStringArrayList.EMPTY;;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 技能列表
     * </pre>
     *
     * <code>repeated string abilityList = 13;</code>
     * @param value The bytes of the abilityList to add.
     * @return This builder for chaining.
     */
    public Builder addAbilityListBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Checks UTF-8 before adding; the element is stored as a ByteString and decoded on first get.
  checkByteStringIsUtf8(value);
      ensureAbilityListIsMutable();
      abilityList_.add(value);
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


    // @@protoc_insertion_point(builder_scope:FeatureDetailOption)
  }

  // @@protoc_insertion_point(class_scope:FeatureDetailOption)
  private static final FeatureDetailOption DEFAULT_INSTANCE;
  static {
    // Built once when the class is loaded, with every field at its default. It is returned by
    // getDefaultInstance and compared by identity in Builder.mergeFrom and toBuilder.
    DEFAULT_INSTANCE = new FeatureDetailOption();
  }

  public static FeatureDetailOption getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path in this class, including the builder's stream merge, ends here;
   * parsePartialFrom just runs the stream constructor.
   */
  private static final Parser<FeatureDetailOption>
      PARSER = new AbstractParser<FeatureDetailOption>() {
    @Override
    public FeatureDetailOption parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new FeatureDetailOption(input, extensionRegistry);
    }
  };

  public static Parser<FeatureDetailOption> parser() {
    return PARSER;
  }

  @Override
  public Parser<FeatureDetailOption> getParserForType() {
    return PARSER;
  }

  @Override
  public FeatureDetailOption getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
