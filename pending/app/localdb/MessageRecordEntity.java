/*
 * Wraps a MessageRecord protobuf message in a row of the message_record Room table. Its id, times,
 * topic, feature, priority and summed score are copied into columns so they can be queried and
 * sorted. Times are milliseconds. A record may carry a list of periods: the period helpers find
 * the period active at a given time, copy its values into the entity, or judge whether the message
 * has expired or gone stale. A JSON extra object holds counters and other per-message values, and
 * the remaining helpers collect icon URLs and build debug text.
 */
package app.localdb;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.GsonBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;

import app.json.JsonField;
import app.util.Logger;
import app.util.ElapsedTimer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config2.TrackKeys;

@Entity(tableName = "message_record")
public class MessageRecordEntity implements Comparable<MessageRecordEntity> {
    /**
     * Priority levels run from low 100 to top 120.
     */
    public static int DEFAULT_TRIGGER_TYPE = 10;
    public static int PRIORITY_HIGH = 115;
    public static int PRIORITY_LOW = 100;
    public static int PRIORITY_MEDIUM = 110;
    public static int PRIORITY_TOP = 120;
    /**
     * TRIGGER_TYPE_EDUCATION is what resolveTriggerType returns for education topics of the
     * travel, metro_code and attendance features.
     */
    public static int TRIGGER_TYPE_EDUCATION = 1;
    public static int TRIGGER_TYPE_SECONDARY = 2;
    // 13-digit millisecond timestamps inside the debug string
    private static Pattern TIMESTAMP_PATTERN = Pattern.compile("[0-9]{13}");
    /**
     * Status is a plain int; recordFreqControlExposure sets it to PRIORITY_MEDIUM (110) when the
     * frequency limit is hit.
     */
    @JsonField
    private int status;
    /**
     * Per-message JSON values such as frequency counters; getExtra recreates it when it has been
     * set to null.
     */
    private JSONObject extra = new JSONObject();
    /**
     * The wrapped protobuf message; most helpers read it without a null check, so it must be set
     * before they are called.
     */
    private MessageRecord messageRecord;
    @JsonField
    private long beginTime;
    @JsonField
    private long endTime;
    @JsonField
    @NonNull
    @PrimaryKey
    private String messageId;
    @JsonField
    private String topicName;
    @JsonField
    private long createTime;
    @JsonField
    private String feature;
    /**
     * Priority and score carry a column default of 0 in the table.
     */
    @JsonField
    @ColumnInfo(defaultValue = "0")
    private double priority;
    @JsonField
    @ColumnInfo(defaultValue = "0")
    private double score;
    @JsonField
    private int triggerType;
    @JsonField
    private String topic;
    @JsonField
    private String flushKey;
    /**
     * intentionInfo is left out of both equals and hashCode.
     */
    private IntentionInfo intentionInfo;

    /**
     * Copies the record's fields into columns; topic and topicName both come from the record's
     * topic name.
     */
    @Ignore
    public MessageRecordEntity(MessageRecord record, IntentionInfo info) {
        this.messageRecord = record;
        this.beginTime = record.getBeginTime();
        this.endTime = record.getEndTime();
        this.messageId = record.getMessageId();
        this.topicName = record.getTopicName();
        // A create time of zero or less is replaced with the current reading of
        // ElapsedTimer.instance.wallClockElapsed().
        if (record.getCreateTime() <= 0) {
            this.createTime = ElapsedTimer.instance.wallClockElapsed();
        } else {
            this.createTime = record.getCreateTime();
        }
        this.feature = record.getFeature();
        this.priority = record.getPriority();
        // The score is the sum of every value in the record's score map, starting from 0.0: scores
        // 0.5 and 1.5 give 2.0, and an empty map gives 0.0. applyActivePeriod may later overwrite
        // it with a period's score.
        this.score = (Double) record.getScoreMap().values().stream().reduce(Double.valueOf(0.0d), (d, d1) -> sumScores(d, d1));
        this.triggerType = resolveTriggerType(record);
        this.topic = record.getTopicName();
        this.flushKey = record.getFlushKey();
        this.intentionInfo = info;
    }

    // Replaces the millisecond timestamps of the debug string with readable dates
    public static String debugStringWithDates(MessageRecordEntity entity) {
        // A null entity, or a debug string that could not be built, both give null.
        if (entity == null) {
            return null;
        }
        String debugString = entity.toDebugString();
        if (debugString == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        // Each run of 13 digits, such as a millisecond timestamp, is replaced by its date as MM-dd
        // HH:mm:ss in the default time zone. appendReplacement copies the text between matches.
        Matcher matcher = TIMESTAMP_PATTERN.matcher(debugString);
        while (matcher.find()) {
            String timestamp = matcher.group();
            try {
                long millis = Long.parseLong(timestamp);
                matcher.appendReplacement(buffer,
                        new SimpleDateFormat("MM-dd HH:mm:ss").format(Long.valueOf(millis)));
            } catch (Exception e) {
                matcher.appendReplacement(buffer, timestamp);
            }
        }
        // Copies the text after the last match; without it, the end of the debug string would be
        // lost.
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Only travel, metro_code and attendance messages whose topic name starts with user_education
     * get TRIGGER_TYPE_EDUCATION (1). Every other record keeps the protobuf's trigger type value.
     * The prefix here has no trailing dot, unlike the one in isUserEducation.
     */
    private int resolveTriggerType(MessageRecord record) {
        String featureName = record.getFeature();
        switch (featureName) {
            case "travel":
            case "metro_code":
            case "attendance":
                if (record.getTopicName().startsWith("user_education")) {
                    return TRIGGER_TYPE_EDUCATION;
                }
                return record.getTriggerTypeValue();
            default:
                return record.getTriggerTypeValue();
        }
    }

    // Active period with the highest priority at the given time, or null
    public MessageRecordPeriod findActivePeriod(long webhookTime) {
        // Periods are scanned in list order, and a later period replaces the best only with
        // strictly greater priority, so on a tie the first listed wins. Unlike applyActivePeriod,
        // this changes no fields and returns null when the record has no periods.
        MessageRecordPeriod best = null;
        for (MessageRecordPeriod period : getMessageRecord().getMessageRecordPeriodsList()) {
            if (isWithin(webhookTime, period.getBeginTime(), period.getEndTime())
                    && (best == null || period.getPriority() > best.getPriority())) {
                best = period;
            }
        }
        return best;
    }

    /**
     * Creates an empty extra object on demand, so the returned object is non-null even after
     * setExtra(null).
     */
    public JSONObject getExtra() {
        if (this.extra == null) {
            this.extra = new JSONObject();
        }
        return this.extra;
    }

    /**
     * Puts Gson's JSON of the entity's fields, the extra object and the protobuf printed by
     * toJsonString on separate lines. Any exception while building this gives null.
     */
    public String toDebugString() {
        try {
            String head = new GsonBuilder().disableHtmlEscaping().create().toJson(this);
            return head + "\n" + "extra = " + this.extra.toString() + "\n" + toJsonString(getMessageRecord()) + "\n";
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gathers icon URLs in a fixed order. First come template values that look like image URLs,
     * then icons from the extreme-weather template entries. Then, for the plain, 22 and 24 button
     * lists in turn, the light icons followed by the dark icons. Duplicates are kept.
     */
    @Ignore
    public List<String> collectIconUrls() {
        ArrayList<String> iconUrls = new ArrayList<>();
        Map<String, String> templateDataMap = this.messageRecord.getTemplateDataMap();
        List<Button> buttonList = this.messageRecord.getButtonsList();
        List<Button> button22List = this.messageRecord.getButtons22List();
        List<Button> button24List = this.messageRecord.getButtons24List();
        if (templateDataMap != null) {
            iconUrls.addAll((Collection) templateDataMap.values().stream().filter(value -> isValidIcon(value))
                    .collect(Collectors.toList()));
            ArrayList<String> extremeWeatherIcons = extractTemplateIcons(templateDataMap);
            if (!extremeWeatherIcons.isEmpty()) {
                iconUrls.addAll(extremeWeatherIcons);
            }
        }
        if (buttonList != null) {
            buttonList.stream().filter(button -> hasValidButtonIcon(button)).forEach(button -> addButtonIcon(iconUrls, button));
            buttonList.stream().filter(button -> hasValidButtonIconDark(button)).forEach(button -> addButtonIconDark(iconUrls, button));
        }
        if (button22List != null) {
            button22List.stream().filter(button -> hasValidButton22Icon(button)).forEach(button -> addButton22Icon(iconUrls, button));
            button22List.stream().filter(button -> hasValidButton22IconDark(button)).forEach(button -> addButton22IconDark(iconUrls, button));
        }
        if (button24List != null) {
            button24List.stream().filter(button -> hasValidButton24Icon(button)).forEach(button -> addButton24Icon(iconUrls, button));
            button24List.stream().filter(button -> hasValidButton24IconDark(button)).forEach(button -> addButton24IconDark(iconUrls, button));
        }
        return iconUrls;
    }

    @Ignore
    private ArrayList<String> extractTemplateIcons(Map<String, String> dataMap) {
        ArrayList<String> iconUrls = new ArrayList<>();
        String weather22Json = dataMap.get(TrackKeys.extremeWeather22);
        String weather24Json = dataMap.get(TrackKeys.extremeWeather24);
        if (!(weather22Json == null || weather22Json.isEmpty())) {
            iconUrls.addAll(parseIconUrls(weather22Json));
        }
        if (!(weather24Json == null || weather24Json.isEmpty())) {
            iconUrls.addAll(parseIconUrls(weather24Json));
        }
        return iconUrls;
    }

    @Ignore
    private boolean isImageUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://")) && (url.endsWith(".jpg") || url.contains(".png") || url.endsWith(".jpeg") || url.endsWith(".webp") || url.endsWith(".bmp") || url.endsWith(".gif"));
    }

    // True when no period ends after the given time
    public static boolean isExpired(MessageRecordEntity entity, long webhookTime) {
        // A null entity counts as not expired. Without periods, the entity's end time decides.
        // With periods, a single period ending strictly after the time keeps the message alive, so
        // a period ending exactly at the time counts as over.
        if (entity == null) {
            return false;
        }
        if (entity.messageRecord.getMessageRecordPeriodsCount() == 0) {
            return entity.endTime < webhookTime;
        }
        for (MessageRecordPeriod period : entity.messageRecord.getMessageRecordPeriodsList()) {
            if (period.getEndTime() > webhookTime) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the period active at the current wall-clock time and returns the priority, which
     * stays unchanged when there are no periods or none is active.
     */
    public double refreshPriority() {
        applyActivePeriod(this, System.currentTimeMillis());
        return this.priority;
    }

    /**
     * Stale means the latest end lies more than ten minutes (600000 ms) before the given time, or
     * the next begin is still ahead. At time 1000000, a latest end of 300000 is below 400000, so
     * the message is stale. A single period from 900000 to 2000000 is neither old nor in the
     * future, so it is not stale.
     */
    public boolean isStale(long webhookTime) {
        boolean isExpired = getLatestEndTime() < webhookTime - 600000;
        // With periods but none ending after the time, this is 0, so for a positive time only the
        // age test can mark the message stale.
        long nextBegin = getEarliestBeginTimeAfter(webhookTime);
        return isExpired || nextBegin > webhookTime;
    }

    /**
     * Without periods, the record's own end time is used; otherwise the largest period end, so one
     * long period keeps the message alive.
     */
    public long getLatestEndTime() {
        MessageRecord record = getMessageRecord();
        if (record.getMessageRecordPeriodsCount() == 0) {
            return record.getEndTime();
        }
        return record.getMessageRecordPeriodsList().stream().map(period -> periodEndTime(period))
                .max(Long::compare).orElse(0L).longValue();
    }

    /**
     * Without periods, returns the record's begin time whatever the given time. Otherwise, returns
     * the smallest begin among periods ending after the time, or 0 when none do. Periods 100 to
     * 500 and 600 to 900 give 600 at time 550 and 100 at time 300.
     */
    public long getEarliestBeginTimeAfter(long webhookTime) {
        MessageRecord record = getMessageRecord();
        if (record.getMessageRecordPeriodsCount() == 0) {
            return record.getBeginTime();
        }
        List<MessageRecordPeriod> futurePeriods = new ArrayList<>();
        record.getMessageRecordPeriodsList().forEach(period -> addIfEndsAfter(webhookTime, futurePeriods, period));
        if (futurePeriods.size() == 0) {
            return 0;
        }
        return futurePeriods.stream().map(period -> periodBeginTime(period))
                .min(Long::compare).orElse(0L).longValue();
    }

    @Ignore
    public String getTitle() {
        // Returns the title entry of the template data, or null when there is no title key.
        Map<String, String> templateDataMap = this.messageRecord.getTemplateDataMap();
        if (templateDataMap != null) {
            return templateDataMap.get("title");
        }
        return null;
    }

    /**
     * Builds the entity without intention info.
     */
    public MessageRecordEntity(MessageRecord record) {
        this(record, null);
    }

    /**
     * Prints the record as JSON with the printer from ProtoUtils; null input or a printing error
     * gives null.
     */
    public static String toJsonString(MessageRecord record) {
        if (record == null) {
            return null;
        }
        try {
            return ProtoUtils.getJsonFormatPrinter().print(record);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Priorities of 75 and above count as high: 75 gives true, 74 gives false.
     */
    public static boolean isHighPriority(int priority) {
        return priority >= 75;
    }

    // Copies times, priority and score of the highest-priority active period into the entity
    public static boolean applyActivePeriod(MessageRecordEntity entity, long webhookTime) {
        // A null entity gives false. Without periods, this only reports whether the time falls
        // strictly inside the record's own window, and changes nothing.
        if (entity == null) {
            return false;
        }
        if (entity.messageRecord.getMessageRecordPeriodsCount() == 0) {
            return isWithin(webhookTime, entity.messageRecord.getBeginTime(), entity.messageRecord.getEndTime());
        }
        // The highest-priority active period wins, with the first listed winning a tie. Its begin,
        // end, priority and score then replace the entity's, which is how refreshPriority updates
        // priority.
        MessageRecordPeriod best = null;
        for (MessageRecordPeriod period : entity.messageRecord.getMessageRecordPeriodsList()) {
            if (isWithin(webhookTime, period.getBeginTime(), period.getEndTime())
                    && (best == null || period.getPriority() > best.getPriority())) {
                best = period;
            }
        }
        // When no period is active, the entity keeps its current values and false is returned.
        if (best == null) {
            return false;
        }
        entity.beginTime = best.getBeginTime();
        entity.endTime = best.getEndTime();
        entity.priority = best.getPriority();
        entity.score = best.getScore();
        return true;
    }

    public static boolean isUserEducation(MessageRecordEntity messageRecordEntity) {
        // Education messages are those whose topic starts with user_education followed by a dot; a
        // null entity or topic gives false.
        if (messageRecordEntity == null || messageRecordEntity.topic == null || !messageRecordEntity.topic.startsWith("user_education.")) {
            return false;
        }
        return true;
    }

    public static String messageIdWithTopic(MessageRecordEntity messageRecordEntity) {
        if (messageRecordEntity == null) {
            return null;
        }
        // Joins message id and topic with one space; a null topic prints as null.
        return messageRecordEntity.getMessageId() + " " + messageRecordEntity.topic;
    }

    public static String debugStringOf(MessageRecordEntity messageRecordEntity) {
        if (messageRecordEntity != null) {
            return messageRecordEntity.toDebugString();
        }
        return null;
    }

    public void putExtra(String key, String value) {
        try {
            // Stores the value under the key in the extra object; a JSON error is logged and the
            // value is dropped.
            getExtra().put(key, value);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_LocalMessageRecord", "putExtra err", e);
        }
    }

    /**
     * Builds a summary of the message and each of its periods, with times shown as day and time of
     * day. With debug true, a newline follows the header and each period that prints a high
     * window, while other periods run on without a break.
     */
    public String describe(Boolean debug) {
        StringBuilder description = new StringBuilder();
        String separator = debug ? "\n" : "";
        description.append(">>>>>>message:" + getMessageId() + ",topicName=" + getTopic() + separator);
        Iterator<MessageRecordPeriod> it = getMessageRecord().getMessageRecordPeriodsList().iterator();
        SimpleDateFormat f = new SimpleDateFormat("dd日HH:mm:ss");
        while (it.hasNext()) {
            MessageRecordPeriod period = it.next();
            description.append(">>>period:begin=" + f.format(Long.valueOf(period.getBeginTime())) + ",end=" + f.format(Long.valueOf(period.getEndTime())) + ",high=" + period.getHighScore() + ",default=" + period.getDefaultScore() + ",highExposeCount=" + period.getHighExposeCount());
            // The high window is printed only when both its begin and end are positive.
            if (period.getHighEndTime() > 0 && period.getHighBeginTime() > 0) {
                description.append(",highBegin=" + f.format(Long.valueOf(period.getHighBeginTime())) + ",highEnd=" + f.format(Long.valueOf(period.getHighEndTime())) + separator);
            }
        }
        return description.toString();
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setIntentionInfo(IntentionInfo intentionInfo) {
        this.intentionInfo = intentionInfo;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setMessageRecord(MessageRecord messageRecord) {
        this.messageRecord = messageRecord;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setPriority(double priority) {
        this.priority = priority;
    }

    public String getExtraValue(String key) {
        // optString gives an empty string, not null, when the key is absent.
        return getExtra().optString(key);
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFeature() {
        return this.feature;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getFlushKey() {
        return this.flushKey;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public IntentionInfo getIntentionInfo() {
        return this.intentionInfo;
    }

    public MessageRecord getMessageRecord() {
        return this.messageRecord;
    }

    public double getScore() {
        return this.score;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTopic() {
        return this.topic;
    }

    public int getTriggerType() {
        return this.triggerType;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, leaving out intentionInfo.
        return Objects.hash(this.messageId, this.topicName, Long.valueOf(this.createTime), Long.valueOf(this.beginTime), Long.valueOf(this.endTime), Double.valueOf(this.priority), Double.valueOf(this.score), Integer.valueOf(this.triggerType), this.feature, this.topic, this.messageRecord, this.extra, Integer.valueOf(this.status), this.flushKey);
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Counts a click under the freqControlClickCount key of the extra object, and may finish the
     * message once the limit is reached.
     */
    public void recordFreqControlClick() {
        recordFreqControlExposure("freqControlClickCount", "");
    }

    // Counts the event in the extras and marks the message finished once the frequency limit is hit
    private void recordFreqControlExposure(String type, String featureName) {
        // The counter starts from 0 when absent, so the first call stores 1.
        int value = getExtra().optInt(type, 0) + 1;
        try {
            getExtra().put(type, value);
        } catch (JSONException e) {
            Logger.errorWithThrowable("ZalneZaEngine_LocalMessageRecord", "addFeqControlOfExpose", e);
        }
        // Only the first frequency-control entry is consulted. With maxCnt 3, the third call
        // stores 3, meets 3 <= 3 and sets status to 110. A maxCnt of 0 or less never finishes the
        // message.
        Optional<FreqControl> opt = getMessageRecord().getFreqControlList().stream().findFirst();
        if (opt.isPresent() && opt.get().getMaxCnt() > 0 && opt.get().getMaxCnt() <= value) {
            Logger.info("ZalneZaEngine_LocalMessageRecord", "addFreqControl message is finished");
            setStatus(PRIORITY_MEDIUM);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageRecordEntity that = (MessageRecordEntity) o;
        // Compares every persisted field except intentionInfo. Doubles go through Double.compare,
        // so NaN equals NaN and 0.0 differs from -0.0.
        if (this.createTime == that.createTime && this.beginTime == that.beginTime && this.endTime == that.endTime && Double.compare(that.priority, this.priority) == 0 && Double.compare(that.score, this.score) == 0 && this.triggerType == that.triggerType && this.status == that.status && this.messageId.equals(that.messageId) && Objects.equals(this.topicName, that.topicName) && Objects.equals(this.feature, that.feature) && Objects.equals(this.topic, that.topic) && Objects.equals(this.messageRecord, that.messageRecord) && Objects.equals(this.extra, that.extra) && Objects.equals(this.flushKey, that.flushKey)) {
            return true;
        }
        return false;
    }

    @Override
    public int compareTo(MessageRecordEntity messageRecordEntity) {
        // The arguments are reversed so sorting puts the highest score first: scores 2.0 and 5.0
        // sort as 5.0, 2.0.
        return Double.compare(messageRecordEntity.score, this.score);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private static Long periodEndTime(MessageRecordPeriod period) {
        return Long.valueOf(period.getEndTime());
    }

    private static Long periodBeginTime(MessageRecordPeriod period) {
        return Long.valueOf(period.getBeginTime());
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFlushKey(String flushKey) {
        this.flushKey = flushKey;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public static boolean isWithin(long time, long start, long end) {
        // Both bounds are exclusive: with start 100 and end 200, times 100 and 200 give false and
        // 150 gives true.
        return time > start && time < end;
    }

    private boolean isValidIcon(String iconUrl) {
        return isImageUrl(iconUrl);
    }

    /**
     * Each button helper pair checks and then adds either the light icon or the dark icon; the
     * pairs differ only in which button list uses them.
     */
    private boolean hasValidButton24Icon(Button button) {
        return isImageUrl(button.getIcon());
    }

    private static void addButton24Icon(ArrayList arrayList, Button button) {
        arrayList.add(button.getIcon());
    }

    private boolean hasValidButton24IconDark(Button button) {
        return isImageUrl(button.getIconDark());
    }

    private static void addButton24IconDark(ArrayList arrayList, Button button) {
        arrayList.add(button.getIconDark());
    }

    private boolean hasValidButtonIcon(Button button) {
        return isImageUrl(button.getIcon());
    }

    private static void addButtonIcon(ArrayList arrayList, Button button) {
        arrayList.add(button.getIcon());
    }

    private boolean hasValidButtonIconDark(Button button) {
        return isImageUrl(button.getIconDark());
    }

    private static void addButtonIconDark(ArrayList arrayList, Button button) {
        arrayList.add(button.getIconDark());
    }

    private boolean hasValidButton22Icon(Button button) {
        return isImageUrl(button.getIcon());
    }

    private static void addButton22Icon(ArrayList arrayList, Button button) {
        arrayList.add(button.getIcon());
    }

    private boolean hasValidButton22IconDark(Button button) {
        return isImageUrl(button.getIconDark());
    }

    private static void addButton22IconDark(ArrayList arrayList, Button button) {
        arrayList.add(button.getIconDark());
    }

    /**
     * Adds two scores for the stream reduce in the constructor.
     */
    private static Double sumScores(Double d, Double c) {
        return Double.valueOf(c.doubleValue() + d.doubleValue());
    }

    private static void addIfEndsAfter(long webhookTime, List periods, MessageRecordPeriod period) {
        // Keeps the period only if it ends strictly after the given time, so
        // getEarliestBeginTimeAfter ignores finished periods.
        if (period.getEndTime() > webhookTime) {
            periods.add(period);
        }
    }

    /**
     * Each array element is read as a string and parsed as a JSON object, whose icon entry is kept
     * when it is an image URL. The first JSON error stops the loop, but icons found before it are
     * still returned.
     */
    private ArrayList<String> parseIconUrls(String jsonArrayString) {
        JSONArray jsonArray;
        ArrayList<String> iconUrls = new ArrayList<>();
        try {
            jsonArray = new JSONArray(jsonArrayString);
            for (int i = 0; i < jsonArray.length(); i++) {
                String iconUrl = new JSONObject(jsonArray.getString(i)).optString("icon");
                if (!iconUrl.isEmpty() && isImageUrl(iconUrl)) {
                    iconUrls.add(iconUrl);
                    Logger.info("ZalneZaEngine_LocalMessageRecord", "analysisExtremeWeather icon = " + iconUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return iconUrls;
    }
}
