/*
 * Chooses and builds home-screen widget views for card messages. A concrete builder uses canHandle
 * and matchesRecord to say whether it serves a message record, and createViewBuilder gives a
 * RemoteViewBuilder that owns one 2x2 and one 2x4 RemoteViews for that card. The update methods
 * create each view on first use and run the subclass refresh only when the view is new or a
 * rebuild is forced, then remember the card. pushUpdate hands both views to the display manager
 * under that card's id. Clicks go through onCustomIntent, which adds tracking extras, offers the
 * intent to the subclass hook and otherwise starts an activity.
 */
package com.xiaomi.zalneza.widgets.comm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;

import zalneza.card.CardMessage;

import zalneza.widgetclick.WidgetDisplayManager2;

import app.di.provider.WidgetManagerProvider;

import app.util.Logger;

import app.config2.TrackEvents;
import app.config2.TrackKeys;

import com.xiaomi.aireco.utils.ContextUtil;

/**
 * 每种样式的视图构建
 */
public abstract class BaseWidgetBuilder {

    /**
     * Log tag for every log call written in this file, including the update methods when they run
     * for a subclass, since a subclass's own TAG field only hides this one inside the subclass's
     * code.
     */
    protected static final String TAG = "ZalneZaEngine_IWidgetBuilder";

    /**
     * Per-card view holder: each instance keeps the RemoteViews it created and reuses them, so
     * refresh2x2 and refresh2x4 write into the same objects on every update.
     */
    public abstract static class RemoteViewBuilder {

        /**
         * Both views stay null until the matching update method first runs, so pushUpdate passes
         * null for a size that was never built.
         */
        protected RemoteViews view2x2;
        protected RemoteViews view2x4;
        /**
         * Card last rendered; it is replaced only after an update finishes without throwing, and
         * its id keys pushUpdate.
         */
        protected CardMessage cardMessage;

        protected RemoteViewBuilder(CardMessage cardMessage) {
            this.cardMessage = cardMessage;
        }

        /**
         * Due only when the record has a non-zero create time and a non-zero refresh interval, and
         * more time than the interval has passed since creation; a null card or record gives
         * false. Intervals under 300000 ms are raised to 300000 unless the feature is travel.
         * Example: interval 60000, created 240000 ms ago: a non-travel card tests 240000 > 300000
         * and is not due, while a travel card tests 240000 > 60000 and is due.
         */
        public static boolean isRefreshDue(@Nullable CardMessage cardMessage) {
            boolean shouldRefresh = false;
            if (cardMessage != null && cardMessage.getRecordMessage() != null) {
                if (cardMessage.getRecordMessage().getCreateTime() != 0
                        && cardMessage.getRecordMessage().getRefreshIntervalTime() != 0) {
                    MessageRecord record = cardMessage.getRecordMessage();
                    long rit = record.getRefreshIntervalTime();
                    Logger.info(TAG, "refresh Time interval : " + rit);
                    // 非出行卡片的刷新间隔至少为5分钟
                    if (!"travel".equals(record.getFeature())
                            && rit < 300000L) {
                        rit = 300000L;
                        Logger.warn(TAG, "too short interval, extend to " + rit);
                    }
                    long mcT = record.getCreateTime();
                    Logger.info(TAG, "message record create time : " + mcT);
                    long curT = System.currentTimeMillis();
                    // subtractExact throws ArithmeticException instead of wrapping if the
                    // difference overflows a long.
                    long delta = Math.subtractExact(curT, mcT);
                    // Strictly greater, so a card exactly one interval old is not yet due.
                    shouldRefresh = delta > rit;
                }
            }
            return shouldRefresh;
        }

        /**
         * Returns the same view2x2 object on every call. The card must be non-null, since it is
         * read before any check. The background lookup below only logs what it finds and never
         * changes what is rendered.
         */
        public RemoteViews updateRemoteView2x2(Context context, CardMessage cardMessage, boolean forceBuild) {
            // Taken before the view is created, so the first call always refreshes; later calls
            // refresh only when forceBuild is true.
            boolean isUpdate = view2x2 == null || forceBuild;
            if (view2x2 == null) {
                view2x2 = createView2x2(context);
            }
            try {
                Logger.info(TAG, "onUpdateRemoteView2x2 widgetBuilder = " + getClass().getSimpleName() + ", isUpdate = " + isUpdate);
                Logger.info(TAG, "onUpdateRemoteView2x2 displayMessageRecord = " + cardMessage.getDisplayName());
                if (cardMessage.isRecord()) {
                    // The 2x2 background is looked up in the card's bitmap cache by the bg_img_2x2
                    // template key, while the 2x4 path goes through getBackgroundBitmap.
                    String bgImgKey = cardMessage.getRecord().getMessageRecord().getTemplateDataMap().get("bg_img_2x2");
                    Bitmap bg = cardMessage.getCachedBitmap(bgImgKey);
                    if (bg == null) {
                        Logger.warn(TAG, "onUpdateRemoteView2x2 bg = null");
                    } else if (bg.isRecycled()) {
                        Logger.warn(TAG, "onUpdateRemoteView2x2 bg = recycled");
                    } else {
                        Logger.info(TAG, "onUpdateRemoteView2x2 bg = exist");
                    }
                }

                if (isUpdate) {
                    refresh2x2(cardMessage);
                }
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "onUpdateRemoteView2x2 error", e);
                // Rethrown after logging, so the caller sees the failure and the stored card stays
                // the previous one.
                throw e;
            }
            this.cardMessage = cardMessage;
            return view2x2;
        }

        /**
         * Same flow as the 2x2 variant for the wide view; the background check goes through
         * getBackgroundBitmap, which subclasses may override.
         */
        public RemoteViews updateRemoteView2x4(Context context, CardMessage cardMessage, boolean forceBuild) {
            boolean isUpdate = view2x4 == null || forceBuild;
            if (view2x4 == null) {
                view2x4 = createView2x4(context);
            }
            try {
                Logger.info(TAG, "onUpdateRemoteView2x4 widgetBuilder = " + getClass().getSimpleName() + ", isUpdate = " + isUpdate);
                Logger.info(TAG, "onUpdateRemoteView2x4 displayMessageRecord = " + cardMessage.getDisplayName());
                if (cardMessage.isRecord()) {
                    // The second argument is paramsKey, which the base getBackgroundBitmap
                    // ignores.
                    Bitmap bg = getBackgroundBitmap(cardMessage, "\u3010\u6e32\u67d3\u524d\u6570\u636e\u6821\u9a8c\u3011");
                    if (bg == null) {
                        Logger.warn(TAG, "onUpdateRemoteView2x4 bg = null");
                    } else if (bg.isRecycled()) {
                        Logger.warn(TAG, "onUpdateRemoteView2x4 bg = recycled");
                    } else {
                        Logger.info(TAG, "onUpdateRemoteView2x4 bg = exist");
                    }
                }

                if (isUpdate) {
                    refresh2x4(cardMessage);
                }
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "onUpdateRemoteView2x4 error", e);
                throw e;
            }
            this.cardMessage = cardMessage;
            return view2x4;
        }

        /**
         * Called only while view2x2 is null, so it runs on the first update of a builder.
         */
        public abstract RemoteViews createView2x2(Context context);

        public abstract RemoteViews createView2x4(Context context);

        /**
         * Runs with view2x2 already created by updateRemoteView2x2, so implementations can write
         * to it without a null check.
         */
        public abstract void refresh2x2(CardMessage cardMessage);

        public abstract void refresh2x4(CardMessage cardMessage);

        /**
         * 提供点击事件回调，允许在这里处理点击事件
         *
         * @param context  上下文
         * @param intent   从点击事件传递过来的intent，处理意图
         *
         * @return 是否自行处理，true = 已处理，false = 未处理用默认逻辑
         */
        public boolean handleCustomIntent(Context context, Intent intent) {
            // Declining every intent by default sends onCustomIntent down its built-in routing.
            return false;
        }

        /**
         * 处理特殊点击事件，如打开APP特定页面
         * 处理点击事件
         * @param context 上下文
         * @param intent  从点击事件传递过来的intent，处理意图
         */
        public void onCustomIntent(Context context, Intent intent) {
            // The extras are added before the hook, so both a subclass handler and the started
            // activity see the message summary and the current index.
            intent.putExtra(TrackKeys.messageIdList, WidgetManagerProvider.getWidgetDisplayManager().getMessageCacheSummary());
            intent.putExtra(TrackKeys.offset, WidgetManagerProvider.getWidgetDisplayManager().getCurrentMessageIndex());
            boolean handleResult = handleCustomIntent(context, intent);
            Logger.info(TAG, "handleCustomIntent handleResult=" + handleResult);
            // Tracking is recorded here for subclass-handled intents and for the settings action;
            // on the default path the invisible activity tracks the click it carries out.
            if (!handleResult) {
                String action = intent.getAction();
                Logger.info(TAG, "handleCustomIntent action=" + action);
                // The settings action opens RecommendationActivity; every other unhandled action
                // opens UnVisibleActivity.
                if ("xiaomi.zalneza.action.setting".equals(action)) {
                    TrackEvents.trackFromIntent(intent);
                    intent.setClassName(ContextUtil.getContext(), "com.xiaomi.zalneza.ui.activity.RecommendationActivity");
                    // The given context need not be an Activity, and Android refuses startActivity
                    // from a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    //默认跳转不可见activity
                    intent.setClassName(ContextUtil.getContext(), "com.xiaomi.zalneza.ui.activity.UnVisibleActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                TrackEvents.trackFromIntent(intent);
            }
        }

        /**
         * 错误
         *
         * @param messageId   卡片messageId
         * @param delayMillis 延迟删除的毫秒数
         */
        public void logError(String messageId, long delayMillis) {
            // Does no logging itself; it asks WidgetDisplayManager2 to dismiss the message after
            // delayMillis.
            WidgetDisplayManager2.dismissAfterDelay(messageId, delayMillis);
        }

        @Nullable
        public Bitmap getBackgroundBitmap(@NonNull CardMessage cardMessage, @NonNull String paramsKey) {
            return cardMessage.getBitmapByTemplateKey("bg_img_2x4");
        }

        protected void pushUpdate() {
            // Uses the card stored by the last successful update, so the views are filed under
            // that card's id.
            WidgetManagerProvider.getWidgetDisplayManager().updateRemoteViewsOnUser(cardMessage.getId(), view2x2, view2x4);
        }

    }

    public boolean matchesRecord(MessageRecord record) {
        // With this default a subclass that does not override matchesRecord never handles any
        // card.
        return false;
    }

    /**
     * Only record cards with a non-null record and message record reach matchesRecord, so
     * overrides need not check those for null.
     */
    public boolean canHandle(CardMessage cardMessage) {
        if (!cardMessage.isRecord()) {
            return false;
        }
        if (cardMessage.getRecord()== null
                ||cardMessage.getRecord().getMessageRecord() == null) {
            return false;
        }
        return matchesRecord(cardMessage.getRecord().getMessageRecord());

    }

    /**
     * Gives the view builder for one card; the travel builder returns a new instance each time,
     * with views not yet created.
     */
    public abstract RemoteViewBuilder createViewBuilder(CardMessage cardMessage);

}
