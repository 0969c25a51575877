/*
 * Holds a message record as an immutable protocol-buffer value with three nested enums, scalars,
 * strings, four repeated message lists, a string list and string-keyed maps. Bytes enter through
 * PARSER, whose parsing constructor fills the fields from tagged input and freezes the lists;
 * writeTo and getSerializedSize walk the same fields in field-number order, skipping default
 * values, so they must change together. Builder keeps copy-on-write lists flagged in bitField0_,
 * can move each message list into a nested field builder, and buildPartial copies its state into a
 * new record. String fields cache a String or a UTF-8 ByteString and swap forms on access.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Protobuf type {@code MessageRecord}
 */
public final class MessageRecord extends
    GeneratedMessageV3 implements
    MessageRecordOrBuilder {

  /**
   * Protobuf enum {@code MessageRecord.MESSAGE_TYPE}
   */
  public enum MESSAGE_TYPE
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>MESSAGE_TYPE_UNKNOW = 0;</code>
     */
    MESSAGE_TYPE_UNKNOW(0),
    /**
     * <code>MESSAGE_TYPE_CLOUD = 1;</code>
     */
    MESSAGE_TYPE_CLOUD(1),
    /**
     * <code>MESSAGE_TYPE_LOCAL = 2;</code>
     */
    MESSAGE_TYPE_LOCAL(2),
    /**
     * Stands for any wire number that forNumber does not know, for example 7. Its -1 is a marker
     * only: getNumber throws for it, so passing UNRECOGNIZED to Builder.setType fails instead of
     * writing -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MESSAGE_TYPE_UNKNOW = 0;</code>
     */
    public static final int MESSAGE_TYPE_UNKNOW_VALUE = 0;
    /**
     * <code>MESSAGE_TYPE_CLOUD = 1;</code>
     */
    public static final int MESSAGE_TYPE_CLOUD_VALUE = 1;
    /**
     * <code>MESSAGE_TYPE_LOCAL = 2;</code>
     */
    public static final int MESSAGE_TYPE_LOCAL_VALUE = 2;


    /**
     * Returns the number fixed in the constructor, for example 2 for MESSAGE_TYPE_LOCAL.
     * UNRECOGNIZED is refused with IllegalArgumentException, so no -1 can leak into a message
     * through this path.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MESSAGE_TYPE valueOf(int value) {
      // Delegates straight to forNumber, so an unknown number such as 9 also comes back as null
      // here, not as UNRECOGNIZED.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static MESSAGE_TYPE forNumber(int value) {
      // An explicit switch: 0, 1 and 2 give the three named constants; every other int, -1
      // included, gives null. getType and getTypeValue callers rely on that null to substitute
      // UNRECOGNIZED.
      switch (value) {
        case 0: return MESSAGE_TYPE_UNKNOW;
        case 1: return MESSAGE_TYPE_CLOUD;
        case 2: return MESSAGE_TYPE_LOCAL;
        default: return null;
      }
    }

    /**
     * Exposes the lookup object the protobuf runtime uses when it must turn an enum number into a
     * constant without knowing this type.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<MESSAGE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Single shared adapter whose findValueByNumber forwards to forNumber, so runtime lookups
     * follow the same null-for-unknown rule.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MESSAGE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MESSAGE_TYPE>() {
            public MESSAGE_TYPE findValueByNumber(int number) {
              return MESSAGE_TYPE.forNumber(number);
            }
          };

    /**
     * Finds the value descriptor by ordinal(), which relies on the named constants being declared
     * in the same order as the descriptor's value list. UNRECOGNIZED is declared last and has no
     * descriptor entry, so it is rejected before the lookup.
     */
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
    /**
     * Instance form of getDescriptor; every constant reports the same enum descriptor.
     */
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    /**
     * Fetches the enum descriptor by position among MessageRecord's nested enums; index 0 must
     * keep matching the order in which the message descriptor lists them.
     */
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached result of values(), which clones the array on each call; valueOf(descriptor) indexes
     * it by descriptor index.
     */
    private static final MESSAGE_TYPE[] VALUES = values();

    /**
     * Converts a reflective value descriptor back to a constant. A descriptor of another enum type
     * is refused by identity comparison, an index of -1 gives UNRECOGNIZED, and any other index
     * selects VALUES at that position.
     */
    public static MESSAGE_TYPE valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Wire number for this constant; -1 only for UNRECOGNIZED.
     */
    private final int value;

    /**
     * Each constant passes its number here once at class initialization.
     */
    private MESSAGE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:MessageRecord.MESSAGE_TYPE)
  }

  /**
   * Protobuf enum {@code MessageRecord.MESSAGE_TRIGGER}
   */
  public enum MESSAGE_TRIGGER
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>MESSAGE_TRIGGER_UNKNOW = 0;</code>
     */
    MESSAGE_TRIGGER_UNKNOW(0),
    /**
     * <code>MESSAGE_TRIGGER_EVENT = 1;</code>
     */
    MESSAGE_TRIGGER_EVENT(1),
    /**
     * <code>MESSAGE_TRIGGER_CALENDAR = 2;</code>
     */
    MESSAGE_TRIGGER_CALENDAR(2),
    /**
     * Catch-all for trigger numbers outside 0 to 2 read from the wire or set through
     * setTriggerTypeValue; its -1 is never a valid number to write.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MESSAGE_TRIGGER_UNKNOW = 0;</code>
     */
    public static final int MESSAGE_TRIGGER_UNKNOW_VALUE = 0;
    /**
     * <code>MESSAGE_TRIGGER_EVENT = 1;</code>
     */
    public static final int MESSAGE_TRIGGER_EVENT_VALUE = 1;
    /**
     * <code>MESSAGE_TRIGGER_CALENDAR = 2;</code>
     */
    public static final int MESSAGE_TRIGGER_CALENDAR_VALUE = 2;


    /**
     * Gives the trigger's wire number, for example 1 for MESSAGE_TRIGGER_EVENT, and throws for
     * UNRECOGNIZED since it has no real number.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MESSAGE_TRIGGER valueOf(int value) {
      // Same lookup as forNumber, so an unknown trigger number yields null.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static MESSAGE_TRIGGER forNumber(int value) {
      // Switch over the three known numbers; for example 2 gives MESSAGE_TRIGGER_CALENDAR and 3
      // gives null, which getTriggerType then reports as UNRECOGNIZED.
      switch (value) {
        case 0: return MESSAGE_TRIGGER_UNKNOW;
        case 1: return MESSAGE_TRIGGER_EVENT;
        case 2: return MESSAGE_TRIGGER_CALENDAR;
        default: return null;
      }
    }

    /**
     * Runtime-facing accessor for the trigger lookup table.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<MESSAGE_TRIGGER>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Adapter forwarding runtime enum-number lookups to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MESSAGE_TRIGGER> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MESSAGE_TRIGGER>() {
            public MESSAGE_TRIGGER findValueByNumber(int number) {
              return MESSAGE_TRIGGER.forNumber(number);
            }
          };

    /**
     * Looks up the value descriptor by ordinal, which depends on declaration order matching the
     * descriptor's values; UNRECOGNIZED is refused first because it has no entry.
     */
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalStateException(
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
      // MESSAGE_TRIGGER is taken as the second nested enum of MessageRecord's descriptor, index 1,
      // so this index and the descriptor's enum order must agree.
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.getDescriptor().getEnumTypes().get(1);
    }

    /**
     * Cloned once from values() so descriptor lookups can index it without a fresh copy each time.
     */
    private static final MESSAGE_TRIGGER[] VALUES = values();

    /**
     * Reverse lookup from a value descriptor: type mismatch throws IllegalArgumentException, index
     * -1 maps to UNRECOGNIZED, others index VALUES.
     */
    public static MESSAGE_TRIGGER valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Wire number stored per constant.
     */
    private final int value;

    private MESSAGE_TRIGGER(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:MessageRecord.MESSAGE_TRIGGER)
  }

  /**
   * Protobuf enum {@code MessageRecord.TEMPLATE_TYPE}
   */
  public enum TEMPLATE_TYPE
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>UNKOWN = 0;</code>
     */
    UNKOWN(0),
    /**
     * <code>ANNIVERSARY_EDUCATION = 1;</code>
     */
    ANNIVERSARY_EDUCATION(1),
    /**
     * <code>ATTENDANCE = 2;</code>
     */
    ATTENDANCE(2),
    /**
     * <code>BOARDING_REMINDER = 3;</code>
     */
    BOARDING_REMINDER(3),
    /**
     * <code>CALENDAR_WORK = 4;</code>
     */
    CALENDAR_WORK(4),
    /**
     * <code>COUNT_DOWN = 5;</code>
     */
    COUNT_DOWN(5),
    /**
     * <code>COUNT_DOWN_DAY_EDUCATION = 6;</code>
     */
    COUNT_DOWN_DAY_EDUCATION(6),
    /**
     * <code>EVENT_REMINDER = 7;</code>
     */
    EVENT_REMINDER(7),
    /**
     * <code>FLAG_EDUCATION = 8;</code>
     */
    FLAG_EDUCATION(8),
    /**
     * <code>FLAG_TEMPLATE = 9;</code>
     */
    FLAG_TEMPLATE(9),
    /**
     * <code>FOOD_EXPIRATION = 10;</code>
     */
    FOOD_EXPIRATION(10),
    /**
     * <code>FOOD_EXPIRATION_EDUCATION = 11;</code>
     */
    FOOD_EXPIRATION_EDUCATION(11),
    /**
     * <code>IOT = 12;</code>
     */
    IOT(12),
    /**
     * <code>JOURNALISM = 13;</code>
     */
    JOURNALISM(13),
    /**
     * <code>MEDICINE = 14;</code>
     */
    MEDICINE(14),
    /**
     * <code>MEDICINE_EDUCATION = 15;</code>
     */
    MEDICINE_EDUCATION(15),
    /**
     * <code>MEDICINE_PROMPT = 16;</code>
     */
    MEDICINE_PROMPT(16),
    /**
     * <code>MENSTRUATION_EDUCATION = 17;</code>
     */
    MENSTRUATION_EDUCATION(17),
    /**
     * <code>METRO = 18;</code>
     */
    METRO(18),
    /**
     * <code>NEW_RESTRICT_DRIVING = 19;</code>
     */
    NEW_RESTRICT_DRIVING(19),
    /**
     * <code>NEW_USER_GUIDE = 20;</code>
     */
    NEW_USER_GUIDE(20),
    /**
     * <code>PARK_ASST_EDUCATION = 21;</code>
     */
    PARK_ASST_EDUCATION(21),
    /**
     * <code>PARK_ASST_GET_OFF_REMINDER = 22;</code>
     */
    PARK_ASST_GET_OFF_REMINDER(22),
    /**
     * <code>PARK_ASST_REMINDER = 23;</code>
     */
    PARK_ASST_REMINDER(23),
    /**
     * <code>PICTURE = 24;</code>
     */
    PICTURE(24),
    /**
     * <code>PICTURE_COUNTDOWN = 25;</code>
     */
    PICTURE_COUNTDOWN(25),
    /**
     * <code>PRIVACY_UPGRADE = 26;</code>
     */
    PRIVACY_UPGRADE(26),
    /**
     * <code>RESTRICT_DRIVING = 27;</code>
     */
    RESTRICT_DRIVING(27),
    /**
     * <code>SCAN_CODE = 28;</code>
     */
    SCAN_CODE(28),
    /**
     * <code>SCHEDULE_EDUCATION = 29;</code>
     */
    SCHEDULE_EDUCATION(29),
    /**
     * <code>SUBWAY_EDUCATION = 30;</code>
     */
    SUBWAY_EDUCATION(30),
    /**
     * <code>TAKEOUT = 31;</code>
     */
    TAKEOUT(31),
    /**
     * <code>TRAVEL_EDUCATION = 32;</code>
     */
    TRAVEL_EDUCATION(32),
    /**
     * <code>WEATHER = 33;</code>
     */
    WEATHER(33),
    /**
     * <code>WORK_ATTENDANCE_EDUCATION = 34;</code>
     */
    WORK_ATTENDANCE_EDUCATION(34),
    /**
     * <code>SLEEP = 35;</code>
     */
    SLEEP(35),
    /**
     * <code>TRAVEL_SCENE = 36;</code>
     */
    TRAVEL_SCENE(36),
    /**
     * Catch-all for template numbers outside 0 to 36; getTemplateType returns it when
     * templateType_ holds, say, 40.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKOWN = 0;</code>
     */
    public static final int UNKOWN_VALUE = 0;
    /**
     * <code>ANNIVERSARY_EDUCATION = 1;</code>
     */
    public static final int ANNIVERSARY_EDUCATION_VALUE = 1;
    /**
     * <code>ATTENDANCE = 2;</code>
     */
    public static final int ATTENDANCE_VALUE = 2;
    /**
     * <code>BOARDING_REMINDER = 3;</code>
     */
    public static final int BOARDING_REMINDER_VALUE = 3;
    /**
     * <code>CALENDAR_WORK = 4;</code>
     */
    public static final int CALENDAR_WORK_VALUE = 4;
    /**
     * <code>COUNT_DOWN = 5;</code>
     */
    public static final int COUNT_DOWN_VALUE = 5;
    /**
     * <code>COUNT_DOWN_DAY_EDUCATION = 6;</code>
     */
    public static final int COUNT_DOWN_DAY_EDUCATION_VALUE = 6;
    /**
     * <code>EVENT_REMINDER = 7;</code>
     */
    public static final int EVENT_REMINDER_VALUE = 7;
    /**
     * <code>FLAG_EDUCATION = 8;</code>
     */
    public static final int FLAG_EDUCATION_VALUE = 8;
    /**
     * <code>FLAG_TEMPLATE = 9;</code>
     */
    public static final int FLAG_TEMPLATE_VALUE = 9;
    /**
     * <code>FOOD_EXPIRATION = 10;</code>
     */
    public static final int FOOD_EXPIRATION_VALUE = 10;
    /**
     * <code>FOOD_EXPIRATION_EDUCATION = 11;</code>
     */
    public static final int FOOD_EXPIRATION_EDUCATION_VALUE = 11;
    /**
     * <code>IOT = 12;</code>
     */
    public static final int IOT_VALUE = 12;
    /**
     * <code>JOURNALISM = 13;</code>
     */
    public static final int JOURNALISM_VALUE = 13;
    /**
     * <code>MEDICINE = 14;</code>
     */
    public static final int MEDICINE_VALUE = 14;
    /**
     * <code>MEDICINE_EDUCATION = 15;</code>
     */
    public static final int MEDICINE_EDUCATION_VALUE = 15;
    /**
     * <code>MEDICINE_PROMPT = 16;</code>
     */
    public static final int MEDICINE_PROMPT_VALUE = 16;
    /**
     * <code>MENSTRUATION_EDUCATION = 17;</code>
     */
    public static final int MENSTRUATION_EDUCATION_VALUE = 17;
    /**
     * <code>METRO = 18;</code>
     */
    public static final int METRO_VALUE = 18;
    /**
     * <code>NEW_RESTRICT_DRIVING = 19;</code>
     */
    public static final int NEW_RESTRICT_DRIVING_VALUE = 19;
    /**
     * <code>NEW_USER_GUIDE = 20;</code>
     */
    public static final int NEW_USER_GUIDE_VALUE = 20;
    /**
     * <code>PARK_ASST_EDUCATION = 21;</code>
     */
    public static final int PARK_ASST_EDUCATION_VALUE = 21;
    /**
     * <code>PARK_ASST_GET_OFF_REMINDER = 22;</code>
     */
    public static final int PARK_ASST_GET_OFF_REMINDER_VALUE = 22;
    /**
     * <code>PARK_ASST_REMINDER = 23;</code>
     */
    public static final int PARK_ASST_REMINDER_VALUE = 23;
    /**
     * <code>PICTURE = 24;</code>
     */
    public static final int PICTURE_VALUE = 24;
    /**
     * <code>PICTURE_COUNTDOWN = 25;</code>
     */
    public static final int PICTURE_COUNTDOWN_VALUE = 25;
    /**
     * <code>PRIVACY_UPGRADE = 26;</code>
     */
    public static final int PRIVACY_UPGRADE_VALUE = 26;
    /**
     * <code>RESTRICT_DRIVING = 27;</code>
     */
    public static final int RESTRICT_DRIVING_VALUE = 27;
    /**
     * <code>SCAN_CODE = 28;</code>
     */
    public static final int SCAN_CODE_VALUE = 28;
    /**
     * <code>SCHEDULE_EDUCATION = 29;</code>
     */
    public static final int SCHEDULE_EDUCATION_VALUE = 29;
    /**
     * <code>SUBWAY_EDUCATION = 30;</code>
     */
    public static final int SUBWAY_EDUCATION_VALUE = 30;
    /**
     * <code>TAKEOUT = 31;</code>
     */
    public static final int TAKEOUT_VALUE = 31;
    /**
     * <code>TRAVEL_EDUCATION = 32;</code>
     */
    public static final int TRAVEL_EDUCATION_VALUE = 32;
    /**
     * <code>WEATHER = 33;</code>
     */
    public static final int WEATHER_VALUE = 33;
    /**
     * <code>WORK_ATTENDANCE_EDUCATION = 34;</code>
     */
    public static final int WORK_ATTENDANCE_EDUCATION_VALUE = 34;
    /**
     * <code>SLEEP = 35;</code>
     */
    public static final int SLEEP_VALUE = 35;
    /**
     * <code>TRAVEL_SCENE = 36;</code>
     */
    public static final int TRAVEL_SCENE_VALUE = 36;


    /**
     * Returns the template's wire number, for example 33 for WEATHER; UNRECOGNIZED throws because
     * -1 is not a real template number.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TEMPLATE_TYPE valueOf(int value) {
      // Thin alias of forNumber with the same null result for unknown numbers.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TEMPLATE_TYPE forNumber(int value) {
      // Maps each of 0 through 36 to its constant in one switch, for example 24 to PICTURE and 36
      // to TRAVEL_SCENE; 37 or any negative number falls to the default branch and yields null.
      switch (value) {
        case 0: return UNKOWN;
        case 1: return ANNIVERSARY_EDUCATION;
        case 2: return ATTENDANCE;
        case 3: return BOARDING_REMINDER;
        case 4: return CALENDAR_WORK;
        case 5: return COUNT_DOWN;
        case 6: return COUNT_DOWN_DAY_EDUCATION;
        case 7: return EVENT_REMINDER;
        case 8: return FLAG_EDUCATION;
        case 9: return FLAG_TEMPLATE;
        case 10: return FOOD_EXPIRATION;
        case 11: return FOOD_EXPIRATION_EDUCATION;
        case 12: return IOT;
        case 13: return JOURNALISM;
        case 14: return MEDICINE;
        case 15: return MEDICINE_EDUCATION;
        case 16: return MEDICINE_PROMPT;
        case 17: return MENSTRUATION_EDUCATION;
        case 18: return METRO;
        case 19: return NEW_RESTRICT_DRIVING;
        case 20: return NEW_USER_GUIDE;
        case 21: return PARK_ASST_EDUCATION;
        case 22: return PARK_ASST_GET_OFF_REMINDER;
        case 23: return PARK_ASST_REMINDER;
        case 24: return PICTURE;
        case 25: return PICTURE_COUNTDOWN;
        case 26: return PRIVACY_UPGRADE;
        case 27: return RESTRICT_DRIVING;
        case 28: return SCAN_CODE;
        case 29: return SCHEDULE_EDUCATION;
        case 30: return SUBWAY_EDUCATION;
        case 31: return TAKEOUT;
        case 32: return TRAVEL_EDUCATION;
        case 33: return WEATHER;
        case 34: return WORK_ATTENDANCE_EDUCATION;
        case 35: return SLEEP;
        case 36: return TRAVEL_SCENE;
        default: return null;
      }
    }

    /**
     * Gives the runtime the lookup table for template numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<TEMPLATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Adapter whose findValueByNumber forwards to forNumber, sharing its null-for-unknown rule.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TEMPLATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TEMPLATE_TYPE>() {
            public TEMPLATE_TYPE findValueByNumber(int number) {
              return TEMPLATE_TYPE.forNumber(number);
            }
          };

    /**
     * Uses ordinal() as the index into the descriptor's value list, so the 37 named constants must
     * stay in descriptor order; UNRECOGNIZED has no slot and is refused.
     */
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalStateException(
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
      // TEMPLATE_TYPE is the third nested enum, index 2, of MessageRecord's descriptor.
      return com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord.getDescriptor().getEnumTypes().get(2);
    }

    /**
     * One cached copy of the constants for descriptor-index lookups.
     */
    private static final TEMPLATE_TYPE[] VALUES = values();

    /**
     * Converts a value descriptor to a template constant: wrong enum type throws, index -1 gives
     * UNRECOGNIZED, other indices select from VALUES.
     */
    public static TEMPLATE_TYPE valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Wire number per template constant.
     */
    private final int value;

    private TEMPLATE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:MessageRecord.TEMPLATE_TYPE)
  }

/**
 * Fixed serial version for Java serialization of the record.
 */
private static final long serialVersionUID = 0L;
  // Use MessageRecord.newBuilder() to construct.
  private MessageRecord(GeneratedMessageV3.Builder<?> builder) {
    // Called only from Builder.buildPartial; this sets just the base-class state, and buildPartial
    // assigns every field of the new record right after.
    super(builder);
  }
  /**
   * Puts every field at its proto3 default: enum numbers 0, empty strings, shared empty lists and
   * the shared empty tag list. The three map fields stay null here; internalGetTemplateData,
   * internalGetScore and internalGetExtra substitute an empty map for null. DEFAULT_INSTANCE,
   * newInstance and the parsing constructor all start from this state.
   */
  private MessageRecord() {
    type_ = 0;
    triggerType_ = 0;
    topicName_ = "";
    messageId_ = "";
    buttons_ = Collections.emptyList();
    templateType_ = 0;
    freqControl_ = Collections.emptyList();
    feature_ = "";
    tags_ = LazyStringArrayList.EMPTY;
    hash_ = "";
    traceId_ = "";
    buttons22_ = Collections.emptyList();
    buttons24_ = Collections.emptyList();
    flushKey_ = "";
    messageRecordPeriods_ = Collections.emptyList();
    cardId_ = "";
    sortId_ = "";
  }

  /**
   * Lets the protobuf runtime create a blank record through the same no-argument constructor.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new MessageRecord();
  }

  /**
   * Fields whose numbers the parse switch does not handle end up here and are written back by
   * writeTo and compared by equals.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one record from a protobuf stream, filling fields in the order their tags arrive.
   * Scalars and strings keep the last value seen, repeated fields and maps accumulate, and a
   * repeated background button is merged into the earlier one.
   */
  private MessageRecord(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is passed on to every nested readMessage, so a null one is refused before any
    // bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Tracks which repeated or map fields already got a fresh container during this parse: 0x01
    // buttons, 0x02 template data, 0x04 frequency control, 0x08 score, 0x10 tags, 0x20 buttons2_2,
    // 0x40 buttons2_4, 0x80 extra, 0x100 periods. The first occurrence allocates, later
    // occurrences append.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as (field << 3) | type. For example 8 is field 1
        // as a varint, 50 is field 6 length-delimited (6 << 3 | 2), and 242 is field 30
        // length-delimited. readTag returns 0 at end of input.
        int tag = input.readTag();
        switch (tag) {
          // Zero is the end-of-input marker, which ends the loop normally.
          case 0:
            done = true;
            break;
          case 8: {
            // The raw number is stored without checking it against MESSAGE_TYPE, so an unknown
            // value such as 5 survives a round trip; getType then reports UNRECOGNIZED while
            // getTypeValue still returns 5.
            int rawValue = input.readEnum();

            type_ = rawValue;
            break;
          }
          case 16: {
            // Same unchecked storage as the type field, for the trigger number.
            int rawValue = input.readEnum();

            triggerType_ = rawValue;
            break;
          }
          case 24: {

            // Field 3 arrives as a plain varint; a second occurrence simply replaces the first.
            priority_ = input.readInt32();
            break;
          }
          case 32: {

            // Field 4, tag 32 = 4 << 3 | 0, is read as a signed 64-bit varint.
            beginTime_ = input.readInt64();
            break;
          }
          case 40: {

            // Field 5, tag 40; the last occurrence wins like every other scalar.
            endTime_ = input.readInt64();
            break;
          }
          case 50: {
            // readStringRequireUtf8 fails with InvalidProtocolBufferException on bytes that are
            // not valid UTF-8, so a decoded String is stored from the start.
            String s = input.readStringRequireUtf8();

            topicName_ = s;
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            messageId_ = s;
            break;
          }
          case 90: {
            // The first buttons element swaps the shared empty list for a private ArrayList and
            // sets bit 0x01; later elements append to it in wire order.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              buttons_ = new ArrayList<Button>();
              mutable_bitField0_ |= 0x00000001;
            }
            buttons_.add(
                input.readMessage(Button.parser(), extensionRegistry));
            break;
          }
          case 96: {
            // Template number stored raw; values above 36 become UNRECOGNIZED only when read back
            // through getTemplateType.
            int rawValue = input.readEnum();

            templateType_ = rawValue;
            break;
          }
          case 106: {
            // The template map is created on its first entry; until then the field stays null and
            // readers see an empty map.
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              templateData_ = MapField.newMapField(
                  TemplateDataDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000002;
            }
            // Each map entry travels as its own small key/value message parsed with the default
            // entry's parser.
            MapEntry<String, String>
            templateData__ = input.readMessage(
                TemplateDataDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // Putting into the mutable map means a key repeated on the wire keeps only its last
            // value.
            templateData_.getMutableMap().put(
                templateData__.getKey(), templateData__.getValue());
            break;
          }
          case 114: {
            // First frequency-control element allocates the list and sets bit 0x04.
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              freqControl_ = new ArrayList<FreqControl>();
              mutable_bitField0_ |= 0x00000004;
            }
            freqControl_.add(
                input.readMessage(FreqControl.parser(), extensionRegistry));
            break;
          }
          case 122: {
            // Score map allocated on its first entry, flagged by bit 0x08.
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              score_ = MapField.newMapField(
                  ScoreDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000008;
            }
            MapEntry<String, Double>
            score__ = input.readMessage(
                ScoreDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // Duplicate score keys keep the last double seen.
            score_.getMutableMap().put(
                score__.getKey(), score__.getValue());
            break;
          }
          case 130: {
            String s = input.readStringRequireUtf8();

            feature_ = s;
            break;
          }
          case 138: {
            // Each tag string is validated as UTF-8 before the list is allocated, so a bad string
            // fails without leaving an empty list behind.
            String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000010) != 0)) {
              tags_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000010;
            }
            tags_.add(s);
            break;
          }
          case 146: {
            String s = input.readStringRequireUtf8();

            hash_ = s;
            break;
          }
          case 154: {
            // If a background button was already read, the new occurrence is merged into it field
            // by field instead of replacing it.
            Button.Builder subBuilder = null;
            if (backgroundButton_ != null) {
              subBuilder = backgroundButton_.toBuilder();
            }
            // Reads the new occurrence as a standalone Button first.
            backgroundButton_ = input.readMessage(Button.parser(), extensionRegistry);
            if (subBuilder != null) {
              // Merging onto the builder of the earlier value means set fields of the later
              // occurrence override, while repeated fields of both occurrences are combined.
              subBuilder.mergeFrom(backgroundButton_);
              backgroundButton_ = subBuilder.buildPartial();
            }

            break;
          }
          case 162: {
            String s = input.readStringRequireUtf8();

            traceId_ = s;
            break;
          }
          case 170: {
            // buttons2_2 elements accumulate in their own list, flagged by bit 0x20.
            if (!((mutable_bitField0_ & 0x00000020) != 0)) {
              buttons22_ = new ArrayList<Button>();
              mutable_bitField0_ |= 0x00000020;
            }
            buttons22_.add(
                input.readMessage(Button.parser(), extensionRegistry));
            break;
          }
          case 178: {
            // buttons2_4 elements accumulate in their own list, flagged by bit 0x40.
            if (!((mutable_bitField0_ & 0x00000040) != 0)) {
              buttons24_ = new ArrayList<Button>();
              mutable_bitField0_ |= 0x00000040;
            }
            buttons24_.add(
                input.readMessage(Button.parser(), extensionRegistry));
            break;
          }
          case 184: {

            // Field 23, tag 184 = 23 << 3 | 0, read as a varint boolean.
            isPrebuilt_ = input.readBool();
            break;
          }
          case 192: {

            // Field 24, tag 192, read as a signed 64-bit varint.
            createTime_ = input.readInt64();
            break;
          }
          case 202: {
            // Extra map created on its first entry and flagged by bit 0x80.
            if (!((mutable_bitField0_ & 0x00000080) != 0)) {
              extra_ = MapField.newMapField(
                  ExtraDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000080;
            }
            MapEntry<String, String>
            extra__ = input.readMessage(
                ExtraDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // Later entries with the same key overwrite earlier ones.
            extra_.getMutableMap().put(
                extra__.getKey(), extra__.getValue());
            break;
          }
          case 210: {
            String s = input.readStringRequireUtf8();

            flushKey_ = s;
            break;
          }
          case 218: {
            // Period messages accumulate in wire order once bit 0x100 is set.
            if (!((mutable_bitField0_ & 0x00000100) != 0)) {
              messageRecordPeriods_ = new ArrayList<MessageRecordPeriod>();
              mutable_bitField0_ |= 0x00000100;
            }
            messageRecordPeriods_.add(
                input.readMessage(MessageRecordPeriod.parser(), extensionRegistry));
            break;
          }
          case 224: {

            // Field 28, tag 224 = 28 << 3 | 0.
            refreshIntervalTime_ = input.readInt64();
            break;
          }
          case 234: {
            String s = input.readStringRequireUtf8();

            cardId_ = s;
            break;
          }
          case 242: {
            String s = input.readStringRequireUtf8();

            sortId_ = s;
            break;
          }
          default: {
            // Unhandled field numbers are kept in unknownFields. parseUnknownField returns false
            // only when it meets an end-group tag, which stops the loop just as tag 0 does.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled record so callers such as Builder.mergeFrom(CodedInputStream)
      // can keep the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped into the protobuf exception type, again carrying the
      // partial record.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial record handed out with an
      // exception exposes only unmodifiable lists.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        buttons_ = Collections.unmodifiableList(buttons_);
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        freqControl_ = Collections.unmodifiableList(freqControl_);
      }
      if (((mutable_bitField0_ & 0x00000010) != 0)) {
        // The tag list is frozen through its own unmodifiable view rather than
        // Collections.unmodifiableList, keeping its ProtocolStringList type.
        tags_ = tags_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000020) != 0)) {
        buttons22_ = Collections.unmodifiableList(buttons22_);
      }
      if (((mutable_bitField0_ & 0x00000040) != 0)) {
        buttons24_ = Collections.unmodifiableList(buttons24_);
      }
      if (((mutable_bitField0_ & 0x00000100) != 0)) {
        messageRecordPeriods_ = Collections.unmodifiableList(messageRecordPeriods_);
      }
      // Built last so that unknown fields collected before an error are kept too.
      this.unknownFields = unknownFields.build();
      // Lets the base class finalize extension state once parsing is over.
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // Message descriptor held by SoulmateCommonApiWdigetMessage; reflection and the nested enums'
    // descriptors start from it.
    return SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  protected MapField internalGetMapField(
      int number) {
    // Reflection hook mapping a map-field number to its MapField: 13 template data, 15 score, 25
    // extra. Any other number is a caller error and raises RuntimeException.
    switch (number) {
      case 13:
        return internalGetTemplateData();
      case 15:
        return internalGetScore();
      case 25:
        return internalGetExtra();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflection accessors are bound lazily to this class and its Builder on first use.
    return SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MessageRecord.class, Builder.class);
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * <pre>
   *消息类型
   * </pre>
   *
   * <code>.MESSAGE_TYPE type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override public int getTypeValue() {
    // Returns the stored number even when it is not one of MESSAGE_TYPE's constants.
    return type_;
  }
  /**
   * <pre>
   *消息类型
   * </pre>
   *
   * <code>.MESSAGE_TYPE type = 1;</code>
   * @return The type.
   */
  @Override public MESSAGE_TYPE getType() {
    // An unknown stored number makes the lookup return null, which is reported as UNRECOGNIZED
    // instead.
    MESSAGE_TYPE result = MESSAGE_TYPE.valueOf(type_);
    return result == null ? MESSAGE_TYPE.UNRECOGNIZED : result;
  }

  public static final int TRIGGER_TYPE_FIELD_NUMBER = 2;
  private int triggerType_;
  /**
   * <pre>
   *触发类型
   * </pre>
   *
   * <code>.MESSAGE_TRIGGER trigger_type = 2;</code>
   * @return The enum numeric value on the wire for triggerType.
   */
  @Override public int getTriggerTypeValue() {
    // Raw trigger number, unchecked against the enum.
    return triggerType_;
  }
  /**
   * <pre>
   *触发类型
   * </pre>
   *
   * <code>.MESSAGE_TRIGGER trigger_type = 2;</code>
   * @return The triggerType.
   */
  @Override public MESSAGE_TRIGGER getTriggerType() {
    // Null from an unknown number is turned into UNRECOGNIZED.
    MESSAGE_TRIGGER result = MESSAGE_TRIGGER.valueOf(triggerType_);
    return result == null ? MESSAGE_TRIGGER.UNRECOGNIZED : result;
  }

  public static final int PRIORITY_FIELD_NUMBER = 3;
  private int priority_;
  /**
   * <pre>
   *消息的优先级
   * </pre>
   *
   * <code>int32 priority = 3;</code>
   * @return The priority.
   */
  @Override
  public int getPriority() {
    // Zero means unset in proto3 terms; writeTo omits it.
    return priority_;
  }

  public static final int BEGIN_TIME_FIELD_NUMBER = 4;
  private long beginTime_;
  /**
   * <pre>
   *生效开始时间 时间戳
   * </pre>
   *
   * <code>int64 begin_time = 4;</code>
   * @return The beginTime.
   */
  @Override
  public long getBeginTime() {
    // Zero is both the default and the value that writeTo skips.
    return beginTime_;
  }

  public static final int END_TIME_FIELD_NUMBER = 5;
  private long endTime_;
  /**
   * <pre>
   *生效结束时间 时间戳
   * </pre>
   *
   * <code>int64 end_time = 5;</code>
   * @return The endTime.
   */
  @Override
  public long getEndTime() {
    // Like beginTime, zero is indistinguishable from an absent field.
    return endTime_;
  }

  public static final int TOPIC_NAME_FIELD_NUMBER = 6;
  /**
   * Holds either a String or a ByteString; the getters convert on demand and store the converted
   * form back, which is why the field is volatile.
   */
  private volatile Object topicName_;
  /**
   * <pre>
   *消息业务名称
   * </pre>
   *
   * <code>string topic_name = 6;</code>
   * @return The topicName.
   */
  @Override
  public String getTopicName() {
    // If the bytes form is stored, it is decoded once as UTF-8 and the String replaces it so later
    // calls skip decoding.
    Object ref = topicName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      topicName_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *消息业务名称
   * </pre>
   *
   * <code>string topic_name = 6;</code>
   * @return The bytes for topicName.
   */
  @Override
  public ByteString
      getTopicNameBytes() {
    // The reverse conversion: a stored String is encoded once and the ByteString cached for
    // serialization and later calls.
    Object ref = topicName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      topicName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MESSAGE_ID_FIELD_NUMBER = 7;
  private volatile Object messageId_;
  /**
   * <pre>
   *消息id
   * </pre>
   *
   * <code>string message_id = 7;</code>
   * @return The messageId.
   */
  @Override
  public String getMessageId() {
    // Decodes a cached ByteString once and keeps the String.
    Object ref = messageId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      messageId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *消息id
   * </pre>
   *
   * <code>string message_id = 7;</code>
   * @return The bytes for messageId.
   */
  @Override
  public ByteString
      getMessageIdBytes() {
    // Encodes a cached String once and keeps the ByteString.
    Object ref = messageId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      messageId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BUTTONS_FIELD_NUMBER = 11;
  /**
   * Holds an unmodifiable list after parsing or building, or the shared empty list.
   */
  private List<Button> buttons_;
  /**
   * <pre>
   *按钮
   * </pre>
   *
   * <code>repeated .Button buttons = 11;</code>
   */
  @Override
  public List<Button> getButtonsList() {
    // Returned as stored, without a defensive copy; parsing and buildPartial leave it unmodifiable
    // or shared from another record.
    return buttons_;
  }
  /**
   * <pre>
   *按钮
   * </pre>
   *
   * <code>repeated .Button buttons = 11;</code>
   */
  @Override
  public List<? extends ButtonOrBuilder>
      getButtonsOrBuilderList() {
    return buttons_;
  }
  /**
   * <pre>
   *按钮
   * </pre>
   *
   * <code>repeated .Button buttons = 11;</code>
   */
  @Override
  public int getButtonsCount() {
    // Count of parsed or built buttons; zero for the default record.
    return buttons_.size();
  }
  /**
   * <pre>
   *按钮
   * </pre>
   *
   * <code>repeated .Button buttons = 11;</code>
   */
  @Override
  public Button getButtons(int index) {
    // Index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
    return buttons_.get(index);
  }
  /**
   * <pre>
   *按钮
   * </pre>
   *
   * <code>repeated .Button buttons = 11;</code>
   */
  @Override
  public ButtonOrBuilder getButtonsOrBuilder(
      int index) {
    return buttons_.get(index);
  }

  public static final int TEMPLATE_TYPE_FIELD_NUMBER = 12;
  private int templateType_;
  /**
   * <pre>
   *模板类型
   * </pre>
   *
   * <code>.TEMPLATE_TYPE template_type = 12;</code>
   * @return The enum numeric value on the wire for templateType.
   */
  @Override public int getTemplateTypeValue() {
    // Raw template number, possibly outside 0 to 36.
    return templateType_;
  }
  /**
   * <pre>
   *模板类型
   * </pre>
   *
   * <code>.TEMPLATE_TYPE template_type = 12;</code>
   * @return The templateType.
   */
  @Override public TEMPLATE_TYPE getTemplateType() {
    // Unknown numbers such as 50 are reported as UNRECOGNIZED.
    TEMPLATE_TYPE result = TEMPLATE_TYPE.valueOf(templateType_);
    return result == null ? TEMPLATE_TYPE.UNRECOGNIZED : result;
  }

  public static final int TEMPLATE_DATA_FIELD_NUMBER = 13;
  /**
   * Holder class so the default map entry, keyed and valued by empty strings, is created only when
   * the template map is first touched.
   */
  private static final class TemplateDataDefaultEntryHolder {
    static final MapEntry<
        String, String> defaultEntry =
            MapEntry
            .newDefaultInstance(
                SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_TemplateDataEntry_descriptor,
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  /**
   * Null until a template entry is parsed or buildPartial assigns the builder's map.
   */
  private MapField<
      String, String> templateData_;
  private MapField<String, String>
  internalGetTemplateData() {
    // Null is read as a shared empty MapField, so callers never have to test for null.
    if (templateData_ == null) {
      return MapField.emptyMapField(
          TemplateDataDefaultEntryHolder.defaultEntry);
    }
    return templateData_;
  }

  @Override
  public int getTemplateDataCount() {
    // Counts entries of the possibly substituted empty map, giving 0 when nothing was parsed.
    return internalGetTemplateData().getMap().size();
  }
  /**
   * <pre>
   *模板数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; template_data = 13;</code>
   */

  @Override
  public boolean containsTemplateData(
      String key) {
    // Map keys cannot be null in protobuf maps, so null is refused up front rather than answering
    // false.
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetTemplateData().getMap().containsKey(key);
  }
  /**
   * Use {@link #getTemplateDataMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getTemplateData() {
    // Same view as getTemplateDataMap under an older name.
    return getTemplateDataMap();
  }
  /**
   * <pre>
   *模板数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; template_data = 13;</code>
   */
  @Override

  public Map<String, String> getTemplateDataMap() {
    // Returns the MapField's map view; the record offers no way to change it.
    return internalGetTemplateData().getMap();
  }
  /**
   * <pre>
   *模板数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; template_data = 13;</code>
   */
  @Override

  public String getTemplateDataOrDefault(
      String key,

      String defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, String> map =
        internalGetTemplateData().getMap();
    // Because values in this map are non-null strings, containsKey followed by get cleanly
    // separates a present empty value from an absent key.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   *模板数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; template_data = 13;</code>
   */
  @Override

  public String getTemplateDataOrThrow(
      String key) {
    // Null key is rejected before the lookup.
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, String> map =
        internalGetTemplateData().getMap();
    if (!map.containsKey(key)) {
      // An absent key throws IllegalArgumentException with no message, unlike the OrDefault form
      // which falls back.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int FREQ_CONTROL_FIELD_NUMBER = 14;
  private List<FreqControl> freqControl_;
  /**
   * <pre>
   *消息频次控制
   * </pre>
   *
   * <code>repeated .FreqControl freq_control = 14;</code>
   */
  @Override
  public List<FreqControl> getFreqControlList() {
    // Returns the stored frequency-control list directly.
    return freqControl_;
  }
  /**
   * <pre>
   *消息频次控制
   * </pre>
   *
   * <code>repeated .FreqControl freq_control = 14;</code>
   */
  @Override
  public List<? extends FreqControlOrBuilder>
      getFreqControlOrBuilderList() {
    return freqControl_;
  }
  /**
   * <pre>
   *消息频次控制
   * </pre>
   *
   * <code>repeated .FreqControl freq_control = 14;</code>
   */
  @Override
  public int getFreqControlCount() {
    // Zero when no frequency-control element was parsed or added.
    return freqControl_.size();
  }
  /**
   * <pre>
   *消息频次控制
   * </pre>
   *
   * <code>repeated .FreqControl freq_control = 14;</code>
   */
  @Override
  public FreqControl getFreqControl(int index) {
    // Index must lie within 0 to count-1 or the list throws.
    return freqControl_.get(index);
  }
  /**
   * <pre>
   *消息频次控制
   * </pre>
   *
   * <code>repeated .FreqControl freq_control = 14;</code>
   */
  @Override
  public FreqControlOrBuilder getFreqControlOrBuilder(
      int index) {
    return freqControl_.get(index);
  }

  public static final int SCORE_FIELD_NUMBER = 15;
  /**
   * Default entry pairs an empty key with 0.0, the double default.
   */
  private static final class ScoreDefaultEntryHolder {
    static final MapEntry<
        String, Double> defaultEntry =
            MapEntry
            .newDefaultInstance(
                SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_ScoreEntry_descriptor,
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.DOUBLE,
                0D);
  }
  private MapField<
      String, Double> score_;
  private MapField<String, Double>
  internalGetScore() {
    // Null score field is presented as an empty map.
    if (score_ == null) {
      return MapField.emptyMapField(
          ScoreDefaultEntryHolder.defaultEntry);
    }
    return score_;
  }

  @Override
  public int getScoreCount() {
    // Size of the score map, or 0 when none was parsed.
    return internalGetScore().getMap().size();
  }
  /**
   * <pre>
   *消息评分
   * </pre>
   *
   * <code>map&lt;string, double&gt; score = 15;</code>
   */

  @Override
  public boolean containsScore(
      String key) {
    // Null keys are refused with NullPointerException("map key").
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetScore().getMap().containsKey(key);
  }
  /**
   * Use {@link #getScoreMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, Double> getScore() {
    return getScoreMap();
  }
  /**
   * <pre>
   *消息评分
   * </pre>
   *
   * <code>map&lt;string, double&gt; score = 15;</code>
   */
  @Override

  public Map<String, Double> getScoreMap() {
    // Read-only map of score names to doubles.
    return internalGetScore().getMap();
  }
  /**
   * <pre>
   *消息评分
   * </pre>
   *
   * <code>map&lt;string, double&gt; score = 15;</code>
   */
  @Override

  public double getScoreOrDefault(
      String key,

      double defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, Double> map =
        internalGetScore().getMap();
    // The stored Double is unboxed on return; for example a missing key with default 0.5 returns
    // 0.5.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   *消息评分
   * </pre>
   *
   * <code>map&lt;string, double&gt; score = 15;</code>
   */
  @Override

  public double getScoreOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, Double> map =
        internalGetScore().getMap();
    // Missing key raises IllegalArgumentException instead of returning a default.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int FEATURE_FIELD_NUMBER = 16;
  /**
   * String or ByteString, swapped in place by the getters below.
   */
  private volatile Object feature_;
  /**
   * <pre>
   * 消息的特征值
   * </pre>
   *
   * <code>string feature = 16;</code>
   * @return The feature.
   */
  @Override
  public String getFeature() {
    // First String read of bytes decodes and caches the result.
    Object ref = feature_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      feature_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 消息的特征值
   * </pre>
   *
   * <code>string feature = 16;</code>
   * @return The bytes for feature.
   */
  @Override
  public ByteString
      getFeatureBytes() {
    // First bytes read of a String encodes and caches the result.
    Object ref = feature_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      feature_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TAGS_FIELD_NUMBER = 17;
  /**
   * A list whose elements may be held as String or ByteString and converted on access.
   */
  private LazyStringList tags_;
  /**
   * <pre>
   * 消息的标签
   * </pre>
   *
   * <code>repeated string tags = 17;</code>
   * @return A list containing the tags.
   */
  @Override
  public ProtocolStringList
      getTagsList() {
    // The stored list already implements ProtocolStringList, so it is returned without wrapping.
    return tags_;
  }
  /**
   * <pre>
   * 消息的标签
   * </pre>
   *
   * <code>repeated string tags = 17;</code>
   * @return The count of tags.
   */
  @Override
  public int getTagsCount() {
    return tags_.size();
  }
  /**
   * <pre>
   * 消息的标签
   * </pre>
   *
   * <code>repeated string tags = 17;</code>
   * @param index The index of the element to return.
   * @return The tags at the given index.
   */
  @Override
  public String getTags(int index) {
    // get converts a stored ByteString element to a String on demand.
    return tags_.get(index);
  }
  /**
   * <pre>
   * 消息的标签
   * </pre>
   *
   * <code>repeated string tags = 17;</code>
   * @param index The index of the value to return.
   * @return The bytes of the tags at the given index.
   */
  @Override
  public ByteString
      getTagsBytes(int index) {
    // Returns the element as bytes, encoding a stored String if needed.
    return tags_.getByteString(index);
  }

  public static final int HASH_FIELD_NUMBER = 18;
  /**
   * Cached as either String or ByteString; the getters swap forms.
   */
  private volatile Object hash_;
  /**
   * <pre>
   * 传入的hash
   * </pre>
   *
   * <code>string hash = 18;</code>
   * @return The hash.
   */
  @Override
  public String getHash() {
    // Bytes are decoded once and the String kept.
    Object ref = hash_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      hash_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 传入的hash
   * </pre>
   *
   * <code>string hash = 18;</code>
   * @return The bytes for hash.
   */
  @Override
  public ByteString
      getHashBytes() {
    // A String is encoded once and the bytes kept.
    Object ref = hash_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      hash_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BACKGROUND_BUTTON_FIELD_NUMBER = 19;
  /**
   * Null means the field was never set, which differs from a set but empty Button.
   */
  private Button backgroundButton_;
  /**
   * <pre>
   *消息的背景按钮
   * </pre>
   *
   * <code>.Button background_button = 19;</code>
   * @return Whether the backgroundButton field is set.
   */
  @Override
  public boolean hasBackgroundButton() {
    // Presence is tracked by null alone; a set default Button still counts as present.
    return backgroundButton_ != null;
  }
  /**
   * <pre>
   *消息的背景按钮
   * </pre>
   *
   * <code>.Button background_button = 19;</code>
   * @return The backgroundButton.
   */
  @Override
  public Button getBackgroundButton() {
    // Unset reads as the shared default Button instead of null.
    return backgroundButton_ == null ? Button.getDefaultInstance() : backgroundButton_;
  }
  /**
   * <pre>
   *消息的背景按钮
   * </pre>
   *
   * <code>.Button background_button = 19;</code>
   */
  @Override
  public ButtonOrBuilder getBackgroundButtonOrBuilder() {
    // The record has no nested builder, so the message itself serves as the read view.
    return getBackgroundButton();
  }

  public static final int TRACE_ID_FIELD_NUMBER = 20;
  /**
   * Stored as String or ByteString and converted lazily.
   */
  private volatile Object traceId_;
  /**
   * <pre>
   *traceId
   * </pre>
   *
   * <code>string trace_id = 20;</code>
   * @return The traceId.
   */
  @Override
  public String getTraceId() {
    // Decodes and caches on the first String read of bytes.
    Object ref = traceId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      traceId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *traceId
   * </pre>
   *
   * <code>string trace_id = 20;</code>
   * @return The bytes for traceId.
   */
  @Override
  public ByteString
      getTraceIdBytes() {
    // Encodes and caches on the first bytes read of a String.
    Object ref = traceId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      traceId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BUTTONS2_2_FIELD_NUMBER = 21;
  /**
   * Unmodifiable or shared list of buttons2_2 elements.
   */
  private List<Button> buttons22_;
  /**
   * <pre>
   * 2合2按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_2 = 21;</code>
   */
  @Override
  public List<Button> getButtons22List() {
    return buttons22_;
  }
  /**
   * <pre>
   * 2合2按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_2 = 21;</code>
   */
  @Override
  public List<? extends ButtonOrBuilder>
      getButtons22OrBuilderList() {
    return buttons22_;
  }
  /**
   * <pre>
   * 2合2按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_2 = 21;</code>
   */
  @Override
  public int getButtons22Count() {
    // Zero when field 21 never appeared.
    return buttons22_.size();
  }
  /**
   * <pre>
   * 2合2按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_2 = 21;</code>
   */
  @Override
  public Button getButtons22(int index) {
    return buttons22_.get(index);
  }
  /**
   * <pre>
   * 2合2按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_2 = 21;</code>
   */
  @Override
  public ButtonOrBuilder getButtons22OrBuilder(
      int index) {
    return buttons22_.get(index);
  }

  public static final int BUTTONS2_4_FIELD_NUMBER = 22;
  /**
   * Unmodifiable or shared list of buttons2_4 elements.
   */
  private List<Button> buttons24_;
  /**
   * <pre>
   * 2合4按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_4 = 22;</code>
   */
  @Override
  public List<Button> getButtons24List() {
    return buttons24_;
  }
  /**
   * <pre>
   * 2合4按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_4 = 22;</code>
   */
  @Override
  public List<? extends ButtonOrBuilder>
      getButtons24OrBuilderList() {
    return buttons24_;
  }
  /**
   * <pre>
   * 2合4按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_4 = 22;</code>
   */
  @Override
  public int getButtons24Count() {
    // Zero when field 22 never appeared.
    return buttons24_.size();
  }
  /**
   * <pre>
   * 2合4按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_4 = 22;</code>
   */
  @Override
  public Button getButtons24(int index) {
    return buttons24_.get(index);
  }
  /**
   * <pre>
   * 2合4按钮
   * </pre>
   *
   * <code>repeated .Button buttons2_4 = 22;</code>
   */
  @Override
  public ButtonOrBuilder getButtons24OrBuilder(
      int index) {
    return buttons24_.get(index);
  }

  public static final int IS_PREBUILT_FIELD_NUMBER = 23;
  private boolean isPrebuilt_;
  /**
   * <pre>
   *是否是预置消息
   * </pre>
   *
   * <code>bool is_prebuilt = 23;</code>
   * @return The isPrebuilt.
   */
  @Override
  public boolean getIsPrebuilt() {
    // False is the default and is not written by writeTo.
    return isPrebuilt_;
  }

  public static final int CREATE_TIME_FIELD_NUMBER = 24;
  private long createTime_;
  /**
   * <pre>
   *消息创建时间
   * </pre>
   *
   * <code>int64 create_time = 24;</code>
   * @return The createTime.
   */
  @Override
  public long getCreateTime() {
    // Zero is the default and is omitted on write.
    return createTime_;
  }

  public static final int EXTRA_FIELD_NUMBER = 25;
  /**
   * Lazily created default entry for the extra map, both sides empty strings.
   */
  private static final class ExtraDefaultEntryHolder {
    static final MapEntry<
        String, String> defaultEntry =
            MapEntry
            .newDefaultInstance(
                SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_ExtraEntry_descriptor,
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  private MapField<
      String, String> extra_;
  private MapField<String, String>
  internalGetExtra() {
    // Null means no extra entry arrived; an empty shared MapField stands in.
    if (extra_ == null) {
      return MapField.emptyMapField(
          ExtraDefaultEntryHolder.defaultEntry);
    }
    return extra_;
  }

  @Override
  public int getExtraCount() {
    return internalGetExtra().getMap().size();
  }
  /**
   * <pre>
   *扩展消息数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; extra = 25;</code>
   */

  @Override
  public boolean containsExtra(
      String key) {
    // Null keys are refused before the lookup.
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetExtra().getMap().containsKey(key);
  }
  /**
   * Use {@link #getExtraMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getExtra() {
    return getExtraMap();
  }
  /**
   * <pre>
   *扩展消息数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; extra = 25;</code>
   */
  @Override

  public Map<String, String> getExtraMap() {
    return internalGetExtra().getMap();
  }
  /**
   * <pre>
   *扩展消息数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; extra = 25;</code>
   */
  @Override

  public String getExtraOrDefault(
      String key,

      String defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, String> map =
        internalGetExtra().getMap();
    // containsKey first so a stored empty string is returned rather than the supplied default.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   *扩展消息数据
   * </pre>
   *
   * <code>map&lt;string, string&gt; extra = 25;</code>
   */
  @Override

  public String getExtraOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, String> map =
        internalGetExtra().getMap();
    if (!map.containsKey(key)) {
      // Absent key raises IllegalArgumentException without a message.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int FLUSH_KEY_FIELD_NUMBER = 26;
  /**
   * String or ByteString, converted on demand by the getters.
   */
  private volatile Object flushKey_;
  /**
   * <pre>
   * 消息刷新的唯一key
   * </pre>
   *
   * <code>string flush_key = 26;</code>
   * @return The flushKey.
   */
  @Override
  public String getFlushKey() {
    // One-time UTF-8 decode, then the String is cached.
    Object ref = flushKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      flushKey_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 消息刷新的唯一key
   * </pre>
   *
   * <code>string flush_key = 26;</code>
   * @return The bytes for flushKey.
   */
  @Override
  public ByteString
      getFlushKeyBytes() {
    // One-time UTF-8 encode, then the bytes are cached.
    Object ref = flushKey_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      flushKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MESSAGE_RECORD_PERIODS_FIELD_NUMBER = 27;
  /**
   * Unmodifiable or shared list of period messages.
   */
  private List<MessageRecordPeriod> messageRecordPeriods_;
  /**
   * <pre>
   *通报状态
   * </pre>
   *
   * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
   */
  @Override
  public List<MessageRecordPeriod> getMessageRecordPeriodsList() {
    return messageRecordPeriods_;
  }
  /**
   * <pre>
   *通报状态
   * </pre>
   *
   * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
   */
  @Override
  public List<? extends MessageRecordPeriodOrBuilder>
      getMessageRecordPeriodsOrBuilderList() {
    return messageRecordPeriods_;
  }
  /**
   * <pre>
   *通报状态
   * </pre>
   *
   * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
   */
  @Override
  public int getMessageRecordPeriodsCount() {
    // Zero when field 27 never appeared.
    return messageRecordPeriods_.size();
  }
  /**
   * <pre>
   *通报状态
   * </pre>
   *
   * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
   */
  @Override
  public MessageRecordPeriod getMessageRecordPeriods(int index) {
    return messageRecordPeriods_.get(index);
  }
  /**
   * <pre>
   *通报状态
   * </pre>
   *
   * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
   */
  @Override
  public MessageRecordPeriodOrBuilder getMessageRecordPeriodsOrBuilder(
      int index) {
    return messageRecordPeriods_.get(index);
  }

  public static final int REFRESH_INTERVAL_TIME_FIELD_NUMBER = 28;
  private long refreshIntervalTime_;
  /**
   * <pre>
   * 刷新间隔时间
   * </pre>
   *
   * <code>int64 refresh_interval_time = 28;</code>
   * @return The refreshIntervalTime.
   */
  @Override
  public long getRefreshIntervalTime() {
    // Zero is both default and omitted on write.
    return refreshIntervalTime_;
  }

  public static final int CARD_ID_FIELD_NUMBER = 29;
  /**
   * Cached String or ByteString; getters swap forms.
   */
  private volatile Object cardId_;
  /**
   * <pre>
   * 卡片分类id
   * </pre>
   *
   * <code>string card_id = 29;</code>
   * @return The cardId.
   */
  @Override
  public String getCardId() {
    // Decodes bytes once and caches the String.
    Object ref = cardId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      cardId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 卡片分类id
   * </pre>
   *
   * <code>string card_id = 29;</code>
   * @return The bytes for cardId.
   */
  @Override
  public ByteString
      getCardIdBytes() {
    // Encodes the String once and caches the bytes.
    Object ref = cardId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      cardId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SORT_ID_FIELD_NUMBER = 30;
  /**
   * Cached String or ByteString; getters swap forms.
   */
  private volatile Object sortId_;
  /**
   * <pre>
   * 排序id
   * </pre>
   *
   * <code>string sort_id = 30;</code>
   * @return The sortId.
   */
  @Override
  public String getSortId() {
    // Decodes bytes once and caches the String.
    Object ref = sortId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      sortId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 排序id
   * </pre>
   *
   * <code>string sort_id = 30;</code>
   * @return The bytes for sortId.
   */
  @Override
  public ByteString
      getSortIdBytes() {
    // Encodes the String once and caches the bytes.
    Object ref = sortId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      sortId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Three-state cache: -1 not yet computed, 1 initialized, 0 not initialized.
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

    // The record declares no required fields, so the first call stores 1 and every call returns
    // true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes fields in ascending field number, skipping proto3 defaults. An enum equal to 0 is
    // compared through the UNKNOW constant's number and not written, so a record with only
    // priority 3 emits just tag 24 and the value 3.
    if (type_
            != MESSAGE_TYPE.MESSAGE_TYPE_UNKNOW.getNumber()) {
      output.writeEnum(1, type_);
    }
    if (triggerType_
            != MESSAGE_TRIGGER.MESSAGE_TRIGGER_UNKNOW.getNumber()) {
      output.writeEnum(2, triggerType_);
    }
    if (priority_ != 0) {
      output.writeInt32(3, priority_);
    }
    if (beginTime_ != 0L) {
      output.writeInt64(4, beginTime_);
    }
    if (endTime_ != 0L) {
      output.writeInt64(5, endTime_);
    }
    // isStringEmpty works on either String or ByteString form, so nothing is decoded just to test
    // emptiness.
    if (!GeneratedMessageV3.isStringEmpty(topicName_)) {
      GeneratedMessageV3.writeString(output, 6, topicName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(messageId_)) {
      GeneratedMessageV3.writeString(output, 7, messageId_);
    }
    // One length-delimited record with tag 90 per button, in list order.
    for (int i = 0; i < buttons_.size(); i++) {
      output.writeMessage(11, buttons_.get(i));
    }
    if (templateType_
            != TEMPLATE_TYPE.UNKOWN.getNumber()) {
      output.writeEnum(12, templateType_);
    }
    // Each template entry becomes a separate field-13 message holding key and value; an empty map
    // writes nothing.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetTemplateData(),
        TemplateDataDefaultEntryHolder.defaultEntry,
        13);
    for (int i = 0; i < freqControl_.size(); i++) {
      output.writeMessage(14, freqControl_.get(i));
    }
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetScore(),
        ScoreDefaultEntryHolder.defaultEntry,
        15);
    if (!GeneratedMessageV3.isStringEmpty(feature_)) {
      GeneratedMessageV3.writeString(output, 16, feature_);
    }
    for (int i = 0; i < tags_.size(); i++) {
      // getRaw hands over the stored String or ByteString so no conversion is forced; every tag is
      // written under field 17.
      GeneratedMessageV3.writeString(output, 17, tags_.getRaw(i));
    }
    if (!GeneratedMessageV3.isStringEmpty(hash_)) {
      GeneratedMessageV3.writeString(output, 18, hash_);
    }
    // Written whenever set, even if the set Button equals the default, because presence is tracked
    // by null.
    if (backgroundButton_ != null) {
      output.writeMessage(19, getBackgroundButton());
    }
    if (!GeneratedMessageV3.isStringEmpty(traceId_)) {
      GeneratedMessageV3.writeString(output, 20, traceId_);
    }
    for (int i = 0; i < buttons22_.size(); i++) {
      output.writeMessage(21, buttons22_.get(i));
    }
    for (int i = 0; i < buttons24_.size(); i++) {
      output.writeMessage(22, buttons24_.get(i));
    }
    // Read into locals once before the test and the write.
    boolean isPrebuilt_1 = isPrebuilt_;
    if (isPrebuilt_1) {
      output.writeBool(23, isPrebuilt_1);
    }
    long createTime_1 = createTime_;
    if (createTime_1 != 0L) {
      output.writeInt64(24, createTime_1);
    }
    // Extra entries go out as field-25 messages, one per key.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetExtra(),
        ExtraDefaultEntryHolder.defaultEntry,
        25);
    if (!GeneratedMessageV3.isStringEmpty(flushKey_)) {
      GeneratedMessageV3.writeString(output, 26, flushKey_);
    }
    for (int i = 0; i < messageRecordPeriods_.size(); i++) {
      output.writeMessage(27, messageRecordPeriods_.get(i));
    }
    long refreshIntervalTime_1 = refreshIntervalTime_;
    if (refreshIntervalTime_1 != 0L) {
      output.writeInt64(28, refreshIntervalTime_1);
    }
    if (!GeneratedMessageV3.isStringEmpty(cardId_)) {
      GeneratedMessageV3.writeString(output, 29, cardId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(sortId_)) {
      GeneratedMessageV3.writeString(output, 30, sortId_);
    }
    // Unknown fields go last, so fields this class does not know survive a parse and re-serialize.
    unknownFields.writeTo(output);
  }

  /**
   * Must add exactly the bytes writeTo emits, field for field; the result is cached in
   * memoizedSize, where -1 means not yet computed.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (type_
            != MESSAGE_TYPE.MESSAGE_TYPE_UNKNOW.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, type_);
    }
    if (triggerType_
            != MESSAGE_TRIGGER.MESSAGE_TRIGGER_UNKNOW.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, triggerType_);
    }
    if (priority_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, priority_);
    }
    if (beginTime_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, beginTime_);
    }
    if (endTime_ != 0L) {
      size += CodedOutputStream.computeInt64Size(5, endTime_);
    }
    if (!GeneratedMessageV3.isStringEmpty(topicName_)) {
      size += GeneratedMessageV3.computeStringSize(6, topicName_);
    }
    if (!GeneratedMessageV3.isStringEmpty(messageId_)) {
      size += GeneratedMessageV3.computeStringSize(7, messageId_);
    }
    for (int i = 0; i < buttons_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(11, buttons_.get(i));
    }
    if (templateType_
            != TEMPLATE_TYPE.UNKOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(12, templateType_);
    }
    // Each map entry is built into a temporary MapEntry only to measure its tag, length prefix and
    // body.
    for (Map.Entry<String, String> entry
         : internalGetTemplateData().getMap().entrySet()) {
      MapEntry<String, String>
      templateData__ = TemplateDataDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(13, templateData__);
    }
    for (int i = 0; i < freqControl_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(14, freqControl_.get(i));
    }
    for (Map.Entry<String, Double> entry
         : internalGetScore().getMap().entrySet()) {
      MapEntry<String, Double>
      score__ = ScoreDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(15, score__);
    }
    if (!GeneratedMessageV3.isStringEmpty(feature_)) {
      size += GeneratedMessageV3.computeStringSize(16, feature_);
    }
    {
      // Sums the length prefix and bytes of each tag string without its field tag.
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(tags_.getRaw(i));
      }
      size += dataSize;
      // Adds the field tags: field 17 length-delimited gives 17 << 3 | 2 = 138, above 127, so each
      // tag costs two varint bytes. For tags "ab" and "c" the data size is 3 + 2 = 5 and the total
      // 5 + 2 * 2 = 9.
      size += 2 * getTagsList().size();
    }
    if (!GeneratedMessageV3.isStringEmpty(hash_)) {
      size += GeneratedMessageV3.computeStringSize(18, hash_);
    }
    if (backgroundButton_ != null) {
      size += CodedOutputStream.computeMessageSize(19, getBackgroundButton());
    }
    if (!GeneratedMessageV3.isStringEmpty(traceId_)) {
      size += GeneratedMessageV3.computeStringSize(20, traceId_);
    }
    for (int i = 0; i < buttons22_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(21, buttons22_.get(i));
    }
    for (int i = 0; i < buttons24_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(22, buttons24_.get(i));
    }
    boolean isPrebuilt_1 = isPrebuilt_;
    if (isPrebuilt_1) {
      size += CodedOutputStream.computeBoolSize(23, isPrebuilt_1);
    }
    long createTime_1 = createTime_;
    if (createTime_1 != 0L) {
      size += CodedOutputStream.computeInt64Size(24, createTime_1);
    }
    for (Map.Entry<String, String> entry
         : internalGetExtra().getMap().entrySet()) {
      MapEntry<String, String>
      extra__ = ExtraDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(25, extra__);
    }
    if (!GeneratedMessageV3.isStringEmpty(flushKey_)) {
      size += GeneratedMessageV3.computeStringSize(26, flushKey_);
    }
    for (int i = 0; i < messageRecordPeriods_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(27, messageRecordPeriods_.get(i));
    }
    long refreshIntervalTime_1 = refreshIntervalTime_;
    if (refreshIntervalTime_1 != 0L) {
      size += CodedOutputStream.computeInt64Size(28, refreshIntervalTime_1);
    }
    if (!GeneratedMessageV3.isStringEmpty(cardId_)) {
      size += GeneratedMessageV3.computeStringSize(29, cardId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(sortId_)) {
      size += GeneratedMessageV3.computeStringSize(30, sortId_);
    }
    size += unknownFields.getSerializedSize();
    // Caching holds because no field of a record changes after construction; the string caches
    // only swap between equal-length encodings.
    memoizedSize = size;
    return size;
  }

  /**
   * Field-by-field value equality including unknown fields; an object of another class falls back
   * to the base-class comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof MessageRecord)) {
      return super.equals(obj);
    }
    MessageRecord other = (MessageRecord) obj;

    // Raw enum numbers are compared, so two records with different unknown type numbers are
    // unequal even though both report UNRECOGNIZED.
    if (type_ != other.type_) return false;
    if (triggerType_ != other.triggerType_) return false;
    if (getPriority()
        != other.getPriority()) return false;
    if (getBeginTime()
        != other.getBeginTime()) return false;
    if (getEndTime()
        != other.getEndTime()) return false;
    // Compared through the getters so a String on one side and the same text as ByteString on the
    // other still match.
    if (!getTopicName()
        .equals(other.getTopicName())) return false;
    if (!getMessageId()
        .equals(other.getMessageId())) return false;
    if (!getButtonsList()
        .equals(other.getButtonsList())) return false;
    if (templateType_ != other.templateType_) return false;
    if (!internalGetTemplateData().equals(
        other.internalGetTemplateData())) return false;
    if (!getFreqControlList()
        .equals(other.getFreqControlList())) return false;
    if (!internalGetScore().equals(
        other.internalGetScore())) return false;
    if (!getFeature()
        .equals(other.getFeature())) return false;
    if (!getTagsList()
        .equals(other.getTagsList())) return false;
    if (!getHash()
        .equals(other.getHash())) return false;
    // Presence must agree first; only when both have a background button are their contents
    // compared.
    if (hasBackgroundButton() != other.hasBackgroundButton()) return false;
    if (hasBackgroundButton()) {
      if (!getBackgroundButton()
          .equals(other.getBackgroundButton())) return false;
    }
    if (!getTraceId()
        .equals(other.getTraceId())) return false;
    if (!getButtons22List()
        .equals(other.getButtons22List())) return false;
    if (!getButtons24List()
        .equals(other.getButtons24List())) return false;
    if (getIsPrebuilt()
        != other.getIsPrebuilt()) return false;
    if (getCreateTime()
        != other.getCreateTime()) return false;
    if (!internalGetExtra().equals(
        other.internalGetExtra())) return false;
    if (!getFlushKey()
        .equals(other.getFlushKey())) return false;
    if (!getMessageRecordPeriodsList()
        .equals(other.getMessageRecordPeriodsList())) return false;
    if (getRefreshIntervalTime()
        != other.getRefreshIntervalTime()) return false;
    if (!getCardId()
        .equals(other.getCardId())) return false;
    if (!getSortId()
        .equals(other.getSortId())) return false;
    // Unknown fields take part, so records differing only in unrecognized data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Cached hash where 0 means not yet computed. It mixes the descriptor hash, then each field
   * number times 37 and its value times 53, so equal records hash equally.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    hash = (37 * hash) + TRIGGER_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + triggerType_;
    hash = (37 * hash) + PRIORITY_FIELD_NUMBER;
    hash = (53 * hash) + getPriority();
    hash = (37 * hash) + BEGIN_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getBeginTime());
    hash = (37 * hash) + END_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getEndTime());
    hash = (37 * hash) + TOPIC_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getTopicName().hashCode();
    hash = (37 * hash) + MESSAGE_ID_FIELD_NUMBER;
    hash = (53 * hash) + getMessageId().hashCode();
    // Repeated and map fields are mixed in only when non-empty, matching equals, which treats an
    // empty list as equal to the default.
    if (getButtonsCount() > 0) {
      hash = (37 * hash) + BUTTONS_FIELD_NUMBER;
      hash = (53 * hash) + getButtonsList().hashCode();
    }
    hash = (37 * hash) + TEMPLATE_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + templateType_;
    if (!internalGetTemplateData().getMap().isEmpty()) {
      hash = (37 * hash) + TEMPLATE_DATA_FIELD_NUMBER;
      hash = (53 * hash) + internalGetTemplateData().hashCode();
    }
    if (getFreqControlCount() > 0) {
      hash = (37 * hash) + FREQ_CONTROL_FIELD_NUMBER;
      hash = (53 * hash) + getFreqControlList().hashCode();
    }
    if (!internalGetScore().getMap().isEmpty()) {
      hash = (37 * hash) + SCORE_FIELD_NUMBER;
      hash = (53 * hash) + internalGetScore().hashCode();
    }
    hash = (37 * hash) + FEATURE_FIELD_NUMBER;
    hash = (53 * hash) + getFeature().hashCode();
    if (getTagsCount() > 0) {
      hash = (37 * hash) + TAGS_FIELD_NUMBER;
      hash = (53 * hash) + getTagsList().hashCode();
    }
    hash = (37 * hash) + HASH_FIELD_NUMBER;
    hash = (53 * hash) + getHash().hashCode();
    if (hasBackgroundButton()) {
      hash = (37 * hash) + BACKGROUND_BUTTON_FIELD_NUMBER;
      hash = (53 * hash) + getBackgroundButton().hashCode();
    }
    hash = (37 * hash) + TRACE_ID_FIELD_NUMBER;
    hash = (53 * hash) + getTraceId().hashCode();
    if (getButtons22Count() > 0) {
      hash = (37 * hash) + BUTTONS2_2_FIELD_NUMBER;
      hash = (53 * hash) + getButtons22List().hashCode();
    }
    if (getButtons24Count() > 0) {
      hash = (37 * hash) + BUTTONS2_4_FIELD_NUMBER;
      hash = (53 * hash) + getButtons24List().hashCode();
    }
    hash = (37 * hash) + IS_PREBUILT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsPrebuilt());
    hash = (37 * hash) + CREATE_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getCreateTime());
    if (!internalGetExtra().getMap().isEmpty()) {
      hash = (37 * hash) + EXTRA_FIELD_NUMBER;
      hash = (53 * hash) + internalGetExtra().hashCode();
    }
    hash = (37 * hash) + FLUSH_KEY_FIELD_NUMBER;
    hash = (53 * hash) + getFlushKey().hashCode();
    if (getMessageRecordPeriodsCount() > 0) {
      hash = (37 * hash) + MESSAGE_RECORD_PERIODS_FIELD_NUMBER;
      hash = (53 * hash) + getMessageRecordPeriodsList().hashCode();
    }
    hash = (37 * hash) + REFRESH_INTERVAL_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getRefreshIntervalTime());
    hash = (37 * hash) + CARD_ID_FIELD_NUMBER;
    hash = (53 * hash) + getCardId().hashCode();
    hash = (37 * hash) + SORT_ID_FIELD_NUMBER;
    hash = (53 * hash) + getSortId().hashCode();
    // Unknown fields enter last with factor 29.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static MessageRecord parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Parses a whole buffer through PARSER; malformed bytes raise InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static MessageRecord parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Same, with the given registry passed to nested message reads.
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MessageRecord parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Parses a whole ByteString through PARSER.
    return PARSER.parseFrom(data);
  }
  public static MessageRecord parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MessageRecord parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    // Parses a whole byte array through PARSER.
    return PARSER.parseFrom(data);
  }
  public static MessageRecord parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MessageRecord parseFrom(InputStream input)
      throws IOException {
    // Reads the stream to its end; I/O errors surface as IOException rather than being wrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MessageRecord parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static MessageRecord parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes, so several records can
    // share one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static MessageRecord parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static MessageRecord parseFrom(
      CodedInputStream input)
      throws IOException {
    // Parses from an already positioned coded stream until tag 0.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MessageRecord parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Instance form of newBuilder, used by the runtime to get a fresh Builder.
   */
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE takes the empty-builder branch, so this costs no merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MessageRecord prototype) {
    // Starts empty and merges the prototype, which copies only its non-default fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default record needs no merge; any other record is copied in through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent notifies it of changes, which nested field builders depend on.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code MessageRecord}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      MessageRecordOrBuilder {
    /**
     * Same descriptor as the record class.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
        int number) {
      // Read-only map access for reflection: 13 template data, 15 score, 25 extra; other numbers
      // throw RuntimeException.
      switch (number) {
        case 13:
          return internalGetTemplateData();
        case 15:
          return internalGetScore();
        case 25:
          return internalGetExtra();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMutableMapField(
        int number) {
      // Writable map access for reflection; each branch copies the map first if it is shared with
      // a built record.
      switch (number) {
        case 13:
          return internalGetMutableTemplateData();
        case 15:
          return internalGetMutableScore();
        case 25:
          return internalGetMutableExtra();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Reflection accessors for builder and record are bound once on first use.
      return SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageRecord.class, Builder.class);
    }

    private Builder() {
      // Runs the optional eager creation of nested list builders.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // Registers the parent so edits propagate upward.
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the runtime flag alwaysUseFieldBuilders is on, every repeated message field is moved
     * into its RepeatedFieldBuilderV3 at once instead of on first need.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getButtonsFieldBuilder();
        getFreqControlFieldBuilder();
        getButtons22FieldBuilder();
        getButtons24FieldBuilder();
        getMessageRecordPeriodsFieldBuilder();
      }
    }
    /**
     * Resets every field to its default. Message lists in builder mode are cleared inside their
     * field builder; plain lists are replaced by the shared empty list.
     */
    @Override
    public Builder clear() {
      super.clear();
      type_ = 0;

      triggerType_ = 0;

      priority_ = 0;

      beginTime_ = 0L;

      endTime_ = 0L;

      topicName_ = "";

      messageId_ = "";

      // Bit 0x01 is cleared because the shared empty list is not owned and must be copied before
      // the next add.
      if (buttonsBuilder_ == null) {
        buttons_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        buttonsBuilder_.clear();
      }
      templateType_ = 0;

      // Goes through the mutable accessor so a map shared with a built record is copied, not
      // emptied under it.
      internalGetMutableTemplateData().clear();
      if (freqControlBuilder_ == null) {
        freqControl_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        freqControlBuilder_.clear();
      }
      internalGetMutableScore().clear();
      feature_ = "";

      tags_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      hash_ = "";

      // Both branches end with no value; an existing background field builder is dropped, not
      // cleared.
      if (backgroundButtonBuilder_ == null) {
        backgroundButton_ = null;
      } else {
        backgroundButton_ = null;
        backgroundButtonBuilder_ = null;
      }
      traceId_ = "";

      if (buttons22Builder_ == null) {
        buttons22_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
      } else {
        buttons22Builder_.clear();
      }
      if (buttons24Builder_ == null) {
        buttons24_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
      } else {
        buttons24Builder_.clear();
      }
      isPrebuilt_ = false;

      createTime_ = 0L;

      internalGetMutableExtra().clear();
      flushKey_ = "";

      if (messageRecordPeriodsBuilder_ == null) {
        messageRecordPeriods_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000100);
      } else {
        messageRecordPeriodsBuilder_.clear();
      }
      refreshIntervalTime_ = 0L;

      cardId_ = "";

      sortId_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SoulmateCommonApiWdigetMessage.internal_static_MessageRecord_descriptor;
    }

    @Override
    public MessageRecord getDefaultInstanceForType() {
      return MessageRecord.getDefaultInstance();
    }

    /**
     * Since the record reports itself initialized in every case, this never throws and returns the
     * buildPartial result.
     */
    @Override
    public MessageRecord build() {
      MessageRecord result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each builder field into a new record. Lists owned by the builder are wrapped
     * unmodifiable and their bit cleared, so the next builder edit copies first and the built
     * record never changes. Maps are handed over and marked immutable; the builder's mutable
     * accessors then copy before writing.
     */
    @Override
    public MessageRecord buildPartial() {
      MessageRecord result = new MessageRecord(this);
      result.type_ = type_;
      result.triggerType_ = triggerType_;
      result.priority_ = priority_;
      result.beginTime_ = beginTime_;
      result.endTime_ = endTime_;
      result.topicName_ = topicName_;
      result.messageId_ = messageId_;
      // Without a field builder, the plain list is frozen and shared with the result.
      if (buttonsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          buttons_ = Collections.unmodifiableList(buttons_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.buttons_ = buttons_;
      } else {
        // With a field builder, build returns a list of built elements.
        result.buttons_ = buttonsBuilder_.build();
      }
      result.templateType_ = templateType_;
      // The same MapField object now belongs to the record; makeImmutable makes isMutable false,
      // which forces internalGetMutableTemplateData to copy on the next builder write.
      result.templateData_ = internalGetTemplateData();
      result.templateData_.makeImmutable();
      if (freqControlBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          freqControl_ = Collections.unmodifiableList(freqControl_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.freqControl_ = freqControl_;
      } else {
        result.freqControl_ = freqControlBuilder_.build();
      }
      result.score_ = internalGetScore();
      result.score_.makeImmutable();
      result.feature_ = feature_;
      // The tag list is frozen through its unmodifiable view and the ownership bit cleared.
      if (((bitField0_ & 0x00000010) != 0)) {
        tags_ = tags_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000010);
      }
      result.tags_ = tags_;
      result.hash_ = hash_;
      // A background field builder, if present, supplies a freshly built Button.
      if (backgroundButtonBuilder_ == null) {
        result.backgroundButton_ = backgroundButton_;
      } else {
        result.backgroundButton_ = backgroundButtonBuilder_.build();
      }
      result.traceId_ = traceId_;
      if (buttons22Builder_ == null) {
        if (((bitField0_ & 0x00000020) != 0)) {
          buttons22_ = Collections.unmodifiableList(buttons22_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.buttons22_ = buttons22_;
      } else {
        result.buttons22_ = buttons22Builder_.build();
      }
      if (buttons24Builder_ == null) {
        if (((bitField0_ & 0x00000040) != 0)) {
          buttons24_ = Collections.unmodifiableList(buttons24_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.buttons24_ = buttons24_;
      } else {
        result.buttons24_ = buttons24Builder_.build();
      }
      result.isPrebuilt_ = isPrebuilt_;
      result.createTime_ = createTime_;
      result.extra_ = internalGetExtra();
      result.extra_.makeImmutable();
      result.flushKey_ = flushKey_;
      if (messageRecordPeriodsBuilder_ == null) {
        if (((bitField0_ & 0x00000100) != 0)) {
          messageRecordPeriods_ = Collections.unmodifiableList(messageRecordPeriods_);
          bitField0_ = (bitField0_ & ~0x00000100);
        }
        result.messageRecordPeriods_ = messageRecordPeriods_;
      } else {
        result.messageRecordPeriods_ = messageRecordPeriodsBuilder_.build();
      }
      result.refreshIntervalTime_ = refreshIntervalTime_;
      result.cardId_ = cardId_;
      result.sortId_ = sortId_;
      // Tells the base class the builder was built, which affects later change notifications.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // Copies the builder through the base-class clone.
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
      // A MessageRecord takes the typed merge below; any other message is merged reflectively by
      // the base class.
      if (other instanceof MessageRecord) {
        return mergeFrom((MessageRecord)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges another record into this builder. Scalars, enums and strings are copied only when
     * non-default, so merging can never reset a field to zero or empty. Lists are appended, maps
     * merged key by key, and the background button merged field by field.
     */
    public Builder mergeFrom(MessageRecord other) {
      // Merging the default record changes nothing, so it returns at once.
      if (other == MessageRecord.getDefaultInstance()) return this;
      // Raw number is copied, so an unknown type number carries over unchanged.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (other.triggerType_ != 0) {
        setTriggerTypeValue(other.getTriggerTypeValue());
      }
      if (other.getPriority() != 0) {
        setPriority(other.getPriority());
      }
      if (other.getBeginTime() != 0L) {
        setBeginTime(other.getBeginTime());
      }
      if (other.getEndTime() != 0L) {
        setEndTime(other.getEndTime());
      }
      // The raw String or ByteString is copied, keeping whichever form the other record cached.
      if (!other.getTopicName().isEmpty()) {
        topicName_ = other.topicName_;
        onChanged();
      }
      if (!other.getMessageId().isEmpty()) {
        messageId_ = other.messageId_;
        onChanged();
      }
      if (buttonsBuilder_ == null) {
        // When this builder's list is empty it simply adopts the other's list and clears bit 0x01,
        // deferring any copy until the first local edit. Otherwise the list is made private and
        // the other's elements appended.
        if (!other.buttons_.isEmpty()) {
          if (buttons_.isEmpty()) {
            buttons_ = other.buttons_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureButtonsIsMutable();
            buttons_.addAll(other.buttons_);
          }
          onChanged();
        }
      } else {
        if (!other.buttons_.isEmpty()) {
          // An empty field builder is disposed and replaced by the other's list; it is rebuilt
          // only if the runtime flag demands field builders.
          if (buttonsBuilder_.isEmpty()) {
            buttonsBuilder_.dispose();
            buttonsBuilder_ = null;
            buttons_ = other.buttons_;
            bitField0_ = (bitField0_ & ~0x00000001);
            buttonsBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getButtonsFieldBuilder() : null;
          } else {
            // A non-empty field builder receives the other's elements appended after its own.
            buttonsBuilder_.addAllMessages(other.buttons_);
          }
        }
      }
      if (other.templateType_ != 0) {
        setTemplateTypeValue(other.getTemplateTypeValue());
      }
      // Entries from the other record's map are added, replacing any local values for the same
      // keys.
      internalGetMutableTemplateData().mergeFrom(
          other.internalGetTemplateData());
      if (freqControlBuilder_ == null) {
        if (!other.freqControl_.isEmpty()) {
          if (freqControl_.isEmpty()) {
            freqControl_ = other.freqControl_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureFreqControlIsMutable();
            freqControl_.addAll(other.freqControl_);
          }
          onChanged();
        }
      } else {
        if (!other.freqControl_.isEmpty()) {
          if (freqControlBuilder_.isEmpty()) {
            freqControlBuilder_.dispose();
            freqControlBuilder_ = null;
            freqControl_ = other.freqControl_;
            bitField0_ = (bitField0_ & ~0x00000004);
            freqControlBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getFreqControlFieldBuilder() : null;
          } else {
            freqControlBuilder_.addAllMessages(other.freqControl_);
          }
        }
      }
      internalGetMutableScore().mergeFrom(
          other.internalGetScore());
      if (!other.getFeature().isEmpty()) {
        feature_ = other.feature_;
        onChanged();
      }
      // Tags follow the list pattern: adopt when empty, otherwise copy and append.
      if (!other.tags_.isEmpty()) {
        if (tags_.isEmpty()) {
          tags_ = other.tags_;
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          ensureTagsIsMutable();
          tags_.addAll(other.tags_);
        }
        onChanged();
      }
      if (!other.getHash().isEmpty()) {
        hash_ = other.hash_;
        onChanged();
      }
      // Merged instead of replaced, so fields set only locally survive.
      if (other.hasBackgroundButton()) {
        mergeBackgroundButton(other.getBackgroundButton());
      }
      if (!other.getTraceId().isEmpty()) {
        traceId_ = other.traceId_;
        onChanged();
      }
      if (buttons22Builder_ == null) {
        if (!other.buttons22_.isEmpty()) {
          if (buttons22_.isEmpty()) {
            buttons22_ = other.buttons22_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureButtons22IsMutable();
            buttons22_.addAll(other.buttons22_);
          }
          onChanged();
        }
      } else {
        if (!other.buttons22_.isEmpty()) {
          if (buttons22Builder_.isEmpty()) {
            buttons22Builder_.dispose();
            buttons22Builder_ = null;
            buttons22_ = other.buttons22_;
            bitField0_ = (bitField0_ & ~0x00000020);
            buttons22Builder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getButtons22FieldBuilder() : null;
          } else {
            buttons22Builder_.addAllMessages(other.buttons22_);
          }
        }
      }
      if (buttons24Builder_ == null) {
        if (!other.buttons24_.isEmpty()) {
          if (buttons24_.isEmpty()) {
            buttons24_ = other.buttons24_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureButtons24IsMutable();
            buttons24_.addAll(other.buttons24_);
          }
          onChanged();
        }
      } else {
        if (!other.buttons24_.isEmpty()) {
          if (buttons24Builder_.isEmpty()) {
            buttons24Builder_.dispose();
            buttons24Builder_ = null;
            buttons24_ = other.buttons24_;
            bitField0_ = (bitField0_ & ~0x00000040);
            buttons24Builder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getButtons24FieldBuilder() : null;
          } else {
            buttons24Builder_.addAllMessages(other.buttons24_);
          }
        }
      }
      // Only true is copied; a false in the other record cannot clear a local true.
      if (other.getIsPrebuilt() != false) {
        setIsPrebuilt(other.getIsPrebuilt());
      }
      if (other.getCreateTime() != 0L) {
        setCreateTime(other.getCreateTime());
      }
      internalGetMutableExtra().mergeFrom(
          other.internalGetExtra());
      if (!other.getFlushKey().isEmpty()) {
        flushKey_ = other.flushKey_;
        onChanged();
      }
      if (messageRecordPeriodsBuilder_ == null) {
        if (!other.messageRecordPeriods_.isEmpty()) {
          if (messageRecordPeriods_.isEmpty()) {
            messageRecordPeriods_ = other.messageRecordPeriods_;
            bitField0_ = (bitField0_ & ~0x00000100);
          } else {
            ensureMessageRecordPeriodsIsMutable();
            messageRecordPeriods_.addAll(other.messageRecordPeriods_);
          }
          onChanged();
        }
      } else {
        if (!other.messageRecordPeriods_.isEmpty()) {
          if (messageRecordPeriodsBuilder_.isEmpty()) {
            messageRecordPeriodsBuilder_.dispose();
            messageRecordPeriodsBuilder_ = null;
            messageRecordPeriods_ = other.messageRecordPeriods_;
            bitField0_ = (bitField0_ & ~0x00000100);
            messageRecordPeriodsBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getMessageRecordPeriodsFieldBuilder() : null;
          } else {
            messageRecordPeriodsBuilder_.addAllMessages(other.messageRecordPeriods_);
          }
        }
      }
      if (other.getRefreshIntervalTime() != 0L) {
        setRefreshIntervalTime(other.getRefreshIntervalTime());
      }
      if (!other.getCardId().isEmpty()) {
        cardId_ = other.cardId_;
        onChanged();
      }
      if (!other.getSortId().isEmpty()) {
        sortId_ = other.sortId_;
        onChanged();
      }
      // Unknown fields of both sides are combined, then one change notice is sent for the whole
      // merge.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields, so a builder is always complete.
      return true;
    }

    /**
     * Parses a record from the stream and merges it into this builder.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      MessageRecord parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partially read record is still recovered so its fields get merged
        // before the exception is rethrown.
        parsedMessage = (MessageRecord) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Runs in both outcomes, so fields read before a failure are kept in the builder.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Ownership bits for the builder's lists: 0x01 buttons, 0x04 frequency control, 0x10 tags,
     * 0x20 buttons2_2, 0x40 buttons2_4, 0x100 periods. A set bit means the builder holds a private
     * mutable copy; the map fields track mutability through MapField instead.
     */
    private int bitField0_;

    private int type_ = 0;
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>.MESSAGE_TYPE type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getTypeValue() {
      // Raw stored number, possibly not a known constant.
      return type_;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>.MESSAGE_TYPE type = 1;</code>
     * @return The type.
     */
    @Override
    public MESSAGE_TYPE getType() {
      // Null from an unknown number becomes UNRECOGNIZED, as in the record.
      MESSAGE_TYPE result =
          MESSAGE_TYPE.valueOf(type_);
      return result == null ? MESSAGE_TYPE.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>.MESSAGE_TYPE type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      // Accepts any int without validation; for example 9 is stored and getType later reports
      // UNRECOGNIZED.
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>.MESSAGE_TYPE type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(MESSAGE_TYPE value) {
      // Null is refused; UNRECOGNIZED also fails, because getNumber throws for it.
      if (value == null) {
        throw new NullPointerException();
      }

      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>.MESSAGE_TYPE type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {

      // Zero is the default number, which writeTo omits.
      type_ = 0;
      onChanged();
      return this;
    }

    private int triggerType_ = 0;
    /**
     * <pre>
     *触发类型
     * </pre>
     *
     * <code>.MESSAGE_TRIGGER trigger_type = 2;</code>
     * @return The enum numeric value on the wire for triggerType.
     */
    @Override public int getTriggerTypeValue() {
      return triggerType_;
    }
    /**
     * <pre>
     *触发类型
     * </pre>
     *
     * <code>.MESSAGE_TRIGGER trigger_type = 2;</code>
     * @param value The enum numeric value on the wire for triggerType to set.
     * @return This builder for chaining.
     */
    public Builder setTriggerTypeValue(int value) {
      // Any int is stored as-is; unknown ones read back as UNRECOGNIZED.
      triggerType_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *触发类型
     * </pre>
     *
     * <code>.MESSAGE_TRIGGER trigger_type = 2;</code>
     * @return The triggerType.
     */
    @Override
    public MESSAGE_TRIGGER getTriggerType() {
      MESSAGE_TRIGGER result =
          MESSAGE_TRIGGER.valueOf(triggerType_);
      // Unknown stored numbers are reported as UNRECOGNIZED.
      return result == null ? MESSAGE_TRIGGER.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *触发类型
     * </pre>
     *
     * <code>.MESSAGE_TRIGGER trigger_type = 2;</code>
     * @param value The triggerType to set.
     * @return This builder for chaining.
     */
    public Builder setTriggerType(MESSAGE_TRIGGER value) {
      // Null is refused, and UNRECOGNIZED throws through getNumber.
      if (value == null) {
        throw new NullPointerException();
      }

      triggerType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *触发类型
     * </pre>
     *
     * <code>.MESSAGE_TRIGGER trigger_type = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearTriggerType() {

      // Back to 0, which is never serialized.
      triggerType_ = 0;
      onChanged();
      return this;
    }

    private int priority_ ;
    /**
     * <pre>
     *消息的优先级
     * </pre>
     *
     * <code>int32 priority = 3;</code>
     * @return The priority.
     */
    @Override
    public int getPriority() {
      return priority_;
    }
    /**
     * <pre>
     *消息的优先级
     * </pre>
     *
     * <code>int32 priority = 3;</code>
     * @param value The priority to set.
     * @return This builder for chaining.
     */
    public Builder setPriority(int value) {

      // Every int is allowed; 0 makes the field disappear from the wire.
      priority_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息的优先级
     * </pre>
     *
     * <code>int32 priority = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPriority() {

      // Zero is the proto3 default.
      priority_ = 0;
      onChanged();
      return this;
    }

    private long beginTime_ ;
    /**
     * <pre>
     *生效开始时间 时间戳
     * </pre>
     *
     * <code>int64 begin_time = 4;</code>
     * @return The beginTime.
     */
    @Override
    public long getBeginTime() {
      return beginTime_;
    }
    /**
     * <pre>
     *生效开始时间 时间戳
     * </pre>
     *
     * <code>int64 begin_time = 4;</code>
     * @param value The beginTime to set.
     * @return This builder for chaining.
     */
    public Builder setBeginTime(long value) {

      // Any long is accepted; 0 is treated as absent on write.
      beginTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *生效开始时间 时间戳
     * </pre>
     *
     * <code>int64 begin_time = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearBeginTime() {

      beginTime_ = 0L;
      onChanged();
      return this;
    }

    private long endTime_ ;
    /**
     * <pre>
     *生效结束时间 时间戳
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     * @return The endTime.
     */
    @Override
    public long getEndTime() {
      return endTime_;
    }
    /**
     * <pre>
     *生效结束时间 时间戳
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     * @param value The endTime to set.
     * @return This builder for chaining.
     */
    public Builder setEndTime(long value) {

      // Any long is accepted; no ordering against beginTime is checked.
      endTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *生效结束时间 时间戳
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndTime() {

      endTime_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Builder-side cache of String or ByteString, starting empty.
     */
    private Object topicName_ = "";
    /**
     * <pre>
     *消息业务名称
     * </pre>
     *
     * <code>string topic_name = 6;</code>
     * @return The topicName.
     */
    @Override
    public String getTopicName() {
      // Decodes a stored ByteString once and keeps the String.
      Object ref = topicName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        topicName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *消息业务名称
     * </pre>
     *
     * <code>string topic_name = 6;</code>
     * @return The bytes for topicName.
     */
    @Override
    public ByteString
        getTopicNameBytes() {
      // Encodes a stored String once and keeps the bytes.
      Object ref = topicName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        topicName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *消息业务名称
     * </pre>
     *
     * <code>string topic_name = 6;</code>
     * @param value The topicName to set.
     * @return This builder for chaining.
     */
    public Builder setTopicName(
        String value) {
      // Null is refused; an empty string is allowed and makes the field absent on the wire.
      if (value == null) {
        throw new NullPointerException();
      }
      topicName_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息业务名称
     * </pre>
     *
     * <code>string topic_name = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTopicName() {

      // Resets to the default record's value, the empty string.
      topicName_ = getDefaultInstance().getTopicName();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息业务名称
     * </pre>
     *
     * <code>string topic_name = 6;</code>
     * @param value The bytes for topicName to set.
     * @return This builder for chaining.
     */
    public Builder setTopicNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before storing them, keeping the field decodable
      // later.
      checkByteStringIsUtf8(value);

      topicName_ = value;
      onChanged();
      return this;
    }

    private Object messageId_ = "";
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string message_id = 7;</code>
     * @return The messageId.
     */
    @Override
    public String getMessageId() {
      // Lazy decode and cache of the message id.
      Object ref = messageId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        messageId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string message_id = 7;</code>
     * @return The bytes for messageId.
     */
    @Override
    public ByteString
        getMessageIdBytes() {
      Object ref = messageId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        messageId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string message_id = 7;</code>
     * @param value The messageId to set.
     * @return This builder for chaining.
     */
    public Builder setMessageId(
        String value) {
      // Null is refused; empty is allowed and omitted on write.
      if (value == null) {
        throw new NullPointerException();
      }
      messageId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string message_id = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearMessageId() {

      // Restores the default empty value.
      messageId_ = getDefaultInstance().getMessageId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string message_id = 7;</code>
     * @param value The bytes for messageId to set.
     * @return This builder for chaining.
     */
    public Builder setMessageIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Validates UTF-8 before accepting raw bytes.
      checkByteStringIsUtf8(value);

      messageId_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list; replaced by a private ArrayList on first edit.
     */
    private List<Button> buttons_ =
      Collections.emptyList();
    /**
     * Copy-on-write: when bit 0x01 is clear the current list is shared, with the empty list, a
     * built record or a merged record, so it is copied before any change. After buildPartial the
     * first addButtons therefore copies and leaves the built record untouched.
     */
    private void ensureButtonsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        buttons_ = new ArrayList<Button>(buttons_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created, this builder owns the elements and buttons_ is set to null; every accessor
     * tests it first and uses it in preference.
     */
    private RepeatedFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder> buttonsBuilder_;

    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    @Override
    public List<Button> getButtonsList() {
      // Plain mode returns an unmodifiable view so callers cannot bypass the change notifications.
      if (buttonsBuilder_ == null) {
        return Collections.unmodifiableList(buttons_);
      } else {
        return buttonsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    @Override
    public int getButtonsCount() {
      if (buttonsBuilder_ == null) {
        return buttons_.size();
      } else {
        return buttonsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    @Override
    public Button getButtons(int index) {
      if (buttonsBuilder_ == null) {
        return buttons_.get(index);
      } else {
        return buttonsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder setButtons(
        int index, Button value) {
      // Null elements are refused in plain mode; an index outside the list throws
      // IndexOutOfBoundsException.
      if (buttonsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtonsIsMutable();
        buttons_.set(index, value);
        onChanged();
      } else {
        buttonsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder setButtons(
        int index, Button.Builder builderForValue) {
      // The passed builder is built now; later edits to it are not reflected here.
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        buttons_.set(index, builderForValue.build());
        onChanged();
      } else {
        buttonsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder addButtons(Button value) {
      // Appends after making the list private; null is refused.
      if (buttonsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtonsIsMutable();
        buttons_.add(value);
        onChanged();
      } else {
        buttonsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder addButtons(
        int index, Button value) {
      // Inserts at the index, shifting later elements right.
      if (buttonsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtonsIsMutable();
        buttons_.add(index, value);
        onChanged();
      } else {
        buttonsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder addButtons(
        Button.Builder builderForValue) {
      // Builds the given builder once and appends the snapshot.
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        buttons_.add(builderForValue.build());
        onChanged();
      } else {
        buttonsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder addButtons(
        int index, Button.Builder builderForValue) {
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        buttons_.add(index, builderForValue.build());
        onChanged();
      } else {
        buttonsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder addAllButtons(
        Iterable<? extends Button> values) {
      // Copies every element in; the library helper refuses null elements with
      // NullPointerException.
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, buttons_);
        onChanged();
      } else {
        buttonsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder clearButtons() {
      // Plain mode drops back to the shared empty list and clears ownership.
      if (buttonsBuilder_ == null) {
        buttons_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        buttonsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Builder removeButtons(int index) {
      // Removes by index after making the list private.
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        buttons_.remove(index);
        onChanged();
      } else {
        buttonsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Button.Builder getButtonsBuilder(
        int index) {
      // Forces the switch to field-builder mode, which then stays for this builder.
      return getButtonsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    @Override
    public ButtonOrBuilder getButtonsOrBuilder(
        int index) {
      if (buttonsBuilder_ == null) {
        return buttons_.get(index);  } else {
        return buttonsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    @Override
    public List<? extends ButtonOrBuilder>
         getButtonsOrBuilderList() {
      if (buttonsBuilder_ != null) {
        return buttonsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(buttons_);
      }
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Button.Builder addButtonsBuilder() {
      // Appends a default Button and returns its builder; edits made to it appear when the record
      // is built.
      return getButtonsFieldBuilder().addBuilder(
          Button.getDefaultInstance());
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public Button.Builder addButtonsBuilder(
        int index) {
      return getButtonsFieldBuilder().addBuilder(
          index, Button.getDefaultInstance());
    }
    /**
     * <pre>
     *按钮
     * </pre>
     *
     * <code>repeated .Button buttons = 11;</code>
     */
    public List<Button.Builder>
         getButtonsBuilderList() {
      // Also forces field-builder mode.
      return getButtonsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder>
        getButtonsFieldBuilder() {
      // Hands over the current list and whether it is privately owned, so the field builder knows
      // if it must copy before changing it; buttons_ is then cleared so only one holder remains.
      if (buttonsBuilder_ == null) {
        buttonsBuilder_ = new RepeatedFieldBuilderV3<
            Button, Button.Builder, ButtonOrBuilder>(
            buttons_,
            ((bitField0_ & 0x00000001) != 0),
            getParentForChildren(),
            isClean());
        buttons_ = null;
      }
      return buttonsBuilder_;
    }

    private int templateType_ = 0;
    /**
     * <pre>
     *模板类型
     * </pre>
     *
     * <code>.TEMPLATE_TYPE template_type = 12;</code>
     * @return The enum numeric value on the wire for templateType.
     */
    @Override public int getTemplateTypeValue() {
      // Raw template number, possibly unknown.
      return templateType_;
    }
    /**
     * <pre>
     *模板类型
     * </pre>
     *
     * <code>.TEMPLATE_TYPE template_type = 12;</code>
     * @param value The enum numeric value on the wire for templateType to set.
     * @return This builder for chaining.
     */
    public Builder setTemplateTypeValue(int value) {
      // Any int is stored; numbers above 36 read back as UNRECOGNIZED.
      templateType_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *模板类型
     * </pre>
     *
     * <code>.TEMPLATE_TYPE template_type = 12;</code>
     * @return The templateType.
     */
    @Override
    public TEMPLATE_TYPE getTemplateType() {
      TEMPLATE_TYPE result =
          TEMPLATE_TYPE.valueOf(templateType_);
      return result == null ? TEMPLATE_TYPE.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *模板类型
     * </pre>
     *
     * <code>.TEMPLATE_TYPE template_type = 12;</code>
     * @param value The templateType to set.
     * @return This builder for chaining.
     */
    public Builder setTemplateType(TEMPLATE_TYPE value) {
      // Null is refused and UNRECOGNIZED throws through getNumber.
      if (value == null) {
        throw new NullPointerException();
      }

      templateType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *模板类型
     * </pre>
     *
     * <code>.TEMPLATE_TYPE template_type = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearTemplateType() {

      // Zero, the UNKOWN number, which writeTo omits.
      templateType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Null until first written or until a merge creates it.
     */
    private MapField<
        String, String> templateData_;
    private MapField<String, String>
    internalGetTemplateData() {
      // Null reads as an empty shared map.
      if (templateData_ == null) {
        return MapField.emptyMapField(
            TemplateDataDefaultEntryHolder.defaultEntry);
      }
      return templateData_;
    }
    /**
     * Flags the change first, creates the map on demand, and copies it when it is still shared
     * with a record built earlier, so that record keeps its contents.
     */
    private MapField<String, String>
    internalGetMutableTemplateData() {
      onChanged();
      if (templateData_ == null) {
        templateData_ = MapField.newMapField(
            TemplateDataDefaultEntryHolder.defaultEntry);
      }
      if (!templateData_.isMutable()) {
        templateData_ = templateData_.copy();
      }
      return templateData_;
    }

    @Override
    public int getTemplateDataCount() {
      // Zero when no template entry was added.
      return internalGetTemplateData().getMap().size();
    }
    /**
     * <pre>
     *模板数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; template_data = 13;</code>
     */

    @Override
    public boolean containsTemplateData(
        String key) {
      // Null keys throw NullPointerException("map key").
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetTemplateData().getMap().containsKey(key);
    }
    /**
     * Use {@link #getTemplateDataMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getTemplateData() {
      return getTemplateDataMap();
    }
    /**
     * <pre>
     *模板数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; template_data = 13;</code>
     */
    @Override

    public Map<String, String> getTemplateDataMap() {
      return internalGetTemplateData().getMap();
    }
    /**
     * <pre>
     *模板数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; template_data = 13;</code>
     */
    @Override

    public String getTemplateDataOrDefault(
        String key,

        String defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, String> map =
          internalGetTemplateData().getMap();
      // A present key with an empty value returns that empty value, not the default.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *模板数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; template_data = 13;</code>
     */
    @Override

    public String getTemplateDataOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, String> map =
          internalGetTemplateData().getMap();
      if (!map.containsKey(key)) {
        // Absent key throws IllegalArgumentException.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearTemplateData() {
      // Clears a private copy, never a map shared with a built record.
      internalGetMutableTemplateData().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     *模板数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; template_data = 13;</code>
     */

    public Builder removeTemplateData(
        String key) {
      // Removing an absent key is a no-op after the null check.
      if (key == null) { throw new NullPointerException("map key"); }
      internalGetMutableTemplateData().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableTemplateData() {
      // Hands out the writable map directly, so callers can change it without the key and value
      // checks of putTemplateData.
      return internalGetMutableTemplateData().getMutableMap();
    }
    /**
     * <pre>
     *模板数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; template_data = 13;</code>
     */
    public Builder putTemplateData(
        String key,
        String value) {
      // Both key and value must be non-null; an existing key gets its value replaced.
      if (key == null) { throw new NullPointerException("map key"); }
      if (value == null) { throw new NullPointerException("map value"); }
      internalGetMutableTemplateData().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     *模板数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; template_data = 13;</code>
     */

    public Builder putAllTemplateData(
        Map<String, String> values) {
      // Adds every entry, later ones overriding earlier keys.
      internalGetMutableTemplateData().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Shared empty list until the first edit.
     */
    private List<FreqControl> freqControl_ =
      Collections.emptyList();
    /**
     * Copies the list before the first change unless bit 0x04 says it is already private.
     */
    private void ensureFreqControlIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        freqControl_ = new ArrayList<FreqControl>(freqControl_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * When non-null, holds the frequency-control elements instead of freqControl_.
     */
    private RepeatedFieldBuilderV3<
        FreqControl, FreqControl.Builder, FreqControlOrBuilder> freqControlBuilder_;

    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    @Override
    public List<FreqControl> getFreqControlList() {
      // Unmodifiable view in plain mode so edits must go through the builder methods.
      if (freqControlBuilder_ == null) {
        return Collections.unmodifiableList(freqControl_);
      } else {
        return freqControlBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    @Override
    public int getFreqControlCount() {
      if (freqControlBuilder_ == null) {
        return freqControl_.size();
      } else {
        return freqControlBuilder_.getCount();
      }
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    @Override
    public FreqControl getFreqControl(int index) {
      if (freqControlBuilder_ == null) {
        return freqControl_.get(index);
      } else {
        return freqControlBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder setFreqControl(
        int index, FreqControl value) {
      // Plain mode refuses null; the index must already exist.
      if (freqControlBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFreqControlIsMutable();
        freqControl_.set(index, value);
        onChanged();
      } else {
        freqControlBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder setFreqControl(
        int index, FreqControl.Builder builderForValue) {
      // The passed builder is built immediately and its snapshot stored.
      if (freqControlBuilder_ == null) {
        ensureFreqControlIsMutable();
        freqControl_.set(index, builderForValue.build());
        onChanged();
      } else {
        freqControlBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder addFreqControl(FreqControl value) {
      // Appends after the copy-on-write check; null is refused.
      if (freqControlBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFreqControlIsMutable();
        freqControl_.add(value);
        onChanged();
      } else {
        freqControlBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder addFreqControl(
        int index, FreqControl value) {
      // Inserts at the index, shifting later elements.
      if (freqControlBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFreqControlIsMutable();
        freqControl_.add(index, value);
        onChanged();
      } else {
        freqControlBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder addFreqControl(
        FreqControl.Builder builderForValue) {
      // Appends a snapshot of the passed builder.
      if (freqControlBuilder_ == null) {
        ensureFreqControlIsMutable();
        freqControl_.add(builderForValue.build());
        onChanged();
      } else {
        freqControlBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder addFreqControl(
        int index, FreqControl.Builder builderForValue) {
      if (freqControlBuilder_ == null) {
        ensureFreqControlIsMutable();
        freqControl_.add(index, builderForValue.build());
        onChanged();
      } else {
        freqControlBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder addAllFreqControl(
        Iterable<? extends FreqControl> values) {
      // Adds all elements; a null element raises NullPointerException from the helper.
      if (freqControlBuilder_ == null) {
        ensureFreqControlIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, freqControl_);
        onChanged();
      } else {
        freqControlBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder clearFreqControl() {
      // Drops to the shared empty list and clears bit 0x04.
      if (freqControlBuilder_ == null) {
        freqControl_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        freqControlBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public Builder removeFreqControl(int index) {
      // Removes by index after the copy-on-write check.
      if (freqControlBuilder_ == null) {
        ensureFreqControlIsMutable();
        freqControl_.remove(index);
        onChanged();
      } else {
        freqControlBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public FreqControl.Builder getFreqControlBuilder(
        int index) {
      // Switches this field to builder mode for good.
      return getFreqControlFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    @Override
    public FreqControlOrBuilder getFreqControlOrBuilder(
        int index) {
      if (freqControlBuilder_ == null) {
        return freqControl_.get(index);  } else {
        return freqControlBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    @Override
    public List<? extends FreqControlOrBuilder>
         getFreqControlOrBuilderList() {
      if (freqControlBuilder_ != null) {
        return freqControlBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(freqControl_);
      }
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public FreqControl.Builder addFreqControlBuilder() {
      // Appends a default element and returns its live builder.
      return getFreqControlFieldBuilder().addBuilder(
          FreqControl.getDefaultInstance());
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public FreqControl.Builder addFreqControlBuilder(
        int index) {
      return getFreqControlFieldBuilder().addBuilder(
          index, FreqControl.getDefaultInstance());
    }
    /**
     * <pre>
     *消息频次控制
     * </pre>
     *
     * <code>repeated .FreqControl freq_control = 14;</code>
     */
    public List<FreqControl.Builder>
         getFreqControlBuilderList() {
      return getFreqControlFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        FreqControl, FreqControl.Builder, FreqControlOrBuilder>
        getFreqControlFieldBuilder() {
      // Moves the list into the field builder, passing its ownership bit, and nulls freqControl_.
      if (freqControlBuilder_ == null) {
        freqControlBuilder_ = new RepeatedFieldBuilderV3<
            FreqControl, FreqControl.Builder, FreqControlOrBuilder>(
            freqControl_,
            ((bitField0_ & 0x00000004) != 0),
            getParentForChildren(),
            isClean());
        freqControl_ = null;
      }
      return freqControlBuilder_;
    }

    /**
     * Null until a score is added or merged.
     */
    private MapField<
        String, Double> score_;
    private MapField<String, Double>
    internalGetScore() {
      if (score_ == null) {
        return MapField.emptyMapField(
            ScoreDefaultEntryHolder.defaultEntry);
      }
      return score_;
    }
    /**
     * Marks the change, creates the map if needed, and copies it if a built record still shares
     * it.
     */
    private MapField<String, Double>
    internalGetMutableScore() {
      onChanged();
      if (score_ == null) {
        score_ = MapField.newMapField(
            ScoreDefaultEntryHolder.defaultEntry);
      }
      if (!score_.isMutable()) {
        score_ = score_.copy();
      }
      return score_;
    }

    @Override
    public int getScoreCount() {
      // Zero when no score exists.
      return internalGetScore().getMap().size();
    }
    /**
     * <pre>
     *消息评分
     * </pre>
     *
     * <code>map&lt;string, double&gt; score = 15;</code>
     */

    @Override
    public boolean containsScore(
        String key) {
      // Null keys are refused.
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetScore().getMap().containsKey(key);
    }
    /**
     * Use {@link #getScoreMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, Double> getScore() {
      return getScoreMap();
    }
    /**
     * <pre>
     *消息评分
     * </pre>
     *
     * <code>map&lt;string, double&gt; score = 15;</code>
     */
    @Override

    public Map<String, Double> getScoreMap() {
      return internalGetScore().getMap();
    }
    /**
     * <pre>
     *消息评分
     * </pre>
     *
     * <code>map&lt;string, double&gt; score = 15;</code>
     */
    @Override

    public double getScoreOrDefault(
        String key,

        double defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, Double> map =
          internalGetScore().getMap();
      // Missing key returns the supplied double.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *消息评分
     * </pre>
     *
     * <code>map&lt;string, double&gt; score = 15;</code>
     */
    @Override

    public double getScoreOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, Double> map =
          internalGetScore().getMap();
      if (!map.containsKey(key)) {
        // Missing key throws IllegalArgumentException.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearScore() {
      // Clears only the builder's private copy.
      internalGetMutableScore().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     *消息评分
     * </pre>
     *
     * <code>map&lt;string, double&gt; score = 15;</code>
     */

    public Builder removeScore(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      // Removes one score after the null check.
      internalGetMutableScore().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, Double>
    getMutableScore() {
      // Exposes the writable map directly.
      return internalGetMutableScore().getMutableMap();
    }
    /**
     * <pre>
     *消息评分
     * </pre>
     *
     * <code>map&lt;string, double&gt; score = 15;</code>
     */
    public Builder putScore(
        String key,
        double value) {
      // The value is a primitive double, so only the key needs a null check; a key already present
      // is overwritten.
      if (key == null) { throw new NullPointerException("map key"); }
      internalGetMutableScore().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     *消息评分
     * </pre>
     *
     * <code>map&lt;string, double&gt; score = 15;</code>
     */

    public Builder putAllScore(
        Map<String, Double> values) {
      // Bulk insert; duplicate keys take the incoming values.
      internalGetMutableScore().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Starts empty and caches String or ByteString.
     */
    private Object feature_ = "";
    /**
     * <pre>
     * 消息的特征值
     * </pre>
     *
     * <code>string feature = 16;</code>
     * @return The feature.
     */
    @Override
    public String getFeature() {
      // Lazy decode and cache.
      Object ref = feature_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        feature_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 消息的特征值
     * </pre>
     *
     * <code>string feature = 16;</code>
     * @return The bytes for feature.
     */
    @Override
    public ByteString
        getFeatureBytes() {
      Object ref = feature_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        feature_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 消息的特征值
     * </pre>
     *
     * <code>string feature = 16;</code>
     * @param value The feature to set.
     * @return This builder for chaining.
     */
    public Builder setFeature(
        String value) {
      // Null refused; empty omitted on write.
      if (value == null) {
        throw new NullPointerException();
      }
      feature_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息的特征值
     * </pre>
     *
     * <code>string feature = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearFeature() {

      // Back to the empty default.
      feature_ = getDefaultInstance().getFeature();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息的特征值
     * </pre>
     *
     * <code>string feature = 16;</code>
     * @param value The bytes for feature to set.
     * @return This builder for chaining.
     */
    public Builder setFeatureBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Refuses invalid UTF-8 before storing.
      checkByteStringIsUtf8(value);

      feature_ = value;
      onChanged();
      return this;
    }

    /**
     * Shared empty tag list; replaced on first edit.
     */
    private LazyStringList tags_ = LazyStringArrayList.EMPTY;
    /**
     * Copies into a new lazy list before the first change unless bit 0x10 marks it as already
     * private.
     */
    private void ensureTagsIsMutable() {
      if (!((bitField0_ & 0x00000010) != 0)) {
        tags_ = new LazyStringArrayList(tags_);
        bitField0_ |= 0x00000010;
       }
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @return A list containing the tags.
     */
    @Override
    public ProtocolStringList
        getTagsList() {
      // Returned as an unmodifiable view in every case.
      return tags_.getUnmodifiableView();
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @return The count of tags.
     */
    @Override
    public int getTagsCount() {
      return tags_.size();
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @param index The index of the element to return.
     * @return The tags at the given index.
     */
    @Override
    public String getTags(int index) {
      // Converts a stored ByteString element to String on access.
      return tags_.get(index);
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @param index The index of the value to return.
     * @return The bytes of the tags at the given index.
     */
    @Override
    public ByteString
        getTagsBytes(int index) {
      return tags_.getByteString(index);
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @param index The index to set the value at.
     * @param value The tags to set.
     * @return This builder for chaining.
     */
    public Builder setTags(
        int index, String value) {
      // Null refused; the index must already exist.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      tags_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @param value The tags to add.
     * @return This builder for chaining.
     */
    public Builder addTags(
        String value) {
      // Appends after making the list private; null refused.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureTagsIsMutable();
      tags_.add(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @param values The tags to add.
     * @return This builder for chaining.
     */
    public Builder addAllTags(
        Iterable<String> values) {
      // Copies every value in after making the list private.
      ensureTagsIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, tags_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearTags() {
      // Back to the shared empty list with ownership cleared.
      tags_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息的标签
     * </pre>
     *
     * <code>repeated string tags = 17;</code>
     * @param value The bytes of the tags to add.
     * @return This builder for chaining.
     */
    public Builder addTagsBytes(
        ByteString value) {
      // Checked as UTF-8, then kept as bytes and decoded only when read as a String.
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      ensureTagsIsMutable();
      tags_.add(value);
      onChanged();
      return this;
    }

    /**
     * String or ByteString, swapped by the getters.
     */
    private Object hash_ = "";
    /**
     * <pre>
     * 传入的hash
     * </pre>
     *
     * <code>string hash = 18;</code>
     * @return The hash.
     */
    @Override
    public String getHash() {
      // Lazy decode and cache.
      Object ref = hash_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        hash_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 传入的hash
     * </pre>
     *
     * <code>string hash = 18;</code>
     * @return The bytes for hash.
     */
    @Override
    public ByteString
        getHashBytes() {
      Object ref = hash_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        hash_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 传入的hash
     * </pre>
     *
     * <code>string hash = 18;</code>
     * @param value The hash to set.
     * @return This builder for chaining.
     */
    public Builder setHash(
        String value) {
      // Null refused; empty omitted on write.
      if (value == null) {
        throw new NullPointerException();
      }
      hash_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 传入的hash
     * </pre>
     *
     * <code>string hash = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearHash() {

      // Restores the empty default.
      hash_ = getDefaultInstance().getHash();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 传入的hash
     * </pre>
     *
     * <code>string hash = 18;</code>
     * @param value The bytes for hash to set.
     * @return This builder for chaining.
     */
    public Builder setHashBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Refuses invalid UTF-8.
      checkByteStringIsUtf8(value);

      hash_ = value;
      onChanged();
      return this;
    }

    /**
     * At most one of the value and the field builder below holds the background button; while the
     * field builder exists the value stays null.
     */
    private Button backgroundButton_;
    private SingleFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder> backgroundButtonBuilder_;
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     * @return Whether the backgroundButton field is set.
     */
    @Override
    public boolean hasBackgroundButton() {
      // Set if either a value or a field builder exists; obtaining the field builder alone
      // therefore marks the field as present.
      return backgroundButtonBuilder_ != null || backgroundButton_ != null;
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     * @return The backgroundButton.
     */
    @Override
    public Button getBackgroundButton() {
      // Reads from the field builder when present, otherwise the value or the default Button.
      if (backgroundButtonBuilder_ == null) {
        return backgroundButton_ == null ? Button.getDefaultInstance() : backgroundButton_;
      } else {
        return backgroundButtonBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     */
    public Builder setBackgroundButton(Button value) {
      // Plain mode refuses null and replaces any value; builder mode forwards to the field
      // builder.
      if (backgroundButtonBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        backgroundButton_ = value;
        onChanged();
      } else {
        backgroundButtonBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     */
    public Builder setBackgroundButton(
        Button.Builder builderForValue) {
      // Stores a snapshot built from the passed builder.
      if (backgroundButtonBuilder_ == null) {
        backgroundButton_ = builderForValue.build();
        onChanged();
      } else {
        backgroundButtonBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     */
    public Builder mergeBackgroundButton(Button value) {
      // With an existing value the new one is merged into it field by field; without one it is
      // taken as is.
      if (backgroundButtonBuilder_ == null) {
        if (backgroundButton_ != null) {
          backgroundButton_ =
            Button.newBuilder(backgroundButton_).mergeFrom(value).buildPartial();
        } else {
          backgroundButton_ = value;
        }
        onChanged();
      } else {
        backgroundButtonBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     */
    public Builder clearBackgroundButton() {
      // Unsets the field; an existing field builder is discarded, not cleared.
      if (backgroundButtonBuilder_ == null) {
        backgroundButton_ = null;
        onChanged();
      } else {
        backgroundButton_ = null;
        backgroundButtonBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     */
    public Button.Builder getBackgroundButtonBuilder() {

      // Switches to builder mode; after this the field counts as set even if nothing is edited.
      onChanged();
      return getBackgroundButtonFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     */
    @Override
    public ButtonOrBuilder getBackgroundButtonOrBuilder() {
      // Reads through the field builder when present, else the value or the default Button.
      if (backgroundButtonBuilder_ != null) {
        return backgroundButtonBuilder_.getMessageOrBuilder();
      } else {
        return backgroundButton_ == null ?
            Button.getDefaultInstance() : backgroundButton_;
      }
    }
    /**
     * <pre>
     *消息的背景按钮
     * </pre>
     *
     * <code>.Button background_button = 19;</code>
     */
    private SingleFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder>
        getBackgroundButtonFieldBuilder() {
      // Seeds the field builder with the current value or the default Button and nulls the plain
      // value.
      if (backgroundButtonBuilder_ == null) {
        backgroundButtonBuilder_ = new SingleFieldBuilderV3<
            Button, Button.Builder, ButtonOrBuilder>(
                getBackgroundButton(),
                getParentForChildren(),
                isClean());
        backgroundButton_ = null;
      }
      return backgroundButtonBuilder_;
    }

    /**
     * String or ByteString, converted lazily.
     */
    private Object traceId_ = "";
    /**
     * <pre>
     *traceId
     * </pre>
     *
     * <code>string trace_id = 20;</code>
     * @return The traceId.
     */
    @Override
    public String getTraceId() {
      // Decodes once and caches.
      Object ref = traceId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        traceId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *traceId
     * </pre>
     *
     * <code>string trace_id = 20;</code>
     * @return The bytes for traceId.
     */
    @Override
    public ByteString
        getTraceIdBytes() {
      Object ref = traceId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        traceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *traceId
     * </pre>
     *
     * <code>string trace_id = 20;</code>
     * @param value The traceId to set.
     * @return This builder for chaining.
     */
    public Builder setTraceId(
        String value) {
      // Null refused; empty omitted on write.
      if (value == null) {
        throw new NullPointerException();
      }
      traceId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *traceId
     * </pre>
     *
     * <code>string trace_id = 20;</code>
     * @return This builder for chaining.
     */
    public Builder clearTraceId() {

      // Restores the empty default.
      traceId_ = getDefaultInstance().getTraceId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *traceId
     * </pre>
     *
     * <code>string trace_id = 20;</code>
     * @param value The bytes for traceId to set.
     * @return This builder for chaining.
     */
    public Builder setTraceIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Refuses invalid UTF-8.
      checkByteStringIsUtf8(value);

      traceId_ = value;
      onChanged();
      return this;
    }

    /**
     * Shared empty list until the first edit.
     */
    private List<Button> buttons22_ =
      Collections.emptyList();
    /**
     * Copies before the first change unless bit 0x20 shows the list is already private.
     */
    private void ensureButtons22IsMutable() {
      if (!((bitField0_ & 0x00000020) != 0)) {
        buttons22_ = new ArrayList<Button>(buttons22_);
        bitField0_ |= 0x00000020;
       }
    }

    /**
     * When present, it owns the buttons2_2 elements instead of buttons22_.
     */
    private RepeatedFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder> buttons22Builder_;

    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    @Override
    public List<Button> getButtons22List() {
      // Unmodifiable view in plain mode.
      if (buttons22Builder_ == null) {
        return Collections.unmodifiableList(buttons22_);
      } else {
        return buttons22Builder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    @Override
    public int getButtons22Count() {
      if (buttons22Builder_ == null) {
        return buttons22_.size();
      } else {
        return buttons22Builder_.getCount();
      }
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    @Override
    public Button getButtons22(int index) {
      if (buttons22Builder_ == null) {
        return buttons22_.get(index);
      } else {
        return buttons22Builder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder setButtons22(
        int index, Button value) {
      // Null refused; index must exist.
      if (buttons22Builder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtons22IsMutable();
        buttons22_.set(index, value);
        onChanged();
      } else {
        buttons22Builder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder setButtons22(
        int index, Button.Builder builderForValue) {
      // Stores a snapshot of the passed builder.
      if (buttons22Builder_ == null) {
        ensureButtons22IsMutable();
        buttons22_.set(index, builderForValue.build());
        onChanged();
      } else {
        buttons22Builder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder addButtons22(Button value) {
      // Appends after the copy-on-write check.
      if (buttons22Builder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtons22IsMutable();
        buttons22_.add(value);
        onChanged();
      } else {
        buttons22Builder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder addButtons22(
        int index, Button value) {
      // Inserts at the index, shifting later elements.
      if (buttons22Builder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtons22IsMutable();
        buttons22_.add(index, value);
        onChanged();
      } else {
        buttons22Builder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder addButtons22(
        Button.Builder builderForValue) {
      // Appends a built snapshot.
      if (buttons22Builder_ == null) {
        ensureButtons22IsMutable();
        buttons22_.add(builderForValue.build());
        onChanged();
      } else {
        buttons22Builder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder addButtons22(
        int index, Button.Builder builderForValue) {
      if (buttons22Builder_ == null) {
        ensureButtons22IsMutable();
        buttons22_.add(index, builderForValue.build());
        onChanged();
      } else {
        buttons22Builder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder addAllButtons22(
        Iterable<? extends Button> values) {
      // Adds all; null elements raise NullPointerException.
      if (buttons22Builder_ == null) {
        ensureButtons22IsMutable();
        AbstractMessageLite.Builder.addAll(
            values, buttons22_);
        onChanged();
      } else {
        buttons22Builder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder clearButtons22() {
      // Back to the shared empty list, ownership cleared.
      if (buttons22Builder_ == null) {
        buttons22_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
      } else {
        buttons22Builder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Builder removeButtons22(int index) {
      // Removes by index after copying if needed.
      if (buttons22Builder_ == null) {
        ensureButtons22IsMutable();
        buttons22_.remove(index);
        onChanged();
      } else {
        buttons22Builder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Button.Builder getButtons22Builder(
        int index) {
      // Forces builder mode for this field.
      return getButtons22FieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    @Override
    public ButtonOrBuilder getButtons22OrBuilder(
        int index) {
      if (buttons22Builder_ == null) {
        return buttons22_.get(index);  } else {
        return buttons22Builder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    @Override
    public List<? extends ButtonOrBuilder>
         getButtons22OrBuilderList() {
      if (buttons22Builder_ != null) {
        return buttons22Builder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(buttons22_);
      }
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Button.Builder addButtons22Builder() {
      // Appends a default button and returns its builder.
      return getButtons22FieldBuilder().addBuilder(
          Button.getDefaultInstance());
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public Button.Builder addButtons22Builder(
        int index) {
      return getButtons22FieldBuilder().addBuilder(
          index, Button.getDefaultInstance());
    }
    /**
     * <pre>
     * 2合2按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_2 = 21;</code>
     */
    public List<Button.Builder>
         getButtons22BuilderList() {
      return getButtons22FieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder>
        getButtons22FieldBuilder() {
      // Hands the list and its ownership bit to the field builder, then nulls buttons22_.
      if (buttons22Builder_ == null) {
        buttons22Builder_ = new RepeatedFieldBuilderV3<
            Button, Button.Builder, ButtonOrBuilder>(
            buttons22_,
            ((bitField0_ & 0x00000020) != 0),
            getParentForChildren(),
            isClean());
        buttons22_ = null;
      }
      return buttons22Builder_;
    }

    /**
     * Shared empty list until the first edit.
     */
    private List<Button> buttons24_ =
      Collections.emptyList();
    /**
     * Copies before the first change unless bit 0x40 shows ownership.
     */
    private void ensureButtons24IsMutable() {
      if (!((bitField0_ & 0x00000040) != 0)) {
        buttons24_ = new ArrayList<Button>(buttons24_);
        bitField0_ |= 0x00000040;
       }
    }

    /**
     * When present, it owns the buttons2_4 elements.
     */
    private RepeatedFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder> buttons24Builder_;

    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    @Override
    public List<Button> getButtons24List() {
      // Unmodifiable view in plain mode.
      if (buttons24Builder_ == null) {
        return Collections.unmodifiableList(buttons24_);
      } else {
        return buttons24Builder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    @Override
    public int getButtons24Count() {
      if (buttons24Builder_ == null) {
        return buttons24_.size();
      } else {
        return buttons24Builder_.getCount();
      }
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    @Override
    public Button getButtons24(int index) {
      if (buttons24Builder_ == null) {
        return buttons24_.get(index);
      } else {
        return buttons24Builder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder setButtons24(
        int index, Button value) {
      // Null refused; index must exist.
      if (buttons24Builder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtons24IsMutable();
        buttons24_.set(index, value);
        onChanged();
      } else {
        buttons24Builder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder setButtons24(
        int index, Button.Builder builderForValue) {
      // Stores a snapshot of the passed builder.
      if (buttons24Builder_ == null) {
        ensureButtons24IsMutable();
        buttons24_.set(index, builderForValue.build());
        onChanged();
      } else {
        buttons24Builder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder addButtons24(Button value) {
      // Appends after the copy-on-write check.
      if (buttons24Builder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtons24IsMutable();
        buttons24_.add(value);
        onChanged();
      } else {
        buttons24Builder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder addButtons24(
        int index, Button value) {
      // Inserts at the index.
      if (buttons24Builder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureButtons24IsMutable();
        buttons24_.add(index, value);
        onChanged();
      } else {
        buttons24Builder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder addButtons24(
        Button.Builder builderForValue) {
      // Appends a built snapshot.
      if (buttons24Builder_ == null) {
        ensureButtons24IsMutable();
        buttons24_.add(builderForValue.build());
        onChanged();
      } else {
        buttons24Builder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder addButtons24(
        int index, Button.Builder builderForValue) {
      if (buttons24Builder_ == null) {
        ensureButtons24IsMutable();
        buttons24_.add(index, builderForValue.build());
        onChanged();
      } else {
        buttons24Builder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder addAllButtons24(
        Iterable<? extends Button> values) {
      // Adds all; null elements are refused by the helper.
      if (buttons24Builder_ == null) {
        ensureButtons24IsMutable();
        AbstractMessageLite.Builder.addAll(
            values, buttons24_);
        onChanged();
      } else {
        buttons24Builder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder clearButtons24() {
      // Back to the shared empty list, ownership cleared.
      if (buttons24Builder_ == null) {
        buttons24_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
      } else {
        buttons24Builder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Builder removeButtons24(int index) {
      // Removes by index after copying if needed.
      if (buttons24Builder_ == null) {
        ensureButtons24IsMutable();
        buttons24_.remove(index);
        onChanged();
      } else {
        buttons24Builder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Button.Builder getButtons24Builder(
        int index) {
      // Forces builder mode for this field.
      return getButtons24FieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    @Override
    public ButtonOrBuilder getButtons24OrBuilder(
        int index) {
      if (buttons24Builder_ == null) {
        return buttons24_.get(index);  } else {
        return buttons24Builder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    @Override
    public List<? extends ButtonOrBuilder>
         getButtons24OrBuilderList() {
      if (buttons24Builder_ != null) {
        return buttons24Builder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(buttons24_);
      }
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Button.Builder addButtons24Builder() {
      // Appends a default button and returns its builder.
      return getButtons24FieldBuilder().addBuilder(
          Button.getDefaultInstance());
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public Button.Builder addButtons24Builder(
        int index) {
      return getButtons24FieldBuilder().addBuilder(
          index, Button.getDefaultInstance());
    }
    /**
     * <pre>
     * 2合4按钮
     * </pre>
     *
     * <code>repeated .Button buttons2_4 = 22;</code>
     */
    public List<Button.Builder>
         getButtons24BuilderList() {
      return getButtons24FieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Button, Button.Builder, ButtonOrBuilder>
        getButtons24FieldBuilder() {
      // Transfers the list and ownership bit to the field builder and nulls buttons24_.
      if (buttons24Builder_ == null) {
        buttons24Builder_ = new RepeatedFieldBuilderV3<
            Button, Button.Builder, ButtonOrBuilder>(
            buttons24_,
            ((bitField0_ & 0x00000040) != 0),
            getParentForChildren(),
            isClean());
        buttons24_ = null;
      }
      return buttons24Builder_;
    }

    private boolean isPrebuilt_ ;
    /**
     * <pre>
     *是否是预置消息
     * </pre>
     *
     * <code>bool is_prebuilt = 23;</code>
     * @return The isPrebuilt.
     */
    @Override
    public boolean getIsPrebuilt() {
      return isPrebuilt_;
    }
    /**
     * <pre>
     *是否是预置消息
     * </pre>
     *
     * <code>bool is_prebuilt = 23;</code>
     * @param value The isPrebuilt to set.
     * @return This builder for chaining.
     */
    public Builder setIsPrebuilt(boolean value) {

      // Only true is serialized; false equals absent.
      isPrebuilt_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否是预置消息
     * </pre>
     *
     * <code>bool is_prebuilt = 23;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsPrebuilt() {

      // Back to false.
      isPrebuilt_ = false;
      onChanged();
      return this;
    }

    private long createTime_ ;
    /**
     * <pre>
     *消息创建时间
     * </pre>
     *
     * <code>int64 create_time = 24;</code>
     * @return The createTime.
     */
    @Override
    public long getCreateTime() {
      return createTime_;
    }
    /**
     * <pre>
     *消息创建时间
     * </pre>
     *
     * <code>int64 create_time = 24;</code>
     * @param value The createTime to set.
     * @return This builder for chaining.
     */
    public Builder setCreateTime(long value) {

      // Any long; 0 is omitted on write.
      createTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *消息创建时间
     * </pre>
     *
     * <code>int64 create_time = 24;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreateTime() {

      // Back to 0.
      createTime_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Null until an extra entry is added or merged.
     */
    private MapField<
        String, String> extra_;
    private MapField<String, String>
    internalGetExtra() {
      if (extra_ == null) {
        return MapField.emptyMapField(
            ExtraDefaultEntryHolder.defaultEntry);
      }
      return extra_;
    }
    /**
     * Marks the change, creates the map on demand, and copies it when a built record still shares
     * it.
     */
    private MapField<String, String>
    internalGetMutableExtra() {
      onChanged();
      if (extra_ == null) {
        extra_ = MapField.newMapField(
            ExtraDefaultEntryHolder.defaultEntry);
      }
      if (!extra_.isMutable()) {
        extra_ = extra_.copy();
      }
      return extra_;
    }

    @Override
    public int getExtraCount() {
      return internalGetExtra().getMap().size();
    }
    /**
     * <pre>
     *扩展消息数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 25;</code>
     */

    @Override
    public boolean containsExtra(
        String key) {
      // Null keys are refused.
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetExtra().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtra() {
      return getExtraMap();
    }
    /**
     * <pre>
     *扩展消息数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 25;</code>
     */
    @Override

    public Map<String, String> getExtraMap() {
      return internalGetExtra().getMap();
    }
    /**
     * <pre>
     *扩展消息数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 25;</code>
     */
    @Override

    public String getExtraOrDefault(
        String key,

        String defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, String> map =
          internalGetExtra().getMap();
      // A present key returns its value even when that value is empty.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *扩展消息数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 25;</code>
     */
    @Override

    public String getExtraOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, String> map =
          internalGetExtra().getMap();
      if (!map.containsKey(key)) {
        // Absent key throws IllegalArgumentException.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearExtra() {
      // Clears only the private copy.
      internalGetMutableExtra().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     *扩展消息数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 25;</code>
     */

    public Builder removeExtra(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      internalGetMutableExtra().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableExtra() {
      // Exposes the writable map, bypassing the null checks of putExtra.
      return internalGetMutableExtra().getMutableMap();
    }
    /**
     * <pre>
     *扩展消息数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 25;</code>
     */
    public Builder putExtra(
        String key,
        String value) {
      // Key and value must both be non-null; existing keys are overwritten.
      if (key == null) { throw new NullPointerException("map key"); }
      if (value == null) { throw new NullPointerException("map value"); }
      internalGetMutableExtra().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     *扩展消息数据
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 25;</code>
     */

    public Builder putAllExtra(
        Map<String, String> values) {
      // Bulk insert, incoming values win on duplicate keys.
      internalGetMutableExtra().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * String or ByteString, converted lazily.
     */
    private Object flushKey_ = "";
    /**
     * <pre>
     * 消息刷新的唯一key
     * </pre>
     *
     * <code>string flush_key = 26;</code>
     * @return The flushKey.
     */
    @Override
    public String getFlushKey() {
      // Decodes once and caches.
      Object ref = flushKey_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        flushKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 消息刷新的唯一key
     * </pre>
     *
     * <code>string flush_key = 26;</code>
     * @return The bytes for flushKey.
     */
    @Override
    public ByteString
        getFlushKeyBytes() {
      Object ref = flushKey_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        flushKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 消息刷新的唯一key
     * </pre>
     *
     * <code>string flush_key = 26;</code>
     * @param value The flushKey to set.
     * @return This builder for chaining.
     */
    public Builder setFlushKey(
        String value) {
      // Null refused; empty omitted on write.
      if (value == null) {
        throw new NullPointerException();
      }
      flushKey_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息刷新的唯一key
     * </pre>
     *
     * <code>string flush_key = 26;</code>
     * @return This builder for chaining.
     */
    public Builder clearFlushKey() {

      // Restores the empty default.
      flushKey_ = getDefaultInstance().getFlushKey();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息刷新的唯一key
     * </pre>
     *
     * <code>string flush_key = 26;</code>
     * @param value The bytes for flushKey to set.
     * @return This builder for chaining.
     */
    public Builder setFlushKeyBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Refuses invalid UTF-8.
      checkByteStringIsUtf8(value);

      flushKey_ = value;
      onChanged();
      return this;
    }

    /**
     * Shared empty list until the first edit.
     */
    private List<MessageRecordPeriod> messageRecordPeriods_ =
      Collections.emptyList();
    /**
     * Copies before the first change unless bit 0x100 shows ownership.
     */
    private void ensureMessageRecordPeriodsIsMutable() {
      if (!((bitField0_ & 0x00000100) != 0)) {
        messageRecordPeriods_ = new ArrayList<MessageRecordPeriod>(messageRecordPeriods_);
        bitField0_ |= 0x00000100;
       }
    }

    /**
     * When present, it owns the period elements instead of messageRecordPeriods_.
     */
    private RepeatedFieldBuilderV3<
        MessageRecordPeriod, MessageRecordPeriod.Builder, MessageRecordPeriodOrBuilder> messageRecordPeriodsBuilder_;

    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    @Override
    public List<MessageRecordPeriod> getMessageRecordPeriodsList() {
      // Unmodifiable view in plain mode.
      if (messageRecordPeriodsBuilder_ == null) {
        return Collections.unmodifiableList(messageRecordPeriods_);
      } else {
        return messageRecordPeriodsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    @Override
    public int getMessageRecordPeriodsCount() {
      if (messageRecordPeriodsBuilder_ == null) {
        return messageRecordPeriods_.size();
      } else {
        return messageRecordPeriodsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    @Override
    public MessageRecordPeriod getMessageRecordPeriods(int index) {
      if (messageRecordPeriodsBuilder_ == null) {
        return messageRecordPeriods_.get(index);
      } else {
        return messageRecordPeriodsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder setMessageRecordPeriods(
        int index, MessageRecordPeriod value) {
      // Null refused; the index must exist.
      if (messageRecordPeriodsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessageRecordPeriodsIsMutable();
        messageRecordPeriods_.set(index, value);
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder setMessageRecordPeriods(
        int index, MessageRecordPeriod.Builder builderForValue) {
      // Stores a built snapshot.
      if (messageRecordPeriodsBuilder_ == null) {
        ensureMessageRecordPeriodsIsMutable();
        messageRecordPeriods_.set(index, builderForValue.build());
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder addMessageRecordPeriods(MessageRecordPeriod value) {
      // Appends after the copy-on-write check.
      if (messageRecordPeriodsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessageRecordPeriodsIsMutable();
        messageRecordPeriods_.add(value);
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder addMessageRecordPeriods(
        int index, MessageRecordPeriod value) {
      // Inserts at the index.
      if (messageRecordPeriodsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessageRecordPeriodsIsMutable();
        messageRecordPeriods_.add(index, value);
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder addMessageRecordPeriods(
        MessageRecordPeriod.Builder builderForValue) {
      // Appends a built snapshot.
      if (messageRecordPeriodsBuilder_ == null) {
        ensureMessageRecordPeriodsIsMutable();
        messageRecordPeriods_.add(builderForValue.build());
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder addMessageRecordPeriods(
        int index, MessageRecordPeriod.Builder builderForValue) {
      if (messageRecordPeriodsBuilder_ == null) {
        ensureMessageRecordPeriodsIsMutable();
        messageRecordPeriods_.add(index, builderForValue.build());
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder addAllMessageRecordPeriods(
        Iterable<? extends MessageRecordPeriod> values) {
      // Adds all; null elements raise NullPointerException.
      if (messageRecordPeriodsBuilder_ == null) {
        ensureMessageRecordPeriodsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, messageRecordPeriods_);
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder clearMessageRecordPeriods() {
      // Back to the shared empty list, ownership cleared.
      if (messageRecordPeriodsBuilder_ == null) {
        messageRecordPeriods_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public Builder removeMessageRecordPeriods(int index) {
      // Removes by index after copying if needed.
      if (messageRecordPeriodsBuilder_ == null) {
        ensureMessageRecordPeriodsIsMutable();
        messageRecordPeriods_.remove(index);
        onChanged();
      } else {
        messageRecordPeriodsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public MessageRecordPeriod.Builder getMessageRecordPeriodsBuilder(
        int index) {
      // Forces builder mode for this field.
      return getMessageRecordPeriodsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    @Override
    public MessageRecordPeriodOrBuilder getMessageRecordPeriodsOrBuilder(
        int index) {
      if (messageRecordPeriodsBuilder_ == null) {
        return messageRecordPeriods_.get(index);  } else {
        return messageRecordPeriodsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    @Override
    public List<? extends MessageRecordPeriodOrBuilder>
         getMessageRecordPeriodsOrBuilderList() {
      if (messageRecordPeriodsBuilder_ != null) {
        return messageRecordPeriodsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(messageRecordPeriods_);
      }
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public MessageRecordPeriod.Builder addMessageRecordPeriodsBuilder() {
      // Appends a default period and returns its builder.
      return getMessageRecordPeriodsFieldBuilder().addBuilder(
          MessageRecordPeriod.getDefaultInstance());
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public MessageRecordPeriod.Builder addMessageRecordPeriodsBuilder(
        int index) {
      return getMessageRecordPeriodsFieldBuilder().addBuilder(
          index, MessageRecordPeriod.getDefaultInstance());
    }
    /**
     * <pre>
     *通报状态
     * </pre>
     *
     * <code>repeated .MessageRecordPeriod message_record_periods = 27;</code>
     */
    public List<MessageRecordPeriod.Builder>
         getMessageRecordPeriodsBuilderList() {
      return getMessageRecordPeriodsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        MessageRecordPeriod, MessageRecordPeriod.Builder, MessageRecordPeriodOrBuilder>
        getMessageRecordPeriodsFieldBuilder() {
      // Transfers the list and ownership bit to the field builder and nulls messageRecordPeriods_.
      if (messageRecordPeriodsBuilder_ == null) {
        messageRecordPeriodsBuilder_ = new RepeatedFieldBuilderV3<
            MessageRecordPeriod, MessageRecordPeriod.Builder, MessageRecordPeriodOrBuilder>(
            messageRecordPeriods_,
            ((bitField0_ & 0x00000100) != 0),
            getParentForChildren(),
            isClean());
        messageRecordPeriods_ = null;
      }
      return messageRecordPeriodsBuilder_;
    }

    private long refreshIntervalTime_ ;
    /**
     * <pre>
     * 刷新间隔时间
     * </pre>
     *
     * <code>int64 refresh_interval_time = 28;</code>
     * @return The refreshIntervalTime.
     */
    @Override
    public long getRefreshIntervalTime() {
      return refreshIntervalTime_;
    }
    /**
     * <pre>
     * 刷新间隔时间
     * </pre>
     *
     * <code>int64 refresh_interval_time = 28;</code>
     * @param value The refreshIntervalTime to set.
     * @return This builder for chaining.
     */
    public Builder setRefreshIntervalTime(long value) {

      // Any long; 0 is omitted on write.
      refreshIntervalTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 刷新间隔时间
     * </pre>
     *
     * <code>int64 refresh_interval_time = 28;</code>
     * @return This builder for chaining.
     */
    public Builder clearRefreshIntervalTime() {

      // Back to 0.
      refreshIntervalTime_ = 0L;
      onChanged();
      return this;
    }

    /**
     * String or ByteString, converted lazily.
     */
    private Object cardId_ = "";
    /**
     * <pre>
     * 卡片分类id
     * </pre>
     *
     * <code>string card_id = 29;</code>
     * @return The cardId.
     */
    @Override
    public String getCardId() {
      // Decodes once and caches.
      Object ref = cardId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        cardId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 卡片分类id
     * </pre>
     *
     * <code>string card_id = 29;</code>
     * @return The bytes for cardId.
     */
    @Override
    public ByteString
        getCardIdBytes() {
      Object ref = cardId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        cardId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 卡片分类id
     * </pre>
     *
     * <code>string card_id = 29;</code>
     * @param value The cardId to set.
     * @return This builder for chaining.
     */
    public Builder setCardId(
        String value) {
      // Null refused; empty omitted on write.
      if (value == null) {
        throw new NullPointerException();
      }
      cardId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 卡片分类id
     * </pre>
     *
     * <code>string card_id = 29;</code>
     * @return This builder for chaining.
     */
    public Builder clearCardId() {

      // Restores the empty default.
      cardId_ = getDefaultInstance().getCardId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 卡片分类id
     * </pre>
     *
     * <code>string card_id = 29;</code>
     * @param value The bytes for cardId to set.
     * @return This builder for chaining.
     */
    public Builder setCardIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Refuses invalid UTF-8.
      checkByteStringIsUtf8(value);

      cardId_ = value;
      onChanged();
      return this;
    }

    /**
     * String or ByteString, converted lazily.
     */
    private Object sortId_ = "";
    /**
     * <pre>
     * 排序id
     * </pre>
     *
     * <code>string sort_id = 30;</code>
     * @return The sortId.
     */
    @Override
    public String getSortId() {
      // Decodes once and caches.
      Object ref = sortId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sortId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 排序id
     * </pre>
     *
     * <code>string sort_id = 30;</code>
     * @return The bytes for sortId.
     */
    @Override
    public ByteString
        getSortIdBytes() {
      Object ref = sortId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        sortId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 排序id
     * </pre>
     *
     * <code>string sort_id = 30;</code>
     * @param value The sortId to set.
     * @return This builder for chaining.
     */
    public Builder setSortId(
        String value) {
      // Null refused; empty omitted on write.
      if (value == null) {
        throw new NullPointerException();
      }
      sortId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 排序id
     * </pre>
     *
     * <code>string sort_id = 30;</code>
     * @return This builder for chaining.
     */
    public Builder clearSortId() {

      // Restores the empty default.
      sortId_ = getDefaultInstance().getSortId();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 排序id
     * </pre>
     *
     * <code>string sort_id = 30;</code>
     * @param value The bytes for sortId to set.
     * @return This builder for chaining.
     */
    public Builder setSortIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Refuses invalid UTF-8.
      checkByteStringIsUtf8(value);

      sortId_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the builder's unknown fields entirely.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Combines the given unknown fields with those already held.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-defaults record; newBuilder, mergeFrom and the clear methods compare against it or
   * read their defaults from it.
   */
  private static final MessageRecord DEFAULT_INSTANCE;
  static {
    // Built through the no-argument constructor, so every field holds its default.
    DEFAULT_INSTANCE = new MessageRecord();
  }

  /**
   * Returns the same shared instance on each call.
   */
  public static MessageRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stateless parser shared by every parseFrom overload and by Builder.mergeFrom.
   */
  private static final Parser<MessageRecord>
      PARSER = new AbstractParser<MessageRecord>() {
    @Override
    public MessageRecord parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Delegates to the parsing constructor; errors carry the partial record for recovery.
      return new MessageRecord(input, extensionRegistry);
    }
  };

  /**
   * Static access to the shared parser, used for example when this record is a nested field
   * elsewhere.
   */
  public static Parser<MessageRecord> parser() {
    return PARSER;
  }

  @Override
  public Parser<MessageRecord> getParserForType() {
    // Instance access to the same shared parser.
    return PARSER;
  }

  @Override
  public MessageRecord getDefaultInstanceForType() {
    // Every record reports the shared default as its type's default instance.
    return DEFAULT_INSTANCE;
  }

}
