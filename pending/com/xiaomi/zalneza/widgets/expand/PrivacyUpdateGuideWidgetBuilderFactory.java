/*
 * Builds the privacy-upgrade cards. handleMessage matches records whose template type is
 * PRIVACY_UPGRADE, and createBuilder returns a builder that fills the privacy_update_guide
 * layouts. Each size's update reads the dark-mode flag once and pulls title and subtitle from the
 * record's template data map under size-specific keys. It then sets a background bitmap, builds
 * the button area from the first button of that size's list, and wires the background button, the
 * next-button image and the next click. Bitmap lookups use the builder's stored
 * displayMessageRecord, while text and buttons come from the record passed to the update call.
 */
package com.xiaomi.zalneza.widgets.expand;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import app.util.Logger;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.utils.ZalneZaCollectionUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DarkUtils;
import com.xiaomi.zalneza.utils.UIHelper;
import com.xiaomi.zalneza.utils.WidgetDataUtil;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.util.List;
import java.util.Map;

public class PrivacyUpdateGuideWidgetBuilderFactory extends IWidgetBuilderFactory {


    @Override
    public boolean handleMessage(MessageRecord messageRecord) {
        return MessageRecord.TEMPLATE_TYPE.PRIVACY_UPGRADE == messageRecord.getTemplateType();
    }

    @Override
    public IWidgetBuilder createBuilder(DisplayMessageRecord displayMessageRecord) {
        return new PrivacyUpdateGuideWidgetBuilder(displayMessageRecord);
    }

    private static class PrivacyUpdateGuideWidgetBuilder extends IWidgetBuilder {


        protected PrivacyUpdateGuideWidgetBuilder(DisplayMessageRecord displayMessageRecord) {
            super(displayMessageRecord);

        }

        @Override
        public RemoteViews onCreateRemoteView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.privacy_update_guide_template_2x2);
        }

        @Override
        public RemoteViews onCreateRemoteView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.privacy_update_guide_template_2x4);
        }

        @Override
        public void onUpdateRemoteView2x2(DisplayMessageRecord displayMessageRecord) {
            // Dark mode is read once and handed to every helper, so title, subtitle, button
            // colours and icon all follow the same theme within one update.
            boolean inDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
            Map<String, String> map = messageRecord.getTemplateDataMap();
            // The 2x2 card reads the keys title_2x2 and sub_title_2x2, while the 2x4 card reads
            // title and sub_title from the same map.
            setTitle(remoteViews2x2, map, "title_2x2", inDarkMode);
            setSubTitle(remoteViews2x2, map, "sub_title_2x2", true, inDarkMode);

            setBackground2x2(remoteViews2x2);
            // The button area may return early on an empty list, but the background click and next
            // control below are still wired.
            setBtnArea2x2(messageRecord, inDarkMode);
            // The background button is taken from the builder's stored record, not from the
            // displayMessageRecord parameter.
            setBackgroundClick(remoteViews2x2, AppCaryardsWidget2x2.class, this.displayMessageRecord);
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x2.class,
                    remoteViews2x2, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x2.class, remoteViews2x2, R.id.cut);
        }

        /**
         * Styles and wires the single 2x2 button inside click_to_view_ll. When getButtons22List is
         * empty, it logs and leaves the button views as the layout defines them.
         */
        private void setBtnArea2x2(MessageRecord messageRecord, boolean inDarkMode) {
            List<Button> buttonList = messageRecord.getButtons22List();
            if (ZalneZaCollectionUtils.isEmpty(buttonList)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "setBtnArea2x2 failed: buttonList is empty");
                return;
            }
            // Only the first button is shown, even when the list holds more.
            Button button = buttonList.get(0);
            // Dark mode takes the button's dark text and tint colours, and light mode takes the
            // plain ones.
            if (inDarkMode) {
                WidgetClickUtil.setTextColor(remoteViews2x2, R.id.button_text, button.getTextColorDark());
                WidgetClickUtil.setViewBackgroundTint(remoteViews2x2, R.id.click_to_view_ll, button.getBackgroundColorDark());
            } else {
                WidgetClickUtil.setTextColor(remoteViews2x2, R.id.button_text, button.getTextColor());
                WidgetClickUtil.setViewBackgroundTint(remoteViews2x2, R.id.click_to_view_ll, button.getBackgroundColor());
            }
            remoteViews2x2.setTextViewText(R.id.button_text, button.getText());

            setBtnIcon(button, R.id.button_icon, remoteViews2x2, inDarkMode);
            // The whole click_to_view_ll area carries the click, passing the button, its label,
            // the message id and the fixed code 2001 to WidgetClickUtil.
            WidgetClickUtil.setButtonClick(AppCaryardsWidget2x2.class, remoteViews2x2,
                    R.id.click_to_view_ll, button, button.getText(),
                    messageRecord.getMessageId(), 2001);
        }

        /**
         * Shows the button icon only when the button names one. An empty icon key hides the view;
         * otherwise the icon bitmap for the current theme is looked up by key from the stored
         * record.
         */
        private void setBtnIcon(Button button, int iconResId, RemoteViews remoteViews, boolean inDarkMode) {
            if (TextUtils.isEmpty(button.getIcon())) {
                remoteViews.setViewVisibility(iconResId, View.GONE);
            } else {
                remoteViews.setViewVisibility(iconResId, View.VISIBLE);
                Bitmap bitmap = displayMessageRecord.getBitmap(button.getIcon());
                // Both bitmaps are fetched before the theme check, even though only one is
                // displayed.
                Bitmap bitmapDark = displayMessageRecord.getBitmap(button.getIconDark());
                if (inDarkMode) {
                    remoteViews.setImageViewBitmap(iconResId, bitmapDark);
                } else {
                    remoteViews.setImageViewBitmap(iconResId, bitmap);
                }
            }
        }

        /**
         * Sets the title from the map entry under the given key, coloured white_90 in dark mode
         * and black_90 otherwise.
         */
        private void setTitle(RemoteViews remoteViews, Map<String, String> map, String title, boolean inDarkMode) {
            String titleStr = map.get(title);
            remoteViews.setTextViewText(R.id.title, titleStr);
            if (inDarkMode) {
                remoteViews.setTextColor(R.id.title, UIHelper.getColor(R.color.white_90));
            } else {
                remoteViews.setTextColor(R.id.title, UIHelper.getColor(R.color.black_90));
            }
        }

        /**
         * Works like setTitle, except the text first goes through getBoldContent, which wraps it
         * in the size's template string, and the colours are white_50 or black_50.
         */
        private void setSubTitle(RemoteViews remoteViews, Map<String, String> map, String subTitle, boolean is2x2, boolean inDarkMode) {
            String subTitleStr = map.get(subTitle);
            // An empty or missing map entry makes getBoldContent return an empty SpannableString,
            // so the subtitle is cleared rather than left as it was.
            remoteViews.setTextViewText(R.id.sub_title, getBoldContent(is2x2, subTitleStr));
            if (inDarkMode) {
                remoteViews.setTextColor(R.id.sub_title, UIHelper.getColor(R.color.white_50));
            } else {
                remoteViews.setTextColor(R.id.sub_title, UIHelper.getColor(R.color.black_50));
            }
        }

        /**
         * The name of the template field holding the 2x2 background comes from WidgetDataUtil, and
         * the bitmap is then looked up under that key in the stored record.
         */
        private void setBackground2x2(RemoteViews remoteViews) {
            String bgField = WidgetDataUtil.INSTANCE.getWidget2x2BackgroundImageField();
            Bitmap bgBitmap = displayMessageRecord.getBitmapByTemplateKey(bgField);
            remoteViews.setImageViewBitmap(R.id.bg_img, bgBitmap);
        }

        private void setBackgroundClick(RemoteViews remoteViews, Class<? extends AppWidgetProvider> clz,
                                        DisplayMessageRecord displayMessageRecord) {
            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
            Button button = messageRecord.getBackgroundButton();
            WidgetClickUtil.setBackgroundButtonClick(clz, android.R.id.background, remoteViews, button);
        }

        @Override
        public void onUpdateRemoteView2x4(DisplayMessageRecord displayMessageRecord) {
            boolean inDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext());
            MessageRecord messageRecord = displayMessageRecord.getMessageRecord();
            Map<String, String> map = messageRecord.getTemplateDataMap();
            setTitle(remoteViews2x4, map, "title", inDarkMode);
            setSubTitle(remoteViews2x4, map, "sub_title", false, inDarkMode);

            setBackground2x4(remoteViews2x4);
            // The holder image is set only on the 2x4 card, using the dark drawable in dark mode
            // and the light one otherwise.
            setBackgroundHolder2x4(remoteViews2x4, inDarkMode);
            setBtnArea2x4(messageRecord, inDarkMode);
            setBackgroundClick(remoteViews2x4, AppCaryardsWidget2x4.class, this.displayMessageRecord);
            WidgetClickUtil.setNextButtonImage(AppCaryardsWidget2x4.class,
                    remoteViews2x4, WidgetDataUtil.INSTANCE.getNextButtonStyleType());
            WidgetClickUtil.setClickNext(AppCaryardsWidget2x4.class, remoteViews2x4, R.id.cut);
        }

        private void setBtnArea2x4(MessageRecord messageRecord, boolean inDarkMode) {
            // Follows the same steps as setBtnArea2x2 but reads getButtons24List and writes into
            // the 2x4 views. An empty list is logged and leaves the button views untouched.
            List<Button> buttonList = messageRecord.getButtons24List();
            if (ZalneZaCollectionUtils.isEmpty(buttonList)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "setBtnArea2x4 failed: buttonList is empty");
                return;
            }
            Button button = buttonList.get(0);
            if (inDarkMode) {
                WidgetClickUtil.setTextColor(remoteViews2x4, R.id.button_text, button.getTextColorDark());
                WidgetClickUtil.setViewBackgroundTint(remoteViews2x4, R.id.click_to_view_ll, button.getBackgroundColorDark());
            } else {
                WidgetClickUtil.setTextColor(remoteViews2x4, R.id.button_text, button.getTextColor());
                WidgetClickUtil.setViewBackgroundTint(remoteViews2x4, R.id.click_to_view_ll, button.getBackgroundColor());
            }
            remoteViews2x4.setTextViewText(R.id.button_text, button.getText());

            setBtnIcon(button, R.id.button_icon, remoteViews2x4, inDarkMode);
            WidgetClickUtil.setButtonClick(AppCaryardsWidget2x4.class, remoteViews2x4,
                    R.id.click_to_view_ll, button, button.getText(),
                    messageRecord.getMessageId(), 2001);
        }

        private void setBackground2x4(RemoteViews remoteViews) {
            String bgField = WidgetDataUtil.INSTANCE.getWidget2x4BackgroundImageField();
            Bitmap bgBitmap = displayMessageRecord.getBitmapByTemplateKey(bgField);
            remoteViews.setImageViewBitmap(R.id.bg_img, bgBitmap);
        }

        private void setBackgroundHolder2x4(RemoteViews remoteViews, boolean inDarkMode) {
            if (inDarkMode) {
                remoteViews.setImageViewResource(R.id.privacy_update_holder_iv, R.drawable.bg_privacy_update_holder_dark_2x4);
            } else {
                remoteViews.setImageViewResource(R.id.privacy_update_holder_iv, R.drawable.bg_privacy_update_holder_2x4);
            }
        }

        /**
         * Formats content into the 2x2 or 2x4 template string and makes the first occurrence of
         * content semibold with a TypefaceSpan on the mipro-semibold family. If the formatted text
         * were "Agree to abc now" with content "abc", indexOf gives 9 and the span covers 9 to 12.
         * The span is exclusive at both ends, so text inserted at its edges is not included.
         */
        private SpannableString getBoldContent(boolean is2x2, String content) {
            if (TextUtils.isEmpty(content)) {
                Logger.error("ZalneZaEngine_IWidgetBuilder", "getBoldContent failed: content is empty");
                return new SpannableString("");
            }
            String tempStr;
            if (is2x2) {
                tempStr = String.format(UIHelper.getString(R.string.privacy_update_template_2x2), content);
            } else {
                tempStr = String.format(UIHelper.getString(R.string.privacy_update_template_2x4), content);
            }
            SpannableString spannableString = new SpannableString(tempStr);
            TypefaceSpan typefaceSpan = new TypefaceSpan("mipro-semibold");
            // indexOf returns the first match, so if the template text itself contains content
            // before the inserted copy, that earlier copy is the one bolded.
            int start = tempStr.indexOf(content);
            if (start >= 0 && start < tempStr.length()) {
                spannableString.setSpan(typefaceSpan, start, content.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
            // When content is not found in the formatted text, start is -1 and an empty string is
            // returned, which blanks the subtitle.
            Logger.error("ZalneZaEngine_IWidgetBuilder", "getBoldContent failed: start[" + start + "] is invalid");
            return new SpannableString("");
        }
    }
}
