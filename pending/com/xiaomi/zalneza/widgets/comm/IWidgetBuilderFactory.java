/*
 * Base for widget content producers. A factory subclass claims a message through handleMessage,
 * and createBuilder returns a builder that fills one cached 2x2 RemoteViews and one cached 2x4
 * RemoteViews for that message. build2x2 and build2x4 create each view once through the onCreate
 * hooks and then run the onUpdate hooks, but only when the view is new or an update is forced.
 * handleCustomIntent routes widget clicks, and needFurtherUpdate uses the record's create time and
 * refresh interval to decide whether it is stale. update2x2And2x4 pushes both cached views to the
 * display manager.
 */
package com.xiaomi.zalneza.widgets.comm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.di.WidgetModuleDIHelper;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.aireco.utils.ContextUtil;

public abstract class IWidgetBuilderFactory {

    /**
     * @param displayMessageRecord 消息
     * @return true-需要处理这类消息，false-不需要处理这类消息
     */
    public boolean handleMessage(DisplayMessageRecord displayMessageRecord) {
        // Unwraps the local MessageRecord and hands it to the MessageRecord overload. A record
        // that is not of message kind, or whose nested records are null, is declined without
        // asking the subclass.
        if (displayMessageRecord.isMessageRecord() && displayMessageRecord.getLocalMessageRecord() != null
                && displayMessageRecord.getLocalMessageRecord().getMessageRecord() != null) {
            return handleMessage(displayMessageRecord.getLocalMessageRecord().getMessageRecord());
        }
        return false;
    }

    /**
     * @param messageRecord 消息
     * @return true-需要处理这类消息，false-不需要处理这类消息
     */
    public boolean handleMessage(MessageRecord messageRecord) {
        // The default declines every message; a subclass overrides this to claim its own template
        // type.
        return false;
    }

    /**
     * Called for a message this factory has claimed; the returned builder keeps its views between
     * builds.
     */
    abstract public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord);

    public static abstract class IWidgetBuilder {
        /**
         * Last record that was built successfully; update2x2And2x4 reads its id.
         */
        protected DisplayMessageRecord displayMessageRecord;
        /**
         * Both views stay null until the first build of that size, and after that they are reused.
         */
        protected RemoteViews remoteViews2x2;
        protected RemoteViews remoteViews2x4;

        protected IWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            this.displayMessageRecord = displayMessageRecord;
        }

        public RemoteViews build2x2(Context context, DisplayMessageRecord displayMessageRecord, boolean forceUpdate) {
            // isUpdate is computed before the view is created, so a newly created view is always
            // filled. When forceUpdate is false, an existing view is returned unchanged.
            boolean isUpdate = (remoteViews2x2 == null || forceUpdate);
            if (remoteViews2x2 == null) {
                remoteViews2x2 = onCreateRemoteView2x2(context);
            }
            try {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x2 widgetBuilder = " + getClass().getSimpleName() + ", isUpdate = " + isUpdate);
                Logger.info("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x2 displayMessageRecord = " + displayMessageRecord.toShortString());
                if (displayMessageRecord.isMessageRecord()) {
                    // The background bitmap is looked up only for logging; a null or recycled
                    // bitmap does not stop the update.
                    String picKey = displayMessageRecord.getLocalMessageRecord().getMessageRecord().getTemplateDataMap().get("bg_img_2x2");
                    Bitmap bitmap = displayMessageRecord.getBitmap(picKey);
                    if (bitmap == null) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x2 bg = null");
                    } else if (bitmap.isRecycled()) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x2 bg = recycled");
                    } else {
                        Logger.info("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x2 bg = exist");
                    }
                }
                if (isUpdate) {
                    onUpdateRemoteView2x2(displayMessageRecord);
                }
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x2 error", e);
                // The error is logged and rethrown, so the caller sees the failure and the stored
                // record below is left unchanged.
                throw e;
            }
            // The record is remembered only after a successful update, so update2x2And2x4 pushes
            // views under the id of the record they show.
            this.displayMessageRecord = displayMessageRecord;
            return remoteViews2x2;
        }

        public RemoteViews build2x4(Context context, DisplayMessageRecord displayMessageRecord, boolean forceUpdate) {
            boolean isUpdate = (remoteViews2x4 == null || forceUpdate);
            if (remoteViews2x4 == null) {
                remoteViews2x4 = onCreateRemoteView2x4(context);
            }
            try {
                Logger.info("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x4 widgetBuilder = " + getClass().getSimpleName() + ", isUpdate = " + isUpdate);
                Logger.info("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x4 displayMessageRecord = " + displayMessageRecord.toShortString());
                if (displayMessageRecord.isMessageRecord()) {
                    // The 2x4 lookup goes through an overridable method, so a subclass can change
                    // how its background bitmap is found.
                    Bitmap bitmap = geBg2x4Bitmap(displayMessageRecord, "【渲染前数据校验】");
                    if (bitmap == null) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x4 bg = null");
                    } else if (bitmap.isRecycled()) {
                        Logger.warn("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x4 bg = recycled");
                    } else {
                        Logger.info("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x4 bg = exist");
                    }
                }
                if (isUpdate) {
                    onUpdateRemoteView2x4(displayMessageRecord);
                }
            } catch (Exception e) {
                Logger.warnWithThrowable("ZalneZaEngine_IWidgetBuilder", "onUpdateRemoteView2x4 error", e);
                throw e;
            }
            this.displayMessageRecord = displayMessageRecord;
            return remoteViews2x4;
        }

        /**
         * By default the bitmap is looked up through the template key "bg_img_2x4".
         */
        public Bitmap geBg2x4Bitmap(DisplayMessageRecord displayMessageRecord, String tag) {
            return displayMessageRecord.getBitmapByTemplateKey("bg_img_2x4");
        }

        public abstract RemoteViews onCreateRemoteView2x2(Context context);

        public abstract RemoteViews onCreateRemoteView2x4(Context context);

        public abstract void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord);

        public abstract void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord);

        /**
         * The current message id list and offset are added first, so both the tracking call and
         * any activity started below receive them.
         */
        public void handleCustomIntent(Context context, Intent intent) {
            intent.putExtra(OtConstants.KEY_MESSAGE_ID_LIST, WidgetModuleDIHelper.getWidgetDisplayManager().getMessageList());
            intent.putExtra(OtConstants.KEY_OFFSET, WidgetModuleDIHelper.getWidgetDisplayManager().getMessageOffset());
            // If the subclass hook handles the intent, only tracking runs here. Otherwise the
            // setting action is tracked and opens RecommendationActivity, and any other action
            // goes to UnVisibleActivity without tracking here.
            if (!onHandleCustomIntent(context, intent)) {
                if ("xiaomi.zalneza.action.setting".equals(intent.getAction())) {
                    // 点击设置按钮，打开推荐设置页
                    TrackEvents.trackFromIntent(intent);

                    intent.setClassName(ContextUtil.getContext(), "com.xiaomi.zalneza.ui.activity.RecommendationActivity");
                    // The context may belong to a broadcast receiver rather than an activity, and
                    // starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    intent.setClassName(ContextUtil.getContext(), "com.xiaomi.zalneza.ui.activity.UnVisibleActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                TrackEvents.trackFromIntent(intent);
            }
        }

        /**
         * 如果需要处理不同widget的自定义Intent请重写本方法并返回true
         * @param context The Context in which the receiver is running.
         * @param intent The Intent being received.
         * @return true   处理了这类自定义Intent，基类不需要再处理
         *         false  未处理，基类仅仅跳转应用
         */
        public boolean onHandleCustomIntent(Context context, Intent intent) {
            return false;
        }

        /**
         * Pushes both cached views together; a size that has never been built is passed as null.
         */
        protected void update2x2And2x4() {
            WidgetModuleDIHelper.getWidgetDisplayManager().updateRemoteViewsOnUser(displayMessageRecord.getId(), remoteViews2x2,
                    remoteViews2x4);
        }

        /**
         * Returns false when the record or its MessageRecord is missing, or when either the create
         * time or the refresh interval is zero.
         */
        public boolean needFurtherUpdate(DisplayMessageRecord displayMessageRecord) {
            MessageRecord recordShort;
            if (displayMessageRecord != null && displayMessageRecord.getMessageRecord() != null
                    && displayMessageRecord.getMessageRecord().getCreateTime() != 0
                    && displayMessageRecord.getMessageRecord().getRefreshIntervalTime() != 0) {
                recordShort = displayMessageRecord.getMessageRecord();
            } else {
                return false;
            }
            long timeInterval = recordShort.getRefreshIntervalTime();
            Logger.info("ZalneZaEngine_IWidgetBuilder", "refresh Time interval : " + timeInterval);
            // 不能小于5分钟
            if (timeInterval < 300000L) {
                Logger.warn("ZalneZaEngine_IWidgetBuilder", "too short interval, extend to " + 300000L);
                timeInterval = 300000L;
            }
            long createTime = recordShort.getCreateTime();
            Logger.info("ZalneZaEngine_IWidgetBuilder", "message record create time : " + createTime);
            // subtractExact throws ArithmeticException if the difference overflows a long, instead
            // of wrapping to a wrong sign.
            return Math.subtractExact(System.currentTimeMillis(), createTime) > timeInterval;
        }

        public void deleteMessage(String messageId, int offset) {
            WidgetModuleDIHelper.getWidgetDisplayManager().deleteMessage(messageId, offset);
        }
    }
}
