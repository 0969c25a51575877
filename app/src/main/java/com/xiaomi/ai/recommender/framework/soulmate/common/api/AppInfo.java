/*
 * Holds one protobuf message with four UTF-8 text fields for an app: package name, activity name,
 * intent name and a display name. The message can be read from and written to the protobuf wire
 * format, compared, hashed and rebuilt through its nested Builder. Reading goes through PARSER
 * into the stream constructor. Building goes through Builder setters and then buildPartial, which
 * hands the builder's field references to a new message. In both the message and the builder, each
 * text field is stored as either a String or a ByteString and is converted lazily to whichever
 * form a getter asks for. Field numbers not listed here are kept in unknownFields and written back
 * out.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class AppInfo extends GeneratedMessageV3 implements AppInfoOrBuilder {
  private static final long serialVersionUID = 0L;
  // @@protoc_insertion_point(class_scope:AppInfo)
  private static final AppInfo DEFAULT_INSTANCE = new AppInfo();

  /**
   * Every static parseFrom overload routes through this parser, and parsePartialFrom simply runs
   * the stream constructor. The library's parseFrom wrappers then call isInitialized, which always
   * passes for this message.
   */
  private static final Parser<AppInfo> PARSER = new AbstractParser<AppInfo>() {
    @Override
    public AppInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AppInfo(input, extensionRegistry);
    }
  };

  // Use AppInfo.newBuilder() to construct.
  private AppInfo(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets each field to the empty string so that a field absent from the input reads as "" rather
   * than null. The stream constructor runs this first for that reason.
   */
  private AppInfo() {
    packageName_ = "";
    activityName_ = "";
    intentName_ = "";
    appCnName_ = "";
  }

  /**
   * Called by the library when it needs a fresh, empty instance reflectively.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new AppInfo();
  }

  /**
   * Reads tag/value pairs until the input ends. If a field number appears more than once, the
   * later value overwrites the earlier one, so the last occurrence wins.
   */
  private AppInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs (field number << 3) | wire type. readTag returns 0 at the end of the input,
        // which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 10 = (1 << 3) | 2, which is field 1 with the length-delimited wire type 2. Likewise
          // 18, 26 and 34 are fields 2, 3 and 4. The same field number with any other wire type
          // falls through to the default branch.
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so a
            // stored String is always decodable text.
            String s = input.readStringRequireUtf8();
            packageName_ = s;
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();
            activityName_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();
            intentName_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();
            appCnName_ = s;
            break;
          }
          default: {
            // Unrecognized fields are kept in unknownFields so that writeTo can emit them again. A
            // false return marks an end-group tag and stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so a caller such as Builder.mergeFrom
      // can still keep the fields read before the failure. A plain IOException is wrapped the same
      // way.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message carries a built
      // unknownFields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Schema descriptor held by SoulmateGeofenceStrategy. hashCode mixes it in, and the accessor
   * tables are keyed to it.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return SoulmateGeofenceStrategy.internal_static_AppInfo_descriptor;
  }

  /**
   * Binds reflective field access such as getField and setField to AppInfo and Builder. The
   * binding is initialized on the first call.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SoulmateGeofenceStrategy.internal_static_AppInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AppInfo.class, Builder.class);
  }

  /**
   * Field number 1, the one behind tag 10 in the stream constructor. hashCode uses this number
   * too.
   */
  public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. Whichever form a getter produces replaces the stored
   * one, so later calls for that same form skip the conversion. Because the field is volatile, the
   * swapped reference written by one thread is seen by others.
   */
  private volatile Object packageName_;
  /**
   * <code>string package_name = 1;</code>
   * @return The packageName.
   */
  @Override
  public String getPackageName() {
    // The field is read once into a local, so the instanceof test and the cast act on the same
    // reference even if the field is swapped meanwhile.
    Object ref = packageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // Decodes the bytes and caches the resulting String in place of the ByteString. The text
      // value stays the same; only its form changes.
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
    Object ref = packageName_;
    if (ref instanceof String) {
      // Encodes the text and caches the ByteString. Calls that alternate between getPackageName
      // and getPackageNameBytes flip the stored form each time and convert again on every call.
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
  /**
   * Same dual String/ByteString storage and lazy caching as packageName_, here for field 2 (tag
   * 18).
   */
  private volatile Object activityName_;
  /**
   * <code>string activity_name = 2;</code>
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
   * <code>string activity_name = 2;</code>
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

  public static final int INTENT_NAME_FIELD_NUMBER = 3;
  /**
   * Same dual storage and caching as packageName_, here for field 3 (tag 26).
   */
  private volatile Object intentName_;
  /**
   * <code>string intent_name = 3;</code>
   * @return The intentName.
   */
  @Override
  public String getIntentName() {
    Object ref = intentName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      intentName_ = s;
      return s;
    }
  }
  /**
   * <code>string intent_name = 3;</code>
   * @return The bytes for intentName.
   */
  @Override
  public ByteString
      getIntentNameBytes() {
    Object ref = intentName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      intentName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int APP_CN_NAME_FIELD_NUMBER = 4;
  /**
   * Same dual storage and caching as packageName_, here for field 4 (tag 34).
   */
  private volatile Object appCnName_;
  /**
   * <code>string app_cn_name = 4;</code>
   * @return The appCnName.
   */
  @Override
  public String getAppCnName() {
    Object ref = appCnName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      appCnName_ = s;
      return s;
    }
  }
  /**
   * <code>string app_cn_name = 4;</code>
   * @return The bytes for appCnName.
   */
  @Override
  public ByteString
      getAppCnNameBytes() {
    Object ref = appCnName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      appCnName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Caches the result of isInitialized: -1 means not yet checked, 1 means true, 0 means false.
   * With no required fields, the first check always stores 1.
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

  /**
   * Writes the fields in ascending field-number order and skips any empty string, since "" is the
   * default and is left off the wire. Unknown fields are appended last. A message with all fields
   * empty and no unknown fields writes zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!isStringEmpty(packageName_)) {
      writeString(output, 1, packageName_);
    }
    if (!isStringEmpty(activityName_)) {
      writeString(output, 2, activityName_);
    }
    if (!isStringEmpty(intentName_)) {
      writeString(output, 3, intentName_);
    }
    if (!isStringEmpty(appCnName_)) {
      writeString(output, 4, appCnName_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; after that the cached size is returned. For
    // example, packageName "ab" alone costs 1 tag byte, 1 length byte and 2 data bytes, which is
    // 4.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!isStringEmpty(packageName_)) {
      size += computeStringSize(1, packageName_);
    }
    if (!isStringEmpty(activityName_)) {
      size += computeStringSize(2, activityName_);
    }
    if (!isStringEmpty(intentName_)) {
      size += computeStringSize(3, intentName_);
    }
    if (!isStringEmpty(appCnName_)) {
      size += computeStringSize(4, appCnName_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares decoded strings, so a field stored as a ByteString equals the same text stored as a
   * String. Anything that is not an AppInfo falls back to the library's reflective equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AppInfo)) {
      return super.equals(obj);
    }
    AppInfo other = (AppInfo) obj;

    if (!getPackageName()
        .equals(other.getPackageName())) return false;
    if (!getActivityName()
        .equals(other.getActivityName())) return false;
    if (!getIntentName()
        .equals(other.getIntentName())) return false;
    if (!getAppCnName()
        .equals(other.getAppCnName())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means the hash has not been computed, so a hash that really is 0 is recomputed
    // on every call. Like equals, the hash uses the decoded strings and unknownFields, which keeps
    // the two consistent.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The primes 41, 19, 37, 53 and 29 mix in the descriptor, then each field number paired with
    // its value, then the unknown fields. Each step multiplies the running hash and adds the next
    // part, with int overflow wrapping silently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PACKAGE_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getPackageName().hashCode();
    hash = (37 * hash) + ACTIVITY_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getActivityName().hashCode();
    hash = (37 * hash) + INTENT_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getIntentName().hashCode();
    hash = (37 * hash) + APP_CN_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getAppCnName().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte-array forms report bad data as
   * InvalidProtocolBufferException. The stream forms below use parseWithIOException, which lets an
   * underlying I/O error surface as a plain IOException.
   */
  public static AppInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AppInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AppInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AppInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
   * back to back on one stream. Returns null if the stream is already at its end.
   */
  public static AppInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AppInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AppInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AppInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public MessageLite.Builder newBuilderForType_2() { return newBuilderForType(); }
  /**
   * Starts from an empty builder, because toBuilder on the default instance skips merging.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's non-empty fields and its unknown fields into a fresh builder.
   */
  public static Builder newBuilder(AppInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // For the default instance there is nothing to copy, so a bare Builder is returned without a
    // merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }
  public MessageLite.Builder toBuilder_2() {
    return toBuilder();
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder made with a parent calls back into that parent through onChanged whenever it is
    // modified.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code AppInfo}
   */
  public static final class Builder extends
      
      GeneratedMessageV3.Builder<Builder> 
      implements
      // @@protoc_insertion_point(builder_implements:AppInfo)
      AppInfoOrBuilder {
    /**
     * The Builder keeps its own String/ByteString copies of the four fields and converts them
     * lazily, like the message does. Its getDescriptor returns the same schema descriptor as the
     * message.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateGeofenceStrategy.internal_static_AppInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SoulmateGeofenceStrategy.internal_static_AppInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AppInfo.class, Builder.class);
    }

    // Construct using com.xiaomi.ai.recommender.framework.soulmate.common.api.AppInfo.newBuilder()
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
      // super.clear drops any unknown fields, and each text field goes back to "".
      super.clear();
      packageName_ = "";

      activityName_ = "";

      intentName_ = "";

      appCnName_ = "";

      return this;
    }

    public MessageLite.Builder clear_2() {
      return clear();
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateGeofenceStrategy.internal_static_AppInfo_descriptor;
    }

    @Override
    public AppInfo getDefaultInstanceForType() {
      return AppInfo.getDefaultInstance();
    }

    public MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    @Override
    public AppInfo build() {
      // Because isInitialized is always true for this type, build never throws here and returns
      // the same message buildPartial would.
      AppInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    public MessageLite build_2() {
      return build();
    }

    @Override
    public AppInfo buildPartial() {
      // The new message takes the builder's current field references, String or ByteString. Both
      // types are immutable, so later setter calls on the builder leave the built message
      // unchanged.
      AppInfo result = new AppInfo(this);
      result.packageName_ = packageName_;
      result.activityName_ = activityName_;
      result.intentName_ = intentName_;
      result.appCnName_ = appCnName_;
      onBuilt();
      return result;
    }

    public MessageLite buildPartial_2() {
      return buildPartial();
    }

    @Override
    public Builder clone() {
      // Makes a copy through the library's builder cloning and returns it typed as Builder.
      return clone_3();
    }
    public MessageLite.Builder clone_2() {
      return clone_3();
    }
    public Builder clone_3() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      // These reflective setters delegate to the library and only narrow the return type to
      // Builder, so calls can be chained.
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
      // An AppInfo goes to the typed merge below. Any other message goes through the library's
      // reflective merge, which throws IllegalArgumentException when the descriptors differ.
      if (other instanceof AppInfo) {
        return mergeFrom((AppInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AppInfo other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == AppInfo.getDefaultInstance()) return this;
      // Only non-empty fields overwrite. For example, if this builder has packageName "a" and
      // other has packageName "" and activityName "b", the builder keeps "a" and gains "b". A
      // merge therefore can never clear a field.
      if (!other.getPackageName().isEmpty()) {
        // The raw stored object is copied, so whatever cached form other holds carries over
        // without a conversion.
        packageName_ = other.packageName_;
        onChanged();
      }
      if (!other.getActivityName().isEmpty()) {
        activityName_ = other.activityName_;
        onChanged();
      }
      if (!other.getIntentName().isEmpty()) {
        intentName_ = other.intentName_;
        onChanged();
      }
      if (!other.getAppCnName().isEmpty()) {
        appCnName_ = other.appCnName_;
        onChanged();
      }
      // Unknown fields are merged rather than replaced, so entries already on this builder stay.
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
      AppInfo parsedMessage = null;
      try {
        // If the parse fails, the unfinished message is taken from the exception and merged in the
        // finally block before the error propagates. The builder therefore keeps the fields read
        // before the failure. unwrapIOException rethrows the original IOException when one caused
        // the failure.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AppInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public Message.Builder mergeFrom_2(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return mergeFrom(input, extensionRegistry);
    }

    /**
     * Builder-side storage, String or ByteString, starting as "". Unlike the message field, it is
     * a plain field, not a volatile one.
     */
    private Object packageName_ = "";
    /**
     * <code>string package_name = 1;</code>
     * @return The packageName.
     */
    @Override
    public String getPackageName() {
      Object ref = packageName_;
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
    @Override
    public ByteString
        getPackageNameBytes() {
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
      // A null value throws NullPointerException. An empty string is accepted and means the field
      // is left off the wire when written.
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
      
      // Resets to the default instance's value, which is "".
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
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8, so
  // the getters can always decode what is stored.
  checkByteStringIsUtf8(value);
      
      packageName_ = value;
      onChanged();
      return this;
    }

    /**
     * Same storage, null check, UTF-8 check and clearing rules as packageName_, for activity_name.
     */
    private Object activityName_ = "";
    /**
     * <code>string activity_name = 2;</code>
     * @return The activityName.
     */
    @Override
    public String getActivityName() {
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
     * <code>string activity_name = 2;</code>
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
  checkByteStringIsUtf8(value);
      
      activityName_ = value;
      onChanged();
      return this;
    }

    /**
     * Same storage, null check, UTF-8 check and clearing rules as packageName_, for intent_name.
     */
    private Object intentName_ = "";
    /**
     * <code>string intent_name = 3;</code>
     * @return The intentName.
     */
    @Override
    public String getIntentName() {
      Object ref = intentName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        intentName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string intent_name = 3;</code>
     * @return The bytes for intentName.
     */
    @Override
    public ByteString
        getIntentNameBytes() {
      Object ref = intentName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        intentName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string intent_name = 3;</code>
     * @param value The intentName to set.
     * @return This builder for chaining.
     */
    public Builder setIntentName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      intentName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string intent_name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearIntentName() {
      
      intentName_ = getDefaultInstance().getIntentName();
      onChanged();
      return this;
    }
    /**
     * <code>string intent_name = 3;</code>
     * @param value The bytes for intentName to set.
     * @return This builder for chaining.
     */
    public Builder setIntentNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      intentName_ = value;
      onChanged();
      return this;
    }

    /**
     * Same storage, null check, UTF-8 check and clearing rules as packageName_, for app_cn_name.
     */
    private Object appCnName_ = "";
    /**
     * <code>string app_cn_name = 4;</code>
     * @return The appCnName.
     */
    @Override
    public String getAppCnName() {
      Object ref = appCnName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        appCnName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string app_cn_name = 4;</code>
     * @return The bytes for appCnName.
     */
    @Override
    public ByteString
        getAppCnNameBytes() {
      Object ref = appCnName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appCnName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string app_cn_name = 4;</code>
     * @param value The appCnName to set.
     * @return This builder for chaining.
     */
    public Builder setAppCnName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      appCnName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string app_cn_name = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppCnName() {
      
      appCnName_ = getDefaultInstance().getAppCnName();
      onChanged();
      return this;
    }
    /**
     * <code>string app_cn_name = 4;</code>
     * @param value The bytes for appCnName to set.
     * @return This builder for chaining.
     */
    public Builder setAppCnNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      appCnName_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // setUnknownFields replaces the whole set, while mergeUnknownFields below combines it with
      // the set already present.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    // @@protoc_insertion_point(builder_scope:AppInfo)
  }

  public static AppInfo getDefaultInstance() {
    // Every caller shares this one empty instance.
    return DEFAULT_INSTANCE;
  }

  public static Parser<AppInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<AppInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    // Returns the set fixed at construction: parsed leftovers from the stream constructor, or what
    // the builder held for the builder constructor.
    return unknownFields;
  }

  @Override
  public AppInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public MessageLite getDefaultInstanceForType_2() {
    return getDefaultInstanceForType();
  }

}
