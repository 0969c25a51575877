/*
 * Learns a user's usual sleep window from screen lock and unlock events and saves it as a label.
 * batchPreprocess takes the incoming screen lock events and merges them with the last 30 days of
 * stored events. It keeps unlocks from 4 to 12 o'clock and locks from 17 o'clock through 4
 * o'clock, thins each set to events at least 20 minutes apart and writes them back to the event
 * file. slowLearn then reads that file, pairs each day's first usable morning unlock with an
 * earlier lock, and takes medians of lock time and sleep length to build a PeriodLabel stored in
 * the local key-value store.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.sleepperiod;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Events;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.StatUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;

import app.rules.RuleVersionProvider;

import app.zalneza.util.ListUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

public class SleepPeriodCognition extends AbstractCognitron<Void> {
  private static final String BUSINESS_NAME = "sleep_period";
  private static final String SLEEP_PERIOD_LABEL_NAME = "behavior_information.lifestyle.sleeping_habit.sleeping_time";

  private static final String EVENT_FILE = "screen_lock_unlock_new.txt";
  /**
   * Passed to EventUtils.writeEvents as the cap on stored events.
   */
  private static final Optional<Integer> maxLogNumOpt = Optional.of(2000);
  /**
   * The lock window wraps midnight: hours 17 through 23 and 0 through 4, tested with "or" in
   * batchPreprocess.
   */
  private static final int LOCK_START_HOUR = 17;
  private static final int LOCK_END_HOUR = 4;
  /**
   * The unlock window is 4 to 12 inclusive, so an unlock at 12:59 still counts because only the
   * hour field is compared.
   */
  private static final int UN_LOCK_START_HOUR = 4;
  private static final int UN_LOCK_END_HOUR = 12;
  /**
   * 30 days in seconds, 2,592,000, used as the stored label's time to live.
   */
  private static final int LABEL_TTL_SECOND = 60 * 60 * 24 * 30;
  private static final long ONE_HOUR_MILL_SECOND = 60 * 60 * 1000;
  /**
   * Computed in long because ONE_HOUR_MILL_SECOND is long, giving 2,592,000,000 ms, which is more
   * than an int can hold.
   */
  private static final long ONE_MONTH_MILL_SECOND = ONE_HOUR_MILL_SECOND * 24 * 30;

  /**
   * The holder class is initialised on the first call, so the JVM creates exactly one instance,
   * lazily and without explicit locking.
   */
  public static SleepPeriodCognition getInstance() {
    return SingleInstanceHolder.instance;
  }

  @Override
  public void init(String userId, ClientProxy clientProxy, LocalKvStore localKvStore) {
    super.init(userId, clientProxy, localKvStore);
  }

  /**
   * Returns the lock event with the latest timestamp that is still earlier than searchHours before
   * the unlock. The loop stops at the first event at or after that bound, so it relies on the list
   * being in ascending time order, as slowLearn provides. Example: unlock at 07:30 with
   * searchHours 5 gives a bound of 02:30, and the last lock before 02:30 is returned. Returns
   * empty when no lock precedes the bound.
   */
  private Optional<EventMessage> findLastestLockEvent(String userId, long unlockEventTime, List<EventMessage> unsortedEvents, int searchHours) {
    long minTime = unlockEventTime - searchHours * 60 * 60 * 1000;
    // find last locked event
    long maxLockTime = -1;
    EventMessage searchLockEvent = null;
    for (int i = 0; i < unsortedEvents.size(); i++) {
      EventMessage e = unsortedEvents.get(i);
      if (e.getTimestamp() >= minTime) {
        break;
      }
      if (e.getTimestamp() > maxLockTime) {
        maxLockTime = e.getTimestamp();
        searchLockEvent = e;
      }
    }
    if (searchLockEvent == null) {
      LogUtil.info("{} can't find last recent lock events!");
      return Optional.empty();
    }
    return Optional.of(searchLockEvent);
  }

  @Override
  public void batchPreprocess(String userId, List<EventMessage> events) {
    // Only screen lock events from this batch are merged; every other event case is dropped here.
    List<EventMessage> addEvents = events.stream().filter(
      e -> e.getEventCase() == EventMessage.EventCase.SCREEN_LOCK_EVENT).collect(Collectors.toList());
    // readEvents already drops stored events older than 30 days, so the rewritten file only holds
    // the last month plus this batch.
    List<EventMessage> oldEvents = readEvents(userId);
    oldEvents.addAll(addEvents);
    // samplingEventByTime sorts and thins each list. An event that is both stored and in the batch
    // has the same timestamp twice, and the zero gap makes the second copy drop out.
    List<EventMessage> newUnLockEvent = samplingEventByTime(userId, oldEvents.stream().filter(e ->
      e.getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.UNLOCK)
      .filter(e -> {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(e.getTimestamp()), ZoneId.systemDefault());
        int hour = localDateTime.getHour();
        return hour >= UN_LOCK_START_HOUR && hour <= UN_LOCK_END_HOUR;
      }).collect(Collectors.toList()), 20);
    List<EventMessage> newLockEvents = samplingEventByTime(userId, oldEvents.stream().filter(e ->
      e.getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.LOCK)
      .filter(e -> {
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(e.getTimestamp()), ZoneId.systemDefault());
        int hour = localDateTime.getHour();
        return hour >= LOCK_START_HOUR || hour <= LOCK_END_HOUR;
      }).collect(Collectors.toList()), 20);
    // Unlocks and locks are written as one list; slowLearn separates them again by lock type.
    List<EventMessage> totalEvents = new ArrayList<>(newUnLockEvent);
    totalEvents.addAll(newLockEvents);
    writeEvents(userId, totalEvents);
    LogUtil.info("{} batch preProcess, add new unlock event size:{} new lock event size:{} all event size:{}", userId, newUnLockEvent.size(), newLockEvents.size(), totalEvents.size());

    // In debug mode, timestamps are grouped by event case name for both the new events and the
    // rewritten set, and the result is sent as a debug log.
    if (clientProxy.isDebugMode()) {
      Map<String, Set<String>> newEventMeta = new LinkedHashMap<>();
      addEvents.forEach(e -> {
        Set<String> timeStrSet = newEventMeta.getOrDefault(e.getEventCase().name(), new LinkedHashSet<>());
        timeStrSet.add(DateUtils.toTimestampStr(e.getTimestamp()));
        newEventMeta.put(e.getEventCase().name(), timeStrSet);
      });

      Map<String, Set<String>> eventMeta = new LinkedHashMap<>();
      totalEvents.forEach(e -> {
        Set<String> timeStrSet = eventMeta.getOrDefault(e.getEventCase().name(), new LinkedHashSet<>());
        timeStrSet.add(DateUtils.toTimestampStr(e.getTimestamp()));
        eventMeta.put(e.getEventCase().name(), timeStrSet);
      });
      Debug debug = Debug.newLog();
      debug.add("newEvent", newEventMeta);
      debug.add("allEvent", eventMeta);


      OneTrackUtils.sendDebugInfo(userId, BUSINESS_NAME, "batch_preprocess",debug.toString(),"batch_preprocess","","");
    }
  }


  @Override
  public void slowLearn(String userId, NativeRequestParam param) {
    String key = userId + "_sleep_period_learn";
    LogUtil.info("{} begin to slowLearn:{}", key, BUSINESS_NAME);
    LogUtil.info("no exist period label, continue to learn", userId);
    // Sorting ascending is required: findLastestLockEvent stops scanning at the first late lock,
    // and the per-day check below keeps the earliest unlock of each day.
    List<EventMessage> records = readEvents(userId).stream().sorted((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp())).collect(Collectors.toList());
    // Each event is rebuilt with its readable timestamp in debugInfo so the JSON dumps below show
    // times.
    List<EventMessage> unlockEvents = records.stream().filter(e -> e.getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.UNLOCK).map(e-> EventMessage.newBuilder(e).setDebugInfo(DateUtils.toTimestampStr(e.getTimestamp())).build()).collect(Collectors.toList());
    List<EventMessage> lockEvents = records.stream().filter(e -> e.getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.LOCK).map(e-> EventMessage.newBuilder(e).setDebugInfo(DateUtils.toTimestampStr(e.getTimestamp())).build()).collect(Collectors.toList());
    List<Stat> stats = new ArrayList<>();
    Set<String> statKeySet = new HashSet<>();
    Debug debug = Debug.newLog();

    if (clientProxy.isDebugMode()) {
      Map<String, Set<String>> unLockEventMeta = new LinkedHashMap<>();
      unlockEvents.forEach(e -> {
        Set<String> timeStrSet = unLockEventMeta.getOrDefault(e.getEventCase().name(), new LinkedHashSet<>());
        timeStrSet.add(DateUtils.toTimestampStr(e.getTimestamp()));
        unLockEventMeta.put(e.getEventCase().name(), timeStrSet);
      });

      Map<String, Set<String>> lockEventMeta = new LinkedHashMap<>();
      lockEvents.forEach(e -> {
        Set<String> timeStrSet = lockEventMeta.getOrDefault(e.getEventCase().name(), new LinkedHashSet<>());
        timeStrSet.add(DateUtils.toTimestampStr(e.getTimestamp()));
        lockEventMeta.put(e.getEventCase().name(), timeStrSet);
      });
      Debug debugBuilder = Debug.newLog();
      debugBuilder.add("unlockEvent", unLockEventMeta);
      debugBuilder.add("lockEvent", lockEventMeta);
      OneTrackUtils.sendDebugInfo(userId, BUSINESS_NAME, "slow_learn",debugBuilder.toString(),"slow_learn","","");
    }
    LogUtil.info("{} lock event num:{} unlock event num:{}", key, lockEvents.size(), unlockEvents.size());
    // A failure while printing events to JSON is only logged, so learning goes on without those
    // debug fields.
    try {
      debug.add("lock_events_num",lockEvents.size());
      debug.add("unlock_events_num",unlockEvents.size());
      debug.add("lock_events",ProtoUtils.getJsonFormatPrinter().print(Events.newBuilder().addAllEvents(new ArrayList<>(lockEvents)).build()));
      debug.add("unlock_events",ProtoUtils.getJsonFormatPrinter().print(Events.newBuilder().addAllEvents(new ArrayList<>(unlockEvents)).build()));
    }catch (Exception e) {
      LogUtil.info("{} parse event error", key, ExceptionUtils.getFullStackTrace(e));
    }
    for (EventMessage unlockEvent : unlockEvents) {
      Calendar unlockEventCalendar = Calendar.getInstance();
      unlockEventCalendar.setTimeInMillis(unlockEvent.getTimestamp());
      int unlockHour = unlockEventCalendar.get(Calendar.HOUR_OF_DAY);
      // At most one stat per calendar day of the unlock. The key is added only when a stat is
      // recorded, so a day whose first unlock is rejected can still use a later one.
      String statKey = DateUtils.toYearMonthDay(unlockEvent.getTimestamp());
      if (statKeySet.contains(statKey)) {
        continue;
      }
      if (unlockHour >= UN_LOCK_START_HOUR && unlockHour <= UN_LOCK_END_HOUR) {
        // The lock must be more than 5 hours before the unlock, so the night's last lock before
        // that point is taken as falling asleep.
        Optional<EventMessage> lockEventOptional = findLastestLockEvent(key, unlockEvent.getTimestamp(), lockEvents, 5);
        if (lockEventOptional.isPresent()) {
          ScreenLockEvent screenLockEvent = lockEventOptional.get().getScreenLockEvent();
          // A lock with more than 40 recent steps is treated as not going to sleep, and this
          // unlock is skipped.
          if (screenLockEvent.hasRecentSteps() && screenLockEvent.getRecentSteps().getValue() > 40) {
            LogUtil.info("{} lockEvent has step:{},skip unlockEvent:{}", key, screenLockEvent.getRecentSteps().getValue(), lockEventOptional.get().getEventId());
            continue;
          }
          // 小于4小时，大于20小时的不算生物钟假设
          int sleepMinute = (int) (unlockEvent.getTimestamp() - lockEventOptional.get().getTimestamp()) / 1000 / 60;
          if (sleepMinute < 60 * 4 || sleepMinute > 60 * 20) {
            continue;
          }
          Stat record = new Stat();
          record.lockTime = lockEventOptional.get().getTimestamp();
          record.lockTimeStr = DateUtils.toTimestampStr(lockEventOptional.get().getTimestamp());
          record.unLockTime = unlockEvent.getTimestamp();
          record.unlockTimeStr = DateUtils.toTimestampStr(unlockEvent.getTimestamp());
          record.unlockHour = unlockHour;
          Calendar lockEventCalendar = DateUtils.getCalendar(lockEventOptional.get().getTimestamp());
          record.lockMonthIndex = lockEventCalendar.get(Calendar.MONTH);
          record.lockDay = lockEventCalendar.get(Calendar.DAY_OF_MONTH);
          record.lockMinute = lockEventCalendar.get(Calendar.MINUTE);
          record.lockHour = lockEventCalendar.get(Calendar.HOUR_OF_DAY);
          record.periodMinute = sleepMinute;
          Calendar lockEventDate = DateUtils.getZeroDate(lockEventCalendar.getTimeInMillis());
          // Locks after midnight get 24 hours added so they sort after evening locks. Example:
          // 23:30 gives 84,600,000 ms while 01:00 gives 3,600,000 + 86,400,000 = 90,000,000 ms,
          // keeping the median on one continuous night scale.
          if (record.lockHour >= 0 && record.lockHour <= 6) {
            record.lockFromZero = record.lockTime - lockEventDate.getTimeInMillis() + 24 * ONE_HOUR_MILL_SECOND;
            stats.add(record);
            statKeySet.add(statKey);
            continue;
          }

          // Lock hours 7 to 17 fit neither branch, so such pairs record no stat and leave the day
          // open.
          if (record.lockHour >= 18 && record.lockHour <= 23) {
            record.lockFromZero = record.lockTime - lockEventDate.getTimeInMillis();
            stats.add(record);
            statKeySet.add(statKey);
          }
        }
      }
    }

    int recordNum = stats.size();
    debug.add("stat_num",recordNum);
    // With no usable nights the method returns before writing, so any label already in the store
    // is left unchanged.
    if (recordNum == 0) {
      LogUtil.info("{} no record to learn, skip!", key);
      return;
    }
    LogUtil.info("{} stat num:{} stats data:{}", key, recordNum, GsonHolder.defaultGson.toJson(stats));
    long[] medianStatArray = new long[recordNum];
    long[] medianPeriodMinutes = new long[recordNum];
    for (int i = 0; i < stats.size(); i++) {
      Stat stat = stats.get(i);
      medianStatArray[i] = stat.lockFromZero;
      medianPeriodMinutes[i] = stat.periodMinute;
    }
    // Lock offsets and durations are medianed independently, so the begin time and the period may
    // come from different nights.
    long medianLockTime = StatUtil.median(medianStatArray);
    long medianSleepMinute = StatUtil.median(medianPeriodMinutes);
    Calendar beginSleepTime = DateUtils.getZeroDateOfCurrentDay();
    // The offset is added in seconds, so a value over 24 hours rolls onto the next day. Example:
    // 90,000,000 ms is 90,000 s, which is 25 hours, so the label reads hour 1, minute 0.
    beginSleepTime.add(Calendar.SECOND, (int) (medianLockTime / 1000));

    Calendar endSleepTime = DateUtils.getZeroDateOfCurrentDay();
    // End time is the median lock offset plus the median sleep length. Example: a 01:00 start and
    // 420 minutes give hour 8, minute 0.
    endSleepTime.add(Calendar.SECOND, (int) ((medianLockTime / 1000) + 60 * (medianSleepMinute)));
    PeriodLabel label = new PeriodLabel();
    label.setName(SLEEP_PERIOD_LABEL_NAME);
    label.beginSleepHour = beginSleepTime.get(Calendar.HOUR_OF_DAY);
    label.beginSleepMinute = beginSleepTime.get(Calendar.MINUTE);
    label.endSleepHour = endSleepTime.get(Calendar.HOUR_OF_DAY);
    label.endSleepMinute = endSleepTime.get(Calendar.MINUTE);
    label.sleepPeriodMinute = (int) medianSleepMinute;
    label.recordNum = recordNum;
    label.setTtlSecond(LABEL_TTL_SECOND);
    label.setUpdateTimestamp(System.currentTimeMillis());
    label.putDebug("soulmateSdkVersion", VersionUtils.getSdkVersion());
    label.putDebug("soulmateAntrlRuleVersion", RuleVersionProvider.getRuleVersion());
    if (clientProxy.isDebugMode()) {
      label.putDebug("virtualId", clientProxy.getDeviceInfo().getDeviceId());
    }
    String labelValue = label.toString();

    // The label is stored under its own label name as its JSON form, expiring after
    // LABEL_TTL_SECOND.
    localKvStore.set(SLEEP_PERIOD_LABEL_NAME, labelValue, label.getTtlSecond());
    LogUtil.info("{} set periodLabel:{}", key, labelValue);
    debug.add("label",labelValue);
    debug.add("stat_logs",stats.stream().limit(100).collect(Collectors.toList()));

    // Two tracking events report the same result, one with the label value as result and one with
    // the label name and value.
    OneTrackUtils.newTrackLog().tip("939.3.0.1.23192")
      .event("execute")
      .add("business_type", SleepPeriodCognition.class.getSimpleName())
      .add("task_type", "slow_learn")
      .add("result", labelValue)
      .send();

    OneTrackUtils.newTrackLog().tip("939.3.0.1.23226")
      .event("execute")
      .add("business_type", SleepPeriodCognition.class.getSimpleName())
      .add("task_type", "slow_learn")
      .add("label_name", label.getName())
      .add("label_value", labelValue)
      .send();
  }

  @Override
  public Set<String> provideLabelNames() {
    // The only label this cognitron provides is the sleeping-time label that slowLearn writes.
    return Sets.newHashSet(new String[]{SLEEP_PERIOD_LABEL_NAME});
  }

  /**
   * The argument is the user id, used as the read key; events older than 30 days relative to now
   * are filtered out.
   */
  private List<EventMessage> readEvents(String kvKey) {
    long currentTime = System.currentTimeMillis();
    return EventUtils.readEvents(clientProxy, EVENT_FILE, kvKey)
      .stream().filter(e-> currentTime - e.getTimestamp()  <= ONE_MONTH_MILL_SECOND)
      .collect(Collectors.toList());
  }

  /**
   * Sorts the given list in place by timestamp, keeps the first event, then keeps each event whose
   * gap from the last kept one is at least the threshold in whole minutes. Example with 20: events
   * at 0, 10, 25 and 40 minutes keep 0 and 25, since 10 and 15 minutes are too short. Null or
   * empty input yields a new empty list.
   */
  public static List<EventMessage> samplingEventByTime(String userId, List<EventMessage> events, int durationMinuteThreshold) {
    if (ListUtils.isEmpty(events)) {
      return new ArrayList<>();
    }
    List<EventMessage> results;
    events.sort(Comparator.comparing(e -> e.getTimestamp()));
    results = new ArrayList<>();
    long lastCollectTime = events.get(0).getTimestamp();
    results.add(events.get(0));
    for (EventMessage event : events.subList(1, events.size())) {
      long sub = event.getTimestamp() - lastCollectTime;
      // Integer division floors the gap, so 19 minutes 59 seconds counts as 19 and is dropped.
      if (sub / 1000 / 60 >= durationMinuteThreshold) {
        results.add(event);
        lastCollectTime = event.getTimestamp();
      }
    }
    LogUtil.info("{} origin data size:{} sampled data size:{}", events.size(), results.size());
    return results;
  }

  public void writeEvents(String userId, List<EventMessage> allEvents) {
    // The whole list is handed over together with the 2000 cap and the user id as key.
    EventUtils.writeEvents(clientProxy, allEvents, EVENT_FILE, maxLogNumOpt, userId);
  }

  private static class SingleInstanceHolder {
    private static final SleepPeriodCognition instance = new SleepPeriodCognition();
  }

  /**
   * One learned night: the paired lock and unlock, the lock's calendar fields and the sleep length
   * in minutes. lockMonthIndex comes from Calendar.MONTH and is zero-based, and lockFromZero holds
   * the shifted offset used for the median.
   */
  private class Stat {
    public long lockTime;
    public String lockTimeStr;
    public long unLockTime;
    public String unlockTimeStr;
    public int unlockHour;
    public long lockFromZero;
    public int lockMonthIndex;
    public int lockDay;
    public int lockMinute;
    public int lockHour;
    public int periodMinute;

    @Override
    public String toString() {
      // Serialised with Gson so the stats appear as JSON in logs and debug output.
      return GsonHolder.defaultGson.toJson(this);
    }
  }

  /**
   * The sleep window written by slowLearn. Its fields are set directly by the outer class, and
   * fromJson turns a stored value back into a label with Gson.
   */
  public static class PeriodLabel extends LocalLabel {
    private int beginSleepHour;
    private int beginSleepMinute;
    private int endSleepHour;
    private int endSleepMinute;
    private int sleepPeriodMinute;
    private int recordNum;
    
    public static PeriodLabel fromJson(String jsonStr) {
      PeriodLabel label = GsonHolder.defaultGson.fromJson(jsonStr, PeriodLabel.class);
      return label;
    }

    public int getBeginSleepHour() {
      return beginSleepHour;
    }

    public int getBeginSleepMinute() {
      return beginSleepMinute;
    }

    public int getEndSleepHour() {
      return endSleepHour;
    }

    public int getEndSleepMinute() {
      return endSleepMinute;
    }

    public int getRecordNum() {
      return recordNum;
    }

    public int getSleepPeriodMinute() {
      return sleepPeriodMinute;
    }
  }
}
