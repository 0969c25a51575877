/*
 * Builds a home-screen widget card for records whose template type is PRIVACY_UPGRADE, in a 2x2
 * and a 2x4 layout. The outer builder matches records and hands each card to a nested
 * RemoteViewBuilder, whose create methods inflate the two layouts and whose refresh methods fill
 * them. Each refresh reads dark mode once and pulls texts from the record's template data map
 * under size-specific keys. It then sets title, subtitle with a bolded value, background image,
 * button area and click bindings on the base builder's view2x2 or view2x4 field.
 */
package app.lanvino;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ButtonIconResolver;
import app.util.CollectionUtils;
import app.zalneza.util.DarkModeUtils;
import app.zalneza.util.ResourceUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import app.util.Logger;

import java.util.List;
import java.util.Map;

import app.recommend3.ColorIds;
import app.recommend3.DrawableIds;
import app.recommend3.LayoutIds;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;

/**
 * 隐私协议变更卡片
 */
public class PrivacyUpgradeWidget extends BaseWidgetBuilder {

    @Override
    public RemoteViewBuilder createViewBuilder(@NonNull CardMessage card) {
        return new PrivacyUpgradeBuilder(card);
    }

    @Override
    public boolean matchesRecord(MessageRecord record) {
        // Selection rests only on the template type; the record's other fields are not checked
        // here.
        return record.getTemplateType() == MessageRecord.TEMPLATE_TYPE.PRIVACY_UPGRADE;
    }

    /**
     * Works on the view2x2, view2x4 and cardMessage fields of its base class, so the refresh
     * methods write into whichever RemoteViews those fields hold.
     */
    private static class PrivacyUpgradeBuilder extends RemoteViewBuilder {

        protected PrivacyUpgradeBuilder(@NonNull CardMessage card) {
            super(card);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            // Uses the app's own package name, so the layout id from LayoutIds is resolved against
            // this app's resources.
            return new RemoteViews(context.getPackageName(), LayoutIds.privacyUpgrade2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.privacyUpgrade2x4);
        }

        @Override
        public void refresh2x2(CardMessage card) {
            Context context = ContextUtil.getContext();
            boolean isDarkMode = DarkModeUtils.isDarkModeEnabled(context);
            MessageRecord record = card.getRecordMessage();

            Map<String, String> dataMap = record.getTemplateDataMap();

            // The 2x2 view reads the "title_2x2" and "sub_title_2x2" keys and passes true so the
            // shorter 2x2 subtitle format is used.
            setTitle(view2x2, dataMap, "title_2x2", isDarkMode);
            setSubTitle(view2x2, dataMap, "sub_title_2x2", true, isDarkMode);
            setImage2x2(view2x2);
            setButtonArea2x2(record, isDarkMode);
            // Binds the root background view to the record's background button, routed through the
            // 2x2 widget provider class.
            setBackgroundClick(view2x2, AppCaryardsWidget2x2.class, cardMessage);
            WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x2.class, view2x2, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, view2x2, ViewIds.nextMessage);
        }

        @Override
        public void refresh2x4(CardMessage card) {
            Context context = ContextUtil.getContext();
            boolean isDarkMode = DarkModeUtils.isDarkModeEnabled(context);
            MessageRecord record = card.getRecordMessage();

            Map<String, String> dataMap = record.getTemplateDataMap();

            // The 2x4 view reads the plain "title" and "sub_title" keys and, unlike 2x2, also sets
            // the badge icon.
            setTitle(view2x4, dataMap, "title", isDarkMode);
            setSubTitle(view2x4, dataMap, "sub_title", false, isDarkMode);
            setImage2x4(view2x4);
            setBadgeIcon(view2x4, isDarkMode);
            setButtonArea2x4(record, isDarkMode);
            setBackgroundClick(view2x4, AppCaryardsWidget2x4.class, cardMessage);
            WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x4.class, view2x4, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, view2x4, ViewIds.nextMessage);
        }

        private void setTitle(@NonNull RemoteViews view, @NonNull Map<String, String> dataMap,
                              @NonNull String key, boolean isDarkMode) {
            // A key absent from the map yields null, and that value goes straight to the title
            // view.
            String titleText = dataMap.get(key);
            view.setTextViewText(ViewIds.titleText, titleText);
            if (isDarkMode) {
                view.setTextColor(ViewIds.titleText, ResourceUtils.getColorById(ColorIds.titleColorDark));
            } else {
                view.setTextColor(ViewIds.titleText, ResourceUtils.getColorById(ColorIds.titleColor));
            }
        }

        private void setSubTitle(@NonNull RemoteViews view, @NonNull Map<String, String> dataMap,
                                 @NonNull String key, boolean is2x2, boolean isDarkMode) {
            String subTitleText = dataMap.get(key);
            // The subtitle is not the raw value: it is wrapped in a format string with the value
            // bolded, and an empty or missing value becomes an empty span.
            view.setTextViewText(ViewIds.subTitleText, buildBoldContent(is2x2, subTitleText));
            if (isDarkMode) {
                view.setTextColor(ViewIds.subTitleText, ResourceUtils.getColorById(ColorIds.subTitleColorDark));
            } else {
                view.setTextColor(ViewIds.subTitleText, ResourceUtils.getColorById(ColorIds.subTitleColor));
            }
        }

        @NonNull
        private SpannableString buildBoldContent(boolean is2x2, @Nullable String content) {
            if (TextUtils.isEmpty(content)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "getBoldContent failed: content is empty");
                return new SpannableString("");
            }

            String format;
            if (is2x2) {
                format = String.format(ResourceUtils.getStringById(StringIds.subTitleFormat2x2), content);
            } else {
                format = String.format(ResourceUtils.getStringById(StringIds.subTitleFormat2x4), content);
            }

            SpannableString span = new SpannableString(format);
            TypefaceSpan boldSpan = new TypefaceSpan("mipro-semibold");
            // indexOf finds the first occurrence, so if the format's fixed text already contains
            // the content, the bold lands on that earlier match.
            int start = format.indexOf(content);
            // A negative start means the content was not found in the formatted text, for example
            // when the format has no placeholder; the method then returns empty text rather than
            // an unstyled string.
            if (start < 0 || start >= format.length()) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "getBoldContent failed: start[" + start + "] is invalid");
                return new SpannableString("");
            }

            span.setSpan(boldSpan, start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        private void setImage2x2(@NonNull RemoteViews view) {
            // The image key comes from ButtonIconResolver, and the bitmap is looked up on the card
            // by that key.
            String picUrl = ButtonIconResolver.INSTANCE.getBackgroundImage2x2();
            Bitmap bitmap = cardMessage.getBitmapByTemplateKey(picUrl);
            view.setImageViewBitmap(ViewIds.backgroundImage, bitmap);
        }

        private void setImage2x4(@NonNull RemoteViews view) {
            String picUrl = ButtonIconResolver.INSTANCE.getBackgroundImage2x4();
            Bitmap bitmap = cardMessage.getBitmapByTemplateKey(picUrl);
            view.setImageViewBitmap(ViewIds.backgroundImage, bitmap);
        }

        private void setBackgroundClick(@NonNull RemoteViews view, @NonNull Class<? extends AppWidgetProvider> widgetClass,
                                        @NonNull CardMessage card) {
            // android.R.id.background is the target view, so taps on the card body outside other
            // bound views use the record's background button.
            WidgetClickUtil.bindButtonClickDefault(
                    widgetClass, android.R.id.background, view, card.getRecordMessage().getBackgroundButton());
        }

        /**
         * Picks the dark or light badge drawable to match the current mode.
         */
        private void setBadgeIcon(@NonNull RemoteViews view, boolean isDarkMode) {
            if (isDarkMode) {
                view.setImageViewResource(ViewIds.badgeIcon, DrawableIds.badgeIconDark);
            } else {
                view.setImageViewResource(ViewIds.badgeIcon, DrawableIds.badgeIconLight);
            }
        }

        private void setButtonArea2x2(@NonNull MessageRecord record, boolean isDarkMode) {
            // Only the first entry of the 2x2 button list is shown; an empty list logs an error
            // and leaves the button views unchanged.
            List<Button> buttonList = record.getButtons22List();
            if (CollectionUtils.isEmpty(buttonList)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "setBtnArea2x2 failed: buttonList is empty");
                return;
            }

            Button button = buttonList.get(0);
            // Text and background colors come as strings on the button, with separate dark-mode
            // variants.
            if (isDarkMode) {
                WidgetClickUtil.setTextColorFromString(view2x2, ViewIds.buttonText, button.getTextColorDark());
                WidgetClickUtil.setBackgroundTintFromString(view2x2, ViewIds.buttonLayout, button.getBackgroundColorDark());
            } else {
                WidgetClickUtil.setTextColorFromString(view2x2, ViewIds.buttonText, button.getTextColor());
                WidgetClickUtil.setBackgroundTintFromString(view2x2, ViewIds.buttonLayout, button.getBackgroundColor());
            }
            view2x2.setTextViewText(ViewIds.buttonText, button.getText());

            setButtonIcon(button, ViewIds.buttonIcon, view2x2, isDarkMode);
            // The click is bound to the whole button layout and carries the button, its text, the
            // message id and the fixed value 2001.
            WidgetClickUtil.bindButtonWithExtras(
                    AppCaryardsWidget2x2.class, view2x2, ViewIds.buttonLayout, button, button.getText(), record.getMessageId(), 2001);
        }

        private void setButtonArea2x4(@NonNull MessageRecord record, boolean isDarkMode) {
            // Same steps as the 2x2 button area, but reading the 2x4 button list and writing into
            // view2x4.
            List<Button> buttonList = record.getButtons24List();
            if (CollectionUtils.isEmpty(buttonList)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "setBtnArea2x4 failed: buttonList is empty");
                return;
            }

            Button button = buttonList.get(0);
            if (isDarkMode) {
                WidgetClickUtil.setTextColorFromString(view2x4, ViewIds.buttonText, button.getTextColorDark());
                WidgetClickUtil.setBackgroundTintFromString(view2x4, ViewIds.buttonLayout, button.getBackgroundColorDark());
            } else {
                WidgetClickUtil.setTextColorFromString(view2x4, ViewIds.buttonText, button.getTextColor());
                WidgetClickUtil.setBackgroundTintFromString(view2x4, ViewIds.buttonLayout, button.getBackgroundColor());
            }
            view2x4.setTextViewText(ViewIds.buttonText, button.getText());

            setButtonIcon(button, ViewIds.buttonIcon, view2x4, isDarkMode);
            WidgetClickUtil.bindButtonWithExtras(
                    AppCaryardsWidget2x4.class, view2x4, ViewIds.buttonLayout, button, button.getText(), record.getMessageId(), 2001);
        }

        /**
         * An empty icon string hides the icon view; otherwise the view is shown and filled with
         * the cached bitmap for the current mode.
         */
        private void setButtonIcon(@NonNull Button button, @IdRes int resId, @NonNull RemoteViews view, boolean isDarkMode) {
            if (TextUtils.isEmpty(button.getIcon())) {
                view.setViewVisibility(resId, View.GONE);
            } else {
                view.setViewVisibility(resId, View.VISIBLE);
                Bitmap bitmap = cardMessage.getCachedBitmap(button.getIcon());
                // Both bitmaps are fetched from the card's cache, but only the one for the current
                // mode is applied.
                Bitmap bitmapDark = cardMessage.getCachedBitmap(button.getIconDark());
                if (isDarkMode) {
                    view.setImageViewBitmap(resId, bitmapDark);
                } else {
                    view.setImageViewBitmap(resId, bitmap);
                }
            }
        }
    }
}
