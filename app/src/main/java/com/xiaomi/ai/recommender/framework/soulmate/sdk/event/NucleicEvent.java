/*
 * Picks one of three epidemic-service reminder topics from a JSON event payload. Gson reads the
 * payload into this class, and the two boolean flags choose the topic. Lombok's @Data generates
 * the accessors for those flags.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.event;

import app.json.GsonHolder;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Data;

@Data
public class NucleicEvent {

  private static String NUCLEIC_EXPIRE_REMINDER = "life_service.epidemic_service.nucleic_expire_reminder";
  private static String NUCLEIC_DAILY_REMINDER = "life_service.epidemic_service.nucleic_daily_reminder";
  private static String NUCLEIC_DEFAULT_REMINDER = "life_service.epidemic_service.epidemic_default_reminder";
  /**
   * The three reminder topics, in the order expire, daily and default.
   */
  public static List<String> NUCLEIC_REMINDER = Stream.of(NUCLEIC_EXPIRE_REMINDER,
      NUCLEIC_DAILY_REMINDER, NUCLEIC_DEFAULT_REMINDER).collect(
      Collectors.toList());

  private boolean isValidDaysExist;
  private boolean isCheckDateExist;

  public static String getTopicName(String eventMessageString) {
    NucleicEvent nucleicEvent = GsonHolder.snakeCaseGson
        .fromJson(eventMessageString, NucleicEvent.class);
    boolean isValidDaysExist = nucleicEvent.isValidDaysExist;
    boolean isCheckDateExist = nucleicEvent.isCheckDateExist;
    // Both flags true gives the expire reminder, and a check date alone gives the daily reminder.
    // Every other case gives the default reminder, including valid days present without a check
    // date.
    if (isValidDaysExist & isCheckDateExist) {
      return NUCLEIC_EXPIRE_REMINDER;
    } else if (isCheckDateExist) {
      return NUCLEIC_DAILY_REMINDER;
    } else {
      return NUCLEIC_DEFAULT_REMINDER;
    }
  }
}
