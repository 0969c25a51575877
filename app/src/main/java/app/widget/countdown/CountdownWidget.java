/*
 * Renders a countdown card into home-screen widget RemoteViews in a 2x4 and a 2x2 size.
 * matchesRecord picks records whose template type reads PICTURE_COUNTDOWN, and createViewBuilder
 * wraps the card in a CountdownRemoteViews. Its createView methods inflate the two layouts, and
 * its refresh methods fill them from the record's template data map. Each refresh reads the
 * current dark-mode state, then picks the day or night text colours and the background bitmap, and
 * writes the countdown texts. It then binds the background click through a chain of fallbacks and
 * wires the dark-mode icon and the next-message button.
 */
package app.widget.countdown;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import app.zalneza.util.DarkModeUtils;
import app.config2.TrackKeys;
import app.recommend3.LayoutIds;
import app.recommend3.ViewIds;

import app.util.Logger;

import java.util.Map;

//倒计时
public class CountdownWidget extends BaseWidgetBuilder {

    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage cardMessage) {
        // Each call returns a new view builder bound to the given card, so no rendering state is
        // shared between cards.
        return new CountdownRemoteViews(cardMessage);
    }

    @Override
    public boolean matchesRecord(MessageRecord r) {
        // A null record returns false; otherwise only the string form of the template type decides
        // the match.
        if (r != null) {
            final String templateType = r.getTemplateType().toString();
            // 不区分大小写匹配 PICTURE_COUNTDOWN 卡片
            return "PICTURE_COUNTDOWN".equalsIgnoreCase(templateType);
        }
        return false;
    }

    /**
     * The refresh methods write into view2x4 and view2x2, fields inherited from the base builder,
     * so the matching view must already exist when a refresh runs.
     */
    public static class CountdownRemoteViews extends BaseWidgetBuilder.RemoteViewBuilder {

        protected CountdownRemoteViews(CardMessage cardMessage) {
            super(cardMessage);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            // Both layouts are inflated from this app's own package, which is why the package name
            // comes from the passed context.
            return new RemoteViews(context.getPackageName(), LayoutIds.countdown2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.countdown2x4);
        }

        @Override
        public void refresh2x4(CardMessage cardMessage) {
            // Dark mode is read again on every refresh, so colours and background follow the theme
            // in effect at the moment of the call, not when the view was created.
            Context context = ContextUtil.getContext();
            boolean nightMode = DarkModeUtils.isDarkModeEnabled(context);
            Logger.info("倒计时模版", "nightMode：" + nightMode);
            MessageRecord r = cardMessage.getRecordMessage();
            // Every value below is a plain map lookup; a missing key yields null, which is passed
            // as-is to the colour helper and the text setters.
            Map<String, String> templateDataMap = r.getTemplateDataMap();
            String title = templateDataMap.get("title");//标题
            String subTitle = templateDataMap.get("sub_title");//副标题
            String countdownUnit = templateDataMap.get("countdown_unit");//倒计时的时间单位
            String countdown = templateDataMap.get("countdown");//倒计时的时间结果
            String bgImgae2x4 = templateDataMap.get("bg_img_2x4");//背景图
            String bgImgae2x4Dark = templateDataMap.get("bg_img_2x4_dark");//背景图夜间模式
            String textColorDark = templateDataMap.get("text_color_dark");//夜间模式字色
            String textColor = templateDataMap.get("text_color");//白天字色
            // In night mode all four texts take text_color_dark with #FFFFFF passed as the
            // fallback, while day mode uses text_color with #000000. The 2x4 layout has no
            // separate countdown colour, unlike refresh2x2.
            if (nightMode) {
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.countdown, textColorDark, "#FFFFFF");
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.countdownUnit, textColorDark, "#FFFFFF");
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.subTitle, textColorDark, "#FFFFFF");
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.title, textColorDark, "#FFFFFF");
                // The night background key chooses which bitmap the card's cache supplies for
                // backgroundImage; the day branch does the same with bg_img_2x4.
                Bitmap bitmap = cardMessage.getCachedBitmap(bgImgae2x4Dark);
                view2x4.setImageViewBitmap(ViewIds.backgroundImage, bitmap);
            } else {
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.countdown, textColor, "#000000");
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.countdownUnit, textColor, "#000000");
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.subTitle, textColor, "#000000");
                WidgetClickUtil.setTextColorWithFallback(view2x4, ViewIds.title, textColor, "#000000");
                Bitmap bitmap = cardMessage.getCachedBitmap(bgImgae2x4);
                view2x4.setImageViewBitmap(ViewIds.backgroundImage, bitmap);
            }
            // Texts are written after the colour branch, and they are the same in both modes.
            view2x4.setTextViewText(ViewIds.countdown, countdown);
            view2x4.setTextViewText(ViewIds.countdownUnit, countdownUnit);
            view2x4.setTextViewText(ViewIds.subTitle, subTitle);
            view2x4.setTextViewText(ViewIds.title, title);
            if (!TextUtils.isEmpty(title)) {
                view2x4.setTextViewText(ViewIds.title, title);
            }
            // The background click is bound in up to three steps, each run only when the previous
            // one returned false. First comes the record's background button, then the template's
            // "intent" URL through bindIntentClick, and last the empty-prompt click.
            boolean clicked = WidgetClickUtil.bindButtonClickDefault(AppCaryardsWidget2x4.class, android.R.id.background, view2x4, r.getBackgroundButton());
            if (!clicked) {
                clicked = bindIntentClick(AppCaryardsWidget2x4.class, android.R.id.background, view2x4, cardMessage.getRecordMessage());
            }
            if (!clicked) {
                WidgetClickUtil.setEmptyPromptClick(AppCaryardsWidget2x4.class, view2x4, android.R.id.background);
            }
            // The dark-mode icon and the next-message button are wired whatever the outcome of the
            // click chain above.
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, view2x4, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, view2x4, ViewIds.nextButton);
        }

        @Override
        public void refresh2x2(CardMessage cardMessage) {
            Context context = ContextUtil.getContext();
            boolean nightMode = DarkModeUtils.isDarkModeEnabled(context);
            Logger.info("倒计时模版", "nightMode：" + nightMode);
            MessageRecord r = cardMessage.getRecordMessage();
            Map<String, String> templateDataMap = r.getTemplateDataMap();
            // The 2x2 size prefers its own keys and falls back to the shared ones when the
            // specific value is null or empty. For example, title_2x2 "" with title "Exam" shows
            // "Exam".
            String title = templateDataMap.get("title_2x2");//标题
            if (!TextUtils.isEmpty(title)) {
                view2x2.setTextViewText(ViewIds.title, title);
            } else {
                title = templateDataMap.get("title");
                view2x2.setTextViewText(ViewIds.title, title);
            }
            // Same fallback as the title: sub_title_2x2 first, then sub_title.
            String subTitle = templateDataMap.get("sub_title_2x2");//副标题
            if (!TextUtils.isEmpty(subTitle)) {
                view2x2.setTextViewText(ViewIds.subTitle, subTitle);
            } else {
                subTitle = templateDataMap.get("sub_title");
                view2x2.setTextViewText(ViewIds.subTitle, subTitle);
            }
            String countdownUnit = templateDataMap.get("countdown_unit");//倒计时的时间单位
            String countdown = templateDataMap.get("countdown");       //倒计时的时间结果
            String bgImgae2x2 = templateDataMap.get("bg_img_2x2");     //背景图
            String bgImgae2x2Dark = templateDataMap.get("bg_img_2x2_dark");     //背景图夜间模式
            String textColorDark = templateDataMap.get("text_color_dark");//夜间模式字色
            String textColor = templateDataMap.get("text_color");       //白天字色
            // Only the 2x2 layout colours the countdown number separately. It uses
            // countdown_text_color or its dark variant, with #EF567A as the day fallback instead
            // of the #000000 used for the other texts.
            String countdown_text_color = templateDataMap.get("countdown_text_color");//倒计时的字色
            String countdown_text_color_dark = templateDataMap.get("countdown_text_color_dark");//夜间模式倒计时的字色
            if (nightMode) {
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.countdownUnit, textColorDark, "#FFFFFF");
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.subTitle, textColorDark, "#FFFFFF");
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.title, textColorDark, "#FFFFFF");
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.countdown, countdown_text_color_dark, "#FFFFFF");
                // The background bitmap is picked by the 2x2-specific image keys, so the two sizes
                // can show different images.
                Bitmap bitmap = cardMessage.getCachedBitmap(bgImgae2x2Dark);
                view2x2.setImageViewBitmap(ViewIds.backgroundImage, bitmap);
            } else {
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.countdownUnit, textColor, "#000000");
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.title, textColor, "#000000");
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.subTitle, textColor, "#000000");
                WidgetClickUtil.setTextColorWithFallback(view2x2, ViewIds.countdown, countdown_text_color, "#EF567A");
                Bitmap bitmap = cardMessage.getCachedBitmap(bgImgae2x2);
                view2x2.setImageViewBitmap(ViewIds.backgroundImage, bitmap);
            }
            // The countdown and its unit are written after the colours; title and subtitle were
            // already set above.
            view2x2.setTextViewText(ViewIds.countdown, countdown);
            view2x2.setTextViewText(ViewIds.countdownUnit, countdownUnit);

            // 按钮点击
            boolean clicked = WidgetClickUtil.bindButtonClickDefault(AppCaryardsWidget2x2.class, android.R.id.background, view2x2, r.getBackgroundButton());
            if (!clicked) {
                clicked = bindIntentClick(AppCaryardsWidget2x4.class, android.R.id.background, view2x2, cardMessage.getRecordMessage());
            }
            if (!clicked) {
                WidgetClickUtil.setEmptyPromptClick(AppCaryardsWidget2x4.class, view2x2, android.R.id.background);
            }
            // The dark-mode icon and the next-message button are bound against the 2x2 widget
            // class.
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, view2x2, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, view2x2, ViewIds.nextButton);
        }

        /**
         * Returns true only when the template data holds a non-empty "intent" entry. It then
         * builds an intent for cls, sets the URL as its action, adds the card-title tracking extra
         * with a null value, and wraps the intent through createBroadcastIntent. The resulting
         * PendingIntent goes on viewId. A missing or empty entry returns false without touching
         * the view, so the caller can try its next fallback.
         */
        private boolean bindIntentClick(Class<?> cls, @IdRes int viewId, RemoteViews view, MessageRecord messageRecord) {
            String jumpUrl = messageRecord.getTemplateDataMap().get("intent");
            if (!TextUtils.isEmpty(jumpUrl)) {
                Intent intent = WidgetClickUtil.createIntent(cls);
                WidgetClickUtil.setUrlAction(intent, jumpUrl);
                WidgetClickUtil.putTextExtras(intent, TrackKeys.cardTitleLabel, null);
                PendingIntent pendingIntent = WidgetClickUtil.createBroadcastIntent(2000, intent);
                view.setOnClickPendingIntent(viewId, pendingIntent);
                return true;
            }
            return false;
        }
    }
}
