/*
 * Lists the alarm keyword kinds, each with an id and a wire name, and converts between a name
 * string and a constant, falling back to Default when no name matches.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AlarmKeywordType {
  @JsonEnumDefaultValue Default(0, "Default"),
  Alarm(1, "Alarm"),
  Reminder(2, "Reminder"),
  Timer(3, "Timer"),
  Getup(4, "Getup"),
  EXAM_SPECIAL(5, "EXAM_SPECIAL"),
  EXAM_ORDINARY(6, "EXAM_ORDINARY"),
  BIRTHDAY(7, "BIRTHDAY"),
  LOVEDAY(8, "LOVEDAY"),
  WEDDING(9, "WEDDING"),
  BIRTHDAY_REMINDER(10, "BIRTHDAY_REMINDER"),
  LOVEDAY_REMINDER(11, "LOVEDAY_REMINDER"),
  WEDDING_REMINDER(12, "WEDDING_REMINDER"),
  PERIOD(13, "PERIOD"),
  PERIOD_REMINDER(14, "PERIOD_REMINDER"),
  CLOCK(15, "CLOCK"),
  STOPWATCH(16, "STOPWATCH"),
  NUCLEIN(17, "NUCLEIN"),
  NUCLEIN_REMINDER(18, "NUCLEIN_REMINDER");

  private int id;

  private String name;

  private AlarmKeywordType(int id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * Linear scan on the name field. Any miss returns values()[0], which is Default, and null counts
   * as a miss because equals(null) is false. For example, find("alarm") gives Default, since the
   * match is case-sensitive.
   */
  public static AlarmKeywordType find(String name) {
    AlarmKeywordType[] types = values();
    int count = types.length;
    for (int i = 0; i < count; i++) {
      AlarmKeywordType type = types[i];
      if (type.name.equals(name))
        return type;
    }
    return (values()).length > 0 ? values()[0] : null;
  }

  public static AlarmKeywordType read(String value) {
    return find(value);
  }

  /**
   * Throws NullPointerException on null; the result is the constant's name field, so
   * read(write(x)) returns x.
   */
  public static String write(AlarmKeywordType object) {
    return object.getName();
  }

  public int getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }
}
