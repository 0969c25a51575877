/*
 * Holds the topic names used for birthday and anniversary cards, and looks up existing message
 * records through ClientProxy by topic prefix, logging the message ids it finds. getTopicName
 * reads a JSON event payload into an instance of this class with GsonHolder.snakeCaseGson and uses
 * only its isGuidance flag to choose a topic. BaseEvent calls getTopicName for anniversary common
 * events.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.event;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import app.json.GsonHolder;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class AnniversaryEvent {

  public static final String OTHER_BIRTHDAY_COUNTDOWN_TOPIC_NAME =
      "emotional_care.birthday_and_anniversary.other_birthday_countdown";
  public static final String BIRTHDAY_TODAY_TOPIC_NAME =
      "emotional_care.birthday_and_anniversary.birthday_today";
  public static final String OTHER_BIRTHDAY_TODAY_TOPIC_NAME =
      "emotional_care.birthday_and_anniversary.other_birthday_today";
  public static final String CUSTOM_ANNIVERSARY_TODAY_TOPIC_NAME =
      "emotional_care.birthday_and_anniversary.custom_anniversary_today";
  public static final String CUSTOM_ANNIVERSARY_COUNTDOWN_TOPIC_NAME =
      "emotional_care.birthday_and_anniversary.custom_anniversary_countdown";
  public static final String ANNIVERSARY_GUIDE =
      "user_education.anniversary_education.anniversary_guide";
  public static final String USER_GUIDANCE_TOPIC_NAME =
      "emotional_care.birthday_and_anniversary.user_guidance";

  public static List<MessageRecord> getAnniversaryGuide(ClientProxy clientProxy) {
    List<MessageRecord> currentAnniversary = clientProxy
        .filterMessageRecordByPrefix(ANNIVERSARY_GUIDE);
    LogUtil.info("found current anniversary guide card: {}",
        currentAnniversary.stream().map(it -> it.getMessageId()).collect(Collectors.toList()));
    return currentAnniversary;
  }

  public static List<MessageRecord> getCurrentAnniversary(ClientProxy clientProxy) {
    // ANNIVERSARY_CATE is a prefix of every emotional_care.birthday_and_anniversary topic above,
    // so this match takes in records of all of them, but not ANNIVERSARY_GUIDE, which sits under
    // user_education.
    List<MessageRecord> currentAnniversary = clientProxy
        .filterMessageRecordByPrefix(ANNIVERSARY_CATE);
    LogUtil.info("found current anniversary card: {}",
        currentAnniversary.stream().map(it -> it.getMessageId()).collect(Collectors.toList()));
    return currentAnniversary;
  }

  /**
   * This is set only when getTopicName fills an instance from JSON. A payload without the flag
   * leaves it at its initial false.
   */
  private boolean isGuidance = false;

  public static final String ANNIVERSARY_CATE = "emotional_care.birthday_and_anniversary";

  /**
   * The result is either USER_GUIDANCE_TOPIC_NAME or empty; no other topic constant of this class
   * is ever returned here.
   */
  public static Optional<String> getTopicName(String message) {
    boolean guidance = GsonHolder.snakeCaseGson.fromJson(message, AnniversaryEvent.class)
        .isGuidance;
    if (guidance) {
      return Optional.of(USER_GUIDANCE_TOPIC_NAME);
    } else {
      return Optional.empty();
    }
  }
}
