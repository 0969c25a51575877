/*
 * Turns an EventMessage into a NativeRequestParam by copying the given param and filling in a
 * topic name, a user info type and the PULL_SINGLE_MESSAGE request source. For user guide events,
 * the content type and answer type pick the lookup table in Const. For common events, the key
 * picks NucleicEvent or AnniversaryEvent to parse the event value into a topic. The param comes
 * back unchanged when no branch applies.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.event;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserInfoType;
import com.xiaomi.aiservice.airecommendapi.thrift.SuggestRequestSource;

import java.util.Optional;

public class BaseEvent {

  public static NativeRequestParam getNativeRequestParam(EventMessage eventMessage,
      NativeRequestParam param) {
    if (param == null) {
      // A null param is replaced by an empty one, so every later branch can call toBuilder on it.
      param = NativeRequestParam.newBuilder().build();
    }
    if (eventMessage.getEventCase()
        .equals(EventMessage.EventCase.USER_GUIDE_EVENT)) {
      // Both NICKNAME and LOGIN have entries in USER_GUIDE_CONFIRMED_TO_TOPIC and in
      // USER_INFO_TYPE, so both values are set here without null checks.
      if (eventMessage.getUserGuideEvent().getContentType() ==
          UserGuideEvent.ContentType.NICKNAME ||
          eventMessage.getUserGuideEvent().getContentType() ==
              UserGuideEvent.ContentType.LOGIN) {
        String topicName = Const.USER_GUIDE_CONFIRMED_TO_TOPIC
            .get(eventMessage.getUserGuideEvent().getContentType());
        UserInfoType userInfoType = Const.USER_INFO_TYPE
            .get(eventMessage.getUserGuideEvent().getContentType());
        param = param.toBuilder().setTopicName(topicName).setUserInfoType(userInfoType).setRequestSource(
            SuggestRequestSource.PULL_SINGLE_MESSAGE.toString()).build();
      } else if (eventMessage.getUserGuideEvent().getAnswerType() ==
          UserGuideEvent.AnswerType.WRONG &&
          eventMessage.getUserGuideEvent().getContentType() !=
              UserGuideEvent.ContentType.SEX &&
          eventMessage.getUserGuideEvent().getContentType() !=
              UserGuideEvent.ContentType.UNKNOWN_ACTION) {
        // A wrong answer for a type other than SEX or UNKNOWN_ACTION gets the guide topic and no
        // user info type. USER_GUIDE_EVENT_TO_TOPIC maps only the two address types, so other
        // types look up null and keep the param's topic.
        String topicName = Const.USER_GUIDE_EVENT_TO_TOPIC
            .get(eventMessage.getUserGuideEvent().getContentType());
        NativeRequestParam.Builder builder = param.toBuilder().setRequestSource(
            SuggestRequestSource.PULL_SINGLE_MESSAGE.toString());
        if (topicName != null) {
          builder.setTopicName(topicName);
        }
        param = builder.build();
      } else {
        // This branch takes every answer that is not WRONG, plus WRONG answers for SEX and
        // UNKNOWN_ACTION. For example, COMPANY_ADDRESS with a non-WRONG answer gets
        // company_address_confirmed and UserInfoType.COMPANY_ADDRESS, and SEX answered WRONG gets
        // sex_confirmed.
        String topicName = Const.USER_GUIDE_CONFIRMED_TO_TOPIC
            .get(eventMessage.getUserGuideEvent().getContentType());
        UserInfoType userInfoType = Const.USER_INFO_TYPE
            .get(eventMessage.getUserGuideEvent().getContentType());
        NativeRequestParam.Builder builder = param.toBuilder().setRequestSource(
            SuggestRequestSource.PULL_SINGLE_MESSAGE.toString());
        // UNKNOWN_ACTION is in neither map, so for it both lookups return null. These checks then
        // leave the param's own topic and user info type in place, and only the request source
        // changes.
        if (topicName != null) {
          builder.setTopicName(topicName);
        }
        if (userInfoType != null) {
          builder.setUserInfoType(userInfoType);
        }
        param = builder.build();
      }

    } else if (eventMessage.getEventCase().equals(
        EventMessage.EventCase.COMMON_EVENT)) {
      // A key other than the two cases below leaves the param as it came in.
      switch (eventMessage.getCommonEvent().getKey()) {
        case NucleicEvent:
          String topicName = NucleicEvent
              .getTopicName(eventMessage.getCommonEvent().getValue());
          param = param.toBuilder().setTopicName(topicName).setRequestSource(
              SuggestRequestSource.PULL_SINGLE_MESSAGE.toString()).build();
          break;
        case AnniversaryEvent:
          Optional<String> maybeTopicName = AnniversaryEvent
              .getTopicName(eventMessage.getCommonEvent().getValue());
          UserInfoType userInfoType = UserInfoType.ANNIVERSARY;
          // When the anniversary payload is not marked as guidance, the param is left untouched,
          // including its request source.
          if (maybeTopicName.isPresent()) {
            param = param.toBuilder().setTopicName(maybeTopicName.get()).setUserInfoType(userInfoType).setRequestSource(
                SuggestRequestSource.PULL_SINGLE_MESSAGE.toString()).build();
          }
          break;
      }
    }
    return param;
  }
}
