/*
 * Wraps a protobuf MessageRecord for local queuing, copying its id, times, priority, feature,
 * topic and flush key into fields and summing its score map into one score. Time checks use either
 * the message's own begin and end or its list of periods. isMessageValidAndSetBestPeriod, and
 * therefore getPriority, overwrite begin, end, priority and score with the highest-priority period
 * open at that moment. A JSON extra object holds counters and tags, and the click counter can move
 * status to finished. Other methods gather image URLs from template data and buttons, build debug
 * strings, and order records by descending score.
 */
package com.xiaomi.zalneza.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.util.TimeSupplier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class LocalMessageRecord implements Comparable<LocalMessageRecord> {

    private static final String TAG = "ZalneZaEngine_LocalMessageRecord";

    /**
     * Status codes follow the numeric scheme described on the status field; only STATUS_FINISHED
     * is assigned inside this class, by addFreqControl.
     */
    public static int STATUS_ORIGIN = 0;
    public static int STATUS_FORMATTED = 10;
    public static int STATUS_PREPARED = 100;
    public static int STATUS_FINISH_IMMEDIATELY = 115;
    public static int STATUS_FINISHED = 110;
    public static int STATUS_DELETED = 120;
    /**
     * TRIGGER_EVENT is also forced by getTriggerTypeValue for certain education cards; other
     * trigger values come straight from the proto.
     */
    public static int TRIGGER_EVENT = 1;
    public static int TRIGGER_PULL = 2;
    /**
     * Matches any run of 13 digits, the width of a millisecond timestamp; in a 15-digit run only
     * the first 13 digits match.
     */
    private static Pattern pattern = Pattern.compile("[0-9]{13}");
    /**
     * 消息原始id
     **/
    @Expose
    private String id;
    /**
     * 消息所关联的groupid
     */
    @Expose
    private String groupId;
    /**
     * 消息入队列时间
     */
    @Expose
    private long createTime;
    /**
     * 消息生效时间
     */
    @Expose
    private long beginTime;
    /**
     * 消息失效时间
     */
    @Expose
    private long endTime;
    /**
     * 消息优先级
     */
    @Expose
    private double priority;
    /**
     * 消息打分
     */
    @Expose
    private double score;
    /**
     * 消息触发策略
     */
    @Expose
    private int trigger;
    /**
     * 消息特征
     */
    @Expose
    private String feature;
    /**
     * message topic
     */
    @Expose
    private String topicName;
    /**
     * 原始消息结构体
     */
    private MessageRecord messageRecord;
    /**
     * 扩展信息
     */
    private JSONObject extra = new JSONObject();
    /**
     * 0-原始消息，10-消息模板化，100-消息已准备好,110-消息已失效,115-消息立即失效,120-消息已失效(通知管理器已删除)
     */
    @Expose
    private int status;
    /**
     * 消息的flushKey
     */
    @Expose
    private String flushKey;
    /**
     * 意图信息
     */
    private IntentionInfo intention;


    public LocalMessageRecord(MessageRecord messageRecord, IntentionInfo intentionInfo) {
        this.messageRecord = messageRecord;
        this.beginTime = messageRecord.getBeginTime();
        this.endTime = messageRecord.getEndTime();
        this.id = messageRecord.getMessageId();
        this.groupId = messageRecord.getTopicName();
        // A create time of zero or below is treated as unset and replaced by the current time from
        // TimeSupplier.
        if (messageRecord.getCreateTime() <= 0) {
            this.createTime = TimeSupplier.INSTANCE.currentTimeMillis();
        } else {
            this.createTime = messageRecord.getCreateTime();
        }
        this.feature = messageRecord.getFeature();
        this.priority = messageRecord.getPriority();
        // The score is the sum of every score-map value, for example {a=0.5, b=1.2} gives 1.7; an
        // empty map gives 0.
        this.score = messageRecord.getScoreMap().values().stream()
                .reduce(0d, (total, value) -> (total + value));
        // groupId and topicName both start as the proto's topic name.
        this.trigger = getTriggerTypeValue(messageRecord);
        this.topicName = messageRecord.getTopicName();
        this.flushKey = messageRecord.getFlushKey();
        this.intention = intentionInfo;
    }

    public LocalMessageRecord(MessageRecord messageRecord) {
        this(messageRecord, null);
    }

    private int getTriggerTypeValue(MessageRecord messageRecord) {
        String feature = messageRecord.getFeature();
        // For the metro_code, travel and attendance features, topics starting with user_education
        // trigger on events whatever the proto says; every other case keeps the proto's trigger
        // value.
        switch (feature) {
            case "metro_code":
            case "travel":
            case "attendance":
                // 这些场景的教育卡片按事件触发
                if (messageRecord.getTopicName().startsWith("user_education")) {
                    return TRIGGER_EVENT;
                } else {
                    return messageRecord.getTriggerTypeValue();
                }
            default:
                return messageRecord.getTriggerTypeValue();
        }
    }

    /**
     * 判断message是否满足时间条件，同时选取最优的周期，并当前周期相关信息赋值到message中
     *
     * @param localMessageRecord
     * @param currentTime        当前触发的时间
     * @return boolean
     */
    public static boolean isMessageValidAndSetBestPeriod(LocalMessageRecord localMessageRecord, long currentTime) {
        if (localMessageRecord == null) {
            return false;
        }
        // Without periods the proto's own window is only checked, and no field is changed.
        if (localMessageRecord.messageRecord.getMessageRecordPeriodsCount() == 0) {
            return validTime(currentTime, localMessageRecord.messageRecord.getBeginTime(),
                    localMessageRecord.messageRecord.getEndTime());
        }
        MessageRecordPeriod bestPeriod = null;
        for (MessageRecordPeriod period : localMessageRecord.messageRecord.getMessageRecordPeriodsList()) {
            if (!validTime(currentTime, period.getBeginTime(), period.getEndTime())) {
                continue;
            }
            // The strict comparison keeps the earlier period on a tie; for valid periods of
            // priority 2 and 5, the one with 5 wins.
            if (bestPeriod == null || period.getPriority() > bestPeriod.getPriority()) {
                bestPeriod = period;
            }
        }
        // No period contains currentTime, so the fields keep their previous values and the message
        // counts as invalid.
        if (bestPeriod == null) {
            return false;
        }
        // These writes replace the values copied in the constructor, so later reads of begin, end,
        // priority and score reflect this period.
        localMessageRecord.beginTime = bestPeriod.getBeginTime();
        localMessageRecord.endTime = bestPeriod.getEndTime();
        localMessageRecord.priority = bestPeriod.getPriority();
        localMessageRecord.score = bestPeriod.getScore();
        return true;
    }

    public static boolean isMessageCanDelete(LocalMessageRecord localMessageRecord, long deleteTime) {
        if (localMessageRecord == null) {
            return false;
        }
        if (localMessageRecord.messageRecord.getMessageRecordPeriodsCount() == 0) {
            // This uses the endTime field, which a best-period selection may have overwritten, not
            // the proto's end time.
            return localMessageRecord.endTime < deleteTime;
        }
        // With periods, the message is deletable only when every period ends at or before
        // deleteTime; a period ending exactly at deleteTime does not block deletion.
        for (MessageRecordPeriod period : localMessageRecord.messageRecord.getMessageRecordPeriodsList()) {
            if (period.getEndTime() > deleteTime) {
                return false;
            }
        }
        return true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getPriority() {
        // Reading priority first reselects the best period against the system clock. This can also
        // change beginTime, endTime and score, and it leaves them unchanged when no period is
        // open.
        isMessageValidAndSetBestPeriod(this, System.currentTimeMillis());
        return priority;
    }

    public void setPriority(double priority) {
        this.priority = priority;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public MessageRecord getMessageRecord() {
        return messageRecord;
    }

    public String getFlushKey() {
        return flushKey;
    }

    public void setMessageRecord(MessageRecord messageRecord) {
        this.messageRecord = messageRecord;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public JSONObject getExtra() {
        // Recreates the object if setExtra(null) cleared it, so callers of this getter never see
        // null.
        if (extra == null) {
            extra = new JSONObject();
        }
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFlushKey(String flushKey) {
        this.flushKey = flushKey;
    }

    public IntentionInfo getIntention() {
        return intention;
    }

    public void setIntention(IntentionInfo intention) {
        this.intention = intention;
    }


    /**
     * URLs are added in this order: template values, extreme-weather icons, then each button
     * list's light icons followed by its dark icons. Duplicates are kept.
     */
    public List<String> getImages() {
        List<String> list = new ArrayList<>();
        Map<String, String> templateDataMap = this.messageRecord.getTemplateDataMap();
        List<Button> buttonsList = this.messageRecord.getButtonsList();
        List<Button> buttons_22List = this.messageRecord.getButtons22List();
        List<Button> buttons_24List = this.messageRecord.getButtons24List();
        if (templateDataMap != null) {
            list.addAll(templateDataMap.values().stream().filter(temp -> isFile(temp)).collect(Collectors.toList()));
            list.addAll(isExtremeWeather(templateDataMap));
        }
        if (buttonsList != null) {
            buttonsList.stream().filter(button -> isFile(button.getIcon())).forEach(button -> list.add(button.getIcon()));
            buttonsList.stream().filter(button -> isFile(button.getIconDark())).forEach(button -> list.add(button.getIconDark()));
        }
        if (buttons_22List != null) {
            buttons_22List.stream().filter(button -> isFile(button.getIcon())).forEach(button -> list.add(button.getIcon()));
            buttons_22List.stream().filter(button -> isFile(button.getIconDark())).forEach(button -> list.add(button.getIconDark()));
        }
        if (buttons_24List != null) {
            buttons_24List.stream().filter(button -> isFile(button.getIcon())).forEach(button -> list.add(button.getIcon()));
            buttons_24List.stream().filter(button -> isFile(button.getIconDark())).forEach(button -> list.add(button.getIconDark()));
        }
        return list;
    }

    private ArrayList<String> isExtremeWeather(Map<String, String> templateDataMap) {
        ArrayList<String> list = new ArrayList<>();
        // Both weather keys are read independently, so icons from both are returned when both are
        // present.
        String extremeWeather22 = templateDataMap.get(OtConstants.KEY_EXTREME_WEATHER_22);
        String extremeWeather24 = templateDataMap.get(OtConstants.KEY_EXTREME_WEATHER_24);
        if (extremeWeather22 != null && !extremeWeather22.isEmpty()) {
            list.addAll(analysisExtremeWeather(extremeWeather22));
        }
        if (extremeWeather24 != null && !extremeWeather24.isEmpty()) {
            list.addAll(analysisExtremeWeather(extremeWeather24));
        }
        return list;
    }

    private ArrayList<String> analysisExtremeWeather(String extreme) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // Each array element must itself be a JSON object encoded as a string. A parse error
            // stops the loop, but icons found before it are still returned.
            JSONArray jsonArray = new JSONArray(extreme);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = new JSONObject(jsonArray.getString(i));
                // optString yields an empty string when icon is missing, and the emptiness check
                // skips such entries.
                String icon = json.optString("icon");
                if (!icon.isEmpty() && isFile(icon)) {
                    list.add(icon);
                    Logger.info(TAG, "analysisExtremeWeather icon = " + icon);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    private boolean isFile(String url) {
        return !TextUtils.isEmpty(url) &&
                (url.startsWith("http://") || url.startsWith("https://")) &&
                (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg") ||
                        url.endsWith(".webp") || url.endsWith(".bmp") || url.endsWith(".gif"));
    }

    public String getTitle() {
        Map<String, String> templateDataMap = this.messageRecord.getTemplateDataMap();
        if (templateDataMap != null) {
            // Returns null when the template has no title key.
            return templateDataMap.get("title");
        } else {
            return null;
        }

    }

    public static String toJsonStr(MessageRecord messageRecord) {
        if (messageRecord == null) {
            return null;
        }
        try {
            // A printing failure is swallowed and reported as null.
            return ProtoUtils.getJsonFormatPrinter().print(messageRecord);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    public String toJsonStr() {
        try {
            // Only @Expose fields are serialized, so messageRecord, extra and intention are left
            // out here and appended separately below.
            Gson g = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            String jsonBean = g.toJson(this);
            // The extra field is read directly, so a null extra throws inside the try and the
            // method returns null.
            String jsonExtra = "extra = " + this.extra.toString();
            String jsonMessage = LocalMessageRecord.toJsonStr(this.getMessageRecord());
            // The result has three newline-terminated lines: exposed fields, extra, then the proto
            // as JSON, which may print as null.
            return jsonBean + "\n" + jsonExtra + "\n" + jsonMessage + "\n";
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonStr(LocalMessageRecord localMessageRecord) {
        if (localMessageRecord == null) {
            return null;
        }
        return localMessageRecord.toJsonStr();
    }

    /**
     * Rewrites every 13-digit number as "MM-dd HH:mm:ss" in the default time zone. This includes
     * ids that merely contain 13 digits. A null dump from toJsonStr gives null.
     */
    public static String toReadableDebugStr(LocalMessageRecord localMessageRecord) {
        if (localMessageRecord == null) {
            return null;
        }
        String jsonStr = localMessageRecord.toJsonStr();
        if (jsonStr == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Matcher matcher = pattern.matcher(jsonStr);
        while (matcher.find()) {
            String time = matcher.group();
            try {
                Long millis = Long.parseLong(time);
                // A new formatter is built for each match because it uses the default time zone
                // and is created locally.
                String format = new SimpleDateFormat("MM-dd HH:mm:ss").format(millis);
                // The formatted text contains no $ or backslash, so appendReplacement inserts it
                // literally.
                matcher.appendReplacement(sb, format);
            } catch (Exception e) {
                matcher.appendReplacement(sb, time);
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String toShortString(LocalMessageRecord localMessageRecord) {
        if (localMessageRecord == null) {
            return null;
        }
        // Reads topicName directly, giving "id topic" with a single space.
        return localMessageRecord.getId() + " " + localMessageRecord.topicName;
    }

    public static boolean validTime(long currentTime, long beginTime, long endTime) {
        // Both bounds are exclusive. With begin 100 and end 200, times 100 and 200 are invalid and
        // 150 is valid.
        return currentTime > beginTime && currentTime < endTime;
    }

    /**
     * 点击次数统计
     */
    public void addFreqControlOfClick() {
        addFreqControl("freqControlClickCount", "");
    }

    private void addFreqControl(String extraTag, String messageTag) {
        // The counter is stored in extra, so it lives only as long as this object's extra does.
        int value = getExtra().optInt(extraTag, 0);
        value++;
        try {
            getExtra().put(extraTag, value);
        } catch (JSONException e) {
            Logger.warnWithThrowable(TAG, "addFeqControlOfExpose", e);
        }
        // Only the first frequency-control entry is consulted; a max count of zero or less means
        // no limit.
        Optional<FreqControl> freqControlOptional =
                this.getMessageRecord().getFreqControlList().stream().findFirst();
        // With a max count of 3, the third click raises the value to 3 and marks the message
        // finished. Status is never reset here.
        if (freqControlOptional.isPresent()
                && freqControlOptional.get().getMaxCnt() > 0
                && freqControlOptional.get().getMaxCnt() <= value) {
            Logger.info(TAG, "addFreqControl message is finished");
            this.setStatus(LocalMessageRecord.STATUS_FINISHED);
        }
    }

    public void putExtra(String key, String val) {
        try {
            // Put failures are logged rather than thrown.
            getExtra().put(key, val);
        } catch (Exception e) {
            Logger.warnWithThrowable(TAG, "putExtra err", e);
        }
    }

    public String getExtra(String key) {
        // A missing key yields an empty string, not null.
        return getExtra().optString(key);
    }

    /**
     * 获取该消息的最大结束时间
     */
    public long computeMaxEndTime() {
        MessageRecord messageRecord = getMessageRecord();
        if (messageRecord.getMessageRecordPeriodsCount() == 0) {
            return messageRecord.getEndTime();
        }
        // The periods list is non-empty here, so the max is always present.
        Optional<Long> max = messageRecord.getMessageRecordPeriodsList().stream()
                .map(i -> i.getEndTime())
                .max(Long::compare);
        return max.isPresent() ? max.get() : 0;
    }

    /**
     * 获取该消息尚未结束的周期中最小的开始时间
     */
    public long computeMinBeginTime(long tm) {
        MessageRecord messageRecord = getMessageRecord();
        if (messageRecord.getMessageRecordPeriodsCount() == 0) {
            return messageRecord.getBeginTime();
        } else {
            List<MessageRecordPeriod> messageRecordPeriods = new ArrayList<>();
            messageRecord.getMessageRecordPeriodsList().forEach(o -> {
                // Only periods that end after tm count; earlier periods are already over.
                if (o.getEndTime() > tm) {
                    messageRecordPeriods.add(o);
                }
            });
            if (messageRecordPeriods.size() == 0) {
                // Zero signals that every period has ended, and veryOldMessage then does not treat
                // the message as not yet started.
                return 0;
            }
            Optional<Long> min = messageRecordPeriods.stream()
                    .map(i -> i.getBeginTime())
                    .min(Long::compare);
            return min.isPresent() ? min.get() : 0;
        }
    }

    public boolean veryOldMessage(long tm) {
        // 过期的消息
        boolean oldMessage = computeMaxEndTime() < tm - 10 * 60 * 1000;
        // 尚未开始的消息
        boolean newMessage = computeMinBeginTime(tm) > tm;
        return oldMessage || newMessage;
    }


    /**
     * Higher score sorts first. Scores are compared exactly, so 80.9 sorts before 80.4.
     */
    @Override
    public int compareTo(LocalMessageRecord o) {
        return Double.compare(o.score, score);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalMessageRecord that = (LocalMessageRecord) o;
        // The intention field takes no part in equality; hashCode uses the same fields.
        return createTime == that.createTime &&
                beginTime == that.beginTime &&
                endTime == that.endTime &&
                Double.compare(that.priority, priority) == 0 &&
                Double.compare(that.score, score) == 0 &&
                trigger == that.trigger &&
                status == that.status &&
                id.equals(that.id) &&
                Objects.equals(groupId, that.groupId) &&
                Objects.equals(feature, that.feature) &&
                Objects.equals(topicName, that.topicName) &&
                Objects.equals(messageRecord, that.messageRecord) &&
                Objects.equals(extra, that.extra) &&
                Objects.equals(flushKey, that.flushKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, groupId, createTime, beginTime, endTime, priority, score,
                trigger, feature, topicName, messageRecord, extra, status, flushKey);
    }

    public static boolean isEducationCard(LocalMessageRecord localMessageRecord) {
        // The prefix here includes a trailing dot, unlike the user_education check in
        // getTriggerTypeValue.
        return localMessageRecord != null && localMessageRecord.topicName != null &&
                localMessageRecord.topicName.startsWith("user_education.");
    }


    /**
     * 返回最佳的周期
     */
    public MessageRecordPeriod getBestMessagePeriod(long currentTime) {
        // Selects the same period as isMessageValidAndSetBestPeriod but changes no field. It
        // returns null when there are no periods or none is open, and it never falls back to the
        // proto's own window.
        MessageRecordPeriod bestPeriod = null;
        for (MessageRecordPeriod period : this.getMessageRecord().getMessageRecordPeriodsList()) {
            if (!validTime(currentTime, period.getBeginTime(), period.getEndTime())) {
                continue;
            }
            if (bestPeriod == null || period.getPriority() > bestPeriod.getPriority()) {
                bestPeriod = period;
            }
        }
        return bestPeriod;
    }

    public String logImportant(Boolean printExtra) {
        StringBuilder builder = new StringBuilder();
        // printExtra only controls line breaks; it adds no extra fields.
        String enter = printExtra ? "\n" : "";
        builder.append(">>>>>>message:" + this.getId() + ",topicName=" + this.getTopicName() + enter);
        Iterator<MessageRecordPeriod> messageRecordPeriods = this.getMessageRecord().getMessageRecordPeriodsList().iterator();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd日HH:mm:ss");
        while (messageRecordPeriods.hasNext()) {
            MessageRecordPeriod period = messageRecordPeriods.next();
            builder.append(">>>period:begin=" + simpleDateFormat.format(period.getBeginTime()) +
                    ",end=" + simpleDateFormat.format(period.getEndTime()) +
                    ",high=" + period.getHighScore() +
                    ",default=" + period.getDefaultScore() +
                    ",highExposeCount=" + period.getHighExposeCount());
            // The high window, and with it the trailing line break, is printed only when both of
            // its times are positive.
            if (period.getHighEndTime() > 0 && period.getHighBeginTime() > 0) {
                builder.append(",highBegin=" + simpleDateFormat.format(period.getHighBeginTime()) +
                        ",highEnd=" + simpleDateFormat.format(period.getHighEndTime()) +
                        enter);
            }
        }
        return builder.toString();
    }

    public static boolean highPriority(int score) {
        // Scores of 75 and above count as high, so 75 gives true and 74 gives false.
        return score >= 75;
    }
}
