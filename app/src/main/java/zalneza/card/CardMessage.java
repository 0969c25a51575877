/*
 * Represents one widget card of three kinds, chosen by an integer type: 1 wraps a stored message
 * record, 2 is a local default card with a style selector, and 3 is a CTA placeholder. Factory
 * methods set the type, and only ofRecord attaches a record and computes its best period for the
 * current time. updatePeriod and refreshPeriod recompute that period, and getScore reads it. Most
 * getters branch on the type and return fixed values for the non-record kinds. A synchronized map
 * caches bitmaps by URL.
 */
package zalneza.card;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import app.zalneza.util.ListUtils;

import com.xiaomi.zalneza.entity.LocalMessageRecord;

public class CardMessage {
    private LocalMessageRecord record;
    private int type;
    /**
     * Synchronized so that bitmaps can be put and read from different threads; keys are image
     * URLs.
     */
    private final Map<String, Bitmap> bitmapCache = Collections.synchronizedMap(new HashMap<>());
    /**
     * Holds the best period as of the last updatePeriod; it is null for non-record cards or when
     * the record offers none for that time.
     */
    private MessageRecordPeriod period;
    /**
     * Set only by ofLocalDefault; null for the other kinds, which equals and hashCode never
     * dereference because they check the type first.
     */
    private CardSelector cardSelector = null;

    /**
     * Chooses which period score getScore reports.
     */
    public boolean enabled = true;
    public boolean highlighted = false;
    public double order = 0;
    public double weight = 0.0;

    /**
     * Private so that cards are created only through the factories, each of which sets type.
     */
    private CardMessage() {
    }

    public static CardMessage ofCta() {
        CardMessage message = new CardMessage();
        message.type = 3;
        return message;
    }

    public static CardMessage ofLocalDefault() {
        CardMessage message = new CardMessage();
        message.type = 2;
        message.cardSelector = new CardSelector(0);
        return message;
    }

    public static CardMessage ofRecord(LocalMessageRecord record) {
        CardMessage message = new CardMessage();
        message.type = 1;
        message.record = record;
        // The period is computed once at creation from the current wall-clock time.
        message.updatePeriod(System.currentTimeMillis());
        return message;
    }

    public String getDisplayName() {
        if (this.isRecord()) {
            return LocalMessageRecord.toShortString(record);
        }
        return getDefaultName();
    }

    /**
     * Returns whether a record card still has a period at now; non-record cards always report
     * true.
     */
    public boolean refreshPeriod(long now) {
        if (this.isRecord()) {
            updatePeriod(now);
            return this.period != null;
        }
        return true;
    }

    @Nullable
    public Bitmap getBitmapByTemplateKey(String key) {
        // Looks up the URL stored under key in the template data, then returns whatever bitmap is
        // cached for that URL, or null.
        if (this.isRecord() && record != null) {
            final String iconUrl = record.getMessageRecord().getTemplateDataMap().get(key);
            return bitmapCache.get(iconUrl);
        }
        return null;
    }

    /**
     * Cards of different types never match. Local cards compare by selector index, and record
     * cards compare by the JSON of their message records together with the string form of their
     * extras.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other == null || getClass() != other.getClass()) return false;

        final CardMessage message = (CardMessage) other;
        if (message.type != this.type) {
            return false;
        }

        if (this.type == 2) {
            return this.cardSelector.getIndex() == message.cardSelector.getIndex();
        }

        if (this.type == 1) {
            return Objects.equals(
                    LocalMessageRecord.toJsonStr(this.record.getMessageRecord()),
                    LocalMessageRecord.toJsonStr(message.record.getMessageRecord()))
                    &&
                    Objects.equals(
                            this.record.getExtra().toString(),
                            message.record.getExtra().toString()
                    );
        }
        // Any other type of the same kind compares equal
        return true;
    }

    public String getScene() {
        if (this.isRecord()) {
            return this.record.getFeature();
        }

        return "default";
    }

    /**
     * Returns the same value as getDefaultName, so a record card's id is its record's id.
     */
    public String getId() {
        return getDefaultName();
    }

    public String getDefaultName() {
        if (this.isRecord()) {
            return this.record.getId();
        }

        if (this.isLocal()) {
            // Always yields "local_default_0", whatever the selector index.
            return "local_default_" + 0;
        }

        if (this.isCta()) {
            return "CTA";
        }

        return "error";
    }

    public List<String> getTemplateList() {
        if (this.record == null) {
            return Collections.emptyList();
        }

        return this.record.getImages();
    }

    @Override
    public int hashCode() {
        // Local cards hash by selector index, record cards by the record's JSON string, and every
        // other card by 0.
        if (this.type == 2) {
            return Objects.hashCode(cardSelector.getIndex());
        } else if (this.type == 1) {
            return Objects.hash(record.toJsonStr());
        }

        return 0;
    }

    /**
     * An enabled card reports the period's high score and a disabled card its default score; with
     * no period, the score is 0. For example, a period written by updateRecordPositionMessage
     * gives 95 when enabled and 60 when disabled.
     */
    public int getScore() {
        if (this.period != null) {
            return this.enabled ? this.period.getHighScore() : this.period.getDefaultScore();
        }

        return 0;
    }

    /**
     * Returns the record's stored status, which the expose-rank helper writes back as the status
     * of the rebuilt record; non-record cards give 0.
     */
    public int getRank() {
        if (this.isRecord()) {
            return this.record.getStatus();
        }

        return 0;
    }

    /**
     * Returns null, not an empty string, when there is no record or no tags; otherwise it returns
     * the tags joined by commas, such as "a,b".
     */
    public String getTagsString() {
        if (this.record == null) {
            return null;
        }

        final List<String> tags = this.record.getMessageRecord().getTagsList();
        if (ListUtils.isEmpty(tags)) {
            return null;
        }

        return tags.stream().collect(Collectors.joining(","));
    }

    public String getLocalizedTitle() {
        if (this.isRecord()) {
            final String title = this.record.getTitle();
            return title;
        }

        if (this.isLocal()) {
            return "离线兜底";
        }

        if (this.isCta()) {
            return "CTA";
        }

        return "错误";
    }

    public String getCategory() {
        if (this.isRecord()) {
            final String category = this.record.getTopicName();
            return category;
        }

        if (this.isLocal()) {
            return "default.default.local";
        }

        if (this.isCta()) {
            return "local.cta.cta";
        }

        return "local.error.error";
    }

    public String getMessageText(boolean isUpdate) {
        // Non-record cards return "message:" plus the default name, such as "message:CTA".
        if (!this.isRecord()) {
            return "message:" + getDefaultName();
        }

        return this.record.logImportant(isUpdate);
    }

    public void updatePeriod(long now) {
        if (this.isRecord()) {
            this.period = this.record.getBestMessagePeriod(now);
        }
    }

    public void putBitmap(String url, Bitmap bitmap) {
        if (bitmap != null) {
            bitmapCache.put(url, bitmap);
        }
    }

    public void clearBitmaps() {
        bitmapCache.clear();
    }

    public Bitmap getCachedBitmap(String url) {
        return bitmapCache.get(url);
    }

    public CardSelector getSelector() {
        return this.cardSelector;
    }

    @Nullable
    public LocalMessageRecord getRecord() {
        return this.record;
    }

    /**
     * Null for non-record cards, so chaining calls on the result needs a record card.
     */
    public MessageRecord getRecordMessage() {
        return this.record != null ? this.record.getMessageRecord() : null;
    }

    @Nullable
    public MessageRecordPeriod getPeriod() {
        return this.period;
    }

    public String getTraceId2() {
        // Falls back to the default name when there is no record.
        return record != null ? record.getMessageRecord().getTraceId() : getDefaultName();
    }

    public boolean isCta() {
        return this.type == 3;
    }

    public boolean isLocal() {
        return this.type == 2;
    }

    public boolean isRecord() {
        return this.type == 1;
    }
}
