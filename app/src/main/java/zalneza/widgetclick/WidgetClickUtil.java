/*
 * Builds the click intents and colors for home-screen widget views drawn through RemoteViews. Each
 * bind or set method makes an explicit intent aimed at a given broadcast receiver class. It stamps
 * the intent with an action string and tracking extras through putTextExtras and putTypeExtras,
 * wraps it in an immutable broadcast PendingIntent from createBroadcastIntent, and attaches it to
 * a view id. Button clicks go through fillButtonIntent, which maps the click action's jump type
 * number to one of the set...Action helpers or, for type 6, to handleCustomJumpType; that method
 * parses a JSON value and picks a bundle builder by its "action" field. The color helpers turn
 * color strings into ints with Color.parseColor and push them into the views by reflective setter
 * names; all state lives in the passed intents and views, and the class itself keeps only a log
 * tag.
 */
package zalneza.widgetclick;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;

import java.util.Map;

import zalneza.card.CardMessage;
import app.config2.TrackKeys;
import app.util.Logger;
import app.recommend3.DrawableIds;
import app.recommend3.ViewIds;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helper with no instance state. Every PendingIntent it makes comes from
 * createBroadcastIntent, so all of them use the context from ContextUtil.
 */
public final class WidgetClickUtil {
    private static final String TAG = "ZalneZaEngine_WidgetClickUtil";

    /**
     * Set click event for setting button.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     */
    public static void setSettingClick(Class receiverClass, RemoteViews views, @IdRes int viewId) {
        // The local named clickContent goes in as putTextExtras' clickType argument. The card
        // title label therefore lands under TrackKeys.clickType, and the clickContent extra is
        // null.
        String clickContent = TrackKeys.cardTitleLabel;
        Intent intent = createIntent(receiverClass);
        // PendingIntent matching ignores extras, so this action is what keeps this PendingIntent
        // apart from others on the same receiver with request code 2000.
        intent.setAction("xiaomi.zalneza.action.setting");
        putTextExtras(intent, clickContent, null);
        putTypeExtras(intent, TrackKeys.settingTypeLabel, null);
        // FLAG_UPDATE_CURRENT means a later call that builds an equal intent (same receiver and
        // action) with code 2000 reuses this PendingIntent and replaces its extras.
        PendingIntent pendingIntent =
                createBroadcastIntent(2000, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Set IconTint.
     *
     * @param views shared remote views holder
     * @param viewId target view id
     * @param iconColorViewId target icon color view id
     * @param textColor default color
     * @param iconColor icon color
     */
    public static void setIconTint(
            RemoteViews views,
            @IdRes int viewId,
            @IdRes int iconColorViewId,
            String textColor,
            String iconColor
    ) {
        // iconColor wins when non-empty; otherwise textColor is used. Color.parseColor throws
        // IllegalArgumentException on an unparseable string, and this method does not catch it, so
        // callers must, as bindButtonView does.
        int color;
        if (!TextUtils.isEmpty(iconColor)) {
            color = Color.parseColor(iconColor);
            Logger.info(TAG, "setImageColor = " + color);
        } else {
            color = Color.parseColor(textColor);
            Logger.info(TAG, "iconColor == NULL ,color = " + color);
        }
        // The filter is applied by method name through RemoteViews reflection, so viewId must be a
        // view that has setColorFilter(int), such as an ImageView.
        views.setInt(viewId, "setColorFilter", color);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        // The same color is also set as the indeterminate tint of iconColorViewId. That view must
        // expose setIndeterminateTintList, as ProgressBar does, so both views show one matching
        // color.
        views.setColorStateList(iconColorViewId, "setIndeterminateTintList", colorStateList);
    }

    /**
     * Fill intent extras and action from button click action.
     *
     * @param intent target intent
     * @param button source button
     */
    public static void fillButtonIntent(Intent intent, Button button) {
        // getClickAction is dereferenced without a check, so the button must carry a click action.
        ClickAction clickAction = button.getClickAction();
        // The intent type is copied only when non-empty. A bundle merged later by a jump-type
        // handler can still overwrite "extra.text"; buildBaiduNaviBundle does so with a fixed
        // label.
        if (!TextUtils.isEmpty(clickAction.getIntentType())) {
            intent.putExtra("extra.text", clickAction.getIntentType());
        }
        Logger.info(TAG, "setIntentButtonType: " + clickAction.getJumpTypeValue());
        String value = clickAction.getValue();
        // The switch uses the raw jump type number, not the JumpType enum that bindButtonClick
        // checks, so both must agree for a given button.
        int jumpTypeValue = clickAction.getJumpTypeValue();
        // Dispatch button action to concrete jump-type handler.
        switch (jumpTypeValue) {
            case 0:
                setEmptyAction(intent, value);
                break;
            case 1:
                setUrlAction(intent, value);
                break;
            case 2:
                setIntentAction(intent, value);
                break;
            case 3:
                setQueryAction(intent, value);
                break;
            case 4:
                setIotAction(intent, value);
                break;
            case 5:
                setTtsAction(intent, value);
                break;
            case 6:
                // Type 6 carries a JSON object string in value; its "action" field chooses among
                // music, navigation, address, gender and other payloads.
                handleCustomJumpType(intent, value);
                break;
            case 7:
                setAppAction(intent, value);
                break;
            // Any other number, negatives included, sets no action. An intent from createIntent
            // then reaches the receiver with only the extras written so far.
            default:
                break;
        }
    }

    /**
     * Fill intent extras and action from button click action, handling only navigation and app jump types.
     *
     * @param intent target intent
     * @param button source button
     */
    public static void fillNavigationButtonIntent(Intent intent, Button button) {
        ClickAction clickAction = button.getClickAction();
        if (!TextUtils.isEmpty(clickAction.getIntentType())) {
            intent.putExtra("extra.text", clickAction.getIntentType());
        }
        Logger.info(TAG, "setIntentButtonType: " + clickAction.getJumpTypeValue());
        String value = clickAction.getValue();
        int jumpTypeValue = clickAction.getJumpTypeValue();
        // Only two jump types are handled here. Type 6 goes to handleNavigationAction, which reads
        // alternativeValue as a single JSON object rather than the array read by
        // handleCustomJumpType's navigation path. Types 0 to 5 leave the intent without an action.
        if (jumpTypeValue == 6) {
            handleNavigationAction(intent, value);
        } else if (jumpTypeValue == 7) {
            setAppAction(intent, value);
        }
    }

    /**
     * Bind intent click with click type and content.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     * @param intentValue intent value
     * @param requestCode pending intent request code
     * @param clickType click type
     * @param clickContent click content
     */
    public static void bindIntentClick(
            Class receiverClass,
            RemoteViews views,
            @IdRes int viewId,
            String intentValue,
            int requestCode,
            String clickType,
            String clickContent
    ) {
        // putTextExtras runs first, then setIntentAction adds the action, the "intent" extra and
        // the operate type and value. The caller picks the request code, so two bindings on one
        // receiver stay separate only if their codes differ.
        Intent intent = createIntent(receiverClass);
        putTextExtras(intent, clickType, clickContent);
        setIntentAction(intent, intentValue);
        PendingIntent pendingIntent = createBroadcastIntent(requestCode, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Set empty click event.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     */
    public static void setEmptyClick(
            @NonNull Class<?> receiverClass,
            @NonNull RemoteViews views,
            @IdRes int viewId
    ) {
        Intent intent = createIntent(receiverClass);
        // An empty value is still written, so the operate value extra is "" rather than absent.
        setEmptyAction(intent, "");
        putTextExtras(intent, TrackKeys.cardTitleLabel, null);
        intent.putExtra(TrackKeys.fromKey, TrackKeys.cardLabel);
        // This uses the same receiver, action and request code 2000 as setEmptyPromptClick. With
        // the same receiver class, both calls resolve to one PendingIntent, and the extras of
        // whichever runs last apply to both views.
        PendingIntent pendingIntent =
                createBroadcastIntent(2000, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Bind click for scan button.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     * @param button scan button data
     * @param requestCode pending intent request code
     */
    public static void bindScanButton(
            Class receiverClass,
            RemoteViews views,
            @IdRes int viewId,
            Button button,
            int requestCode
    ) {
        // As in the other button binders, the button label is passed as clickType and the button
        // text as clickContent.
        String clickContent = TrackKeys.buttonLabel;
        String clickType = button.getText();
        String url = button.getClickAction().getValue();
        String intentType = button.getClickAction().getIntentType();
        Intent intent = createIntent(receiverClass);
        intent.setAction("xiaomi.zalneza.action_scan_intent");
        // Unlike fillButtonIntent, the intent type is stored even when it is empty or null.
        intent.putExtra("extra.text", intentType);
        intent.putExtra("intent", url);
        // The scan URL is written twice: under "intent" for the receiver and as the operate value,
        // typed with urlKey, for tracking.
        putTypeExtras(intent, TrackKeys.urlKey, url);
        putTextExtras(intent, clickContent, clickType);
        // The request code is echoed into the extras so the receiver can tell which slot was
        // tapped; it also keeps PendingIntents for different slots apart.
        intent.putExtra(TrackKeys.requestCode, requestCode);
        PendingIntent pendingIntent = createBroadcastIntent(requestCode, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Bind click for normal button.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     * @param button target button
     * @param requestCode pending intent request code base
     * @return true when click is bound
     */
    public static boolean bindButtonClick(
            @NonNull Class<?> receiverClass,
            @IdRes int viewId,
            @NonNull RemoteViews views,
            @Nullable Button button,
            int requestCode
    ) {
        // The null check short-circuits, so a null button returns false before getClickAction is
        // called. A null, NONE or UNRECOGNIZED jump type also returns false. In each case this
        // call sets no PendingIntent on the view.
        if (button == null || button.getClickAction().getJumpType() == null
                || button.getClickAction().getJumpType() == JumpType.NONE
                || button.getClickAction().getJumpType() == JumpType.UNRECOGNIZED) {
            return false;
        }
        Intent intent = createIntent(receiverClass);
        // fillButtonIntent runs before the tracking extras are added. Its handlers write action,
        // value, intent and operate extras, not clickType or clickContent.
        fillButtonIntent(intent, button);
        putTextExtras(intent, TrackKeys.cardTitleLabel, null);
        intent.putExtra(TrackKeys.fromKey, TrackKeys.cardLabel);
        // requestCode is used as given. Buttons that share a receiver and a resolved action need
        // distinct codes, or the last binding's extras win for all of them.
        PendingIntent pendingIntent = createBroadcastIntent(requestCode, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
        return true;
    }

    /**
     * Bind click for button with its text as click content.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     * @param button target button
     * @param requestCode pending intent request code
     */
    public static void bindButtonWithText(
            Class receiverClass,
            RemoteViews views,
            @IdRes int viewId,
            Button button,
            int requestCode
    ) {
        // Unlike bindButtonClick, no from key is added, and the request code is echoed into the
        // extras.
        String clickContent = TrackKeys.buttonLabel;
        String clickType = button.getText();
        Intent intent = createIntent(receiverClass);
        fillButtonIntent(intent, button);
        putTextExtras(intent, clickContent, clickType);
        intent.putExtra(TrackKeys.requestCode, requestCode);
        PendingIntent pendingIntent = createBroadcastIntent(requestCode, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Bind click for normal button with message context.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     * @param button target button
     * @param from source key
     * @param messageId message id
     * @param requestCode pending intent request code base
     */
    public static void bindButtonWithExtras(
            @NonNull Class receiverClass,
            @NonNull RemoteViews views,
            @IdRes int viewId,
            @NonNull Button button,
            @NonNull String from,
            @NonNull String messageId,
            int requestCode
    ) {
        String clickContent = TrackKeys.buttonLabel;
        String clickType = button.getText();
        Intent intent = createIntent(receiverClass);
        // The message id is put first; fillButtonIntent and putTextExtras then add their own keys
        // on top.
        intent.putExtra(TrackKeys.messageId, messageId);
        fillButtonIntent(intent, button);
        putTextExtras(intent, clickContent, clickType);
        // An empty from skips the extra altogether. bindButtonWithMessage always passes "", so its
        // intents carry no from key.
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra(TrackKeys.fromKey, from);
        }
        intent.putExtra(TrackKeys.requestCode, requestCode);
        PendingIntent pendingIntent = createBroadcastIntent(requestCode, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Bind URL click when the url is not empty.
     */
    public static boolean bindUrlClick(
            Class<?> receiverClass,
            @IdRes int viewId,
            RemoteViews views,
            String url
    ) {
        // Returns false and binds nothing when url is null or empty. Otherwise the card title is
        // recorded as clickType with a null clickContent.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = createIntent(receiverClass);
            setUrlAction(intent, url);
            putTextExtras(intent, TrackKeys.cardTitleLabel, null);
            PendingIntent pendingIntent =
                    createBroadcastIntent(2000, intent);
            views.setOnClickPendingIntent(viewId, pendingIntent);
            return true;
        }
        return false;
    }

    /**
     * Set click event for empty prompt.
     *
     * @param receiverClass broadcast receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     */
    public static void setEmptyPromptClick(
            Class receiverClass,
            RemoteViews views,
            @IdRes int viewId
    ) {
        String clickContent = TrackKeys.cardTitleLabel;
        Intent intent = createIntent(receiverClass);
        // Shares receiver, action and request code 2000 with setEmptyClick, so on the same
        // receiver class the two bindings resolve to one PendingIntent.
        intent.setAction("xiaomi.zalneza.action.empty");
        putTextExtras(intent, clickContent, null);
        putTypeExtras(intent, TrackKeys.emptyLabel, null);
        PendingIntent pendingIntent =
                createBroadcastIntent(2000, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Bind click for normal button with the default request code.
     */
    public static boolean bindButtonClickDefault(
            @NonNull Class<?> receiverClass,
            @IdRes int viewId,
            @NonNull RemoteViews views,
            @Nullable Button button
    ) {
        // 2000 matches the fixed code used by the card-level click helpers, so a button bound here
        // can share a PendingIntent with them when the resolved action is the same.
        int requestCode = 2000;
        return bindButtonClick(receiverClass, viewId, views, button, requestCode);
    }

    /**
     * Bind click for normal button with message context and an empty source key.
     */
    public static void bindButtonWithMessage(
            @NonNull Class receiverClass,
            @NonNull RemoteViews views,
            @IdRes int viewId,
            @NonNull Button button,
            @NonNull String messageId,
            int requestCode
    ) {
        // Passing "" as from means bindButtonWithExtras writes no from key.
        bindButtonWithExtras(receiverClass, views, viewId, button, "", messageId, requestCode);
    }

    /**
     * Set next message button click event.
     */
    public static void setNextMessageClick(Class receiverClass, RemoteViews views, @IdRes int viewId) {
        String clickContent = TrackKeys.buttonLabel;
        Intent intent = createIntent(receiverClass);
        intent.setAction("xiaomi.zalneza.action.nextMessage");
        putTextExtras(intent, clickContent, null);
        putTypeExtras(intent, TrackKeys.nextMessageLabel, null);
        PendingIntent pendingIntent =
                createBroadcastIntent(2010, intent);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Bind button view, its colors, icon and click.
     */
    public static void bindButtonView(
            Class receiverClass,
            RemoteViews views,
            CardMessage message,
            Button button,
            @IdRes int containerViewId,
            @IdRes int backgroundViewId,
            @IdRes int iconViewId,
            @IdRes int textViewId,
            @IdRes int iconColorViewId,
            int requestCode,
            boolean isDarkMode
    ) {
        // The container is made visible on every call, so a button hidden earlier by the caller
        // comes back once data is bound.
        views.setViewVisibility(containerViewId, View.VISIBLE);
        views.setTextViewText(textViewId, button.getText());
        // Set button text color, button background color based on dark mode.
        if (isDarkMode) {
            // Dark mode switches to the dark text and background strings. Both branches use the
            // same fallback string, so only a missing background color reaches that fallback.
            setTextColorFromString(views, textViewId, button.getTextColorDark());
            setColorFilterWithFallback(views, backgroundViewId, button.getBackgroundColorDark(),
                    "#E6FF0000");
        } else {
            setTextColorFromString(views, textViewId, button.getTextColor());
            setColorFilterWithFallback(views, backgroundViewId, button.getBackgroundColor(),
                    "#E6FF0000");
        }

        // Set icon only when icon exists.
        if (TextUtils.isEmpty(button.getIcon())) {
            views.setViewVisibility(iconViewId, View.GONE);
        } else {
            views.setViewVisibility(iconViewId, View.VISIBLE);
            // Both bitmaps are looked up from the message cache, and the mode picks which one is
            // shown.
            Bitmap iconBitmap = message.getCachedBitmap(button.getIcon());
            Bitmap iconBitmapDark = message.getCachedBitmap(button.getIconDark());
            if (isDarkMode) {
                views.setImageViewBitmap(iconViewId, iconBitmapDark);
            } else {
                views.setImageViewBitmap(iconViewId, iconBitmap);
            }
        }

        Logger.info(TAG, "setImageColor text = " + button.getText() + "iconColor = " + button.getIconColor());
        // Set icon color.
        try {
            if (isDarkMode) {
                setIconTint(views, iconViewId, iconColorViewId, button.getTextColorDark(),
                        button.getIconColorDark());
            } else {
                setIconTint(views, iconViewId, iconColorViewId, button.getTextColor(),
                        button.getIconColor());
            }
        } catch (Exception exception) {
            Logger.warn(TAG, "button 颜色错误:" + button.getTextColor());
        }
        // getRecordMessage is dereferenced directly, so the message must carry a record message.
        String messageId = message.getRecordMessage().getMessageId();
        // The click goes on the container, not the text or icon, so the whole button area
        // responds. The request code is passed through unchanged.
        bindButtonWithMessage(receiverClass, views, containerViewId, button, messageId, requestCode);
    }

    /**
     * Set icon bitmap from the message cache.
     *
     * @param views shared widget remote views holder
     * @param message current card message
     * @param iconViewId icon view id
     * @param thumbnailId target thumbnail id
     */
    public static void setIconBitmap(
            RemoteViews views,
            CardMessage message,
            @IdRes int iconViewId,
            String thumbnailId
    ) {
        // A null views or message, or an empty thumbnail id, makes this a quiet no-op.
        if (views == null || message == null || TextUtils.isEmpty(thumbnailId)) {
            return;
        }
        Bitmap bitmap = message.getCachedBitmap(thumbnailId);
        // On a cache miss the view keeps whatever image it had before.
        if (bitmap != null) {
            views.setImageViewBitmap(iconViewId, bitmap);
        }
    }

    /**
     * Set TextColor.
     *
     * @param views shared remote views holder
     * @param viewId target view id
     * @param textColor default color
     */
    public static void setTextColorFromString(RemoteViews views, @IdRes int viewId,
            String textColor) {
        // Textcolor.
        int color = Color.WHITE;
        // Empty or unparseable strings leave the starting white. A named color such as "blue"
        // parses; a string such as "zz" throws, is logged, and white is used.
        try {
            if (!TextUtils.isEmpty(textColor)) {
                color = Color.parseColor(textColor);
            }
        } catch (Exception e) {
            Logger.warn(TAG, "parse textColor error " + textColor);
        }
        views.setTextColor(viewId, color);
    }

    /**
     * Both values are written even when null, so the keys are present with null values rather than
     * absent.
     */
    public static void putTextExtras(Intent intent, String clickType, String clickContent) {
        intent.putExtra(TrackKeys.clickType, clickType);
        intent.putExtra(TrackKeys.clickContent, clickContent);
    }

    /**
     * Shared by all set...Action helpers. The type tells the receiver or tracker what kind of
     * value follows, and the value may be null.
     */
    public static void putTypeExtras(Intent intent, String operateType, String operateValue) {
        intent.putExtra(TrackKeys.operateType, operateType);
        intent.putExtra(TrackKeys.operateValue, operateValue);
    }

    /**
     * Stores the value under the TrackKeys.status key.
     */
    public static void putRawValue(@NonNull Intent intent, @NonNull String value) {
        intent.putExtra(TrackKeys.status, value);
    }

    public static PendingIntent createBroadcastIntent(int requestCode, Intent intent) {
        // FLAG_IMMUTABLE stops the launcher from filling in or changing the intent, and newer
        // platform releases require a mutability flag. FLAG_UPDATE_CURRENT keeps a matching
        // PendingIntent and replaces its extras; matching compares action, component, data and
        // categories with the request code, never extras.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getBroadcast(ContextUtil.getContext(), requestCode, intent, flag);
    }

    @NonNull
    public static Intent createIntent(@Nullable Class<?> targetClass) {
        // Setting the class makes the intent explicit, so the broadcast goes only to that receiver
        // class in this app.
        Intent intent = new Intent();
        intent.setClass(ContextUtil.getContext(), targetClass);
        return intent;
    }

    /**
     * Set sub button text color.
     *
     * @param views shared remote views holder
     * @param viewId target view id
     * @param textColor primary color
     * @param defaultColor fallback color
     */
    public static void setTextColorWithFallback(RemoteViews views, @IdRes int viewId,
            String textColor, String defaultColor) {
        // Textcolor.
        int parentTextColorInt = Color.WHITE;
        // textColor is tried first and defaultColor only when textColor is empty. A non-empty but
        // unparseable textColor falls to white without trying defaultColor. For example, "" with
        // "#000000" gives black, and "zz" with "#000000" gives white.
        try {
            if (!TextUtils.isEmpty(textColor)) {
                parentTextColorInt = Color.parseColor(textColor);
            } else {
                parentTextColorInt = Color.parseColor(defaultColor);
            }
        } catch (Exception e) {
            Logger.warn(TAG, "parse textColor error " + textColor);
        }
        views.setTextColor(viewId, parentTextColorInt);
    }

    /**
     * Set background tint for view.
     *
     * @param views remote views
     * @param viewId target view
     * @param colorId color resource id
     */
    public static void setBackgroundTintRes(@NonNull RemoteViews views, @IdRes int viewId, @ColorRes int colorId) {
        // The color resource is resolved through ResourceUtils and applied as a single-color
        // background tint list by method name on the target view.
        views.setColorStateList(viewId, "setBackgroundTintList",
                ColorStateList.valueOf(ResourceUtils.getColorById(colorId)));
    }

    /**
     * Set background color.
     *
     * @param views shared remote views holder
     * @param viewId target view id
     * @param textColor primary color
     * @param defaultColor fallback color
     */
    public static void setColorFilterWithFallback(RemoteViews views, @IdRes int viewId,
            String textColor, String defaultColor) {
        // The starting value is kept when both strings are empty or when the chosen string fails
        // to parse. Unlike setTextColorWithFallback, an empty defaultColor is skipped rather than
        // parsed. From bindButtonView, a missing background gets the fallback string, while a
        // malformed one gets this starting value.
        int parentTextColorInt = Color.parseColor("#E6FFFFFF");
        try {
            if (!TextUtils.isEmpty(textColor)) {
                parentTextColorInt = Color.parseColor(textColor);
            } else if (!TextUtils.isEmpty(defaultColor)) {
                parentTextColorInt = Color.parseColor(defaultColor);
            }
        } catch (Exception e) {
            Logger.warn(TAG, "parse backgroundColor error " + textColor + " " + defaultColor);
        }
        views.setInt(viewId, "setColorFilter", parentTextColorInt);
    }

    /**
     * Set background tint from color string.
     *
     * @param views remote views
     * @param viewId target view
     * @param colorString color string
     */
    public static void setBackgroundTintFromString(RemoteViews views, @IdRes int viewId,
            String colorString) {
        // Nothing is caught here, so an unparseable colorString throws out of this method, and the
        // caller must pass a valid color.
        views.setColorStateList(viewId, "setBackgroundTintList",
                ColorStateList.valueOf(Color.parseColor(colorString)));
    }

    /**
     * Set settings click event with context value.
     *
     * @param receiverClass receiver class
     * @param views shared remote views holder
     * @param viewId target view id
     * @param value context value
     */
    public static void setSettingClickWithValue(Class receiverClass, RemoteViews views,
            @IdRes int viewId,
            String value) {
        // Same action as setSettingClick but code 2001, so both settings bindings can exist on one
        // receiver without sharing extras. Here the label goes under clickType and value under
        // clickContent.
        String clickContent = TrackKeys.buttonLabel;
        Intent settingIntent = createIntent(receiverClass);
        settingIntent.setAction("xiaomi.zalneza.action.setting");
        putTextExtras(settingIntent, clickContent, value);
        putTypeExtras(settingIntent, TrackKeys.settingTypeLabel, null);
        PendingIntent settingPendingIntent =
                createBroadcastIntent(2001,
                        settingIntent);
        views.setOnClickPendingIntent(viewId, settingPendingIntent);
    }

    /**
     * Map text from message outputMap.
     *
     * @param views shared remote views holder
     * @param value current message
     * @param viewId target view id
     * @param keyId output key id
     */
    public static void setTextFromMap(
            RemoteViews views,
            Map<String, String> value,
            @IdRes int viewId,
            String keyId
    ) {
        // An absent key returns early and leaves the view's previous text in place. A present key
        // with a null or empty value clears the text to "".
        if (views == null || value == null || keyId == null || TextUtils.isEmpty(keyId) || !value.containsKey(keyId)) {
            return;
        }
        String text = value.get(keyId);
        if (text == null || TextUtils.isEmpty(text)) {
            text = "";
        }
        views.setTextViewText(viewId, text);
    }

    /**
     * Set image view resource with dark mode.
     *
     * @param receiverClass receiver class
     * @param views shared remote views holder
     * @param style dark mode style
     */
    public static void setDarkImageResource(
            @NonNull Class receiverClass,
            @NonNull RemoteViews views,
            int style
    ) {
        // -1 marks "no drawable chosen"; it stays -1 when style is neither 0 nor 1.
        int imageDarkRes = -1;
        int imageLightRes = -1;
        Logger.info(TAG, "dark type = " + style);
        // An identity check on the receiver class picks a separate drawable pair for that one
        // widget class; every other receiver gets the default pair.
        boolean isCutDrawable = receiverClass == AppCaryardsWidget2x2.class;
        if (isCutDrawable) {
            imageLightRes = DrawableIds.caryardsCutLight;
            imageDarkRes = DrawableIds.caryardsCutDark;
        } else {
            imageLightRes = DrawableIds.cutLight;
            imageDarkRes = DrawableIds.cutDark;

        }
        int drawableResId = -1;
        // Style 0 selects the light drawable and 1 the dark one. Any other style leaves the image
        // untouched.
        if (style == 0) {
            drawableResId = imageLightRes;
        } else if (style == 1) {
            drawableResId = imageDarkRes;
        }
        if (drawableResId != -1) {
            // The target id is always ViewIds.cutImage, so the layout behind views must contain
            // that id.
            views.setImageViewResource(ViewIds.cutImage, drawableResId);
            Logger.info(TAG,"cut setImageViewResource");
        }
    }

    /**
     * Set IOT click event.
     */
    public static void setIotAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.iot");
        // Each action helper writes the raw value twice: under a plain key the receiver reads, and
        // as the tracking operate value.
        intent.putExtra("value", value);
        putTypeExtras(intent, TrackKeys.iotLabel, value);
    }

    /**
     * Set menstrual click event.
     */
    public static void setMenstrualAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.menstrual");
        intent.putExtra("value", value);
        // need_result_return is set so the receiver knows a result is expected; the gender and
        // address paths set it too.
        intent.putExtra("need_result_return", true);
        putTypeExtras(intent, TrackKeys.menstrualLabel, value);
    }

    /**
     * Set TTS click event.
     */
    public static void setTtsAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.tts");
        intent.putExtra("value", value);
        putTypeExtras(intent, TrackKeys.ttsLabel, value);
    }

    /**
     * Set App click event.
     */
    public static void setAppAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.app");
        intent.putExtra("value", value);
        // The value is typed as a package name for tracking, so the receiver reads it as the app
        // to open.
        putTypeExtras(intent, TrackKeys.packageNameKey, value);
    }

    /**
     * Set query click event.
     */
    public static void setQueryAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.query");
        intent.putExtra("value", value);
        putTypeExtras(intent, TrackKeys.queryKey, value);
    }

    /**
     * Set empty click event.
     */
    public static void setEmptyAction(Intent intent, String value) {
        // The empty action writes no "value" or "intent" extra, only the operate type and value.
        intent.setAction("xiaomi.zalneza.action.empty");
        putTypeExtras(intent, TrackKeys.intentKey, value);
    }

    /**
     * Set URL click event.
     */
    public static void setUrlAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.url");
        // The URL action types its value with intentKey, while setIntentAction below types its
        // value with urlKey.
        intent.putExtra("intent", value);
        putTypeExtras(intent, TrackKeys.intentKey, value);
    }

    /**
     * Set URI click event.
     */
    public static void setIntentAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.intent");
        intent.putExtra("intent", value);
        // bindIntentClick and the generic navigation fallback rely on this action and the "intent"
        // extra.
        putTypeExtras(intent, TrackKeys.urlKey, value);
    }

    /**
     * Set click event for metro education instructions.
     */
    public static void setMetroEducationAction(Intent intent, String value) {
        intent.setAction("xiaomi.zalneza.action.metro.education");
        // The extras are the same as setIntentAction; only the action string differs.
        intent.putExtra("intent", value);
        putTypeExtras(intent, TrackKeys.urlKey, value);
    }

    private static void handleMultipleIntent(Intent intent, String value) {
        try {
            // value must be a JSON array. getString coerces each element to text, and that text is
            // parsed again as an object, so elements can be objects or strings holding objects.
            JSONArray array = new JSONArray(value);
            // The action is set before the loop. A parse error partway through leaves the multiple
            // action on the intent without the list extra.
            intent.setAction("xiaomi.zalneza.action.multiple");
            // Slots for unknown actions, or for navigation entries whose bundle is null, stay
            // null. For example, a music entry then an unknown entry gives ["music", null].
            String[] clickCustomValueList = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                String clickCustomValue = array.getString(i);
                JSONObject clickCustomValueObj = new JSONObject(clickCustomValue);
                String action = clickCustomValueObj.optString("action");
                if (action.equals("music")) {
                    Bundle bundle = buildMusicBundle(clickCustomValue);
                    // Only one "music" bundle fits in the intent; a later music entry replaces an
                    // earlier one. The same holds for navigation, whose index then points at the
                    // last one kept.
                    intent.putExtra("music", bundle);
                    clickCustomValueList[i] = "music";
                } else if (action.equals("navigation")) {
                    // The navigation bundle is nested as a single extra here, so its own action
                    // string is not used as the intent action.
                    Bundle bundle = buildNavigationBundle(clickCustomValue, "navigation");
                    if (bundle != null) {
                        intent.putExtra("navigation_index", i);
                        intent.putExtra("navigation", bundle);
                        clickCustomValueList[i] = "navigation";
                    }
                }
            }
            intent.putExtra("xiaomi.zalneza.action.multiple.intent", clickCustomValueList);
            // These are the same keys putTypeExtras writes; the whole array text is kept as the
            // operate value.
            intent.putExtra(TrackKeys.operateType, TrackKeys.multipleIntentLabel);
            intent.putExtra(TrackKeys.operateValue, value);
        } catch (JSONException e) {
            Logger.error(TAG, "parsing multiple intent error! value = " + value);
            e.printStackTrace();
        }
    }

    private static void handleNavigationAction(Intent intent, String value) {
        try {
            JSONObject clickCustomValueObj = new JSONObject(value);
            String action = clickCustomValueObj.optString("action");
            Logger.info(TAG, "action = " + action);
            // Only "navigation" is handled; any other action leaves the intent unchanged.
            switch (action) {
                case "navigation": {
                    Bundle bundle = buildSelectedNavigationBundle(value, action);
                    if (bundle != null) {
                        // The bundle's keys are merged into the intent's extras, and its stored
                        // action becomes the intent action.
                        intent.putExtras(bundle);
                        intent.setAction(bundle.getString(TrackKeys.action));
                    } else {
                        Logger.info(TAG, "bundle == NULL");
                        // Without a bundle the intent still gets the navigation action but no
                        // coordinates or package extras.
                        intent.setAction("xiaomi.zalneza.action.autoNavi");
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Bundle buildSelectedNavigationBundle(String value, String action) {
        Bundle bundle = null;
        try {
            JSONObject clickCustomValueObj = new JSONObject(value);
            // optString returns "" for missing keys, so a payload without recommendSelectValue
            // takes the query branch below.
            String recommendSelectKey = clickCustomValueObj.optString("recommendSelectKey");
            String recommendSelectValue = clickCustomValueObj.optString("recommendSelectValue");
            Logger.info(TAG, "recommendSelectValue = " + recommendSelectValue);
            String alternativeValue = clickCustomValueObj.optString("alternativeValue");
            String intent = clickCustomValueObj.optString("intent");
            if (!TextUtils.isEmpty(recommendSelectValue)) {
                // alternativeValue is parsed as one JSON object, not an array. On a key mismatch,
                // value is set to null and no builder is called.
                JSONObject alternativeValueObj = new JSONObject(alternativeValue);
                String alternativeKey = alternativeValueObj.optString(recommendSelectKey);
                if (alternativeKey.equals(recommendSelectValue)) {
                    value = alternativeValue;
                } else {
                    value = null;
                }

                // Only the two recognized package strings build a bundle. Any other selection
                // returns null, which sends handleNavigationAction to its fallback action.
                if (value != null && recommendSelectValue.equals("com.autonavi.minimap")) {
                    bundle = buildAutoNaviBundle(value, action);
                } else if (value != null && recommendSelectValue.equals("com.baidu.BaiduMap")) {
                    bundle = buildBaiduNaviBundle(value, action);
                }

            } else {
                // With no recommended app, the click becomes a query whose value and operate value
                // both come from the payload's "intent" field.
                bundle = new Bundle();
                bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.query");
                bundle.putString("value", intent);
                bundle.putString(TrackKeys.operateType, TrackKeys.queryKey);
                bundle.putString(TrackKeys.operateValue, intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    private static void handleCustomJumpType(Intent intent, String clickCustomValue) {
        try {
            // The value must parse as a JSON object. Otherwise the error is logged and the intent
            // is left without an action.
            JSONObject clickCustomValueObj = new JSONObject(clickCustomValue);
            String action = clickCustomValueObj.optString("action");
            switch (action) {
                case "music": {
                    // buildMusicBundle returns null only when parsing fails, and that cannot
                    // happen here because the same string already parsed above.
                    Bundle bundle = buildMusicBundle(clickCustomValue);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                        intent.setAction(bundle.getString(TrackKeys.action));
                    }
                    break;
                }
                // Both actions share one path, and the action name travels into the bundle as
                // "navigation_type" so the receiver can tell them apart.
                case "busnavigation":
                case "navigation": {
                    Bundle bundle = buildNavigationBundle(clickCustomValue, action);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                        intent.setAction(bundle.getString(TrackKeys.action));
                    } else {
                        Logger.info(TAG, "bundle == NULL");
                        intent.setAction("xiaomi.zalneza.action.autoNavi");
                    }
                    break;
                }
                case "menstrual":
                    // The nested value object is passed on as JSON text, or as null when "value"
                    // is missing or not an object.
                    JSONObject value = clickCustomValueObj.optJSONObject("value");
                    String valueString = null;
                    if (value != null) {
                        valueString = value.toString();
                    }
                    setMenstrualAction(intent, valueString);
                    break;
                case "multipleIntent": {
                    // An empty or malformed content string makes handleMultipleIntent log a
                    // JSONException; the intent then keeps no action.
                    String value2 = clickCustomValueObj.optString("multipleIntentContent");
                    handleMultipleIntent(intent, value2);
                    break;
                }
                case "updateAddress":
                    try {
                        // optJSONObject returns null when the key is missing. buildAddressBundle
                        // then throws, and the inner catch logs it, but need_result_return has
                        // already been put by then.
                        JSONObject userAddressValue = clickCustomValueObj.optJSONObject("UserAddress");
                        intent.putExtra("need_result_return", true);
                        Bundle userAddressBundle = buildAddressBundle(userAddressValue);
                        intent.putExtras(userAddressBundle);
                        intent.setAction(userAddressBundle.getString(TrackKeys.action));
                    }catch (Exception e) {
                        Logger.errorWithThrowable(TAG, "handleCustomJumpType CONSTANT_USER_ADDRESS  error ", e);
                    }
                    break;
                case "updateGender": {
                    Logger.info(TAG, "CONSTANT_USER_GENDER");
                    // The gender payload is read from the whole custom JSON. The check below only
                    // replaces an empty action string; other failures there are logged and the
                    // bundle is used as built.
                    Bundle bundle = buildGenderBundle(clickCustomValue);
                    try {
                        String action1 = bundle.getString(TrackKeys.action);
                        if (action1.isEmpty()) {
                            bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.gender");
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, "handleCustomJumpType CONSTANT_USER_GENDER" + e);
                    }
                    intent.putExtras(bundle);
                    intent.putExtra("need_result_return", true);
                    intent.setAction(bundle.getString(TrackKeys.action));
                    break;
                }
                case "weibo": {
                    String value2 = clickCustomValueObj.optString("weibo");
                    String webWeb = clickCustomValueObj.optString("weibo_webVersion");
                    // This action asks the receiver to open a fixed target package, passed under
                    // its own key. The deep link goes under "intent" and the web fallback under
                    // "intent_select".
                    intent.setAction("xiaomi.zalneza.action.specifies_package_nameurl");
                    intent.putExtra("com.xiaomi.zalneza", "com.sina.weibo");
                    intent.putExtra("intent", value2);
                    intent.putExtra("intent_select", webWeb);
                    // Tracking records the whole custom JSON, not just the link.
                    putTypeExtras(intent, TrackKeys.intentKey, clickCustomValue);
                    break;
                }
                case "predicted_error": {
                    // The same pattern as gender, but without need_result_return.
                    Bundle bundle = buildPredictedErrorBundle(clickCustomValue);
                    try {
                        String action1 = bundle.getString(TrackKeys.action);
                        if (action1.isEmpty()) {
                            bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.predicted_error");
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, "handleCustomJumpType CONSTANT_PREDICTED_ERROR" + e);
                    }
                    intent.putExtras(bundle);
                    intent.setAction(bundle.getString(TrackKeys.action));
                    break;
                }
                default:
                    break;
            }
        } catch (JSONException e) {
            Logger.errorWithThrowable(TAG, "setIntentButtonType custom_value error", e);
        }
    }

    private static Bundle buildMusicBundle(String value) {
        Bundle bundle = null;
        try {
            // Missing fields become "" through optString. The raw payload is kept as the operate
            // value, so tracking sees the full original JSON.
            JSONObject musicValue = new JSONObject(value);
            String musicPlayerPackage = musicValue.optString("music_player_package");
            String songList = musicValue.optString("song_list");
            String instruction = musicValue.optString("instruction");
            String mainIconIntent = musicValue.optString("main_icon_intent");

            bundle = new Bundle();
            bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.music");
            bundle.putString("music_player_package", musicPlayerPackage);
            bundle.putString("song_list", songList);
            bundle.putString("main_icon_intent", mainIconIntent);
            bundle.putString("instruction", instruction);
            bundle.putString(TrackKeys.operateType, TrackKeys.musicLabel);
            bundle.putString(TrackKeys.operateValue, value);
        } catch (JSONException e) {
            Logger.error(TAG, "parsing music error! value = " + value);
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle buildPredictedErrorBundle(String value) {
        Bundle bundle = null;
        try {
            // The bundle is created before parsing, so a parse failure returns an empty bundle
            // rather than null.
            bundle = new Bundle();
            JSONObject predictedErrorObj = new JSONObject(value);
            String name = predictedErrorObj.optString("name");
            bundle.putString("name", name);
            bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.predicted_error");
        } catch (JSONException e) {
            Logger.error(TAG, "parsing auto predicted error! value = " + value);
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle buildAddressBundle(JSONObject clickCustomValueObj) {
        // No null check is made on the input object. Missing coordinates come out as NaN through
        // optDouble, and missing strings as "".
        Bundle bundle = new Bundle();
        bundle.putString("address", clickCustomValueObj.optString("address"));
        bundle.putString("city", clickCustomValueObj.optString("city"));
        bundle.putString("district", clickCustomValueObj.optString("district"));
        bundle.putDouble("lat", clickCustomValueObj.optDouble("lat"));
        bundle.putDouble("lng", clickCustomValueObj.optDouble("lng"));
        bundle.putString("name", clickCustomValueObj.optString("name"));
        bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.address");
        return bundle;
    }

    private static Bundle buildGenderBundle(String value) {
        Bundle bundle = null;
        try {
            // As with predicted_error, a parse failure returns an empty, non-null bundle.
            bundle = new Bundle();
            JSONObject predictedErrorObj = new JSONObject(value);
            String name = predictedErrorObj.optString("UserGender");
            bundle.putString("UserGender", name);
            bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.gender");
        } catch (JSONException e) {
            Logger.error(TAG, "parsing auto Gender error! value = " + value);
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle buildNavigationBundle(String value, String action) {
        Bundle bundle = null;
        try {
            JSONObject clickCustomValueObj = new JSONObject(value);
            String recommendSelectKey = clickCustomValueObj.optString("recommendSelectKey");
            String recommendSelectValue = clickCustomValueObj.optString("recommendSelectValue");
            String alternativeValue = clickCustomValueObj.optString("alternativeValue");
            String intent = clickCustomValueObj.optString("intent");
            if (!TextUtils.isEmpty(recommendSelectValue)) {
                // alternativeValue must be a JSON array. The first element whose
                // recommendSelectKey field equals recommendSelectValue wins. For example, with key
                // "packageName" and value "p", [{"packageName":"q"},{"packageName":"p"}] selects
                // the second element.
                JSONArray array = new JSONArray(alternativeValue);
                // Stays null when no alternative matches the recommended selection.
                String navigationValue = null;
                for (int i = 0; i < array.length(); i++) {
                    String candidate = array.getString(i);
                    JSONObject obj = new JSONObject(candidate);
                    String key = obj.optString(recommendSelectKey);
                    if (key.equals(recommendSelectValue)) {
                        navigationValue = candidate;
                        break;
                    }
                }

                // With no match, or with a package string outside the two recognized ones, null is
                // returned and the caller sets the fallback navigation action.
                if (null != navigationValue) {
                    if (recommendSelectValue.equals("com.autonavi.minimap")) {
                        bundle = buildAutoNaviBundle(navigationValue, action);
                    } else if (recommendSelectValue.equals("com.baidu.BaiduMap")) {
                        bundle = buildBaiduNaviBundle(navigationValue, action);
                    }
                }
            } else {
                bundle = new Bundle();
                bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.query");
                bundle.putString("value", intent);
                bundle.putString(TrackKeys.operateType, TrackKeys.queryKey);
                bundle.putString(TrackKeys.operateValue, intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle buildAutoNaviBundle(String autoNaviValue, String action) {
        Bundle bundle = null;
        try {
            JSONObject autoNaviObj = new JSONObject(autoNaviValue);
            // The bundle is created after parsing succeeds, so a parse failure returns null,
            // unlike the gender and predicted-error builders.
            bundle = new Bundle();
            String packageName = autoNaviObj.optString("packageName");
            String intent = autoNaviObj.optString("intent");
            // optDouble gives NaN and optInt gives 0 for missing keys, so absent coordinates
            // arrive as NaN and absent POI types or request modes as 0.
            double startLon = autoNaviObj.optDouble("startLon");
            double startLat = autoNaviObj.optDouble("startLat");
            String startPoiName = autoNaviObj.optString("startPoiName");
            String endPoiName = autoNaviObj.optString("endPoiName");
            int startPoiType = autoNaviObj.optInt("startPoiType");
            double endLon = autoNaviObj.optDouble("endLon");
            double endLat = autoNaviObj.optDouble("endLat");
            int endPoiType = autoNaviObj.optInt("endPoiType");
            int requestMode = autoNaviObj.optInt("requestMode");
            // navigation_type carries the caller's action, either "navigation" or "busnavigation",
            // so the receiver can choose the route kind.
            bundle.putString("navigation_type", action);
            bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.autoNavi");
            bundle.putString("packageName", packageName);
            bundle.putString("intent", intent);
            bundle.putDouble("startLon", startLon);
            bundle.putDouble("startLat", startLat);
            bundle.putString("startPoiName", startPoiName);
            bundle.putString("endPoiName", endPoiName);
            bundle.putInt("startPoiType", startPoiType);
            bundle.putDouble("endLon", endLon);
            bundle.putDouble("endLat", endLat);
            bundle.putInt("endPoiType", endPoiType);
            bundle.putInt("requestMode", requestMode);
            bundle.putString(TrackKeys.operateType, TrackKeys.navigationLabel);
            // The selected alternative's raw JSON, not the whole click payload, is recorded for
            // tracking.
            bundle.putString(TrackKeys.operateValue, autoNaviValue);

        } catch (JSONException e) {
            Logger.error(TAG, "parsing auto navigation error! value = " + autoNaviValue);
        }
        return bundle;
    }

    private static Bundle buildBaiduNaviBundle(String baiduNaviValue, String action) {
        Bundle bundle = null;
        try {
            JSONObject baiduNaviObj = new JSONObject(baiduNaviValue);
            bundle = new Bundle();
            String intent = baiduNaviObj.optString("intent");
            bundle.putString("navigation_type", action);
            // This route reuses the generic intent action, so the receiver opens the "intent" URI
            // as it does for jump type 2.
            bundle.putString(TrackKeys.action, "xiaomi.zalneza.action.intent");
            // When merged with putExtras, this fixed label replaces any intent type that
            // fillButtonIntent put under "extra.text".
            bundle.putString("extra.text", "路况");
            bundle.putString("intent", intent);
            bundle.putString(TrackKeys.operateType, TrackKeys.urlKey);
            bundle.putString(TrackKeys.operateValue, intent);

        } catch (JSONException e) {
            Logger.error(TAG, "parsing baidu navigation error! value = " + baiduNaviValue);
        }
        return bundle;
    }

}
