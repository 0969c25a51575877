/*
 * Holds shared intent-URI strings for opening the in-app web activity, plus helpers that build
 * miuix alert dialogs for privacy notices, permission prompts and two-button confirmations.
 * switchPrivacyInfo and permissionDialogInfo only fill a builder they are given and leave showing
 * it to the caller. locationPermissionDialog and the two show functions create and show the dialog
 * themselves. Callers learn the user's choice through DialogInterface.OnClickListener callbacks
 * whose which argument carries a small integer code, not the platform button constants. None of
 * these functions write the stored flags they read.
 */
package com.xiaomi.aireco.utils

import com.xiaomi.zalneza.utils.DataStoreUtils
import app.util.KvUtils
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.annotation.StringRes
import com.xiaomi.aireco.main.R
import miuix.appcompat.app.AlertDialog

/**
 * The three medicine URIs start at a path with no scheme-and-host part in front of it, unlike the
 * nucleic ones. All the URIs use the intent URI form, where S. and B. prefixes mark string and
 * boolean extras and end closes the fragment. The navigation bar color is percent-encoded so that
 * its # does not split the fragment.
 */
val MEDICINE_ADD_URI = "/h5/ai-user-info-fe/" +
        "#/mymedicine/edit#Intent;" +
        "scheme=https;" +
        "launchFlags=0x10000000;" +
        "component=com.xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
        "S.statusBarTextBlack=true;" +
        "B.nativeLoading=true;" +
        "S.navigationBarColor=%23FFFFFF;" +
        "B.fromActivity=true;" +
        "B.innerApp=true;" +
        "S.webFullScreen=true;end"

val MEDICINE_INFO_URI = "/h5/ai-user-info-fe/" +
        "#/mymedicine#Intent;" +
        "scheme=https;" +
        "launchFlags=0x10000000;" +
        "component=com.xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
        "S.statusBarTextBlack=true;" +
        "B.nativeLoading=true;" +
        "S.navigationBarColor=%23FFFFFF;" +
        "B.fromActivity=true;" +
        "B.innerApp=true;" +
        "S.webFullScreen=true;end"

val MEDICINE_LAW_URI = "/h5/ai-user-info-fe/" +
        "#/drugdisclaimer#Intent;" +
        "scheme=https;" +
        "launchFlags=0x10000000;" +
        "component=com.xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
        "S.statusBarTextBlack=true;" +
        "B.nativeLoading=true;" +
        "S.navigationBarColor=%23FFFFFF;" +
        "B.fromActivity=true;" +
        "B.innerApp=true;" +
        "S.webFullScreen=true;end"

/**
 * The three nucleic URLs share the same route and extras and differ only in host, so a change to
 * the extras has to be made in all three.
 */
val NUCLEIC_URL_PREVIEW = "intent://preview.assistant.example" +
        "/h5/ai-user-info-fe/#/nuclein#Intent;" +
        "scheme=https;" +
        "launchFlags=0x10000000;" +
        "component=com.xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
        "S.statusBarTextBlack=true;" +
        "B.nativeLoading=true;" +
        "S.navigationBarColor=%23FFFFFF;" +
        "B.fromActivity=true;" +
        "B.innerApp=true;" +
        "S.webFullScreen=true;end"

val NUCLEIC_URL_PREVIEW4TEST = "intent://preview4test.assistant.example" +
        "/h5/ai-user-info-fe/#/nuclein#Intent;" +
        "scheme=https;" +
        "launchFlags=0x10000000;" +
        "component=com.xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
        "S.statusBarTextBlack=true;" +
        "B.nativeLoading=true;" +
        "S.navigationBarColor=%23FFFFFF;" +
        "B.fromActivity=true;" +
        "B.innerApp=true;" +
        "S.webFullScreen=true;end"

val NUCLEIC_URL_PROD = "intent://assistant.example/h5/" +
        "ai-user-info-fe/#/nuclein#Intent;" +
        "scheme=https;launchFlags=0x10000000;" +
        "component=com.xiaomi.aireco/com.xiaomi.aireco.web.AiWebActivity;" +
        "S.statusBarTextBlack=true;" +
        "B.nativeLoading=true;" +
        "S.navigationBarColor=%23FFFFFF;" +
        "B.fromActivity=true;" +
        "B.innerApp=true;" +
        "S.webFullScreen=true;end"

/**
 * Fills builder with a privacy notice for cardType and returns true only when it did so. A null or
 * unlisted cardType, or a stored flag that is already true, returns false and leaves the builder
 * untouched.
 */
fun switchPrivacyInfo(builder: AlertDialog.Builder, cardType: String?): Boolean {
    var showDialog = false
    when (cardType) {
        "travel",
        "schedule",
        "metro_code",
        "predict",
        "settingPage",
        "iot",
        "parking_assistant",
        "weather",
        "attendance" -> {
            // The location-style cards share one flag read through DataStoreUtils with a default
            // of false. The menstrual card reads its own flag through KvUtils, so setting one flag
            // never suppresses the other notice.
            if (!DataStoreUtils.getData("privacyDialog", false)) {
                val titleResId = R.string.request_location_permission_dialog_title
                builder.setTitle(titleResId)
                val context = builder.context
                val reasonResId = R.string.request_location_permission_dialog_reason
                val message = context.getString(reasonResId)
                //设置加粗和颜色样式
                val messageSS = SpannableString(message)
                // These offsets are character indexes into the localized reason string, so they
                // line up only with that text and require it to be at least 82 characters long.
                // The styled ranges are 32 to 40 and 56 to 82, end exclusive.
                var start = 32
                val end = 40
                // SPAN_EXCLUSIVE_INCLUSIVE extends the styling to text inserted at a range's end
                // but not at its start.
                messageSS.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val brandColor = context.getColor(R.color.black)
                messageSS.setSpan(
                    ForegroundColorSpan(brandColor),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                start = 56
                val end2 = 82
                messageSS.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                messageSS.setSpan(
                    ForegroundColorSpan(brandColor),
                    start,
                    end2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                builder.setMessage(messageSS)
                builder.setComment(R.string.request_location_permission_dialog_hint)
                showDialog = true
            }
        }
        "menstrual" -> {
            if (!KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false)) {
                builder.setTitle(R.string.feature_menstrual_info_title)
                builder.setMessage(R.string.feature_menstrual_info_desc)
                builder.setComment(R.string.feature_menstrual_info_hint)
                showDialog = true
            }
        }
    }
    return showDialog
}

fun AlertDialog.Builder.permissionDialogInfo(
    permission: String,
    context: Context,
    listener: DialogInterface.OnClickListener?
): AlertDialog.Builder {
    // Any permission other than the three handled here leaves the builder unchanged, so the dialog
    // shows only what the caller already set.
    when (permission) {
        Manifest.permission.ACCESS_COARSE_LOCATION -> {
            setTitle(context.getString(R.string.dialog_location_title))
            setMessage(context.getString(R.string.dialog_location_message))
            // This button and the Bluetooth one never call listener; only the calendar branch
            // reports back to it.
            setPositiveButton(context.getString(R.string.setting)) { dialog, _ ->
                Toast.makeText(
                    context,
                    context.getString(R.string.permission_tip_text),
                    Toast.LENGTH_SHORT
                ).show()
                Utils.goXiaoMiMainager(context)
                dialog.dismiss()
            }
        }
        Manifest.permission.READ_CALENDAR -> {
            setTitle(R.string.calendar_dialog_title)
            setMessage(R.string.calendar_dialog_message)
            setPositiveButton(R.string.setting) { dialog, which ->
                Toast.makeText(context, R.string.calendar_dialog_agree, Toast.LENGTH_SHORT).show()
                Utils.goXiaoMiMainager(context)
                dialog.dismiss()
                // listener receives which = 1 after the dismiss, distinct from the 0 sent by the
                // refuse button in locationPermissionDialog.
                listener?.onClick(dialog, 1)
            }
        }
        Manifest.permission.BLUETOOTH_CONNECT -> {
            setTitle("请先允许“小爱建议”连接附近的设备")
            setMessage("开启小爱建议定位权限，点击去“设置-定位”，为获得更好的体验，请选择“始终允许”")
            setPositiveButton("去设置") { dialog, _ ->
                Toast.makeText(context, "请在连接附近的设备权限中选择“始终允许”", Toast.LENGTH_SHORT).show()
                Utils.goXiaoMiMainager(context)
                dialog.dismiss()
            }
        }
    }
    return this
}

/**
 * 显示自定义权限提示弹窗
 * @param permission 权限名
 * @param context 上下文
 * @param listener 点击事件监听器
 */
fun locationPermissionDialog(
    context: Context,
    permission: String,
    listener: DialogInterface.OnClickListener? = null
) {
    // The refuse button and cancel handler are set before permissionDialogInfo adds the title,
    // message and positive button. Every permission therefore gets a refuse button, even when no
    // branch matches.
    val builder = AlertDialog.Builder(context, R.style.AlertDialog_Theme_DayNight)
        .setNegativeButton(context.getString(R.string.refuse)) { dialog, _ ->
            dialog.dismiss()
            listener?.onClick(dialog, 0)
        }
        .setOnCancelListener {
            // A back press or outside-touch cancel closes the dialog without calling listener, so
            // the caller gets no callback for it.
            it.dismiss()
        }
    builder.permissionDialogInfo(permission, context, listener)
        .create()
        .show()
}

/**
 * Shows a titled dialog with an optional comment and reports the user's choice only once the
 * dialog closes. It calls cancelClickListener or confirmClickListener with a null dialog and which
 * set to the code recorded below.
 */
fun showMessageWithCommentDialog(
    context: Context,
    @StringRes titleStringId: Int,
    messageId: Int,
    commentId: Int,
    negBtnStringId: Int,
    posBtnStringId: Int,
    cancelClickListener: DialogInterface.OnClickListener,
    confirmClickListener: DialogInterface.OnClickListener
): AlertDialog {
    // Records how the dialog closed: 0 none, 1 negative button, 2 positive button, 3 cancel. The
    // button, cancel and dismiss lambdas all share this captured local.
    var listenerType = 0
    val builder = AlertDialog.Builder(context, R.style.AlertDialog_Theme_DayNight)
        .setTitle(titleStringId)
        .setMessage(messageId)
    // A commentId of 0 means no comment line, since 0 is never a valid resource id.
    if (commentId != 0) {
        builder.setComment(commentId)
    }
    val dialog = builder
        .setNegativeButton(negBtnStringId) { dialog, which ->
            listenerType = 1
        }
        .setPositiveButton(posBtnStringId) { dialog, which ->
            listenerType = 2
        }
        .setOnCancelListener {
            listenerType = 3
        }
        .setOnDismissListener {
            // Dispatching here, not in the button lambdas, means the callback runs after the
            // dialog has closed. A dismissal with listenerType still 0, such as a programmatic
            // dismiss, calls neither listener. For example, a tap on the positive button sets 2,
            // and the dismiss then calls confirmClickListener.onClick(null, 2).
            when (listenerType) {
                1 -> cancelClickListener.onClick(null, listenerType)
                2 -> confirmClickListener.onClick(null, listenerType)
                // Cancel is also routed to the cancel listener, and callers can tell it apart from
                // the negative button only because which is 3 instead of 1.
                3 -> cancelClickListener.onClick(null, listenerType)
            }
        }
        .show()
    return dialog
}

/**
 * Follows the same flow and codes as showMessageWithCommentDialog, but takes the message as ready
 * text instead of a resource id.
 */
fun showCommitConfirmCommentDialog(
    context: Context,
    @StringRes titleStringId: Int,
    messageId: String,
    commentId: Int,
    negBtnStringId: Int,
    posBtnStringId: Int,
    cancelClickListener: DialogInterface.OnClickListener,
    confirmClickListener: DialogInterface.OnClickListener
): AlertDialog {
    var listenerType = 0
    val builder = AlertDialog.Builder(context, R.style.AlertDialog_Theme_DayNight)
        .setTitle(titleStringId)
        .setMessage(messageId)
    if (commentId != 0) {
        builder.setComment(commentId)
    }
    val dialog = builder
        .setNegativeButton(negBtnStringId) { dialog, which ->
            listenerType = 1
        }
        .setPositiveButton(posBtnStringId) { dialog, which ->
            listenerType = 2
        }
        .setOnCancelListener {
            listenerType = 3
        }
        .setOnDismissListener {
            when (listenerType) {
                1 -> cancelClickListener.onClick(null, listenerType)
                2 -> confirmClickListener.onClick(null, listenerType)
                3 -> cancelClickListener.onClick(null, listenerType)
            }
        }
        .show()
    return dialog
}
