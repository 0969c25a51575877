/*
 * Shows the assistant's AlertDialogs and routes button, cancel and dismiss events to caller
 * listeners. The GPS, commit-confirm and resource-id showDialog paths share one static dialog
 * reference. The GPS and commit-confirm paths do nothing while that dialog is showing, showDialog
 * dismisses and replaces it, and clearAlertDialog drops it. The privacy dialog records how it
 * closed and, on dismiss, calls a listener and stores an agreement flag chosen by feature tag. The
 * CharSequence overloads all funnel into one builder method and return the dialog to the caller
 * without tracking it.
 */
package com.xiaomi.aireco.utils;

import com.xiaomi.zalneza.utils.DataStoreUtils;
import app.util.KvUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.xiaomi.aireco.main.R;
import com.xiaomi.aireco.util.PermissionUtils;

import org.jetbrains.annotations.NotNull;

import miuix.appcompat.app.AlertDialog;

/**
 * Dialog工具类
 */
public class DialogUtils {
    /**
     * 权限弹窗
     */
    private static AlertDialog mAlertDialog;

    /**
     * Only drops the reference without dismissing it, so the next GPS or commit-confirm call is no
     * longer blocked by an old dialog.
     */
    public static void clearAlertDialog() {
        mAlertDialog = null;
    }

    /**
     * show隐私弹窗
     *
     * @param context          context
     * @param tag              tag
     * @param negativeListener negativeListener
     * @param positiveListener positiveListener
     */
    public static void showPrivacyDialog(Context context, String tag,
                                         DialogInterface.OnClickListener negativeListener,
                                         DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.AlertDialog_Theme_DayNight);
        // When switchPrivacyInfo returns false no dialog is shown and the positive listener runs
        // at once with which = 0.
        if (UtilExKt.switchPrivacyInfo(builder, tag)) {
            // One-element array so the lambdas can write to it: 0 = no choice, 1 = cancel button,
            // 2 = open button, 3 = cancelled, for example by Back. The handlers only record the
            // choice, and the dismiss listener acts on it once the dialog has closed.
            final int[] choice = {0};
            builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> choice[0] = 1);
            builder.setPositiveButton(R.string.open, (dialogInterface, i) -> choice[0] = 2);
            builder.setOnCancelListener(dialog -> choice[0] = 3);
            builder.setOnDismissListener(dialog -> {
                // The tag selects where agreement is stored; a tag not listed here, or a dismissal
                // with choice still 0, calls neither listener.
                switch (tag) {
                    case "metro_code":
                    case "travel":
                    case "iot":
                    case "weather":
                    case "schedule":
                    case "parking_assistant":
                    case "attendance":
                    case "predict":
                    case "settingPage":
                        // The cancel button and cancellation both go to the optional negative
                        // listener, with a null dialog and which set to 1 or 3.
                        if (choice[0] == 1 || choice[0] == 3) {
                            if (negativeListener != null) {
                                negativeListener.onClick(null, choice[0]);
                            }
                        } else if (choice[0] == 2) {
                            // All nine tags above share this one DataStore key, so agreeing for
                            // any of them sets the same flag.
                            DataStoreUtils.INSTANCE.putData("privacyDialog", true);
                            positiveListener.onClick(null, choice[0]);
                        }
                        break;
                    // PREFERENCE
                    case "menstrual":
                        if (choice[0] == 1 || choice[0] == 3) {
                            if (negativeListener != null) {
                                negativeListener.onClick(null, choice[0]);
                            }
                        } else if (choice[0] == 2) {
                            // Menstrual agreement is kept under its own KvUtils key instead of the
                            // shared DataStore flag.
                            KvUtils.putBoolean(context,
                                    "menstrualPrivacyDialog", true);
                            positiveListener.onClick(null, choice[0]);
                        }
                        break;
                    default:
                        break;
                }
            });
            builder.show();
        } else {
            positiveListener.onClick(null, 0);
        }
    }

    /**
     * show GPS弹窗
     *
     * @param context          context
     * @param negativeListener 授权：负Listener
     * @param positiveListener 授权：Listener
     */
    public static void showGPSDialog(Context context,
                                     DialogInterface.OnClickListener negativeListener,
                                     DialogInterface.OnClickListener positiveListener) {
        // While a tracked dialog is on screen the call returns silently and neither listener runs.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        // If GPS is already on, no dialog is shown and the positive listener is called with which
        // = 0.
        if (PermissionUtils.checkGPSServiceIsOpen()) {
            positiveListener.onClick(null, 0);
        } else {
            // The returned dialog is stored so repeat calls are ignored while it shows; the
            // wrapper lambdas let either listener be null.
            mAlertDialog = UtilExKt.showMessageWithCommentDialog(context,
                    R.string.op_gps_service_dialog_title,
                    R.string.op_gps_service_dialog_message,
                    0,
                    R.string.refuse,
                    R.string.setting,
                    (dialog, which) -> {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, which);
                        }
                    },
                    (dialog, which) -> {
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, which);
                        }
                    });
        }
    }

    /**
     * show确认弹窗
     *
     * @param context          context
     * @param title            title
     * @param negativeListener 授权：负Listener
     * @param positiveListener 授权：Listener
     */
    public static void showCommitConfirmDialog(Context context,
                                               String title,
                                               DialogInterface.OnClickListener negativeListener,
                                               DialogInterface.OnClickListener positiveListener) {
        // Same guard as the GPS dialog: a tracked dialog that is showing makes this call a no-op.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }

        // Stored like the GPS dialog; the wrapper lambdas skip whichever listener is null.
        mAlertDialog = UtilExKt.showCommitConfirmCommentDialog(context,
                R.string.commit_confirm_title,
                title,
                0,
                R.string.cancel,
                R.string.commit_confirm_push_button,
                (dialog, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, which);
                    }
                },
                (dialog, which) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, which);
                    }
                });
    }

    /**
     * show对话框
     *
     * @param context  context
     * @param title    title
     * @param message  msg
     * @param negative 取消text
     * @param positive 确认text
     * @param listener listener事件
     */
    public static void showDialog(Context context, int title, int message, int negative, int positive,
                                  final DialogClickListener listener) {
        // Unlike the GPS and commit paths, an existing tracked dialog is dismissed and replaced
        // instead of blocking the new one.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        mAlertDialog = new AlertDialog.Builder(context, R.style.AlertDialog_Theme_DayNight)
                .setTitle(title).setMessage(message).
                        setNegativeButton(negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (listener != null) {
                                    listener.onNegativeBtnClick(dialog);
                                }
                            }
                        })
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (listener != null) {
                            listener.onPositiveBtnClick(dialog);
                        }
                    }
                }).show();

        // The cancel listener is set on the shown dialog rather than the builder; cancellation
        // reaches onCancelClick, while button taps reach the other two callbacks.
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancelClick(dialog);
                }
            }
        });
    }

    /**
     * Show一个只有文字的对话框
     *
     * @param activity 上下文环境
     * @param title    标题
     * @param message  消息
     * @param negative 消极回应
     * @param positive 积极回应
     * @param listener 各种回应的回调
     * @return 话框
     */
    public static AlertDialog showDialog(@NotNull Activity activity,
                                                CharSequence title, CharSequence message,
                                                CharSequence negative, CharSequence positive,
                                                @Nullable final DialogClickListener listener) {
        // Text-only form: delegates with icon 0 and a null comment.
        return showDialog(activity, 0, title, message, null, negative, positive, listener);
    }

    /**
     * Show有备注的对话框
     *
     * @param activity 上下文环境
     * @param title    标题
     * @param message  消息
     * @param comment  备注
     * @param negative 消极回应
     * @param positive 积极回应
     * @param listener 各种回应的回调
     * @return 话框
     */
    public static AlertDialog showDialog(@NotNull Activity activity,
                                                CharSequence title, CharSequence message,
                                                CharSequence comment,
                                                CharSequence negative, CharSequence positive,
                                                @Nullable final DialogClickListener listener) {
        // Delegates with icon 0 and keeps the comment.
        return showDialog(activity, 0, title, message, comment, negative, positive, listener);
    }

    /**
     * Show一个带图标的对话框
     *
     * @param activity 上下文环境
     * @param icon     图标资源
     * @param title    标题
     * @param message  消息
     * @param negative 消极回应
     * @param positive 积极回应
     * @param listener 各种回应的回调
     * @return 话框
     */
    public static AlertDialog showDialog(@NotNull Activity activity,
                                                @DrawableRes int icon, CharSequence title, CharSequence message,
                                                CharSequence negative, CharSequence positive,
                                                @Nullable final DialogClickListener listener) {
        // Delegates with the icon and a null comment.
        return showDialog(activity, icon, title, message, null, negative, positive, listener);
    }

    /**
     * Show一个带图标的对话框
     *
     * @param activity 上下文环境
     * @param icon     图标资源
     * @param title    标题
     * @param comment  备注
     * @param message  消息
     * @param negative 消极回应
     * @param positive 积极回应
     * @param listener 各种回应的回调
     * @return 话框
     */
    public static AlertDialog showDialog(@NotNull Activity activity,
                                                @DrawableRes int icon, CharSequence title, CharSequence message,
                                                CharSequence comment,
                                                CharSequence negative, CharSequence positive,
                                                @Nullable final DialogClickListener listener) {
        // Every CharSequence overload ends here. The dialog is not stored in mAlertDialog, so it
        // neither blocks nor gets replaced by the tracked dialogs, and the caller owns dismissing
        // it.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialog_Theme_DayNight)
                .setIcon(icon).setTitle(title).setMessage(message).setComment(comment)
                .setNegativeButton(negative, (d, w) -> {
                    if (listener != null) {
                        listener.onNegativeBtnClick(d);
                    }
                })
                .setPositiveButton(positive, (d, w) -> {
                    if (listener != null) {
                        listener.onPositiveBtnClick(d);
                    }
                })
                .show();

        // Attached after show(); with a null listener, button taps and cancellation do nothing
        // beyond closing the dialog.
        dialog.setOnCancelListener((d) -> {
            if (listener != null) {
                listener.onCancelClick(d);
            }
        });

        return dialog;
    }

    /**
     * Callbacks used by the showDialog variants: one for each button plus one for cancellation,
     * each receiving the dialog that raised it.
     */
    public interface DialogClickListener {
        /**
         * 积极回应
         */
        void onPositiveBtnClick(DialogInterface dialog);

        /**
         * 消极回应
         */
        void onNegativeBtnClick(DialogInterface dialog);

        /**
         * 取消了对话框
         */
        void onCancelClick(DialogInterface dialog);
    }

    /**
     * Adapter with empty bodies, so a caller overrides only the callbacks it needs.
     */
    public abstract static class AbsDialogClickListener implements DialogClickListener {

        @Override
        public void onPositiveBtnClick(DialogInterface dialog) {
        }

        @Override
        public void onNegativeBtnClick(DialogInterface dialog) {
        }

        /**
         * 取消了对话框
         */
        @Override
        public void onCancelClick(DialogInterface dialog) {
        }
    }
}
