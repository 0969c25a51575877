/*
 * Builds and shows miuix alert dialogs for consent, location and commit-confirm prompts, and turns
 * each user choice into a callback. Some methods report through DialogCallback. Others call plain
 * OnClickListener pairs with a null dialog and a small choice code. The scenario and
 * commit-confirm dialogs record the choice in a one-element int array from a button or cancel
 * listener, and act on it only in the dismiss listener. A scenario choice of 2 stores the
 * privacyDialog flag, which WifiScanHelper.getTrackWifiData reads before collecting Wi-Fi data.
 */
package app.zalneza.util;

import com.xiaomi.zalneza.utils.DataStoreUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StringIds;
import app.resources.StyleIds;
import app.util.KvUtils;
import app.util.PermissionUtils;

import miuix.appcompat.app.AlertDialog;

public class PrivacyDialogs {
    /**
     * Holds the last dialog built by showCommitConfirmDialog, so a second request can be dropped
     * while it is still showing. createDialog declares a local variable with the same name and
     * never touches this field.
     */
    private static AlertDialog dialog = null;

    /**
     * The two buttons go to callback.onPositive and onNegative, and the cancel listener goes to
     * onCancel. A null callback turns every choice into a no-op.
     */
    public static void showOptionsDialog(
            Context context, int titleId, int message, int pos, int neg, @Nullable DialogCallback callback) {
        // The pos label is set through setNegativeButton and leads to onPositive, and neg goes
        // through setPositiveButton and leads to onNegative, so each label stays paired with its
        // own callback. Only back or an outside touch reaches onCancel.
        new AlertDialog.Builder(context, StyleIds.layoutMain)
                .setTitle(titleId)
                .setMessage(message)
                .setNegativeButton(pos, (d, w) -> onOptionsPositiveClick(callback, d, w))
                .setPositiveButton(neg, (d, w) -> onOptionsNegativeClick(callback, d, w))
                .setOnCancelListener(d -> onDismissed(callback, d))
                .show();
    }

    /**
     * 弹出确认框；条件已满足时直接回调 negativeListener
     */
    public static void showPrivacyDialog(
            Context context, @Nullable DialogInterface.OnClickListener positiveListener,
            @Nullable DialogInterface.OnClickListener negativeListener) {
        // With GPS already on, no dialog is shown and negativeListener runs at once with a null
        // dialog and which 0. The negative path therefore covers both this case and the dialog's
        // negative choice.
        if (PermissionUtils.isGpsEnabled()) {
            if (negativeListener != null) {
                negativeListener.onClick(null, 0);
            }
        } else {
            // The wrappers skip a null listener and pass on whatever dialog and which values
            // showConfirmDialog's listeners receive.
            PermissionDialogs.showConfirmDialog(
                    context, StringIds.locationDialogTitle, StringIds.locationDialogMessage, 0,
                    StringIds.locationDialogPositive,
                    StringIds.locationDialogNegative, (dialog, which) -> invokePositive(positiveListener, dialog, which),
                    (dialog, which) -> invokeNegative(negativeListener, dialog, which));
        }
    }

    /**
     * 按场景弹出隐私弹框，关闭时根据所选项回调
     */
    public static void showScenarioDialog(
            Context context, String scenario, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, StyleIds.layoutMain);
        // When applyPrivacyDialog returns false, nothing is shown and the flow goes straight to
        // negativeListener without storing any flag.
        if (PermissionDialogs.applyPrivacyDialog(dialog, scenario)) {
            // A one-element array lets the lambdas share and update the choice, since they can
            // only capture effectively final locals. Its codes are 0 for none, 1 for the
            // privacyDialogPositive button, 2 for the privacyDialogNegative button and 3 for
            // cancel.
            int[] selected = {0};
            dialog.setNegativeButton(StringIds.privacyDialogPositive, (d, w) -> selectOptionOne(selected, d, w));
            dialog.setPositiveButton(StringIds.privacyDialogNegative, (d, w) -> selectOptionTwo(selected, d, w));
            dialog.setOnCancelListener((d) -> { selectOptionThree(selected, d); });
            // This runs after the dialog closes, once the button or cancel listener has set the
            // choice. A dismiss by any other route leaves 0, so nothing is called.
            dialog.setOnDismissListener((d) -> {
                handleScenarioClick(selected, scenario, positiveListener, negativeListener, context, d);
            });
            dialog.show();
        } else {
            // negativeListener is called without a null check, so callers must pass one; it
            // receives a null dialog and which 0.
            negativeListener.onClick(null, 0);
        }
    }

    /**
     * Example: for "weather", tapping the privacyDialogNegative button sets 2, so privacyDialog is
     * stored as true and negativeListener gets (null, 2). Choices 1 and 3 reach only
     * positiveListener. Unlisted scenarios do nothing, and a null scenario throws
     * NullPointerException at the string switch.
     */
    private static void handleScenarioClick(
            int[] selected, String scenario, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener, Context context, DialogInterface dialog) {
        switch (scenario) {
            case "settingPage": // 仅设置页
            case "schedule":
            case "attendance":
            case "iot": // IOT
            case "parking_assistant":
            case "weather":
            case "predict":
            case "travel":
            case "metro_code":  // 地铁卡
                if (selected[0] == 1
                        || selected[0] == 3) {
                    if (positiveListener != null) {positiveListener.onClick(null, selected[0]);}
                } else if (selected[0] == 2) {
                    // The flag is written before the listener runs, so the listener already sees
                    // it.
                    DataStoreUtils.INSTANCE.putData("privacyDialog", true);
                    negativeListener.onClick(null, selected[0]);
                }
                break;
            case "menstrual": // 经期
                if (selected[0] == 1
                        || selected[0] == 3) {
                    if (positiveListener != null) {positiveListener.onClick(null, selected[0]);}
                } else if (selected[0] == 2) {
                    // The menstrual scenario keeps its own key in KvUtils rather than the shared
                    // DataStoreUtils flag.
                    KvUtils.putBoolean(context, "menstrualPrivacyDialog", true);
                    negativeListener.onClick(null, selected[0]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建 dialog
     *
     * @param activity      activity
     * @param icon          icon
     * @param title         title
     * @param message       message
     * @param summary       summary
     * @param positive      positive
     * @param negative      negative
     * @return android.app.Dialog
     */
    @NonNull
    public static AlertDialog createDialog(@NonNull final Activity activity,
                                           @DrawableRes final int icon, @NonNull final CharSequence title,
                                           @NonNull final CharSequence message,
                                           @Nullable final CharSequence summary, @NonNull final CharSequence positive,
                                           @NonNull final CharSequence negative, @Nullable final DialogCallback callback) {
        // show() runs inside the builder chain, so the cancel listener is attached to a dialog
        // that is already visible. Labels pair with callbacks as in showOptionsDialog.
        AlertDialog dialog = new AlertDialog.Builder(activity, StyleIds.layoutMain)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setComment(summary)
                .setNegativeButton(positive, (d, w) -> onPositiveClick(callback, d, w))
                .setPositiveButton(negative, (d, w) -> onNegativeClick(callback, d, w))
                .show();
        dialog.setOnCancelListener(d -> onCancelled(callback, d));
        return dialog;
    }

    /**
     * 显示有 icon 的 dialog
     *
     * @param activity activity
     * @param icon     icon
     * @param title    title
     * @param message  message
     * @param positive positive
     * @param negative negative
     * @return android.app.Dialog
     */
    @NonNull
    public static AlertDialog showDialogWithIcon(@NonNull final Activity activity,
                                                 @DrawableRes final int icon, @NonNull final CharSequence title,
                                                 @NonNull final CharSequence message, @NonNull final CharSequence positive,
                                                 @NonNull final CharSequence negative, @Nullable final DialogCallback callback) {
        return createDialog(activity, icon, title, message, null, positive, negative, callback);
    }

    /**
     * 显示 dialog
     *
     * @param activity activity
     * @param title    title
     * @param message  message
     * @param positive positive
     * @param negative negative
     * @return android.app.Dialog
     */
    @NonNull
    public static AlertDialog showDialog(@NonNull final Activity activity, @NonNull final CharSequence title,
                                         @NonNull final CharSequence message, @NonNull final CharSequence positive,
                                         @NonNull final CharSequence negative, @Nullable final DialogCallback callback) {
        return createDialog(activity, 0, title, message, null, positive, negative, callback);
    }

    /**
     * The guard in showCommitConfirmDialog already lets a new dialog through once the held one
     * stops showing; this only drops the reference.
     */
    public static void clearDialog() {
        dialog = null;
    }

    /**
     * The evaluation screens' confirm dialog, with the given text as its message. Dropped while the
     * tracked dialog is showing. The chosen listener runs once the dialog is gone, with a null
     * dialog; back or an outside touch counts as cancel.
     */
    public static void showCommitConfirmDialog(Context context, String message,
                                               DialogInterface.OnClickListener negativeListener,
                                               DialogInterface.OnClickListener positiveListener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Codes: 1 for the cancel button, 2 for the push button, 3 for back or an outside touch,
        // and 0 for any other dismiss.
        final int[] choice = {0};
        dialog = new AlertDialog.Builder(context, StyleIds.layoutMain)
                .setTitle(com.xiaomi.zalneza.R.string.commit_confirm_title)
                .setMessage(message)
                .setNegativeButton(com.xiaomi.zalneza.R.string.cancel, (d, w) -> choice[0] = 1)
                .setPositiveButton(com.xiaomi.zalneza.R.string.commit_confirm_push_button, (d, w) -> choice[0] = 2)
                .setOnCancelListener(d -> choice[0] = 3)
                .setOnDismissListener(d -> {
                    // Example: tapping push sets 2, and after the dialog closes positiveListener
                    // gets (null, 2). Tapping cancel gives negativeListener (null, 1), and code 0
                    // calls neither.
                    if (choice[0] == 2 && positiveListener != null) {
                        positiveListener.onClick(null, choice[0]);
                    } else if ((choice[0] == 1 || choice[0] == 3) && negativeListener != null) {
                        negativeListener.onClick(null, choice[0]);
                    }
                })
                .show();
    }

    /**
     * This is the cancel listener for showOptionsDialog, so button presses never reach it.
     */
    private static void onDismissed(DialogCallback callback, DialogInterface dialog) {
        if (callback != null) callback.onCancel(dialog);
    }

    private static void onPositiveClick(DialogCallback callback, DialogInterface dialog, int which) {
        if (callback != null) callback.onPositive(dialog);
    }

    private static void onNegativeClick(DialogCallback callback, DialogInterface dialog, int which) {
        if (callback != null) callback.onNegative(dialog);
    }

    private static void onCancelled(DialogCallback callback, DialogInterface dialog) {
        if (callback != null) callback.onCancel(dialog);
    }

    private static void onOptionsPositiveClick(DialogCallback callback, DialogInterface dialog, int which) {
        if (callback != null) callback.onPositive(dialog);
    }

    private static void onOptionsNegativeClick(DialogCallback callback, DialogInterface dialog, int which) {
        if (callback != null) callback.onNegative(dialog);
    }

    /**
     * These are the outcomes of createDialog and showOptionsDialog dialogs, and each receives the
     * dialog that produced it.
     */
    public interface DialogCallback {
        void onPositive(final DialogInterface dialog);

        void onNegative(final DialogInterface dialog);

        void onCancel(final DialogInterface dialog);
    }

    /**
     * onPositive and onCancel are empty while onNegative stays abstract, so a subclass must still
     * implement onNegative.
     */
    public static abstract class DialogCallbackAdapter implements DialogCallback {
        @Override
        public void onPositive(final DialogInterface dialog) {
        }

        @Override
        public void onCancel(final DialogInterface dialog) {
        }
    }

    /**
     * Null-safe forwarders for showPrivacyDialog that pass dialog and which through unchanged.
     */
    private static void invokePositive(
            DialogInterface.OnClickListener callback, DialogInterface dialog, int which) {
        if (callback != null) callback.onClick(dialog, which);
    }

    private static void invokeNegative(
            DialogInterface.OnClickListener callback, DialogInterface dialog, int which) {
        if (callback != null) callback.onClick(dialog, which);
    }

    /**
     * These record the choice codes that handleScenarioClick reads when the scenario dialog is
     * dismissed.
     */
    private static void selectOptionOne(int[] selected, DialogInterface d, int w) {
        selected[0] = 1;
    }

    private static void selectOptionTwo(int[] selected, DialogInterface d, int w) {
        selected[0] = 2;
    }

    private static void selectOptionThree(int[] selected, DialogInterface d) {
        selected[0] = 3;
    }
}
