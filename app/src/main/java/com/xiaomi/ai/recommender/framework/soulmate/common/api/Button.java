/*
 * Holds an immutable button description with fourteen fields and converts it to and from the
 * protobuf wire format. Field 1 is a nested ClickAction message, and fields 2 to 14 are strings.
 * Bytes come in through the static parseFrom and parseDelimitedFrom overloads, which run PARSER
 * and then the private parsing constructor. Output goes through writeTo, and getSerializedSize
 * predicts and caches its byte count. New values are assembled in the nested Builder and frozen by
 * build or buildPartial, while toBuilder and newBuilder copy a message back into a Builder. Each
 * string is kept either as a String or as a UTF-8 ByteString and converted on demand, and an empty
 * string is never written, so empty and absent read back the same.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code Button}
 */
public final class Button extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:Button)
        ButtonOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Button.newBuilder() to construct.
    private Button(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial, which assigns every field right after this returns;
        // the superclass constructor takes over the builder's unknown fields, so nothing else
        // needs copying here.
        super(builder);
    }
    /**
     * Every string starts as "" and clickAction_ stays null, which is exactly the empty message;
     * DEFAULT_INSTANCE, newInstance and the first step of the parsing constructor all rely on this
     * so that a field missing from the input still reads as empty rather than null.
     */
    private Button() {
        text_ = "";
        icon_ = "";
        textColor_ = "";
        backgroundColor_ = "";
        id_ = "";
        subText_ = "";
        subTextColor_ = "";
        iconColor_ = "";
        textColorDark_ = "";
        subTextColorDark_ = "";
        backgroundColorDark_ = "";
        iconDark_ = "";
        iconColorDark_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Hook the superclass calls when it needs a blank instance; it returns a new empty Button
        // rather than the shared default, so the caller gets an object it may fill.
        return new Button();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the set filled at the end of parsing, or the one the builder carried into
        // buildPartial; these bytes are written back out by writeTo and included in equals and
        // hashCode.
        return this.unknownFields;
    }
    private Button(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Delegating to the no-argument constructor first gives every field its empty default, so
        // a stream that carries only some fields, or none, still yields a complete message.
        this();
        // A null registry is rejected before any byte is read, so a failing call leaves the stream
        // untouched.
        Objects.requireNonNull(extensionRegistry);
        // Tags this class does not recognise are collected here instead of being dropped, which
        // lets a message parsed from newer data be written out again without losing those fields.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted; any other tag packs the field
                // number and wire type as number * 8 + type, so 18 means field 2 with wire type 2,
                // which is a length-prefixed value.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1, wire type 2 (1 * 8 + 2). If the field shows up more than
                    // once, the earlier value is turned into a builder so the later occurrence
                    // merges into it instead of replacing it.
                    case 10: {
                        ClickAction.Builder subBuilder = null;
                        if (clickAction_ != null) {
                            subBuilder = clickAction_.toBuilder();
                        }
                        // readMessage reads the length prefix and parses exactly that many bytes
                        // with the ClickAction parser, passing the same registry down so nested
                        // extensions resolve the same way.
                        clickAction_ = input.readMessage(ClickAction.parser(), extensionRegistry);
                        // Only reached on a repeated occurrence: mergeFrom overlays the new value
                        // on the old one, and buildPartial is used because this code imposes no
                        // completeness check while parsing.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(clickAction_);
                            clickAction_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 (2 * 8 + 2). readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on malformed UTF-8, so a stored String is
                        // always valid text; if the tag repeats, the last value read wins.
                        String s = input.readStringRequireUtf8();

                        text_ = s;
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3 (3 * 8 + 2); like every string case below, a later
                        // occurrence overwrites an earlier one.
                        String s = input.readStringRequireUtf8();

                        icon_ = s;
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 (4 * 8 + 2), decoded and UTF-8 checked the same way as
                        // field 2.
                        String s = input.readStringRequireUtf8();

                        textColor_ = s;
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5 (5 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        backgroundColor_ = s;
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6 (6 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        id_ = s;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7 (7 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        subText_ = s;
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8 (8 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        subTextColor_ = s;
                        break;
                    }
                    case 74: {
                        // Tag 74 is field 9 (9 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        iconColor_ = s;
                        break;
                    }
                    case 82: {
                        // Tag 82 is field 10 (10 * 8 + 2); from here to field 14 each tag is still
                        // below 128, so it takes a single byte on the wire.
                        String s = input.readStringRequireUtf8();

                        textColorDark_ = s;
                        break;
                    }
                    case 90: {
                        // Tag 90 is field 11 (11 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        subTextColorDark_ = s;
                        break;
                    }
                    case 98: {
                        // Tag 98 is field 12 (12 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        backgroundColorDark_ = s;
                        break;
                    }
                    case 106: {
                        // Tag 106 is field 13 (13 * 8 + 2).
                        String s = input.readStringRequireUtf8();

                        iconDark_ = s;
                        break;
                    }
                    case 114: {
                        // Tag 114 is field 14 (14 * 8 + 2), the highest tag this switch knows.
                        String s = input.readStringRequireUtf8();

                        iconColorDark_ = s;
                        break;
                    }
                    default: {
                        // Any other tag, including a known field number sent with an unexpected
                        // wire type such as 16 for field 2, is kept as an unknown field.
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message's loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so a caller such as
            // Builder.mergeFrom can keep whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // A plain I/O failure from the stream is wrapped so that callers see one exception
            // type, again carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // This runs on both success and failure, so even an unfinished message has the unknown
            // fields read so far and no longer holds a mutable builder.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in SoulmateCommonApiWdigetMessage; reflection-based code uses it to
        // find this message's field names and numbers.
        return SoulmateCommonApiWdigetMessage.internal_static_Button_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound lazily on first use and pairs the message and Builder
        // classes, so descriptor-based get and set calls reach the typed methods of both.
        return SoulmateCommonApiWdigetMessage.internal_static_Button_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Button.class, Builder.class);
    }

    /**
     * The field-number constants are also mixed into hashCode, which keeps field positions
     * distinct in the hash.
     */
    public static final int CLICK_ACTION_FIELD_NUMBER = 1;
    /**
     * Null means the field is unset; this is the only field with presence, because the string
     * fields cannot tell empty apart from absent.
     */
    private ClickAction clickAction_;
    /**
     * <code>.ClickAction click_action = 1;</code>
     * @return Whether the clickAction field is set.
     */
    @Override
    public boolean hasClickAction() {
        // Presence is just whether a value was parsed or built in, so an explicitly set but empty
        // ClickAction still counts as present.
        return clickAction_ != null;
    }
    /**
     * <code>.ClickAction click_action = 1;</code>
     * @return The clickAction.
     */
    @Override
    public ClickAction getClickAction() {
        // Never returns null: an unset field reads as ClickAction's default instance, so callers
        // can chain getters without checking hasClickAction first.
        return clickAction_ == null ? ClickAction.getDefaultInstance() : clickAction_;
    }
    /**
     * <code>.ClickAction click_action = 1;</code>
     */
    @Override
    public ClickActionOrBuilder getClickActionOrBuilder() {
        // An immutable message is its own read view, so the message itself serves as the
        // OrBuilder.
        return getClickAction();
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString with the same UTF-8 text. volatile makes the cached
     * conversion written by one getter visible to other threads reading the message.
     */
    private volatile Object text_;
    /**
     * <pre>
     *按钮文本
     * </pre>
     *
     * <code>string text = 2;</code>
     * @return The text.
     */
    @Override
    public String getText() {
        // If a ByteString is stored, it is decoded once and the String replaces it, so later calls
        // return it directly; a text that arrives as bytes "OK" is decoded on the first call only.
        Object ref = text_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            text_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *按钮文本
     * </pre>
     *
     * <code>string text = 2;</code>
     * @return The bytes for text.
     */
    @Override
    public ByteString
    getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
            // The reverse conversion: the String is encoded to UTF-8 and the ByteString is cached,
            // so the field may switch forms as callers alternate getters, and both forms hold the
            // same text.
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            text_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ICON_FIELD_NUMBER = 3;
    /**
     * Field 3. It uses the same lazy String or ByteString storage as text_, and each of the two
     * getters below caches the form it produced.
     */
    private volatile Object icon_;
    /**
     * <pre>
     *按钮图标
     * </pre>
     *
     * <code>string icon = 3;</code>
     * @return The icon.
     */
    @Override
    public String getIcon() {
        Object ref = icon_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            icon_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *按钮图标
     * </pre>
     *
     * <code>string icon = 3;</code>
     * @return The bytes for icon.
     */
    @Override
    public ByteString
    getIconBytes() {
        Object ref = icon_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            icon_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TEXT_COLOR_FIELD_NUMBER = 4;
    /**
     * Field 4, stored and converted exactly like text_; an empty value is omitted by writeTo and
     * getSerializedSize.
     */
    private volatile Object textColor_;
    /**
     * <pre>
     *文本颜色
     * </pre>
     *
     * <code>string text_color = 4;</code>
     * @return The textColor.
     */
    @Override
    public String getTextColor() {
        Object ref = textColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            textColor_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *文本颜色
     * </pre>
     *
     * <code>string text_color = 4;</code>
     * @return The bytes for textColor.
     */
    @Override
    public ByteString
    getTextColorBytes() {
        Object ref = textColor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            textColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BACKGROUND_COLOR_FIELD_NUMBER = 5;
    /**
     * Field 5 uses the same dual representation; bytes parsed from the wire always arrive here as
     * a String.
     */
    private volatile Object backgroundColor_;
    /**
     * <pre>
     * 背景颜色
     * </pre>
     *
     * <code>string background_color = 5;</code>
     * @return The backgroundColor.
     */
    @Override
    public String getBackgroundColor() {
        Object ref = backgroundColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            backgroundColor_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 背景颜色
     * </pre>
     *
     * <code>string background_color = 5;</code>
     * @return The bytes for backgroundColor.
     */
    @Override
    public ByteString
    getBackgroundColorBytes() {
        Object ref = backgroundColor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            backgroundColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ID_FIELD_NUMBER = 6;
    /**
     * Field 6, read and cached like the other strings. Nothing in this class checks it for
     * uniqueness or format, so any UTF-8 text is accepted.
     */
    private volatile Object id_;
    /**
     * <pre>
     * 按钮id
     * </pre>
     *
     * <code>string id = 6;</code>
     * @return The id.
     */
    @Override
    public String getId() {
        Object ref = id_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            id_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 按钮id
     * </pre>
     *
     * <code>string id = 6;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
    getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            id_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SUB_TEXT_FIELD_NUMBER = 7;
    /**
     * Field 7 uses the same lazy String or ByteString storage.
     */
    private volatile Object subText_;
    /**
     * <pre>
     * 按钮副文本
     * </pre>
     *
     * <code>string sub_text = 7;</code>
     * @return The subText.
     */
    @Override
    public String getSubText() {
        Object ref = subText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            subText_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 按钮副文本
     * </pre>
     *
     * <code>string sub_text = 7;</code>
     * @return The bytes for subText.
     */
    @Override
    public ByteString
    getSubTextBytes() {
        Object ref = subText_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            subText_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SUB_TEXT_COLOR_FIELD_NUMBER = 8;
    /**
     * Field 8; like every string field, its empty value cannot be told apart from an absent one.
     */
    private volatile Object subTextColor_;
    /**
     * <pre>
     * 副文本颜色
     * </pre>
     *
     * <code>string sub_text_color = 8;</code>
     * @return The subTextColor.
     */
    @Override
    public String getSubTextColor() {
        Object ref = subTextColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            subTextColor_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 副文本颜色
     * </pre>
     *
     * <code>string sub_text_color = 8;</code>
     * @return The bytes for subTextColor.
     */
    @Override
    public ByteString
    getSubTextColorBytes() {
        Object ref = subTextColor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            subTextColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ICON_COLOR_FIELD_NUMBER = 9;
    /**
     * Field 9 uses the same dual representation as the fields above.
     */
    private volatile Object iconColor_;
    /**
     * <pre>
     * iconColor
     * </pre>
     *
     * <code>string icon_color = 9;</code>
     * @return The iconColor.
     */
    @Override
    public String getIconColor() {
        Object ref = iconColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            iconColor_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * iconColor
     * </pre>
     *
     * <code>string icon_color = 9;</code>
     * @return The bytes for iconColor.
     */
    @Override
    public ByteString
    getIconColorBytes() {
        Object ref = iconColor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            iconColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TEXT_COLOR_DARK_FIELD_NUMBER = 10;
    /**
     * Field 10, the first of five string fields numbered 10 to 14, handled identically to the
     * others.
     */
    private volatile Object textColorDark_;
    /**
     * <pre>
     * 文本颜色 dark
     * </pre>
     *
     * <code>string text_color_dark = 10;</code>
     * @return The textColorDark.
     */
    @Override
    public String getTextColorDark() {
        Object ref = textColorDark_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            textColorDark_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 文本颜色 dark
     * </pre>
     *
     * <code>string text_color_dark = 10;</code>
     * @return The bytes for textColorDark.
     */
    @Override
    public ByteString
    getTextColorDarkBytes() {
        Object ref = textColorDark_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            textColorDark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SUB_TEXT_COLOR_DARK_FIELD_NUMBER = 11;
    /**
     * Field 11 uses the same lazy conversion and caching.
     */
    private volatile Object subTextColorDark_;
    /**
     * <pre>
     * 副文键本颜色 dark
     * </pre>
     *
     * <code>string sub_text_color_dark = 11;</code>
     * @return The subTextColorDark.
     */
    @Override
    public String getSubTextColorDark() {
        Object ref = subTextColorDark_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            subTextColorDark_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 副文键本颜色 dark
     * </pre>
     *
     * <code>string sub_text_color_dark = 11;</code>
     * @return The bytes for subTextColorDark.
     */
    @Override
    public ByteString
    getSubTextColorDarkBytes() {
        Object ref = subTextColorDark_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            subTextColorDark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BACKGROUND_COLOR_DARK_FIELD_NUMBER = 12;
    /**
     * Field 12 uses the same lazy conversion and caching.
     */
    private volatile Object backgroundColorDark_;
    /**
     * <pre>
     * 背景颜色 dark
     * </pre>
     *
     * <code>string background_color_dark = 12;</code>
     * @return The backgroundColorDark.
     */
    @Override
    public String getBackgroundColorDark() {
        Object ref = backgroundColorDark_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            backgroundColorDark_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 背景颜色 dark
     * </pre>
     *
     * <code>string background_color_dark = 12;</code>
     * @return The bytes for backgroundColorDark.
     */
    @Override
    public ByteString
    getBackgroundColorDarkBytes() {
        Object ref = backgroundColorDark_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            backgroundColorDark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ICON_DARK_FIELD_NUMBER = 13;
    /**
     * Field 13 uses the same lazy conversion and caching.
     */
    private volatile Object iconDark_;
    /**
     * <pre>
     * icon dark
     * </pre>
     *
     * <code>string icon_dark = 13;</code>
     * @return The iconDark.
     */
    @Override
    public String getIconDark() {
        Object ref = iconDark_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            iconDark_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * icon dark
     * </pre>
     *
     * <code>string icon_dark = 13;</code>
     * @return The bytes for iconDark.
     */
    @Override
    public ByteString
    getIconDarkBytes() {
        Object ref = iconDark_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            iconDark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ICON_COLOR_DARK_FIELD_NUMBER = 14;
    /**
     * Field 14, the last field; its getters follow the same cache-on-convert pattern.
     */
    private volatile Object iconColorDark_;
    /**
     * <pre>
     * iconColorDark
     * </pre>
     *
     * <code>string icon_color_dark = 14;</code>
     * @return The iconColorDark.
     */
    @Override
    public String getIconColorDark() {
        Object ref = iconColorDark_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            iconColorDark_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * iconColorDark
     * </pre>
     *
     * <code>string icon_color_dark = 14;</code>
     * @return The bytes for iconColorDark.
     */
    @Override
    public ByteString
    getIconColorDarkBytes() {
        Object ref = iconColorDark_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            iconColorDark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Three-state cache: -1 means not yet computed, 1 means initialized and 0 means not; only 1 is
     * ever stored, because this message has no required fields.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Nothing can be missing, so the first call records 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The message field is written whenever it is set, even to an empty ClickAction; in that
        // case tag 10 is followed by a zero length. Fields go out in ascending number order.
        if (clickAction_ != null) {
            output.writeMessage(1, getClickAction());
        }
        // isStringEmpty and writeString each accept either stored form, so no String or ByteString
        // conversion is forced and nothing is cached by writing; empty strings are skipped
        // entirely.
        if (!isStringEmpty(text_)) {
            writeString(output, 2, text_);
        }
        if (!isStringEmpty(icon_)) {
            writeString(output, 3, icon_);
        }
        if (!isStringEmpty(textColor_)) {
            writeString(output, 4, textColor_);
        }
        if (!isStringEmpty(backgroundColor_)) {
            writeString(output, 5, backgroundColor_);
        }
        if (!isStringEmpty(id_)) {
            writeString(output, 6, id_);
        }
        if (!isStringEmpty(subText_)) {
            writeString(output, 7, subText_);
        }
        if (!isStringEmpty(subTextColor_)) {
            writeString(output, 8, subTextColor_);
        }
        if (!isStringEmpty(iconColor_)) {
            writeString(output, 9, iconColor_);
        }
        if (!isStringEmpty(textColorDark_)) {
            writeString(output, 10, textColorDark_);
        }
        if (!isStringEmpty(subTextColorDark_)) {
            writeString(output, 11, subTextColorDark_);
        }
        if (!isStringEmpty(backgroundColorDark_)) {
            writeString(output, 12, backgroundColorDark_);
        }
        if (!isStringEmpty(iconDark_)) {
            writeString(output, 13, iconDark_);
        }
        if (!isStringEmpty(iconColorDark_)) {
            writeString(output, 14, iconColorDark_);
        }
        // Unrecognised fields kept from parsing are appended after the known ones, so a
        // parse-and-write round trip preserves them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet measured; because the message is immutable, the first computed size can
        // be cached and reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (clickAction_ != null) {
            // computeMessageSize counts field 1's tag, its length prefix and the nested message's
            // own size.
            size += CodedOutputStream
                    .computeMessageSize(1, getClickAction());
        }
        if (!isStringEmpty(text_)) {
            // Each string costs its tag, a varint length and its UTF-8 bytes; for text "OK" that
            // is 1 + 1 + 2 = 4 bytes.
            size += computeStringSize(2, text_);
        }
        if (!isStringEmpty(icon_)) {
            size += computeStringSize(3, icon_);
        }
        if (!isStringEmpty(textColor_)) {
            size += computeStringSize(4, textColor_);
        }
        if (!isStringEmpty(backgroundColor_)) {
            size += computeStringSize(5, backgroundColor_);
        }
        if (!isStringEmpty(id_)) {
            size += computeStringSize(6, id_);
        }
        if (!isStringEmpty(subText_)) {
            size += computeStringSize(7, subText_);
        }
        if (!isStringEmpty(subTextColor_)) {
            size += computeStringSize(8, subTextColor_);
        }
        if (!isStringEmpty(iconColor_)) {
            size += computeStringSize(9, iconColor_);
        }
        if (!isStringEmpty(textColorDark_)) {
            size += computeStringSize(10, textColorDark_);
        }
        if (!isStringEmpty(subTextColorDark_)) {
            size += computeStringSize(11, subTextColorDark_);
        }
        if (!isStringEmpty(backgroundColorDark_)) {
            size += computeStringSize(12, backgroundColorDark_);
        }
        if (!isStringEmpty(iconDark_)) {
            size += computeStringSize(13, iconDark_);
        }
        if (!isStringEmpty(iconColorDark_)) {
            size += computeStringSize(14, iconColorDark_);
        }
        // The conditions above must stay identical to those in writeTo, since enclosing messages
        // use this count as a length prefix and a mismatch would corrupt their encoding.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same-instance shortcut; every other path compares field by field.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Button)) {
            // For anything that is not a Button, the superclass comparison decides.
            return super.equals(obj);
        }
        Button other = (Button) obj;

        // Presence is compared before content, so an unset click action never equals one set to an
        // empty ClickAction.
        if (hasClickAction() != other.hasClickAction()) {
            return false;
        }
        if (hasClickAction()) {
            if (!getClickAction()
                    .equals(other.getClickAction())) {
                return false;
            }
        }
        // Comparing through the getters means a String on one side and a ByteString with the same
        // text on the other are equal; as a side effect, a stored ByteString may be replaced by
        // its decoded String.
        if (!getText()
                .equals(other.getText())) {
            return false;
        }
        if (!getIcon()
                .equals(other.getIcon())) {
            return false;
        }
        if (!getTextColor()
                .equals(other.getTextColor())) {
            return false;
        }
        if (!getBackgroundColor()
                .equals(other.getBackgroundColor())) {
            return false;
        }
        if (!getId()
                .equals(other.getId())) {
            return false;
        }
        if (!getSubText()
                .equals(other.getSubText())) {
            return false;
        }
        if (!getSubTextColor()
                .equals(other.getSubTextColor())) {
            return false;
        }
        if (!getIconColor()
                .equals(other.getIconColor())) {
            return false;
        }
        if (!getTextColorDark()
                .equals(other.getTextColorDark())) {
            return false;
        }
        if (!getSubTextColorDark()
                .equals(other.getSubTextColorDark())) {
            return false;
        }
        if (!getBackgroundColorDark()
                .equals(other.getBackgroundColorDark())) {
            return false;
        }
        if (!getIconDark()
                .equals(other.getIconDark())) {
            return false;
        }
        if (!getIconColorDark()
                .equals(other.getIconColorDark())) {
            return false;
        }
        // Unknown fields take part too, so two messages that differ only in unrecognised data are
        // not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose hash happens to come out as 0 is
        // rehashed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts from the descriptor and folds in each field number followed by its
        // value, covering the same fields as equals. The click action is included only when set,
        // while the strings are always included, so equal messages get equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasClickAction()) {
            hash = (37 * hash) + CLICK_ACTION_FIELD_NUMBER;
            hash = (53 * hash) + getClickAction().hashCode();
        }
        hash = (37 * hash) + TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getText().hashCode();
        hash = (37 * hash) + ICON_FIELD_NUMBER;
        hash = (53 * hash) + getIcon().hashCode();
        hash = (37 * hash) + TEXT_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getTextColor().hashCode();
        hash = (37 * hash) + BACKGROUND_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getBackgroundColor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
        hash = (37 * hash) + SUB_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getSubText().hashCode();
        hash = (37 * hash) + SUB_TEXT_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getSubTextColor().hashCode();
        hash = (37 * hash) + ICON_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getIconColor().hashCode();
        hash = (37 * hash) + TEXT_COLOR_DARK_FIELD_NUMBER;
        hash = (53 * hash) + getTextColorDark().hashCode();
        hash = (37 * hash) + SUB_TEXT_COLOR_DARK_FIELD_NUMBER;
        hash = (53 * hash) + getSubTextColorDark().hashCode();
        hash = (37 * hash) + BACKGROUND_COLOR_DARK_FIELD_NUMBER;
        hash = (53 * hash) + getBackgroundColorDark().hashCode();
        hash = (37 * hash) + ICON_DARK_FIELD_NUMBER;
        hash = (53 * hash) + getIconDark().hashCode();
        hash = (37 * hash) + ICON_COLOR_DARK_FIELD_NUMBER;
        hash = (53 * hash) + getIconColorDark().hashCode();
        // Unknown fields are hashed last, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Button parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte-array overloads all pass the whole input to PARSER,
        // which builds the message with the parsing constructor and reports malformed data as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static Button parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Button parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Button parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Button parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Button parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Button parseFrom(InputStream input)
            throws IOException {
        // The InputStream overloads go through parseWithIOException, so an I/O error from the
        // stream reaches the caller as an IOException rather than wrapped in a parse exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Button parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Button parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited form first reads a varint length and then parses only that many bytes, so
        // several messages can be read one after another from one stream; it returns null when the
        // stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Button parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Button parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the current position of a stream the caller already owns, for example in the
        // middle of a larger message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Button parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Any Builder made for this type starts from the empty default instance.
        return newBuilder();
    }
    public static Builder newBuilder() {
        // The default instance takes the toBuilder shortcut below, so this returns a new, empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Button prototype) {
        // Starts empty and merges the prototype; since merging copies only non-empty strings and a
        // set click action, the result matches the prototype's content.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging the empty default would change nothing, so it is skipped; any other message is
        // copied into a new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent link lets a nested builder tell the enclosing builder that it changed, so the
        // outer message is rebuilt with the new value.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code Button}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:Button)
            ButtonOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SoulmateCommonApiWdigetMessage.internal_static_Button_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SoulmateCommonApiWdigetMessage.internal_static_Button_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Button.class, Builder.class);
        }

        // Construct using Button.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent passed here is the one later notified when this builder changes.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // The superclass drops unknown fields. Both the plain click action and its nested
            // builder are discarded, which makes hasClickAction false again, and each string goes
            // back to "".
            super.clear();
            if (clickActionBuilder_ == null) {
                clickAction_ = null;
            } else {
                clickAction_ = null;
                clickActionBuilder_ = null;
            }
            text_ = "";

            icon_ = "";

            textColor_ = "";

            backgroundColor_ = "";

            id_ = "";

            subText_ = "";

            subTextColor_ = "";

            iconColor_ = "";

            textColorDark_ = "";

            subTextColorDark_ = "";

            backgroundColorDark_ = "";

            iconDark_ = "";

            iconColorDark_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return SoulmateCommonApiWdigetMessage.internal_static_Button_descriptor;
        }

        @Override
        public Button getDefaultInstanceForType() {
            // The Builder reports the same shared empty message as Button.getDefaultInstance.
            return Button.getDefaultInstance();
        }

        @Override
        public Button build() {
            // Because Button.isInitialized always returns true, this never throws, and the result
            // is the same as from buildPartial.
            Button result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Button buildPartial() {
            // Strings are copied by reference, which is harmless because both String and
            // ByteString are immutable. The click action is taken from the nested builder when one
            // exists, and otherwise from the plain field.
            Button result = new Button(this);
            if (clickActionBuilder_ == null) {
                result.clickAction_ = clickAction_;
            } else {
                result.clickAction_ = clickActionBuilder_.build();
            }
            result.text_ = text_;
            result.icon_ = icon_;
            result.textColor_ = textColor_;
            result.backgroundColor_ = backgroundColor_;
            result.id_ = id_;
            result.subText_ = subText_;
            result.subTextColor_ = subTextColor_;
            result.iconColor_ = iconColor_;
            result.textColorDark_ = textColorDark_;
            result.subTextColorDark_ = subTextColorDark_;
            result.backgroundColorDark_ = backgroundColorDark_;
            result.iconDark_ = iconDark_;
            result.iconColorDark_ = iconColorDark_;
            // Marks the builder as clean, so the next edit again notifies a parent builder, if
            // there is one.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // The superclass clone copies the builder's state into a new Builder that can be
            // changed on its own.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The descriptor-based setters, clearers and repeated-field methods below are left to
            // the superclass, which finds the matching field through the accessor table.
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
                int index,
                Object value) {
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
            // A Button goes to the typed merge below; any other message type falls back to the
            // superclass's descriptor-driven merge.
            if (other instanceof Button) {
                return mergeFrom((Button) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Button other) {
            // Merging the shared empty instance cannot change anything, so it returns at once.
            if (other == Button.getDefaultInstance()) {
                return this;
            }
            // A set click action is merged into the current one field by field, not swapped in, so
            // fields present only on this side survive.
            if (other.hasClickAction()) {
                mergeClickAction(other.getClickAction());
            }
            // A non-empty value overwrites, and an empty one leaves the current value alone, so
            // merging can never clear a string. Copying other.text_ keeps whichever form it holds,
            // though the getter call may first cache a String in other.
            if (!other.getText()
                    .isEmpty()) {
                text_ = other.text_;
                onChanged();
            }
            if (!other.getIcon()
                    .isEmpty()) {
                icon_ = other.icon_;
                onChanged();
            }
            if (!other.getTextColor()
                    .isEmpty()) {
                textColor_ = other.textColor_;
                onChanged();
            }
            if (!other.getBackgroundColor()
                    .isEmpty()) {
                backgroundColor_ = other.backgroundColor_;
                onChanged();
            }
            if (!other.getId()
                    .isEmpty()) {
                id_ = other.id_;
                onChanged();
            }
            if (!other.getSubText()
                    .isEmpty()) {
                subText_ = other.subText_;
                onChanged();
            }
            if (!other.getSubTextColor()
                    .isEmpty()) {
                subTextColor_ = other.subTextColor_;
                onChanged();
            }
            if (!other.getIconColor()
                    .isEmpty()) {
                iconColor_ = other.iconColor_;
                onChanged();
            }
            if (!other.getTextColorDark()
                    .isEmpty()) {
                textColorDark_ = other.textColorDark_;
                onChanged();
            }
            if (!other.getSubTextColorDark()
                    .isEmpty()) {
                subTextColorDark_ = other.subTextColorDark_;
                onChanged();
            }
            if (!other.getBackgroundColorDark()
                    .isEmpty()) {
                backgroundColorDark_ = other.backgroundColorDark_;
                onChanged();
            }
            if (!other.getIconDark()
                    .isEmpty()) {
                iconDark_ = other.iconDark_;
                onChanged();
            }
            if (!other.getIconColorDark()
                    .isEmpty()) {
                iconColorDark_ = other.iconColorDark_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's, and the change is reported
            // even when nothing was copied.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // This message has no required fields, so a Builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Button parsedMessage = null;
            try {
                // parsePartialFrom runs the parsing constructor and applies no completeness check;
                // the parsed message is then merged, so existing builder values are overlaid
                // rather than replaced.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partly read message is taken from the exception, and
                // unwrapIOException rethrows the original IOException if one was wrapped, or
                // otherwise the parse exception.
                parsedMessage = (Button) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Because this runs in finally, the fields read before an error are merged into
                // the builder, even though the call still throws.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The click action is stored either as a plain message here or inside clickActionBuilder_;
         * once the nested builder exists it owns the value and this field stays null.
         */
        private ClickAction clickAction_;
        private SingleFieldBuilderV3<
                ClickAction, ClickAction.Builder, ClickActionOrBuilder> clickActionBuilder_;
        /**
         * <code>.ClickAction click_action = 1;</code>
         * @return Whether the clickAction field is set.
         */
        public boolean hasClickAction() {
            // Creating the nested builder alone makes the field count as set, even if nothing was
            // put into it.
            return clickActionBuilder_ != null || clickAction_ != null;
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         * @return The clickAction.
         */
        public ClickAction getClickAction() {
            if (clickActionBuilder_ == null) {
                return clickAction_ == null ? ClickAction.getDefaultInstance() : clickAction_;
            } else {
                // When the nested builder is in use, its current message is the value, built from
                // any pending edits.
                return clickActionBuilder_.getMessage();
            }
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         */
        public Builder setClickAction(ClickAction value) {
            if (clickActionBuilder_ == null) {
                // Null is rejected on the plain path; with a nested builder active, the value is
                // handed to setMessage instead.
                Objects.requireNonNull(value);
                clickAction_ = value;
                onChanged();
            } else {
                clickActionBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         */
        public Builder setClickAction(
                ClickAction.Builder builderForValue) {
            if (clickActionBuilder_ == null) {
                // The passed builder is built right away, so later changes to it do not reach this
                // Button.Builder.
                clickAction_ = builderForValue.build();
                onChanged();
            } else {
                clickActionBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         */
        public Builder mergeClickAction(ClickAction value) {
            if (clickActionBuilder_ == null) {
                if (clickAction_ != null) {
                    // Merges into a copy of the current value: if it has text set and the incoming
                    // value sets other fields, the result has both; with no current value, the
                    // incoming one is taken as is.
                    clickAction_ =
                            ClickAction.newBuilder(clickAction_).mergeFrom(value).buildPartial();
                } else {
                    clickAction_ = value;
                }
                onChanged();
            } else {
                clickActionBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         */
        public Builder clearClickAction() {
            if (clickActionBuilder_ == null) {
                // Without a nested builder, nulling the plain value is enough to unset the field.
                clickAction_ = null;
                onChanged();
            } else {
                // With a nested builder, both stores are dropped, so hasClickAction turns false
                // and the next getClickActionBuilder starts from an empty ClickAction.
                clickAction_ = null;
                clickActionBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         */
        public ClickAction.Builder getClickActionBuilder() {

            // Switches the field over to the nested builder and marks the field as set. Edits made
            // through the returned builder show up in this builder's getClickAction and in the
            // next build.
            onChanged();
            return getClickActionFieldBuilder().getBuilder();
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         */
        public ClickActionOrBuilder getClickActionOrBuilder() {
            // Returns a live view when a nested builder exists, so the caller sees later edits;
            // otherwise it returns the stored message or the default.
            if (clickActionBuilder_ != null) {
                return clickActionBuilder_.getMessageOrBuilder();
            } else {
                return clickAction_ == null ?
                        ClickAction.getDefaultInstance() : clickAction_;
            }
        }
        /**
         * <code>.ClickAction click_action = 1;</code>
         */
        private SingleFieldBuilderV3<
                ClickAction, ClickAction.Builder, ClickActionOrBuilder>
        getClickActionFieldBuilder() {
            if (clickActionBuilder_ == null) {
                // The nested builder is seeded with the current value, or the default if unset,
                // and is wired to this builder for change notices. Nulling clickAction_ then makes
                // the nested builder the only store.
                clickActionBuilder_ = new SingleFieldBuilderV3<>(
                        getClickAction(),
                        getParentForChildren(),
                        isClean());
                clickAction_ = null;
            }
            return clickActionBuilder_;
        }

        /**
         * Like the message's field, this holds a String or a ByteString; it starts as "" so an
         * untouched builder builds an empty text.
         */
        private Object text_ = "";
        /**
         * <pre>
         *按钮文本
         * </pre>
         *
         * <code>string text = 2;</code>
         * @return The text.
         */
        public String getText() {
            // A ByteString stored by setTextBytes or merged from a message is decoded once here,
            // and the String is then cached.
            Object ref = text_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                text_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *按钮文本
         * </pre>
         *
         * <code>string text = 2;</code>
         * @return The bytes for text.
         */
        public ByteString
        getTextBytes() {
            // Encodes a stored String and keeps the bytes, so the next build passes the ByteString
            // form to the message.
            Object ref = text_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                text_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *按钮文本
         * </pre>
         *
         * <code>string text = 2;</code>
         * @param value The text to set.
         * @return This builder for chaining.
         */
        public Builder setText(String value) {
            // Null is rejected, while "" is accepted and has the same effect as clearText, since
            // empty strings are not serialized.
            Objects.requireNonNull(value);

            text_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *按钮文本
         * </pre>
         *
         * <code>string text = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearText() {

            // Resets to the default instance's value, which the no-argument constructor sets to
            // "".
            text_ = getDefaultInstance().getText();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *按钮文本
         * </pre>
         *
         * <code>string text = 2;</code>
         * @param value The bytes for text to set.
         * @return This builder for chaining.
         */
        public Builder setTextBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException, so the
            // later decode in getText always works on valid text.
            checkByteStringIsUtf8(value);

            text_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3 in the builder. Its setters, clearer and getters mirror those of text_,
         * including the UTF-8 check in setIconBytes.
         */
        private Object icon_ = "";
        /**
         * <pre>
         *按钮图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         * @return The icon.
         */
        public String getIcon() {
            Object ref = icon_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                icon_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *按钮图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         * @return The bytes for icon.
         */
        public ByteString
        getIconBytes() {
            Object ref = icon_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                icon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *按钮图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         * @param value The icon to set.
         * @return This builder for chaining.
         */
        public Builder setIcon(String value) {
            Objects.requireNonNull(value);

            icon_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *按钮图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIcon() {

            icon_ = getDefaultInstance().getIcon();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *按钮图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         * @param value The bytes for icon to set.
         * @return This builder for chaining.
         */
        public Builder setIconBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            icon_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 4 in the builder, with the same null check on set and the same reset to the
         * default on clear.
         */
        private Object textColor_ = "";
        /**
         * <pre>
         *文本颜色
         * </pre>
         *
         * <code>string text_color = 4;</code>
         * @return The textColor.
         */
        public String getTextColor() {
            Object ref = textColor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                textColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *文本颜色
         * </pre>
         *
         * <code>string text_color = 4;</code>
         * @return The bytes for textColor.
         */
        public ByteString
        getTextColorBytes() {
            Object ref = textColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                textColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *文本颜色
         * </pre>
         *
         * <code>string text_color = 4;</code>
         * @param value The textColor to set.
         * @return This builder for chaining.
         */
        public Builder setTextColor(String value) {
            Objects.requireNonNull(value);

            textColor_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *文本颜色
         * </pre>
         *
         * <code>string text_color = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTextColor() {

            textColor_ = getDefaultInstance().getTextColor();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *文本颜色
         * </pre>
         *
         * <code>string text_color = 4;</code>
         * @param value The bytes for textColor to set.
         * @return This builder for chaining.
         */
        public Builder setTextColorBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            textColor_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 5 in the builder follows the same pattern; setting "" is equivalent to calling
         * clearBackgroundColor.
         */
        private Object backgroundColor_ = "";
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>string background_color = 5;</code>
         * @return The backgroundColor.
         */
        public String getBackgroundColor() {
            Object ref = backgroundColor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                backgroundColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>string background_color = 5;</code>
         * @return The bytes for backgroundColor.
         */
        public ByteString
        getBackgroundColorBytes() {
            Object ref = backgroundColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                backgroundColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>string background_color = 5;</code>
         * @param value The backgroundColor to set.
         * @return This builder for chaining.
         */
        public Builder setBackgroundColor(String value) {
            Objects.requireNonNull(value);

            backgroundColor_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>string background_color = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearBackgroundColor() {

            backgroundColor_ = getDefaultInstance().getBackgroundColor();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 背景颜色
         * </pre>
         *
         * <code>string background_color = 5;</code>
         * @param value The bytes for backgroundColor to set.
         * @return This builder for chaining.
         */
        public Builder setBackgroundColorBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            backgroundColor_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 6 in the builder. setId accepts any non-null text, and setIdBytes also demands
         * valid UTF-8.
         */
        private Object id_ = "";
        /**
         * <pre>
         * 按钮id
         * </pre>
         *
         * <code>string id = 6;</code>
         * @return The id.
         */
        public String getId() {
            Object ref = id_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 按钮id
         * </pre>
         *
         * <code>string id = 6;</code>
         * @return The bytes for id.
         */
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 按钮id
         * </pre>
         *
         * <code>string id = 6;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(String value) {
            Objects.requireNonNull(value);

            id_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 按钮id
         * </pre>
         *
         * <code>string id = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {

            id_ = getDefaultInstance().getId();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 按钮id
         * </pre>
         *
         * <code>string id = 6;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            id_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 7 in the builder, handled like the other string fields.
         */
        private Object subText_ = "";
        /**
         * <pre>
         * 按钮副文本
         * </pre>
         *
         * <code>string sub_text = 7;</code>
         * @return The subText.
         */
        public String getSubText() {
            Object ref = subText_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                subText_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 按钮副文本
         * </pre>
         *
         * <code>string sub_text = 7;</code>
         * @return The bytes for subText.
         */
        public ByteString
        getSubTextBytes() {
            Object ref = subText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                subText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 按钮副文本
         * </pre>
         *
         * <code>string sub_text = 7;</code>
         * @param value The subText to set.
         * @return This builder for chaining.
         */
        public Builder setSubText(String value) {
            Objects.requireNonNull(value);

            subText_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 按钮副文本
         * </pre>
         *
         * <code>string sub_text = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearSubText() {

            subText_ = getDefaultInstance().getSubText();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 按钮副文本
         * </pre>
         *
         * <code>string sub_text = 7;</code>
         * @param value The bytes for subText to set.
         * @return This builder for chaining.
         */
        public Builder setSubTextBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            subText_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 8 in the builder, handled like the other string fields.
         */
        private Object subTextColor_ = "";
        /**
         * <pre>
         * 副文本颜色
         * </pre>
         *
         * <code>string sub_text_color = 8;</code>
         * @return The subTextColor.
         */
        public String getSubTextColor() {
            Object ref = subTextColor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                subTextColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 副文本颜色
         * </pre>
         *
         * <code>string sub_text_color = 8;</code>
         * @return The bytes for subTextColor.
         */
        public ByteString
        getSubTextColorBytes() {
            Object ref = subTextColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                subTextColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 副文本颜色
         * </pre>
         *
         * <code>string sub_text_color = 8;</code>
         * @param value The subTextColor to set.
         * @return This builder for chaining.
         */
        public Builder setSubTextColor(String value) {
            Objects.requireNonNull(value);

            subTextColor_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 副文本颜色
         * </pre>
         *
         * <code>string sub_text_color = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearSubTextColor() {

            subTextColor_ = getDefaultInstance().getSubTextColor();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 副文本颜色
         * </pre>
         *
         * <code>string sub_text_color = 8;</code>
         * @param value The bytes for subTextColor to set.
         * @return This builder for chaining.
         */
        public Builder setSubTextColorBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            subTextColor_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 9 in the builder, handled like the other string fields.
         */
        private Object iconColor_ = "";
        /**
         * <pre>
         * iconColor
         * </pre>
         *
         * <code>string icon_color = 9;</code>
         * @return The iconColor.
         */
        public String getIconColor() {
            Object ref = iconColor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                iconColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * iconColor
         * </pre>
         *
         * <code>string icon_color = 9;</code>
         * @return The bytes for iconColor.
         */
        public ByteString
        getIconColorBytes() {
            Object ref = iconColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                iconColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * iconColor
         * </pre>
         *
         * <code>string icon_color = 9;</code>
         * @param value The iconColor to set.
         * @return This builder for chaining.
         */
        public Builder setIconColor(String value) {
            Objects.requireNonNull(value);

            iconColor_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * iconColor
         * </pre>
         *
         * <code>string icon_color = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearIconColor() {

            iconColor_ = getDefaultInstance().getIconColor();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * iconColor
         * </pre>
         *
         * <code>string icon_color = 9;</code>
         * @param value The bytes for iconColor to set.
         * @return This builder for chaining.
         */
        public Builder setIconColorBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            iconColor_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 10 in the builder, handled like the other string fields.
         */
        private Object textColorDark_ = "";
        /**
         * <pre>
         * 文本颜色 dark
         * </pre>
         *
         * <code>string text_color_dark = 10;</code>
         * @return The textColorDark.
         */
        public String getTextColorDark() {
            Object ref = textColorDark_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                textColorDark_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 文本颜色 dark
         * </pre>
         *
         * <code>string text_color_dark = 10;</code>
         * @return The bytes for textColorDark.
         */
        public ByteString
        getTextColorDarkBytes() {
            Object ref = textColorDark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                textColorDark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 文本颜色 dark
         * </pre>
         *
         * <code>string text_color_dark = 10;</code>
         * @param value The textColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setTextColorDark(String value) {
            Objects.requireNonNull(value);

            textColorDark_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 文本颜色 dark
         * </pre>
         *
         * <code>string text_color_dark = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearTextColorDark() {

            textColorDark_ = getDefaultInstance().getTextColorDark();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 文本颜色 dark
         * </pre>
         *
         * <code>string text_color_dark = 10;</code>
         * @param value The bytes for textColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setTextColorDarkBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            textColorDark_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 11 in the builder, handled like the other string fields.
         */
        private Object subTextColorDark_ = "";
        /**
         * <pre>
         * 副文键本颜色 dark
         * </pre>
         *
         * <code>string sub_text_color_dark = 11;</code>
         * @return The subTextColorDark.
         */
        public String getSubTextColorDark() {
            Object ref = subTextColorDark_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                subTextColorDark_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 副文键本颜色 dark
         * </pre>
         *
         * <code>string sub_text_color_dark = 11;</code>
         * @return The bytes for subTextColorDark.
         */
        public ByteString
        getSubTextColorDarkBytes() {
            Object ref = subTextColorDark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                subTextColorDark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 副文键本颜色 dark
         * </pre>
         *
         * <code>string sub_text_color_dark = 11;</code>
         * @param value The subTextColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setSubTextColorDark(String value) {
            Objects.requireNonNull(value);

            subTextColorDark_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 副文键本颜色 dark
         * </pre>
         *
         * <code>string sub_text_color_dark = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearSubTextColorDark() {

            subTextColorDark_ = getDefaultInstance().getSubTextColorDark();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 副文键本颜色 dark
         * </pre>
         *
         * <code>string sub_text_color_dark = 11;</code>
         * @param value The bytes for subTextColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setSubTextColorDarkBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            subTextColorDark_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 12 in the builder, handled like the other string fields.
         */
        private Object backgroundColorDark_ = "";
        /**
         * <pre>
         * 背景颜色 dark
         * </pre>
         *
         * <code>string background_color_dark = 12;</code>
         * @return The backgroundColorDark.
         */
        public String getBackgroundColorDark() {
            Object ref = backgroundColorDark_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                backgroundColorDark_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 背景颜色 dark
         * </pre>
         *
         * <code>string background_color_dark = 12;</code>
         * @return The bytes for backgroundColorDark.
         */
        public ByteString
        getBackgroundColorDarkBytes() {
            Object ref = backgroundColorDark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                backgroundColorDark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 背景颜色 dark
         * </pre>
         *
         * <code>string background_color_dark = 12;</code>
         * @param value The backgroundColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setBackgroundColorDark(String value) {
            Objects.requireNonNull(value);

            backgroundColorDark_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 背景颜色 dark
         * </pre>
         *
         * <code>string background_color_dark = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearBackgroundColorDark() {

            backgroundColorDark_ = getDefaultInstance().getBackgroundColorDark();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 背景颜色 dark
         * </pre>
         *
         * <code>string background_color_dark = 12;</code>
         * @param value The bytes for backgroundColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setBackgroundColorDarkBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            backgroundColorDark_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 13 in the builder, handled like the other string fields.
         */
        private Object iconDark_ = "";
        /**
         * <pre>
         * icon dark
         * </pre>
         *
         * <code>string icon_dark = 13;</code>
         * @return The iconDark.
         */
        public String getIconDark() {
            Object ref = iconDark_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                iconDark_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * icon dark
         * </pre>
         *
         * <code>string icon_dark = 13;</code>
         * @return The bytes for iconDark.
         */
        public ByteString
        getIconDarkBytes() {
            Object ref = iconDark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                iconDark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * icon dark
         * </pre>
         *
         * <code>string icon_dark = 13;</code>
         * @param value The iconDark to set.
         * @return This builder for chaining.
         */
        public Builder setIconDark(String value) {
            Objects.requireNonNull(value);

            iconDark_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * icon dark
         * </pre>
         *
         * <code>string icon_dark = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearIconDark() {

            iconDark_ = getDefaultInstance().getIconDark();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * icon dark
         * </pre>
         *
         * <code>string icon_dark = 13;</code>
         * @param value The bytes for iconDark to set.
         * @return This builder for chaining.
         */
        public Builder setIconDarkBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            iconDark_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 14 in the builder, the last string; like the others, each setter reports the
         * change through onChanged so a parent builder is notified.
         */
        private Object iconColorDark_ = "";
        /**
         * <pre>
         * iconColorDark
         * </pre>
         *
         * <code>string icon_color_dark = 14;</code>
         * @return The iconColorDark.
         */
        public String getIconColorDark() {
            Object ref = iconColorDark_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                iconColorDark_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * iconColorDark
         * </pre>
         *
         * <code>string icon_color_dark = 14;</code>
         * @return The bytes for iconColorDark.
         */
        public ByteString
        getIconColorDarkBytes() {
            Object ref = iconColorDark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                iconColorDark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * iconColorDark
         * </pre>
         *
         * <code>string icon_color_dark = 14;</code>
         * @param value The iconColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setIconColorDark(String value) {
            Objects.requireNonNull(value);

            iconColorDark_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * iconColorDark
         * </pre>
         *
         * <code>string icon_color_dark = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearIconColorDark() {

            iconColorDark_ = getDefaultInstance().getIconColorDark();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * iconColorDark
         * </pre>
         *
         * <code>string icon_color_dark = 14;</code>
         * @param value The bytes for iconColorDark to set.
         * @return This builder for chaining.
         */
        public Builder setIconColorDarkBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            iconColorDark_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields wholesale, and buildPartial hands them on to
            // the next message.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields rather than replacing them; mergeFrom(Button)
            // relies on this.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    // @@protoc_insertion_point(class_scope:Button)
    private static final Button DEFAULT_INSTANCE;

    static {
        // Created once when the class loads, using the no-argument constructor, so every string is
        // "" and the click action is unset; it is shared by getDefaultInstance, newBuilder, the
        // clear methods and the identity checks in mergeFrom and toBuilder.
        DEFAULT_INSTANCE = new Button();
    }
    public static Button getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Button>
            PARSER = new AbstractParser<>() {
        @Override
        public Button parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse builds a new Button through the parsing constructor; completeness checks,
            // if any, belong to the public parseFrom entry points, and for this message they
            // always pass.
            return new Button(input, extensionRegistry);
        }
    };

    public static Parser<Button> parser() {
        // The same PARSER instance is returned every time, so code that parses Button values as
        // nested fields, such as the readMessage call for field 1 in other messages, shares it.
        return PARSER;
    }

    @Override
    public Parser<Button> getParserForType() {
        // Lets generic code reach the static PARSER from any Button instance.
        return PARSER;
    }

    @Override
    public Button getDefaultInstanceForType() {
        // An instance-level route to the shared empty message, used by generic code that holds
        // only a message reference.
        return DEFAULT_INSTANCE;
    }

}
