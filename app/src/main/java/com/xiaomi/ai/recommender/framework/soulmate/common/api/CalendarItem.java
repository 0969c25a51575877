/*
 * Holds one calendar or schedule entry as an immutable protocol buffer message made of string,
 * integer, boolean and string-to-string map fields, with a mutable Builder that assembles
 * instances and a small Status enum. Bytes come in through the static parseFrom overloads, which
 * use PARSER and the private streaming constructor; values go out through writeTo, whose byte
 * count getSerializedSize computes once and caches. A Builder starts from DEFAULT_INSTANCE, is
 * filled by setters or mergeFrom, and becomes a message through build or buildPartial, which hands
 * over the builder's map and freezes it. Each string field holds either a String or a UTF-8
 * ByteString, and the getters convert and cache on first use of the other form.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;

/**
 * 日历或行程
 * <p>
 * Protobuf type {@code CalendarItem}
 */
public final class CalendarItem extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:CalendarItem)
        CalendarItemOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use CalendarItem.newBuilder() to construct.
    private CalendarItem(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; the named field values are not
        // copied here but assigned one by one in Builder.buildPartial right after this call
        // returns.
        super(builder);
    }

    /**
     * Sets every string field to "" so no getter ever meets null; the long, int and boolean fields
     * keep Java's zero defaults, and extra_ stays null, which internalGetExtra reads as an empty
     * map. DEFAULT_INSTANCE and the parsing constructor both start from this state.
     */
    private CalendarItem() {
        calID_ = "";
        title_ = "";
        description_ = "";
        duration_ = "";
        eventLocation_ = "";
        rRule_ = "";
        rDate_ = "";
        instanceID_ = "";
        eventID_ = "";
        eventTimeZone_ = "";
        eventEndTimeZone_ = "";
        accountName_ = "";
        accountType_ = "";
        timeText_ = "";
        extendedProperties_ = "";
        reminders_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Runtime hook that creates a blank message of this type; it returns a fresh empty item,
        // not the shared DEFAULT_INSTANCE.
        return new CalendarItem();
    }

    private CalendarItem(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first, so every field the input leaves out keeps its
        // default, e.g. input carrying only a title still yields "" for calID.
        this();
        // A null registry fails here with NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        // Bit 0 records whether this parse has already created extra_, so the map is allocated on
        // the first entry only and later entries reuse it.
        int mutable_bitField0_ = 0;
        // Gathers every field whose tag matches no case below, so such data is kept and written
        // back out by writeTo.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads one field per pass. A tag packs field number and wire type as number * 8 +
            // type, so calID (field 1, length-delimited type 2) arrives as 10 and start (field 4,
            // varint type 0) as 32.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the loop without
                    // error.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // readStringRequireUtf8 rejects malformed UTF-8 with
                        // InvalidProtocolBufferException, caught below. If field 1 appears twice
                        // in the input, the later value replaces the earlier one.
                        calID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 18: {
                        // Tag 18 = 2 * 8 + 2, the length-delimited form of field 2.
                        title_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        // Tag 26 = 3 * 8 + 2.
                        description_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 32: {

                        // Tag 32 = 4 * 8 + 0, a varint; negative values are legal and arrive as
                        // ten-byte varints.
                        start_ = input.readInt64();
                        break;
                    }
                    case 40: {

                        // Tag 40 = 5 * 8 + 0.
                        end_ = input.readInt64();
                        break;
                    }
                    case 50: {
                        // Tag 50 = 6 * 8 + 2.
                        duration_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 56: {

                        // Tag 56 = 7 * 8 + 0; any int32 is accepted, not just 0 and 1.
                        allDay_ = input.readInt32();
                        break;
                    }
                    case 66: {
                        // Tag 66 = 8 * 8 + 2.
                        eventLocation_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 74: {
                        // Tag 74 = 9 * 8 + 2.
                        rRule_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 82: {
                        // Tag 82 = 10 * 8 + 2.
                        rDate_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 88: {

                        // Tag 88 = 11 * 8 + 0.
                        checkTimestamp_ = input.readInt64();
                        break;
                    }
                    case 98: {
                        // Tag 98 = 12 * 8 + 2.
                        instanceID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 106: {
                        // Tag 106 = 13 * 8 + 2.
                        eventID_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 114: {
                        // Tag 114 = 14 * 8 + 2.
                        eventTimeZone_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 122: {
                        // Tag 122 = 15 * 8 + 2, the largest tag that fits in one varint byte.
                        eventEndTimeZone_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 130: {
                        // From field 16 on, tags need two bytes on the wire (16 * 8 + 2 = 130),
                        // but readTag returns the decoded int, so the switch still compares plain
                        // numbers.
                        accountName_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 138: {
                        // Tag 138 = 17 * 8 + 2.
                        accountType_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 144: {

                        // Tag 144 = 18 * 8 + 0.
                        calendarColor_ = input.readInt32();
                        break;
                    }
                    case 168: {

                        // Tag 168 = 21 * 8 + 0; any nonzero varint reads as true.
                        checked_ = input.readBool();
                        break;
                    }
                    case 194: {
                        // Tag 194 = 24 * 8 + 2. Field numbers 19, 20, 22, 23, 25 and 26 have no
                        // case, so their tags fall to the default branch and are kept as unknown
                        // fields.
                        timeText_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 218: {
                        // Creates the map on the first entry only; tag 218 = 27 * 8 + 2, and each
                        // map entry arrives as its own length-delimited sub-message.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            extra_ = MapField.newMapField(
                                            ExtraDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // The entry is decoded with the default entry's parser, so a key or value
                        // missing from the entry decodes as "".
                        MapEntry<String, String> extra =
                                input.readMessage(
                                        ExtraDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        // put keeps the last value for a repeated key, e.g. entries ("k","1") then
                        // ("k","2") leave k mapped to "2".
                        extra_.getMutableMap().put(extra.getKey(), extra.getValue());
                        break;
                    }
                    case 224: {

                        // Tag 224 = 28 * 8 + 0.
                        isNewAddEvent_ = input.readBool();
                        break;
                    }
                    case 232: {

                        // Tag 232 = 29 * 8 + 0.
                        eventType_ = input.readInt32();
                        break;
                    }
                    case 242: {
                        // Tag 242 = 30 * 8 + 2.
                        extendedProperties_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 250: {
                        // Tag 250 = 31 * 8 + 2, the highest field number handled here.
                        reminders_ = input.readStringRequireUtf8();
                        break;
                    }
                    default: {
                        // parseUnknownField stores the field in unknownFields and returns false
                        // only for an end-group tag, which stops the loop the same way a zero tag
                        // does.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so callers such as
            // Builder.mergeFrom can keep the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped, so this constructor throws only
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even the unfinished message attached to an
            // exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Reflection, hashCode and the Status enum's descriptor all start from this message
     * descriptor, held by the shared descriptor class.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return SoulmateCommonApiParams.internal_static_CalendarItem_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
            int number) {
        // Reflective map lookup: field 27 is the only map field, so any other number throws
        // RuntimeException.
        switch (number) {
            case 27:
                return internalGetExtra();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is set up on first use and reused; passing both this class and
        // Builder lets it bind getters here and setters on the builder.
        return SoulmateCommonApiParams.internal_static_CalendarItem_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CalendarItem.class, Builder.class);
    }

    /**
     * Field-number constants match the numbers used by the parser's tag arithmetic and by writeTo,
     * and hashCode mixes them into the hash.
     */
    public static final int CALID_FIELD_NUMBER = 1;
    /**
     * Holds a String or a UTF-8 ByteString. It is volatile so a converted form swapped in by one
     * thread is seen whole by others; both forms carry the same text, so a race only repeats the
     * conversion.
     */
    private volatile Object calID_;

    /**
     * <code>string calID = 1;</code>
     *
     * @return The calID.
     */
    @Override
    public String getCalID() {
        // A ByteString left by the parser is decoded once and the String cached back into the
        // field, so later calls skip decoding.
        Object ref = calID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            calID_ = s;
            return s;
        }
    }

    /**
     * <code>string calID = 1;</code>
     *
     * @return The bytes for calID.
     */
    @Override
    public ByteString
    getCalIDBytes() {
        // The reverse case: a String is encoded once and the ByteString cached, after which
        // getCalID has to decode again on its next call; the two getters swap the stored form each
        // time they alternate.
        Object ref = calID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            calID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    /**
     * Field 2 in the same String-or-ByteString form as calID_.
     */
    private volatile Object title_;

    /**
     * <pre>
     * 日历/行程内容
     * </pre>
     *
     * <code>string title = 2;</code>
     *
     * @return The title.
     */
    @Override
    public String getTitle() {
        // Same lazy decode as getCalID; a ByteString is only present after parsing or after a
        // getTitleBytes call.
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
     * <pre>
     * 日历/行程内容
     * </pre>
     *
     * <code>string title = 2;</code>
     *
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        // Encodes and caches the UTF-8 bytes; e.g. a two-character ASCII title becomes a two-byte
        // ByteString.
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

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Field 3 in the same dual form; an empty description is never written by writeTo.
     */
    private volatile Object description_;

    /**
     * <pre>
     * 日历/行程描述
     * </pre>
     *
     * <code>string description = 3;</code>
     *
     * @return The description.
     */
    @Override
    public String getDescription() {
        // Decodes once and caches the String.
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 日历/行程描述
     * </pre>
     *
     * <code>string description = 3;</code>
     *
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        // Encodes once and caches the ByteString; writeString accepts either form.
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int START_FIELD_NUMBER = 4;
    /**
     * Primitive long whose unset value is 0; writeTo skips 0, so an explicit start of 0 and a
     * missing start look the same after a round trip.
     */
    private long start_;

    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start = 4;</code>
     *
     * @return The start.
     */
    @Override
    public long getStart() {
        return start_;
    }

    public static final int END_FIELD_NUMBER = 5;
    /**
     * Same rule as start_: 0 means absent on the wire. No code here checks end_ against start_.
     */
    private long end_;

    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end = 5;</code>
     *
     * @return The end.
     */
    @Override
    public long getEnd() {
        return end_;
    }

    public static final int DURATION_FIELD_NUMBER = 6;
    /**
     * Field 6 kept as free text in the same dual form; no parsing of its contents happens in this
     * class.
     */
    private volatile Object duration_;

    /**
     * <pre>
     * 表达为持续时间
     * </pre>
     *
     * <code>string duration = 6;</code>
     *
     * @return The duration.
     */
    @Override
    public String getDuration() {
        // Decodes once and caches the String.
        Object ref = duration_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            duration_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 表达为持续时间
     * </pre>
     *
     * <code>string duration = 6;</code>
     *
     * @return The bytes for duration.
     */
    @Override
    public ByteString
    getDurationBytes() {
        // Encodes once and caches the ByteString.
        Object ref = duration_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            duration_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ALLDAY_FIELD_NUMBER = 7;
    /**
     * An int32, not a boolean, so values other than 0 and 1 survive parsing and writing unchanged;
     * only 0 is left out of the output.
     */
    private int allDay_;

    /**
     * <pre>
     * 是否为全天
     * </pre>
     *
     * <code>int32 allDay = 7;</code>
     *
     * @return The allDay.
     */
    @Override
    public int getAllDay() {
        return allDay_;
    }

    public static final int EVENTLOCATION_FIELD_NUMBER = 8;
    /**
     * Field 8 in the dual String/ByteString form.
     */
    private volatile Object eventLocation_;

    /**
     * <pre>
     * 事件发生地点
     * </pre>
     *
     * <code>string eventLocation = 8;</code>
     *
     * @return The eventLocation.
     */
    @Override
    public String getEventLocation() {
        // Decodes once and caches the String.
        Object ref = eventLocation_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            eventLocation_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 事件发生地点
     * </pre>
     *
     * <code>string eventLocation = 8;</code>
     *
     * @return The bytes for eventLocation.
     */
    @Override
    public ByteString
    getEventLocationBytes() {
        // Encodes once and caches the ByteString.
        Object ref = eventLocation_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            eventLocation_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RRULE_FIELD_NUMBER = 9;
    /**
     * Field 9, stored as plain text in the dual form; this class does not interpret the rule.
     */
    private volatile Object rRule_;

    /**
     * <pre>
     * 重复规则
     * </pre>
     *
     * <code>string RRule = 9;</code>
     *
     * @return The rRule.
     */
    @Override
    public String getRRule() {
        // Decodes once and caches the String.
        Object ref = rRule_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            rRule_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 重复规则
     * </pre>
     *
     * <code>string RRule = 9;</code>
     *
     * @return The bytes for rRule.
     */
    @Override
    public ByteString
    getRRuleBytes() {
        // Encodes once and caches the ByteString.
        Object ref = rRule_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            rRule_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RDATE_FIELD_NUMBER = 10;
    /**
     * Field 10, a single string rather than a repeated field, in the dual form.
     */
    private volatile Object rDate_;

    /**
     * <pre>
     * 自定义重复事件列表
     * </pre>
     *
     * <code>string RDate = 10;</code>
     *
     * @return The rDate.
     */
    @Override
    public String getRDate() {
        // Decodes once and caches the String.
        Object ref = rDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            rDate_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 自定义重复事件列表
     * </pre>
     *
     * <code>string RDate = 10;</code>
     *
     * @return The bytes for rDate.
     */
    @Override
    public ByteString
    getRDateBytes() {
        // Encodes once and caches the ByteString.
        Object ref = rDate_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            rDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CHECKTIMESTAMP_FIELD_NUMBER = 11;
    /**
     * Long with 0 as its absent value, treated like start_ and end_ by writeTo and mergeFrom.
     */
    private long checkTimestamp_;

    /**
     * <code>int64 checkTimestamp = 11;</code>
     *
     * @return The checkTimestamp.
     */
    @Override
    public long getCheckTimestamp() {
        return checkTimestamp_;
    }

    public static final int INSTANCEID_FIELD_NUMBER = 12;
    /**
     * Field 12 in the dual form.
     */
    private volatile Object instanceID_;

    /**
     * <pre>
     * 实例id
     * </pre>
     *
     * <code>string instanceID = 12;</code>
     *
     * @return The instanceID.
     */
    @Override
    public String getInstanceID() {
        // Decodes once and caches the String.
        Object ref = instanceID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            instanceID_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 实例id
     * </pre>
     *
     * <code>string instanceID = 12;</code>
     *
     * @return The bytes for instanceID.
     */
    @Override
    public ByteString
    getInstanceIDBytes() {
        // Encodes once and caches the ByteString.
        Object ref = instanceID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            instanceID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EVENTID_FIELD_NUMBER = 13;
    /**
     * Field 13 in the dual form; equals compares it by text, whatever the stored form.
     */
    private volatile Object eventID_;

    /**
     * <pre>
     * 事件ID
     * </pre>
     *
     * <code>string eventID = 13;</code>
     *
     * @return The eventID.
     */
    @Override
    public String getEventID() {
        // Decodes once and caches the String.
        Object ref = eventID_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            eventID_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 事件ID
     * </pre>
     *
     * <code>string eventID = 13;</code>
     *
     * @return The bytes for eventID.
     */
    @Override
    public ByteString
    getEventIDBytes() {
        // Encodes once and caches the ByteString.
        Object ref = eventID_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            eventID_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EVENTTIMEZONE_FIELD_NUMBER = 14;
    /**
     * Field 14, a plain string; no time-zone validation takes place here.
     */
    private volatile Object eventTimeZone_;

    /**
     * <pre>
     * 事件的时区
     * </pre>
     *
     * <code>string eventTimeZone = 14;</code>
     *
     * @return The eventTimeZone.
     */
    @Override
    public String getEventTimeZone() {
        // Decodes once and caches the String.
        Object ref = eventTimeZone_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            eventTimeZone_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 事件的时区
     * </pre>
     *
     * <code>string eventTimeZone = 14;</code>
     *
     * @return The bytes for eventTimeZone.
     */
    @Override
    public ByteString
    getEventTimeZoneBytes() {
        // Encodes once and caches the ByteString.
        Object ref = eventTimeZone_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            eventTimeZone_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EVENTENDTIMEZONE_FIELD_NUMBER = 15;
    /**
     * Field 15 in the dual form, independent of eventTimeZone_.
     */
    private volatile Object eventEndTimeZone_;

    /**
     * <code>string eventEndTimeZone = 15;</code>
     *
     * @return The eventEndTimeZone.
     */
    @Override
    public String getEventEndTimeZone() {
        // Decodes once and caches the String.
        Object ref = eventEndTimeZone_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            eventEndTimeZone_ = s;
            return s;
        }
    }

    /**
     * <code>string eventEndTimeZone = 15;</code>
     *
     * @return The bytes for eventEndTimeZone.
     */
    @Override
    public ByteString
    getEventEndTimeZoneBytes() {
        // Encodes once and caches the ByteString.
        Object ref = eventEndTimeZone_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            eventEndTimeZone_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ACCOUNTNAME_FIELD_NUMBER = 16;
    /**
     * Field 16, the first field whose tag takes two bytes on the wire.
     */
    private volatile Object accountName_;

    /**
     * <pre>
     * 日历的账号
     * </pre>
     *
     * <code>string accountName = 16;</code>
     *
     * @return The accountName.
     */
    @Override
    public String getAccountName() {
        // Decodes once and caches the String.
        Object ref = accountName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            accountName_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 日历的账号
     * </pre>
     *
     * <code>string accountName = 16;</code>
     *
     * @return The bytes for accountName.
     */
    @Override
    public ByteString
    getAccountNameBytes() {
        // Encodes once and caches the ByteString.
        Object ref = accountName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            accountName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ACCOUNTTYPE_FIELD_NUMBER = 17;
    /**
     * Field 17 in the dual form.
     */
    private volatile Object accountType_;

    /**
     * <pre>
     * 日历的账号类型
     * </pre>
     *
     * <code>string accountType = 17;</code>
     *
     * @return The accountType.
     */
    @Override
    public String getAccountType() {
        // Decodes once and caches the String.
        Object ref = accountType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            accountType_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 日历的账号类型
     * </pre>
     *
     * <code>string accountType = 17;</code>
     *
     * @return The bytes for accountType.
     */
    @Override
    public ByteString
    getAccountTypeBytes() {
        // Encodes once and caches the ByteString.
        Object ref = accountType_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            accountType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CALENDARCOLOR_FIELD_NUMBER = 18;
    /**
     * An int32 varint: a negative value costs ten bytes on the wire, because int32 negatives are
     * sign-extended to 64 bits.
     */
    private int calendarColor_;

    /**
     * <pre>
     * 日历颜色
     * </pre>
     *
     * <code>int32 calendarColor = 18;</code>
     *
     * @return The calendarColor.
     */
    @Override
    public int getCalendarColor() {
        return calendarColor_;
    }

    public static final int CHECKED_FIELD_NUMBER = 21;
    /**
     * Defaults to false, and only true is written by writeTo.
     */
    private boolean checked_;

    /**
     * <code>bool checked = 21;</code>
     *
     * @return The checked.
     */
    @Override
    public boolean getChecked() {
        return checked_;
    }

    public static final int TIMETEXT_FIELD_NUMBER = 24;
    /**
     * Field 24 in the dual String/ByteString form.
     */
    private volatile Object timeText_;

    /**
     * <code>string timeText = 24;</code>
     *
     * @return The timeText.
     */
    @Override
    public String getTimeText() {
        // Decodes once and caches the String.
        Object ref = timeText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            timeText_ = s;
            return s;
        }
    }

    /**
     * <code>string timeText = 24;</code>
     *
     * @return The bytes for timeText.
     */
    @Override
    public ByteString
    getTimeTextBytes() {
        // Encodes once and caches the ByteString.
        Object ref = timeText_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            timeText_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXTRA_FIELD_NUMBER = 27;

    /**
     * The nested holder builds the default map entry on first use. The entry sets string wire
     * types and "" defaults for key and value, and its parser decodes each entry in the parsing
     * constructor.
     */
    private static final class ExtraDefaultEntryHolder {
        static final MapEntry<
                String, String> defaultEntry =
                MapEntry.<String, String>newDefaultInstance(
                        SoulmateCommonApiParams.internal_static_CalendarItem_ExtraEntry_descriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }

    /**
     * Stays null until parsing meets an entry or buildPartial assigns the builder's map; every
     * read goes through internalGetExtra instead.
     */
    private MapField<
            String, String> extra_;

    private MapField<String, String>
    internalGetExtra() {
        // A null field means no entries, so a shared empty MapField is returned instead of
        // allocating one per message.
        if (extra_ == null) {
            return MapField.emptyMapField(
                    ExtraDefaultEntryHolder.defaultEntry);
        }
        return extra_;
    }

    public int getExtraCount() {
        // Counts the current entries; 0 for a message that never had any.
        return internalGetExtra().getMap().size();
    }

    /**
     * <pre>
     * 其它扩展字段
     * </pre>
     * <p>
     * <code>map&lt;string, string&gt; extra = 27;</code>
     */
    @Override
    public boolean containsExtra(
            String key) {
        // A null key throws NullPointerException with the message "map key" instead of returning
        // false.
        Objects.requireNonNull(key, "map key");
        return internalGetExtra().getMap().containsKey(key);
    }

    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtra() {
        // Kept as an alias that returns exactly what getExtraMap returns.
        return getExtraMap();
    }

    /**
     * <pre>
     * 其它扩展字段
     * </pre>
     * <p>
     * <code>map&lt;string, string&gt; extra = 27;</code>
     */
    @Override
    public Map<String, String> getExtraMap() {
        // Returns the entries as a Map; changes are made through the Builder's put and remove
        // methods.
        return internalGetExtra().getMap();
    }

    /**
     * <pre>
     * 其它扩展字段
     * </pre>
     * <p>
     * <code>map&lt;string, string&gt; extra = 27;</code>
     */
    @Override
    public String getExtraOrDefault(
            String key,
            String defaultValue) {
        // Null keys are rejected the same way as in containsExtra.
        Objects.requireNonNull(key, "map key");
        Map<String, String> map =
                internalGetExtra().getMap();
        // Checks containsKey before get, so a key that is present always returns its value; e.g. a
        // missing "tz" with default "UTC" yields "UTC", and the default may itself be null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <pre>
     * 其它扩展字段
     * </pre>
     * <p>
     * <code>map&lt;string, string&gt; extra = 27;</code>
     */
    @Override
    public String getExtraOrThrow(
            String key) {
        // Null keys are rejected before the lookup.
        Objects.requireNonNull(key, "map key");
        Map<String, String> map =
                internalGetExtra().getMap();
        // A missing key throws IllegalArgumentException with no message, so the key does not
        // appear in the error.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int IS_NEW_ADD_EVENT_FIELD_NUMBER = 28;
    /**
     * Defaults to false; only true is written or merged.
     */
    private boolean isNewAddEvent_;

    /**
     * <code>bool is_new_add_event = 28;</code>
     *
     * @return The isNewAddEvent.
     */
    @Override
    public boolean getIsNewAddEvent() {
        return isNewAddEvent_;
    }

    public static final int EVENTTYPE_FIELD_NUMBER = 29;
    /**
     * A plain int32 with 0 as its absent value.
     */
    private int eventType_;

    /**
     * <code>int32 eventType = 29;</code>
     *
     * @return The eventType.
     */
    @Override
    public int getEventType() {
        return eventType_;
    }

    public static final int EXTENDEDPROPERTIES_FIELD_NUMBER = 30;
    /**
     * Field 30 in the dual form, holding free text not interpreted here.
     */
    private volatile Object extendedProperties_;

    /**
     * <pre>
     * extendedProperties附加信息
     * </pre>
     *
     * <code>string extendedProperties = 30;</code>
     *
     * @return The extendedProperties.
     */
    @Override
    public String getExtendedProperties() {
        // Decodes once and caches the String.
        Object ref = extendedProperties_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            extendedProperties_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * extendedProperties附加信息
     * </pre>
     *
     * <code>string extendedProperties = 30;</code>
     *
     * @return The bytes for extendedProperties.
     */
    @Override
    public ByteString
    getExtendedPropertiesBytes() {
        // Encodes once and caches the ByteString.
        Object ref = extendedProperties_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            extendedProperties_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REMINDERS_FIELD_NUMBER = 31;
    /**
     * Field 31, a single string rather than a list type, in the dual form.
     */
    private volatile Object reminders_;

    /**
     * <pre>
     * 事件的提醒列表
     * </pre>
     *
     * <code>string reminders = 31;</code>
     *
     * @return The reminders.
     */
    @Override
    public String getReminders() {
        // Decodes once and caches the String.
        Object ref = reminders_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            reminders_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 事件的提醒列表
     * </pre>
     *
     * <code>string reminders = 31;</code>
     *
     * @return The bytes for reminders.
     */
    @Override
    public ByteString
    getRemindersBytes() {
        // Encodes once and caches the ByteString.
        Object ref = reminders_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            reminders_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and returns true, and
        // later calls return the cached 1.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only when it differs from its default, in rising field-number
        // order; isStringEmpty works on either the String or ByteString form.
        if (!isStringEmpty(calID_)) {
            GeneratedMessageV3.writeString(output, 1, calID_);
        }
        if (!isStringEmpty(title_)) {
            GeneratedMessageV3.writeString(output, 2, title_);
        }
        if (!isStringEmpty(description_)) {
            GeneratedMessageV3.writeString(output, 3, description_);
        }
        // A long is skipped at 0; e.g. a start of 5 writes tag 32 and one varint byte.
        if (start_ != 0L) {
            output.writeInt64(4, start_);
        }
        if (end_ != 0L) {
            output.writeInt64(5, end_);
        }
        if (!isStringEmpty(duration_)) {
            GeneratedMessageV3.writeString(output, 6, duration_);
        }

        // Skipped at 0, matching how the parser leaves an absent field at 0.
        if (allDay_ != 0) {
            output.writeInt32(7, allDay_);
        }
        if (!isStringEmpty(eventLocation_)) {
            GeneratedMessageV3.writeString(output, 8, eventLocation_);
        }
        if (!isStringEmpty(rRule_)) {
            GeneratedMessageV3.writeString(output, 9, rRule_);
        }
        if (!isStringEmpty(rDate_)) {
            GeneratedMessageV3.writeString(output, 10, rDate_);
        }

        // Same zero-skip rule as start and end.
        if (checkTimestamp_ != 0L) {
            output.writeInt64(11, checkTimestamp_);
        }
        if (!isStringEmpty(instanceID_)) {
            GeneratedMessageV3.writeString(output, 12, instanceID_);
        }
        if (!isStringEmpty(eventID_)) {
            GeneratedMessageV3.writeString(output, 13, eventID_);
        }
        if (!isStringEmpty(eventTimeZone_)) {
            GeneratedMessageV3.writeString(output, 14, eventTimeZone_);
        }
        if (!isStringEmpty(eventEndTimeZone_)) {
            GeneratedMessageV3.writeString(output, 15, eventEndTimeZone_);
        }
        if (!isStringEmpty(accountName_)) {
            GeneratedMessageV3.writeString(output, 16, accountName_);
        }
        if (!isStringEmpty(accountType_)) {
            GeneratedMessageV3.writeString(output, 17, accountType_);
        }

        // Written with a two-byte tag, because field 18 times 8 is 144, above 127.
        if (calendarColor_ != 0) {
            output.writeInt32(18, calendarColor_);
        }
        // Booleans are written only when true; false is the absent value.
        if (checked_) {
            output.writeBool(21, checked_);
        }
        if (!isStringEmpty(timeText_)) {
            GeneratedMessageV3.writeString(output, 24, timeText_);
        }
        // Writes each map entry as its own length-delimited entry message under field 27; an empty
        // map writes nothing.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetExtra(),
                        ExtraDefaultEntryHolder.defaultEntry,
                        27);
        // Only true is written, as with checked.
        if (isNewAddEvent_) {
            output.writeBool(28, isNewAddEvent_);
        }
        if (eventType_ != 0) {
            output.writeInt32(29, eventType_);
        }
        if (!isStringEmpty(extendedProperties_)) {
            GeneratedMessageV3.writeString(output, 30, extendedProperties_);
        }
        if (!isStringEmpty(reminders_)) {
            GeneratedMessageV3.writeString(output, 31, reminders_);
        }
        // Unknown fields kept from parsing go out last, so data under field numbers this class
        // does not handle is carried through a parse and rewrite.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; since the message does not change after it is built, the
        // first total is cached and returned from then on.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Worked example: a calID of "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
        if (!isStringEmpty(calID_)) {
            size += GeneratedMessageV3.computeStringSize(1, calID_);
        }
        if (!isStringEmpty(title_)) {
            size += GeneratedMessageV3.computeStringSize(2, title_);
        }
        if (!isStringEmpty(description_)) {
            size += GeneratedMessageV3.computeStringSize(3, description_);
        }
        // A start of -1 costs 1 tag byte + 10 varint bytes = 11, because negative int64 values
        // always take ten bytes.
        if (start_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, start_);
        }
        if (end_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(5, end_);
        }
        if (!isStringEmpty(duration_)) {
            size += GeneratedMessageV3.computeStringSize(6, duration_);
        }

        // E.g. allDay 1 costs 1 tag byte + 1 value byte = 2.
        if (allDay_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, allDay_);
        }
        if (!isStringEmpty(eventLocation_)) {
            size += GeneratedMessageV3.computeStringSize(8, eventLocation_);
        }
        if (!isStringEmpty(rRule_)) {
            size += GeneratedMessageV3.computeStringSize(9, rRule_);
        }
        if (!isStringEmpty(rDate_)) {
            size += GeneratedMessageV3.computeStringSize(10, rDate_);
        }

        if (checkTimestamp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(11, checkTimestamp_);
        }
        if (!isStringEmpty(instanceID_)) {
            size += GeneratedMessageV3.computeStringSize(12, instanceID_);
        }
        if (!isStringEmpty(eventID_)) {
            size += GeneratedMessageV3.computeStringSize(13, eventID_);
        }
        if (!isStringEmpty(eventTimeZone_)) {
            size += GeneratedMessageV3.computeStringSize(14, eventTimeZone_);
        }
        if (!isStringEmpty(eventEndTimeZone_)) {
            size += GeneratedMessageV3.computeStringSize(15, eventEndTimeZone_);
        }
        if (!isStringEmpty(accountName_)) {
            size += GeneratedMessageV3.computeStringSize(16, accountName_);
        }
        if (!isStringEmpty(accountType_)) {
            size += GeneratedMessageV3.computeStringSize(17, accountType_);
        }

        // Field 18 needs a two-byte tag, so calendarColor 5 costs 2 + 1 = 3 bytes.
        if (calendarColor_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(18, calendarColor_);
        }
        // A true boolean costs 2 bytes for field 21: one tag byte and one value byte.
        if (checked_) {
            size += CodedOutputStream
                    .computeBoolSize(21, checked_);
        }
        if (!isStringEmpty(timeText_)) {
            size += GeneratedMessageV3.computeStringSize(24, timeText_);
        }
        // Builds a temporary entry message for each map entry just to measure it. For key "a" and
        // value "b" the entry body is 3 + 3 = 6 bytes, plus 1 length byte and 2 tag bytes for
        // field 27, for 9 in all.
        for (Map.Entry<String, String> entry : internalGetExtra().getMap().entrySet()) {
            MapEntry<String, String> extra__ = ExtraDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(27, extra__);
        }
        // Field 28's tag takes two bytes, so a true value costs 3.
        if (isNewAddEvent_) {
            size += CodedOutputStream
                    .computeBoolSize(28, isNewAddEvent_);
        }
        if (eventType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(29, eventType_);
        }
        if (!isStringEmpty(extendedProperties_)) {
            size += GeneratedMessageV3.computeStringSize(30, extendedProperties_);
        }
        if (!isStringEmpty(reminders_)) {
            size += GeneratedMessageV3.computeStringSize(31, reminders_);
        }
        // Adds the unknown fields, since writeTo writes them as well.
        size += unknownFields.getSerializedSize();
        // The cached value is reused by later calls and by callers that need the length before
        // writing.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(
            final Object obj) {
        // Same object: equal without comparing fields.
        if (obj == this) {
            return true;
        }
        // Anything that is not a CalendarItem goes to the superclass comparison instead of
        // returning false at once.
        if (!(obj instanceof CalendarItem)) {
            return super.equals(obj);
        }
        CalendarItem other = (CalendarItem) obj;

        // Compares through the getters, so a String on one side and the equal ByteString on the
        // other still match; the order of the checks only affects how soon a mismatch returns.
        if (!getCalID()
                .equals(other.getCalID())) {
            return false;
        }
        if (!getTitle()
                .equals(other.getTitle())) {
            return false;
        }
        if (!getDescription()
                .equals(other.getDescription())) {
            return false;
        }
        // Numeric fields compare by value; no tolerance is applied to timestamps.
        if (getStart()
                != other.getStart()) {
            return false;
        }
        if (getEnd()
                != other.getEnd()) {
            return false;
        }
        if (!getDuration()
                .equals(other.getDuration())) {
            return false;
        }
        if (getAllDay()
                != other.getAllDay()) {
            return false;
        }
        if (!getEventLocation()
                .equals(other.getEventLocation())) {
            return false;
        }
        if (!getRRule()
                .equals(other.getRRule())) {
            return false;
        }
        if (!getRDate()
                .equals(other.getRDate())) {
            return false;
        }
        if (getCheckTimestamp()
                != other.getCheckTimestamp()) {
            return false;
        }
        if (!getInstanceID()
                .equals(other.getInstanceID())) {
            return false;
        }
        if (!getEventID()
                .equals(other.getEventID())) {
            return false;
        }
        if (!getEventTimeZone()
                .equals(other.getEventTimeZone())) {
            return false;
        }
        if (!getEventEndTimeZone()
                .equals(other.getEventEndTimeZone())) {
            return false;
        }
        if (!getAccountName()
                .equals(other.getAccountName())) {
            return false;
        }
        if (!getAccountType()
                .equals(other.getAccountType())) {
            return false;
        }
        if (getCalendarColor()
                != other.getCalendarColor()) {
            return false;
        }
        if (getChecked()
                != other.getChecked()) {
            return false;
        }
        if (!getTimeText()
                .equals(other.getTimeText())) {
            return false;
        }
        // Compares the two MapFields as maps, so insertion order does not matter, and a null
        // extra_ equals an empty map because both sides go through internalGetExtra.
        if (!internalGetExtra()
                .equals(other.internalGetExtra())) {
            return false;
        }
        if (getIsNewAddEvent()
                != other.getIsNewAddEvent()) {
            return false;
        }
        if (getEventType()
                != other.getEventType()) {
            return false;
        }
        if (!getExtendedProperties()
                .equals(other.getExtendedProperties())) {
            return false;
        }
        if (!getReminders()
                .equals(other.getReminders())) {
            return false;
        }
        // Unknown fields take part, so two items equal in every named field but parsed from inputs
        // with different extra data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a hash that happens to come out as exactly 0 is recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 779; for each field it mixes 37 * hash + field number, then 53 * hash + value
        // hash, so moving the same value to a different field changes the result.
        int hash = 779;
        // Mixing in the descriptor gives different message types with the same field values
        // different hashes.
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CALID_FIELD_NUMBER;
        hash = (53 * hash) + getCalID()
                .hashCode();
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle()
                .hashCode();
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription()
                .hashCode();
        hash = (37 * hash) + START_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by xor of its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getStart());
        hash = (37 * hash) + END_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getEnd());
        hash = (37 * hash) + DURATION_FIELD_NUMBER;
        hash = (53 * hash) + getDuration()
                .hashCode();
        hash = (37 * hash) + ALLDAY_FIELD_NUMBER;
        // Int fields take part directly as their own value.
        hash = (53 * hash) + getAllDay();
        hash = (37 * hash) + EVENTLOCATION_FIELD_NUMBER;
        hash = (53 * hash) + getEventLocation()
                .hashCode();
        hash = (37 * hash) + RRULE_FIELD_NUMBER;
        hash = (53 * hash) + getRRule()
                .hashCode();
        hash = (37 * hash) + RDATE_FIELD_NUMBER;
        hash = (53 * hash) + getRDate()
                .hashCode();
        hash = (37 * hash) + CHECKTIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCheckTimestamp());
        hash = (37 * hash) + INSTANCEID_FIELD_NUMBER;
        hash = (53 * hash) + getInstanceID()
                .hashCode();
        hash = (37 * hash) + EVENTID_FIELD_NUMBER;
        hash = (53 * hash) + getEventID()
                .hashCode();
        hash = (37 * hash) + EVENTTIMEZONE_FIELD_NUMBER;
        hash = (53 * hash) + getEventTimeZone()
                .hashCode();
        hash = (37 * hash) + EVENTENDTIMEZONE_FIELD_NUMBER;
        hash = (53 * hash) + getEventEndTimeZone()
                .hashCode();
        hash = (37 * hash) + ACCOUNTNAME_FIELD_NUMBER;
        hash = (53 * hash) + getAccountName()
                .hashCode();
        hash = (37 * hash) + ACCOUNTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getAccountType()
                .hashCode();
        hash = (37 * hash) + CALENDARCOLOR_FIELD_NUMBER;
        hash = (53 * hash) + getCalendarColor();
        hash = (37 * hash) + CHECKED_FIELD_NUMBER;
        // Internal.hashBoolean maps true and false to two fixed ints.
        hash = (53 * hash) + Internal.hashBoolean(
                getChecked());
        hash = (37 * hash) + TIMETEXT_FIELD_NUMBER;
        hash = (53 * hash) + getTimeText()
                .hashCode();
        // Only a non-empty map takes part, which keeps an absent map and an empty one hashing
        // alike, as equals treats them.
        if (!internalGetExtra()
                .getMap()
                .isEmpty()) {
            hash = (37 * hash) + EXTRA_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExtra()
                    .hashCode();
        }
        hash = (37 * hash) + IS_NEW_ADD_EVENT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsNewAddEvent());
        hash = (37 * hash) + EVENTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getEventType();
        hash = (37 * hash) + EXTENDEDPROPERTIES_FIELD_NUMBER;
        hash = (53 * hash) + getExtendedProperties()
                .hashCode();
        hash = (37 * hash) + REMINDERS_FIELD_NUMBER;
        hash = (53 * hash) + getReminders()
                .hashCode();
        // Unknown fields are mixed in last with multiplier 29, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static CalendarItem parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER; malformed bytes throw
        // InvalidProtocolBufferException, and no required-field failure can occur since
        // isInitialized is always true.
        return PARSER.parseFrom(data);
    }

    public static CalendarItem parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed through to the constructor, which throws NullPointerException if
        // it is null.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CalendarItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Parses the whole ByteString as one message.
        return PARSER.parseFrom(data);
    }

    public static CalendarItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CalendarItem parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        // Parses the whole array as one message.
        return PARSER.parseFrom(data);
    }

    public static CalendarItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CalendarItem parseFrom(
            InputStream input)
            throws IOException {
        // The stream variants let a plain IOException from the stream surface as IOException
        // instead of wrapping it.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CalendarItem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Like the overload above, with an explicit registry.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CalendarItem parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can share one stream; at a clean end of stream it returns null.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CalendarItem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Delimited form with an explicit registry.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CalendarItem parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from an already-built CodedInputStream; the caller keeps control of its limits.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CalendarItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Same as above with an explicit registry.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Type-level factory used by the library; it returns the same as newBuilder.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Every new builder comes from DEFAULT_INSTANCE.toBuilder, which takes the branch that
        // skips merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CalendarItem prototype) {
        // The builder starts empty, so merging the prototype copies all its non-default fields and
        // the result equals the prototype.
        return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so an empty Builder is returned
        // directly; any other message is copied in through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    public MessageLite getDefaultInstanceForType_2() {
        // Returns the same default instance, typed as MessageLite.
        return getDefaultInstanceForType();
    }

    public MessageLite.Builder toBuilder_2() {
        // Returns the same as toBuilder, typed as MessageLite.Builder.
        return toBuilder();
    }

    public MessageLite.Builder newBuilderForType_2() {
        // Returns the same as newBuilderForType, typed as MessageLite.Builder.
        return newBuilderForType();
    }

    /**
     * <pre>
     * 日历或行程
     * </pre>
     * <p>
     * Protobuf type {@code CalendarItem}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:CalendarItem)
            CalendarItemOrBuilder {
        /**
         * Bit set for this builder; none of the code shown reads or writes it.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message's.
            return SoulmateCommonApiParams.internal_static_CalendarItem_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMapField(
                int number) {
            // Read-only reflective access to the map: only field 27 is accepted.
            switch (number) {
                case 27:
                    return internalGetExtra();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMutableMapField(
                int number) {
            // Mutable reflective access; it goes through internalGetMutableExtra, which copies a
            // frozen map before returning it.
            switch (number) {
                case 27:
                    return internalGetMutableExtra();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Shares the accessor table with the message class.
            return SoulmateCommonApiParams.internal_static_CalendarItem_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CalendarItem.class, Builder.class);
        }

        // Construct using CalendarItem.newBuilder()
        private Builder() {

            // Starts with the field defaults set by the field initializers below.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Records the parent, to which onChanged reports.
            super(parent);

            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The condition guards an empty body, so this call changes nothing either way.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; each named field then goes back to its
            // default.
            super.clear();
            calID_ = "";

            title_ = "";

            description_ = "";

            start_ = 0L;

            end_ = 0L;

            duration_ = "";

            allDay_ = 0;

            eventLocation_ = "";

            rRule_ = "";

            rDate_ = "";

            checkTimestamp_ = 0L;

            instanceID_ = "";

            eventID_ = "";

            eventTimeZone_ = "";

            eventEndTimeZone_ = "";

            accountName_ = "";

            accountType_ = "";

            calendarColor_ = 0;

            checked_ = false;

            timeText_ = "";

            // Empties the map through the mutable accessor, which also replaces a map frozen by an
            // earlier build with a copy, so an already built message keeps its entries.
            internalGetMutableExtra().clear();
            isNewAddEvent_ = false;

            eventType_ = 0;

            extendedProperties_ = "";

            reminders_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            // Same descriptor as CalendarItem.getDescriptor.
            return SoulmateCommonApiParams.internal_static_CalendarItem_descriptor;
        }

        @Override
        public CalendarItem getDefaultInstanceForType() {
            // The shared empty message.
            return CalendarItem.getDefaultInstance();
        }

        @Override
        public CalendarItem build() {
            // Adds an initialization check to buildPartial; since CalendarItem.isInitialized
            // always returns true, build never throws here.
            CalendarItem result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(
                        result);
            }
            return result;
        }

        @Override
        public CalendarItem buildPartial() {
            // Copies each field reference; string fields move over in whatever String or
            // ByteString form the builder holds, so no conversion happens.
            CalendarItem result = new CalendarItem(
                    this);
            result.calID_ = calID_;
            result.title_ = title_;
            result.description_ = description_;
            result.start_ = start_;
            result.end_ = end_;
            result.duration_ = duration_;
            result.allDay_ = allDay_;
            result.eventLocation_ = eventLocation_;
            result.rRule_ = rRule_;
            result.rDate_ = rDate_;
            result.checkTimestamp_ = checkTimestamp_;
            result.instanceID_ = instanceID_;
            result.eventID_ = eventID_;
            result.eventTimeZone_ = eventTimeZone_;
            result.eventEndTimeZone_ = eventEndTimeZone_;
            result.accountName_ = accountName_;
            result.accountType_ = accountType_;
            result.calendarColor_ = calendarColor_;
            result.checked_ = checked_;
            result.timeText_ = timeText_;
            // Hands the builder's own MapField to the message, then freezes it. The builder's next
            // map write sees it is not mutable and copies it, so the built message's map no longer
            // changes.
            result.extra_ = internalGetExtra();
            result.extra_.makeImmutable();
            result.isNewAddEvent_ = isNewAddEvent_;
            result.eventType_ = eventType_;
            result.extendedProperties_ = extendedProperties_;
            result.reminders_ = reminders_;
            // Marks the builder as built, so a later change reports to its parent again.
            onBuilt();
            return result;
        }

        public MessageLite build_2() {
            // Returns the same as build, typed as MessageLite.
            return build();
        }

        public MessageLite buildPartial_2() {
            // Returns the same as buildPartial, typed as MessageLite.
            return buildPartial();
        }

        public MessageLite getDefaultInstanceForType_2() {
            // Returns the shared default instance, typed as MessageLite.
            return getDefaultInstanceForType();
        }

        public Builder clone_3() {
            // Delegates to the base class clone, which gives a new builder with the same field
            // values.
            return super.clone();
        }

        @Override
        public Builder clone() {
            // Public clone routes through clone_3.
            return clone_3();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Overrides only to return Builder; reflective setting is done by the superclass.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            // Reflective clear, delegated to the superclass.
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            // This message has no oneof groups; the call is passed on unchanged.
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            // Passed on unchanged; this message declares no repeated fields apart from the map.
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Passed on unchanged to the superclass.
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A CalendarItem uses the typed merge below; any other Message goes to the reflective
            // superclass merge.
            if (other instanceof CalendarItem) {
                return mergeFrom((CalendarItem) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CalendarItem other) {
            // Merging the default instance changes nothing, so it returns before touching any
            // field or calling onChanged.
            if (other == CalendarItem.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so a merge cannot clear a field: merging an item
            // whose calID is "" leaves this builder's calID as it was. The raw field is copied,
            // reusing the other side's stored form.
            if (!other.getCalID()
                    .isEmpty()) {
                calID_ = other.calID_;
                onChanged();
            }
            // Same non-empty rule for field 2.
            if (!other.getTitle()
                    .isEmpty()) {
                title_ = other.title_;
                onChanged();
            }
            // Same non-empty rule for field 3.
            if (!other.getDescription()
                    .isEmpty()) {
                description_ = other.description_;
                onChanged();
            }
            // Numeric fields merge through their setters, which call onChanged themselves; a start
            // of 0 on the other side leaves this one unchanged.
            if (other.getStart() != 0L) {
                setStart(other.getStart());
            }
            // End merges only when nonzero.
            if (other.getEnd() != 0L) {
                setEnd(other.getEnd());
            }
            // Non-empty duration overwrites.
            if (!other.getDuration()
                    .isEmpty()) {
                duration_ = other.duration_;
                onChanged();
            }
            // allDay merges only when nonzero, so merging cannot set it back to 0.
            if (other.getAllDay() != 0) {
                setAllDay(other.getAllDay());
            }
            // Non-empty location overwrites.
            if (!other.getEventLocation()
                    .isEmpty()) {
                eventLocation_ = other.eventLocation_;
                onChanged();
            }
            // Non-empty rule overwrites.
            if (!other.getRRule()
                    .isEmpty()) {
                rRule_ = other.rRule_;
                onChanged();
            }
            // Non-empty RDate overwrites.
            if (!other.getRDate()
                    .isEmpty()) {
                rDate_ = other.rDate_;
                onChanged();
            }
            // Nonzero checkTimestamp overwrites.
            if (other.getCheckTimestamp() != 0L) {
                setCheckTimestamp(other.getCheckTimestamp());
            }
            // Non-empty instanceID overwrites.
            if (!other.getInstanceID()
                    .isEmpty()) {
                instanceID_ = other.instanceID_;
                onChanged();
            }
            // Non-empty eventID overwrites.
            if (!other.getEventID()
                    .isEmpty()) {
                eventID_ = other.eventID_;
                onChanged();
            }
            // Non-empty time zone overwrites.
            if (!other.getEventTimeZone()
                    .isEmpty()) {
                eventTimeZone_ = other.eventTimeZone_;
                onChanged();
            }
            // Non-empty end time zone overwrites.
            if (!other.getEventEndTimeZone()
                    .isEmpty()) {
                eventEndTimeZone_ = other.eventEndTimeZone_;
                onChanged();
            }
            // Non-empty account name overwrites.
            if (!other.getAccountName()
                    .isEmpty()) {
                accountName_ = other.accountName_;
                onChanged();
            }
            // Non-empty account type overwrites.
            if (!other.getAccountType()
                    .isEmpty()) {
                accountType_ = other.accountType_;
                onChanged();
            }
            // Nonzero color overwrites.
            if (other.getCalendarColor() != 0) {
                setCalendarColor(other.getCalendarColor());
            }
            // Only true is merged, so a true here stays true after merging an item with checked
            // false.
            if (other.getChecked()) {
                setChecked(other.getChecked());
            }
            // Non-empty timeText overwrites.
            if (!other.getTimeText()
                    .isEmpty()) {
                timeText_ = other.timeText_;
                onChanged();
            }
            // Adds the other map's entries; for keys in both, the other's value wins, and keys
            // only present here are kept.
            internalGetMutableExtra().mergeFrom(
                    other.internalGetExtra());
            // Only true is merged, as with checked.
            if (other.getIsNewAddEvent()) {
                setIsNewAddEvent(other.getIsNewAddEvent());
            }
            // Nonzero eventType overwrites.
            if (other.getEventType() != 0) {
                setEventType(other.getEventType());
            }
            // Non-empty extendedProperties overwrites.
            if (!other.getExtendedProperties()
                    .isEmpty()) {
                extendedProperties_ = other.extendedProperties_;
                onChanged();
            }
            // Non-empty reminders overwrites.
            if (!other.getReminders()
                    .isEmpty()) {
                reminders_ = other.reminders_;
                onChanged();
            }
            // Unknown fields from both sides are combined, followed by one more change notice.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            try {
                CalendarItem parsedMessage = null;
                try {
                    // Parses a whole new message first, then merges it in, so this builder is
                    // changed only after parsing ends.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (
                        InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception, and
                    // the finally block still merges it, so the fields read before the error do
                    // land in this builder.
                    parsedMessage = (CalendarItem) e.getUnfinishedMessage();
                    // If the error wrapped an IOException, that original exception is thrown
                    // instead.
                    throw e.unwrapIOException();
                } finally {
                    // A null here means parsing failed without a partial message, so there is
                    // nothing to merge.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            } catch (Throwable throwable) {
                // The method declares no checked exceptions, so rethrow passes IOException and
                // every other Throwable on as itself, without wrapping.
                throw rethrow(throwable);
            }
            return this;
        }

        public Message.Builder mergeFrom_2(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            return mergeFrom(input, extensionRegistry);
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type variable is erased at run time, so the Throwable passes the
            // compiler's checked-exception rule and leaves unchanged; the declared return type
            // lets callers write throw rethrow(...).
            throw (T) thrown;
        }

        /**
         * The builder's copy of field 1; a plain field, unlike the message's volatile one, holding
         * a String or ByteString and starting as "".
         */
        private Object calID_ = "";
        /**
         * <code>string calID = 1;</code>
         *
         * @return The calID.
         */
        public String getCalID() {
            // Decodes a ByteString once and caches the String, as in the message class.
            Object ref = calID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                calID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string calID = 1;</code>
         *
         * @return The bytes for calID.
         */
        public ByteString
        getCalIDBytes() {
            // Encodes once and caches the ByteString.
            Object ref = calID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                calID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string calID = 1;</code>
         *
         * @param value The calID to set.
         * @return This builder for chaining.
         */
        public Builder setCalID(
                String value) {
            // null is rejected with NullPointerException before assignment; onChanged then informs
            // any parent builder.
            if (value == null) {
                throw new NullPointerException();
            }

            calID_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string calID = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCalID() {

            // Resets to the default instance's value, which is "".
            calID_ = getDefaultInstance().getCalID();
            onChanged();
            return this;
        }

        /**
         * <code>string calID = 1;</code>
         *
         * @param value The bytes for calID to set.
         * @return This builder for chaining.
         */
        public Builder setCalIDBytes(
                ByteString value) {
            // null is rejected first.
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected with IllegalArgumentException here, so bad bytes never
            // reach a built message through this setter.
            checkByteStringIsUtf8(value);

            calID_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 2, starting as "".
         */
        private Object title_ = "";
        /**
         * <pre>
         * 日历/行程内容
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @return The title.
         */
        public String getTitle() {
            // Decodes once and caches the String.
            Object ref = title_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 日历/行程内容
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @return The bytes for title.
         */
        public ByteString
        getTitleBytes() {
            // Encodes once and caches the ByteString.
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
         * <pre>
         * 日历/行程内容
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            // Rejects null; an empty string is accepted and then left out by writeTo.
            if (value == null) {
                throw new NullPointerException();
            }

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历/行程内容
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitle() {

            // Resets title to "".
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历/行程内容
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes must be valid UTF-8 or this throws.
            checkByteStringIsUtf8(value);

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 3, starting as "".
         */
        private Object description_ = "";
        /**
         * <pre>
         * 日历/行程描述
         * </pre>
         *
         * <code>string description = 3;</code>
         *
         * @return The description.
         */
        public String getDescription() {
            // Decodes once and caches the String.
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 日历/行程描述
         * </pre>
         *
         * <code>string description = 3;</code>
         *
         * @return The bytes for description.
         */
        public ByteString
        getDescriptionBytes() {
            // Encodes once and caches the ByteString.
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 日历/行程描述
         * </pre>
         *
         * <code>string description = 3;</code>
         *
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历/行程描述
         * </pre>
         *
         * <code>string description = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            // Resets description to "".
            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历/行程描述
         * </pre>
         *
         * <code>string description = 3;</code>
         *
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of start, defaulting to 0.
         */
        private long start_;
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>int64 start = 4;</code>
         *
         * @return The start.
         */
        @Override
        public long getStart() {
            return start_;
        }

        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>int64 start = 4;</code>
         *
         * @param value The start to set.
         * @return This builder for chaining.
         */
        public Builder setStart(long value) {

            // Any long is accepted, negatives included; no ordering against end_ is checked.
            start_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>int64 start = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStart() {

            // 0 is the absent value, so this is the same as never setting start.
            start_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of end, defaulting to 0.
         */
        private long end_;
        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>int64 end = 5;</code>
         *
         * @return The end.
         */
        @Override
        public long getEnd() {
            return end_;
        }

        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>int64 end = 5;</code>
         *
         * @param value The end to set.
         * @return This builder for chaining.
         */
        public Builder setEnd(long value) {

            // Any long is accepted unchecked.
            end_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 结束时间
         * </pre>
         *
         * <code>int64 end = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEnd() {

            // Back to the absent value 0.
            end_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 6, starting as "".
         */
        private Object duration_ = "";
        /**
         * <pre>
         * 表达为持续时间
         * </pre>
         *
         * <code>string duration = 6;</code>
         *
         * @return The duration.
         */
        public String getDuration() {
            // Decodes once and caches the String.
            Object ref = duration_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                duration_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 表达为持续时间
         * </pre>
         *
         * <code>string duration = 6;</code>
         *
         * @return The bytes for duration.
         */
        public ByteString
        getDurationBytes() {
            // Encodes once and caches the ByteString.
            Object ref = duration_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                duration_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 表达为持续时间
         * </pre>
         *
         * <code>string duration = 6;</code>
         *
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public Builder setDuration(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            duration_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 表达为持续时间
         * </pre>
         *
         * <code>string duration = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDuration() {

            // Resets duration to "".
            duration_ = getDefaultInstance().getDuration();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 表达为持续时间
         * </pre>
         *
         * <code>string duration = 6;</code>
         *
         * @param value The bytes for duration to set.
         * @return This builder for chaining.
         */
        public Builder setDurationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            duration_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of allDay, defaulting to 0.
         */
        private int allDay_;
        /**
         * <pre>
         * 是否为全天
         * </pre>
         *
         * <code>int32 allDay = 7;</code>
         *
         * @return The allDay.
         */
        @Override
        public int getAllDay() {
            return allDay_;
        }

        /**
         * <pre>
         * 是否为全天
         * </pre>
         *
         * <code>int32 allDay = 7;</code>
         *
         * @param value The allDay to set.
         * @return This builder for chaining.
         */
        public Builder setAllDay(int value) {

            // Any int is stored; nothing limits it to 0 or 1.
            allDay_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否为全天
         * </pre>
         *
         * <code>int32 allDay = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllDay() {

            // Back to 0, which writeTo omits.
            allDay_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 8, starting as "".
         */
        private Object eventLocation_ = "";
        /**
         * <pre>
         * 事件发生地点
         * </pre>
         *
         * <code>string eventLocation = 8;</code>
         *
         * @return The eventLocation.
         */
        public String getEventLocation() {
            // Decodes once and caches the String.
            Object ref = eventLocation_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                eventLocation_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 事件发生地点
         * </pre>
         *
         * <code>string eventLocation = 8;</code>
         *
         * @return The bytes for eventLocation.
         */
        public ByteString
        getEventLocationBytes() {
            // Encodes once and caches the ByteString.
            Object ref = eventLocation_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                eventLocation_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 事件发生地点
         * </pre>
         *
         * <code>string eventLocation = 8;</code>
         *
         * @param value The eventLocation to set.
         * @return This builder for chaining.
         */
        public Builder setEventLocation(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            eventLocation_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件发生地点
         * </pre>
         *
         * <code>string eventLocation = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventLocation() {

            // Resets location to "".
            eventLocation_ = getDefaultInstance().getEventLocation();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件发生地点
         * </pre>
         *
         * <code>string eventLocation = 8;</code>
         *
         * @param value The bytes for eventLocation to set.
         * @return This builder for chaining.
         */
        public Builder setEventLocationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            eventLocation_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 9, starting as "".
         */
        private Object rRule_ = "";
        /**
         * <pre>
         * 重复规则
         * </pre>
         *
         * <code>string RRule = 9;</code>
         *
         * @return The rRule.
         */
        public String getRRule() {
            // Decodes once and caches the String.
            Object ref = rRule_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                rRule_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 重复规则
         * </pre>
         *
         * <code>string RRule = 9;</code>
         *
         * @return The bytes for rRule.
         */
        public ByteString
        getRRuleBytes() {
            // Encodes once and caches the ByteString.
            Object ref = rRule_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                rRule_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 重复规则
         * </pre>
         *
         * <code>string RRule = 9;</code>
         *
         * @param value The rRule to set.
         * @return This builder for chaining.
         */
        public Builder setRRule(
                String value) {
            // Rejects null; the text is stored as given without checking its syntax.
            if (value == null) {
                throw new NullPointerException();
            }

            rRule_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 重复规则
         * </pre>
         *
         * <code>string RRule = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRRule() {

            // Resets the rule to "".
            rRule_ = getDefaultInstance().getRRule();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 重复规则
         * </pre>
         *
         * <code>string RRule = 9;</code>
         *
         * @param value The bytes for rRule to set.
         * @return This builder for chaining.
         */
        public Builder setRRuleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            rRule_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 10, starting as "".
         */
        private Object rDate_ = "";
        /**
         * <pre>
         * 自定义重复事件列表
         * </pre>
         *
         * <code>string RDate = 10;</code>
         *
         * @return The rDate.
         */
        public String getRDate() {
            // Decodes once and caches the String.
            Object ref = rDate_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                rDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 自定义重复事件列表
         * </pre>
         *
         * <code>string RDate = 10;</code>
         *
         * @return The bytes for rDate.
         */
        public ByteString
        getRDateBytes() {
            // Encodes once and caches the ByteString.
            Object ref = rDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                rDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 自定义重复事件列表
         * </pre>
         *
         * <code>string RDate = 10;</code>
         *
         * @param value The rDate to set.
         * @return This builder for chaining.
         */
        public Builder setRDate(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            rDate_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 自定义重复事件列表
         * </pre>
         *
         * <code>string RDate = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRDate() {

            // Resets RDate to "".
            rDate_ = getDefaultInstance().getRDate();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 自定义重复事件列表
         * </pre>
         *
         * <code>string RDate = 10;</code>
         *
         * @param value The bytes for rDate to set.
         * @return This builder for chaining.
         */
        public Builder setRDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            rDate_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of checkTimestamp, defaulting to 0.
         */
        private long checkTimestamp_;
        /**
         * <code>int64 checkTimestamp = 11;</code>
         *
         * @return The checkTimestamp.
         */
        @Override
        public long getCheckTimestamp() {
            return checkTimestamp_;
        }

        /**
         * <code>int64 checkTimestamp = 11;</code>
         *
         * @param value The checkTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setCheckTimestamp(long value) {

            // Any long is accepted.
            checkTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 checkTimestamp = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCheckTimestamp() {

            // Back to 0, the absent value.
            checkTimestamp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 12, starting as "".
         */
        private Object instanceID_ = "";
        /**
         * <pre>
         * 实例id
         * </pre>
         *
         * <code>string instanceID = 12;</code>
         *
         * @return The instanceID.
         */
        public String getInstanceID() {
            // Decodes once and caches the String.
            Object ref = instanceID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                instanceID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 实例id
         * </pre>
         *
         * <code>string instanceID = 12;</code>
         *
         * @return The bytes for instanceID.
         */
        public ByteString
        getInstanceIDBytes() {
            // Encodes once and caches the ByteString.
            Object ref = instanceID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                instanceID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 实例id
         * </pre>
         *
         * <code>string instanceID = 12;</code>
         *
         * @param value The instanceID to set.
         * @return This builder for chaining.
         */
        public Builder setInstanceID(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            instanceID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 实例id
         * </pre>
         *
         * <code>string instanceID = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInstanceID() {

            // Resets instanceID to "".
            instanceID_ = getDefaultInstance().getInstanceID();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 实例id
         * </pre>
         *
         * <code>string instanceID = 12;</code>
         *
         * @param value The bytes for instanceID to set.
         * @return This builder for chaining.
         */
        public Builder setInstanceIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            instanceID_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 13, starting as "".
         */
        private Object eventID_ = "";
        /**
         * <pre>
         * 事件ID
         * </pre>
         *
         * <code>string eventID = 13;</code>
         *
         * @return The eventID.
         */
        public String getEventID() {
            // Decodes once and caches the String.
            Object ref = eventID_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                eventID_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 事件ID
         * </pre>
         *
         * <code>string eventID = 13;</code>
         *
         * @return The bytes for eventID.
         */
        public ByteString
        getEventIDBytes() {
            // Encodes once and caches the ByteString.
            Object ref = eventID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                eventID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 事件ID
         * </pre>
         *
         * <code>string eventID = 13;</code>
         *
         * @param value The eventID to set.
         * @return This builder for chaining.
         */
        public Builder setEventID(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            eventID_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件ID
         * </pre>
         *
         * <code>string eventID = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventID() {

            // Resets eventID to "".
            eventID_ = getDefaultInstance().getEventID();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件ID
         * </pre>
         *
         * <code>string eventID = 13;</code>
         *
         * @param value The bytes for eventID to set.
         * @return This builder for chaining.
         */
        public Builder setEventIDBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            eventID_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 14, starting as "".
         */
        private Object eventTimeZone_ = "";
        /**
         * <pre>
         * 事件的时区
         * </pre>
         *
         * <code>string eventTimeZone = 14;</code>
         *
         * @return The eventTimeZone.
         */
        public String getEventTimeZone() {
            // Decodes once and caches the String.
            Object ref = eventTimeZone_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                eventTimeZone_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 事件的时区
         * </pre>
         *
         * <code>string eventTimeZone = 14;</code>
         *
         * @return The bytes for eventTimeZone.
         */
        public ByteString
        getEventTimeZoneBytes() {
            // Encodes once and caches the ByteString.
            Object ref = eventTimeZone_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                eventTimeZone_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 事件的时区
         * </pre>
         *
         * <code>string eventTimeZone = 14;</code>
         *
         * @param value The eventTimeZone to set.
         * @return This builder for chaining.
         */
        public Builder setEventTimeZone(
                String value) {
            // Rejects null; the zone text is not checked against any zone list.
            if (value == null) {
                throw new NullPointerException();
            }

            eventTimeZone_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件的时区
         * </pre>
         *
         * <code>string eventTimeZone = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventTimeZone() {

            // Resets the zone to "".
            eventTimeZone_ = getDefaultInstance().getEventTimeZone();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件的时区
         * </pre>
         *
         * <code>string eventTimeZone = 14;</code>
         *
         * @param value The bytes for eventTimeZone to set.
         * @return This builder for chaining.
         */
        public Builder setEventTimeZoneBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            eventTimeZone_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 15, starting as "".
         */
        private Object eventEndTimeZone_ = "";
        /**
         * <code>string eventEndTimeZone = 15;</code>
         *
         * @return The eventEndTimeZone.
         */
        public String getEventEndTimeZone() {
            // Decodes once and caches the String.
            Object ref = eventEndTimeZone_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                eventEndTimeZone_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string eventEndTimeZone = 15;</code>
         *
         * @return The bytes for eventEndTimeZone.
         */
        public ByteString
        getEventEndTimeZoneBytes() {
            // Encodes once and caches the ByteString.
            Object ref = eventEndTimeZone_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                eventEndTimeZone_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string eventEndTimeZone = 15;</code>
         *
         * @param value The eventEndTimeZone to set.
         * @return This builder for chaining.
         */
        public Builder setEventEndTimeZone(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            eventEndTimeZone_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string eventEndTimeZone = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventEndTimeZone() {

            // Resets the end zone to "".
            eventEndTimeZone_ = getDefaultInstance().getEventEndTimeZone();
            onChanged();
            return this;
        }

        /**
         * <code>string eventEndTimeZone = 15;</code>
         *
         * @param value The bytes for eventEndTimeZone to set.
         * @return This builder for chaining.
         */
        public Builder setEventEndTimeZoneBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            eventEndTimeZone_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 16, starting as "".
         */
        private Object accountName_ = "";
        /**
         * <pre>
         * 日历的账号
         * </pre>
         *
         * <code>string accountName = 16;</code>
         *
         * @return The accountName.
         */
        public String getAccountName() {
            // Decodes once and caches the String.
            Object ref = accountName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                accountName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 日历的账号
         * </pre>
         *
         * <code>string accountName = 16;</code>
         *
         * @return The bytes for accountName.
         */
        public ByteString
        getAccountNameBytes() {
            // Encodes once and caches the ByteString.
            Object ref = accountName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                accountName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 日历的账号
         * </pre>
         *
         * <code>string accountName = 16;</code>
         *
         * @param value The accountName to set.
         * @return This builder for chaining.
         */
        public Builder setAccountName(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            accountName_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历的账号
         * </pre>
         *
         * <code>string accountName = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAccountName() {

            // Resets account name to "".
            accountName_ = getDefaultInstance().getAccountName();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历的账号
         * </pre>
         *
         * <code>string accountName = 16;</code>
         *
         * @param value The bytes for accountName to set.
         * @return This builder for chaining.
         */
        public Builder setAccountNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            accountName_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 17, starting as "".
         */
        private Object accountType_ = "";
        /**
         * <pre>
         * 日历的账号类型
         * </pre>
         *
         * <code>string accountType = 17;</code>
         *
         * @return The accountType.
         */
        public String getAccountType() {
            // Decodes once and caches the String.
            Object ref = accountType_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                accountType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 日历的账号类型
         * </pre>
         *
         * <code>string accountType = 17;</code>
         *
         * @return The bytes for accountType.
         */
        public ByteString
        getAccountTypeBytes() {
            // Encodes once and caches the ByteString.
            Object ref = accountType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                accountType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 日历的账号类型
         * </pre>
         *
         * <code>string accountType = 17;</code>
         *
         * @param value The accountType to set.
         * @return This builder for chaining.
         */
        public Builder setAccountType(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            accountType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历的账号类型
         * </pre>
         *
         * <code>string accountType = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAccountType() {

            // Resets account type to "".
            accountType_ = getDefaultInstance().getAccountType();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历的账号类型
         * </pre>
         *
         * <code>string accountType = 17;</code>
         *
         * @param value The bytes for accountType to set.
         * @return This builder for chaining.
         */
        public Builder setAccountTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            accountType_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of calendarColor, defaulting to 0.
         */
        private int calendarColor_;
        /**
         * <pre>
         * 日历颜色
         * </pre>
         *
         * <code>int32 calendarColor = 18;</code>
         *
         * @return The calendarColor.
         */
        @Override
        public int getCalendarColor() {
            return calendarColor_;
        }

        /**
         * <pre>
         * 日历颜色
         * </pre>
         *
         * <code>int32 calendarColor = 18;</code>
         *
         * @param value The calendarColor to set.
         * @return This builder for chaining.
         */
        public Builder setCalendarColor(int value) {

            // Any int is stored, negatives included, which cost ten bytes when written.
            calendarColor_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 日历颜色
         * </pre>
         *
         * <code>int32 calendarColor = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCalendarColor() {

            // Back to 0, which writeTo omits.
            calendarColor_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of checked, defaulting to false.
         */
        private boolean checked_;
        /**
         * <code>bool checked = 21;</code>
         *
         * @return The checked.
         */
        @Override
        public boolean getChecked() {
            return checked_;
        }

        /**
         * <code>bool checked = 21;</code>
         *
         * @param value The checked to set.
         * @return This builder for chaining.
         */
        public Builder setChecked(boolean value) {

            // Stores the flag; false is later left out of the output.
            checked_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool checked = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChecked() {

            // Back to false.
            checked_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 24, starting as "".
         */
        private Object timeText_ = "";
        /**
         * <code>string timeText = 24;</code>
         *
         * @return The timeText.
         */
        public String getTimeText() {
            // Decodes once and caches the String.
            Object ref = timeText_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                timeText_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string timeText = 24;</code>
         *
         * @return The bytes for timeText.
         */
        public ByteString
        getTimeTextBytes() {
            // Encodes once and caches the ByteString.
            Object ref = timeText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                timeText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string timeText = 24;</code>
         *
         * @param value The timeText to set.
         * @return This builder for chaining.
         */
        public Builder setTimeText(
                String value) {
            // Rejects null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            timeText_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string timeText = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimeText() {

            // Resets timeText to "".
            timeText_ = getDefaultInstance().getTimeText();
            onChanged();
            return this;
        }

        /**
         * <code>string timeText = 24;</code>
         *
         * @param value The bytes for timeText to set.
         * @return This builder for chaining.
         */
        public Builder setTimeTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            timeText_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's map; null until first written, and shared with the last built message
         * until the next write copies it.
         */
        private MapField<
                String, String> extra_;

        private MapField<String, String>
        internalGetExtra() {
            // Reads never allocate: a null map is shown as the shared empty MapField.
            if (extra_ == null) {
                return MapField.emptyMapField(
                        ExtraDefaultEntryHolder.defaultEntry);
            }
            return extra_;
        }

        private MapField<String, String>
        internalGetMutableExtra() {
            // Reports a change as soon as mutable access is requested, even when the caller then
            // changes nothing, e.g. removing a key that is not there.
            onChanged();
            ;
            // Creates the map on first write.
            if (extra_ == null) {
                extra_ = MapField.newMapField(
                        ExtraDefaultEntryHolder.defaultEntry);
            }
            // Copy-on-write: a map frozen by buildPartial is copied, so the message that received
            // it is not changed by later builder writes.
            if (!extra_.isMutable()) {
                extra_ = extra_.copy();
            }
            return extra_;
        }

        public int getExtraCount() {
            // Counts current entries without making the map mutable.
            return internalGetExtra().getMap().size();
        }

        /**
         * <pre>
         * 其它扩展字段
         * </pre>
         * <p>
         * <code>map&lt;string, string&gt; extra = 27;</code>
         */
        @Override
        public boolean containsExtra(
                String key) {
            // Null keys throw NullPointerException with "map key".
            Objects.requireNonNull(key, "map key");
            return internalGetExtra().getMap().containsKey(key);
        }

        /**
         * Use {@link #getExtraMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getExtra() {
            // Alias that returns the same as getExtraMap.
            return getExtraMap();
        }

        /**
         * <pre>
         * 其它扩展字段
         * </pre>
         * <p>
         * <code>map&lt;string, string&gt; extra = 27;</code>
         */
        @Override
        public Map<String, String> getExtraMap() {
            // Read view of the builder's current entries.
            return internalGetExtra().getMap();
        }

        /**
         * <pre>
         * 其它扩展字段
         * </pre>
         * <p>
         * <code>map&lt;string, string&gt; extra = 27;</code>
         */
        @Override
        public String getExtraOrDefault(
                String key,
                String defaultValue) {
            // Null keys are rejected before the lookup.
            Objects.requireNonNull(key, "map key");
            Map<String, String> map =
                    internalGetExtra().getMap();
            // Returns the stored value if the key is present, else the given default.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         * 其它扩展字段
         * </pre>
         * <p>
         * <code>map&lt;string, string&gt; extra = 27;</code>
         */
        @Override
        public String getExtraOrThrow(
                String key) {
            // Null keys are rejected before the lookup.
            Objects.requireNonNull(key, "map key");
            Map<String, String> map =
                    internalGetExtra().getMap();
            // A missing key throws IllegalArgumentException without naming the key.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearExtra() {
            // Empties the map, copying a frozen one first, so earlier built messages keep their
            // entries.
            internalGetMutableExtra().getMutableMap().clear();
            return this;
        }

        /**
         * <pre>
         * 其它扩展字段
         * </pre>
         * <p>
         * <code>map&lt;string, string&gt; extra = 27;</code>
         */
        public Builder removeExtra(
                String key) {
            // Null keys are rejected; removing an absent key is allowed and still counts as a
            // change.
            Objects.requireNonNull(key, "map key");
            internalGetMutableExtra().getMutableMap().remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, String>
        getMutableExtra() {
            // Returns the builder's live mutable map, so writes through it go straight into this
            // builder without the null checks of putExtra.
            return internalGetMutableExtra().getMutableMap();
        }

        /**
         * <pre>
         * 其它扩展字段
         * </pre>
         * <p>
         * <code>map&lt;string, string&gt; extra = 27;</code>
         */
        public Builder putExtra(
                String key,
                String value) {
            // Both key and value must be non-null, each checked with its own message.
            Objects.requireNonNull(key, "map key");
            Objects.requireNonNull(value, "map value");

            // An existing key has its value replaced.
            internalGetMutableExtra().getMutableMap().put(key, value);
            return this;
        }

        /**
         * <pre>
         * 其它扩展字段
         * </pre>
         * <p>
         * <code>map&lt;string, string&gt; extra = 27;</code>
         */
        public Builder putAllExtra(
                Map<String, String> values) {
            // Adds every pair, replacing values for keys already present; no null checks are done
            // in this method itself.
            internalGetMutableExtra().getMutableMap().putAll(values);
            return this;
        }

        /**
         * Builder copy of the new-event flag, defaulting to false.
         */
        private boolean isNewAddEvent_;
        /**
         * <code>bool is_new_add_event = 28;</code>
         *
         * @return The isNewAddEvent.
         */
        @Override
        public boolean getIsNewAddEvent() {
            return isNewAddEvent_;
        }

        /**
         * <code>bool is_new_add_event = 28;</code>
         *
         * @param value The isNewAddEvent to set.
         * @return This builder for chaining.
         */
        public Builder setIsNewAddEvent(boolean value) {

            // Stores the flag; only true is written out.
            isNewAddEvent_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_new_add_event = 28;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsNewAddEvent() {

            // Back to false.
            isNewAddEvent_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder copy of eventType, defaulting to 0.
         */
        private int eventType_;
        /**
         * <code>int32 eventType = 29;</code>
         *
         * @return The eventType.
         */
        @Override
        public int getEventType() {
            return eventType_;
        }

        /**
         * <code>int32 eventType = 29;</code>
         *
         * @param value The eventType to set.
         * @return This builder for chaining.
         */
        public Builder setEventType(int value) {

            // Any int is stored without checking.
            eventType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 eventType = 29;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEventType() {

            // Back to 0, the absent value.
            eventType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 30, starting as "".
         */
        private Object extendedProperties_ = "";
        /**
         * <pre>
         * extendedProperties附加信息
         * </pre>
         *
         * <code>string extendedProperties = 30;</code>
         *
         * @return The extendedProperties.
         */
        public String getExtendedProperties() {
            // Decodes once and caches the String.
            Object ref = extendedProperties_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                extendedProperties_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * extendedProperties附加信息
         * </pre>
         *
         * <code>string extendedProperties = 30;</code>
         *
         * @return The bytes for extendedProperties.
         */
        public ByteString
        getExtendedPropertiesBytes() {
            // Encodes once and caches the ByteString.
            Object ref = extendedProperties_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                extendedProperties_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * extendedProperties附加信息
         * </pre>
         *
         * <code>string extendedProperties = 30;</code>
         *
         * @param value The extendedProperties to set.
         * @return This builder for chaining.
         */
        public Builder setExtendedProperties(
                String value) {
            // Rejects null; the text is stored as given.
            if (value == null) {
                throw new NullPointerException();
            }

            extendedProperties_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * extendedProperties附加信息
         * </pre>
         *
         * <code>string extendedProperties = 30;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExtendedProperties() {

            // Resets to "".
            extendedProperties_ = getDefaultInstance().getExtendedProperties();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * extendedProperties附加信息
         * </pre>
         *
         * <code>string extendedProperties = 30;</code>
         *
         * @param value The bytes for extendedProperties to set.
         * @return This builder for chaining.
         */
        public Builder setExtendedPropertiesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            extendedProperties_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 31, starting as "".
         */
        private Object reminders_ = "";
        /**
         * <pre>
         * 事件的提醒列表
         * </pre>
         *
         * <code>string reminders = 31;</code>
         *
         * @return The reminders.
         */
        public String getReminders() {
            // Decodes once and caches the String.
            Object ref = reminders_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                reminders_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 事件的提醒列表
         * </pre>
         *
         * <code>string reminders = 31;</code>
         *
         * @return The bytes for reminders.
         */
        public ByteString
        getRemindersBytes() {
            // Encodes once and caches the ByteString.
            Object ref = reminders_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                reminders_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 事件的提醒列表
         * </pre>
         *
         * <code>string reminders = 31;</code>
         *
         * @param value The reminders to set.
         * @return This builder for chaining.
         */
        public Builder setReminders(
                String value) {
            // Rejects null; the text is stored as given.
            if (value == null) {
                throw new NullPointerException();
            }

            reminders_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件的提醒列表
         * </pre>
         *
         * <code>string reminders = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReminders() {

            // Resets reminders to "".
            reminders_ = getDefaultInstance().getReminders();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件的提醒列表
         * </pre>
         *
         * <code>string reminders = 31;</code>
         *
         * @param value The bytes for reminders to set.
         * @return This builder for chaining.
         */
        public Builder setRemindersBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing.
            checkByteStringIsUtf8(value);

            reminders_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the unknown fields outright; declared final so the type is fixed to
            // Builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merges the given unknown fields with those already held, unlike setUnknownFields.
            return super.mergeUnknownFields(unknownFields);
        }

        public MessageLite.Builder clear_2() {
            // Returns the same as clear, typed as MessageLite.Builder.
            return clear();
        }

        public MessageLite.Builder clone_2() {
            // Returns the same as clone_3, typed as MessageLite.Builder.
            return clone_3();
        }

        // @@protoc_insertion_point(builder_scope:CalendarItem)
    }

    // @@protoc_insertion_point(class_scope:CalendarItem)
    private static final CalendarItem DEFAULT_INSTANCE;

    static {
        // Built once when the class loads, with all fields at defaults; newBuilder and the clear
        // methods read from it.
        DEFAULT_INSTANCE = new CalendarItem();
    }

    public static CalendarItem getDefaultInstance() {
        // Always returns the same shared instance, so identity checks such as the early return in
        // mergeFrom work.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<CalendarItem>
            PARSER = new AbstractParser<CalendarItem>() {
        @Override
        public CalendarItem parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse ends up in the streaming constructor; AbstractParser supplies the
            // input-type overloads around it.
            return new CalendarItem(input, extensionRegistry);
        }
    };

    public static Parser<CalendarItem> parser() {
        // Exposes the shared parser, e.g. for reading many messages with one instance.
        return PARSER;
    }

    @Override
    public Parser<CalendarItem>
    getParserForType() {
        // Same parser, reached through an instance.
        return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Unknown fields gathered during parsing or passed in by a builder.
        return unknownFields;
    }

    @Override
    public CalendarItem getDefaultInstanceForType() {
        // Same shared default as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    /**
     * Status values with fixed wire numbers 0 to 3, plus UNRECOGNIZED for numbers not listed here.
     */
    public enum Status implements Internal.EnumLite {
        /**
         * <code>UNKOWN = 0;</code>
         */
        UNKOWN(0),
        /**
         * <code>STARTED = 1;</code>
         */
        STARTED(1),
        /**
         * <code>NOT_START = 2;</code>
         */
        NOT_START(2),
        /**
         * <code>FINISHED = 3;</code>
         */
        FINISHED(3),
        /**
         * -1 is not a wire number; it marks a value read from the wire that matched none of the
         * entries above.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKOWN = 0;</code>
         */
        public static final int UNKOWN_VALUE = 0;
        /**
         * <code>STARTED = 1;</code>
         */
        public static final int STARTED_VALUE = 1;
        /**
         * <code>NOT_START = 2;</code>
         */
        public static final int NOT_START_VALUE = 2;
        /**
         * <code>FINISHED = 3;</code>
         */
        public static final int FINISHED_VALUE = 3;

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real number, so asking for it throws instead of returning -1.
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
        public static Status valueOf(int value) {
            // Kept as an alias for forNumber.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Status forNumber(int value) {
            // Maps known numbers to constants; any other number, e.g. 7, returns null, not
            // UNRECOGNIZED, so callers must check for null.
            switch (value) {
                case 0:
                    return UNKOWN;
                case 1:
                    return STARTED;
                case 2:
                    return NOT_START;
                case 3:
                    return FINISHED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Status>
        internalGetValueMap() {
            // Lets the runtime look up constants by number through forNumber.
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                Status> internalValueMap =
                new Internal.EnumLiteMap<Status>() {
                    @Override
                    public Status findValueByNumber(int number) {
                        // Same null result for unknown numbers as forNumber.
                        return Status.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // UNRECOGNIZED has no descriptor entry, so it throws here.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Uses ordinal() as the index into the descriptor's values, which holds because the
            // four named constants are declared in the same order as their numbers 0 to 3.
            return getDescriptor()
                    .getValues()
                    .get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            // Same enum descriptor as the static getDescriptor.
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Status is the first enum type nested in the CalendarItem descriptor, hence index 0.
            return CalendarItem.getDescriptor()
                    .getEnumTypes()
                    .get(0);
        }

        /**
         * Cached once because values() returns a new array on each call.
         */
        private static final Status[] VALUES = values();

        public static Status valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // A descriptor from another enum type is rejected.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks an unknown value, which maps to UNRECOGNIZED.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Otherwise the descriptor index picks the constant in declaration order, e.g. index 3
            // gives FINISHED.
            return VALUES[desc.getIndex()];
        }

        private final int value;

        Status(int value) {
            // Stores the wire number that getNumber returns.
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:CalendarItem.Status)
    }
}
