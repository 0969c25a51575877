/*
 * Holds topic-name constants and three tables that map a UserGuideEvent.ContentType to a guide
 * topic, a confirmed topic, or a UserInfoType. Static blocks fill the tables when the class loads.
 * BaseEvent reads them with get, and a content type that is missing from a table comes back as
 * null. The maps are public, mutable HashMaps, so any change to them reaches every later lookup.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.event;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserInfoType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Const {

  /**
   * Lists the two event cases that BaseEvent.getNativeRequestParam branches on.
   */
  public static List<EventMessage.EventCase> eventCaseList = Stream.of(
      EventMessage.EventCase.USER_GUIDE_EVENT, EventMessage.EventCase.COMMON_EVENT)
      .collect(Collectors.toList());

  public static final String IOT_LIGHT_CLOSE = "smartmiot.iot_remind_not_home.remind_light_close_suggest";

  public static final String IOT_AIR_CONDITIONER_CLOSE = "smartmiot.iot_remind_not_home.remind_air_conditioner_close_suggest";

  public static final String IOT_HEATER_CLOSE = "smartmiot.iot_remind_not_home.remind_heater_close_suggest";

  public static final String SMART_IOT = "smartmiot";

  public static final String SCAN_CODE_REMINDER = "life_service.default.scan_code";

  /**
   * Only the two address types appear here, so a wrong-answer lookup finds a guide topic for them
   * alone.
   */
  public static final Map<UserGuideEvent.ContentType, String> USER_GUIDE_EVENT_TO_TOPIC = new HashMap<>();

  static {
    USER_GUIDE_EVENT_TO_TOPIC
        .put(UserGuideEvent.ContentType.COMPANY_ADDRESS,
            "user_education.fill_in_personalInfo.company_address_guide");
    USER_GUIDE_EVENT_TO_TOPIC
        .put(UserGuideEvent.ContentType.FAMILY_ADDRESS,
            "user_education.fill_in_personalInfo.family_address_guide");
  }

  /**
   * Covers five content types, COMPANY_ADDRESS, FAMILY_ADDRESS, SEX, NICKNAME and LOGIN, but not
   * UNKNOWN_ACTION.
   */
  public static final Map<UserGuideEvent.ContentType, String> USER_GUIDE_CONFIRMED_TO_TOPIC = new HashMap<>();


  static {
    USER_GUIDE_CONFIRMED_TO_TOPIC
        .put(UserGuideEvent.ContentType.COMPANY_ADDRESS,
            "user_education.fill_in_personalInfo.company_address_confirmed");
    USER_GUIDE_CONFIRMED_TO_TOPIC
        .put(UserGuideEvent.ContentType.FAMILY_ADDRESS,
            "user_education.fill_in_personalInfo.family_address_confirmed");
    USER_GUIDE_CONFIRMED_TO_TOPIC
        .put(UserGuideEvent.ContentType.SEX,
            "user_education.fill_in_personalInfo.sex_confirmed");
    USER_GUIDE_CONFIRMED_TO_TOPIC
        .put(UserGuideEvent.ContentType.NICKNAME,
            "user_education.fill_in_personalInfo.nickname_confirmed");
    USER_GUIDE_CONFIRMED_TO_TOPIC
        .put(UserGuideEvent.ContentType.LOGIN,
            "user_education.fill_in_personalInfo.user_login_confirmed");
  }

  /**
   * Keyed by the same five content types as USER_GUIDE_CONFIRMED_TO_TOPIC, each mapped to the
   * UserInfoType of the same name.
   */
  public static final Map<UserGuideEvent.ContentType, UserInfoType> USER_INFO_TYPE = new HashMap<>();

  static {
    USER_INFO_TYPE
        .put(UserGuideEvent.ContentType.COMPANY_ADDRESS,
            UserInfoType.COMPANY_ADDRESS);
    USER_INFO_TYPE
        .put(UserGuideEvent.ContentType.FAMILY_ADDRESS,
            UserInfoType.FAMILY_ADDRESS);
    USER_INFO_TYPE.put(UserGuideEvent.ContentType.SEX, UserInfoType.SEX);
    USER_INFO_TYPE
        .put(UserGuideEvent.ContentType.NICKNAME, UserInfoType.NICKNAME);
    USER_INFO_TYPE.put(UserGuideEvent.ContentType.LOGIN, UserInfoType.LOGIN);
  }

}
