/*
 * Computes today's time window for the go-to-work or off-work reminder and wraps it in an
 * IntentionInfo for the two schedule intention services. getWorkTime tries three sources in order:
 * calendar entries, the server-predicted commuting time from the key-value store, and a cached
 * personal work time refreshed from the client. It falls back to the next source whenever either
 * end of the window is 0. getIntentionInfo then turns that pair into begin and end times, using
 * 0..0 when nothing was found. The provider holds no fields of its own; its only state across
 * calls is the PERSONAL_INFO_WORK_TIME entry it writes to the LocalKvStore.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.schedule;

import android.text.TextUtils;
import android.util.Pair;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.CommutingTimeLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;
import app.json.GsonHolder;

import com.xiaomi.zalneza.utils.TimeUtils;

import lombok.NonNull;

/**
 * Provides the reminder times for going to work and getting off work, taken from the calendar,
 * the learned commuting time or the personal info, in that order.
 */
public class ToOffWorkModelProvider {


  private static final String TAG = "ToOffWorkModelProvider";

  /**
   * Key of the cached personal work time JSON, which is parsed as PersonalWorkTime.
   */
  public static final String PERSONAL_INFO_WORK_TIME = "personal_info_work_time";


  private static final long HOUR = 60 * 60 * 1000L;
  private static final long MINUTE = 60 * 1000L;

  /**
   * The holder is initialised on the first getInstance call, so the single instance is created
   * once, lazily.
   */
  private static class SingletonHolder {

    private static final ToOffWorkModelProvider INSTANCE = new ToOffWorkModelProvider();
  }

  private Pair<Long, Long> getWorkTimeFromCalendar(ClientProxy deviceProxy,
      boolean isToWork) {
    // 0 means none found yet; if no item matches, both stay 0 and getWorkTime falls through to the
    // learned time.
    long firstOne = 0;
    long lastOne = 0;
    for (CalendarItem calendarItem : deviceProxy.getCalendarEvent(0, 0).getItemsList()) {
      // The title keyword is chosen by isToWork, and all-day items are skipped even when they
      // match.
      if (isValidReminder(deviceProxy, calendarItem, isToWork ? "\u4e0a\u73ed" : "\u4e0b\u73ed")) {
        if (calendarItem.getAllDay() == 1) {
          continue;
        }
        // Keeps the earliest and latest start among matching items; starts at 8:00 and 8:30 give
        // (8:00, 8:30), and a single item gives the same time twice.
        if (firstOne == 0 || firstOne > calendarItem.getStart()) {
          firstOne = calendarItem.getStart();
        }
        if (lastOne == 0 || lastOne < calendarItem.getStart()) {
          lastOne = calendarItem.getStart();
        }
      }
    }
    IntentionLogUtils.i(TAG,
        "getWorkTimeFromCalendar isToWork = " + isToWork + ", startTime = " + firstOne
            + ", endTime = " + lastOne);
    return new Pair<>(firstOne, lastOne);
  }

  private Pair<Long, Long> getWorkTimeFromLearn(LocalKvStore localKvStore,
      boolean isToWork) {
    String commutingTimeLabel = localKvStore
        .get("personalInfo.behavior_info.travel.server_predicted_weekday_commuting_time");

    IntentionLogUtils.i(TAG,
        "getWorkTimeFromLearn commutingTimeLabel = " + commutingTimeLabel);
    // A missing label yields (0, 0), so getWorkTime moves on to the personal info.
    if (TextUtils.isEmpty(commutingTimeLabel)) {
      return new Pair<>(0L, 0L);
    }

    long time = 0;
    CommutingTimeLabel shchedule = CommutingTimeLabel.fromJson(commutingTimeLabel);
    if (isToWork) {
      if (shchedule.getLeaveHomeHour() >= 0 && shchedule.getLeaveHomeMinute() >= 0) {
        time +=
            shchedule.getLeaveHomeHour() * HOUR + shchedule.getLeaveHomeMinute() * MINUTE;
      }
    } else {
      if (shchedule.getLeaveCompanyHour() >= 0 && shchedule.getLeaveCompanyMinute() >= 0) {

        time +=
            shchedule.getLeaveCompanyHour() * HOUR + shchedule.getLeaveCompanyMinute() * MINUTE;
      }
    }
    // Today's midnight is added only to a nonzero offset. A time of 7:45 gives 7*HOUR + 45*MINUTE
    // = 27,900,000 ms past midnight, while a predicted 0:00, or a negative hour or minute, counts
    // as missing.
    if (time > 0) {
      time += TimeUtils.getTodayZeroTime();
    }
    IntentionLogUtils
        .i(TAG, "getWorkTimeFromLearn isToWork = " + isToWork + ", workTime = " + time);

    return new Pair<>(time, time);
  }


  private Pair<Long, Long> getWorkTimeFromPersonInfo(ClientProxy deviceProxy,
      LocalKvStore localKvStore, boolean isToWork, boolean isWorkTimeChanged) {
    long timeHours = getTravelInfoFromCache(localKvStore, isToWork);
    // Reloads the client's travel info into the cache when nothing positive is cached or the work
    // time changed, then reads the cache again.
    if (timeHours <= 0 || isWorkTimeChanged) {
      localKvStore.set(PERSONAL_INFO_WORK_TIME, deviceProxy.getTravelInfo(), 0L);
      timeHours = getTravelInfoFromCache(localKvStore, isToWork);
    }
    if (timeHours > 0) {
      long todayZero = TimeUtils.getTodayZeroTime();
      IntentionLogUtils.i(TAG,
          "getWorkTimeFromPersonInfo todayZeroTime = " + todayZero);
      // The cached value is multiplied by 1000 and added to today's midnight in ms, so 32400
      // becomes midnight plus 32,400,000 ms (09:00); a non-positive value is left as is and means
      // none.
      timeHours = todayZero + timeHours * 1000;
    }
    IntentionLogUtils
        .i(TAG, "getWorkTimeFromPersonInfo isToWork = " + isToWork
            + ", workTime = " + timeHours);
    return new Pair<>(timeHours, timeHours);
  }

  private boolean isInternalReminder(ClientProxy deviceProxy, String accountName,
      String accountType) {
    String userId = deviceProxy.getDeviceInfo().getUserId();
    // An account counts if it is the local account, or if its name equals the device user id with
    // the fixed account type; accountName is dereferenced, so it must be non-null once the local
    // test fails.
    return ("account_name_local".equals(accountName) && "LOCAL".equals(accountType)) || (
        accountName.equals(userId) && "com.xiaomi".equals(
        accountType));
  }

  private boolean isValidReminder(ClientProxy deviceProxy, CalendarItem calendarItem,
      String content) {
    // The title must start with the keyword and carry more text after it, so a title that is only
    // the keyword, even with padding spaces, is rejected.
    return calendarItem.getTitle().startsWith(content) && !calendarItem.getTitle().trim()
        .equals(content)
        && isInternalReminder(deviceProxy, calendarItem.getAccountName(),
        calendarItem.getAccountType());
  }

  /**
   * The first time argument sets the begin time 30 minutes earlier and the second sets the end
   * time; (8:00, 8:00) yields 7:30..8:00, and if either argument is 0 both times become 0.
   */
  @NonNull
  public IntentionInfo getIntentionInfo(boolean isToWork, long time, long startTime) {
    IntentionInfo intentionInfo = new IntentionInfo();
    IntentionLogUtils
        .i(TAG, "getIntentionInfo isToWork = " + isToWork + ", startTime = " + time
            + ", endTime = " + startTime);
    if (isToWork) {
      intentionInfo.setId(ScheduleToNorviTecIntentionService.INTENTION_ID_SCHEDULE_TO_WORK_REMINDER);
      intentionInfo
          .setName(ScheduleToNorviTecIntentionService.INTENTION_NAME_SCHEDULE_TO_WORK_REMINDER);
      intentionInfo.setTopicName("life_service.schedule_reminder.to_work_reminder");
    } else {
      intentionInfo.setId(ScheduleOffNorviTecIntentionService.INTENTION_ID_SCHEDULE_OFF_WORK_REMINDER);
      intentionInfo
          .setName(ScheduleOffNorviTecIntentionService.INTENTION_NAME_SCHEDULE_OFF_WORK_REMINDER);
      intentionInfo.setTopicName("life_service.schedule_reminder.off_work_reminder");
    }
    if (time > 0 && startTime > 0) {
      intentionInfo.setBeginTime(time - 30 * MINUTE);
      intentionInfo.setEndTime(startTime);
    } else {
      intentionInfo.setBeginTime(0);
      intentionInfo.setEndTime(0);
    }


    return intentionInfo;
  }


  /**
   * Reads the cached personal work time; returns 0 when nothing is cached.
   */
  public long getTravelInfoFromCache(LocalKvStore localKvStore, boolean isToWork) {
    String personalWorkTime = localKvStore.get(PERSONAL_INFO_WORK_TIME);
    if (TextUtils.isEmpty(personalWorkTime)) {
      return 0;
    }
    PersonalWorkTime personalWorkTime1 = PersonalWorkTime
        .fromJson(personalWorkTime);
    IntentionLogUtils.i(TAG,
        "getTravelInfoFromCache isToWork = " + isToWork + ", personalWorkTime = "
            + personalWorkTime1);

    // Gson returns null for a JSON null, which is treated like an empty cache.
    if (personalWorkTime1 == null) {
      return 0;
    }
    // Returns the stored field as is; the fields start at -1, so a value absent from the JSON
    // comes back negative, which callers treat like 0.
    if (isToWork) {
      return personalWorkTime1.getLeavingHomeHours();
    } else {
      return personalWorkTime1.getOffHours();
    }
  }

  public Pair<Long, Long> getWorkTime(ClientProxy deviceProxy,
      LocalKvStore localKvStore, boolean isToWork, boolean isWorkTimeChanged) {
    Pair<Long, Long> workTime = getWorkTimeFromCalendar(deviceProxy, isToWork);

    // Each fallback runs when either end is 0, and isWorkTimeChanged only affects the last step.
    if (workTime.first == 0 || workTime.second == 0) {
      workTime = getWorkTimeFromLearn(localKvStore, isToWork);
    }
    if (workTime.first == 0 || workTime.second == 0) {
      workTime = getWorkTimeFromPersonInfo(deviceProxy, localKvStore, isToWork, isWorkTimeChanged);
    }
    return workTime;
  }

  public static ToOffWorkModelProvider getInstance() {
    return ToOffWorkModelProvider.SingletonHolder.INSTANCE;
  }

  /**
   * Gson model of the PERSONAL_INFO_WORK_TIME JSON.
   */
  public static class PersonalWorkTime {

    private long leavingHomeHours = -1;
    private long offHours = -1;

    public static PersonalWorkTime fromJson(String json) {
      PersonalWorkTime localPushTimePeriod = GsonHolder.defaultGson
          .fromJson(json, PersonalWorkTime.class);
      return localPushTimePeriod;
    }

    public long getLeavingHomeHours() {
      return leavingHomeHours;
    }

    public long getOffHours() {
      return offHours;
    }

    public void setLeavingHomeHours(long leavingHomeHours) {
      this.leavingHomeHours = leavingHomeHours;
    }

    public void setOffHours(long offHours) {
      this.offHours = offHours;
    }

    @Override
    public String toString() {
      return "PersonalWorkTime{" +
          "leavingHomeHours=" + leavingHomeHours +
          ", offHours=" + offHours +
          '}';
    }
  }
}
