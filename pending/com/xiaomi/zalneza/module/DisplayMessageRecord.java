/*
 * Wraps three kinds of card behind one type: an AI message record, the local default card or a
 * call-to-action placeholder, chosen by a mode set only in the static factories. Each getter
 * branches on that mode and returns either the record's data or a fixed placeholder. For message
 * cards, the best time period is picked when the card is created and picked again by
 * computeMessageValid; getScore and isHighlightRank read that stored period. Bitmaps are cached in
 * a map that callers fill and clear.
 */
package com.xiaomi.zalneza.module;

import android.graphics.Bitmap;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.utils.ArrayUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class DisplayMessageRecord {

    private LocalMessageRecord localMessageRecord;
    private MessageRecordPeriod period;
    /**
     * Keys are either form names or the values that template keys map to; null bitmaps are never
     * stored.
     */
    private final Map<String, Bitmap> bitmapMap = new HashMap<>();
    private int mode; // 1:AI 2:本地默认卡片 3:CTA
    private ContentTemplateData localDefault = null;

    /**
     * Chooses which period score getScore returns: the high score when true, the default score
     * otherwise.
     */
    public boolean useHighlightRank = true;
    public boolean useTempHighScore = false;
    public int finalScore = 0;
    public double defaultTopPercent = 0;

    /**
     * Private so instances come only from the factories, the only place mode is set.
     */
    private DisplayMessageRecord() {
        // default constructor
    }

    public static DisplayMessageRecord newInstanceOfCTA() {
        DisplayMessageRecord displayMessageRecord = new DisplayMessageRecord();
        displayMessageRecord.mode = 3;
        return displayMessageRecord;
    }

    public static DisplayMessageRecord newInstanceOfLocalDefault() {
        DisplayMessageRecord displayMessageRecord = new DisplayMessageRecord();
        displayMessageRecord.mode = 2;
        // Always uses template index 0, the only entry ContentTemplateData defines.
        displayMessageRecord.localDefault = new ContentTemplateData(0);
        return displayMessageRecord;
    }

    public static DisplayMessageRecord newInstanceOfMessageRecord(LocalMessageRecord localMessageRecord) {
        DisplayMessageRecord displayMessageRecord = new DisplayMessageRecord();
        displayMessageRecord.mode = 1;
        displayMessageRecord.localMessageRecord = localMessageRecord;
        // Picks the period for the current time so scoring works right after creation; period
        // stays null if none fits now.
        displayMessageRecord.setBestPeriod(System.currentTimeMillis());
        return displayMessageRecord;
    }

    public Bitmap getBitmap(String form) {
        return bitmapMap.get(form);
    }

    /**
     * Looks up in two steps: the template key maps to a bitmap key through the record's template
     * data map, so "bg" mapped to "img_1" returns the bitmap stored under "img_1". Other modes
     * return null.
     */
    public Bitmap getBitmapByTemplateKey(String key) {
        if (isMessageRecord() && localMessageRecord != null) {
            String bitmapKey = localMessageRecord.getMessageRecord()
                    .getTemplateDataMap().get(key);
            return this.bitmapMap.get(bitmapKey);
        } else {
            return null;
        }
    }

    public void addBitmap(String form, Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmapMap.put(form, bitmap);
        }
    }

    public LocalMessageRecord getLocalMessageRecord() {
        return localMessageRecord;
    }

    public MessageRecord getMessageRecord() {
        return localMessageRecord != null ? localMessageRecord.getMessageRecord() : null;
    }

    public String getId() {
        if (isMessageRecord()) {
            return localMessageRecord.getId();
        }
        if (isDefault()) {
            return "local_default_0";
        }
        if (isCTA()) {
            return "CTA";
        }

        return "error";
    }

    public void setBestPeriod(long now) {
        if (isMessageRecord()) {
            period = localMessageRecord.getBestMessagePeriod(now);
        }
    }

    /**
     * Default and CTA cards are always valid. A message card is valid only when a best period
     * exists at now, and this call also replaces the stored period.
     */
    public boolean computeMessageValid(long now) {
        if (isMessageRecord()) {
            setBestPeriod(now);
            if (period == null) {
                return false;
            }
        }
        return true;
    }

    public String getTraceId() {
        // Uses the record's trace id when a record exists; otherwise falls back to the fixed id,
        // such as "CTA".
        return localMessageRecord != null ? localMessageRecord.getMessageRecord().getTraceId()
                : getId();
    }

    public String getTopicName() {
        if (isMessageRecord()) {
            return localMessageRecord.getTopicName();
        }
        if (isDefault()) {
            return "default.default.local";
        }
        if (isCTA()) {
            return "local.cta.cta";
        }

        return "local.error.error";
    }

    public String getFeature() {
        if (isMessageRecord()) {
            return localMessageRecord.getFeature();
        }
        return "default";
    }

    /**
     * Joins tags with commas, so ["a","b"] becomes "a,b"; returns null when there is no record or
     * the list counts as empty.
     */
    public String getTags() {
        if (localMessageRecord == null) {
            return null;
        }
        List<String> tags = localMessageRecord.getMessageRecord().getTagsList();
        if (ArrayUtils.isEmptyList(tags)) {
            return null;
        }
        return tags.stream().collect(Collectors.joining(","));
    }

    public boolean isDefault() {
        return this.mode == 2;
    }

    public boolean isCTA() {
        return this.mode == 3;
    }

    public boolean isMessageRecord() {
        return this.mode == 1;
    }

    public List<String> getImages() {
        if (localMessageRecord == null) {
            return Collections.emptyList();
        }
        return localMessageRecord.getImages();
    }

    public String toShortString() {
        if (isMessageRecord()) {
            return LocalMessageRecord.toShortString(localMessageRecord);
        }
        return getId();
    }

    /**
     * Returns 0 when no period is set, as for default and CTA cards or message cards with no
     * period fitting the time.
     */
    public int getScore() {
        if (period != null) {
            return useHighlightRank ? period.getHighScore() : period.getDefaultScore();
        }
        return 0;
    }

    public int getStatus() {
        if (isMessageRecord()) {
            return localMessageRecord.getStatus();
        }
        return 0;
    }

    public MessageRecordPeriod getPeriod() {
        return period;
    }

    public ContentTemplateData getLocalDefault() {
        return localDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisplayMessageRecord that = (DisplayMessageRecord) o;

        if (that.mode != this.mode) {
            return false;
        }

        // Default cards compare only by template index.
        if (this.mode == 2) {
            return localDefault.getIndex() == that.localDefault.getIndex();
        }

        if (mode == 1) {
            // Message cards compare by the JSON form of the record plus the string form of its
            // extra data; CTA cards always equal each other.
            return Objects.equals(LocalMessageRecord.toJsonStr(localMessageRecord.getMessageRecord()),
                    LocalMessageRecord.toJsonStr(that.localMessageRecord.getMessageRecord())) &&
                    Objects.equals(localMessageRecord.getExtra().toString(), that.localMessageRecord.getExtra().toString());
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Default cards hash by index and message cards by the record's JSON string; CTA cards all
        // hash to 0.
        if (mode == 2) {
            return Objects.hashCode(localDefault.getIndex());
        } else if (mode == 1) {
            return Objects.hash(localMessageRecord.toJsonStr());
        }
        return 0;
    }

    public boolean isHighlightRank(long now) {
        if (period == null) {
            return false;
        }
        // Both ends are inclusive: with begin 100 and end 200, now values 100 and 200 both give
        // true.
        return now >= period.getHighBeginTime() && now <= period.getHighEndTime();
    }

    public String getTitle() {
        if (isMessageRecord()) {
            return localMessageRecord.getTitle();
        }

        if (isDefault()) {
            return "离线兜底";
        }

        if (isCTA()) {
            return "CTA";
        }

        return "错误";
    }

    /**
     * Non-message cards log only their id; message cards pass the given flag on, which can differ
     * from the field useHighlightRank.
     */
    public String logImportant(boolean useHighlightRank) {
        if (!isMessageRecord()) {
            return "message:" + getId();
        }
        return localMessageRecord.logImportant(useHighlightRank);
    }

    /**
     * After this, getBitmap returns null until bitmaps are added again.
     */
    public void clearBitMap() {
        bitmapMap.clear();
    }
}
