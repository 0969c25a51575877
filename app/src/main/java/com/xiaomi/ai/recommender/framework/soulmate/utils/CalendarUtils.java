/*
 * Turns raw calendar entries into display-ready items and anniversary records, and orders items
 * for start and end reminders. fillAndSort drops unusable events, pins duration-only events to the
 * day of the given now, and adds a time label; startReminder and endReminder then reorder such a
 * list around the nearest upcoming start or end. getValidAnniversary parses each event's
 * extended-property JSON into birthday or custom-day records using nameToRelationShip, and
 * isSameAnniversary compares two message records by topic, title and getRelationShip category.
 * Every epoch conversion uses the system default zone, so the same timestamp can land on a
 * different day on another device. Per-item failures are returned as error strings instead of
 * thrown.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import app.lunar.Pair2;

import android.text.TextUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CalendarItem;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.CalendarAnniversaryData;
import com.xiaomi.ai.soulmate.common.util.DateUtil;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import org.apache.commons.lang3.time.DateUtils;

public class CalendarUtils {
    /**
     * Exact-match lookup from a nickname to a relationship category, used only by
     * getValidAnniversary; keys must equal the whole name, so "老爸爸" finds nothing and falls back
     * to "未知".
     */
    public static final Map<String, String> nameToRelationShip = new HashMap<>();
    /**
     * Produces the "HH:mm" parts of the time labels built in fillAndSort.
     */
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");

    static {
        nameToRelationShip.put("老爹","父母");
        nameToRelationShip.put("老爸","父母");
        nameToRelationShip.put("父亲","父母");
        nameToRelationShip.put("爹","父母");
        nameToRelationShip.put("爸","父母");
        nameToRelationShip.put("粑粑","父母");
        nameToRelationShip.put("爸爸","父母");
        nameToRelationShip.put("老妈","父母");
        nameToRelationShip.put("母亲","父母");
        nameToRelationShip.put("吗咪","父母");
        nameToRelationShip.put("妈","父母");
        nameToRelationShip.put("妈妈","父母");
        nameToRelationShip.put("我妈","父母");
        nameToRelationShip.put("娘亲","父母");
        nameToRelationShip.put("我妈妈","父母");
        nameToRelationShip.put("麻麻","父母");

        nameToRelationShip.put("老姐","亲人");
        nameToRelationShip.put("姐","亲人");
        nameToRelationShip.put("姐姐","亲人");
        nameToRelationShip.put("老哥","亲人");
        nameToRelationShip.put("哥","亲人");
        nameToRelationShip.put("哥哥","亲人");
        nameToRelationShip.put("老妹","亲人");
        nameToRelationShip.put("小妹","亲人");
        nameToRelationShip.put("妹","亲人");
        nameToRelationShip.put("妹妹","亲人");
        nameToRelationShip.put("老弟","亲人");
        nameToRelationShip.put("弟弟","亲人");
        nameToRelationShip.put("先生","伴侣");
        nameToRelationShip.put("丈夫","伴侣");
        nameToRelationShip.put("老公","伴侣");
        nameToRelationShip.put("妻子","伴侣");
        nameToRelationShip.put("内人","伴侣");
        nameToRelationShip.put("老婆","伴侣");
        nameToRelationShip.put("嫂嫂","亲人");
        nameToRelationShip.put("嫂","亲人");
        nameToRelationShip.put("嫂子","亲人");

        nameToRelationShip.put("舅","亲人");
        nameToRelationShip.put("舅舅","亲人");
        nameToRelationShip.put("姑","亲人");
        nameToRelationShip.put("姑姑","亲人");
        nameToRelationShip.put("姨","亲人");
        nameToRelationShip.put("姨姨","亲人");
        nameToRelationShip.put("阿姨","亲人");
        nameToRelationShip.put("伯","亲人");
        nameToRelationShip.put("伯伯","亲人");
        nameToRelationShip.put("叔","亲人");
        nameToRelationShip.put("叔叔","亲人");
        nameToRelationShip.put("婶","亲人");
        nameToRelationShip.put("婶婶","亲人");

        nameToRelationShip.put("女儿","子女");
        nameToRelationShip.put("儿子","子女");
        nameToRelationShip.put("孩子","子女");

        nameToRelationShip.put("我","本人");
        nameToRelationShip.put("自己","本人");
        nameToRelationShip.put("本人","本人");
        nameToRelationShip.put("对象","伴侣");
        nameToRelationShip.put("另一半","伴侣");
        nameToRelationShip.put("伴侣","伴侣");
        nameToRelationShip.put("媳妇","伴侣");
        nameToRelationShip.put("男朋友","伴侣");
        nameToRelationShip.put("女朋友","伴侣");
    }

    /**
     * These are the values getRelationShip can return; of this group only FATHER, MOTHER and
     * SPOUSE are ever returned.
     */
    public static String FATHER = "爸爸";
    public static String MOTHER = "妈妈";
    public static String OLDER_SISTER = "姐姐";
    public static String SISTER = "妹妹";
    public static String OLDER_BROTHER = "哥哥";
    public static String BROTHER = "弟弟";
    public static String WIFE = "妻子";
    public static String HUSBAND = "丈夫";
    public static String SPOUSE = "配偶";
    /**
     * 86,400,000 ms; an event whose end minus start equals this exactly is labelled all-day.
     */
    public static final long ONE_DAY_MS = 24 * 3600 * 1000;

    /**
     * Substring matching against a non-null title, checked in order, so the first group that
     * matches wins: "爸爸妈妈" yields FATHER. A title matching none of the groups gives null.
     */
    public static String getRelationShip(String title) {
        if (title.contains("爹") || title.contains("爸") || title.contains("父亲") || title.contains("粑粑")) {
            return FATHER;
        }
        if (title.contains("妈") || title.contains("母亲") || title.contains("麻麻") || title.contains("吗咪") || title.contains("娘")) {
            return MOTHER;
        }
        if (title.contains("先生") || title.contains("丈夫") || title.contains("老公") || title.contains("妻子") || title.contains("内人") || title.contains("老婆") ||
                title.contains("对象") || title.contains("另一半") || title.contains("伴侣") || title.contains("男朋友") || title.contains("女朋友")) {
            return SPOUSE;
        }
        return null;
    }

    /**
     * Keeps the calendar day of ts in the system zone and replaces its time of day with h:m:s,
     * with nanoseconds set to zero.
     */
    public static long newTimestamp(long ts, int h, int m, int s) {
        return newTimestamp(toDateTime(ts), h, m, s);
    }

    public static long newTimestamp(LocalDateTime dt, int h, int m, int s) {
        return newDateTime(dt, h, m, s).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static long toTimestamp(LocalDateTime dt) {
        return dt.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The pattern dp must yield both date and time, because LocalDateTime.parse rejects text that
     * has no time part.
     */
    public static long toTimestamp(String ds, String dp) {
        return toTimestamp(LocalDateTime.parse(ds, DateTimeFormatter.ofPattern(dp)));
    }

    public static LocalDateTime newDateTime(LocalDateTime dt, int h, int m, int s) {
        return LocalDateTime.of(dt.getYear(), dt.getMonth(), dt.getDayOfMonth(), h, m, s, 0);
    }

    public static LocalDateTime toDateTime(long ts) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ts), ZoneId.systemDefault());
    }

    /**
     * Returns the kept items in input order, each rebuilt from the original, together with one
     * error string per item that failed. Only the midnight of now is used: it anchors events that
     * have no end, and the following midnight is used to spot events that end at 24:00.
     */
    public static Pair2<List<CalendarItem>, List<String>> fillAndSort(final String rid, List<CalendarItem> calendarItems, LocalDateTime now) {
        final LocalDateTime today = newDateTime(now, 0, 0, 0);
        final long timestampToday = toTimestamp(today);
        final long timestampTomorrow = toTimestamp(today.plusDays(1));
        List<String> errors = new ArrayList<>();
        List<CalendarItem> itemWithLocal = new ArrayList<>();
        for (CalendarItem item : calendarItems) {
            try {
                CalendarItem.Builder localItem = item.toBuilder();
                // Events are dropped without an error entry when they have no start, or when they
                // have neither an end nor a duration; events already checked in and titles with
                // either cancelled prefix are dropped as well.
                if (item.getStart() == 0 || (item.getEnd() == 0 && StringUtils.isEmpty(item.getDuration()))) {
                    continue;
                } else if (item.getCheckTimestamp() > 0 || item.getChecked()) {
                    // 跳过打卡事件
                    continue;
                } else if (StringUtils.startsWith(item.getTitle(), "已取消:") || StringUtils.startsWith(item.getTitle(), "已取消：")) {
                    LogUtil.info("{} calendar skip 已取消:{}", rid, item.getTitle());
                    continue;
                }
                // 事件记录原始数据
                localItem.putExtra("raw_end", "" + item.getEnd());
                // The original start and end are stored as extras before setStart or setEnd may
                // overwrite them below.
                localItem.putExtra("raw_start", "" + item.getStart());

                LocalDateTime calStart, calEnd = null;
                if (item.getEnd() <= 0) {
                    // 无end, 按当天时刻加duration推算
                    LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(item.getStart()), ZoneId.systemDefault());
                    // Only the time of day is kept from the stored start and moved onto today, so
                    // an event stored for 08:30 on any date starts at 08:30 on the day of now.
                    calStart = LocalDateTime.of(today.getYear(), today.getMonth(), today.getDayOfMonth(), start.getHour(), start.getMinute(), start.getSecond(), 0);
                    localItem.setStart(toTimestamp(calStart));
                    String duration = item.getDuration();
                    // A duration is read as a one-letter prefix or "PT", then an integer, then one
                    // unit letter: "PT30M" becomes "30M", which gives d=30 and unit M. "M" is
                    // always minutes, with or without the T. A compound value such as "PT1H30M"
                    // cannot be parsed as an integer; the exception is caught below and the item
                    // is recorded as an error.
                    if (item.getDuration().startsWith("PT")) {
                        duration = duration.substring(2);
                    } else {
                        duration = duration.substring(1);
                    }
                    int d = Integer.parseInt(duration.substring(0, duration.length() - 1));
                    String type = duration.substring(duration.length() - 1);
                    switch (type) {
                        case "D":
                            calEnd = calStart.plusDays(d);
                            break;
                        case "H":
                            calEnd = calStart.plusHours(d);
                            break;
                        case "M":
                            calEnd = calStart.plusMinutes(d);
                            break;
                        case "S":
                            calEnd = calStart.plusSeconds(d);
                            break;
                        default:
                            errors.add("unkown duration:" + item.getDuration());
                            LogUtil.error("{} unkown duration unit {} in {}", rid, type, item.getDuration());
                            // This continue skips to the next calendar item, so an unknown unit
                            // drops the event after recording an error.
                            continue;
                    }
                    localItem.setEnd(toTimestamp(calEnd));
                } else {
                    // 原始的
                    calStart = toDateTime(item.getStart());
                    calEnd = toDateTime(item.getEnd());
                }
                // 判断全天
                if (localItem.getAllDay() == 1 || localItem.getEnd() - localItem.getStart() == ONE_DAY_MS) {
                    localItem.setTimeText("全天");
                } else if (localItem.getStart() == localItem.getEnd()) {
                    localItem.setTimeText(calStart.format(formatter));
                } else {
                    // Ending exactly at the next midnight prints "24:00" instead of "00:00": 22:00
                    // to tomorrow 00:00 reads "22:00-24:00", while 09:00 to 10:30 reads
                    // "09:00-10:30".
                    if (localItem.getEnd() == timestampTomorrow) {
                        localItem.setTimeText(calStart.format(formatter) + "-24:00");
                    } else {
                        localItem.setTimeText(calStart.format(formatter) + "-" + calEnd.format(formatter));
                    }
                }
                itemWithLocal.add(localItem.build());
            } catch (Throwable e) {
                // Any failure, including a bad duration or a parse error, drops only this item;
                // its calendar id and the exception text go into the returned error list.
                errors.add("calendar " + item.getCalID() + ":" + e.toString());
                LogUtil.error("{} process calender:{} error", rid, item, e);
            }
        }
        return Pair2.of(itemWithLocal, errors);
    }


    /**
     * Returns null when no item starts strictly after now. Otherwise the list order is: items
     * starting at the earliest such start s, then items still running at s or starting later
     * (sorted by start), then items that ended by s (in input order).
     */
    public static List<CalendarItem> startReminder(List<CalendarItem> tomorrow, long now) {
        Optional<Long> start = tomorrow.stream().filter(x -> x.getStart() > now)
                .map(x -> x.getStart())
                .min(Long::compareTo);
        if (!start.isPresent()) {
            return null;
        }
        long s = start.get();
        List<CalendarItem> first = new ArrayList<>();
        List<CalendarItem> left = new ArrayList<>();
        List<CalendarItem> right = new ArrayList<>();
        // Example with now 08:00: A 07:00-08:30, B 09:00-10:00, C 07:00-09:30, D 10:00-11:00 gives
        // s=09:00; B is first, A is in right because it ends before s, and C and D are in left.
        // The result is B, C, D, A.
        for (CalendarItem x : tomorrow) {
            if (x.getStart() == s) {
                first.add(x);
            } else if (x.getEnd() <= s) {
                right.add(x);
            } else {
                left.add(x);
            }
        }
        left.sort(Comparator.comparingLong(CalendarItem::getStart));
        first.addAll(left);
        first.addAll(right);
        return first;
    }
    /**
     * Like startReminder, but keyed on ends. e is the earliest end after start among items longer
     * than 20 minutes (1,200,000 ms), and the result is returned as: items ending at e, then items
     * ending later (sorted by start), then items ending before e.
     */
    public static List<CalendarItem> endReminder(List<CalendarItem> items, long start) {
        Optional<Long> end = items.stream().filter(x -> x.getEnd() > start)
                .filter(x -> x.getEnd() - x.getStart() > 20 * 60 * 1000)
                .map(x -> x.getEnd())
                .min(Long::compareTo);
        if (!end.isPresent()) {
            return null;
        }
        long e = end.get();
        List<CalendarItem> first = new ArrayList<>();
        List<CalendarItem> left = new ArrayList<>();
        List<CalendarItem> right = new ArrayList<>();
        for (CalendarItem x : items) {
            if (x.getEnd() == e) {
                first.add(x);
            } else if (x.getEnd() < e) {
                right.add(x);
            } else {
                left.add(x);
            }
        }
        left.sort(Comparator.comparingLong(CalendarItem::getStart));
        first.addAll(left);
        first.addAll(right);
        return first;
    }

    /**
     * date must start with eight yyyyMMdd digits. The time given to LocalDateTime.of here is
     * replaced by newTimestamp, which sets h:m:s on that day.
     */
    public static long getTimeStamp(String date, int h, int m, int s) {
        LocalDateTime d = LocalDateTime.of(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)), Integer.parseInt(date.substring(6, 8)),0,h,m,s);
        return newTimestamp(d, h, m, s);
    }

    /**
     * Only event types 7 and 8 are kept, and cancelled titles are dropped. Type 7 becomes a
     * BIRTHDAY record with a nickname and a relationship; every other kept type becomes a
     * CUSTOMDAY record with a theme. Bad JSON or date text adds an error for that item and skips
     * it.
     */
    public static Pair2<List<AnniversaryItem>, List<String>> getValidAnniversary(String rid, List<CalendarItem> calendarItems) {
        List<String> errors = new ArrayList<>();
        List<CalendarItem> anniversaryItems = calendarItems.stream()
                .filter(x -> x.getEventType() == 7 || x.getEventType() == 8)
                .filter(x -> !StringUtils.startsWith(x.getTitle(), "已取消:") && !StringUtils.startsWith(x.getTitle(), "已取消："))
                .collect(Collectors.toList());
        List<AnniversaryItem> result = new ArrayList<>();
        for (CalendarItem anniversaryItem : anniversaryItems) {
            try {
                String extendedProperties = anniversaryItem.getExtendedProperties();
                CalendarAnniversaryData anniversaryData = GsonHolder.defaultGson.fromJson(extendedProperties, CalendarAnniversaryData.class);

                // Gson returns null for null input, in which case the item is skipped without an
                // error.
                if (null != anniversaryData) {
                    AnniversaryItem anni = AnniversaryItem.newBuilder().build();
                    Date today = DateUtil.getCurDate();
                    if (anniversaryItem.getEventType() == 7) {
                        String start = DateUtil.getYymmdd(anniversaryItem.getStart());
                        Date date = DateUtils.parseDate(start, "yyyyMMdd");

                        boolean lunisDate = false;
                        String lunaString = "";
                        // dateType 1 marks a lunar date: the record is flagged lunar and gets the
                        // text from DateUtil.lunarConvert. Any other value leaves the lunar text
                        // empty.
                        if (anniversaryData.dateType == 1) {
                            lunaString = DateUtil.lunarConvert(start, true);
                            lunisDate =  true;
                        }
                        int daysTillAnni = DateUtil.findDaysAway(date, today);
                        String relType = nameToRelationShip.get(anniversaryData.name);
                        if (null == relType){
                            relType = "未知";
                        }

                        anni = anni.toBuilder()
                                .setId(anniversaryItem.getEventID())
                                .setLunar(lunisDate)
                                .setAnniversaryDate(start)
                                .setLunarString(lunaString)
                                .setDaysAway(daysTillAnni)
                                .setNickName(anniversaryData.name)
                                .setAnniversaryType("BIRTHDAY")
                                .setRelationship(relType)
                                .build();
                    } else  {
                        String start = DateUtil.getYymmdd(anniversaryItem.getStart());
                        Date date = DateUtils.parseDate(start, "yyyyMMdd");

                        boolean lunisDate = false;
                        String lunaString = "";
                        if (anniversaryData.dateType == 1) {
                            lunaString = DateUtil.lunarConvert(start, true);
                            lunisDate =  true;
                        }
                        int daysTillAnni = DateUtil.findDaysAway(date, today);
                        anni = anni.toBuilder()
                                .setId(anniversaryItem.getEventID())
                                .setLunar(lunisDate)
                                .setAnniversaryDate(start)
                                .setLunarString(lunaString)
                                .setDaysAway(daysTillAnni)
                                .setTheme(anniversaryData.content)
                                .setAnniversaryType("CUSTOMDAY")
                                .build();

                    }
                    result.add(anni);
                }
            } catch (Throwable e) {
                errors.add("anniversary " + anniversaryItem.getCalID() + ":" + e.toString());
                LogUtil.error("{} process anniversary:{} error", rid, anniversaryItem, e);
            }
        }
        LogUtil.info("{} anniversaryItems is：{}", rid, GsonHolder.defaultGson.toJson(result));
        return Pair2.of(result, errors);
    }

    /**
     * Returns false whenever the topics differ. For the same topic it returns true when the topic
     * is birthday_today, when the "title" entries match (TextUtils.equals also treats two nulls as
     * equal), or, for the two other_birthday topics, when both titles map to the same
     * getRelationShip result. Two titles that match no group both give null and so count as equal.
     */
    public static boolean isSameAnniversary(MessageRecord next_candidate, MessageRecord last_second_candidate, String rid){
        if (!next_candidate.getTopicName().equals(last_second_candidate.getTopicName())){
            return false;
        }
        String name_1 = next_candidate.getTemplateDataMap().get("title");
        String name_2 = last_second_candidate.getTemplateDataMap().get("title");
        String topic = next_candidate.getTopicName();
        if (topic.equals("emotional_care.birthday_and_anniversary.birthday_today")){
            return true;
        }
        if (TextUtils.equals(name_1, name_2)){
            return true;
        }
        // On these topics, "老爸生日" and "爸爸生日" both map to FATHER and so count as the same
        // anniversary.
        if (topic.equals("emotional_care.birthday_and_anniversary.other_birthday_countdown") ||
                topic.equals("emotional_care.birthday_and_anniversary.other_birthday_today")){
            String relation_1 = getRelationShip(name_1);
            String relation_2 = getRelationShip(name_2);
            if (TextUtils.equals(relation_1, relation_2)){
                return true;
            }
        }
        return false;
    }
}
