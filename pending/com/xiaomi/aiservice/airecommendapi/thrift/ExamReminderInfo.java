/*
 * Holds an exam reminder as a Thrift struct: a long reminder time and an ExamName value, both
 * marked required in metaDataMap. The time's presence is tracked by a single bit in
 * __isset_bit_vector, while exam_name counts as present when it is non-null. validate checks only
 * exam_name and raises the checked TProtocolException through sneakyThrow. equals, hashCode and
 * toString treat reminder_time as always present, while compareTo reads its isset bit.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import com.xiaomi.data.aiservice.xiaoai.ExamName;

import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ExamReminderInfo implements TBase<ExamReminderInfo, ExamReminderInfo._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ExamReminderInfo");
  /**
   * Type code 10 is Thrift's i64; the exam name is described with code 8, Thrift's i32.
   */
  private static final TField REMINDER_TIME_FIELD_DESC = new TField("reminder_time", (byte) 10, (short) 1);
  private static final TField EXAM_NAME_FIELD_DESC = new TField("exam_name", (byte) 8, (short) 2);

  /**
   * 用于存储提醒时间
   * 
   */
  public long reminder_time;
  /**
   * 用于存储考试名称
   * 
   */
  public ExamName exam_name;

  // isset id assignments
  private static final int __REMINDER_TIME_ISSET_ID = 0;
  /**
   * A single bit records whether reminder_time was assigned. exam_name needs no bit because null
   * marks it as absent.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  /**
   * findByThriftId maps ids 1 and 2 and returns null for any other id; findByName reads the map
   * filled when the class loads.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * 用于存储提醒时间
     * 
     */
    REMINDER_TIME((short) 1, "reminder_time"),
    /**
     * 用于存储考试名称
     * 
     */
    EXAM_NAME((short) 2, "exam_name");

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }

    // Create a mapping from name to field. Note Thrift field names are
    // unique within a struct.
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1: // REMINDER_TIME
          return REMINDER_TIME;
        case 2: // EXAM_NAME
          return EXAM_NAME;
        default:
          return null;
      }
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> map = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 1 is Thrift's required marker. The EnumMetaData entry, with type code 16,
    // ties exam_name to the ExamName class.
    map.put(_Fields.REMINDER_TIME, new FieldMetaData("reminder_time",
        (byte) 1,
        new FieldValueMetaData((byte) 10)));
    map.put(_Fields.EXAM_NAME, new FieldMetaData("exam_name",
        (byte) 1,
        new EnumMetaData((byte) 16,
            com.xiaomi.data.aiservice.xiaoai.ExamName.class)));
    metaDataMap = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(ExamReminderInfo.class, metaDataMap);
  }

  public ExamReminderInfo() {
  }

  /**
   * Construct the struct with all required fields.
   * @param reminder_time 用于存储提醒时间
   * @param exam_name 用于存储考试名称
   */
  public ExamReminderInfo(
    long reminder_time,
    com.xiaomi.data.aiservice.xiaoai.ExamName exam_name)
  {
    // Turns on the time's isset bit, so a time of 0 passed here still counts as set. exam_name may
    // be null at this point, and validate would then reject the struct.
    this();
    this.reminder_time = reminder_time;
    setReminder_timeIsSet(true);
    this.exam_name = exam_name;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ExamReminderInfo(ExamReminderInfo other) {
    // The isset bit is copied together with the time; the exam_name reference is copied as it
    // stands.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.reminder_time = other.reminder_time;
    if (other.isSetExam_name()) {
      this.exam_name = other.exam_name;
    }
  }

  public ExamReminderInfo deepCopy() {
    return new ExamReminderInfo(this);
  }

  /**
   * Clears the bit, zeroes the time and nulls exam_name, so validate fails until an exam name is
   * set again.
   */
  public void clear() {
    setReminder_timeIsSet(false);
    this.reminder_time = 0;
    this.exam_name = null;
  }

  /**
   * 用于存储提醒时间
   * 
   */
  public long getReminder_time() {
    return this.reminder_time;
  }

  /**
   * 用于存储提醒时间
   * 
   */
  public ExamReminderInfo setReminder_time(long reminder_time) {
    this.reminder_time = reminder_time;
    setReminder_timeIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. The stored time remains and is still used by equals, hashCode and
   * toString, which do not look at the bit.
   */
  public void unsetReminder_time() {
    __isset_bit_vector.clear(__REMINDER_TIME_ISSET_ID);
  }

  /** Returns true if field reminder_time is set (has been assigned a value) and false otherwise */
  public boolean isSetReminder_time() {
    return __isset_bit_vector.get(__REMINDER_TIME_ISSET_ID);
  }

  public void setReminder_timeIsSet(boolean value) {
    __isset_bit_vector.set(__REMINDER_TIME_ISSET_ID, value);
  }

  /**
   * 用于存储考试名称
   * 
   */
  public com.xiaomi.data.aiservice.xiaoai.ExamName getExam_name() {
    return this.exam_name;
  }

  /**
   * 用于存储考试名称
   * 
   */
  public ExamReminderInfo setExam_name(com.xiaomi.data.aiservice.xiaoai.ExamName exam_name) {
    // Passing null leaves exam_name unset, and validate will then fail.
    this.exam_name = exam_name;
    return this;
  }

  public void unsetExam_name() {
    this.exam_name = null;
  }

  /** Returns true if field exam_name is set (has been assigned a value) and false otherwise */
  public boolean isSetExam_name() {
    return this.exam_name != null;
  }

  public void setExam_nameIsSet(boolean value) {
    if (!value) {
      this.exam_name = null;
    }
  }

  /**
   * A null value unsets the field. Otherwise the value must be a Long for REMINDER_TIME or an
   * ExamName for EXAM_NAME, or the cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
      case REMINDER_TIME:
        if (value == null) {
          unsetReminder_time();
        } else {
          setReminder_time((Long) value);
        }
        break;

      case EXAM_NAME:
        if (value == null) {
          unsetExam_name();
        } else {
          setExam_name((com.xiaomi.data.aiservice.xiaoai.ExamName) value);
        }
        break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
      case REMINDER_TIME:
        // Boxes the time even when its bit is clear, so an unset time reads as 0.
        return new Long(getReminder_time());

      case EXAM_NAME:
        return getExam_name();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case REMINDER_TIME:
        return isSetReminder_time();
      case EXAM_NAME:
        return isSetExam_name();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (o instanceof ExamReminderInfo)
      return this.equals((ExamReminderInfo)o);
    return false;
  }

  public boolean equals(ExamReminderInfo o) {
    if (o == null)
      return false;

    // Both presence flags are fixed at true, so the time is always compared by value and its bit
    // is ignored: an unset time of 0 equals a set time of 0, while times 5 and 6 always differ.
    boolean this_present_reminder_time = true;
    boolean that_present_reminder_time = true;
    if (this_present_reminder_time || that_present_reminder_time) {
      if (!(this_present_reminder_time && that_present_reminder_time))
        return false;
      if (this.reminder_time != o.reminder_time)
        return false;
    }

    boolean this_present_exam_name = true && this.isSetExam_name();
    boolean that_present_exam_name = true && o.isSetExam_name();
    // exam_name takes part only when at least one side has it set, and the objects are unequal if
    // only one side has it.
    if (this_present_exam_name || that_present_exam_name) {
      if (!(this_present_exam_name && that_present_exam_name))
        return false;
      if (!this.exam_name.equals(o.exam_name))
        return false;
    }

    return true;
  }

  /**
   * Follows equals: the time is always hashed, and exam_name is hashed through its getValue()
   * result.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_reminder_time = true;
    builder.append(present_reminder_time);
    if (present_reminder_time)
      builder.append(reminder_time);

    boolean present_exam_name = true && (isSetExam_name());
    builder.append(present_exam_name);
    if (present_exam_name)
      builder.append(exam_name.getValue());

    return builder.toHashCode();
  }

  public void read(TProtocol iprot) {
    throw null;
  }

  public void write(TProtocol oprot) {
    validate();
    throw null;
  }

  /**
   * Returns null for any id other than 1 and 2.
   */
  public _Fields fieldForId(int fieldId) {
    return ExamReminderInfo._Fields.findByThriftId(fieldId);
  }

  /**
   * Checks only exam_name, and its message embeds toString(). validate declares no throws clause,
   * so the try/catch passes the checked TProtocolException through sneakyThrow, and the caller
   * receives it unchanged.
   */
  public void validate() {
    try {
      if (!isSetExam_name()) {
        throw new TProtocolException("Required field 'exam_name' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always prints both fields. Because first is already false, the separator is always added, so a
   * fresh instance prints ExamReminderInfo(reminder_time:0, exam_name:null).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ExamReminderInfo");
    sb.append("(");
    boolean first = true;

    sb.append("reminder_time:");
    sb.append(this.reminder_time);
    first = false;
    if (!first) sb.append(", ");
    sb.append("exam_name:");
    if (this.exam_name == null) {
      sb.append("null");
    } else {
      sb.append(this.exam_name);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Unlike equals, this reads the time's isset bit: an instance with the bit clear sorts before
   * one with it set, even when the two times are equal. After that, times are compared numerically
   * and then exam names through TBaseHelper.
   */
  @Override
  public int compareTo(ExamReminderInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetReminder_time()).compareTo(other.isSetReminder_time());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReminder_time()) {
      lastComparison = TBaseHelper.compareTo(this.reminder_time, other.reminder_time);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExam_name()).compareTo(other.isSetExam_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExam_name()) {
      lastComparison = TBaseHelper.compareTo(this.exam_name, other.exam_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable propagates unchanged. The method never
    // returns normally, so callers write throw in front of the call to let the compiler see that
    // path end.
    throw (T) thrown;
  }

}
