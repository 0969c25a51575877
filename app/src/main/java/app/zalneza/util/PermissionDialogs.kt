/*
 * Fills miuix AlertDialog builders for a privacy notice, permission prompts and a generic confirm
 * dialog. showPermissionDialog adds the cancel button and cancel handling, then passes the builder
 * to buildPermissionDialog, which sets the text and a positive button for each permission string.
 * showConfirmDialog records which button was pressed and calls the matching listener only once the
 * dialog is dismissed.
 */
package app.zalneza.util

import com.xiaomi.zalneza.utils.DataStoreUtils
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.annotation.StringRes
import app.resources.ColorRes2
import app.resources.StringIds
import app.resources.StyleIds
import app.util.KvUtils
import com.xiaomi.zalneza.utils.Utils
import miuix.appcompat.app.AlertDialog
import com.xiaomi.aireco.utils.ContextUtil

object PermissionDialogs {

    /**
     * Boolean extra that createNotificationSettingsIntent always sets to true.
     */
    private const val fromSettingsHomepageKey = "is_from_settings_homepage"

    /**
     * Non-permission key that buildPermissionDialog handles with the same notification dialog as
     * POST_NOTIFICATIONS.
     */
    private const val postNotificationsDialogKey = "post_notifications_dialog"

    /**
     * 按类型向弹窗写入隐私说明，写入后返回 true
     */
    @JvmStatic
    fun applyPrivacyDialog(builder: AlertDialog.Builder, type: String?): Boolean {
        // Returns false when nothing was written: a null or unknown type, or a type whose
        // acceptance flag is already stored. True means the title, message and checkbox comment
        // were all set.
        var hasTitle = false
        when (type) {
            "menstrual" -> {
                val context = ContextUtil.getContext()
                // The menstrual notice uses its own KvUtils flag, separate from the shared
                // DataStore flag used by the other types. This method only reads these flags and
                // never sets them.
                if (KvUtils.getBoolean3(context, "menstrualPrivacyDialog", false)) {
                    return hasTitle
                }
                builder.setTitle(StringIds.menstrualPrivacyTitle)
                builder.setMessage(StringIds.menstrualPrivacyMessage)
                builder.setComment(StringIds.menstrualPrivacyCheckBoxText)
                hasTitle = true
            }

            "travel", "schedule", "metro_code", "predict", "settingPage",
            "iot", "parking_assistant", "weather", "attendance" -> {
                // All of these types share one DataStore flag, so once it is true, none of them
                // shows the notice.
                if (!DataStoreUtils.getData("privacyDialog", false)) {
                    builder.setTitle(StringIds.privacyDialogTitle)
                    val ss = SpannableString(
                        builder.getContext().getString(StringIds.privacyDialogMessage)
                    )
                    // The offsets are fixed character positions in the resolved message:
                    // characters 32–39 and 56–81 get bold text and the highlight colour. The
                    // message must be at least 82 characters long, or setSpan throws
                    // IndexOutOfBoundsException.
                    ss.setSpan(StyleSpan(Typeface.BOLD), 32, 40, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    val primaryColor = ColorRes2.highlight
                    ss.setSpan(
                        ForegroundColorSpan(builder.getContext().getColor(primaryColor)), 32, 40, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    ss.setSpan(StyleSpan(Typeface.BOLD), 56, 82, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    ss.setSpan(
                        ForegroundColorSpan(builder.getContext().getColor(primaryColor)), 56, 82, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    builder.setMessage(ss)
                    builder.setComment(StringIds.privacyDialogCheckBoxText)
                    hasTitle = true
                }
            }
        }
        return hasTitle
    }

    @JvmStatic
    fun createNotificationSettingsIntent(): Intent {
        val intent = Intent()
        // Uses the raw platform action and extra names for the per-app notification settings
        // screen. FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra(
            "android.provider.extra.APP_PACKAGE",
            ContextUtil.getContext().packageName
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(fromSettingsHomepageKey, true)
        return intent
    }

    @JvmStatic
    fun showPermissionDialog(context: Context, permission: String, listener: DialogInterface.OnClickListener?) {
        // The negative button reports which=0. The positive button comes from
        // buildPermissionDialog, depending on the permission.
        val builder = AlertDialog.Builder(context, StyleIds.layoutMain)
            .setNegativeButton(context.getString(StringIds.permissionDialogCancel)) { dialog, which ->
                handleConfirmClick(listener, dialog, which)
            }
            .setOnCancelListener { dialog -> dismissDialog(dialog) }
        // A permission string with no matching branch gets no title, message or positive button,
        // so the dialog shows only the cancel button.
        val bottomSheetDialog = buildPermissionDialog(builder, permission, context, listener).create()
        bottomSheetDialog.show()
    }

    /**
     * The passed which is ignored and the listener always receives 0. The calendar branch sends 1,
     * so a listener can tell cancel (0) from go-to-settings (1).
     */
    private fun handleConfirmClick(listener: DialogInterface.OnClickListener?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener?.onClick(dialog, 0)
    }

    @JvmStatic
    fun buildPermissionDialog(
        builder: AlertDialog.Builder,
        permission: String,
        context: Context,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog.Builder {
        when (permission) {
            "android.permission.ACCESS_COARSE_LOCATION" -> {
                // Location and calendar text comes from string resources, while the Bluetooth and
                // notification branches use literal text.
                builder.setTitle(context.getString(StringIds.locationPermissionTitle))
                builder.setMessage(context.getString(StringIds.locationPermissionMessage))
                builder.setPositiveButton(
                    context.getString(StringIds.goToSettings)
                ) { dialog, _ ->
                    Toast.makeText(context, context.getString(StringIds.locationPermissionToast), Toast.LENGTH_SHORT).show()
                    Utils.openAppSettings(context)
                    dialog.dismiss()
                }
            }

            "android.permission.BLUETOOTH_CONNECT" -> {
                builder.setTitle("请先允许“小爱建议”连接附近的设备")
                builder.setMessage("开启蓝牙授权，点击“去设置-连接附近设备”，为获得更好的体验，请选择“始终允许”")
                builder.setPositiveButton("去设置") { dialog, _ ->
                    Toast.makeText(context, "请在连接附近的设备权限中选择“始终允许”", Toast.LENGTH_SHORT).show()
                    Utils.openAppSettings(context)
                    dialog.dismiss()
                }
            }

            "android.permission.READ_CALENDAR" -> {
                builder.setTitle(StringIds.calendarPermissionTitle)
                builder.setMessage(StringIds.calendarPermissionMessage)
                // This is the only branch that notifies the listener, and it does so after opening
                // app settings.
                builder.setPositiveButton(StringIds.goToSettings) { dialog, _ ->
                    Toast.makeText(context, StringIds.calendarPermissionToast, Toast.LENGTH_SHORT).show()
                    Utils.openAppSettings(context)
                    dialog.dismiss()
                    listener?.onClick(dialog, 1)
                }
            }

            "android.permission.POST_NOTIFICATIONS" -> {
                builder.setTitle("请先允许“小爱建议”获取通知权限")
                builder.setMessage("点击“去设置-允许通知”")
                builder.setPositiveButton("去设置") { dialog, _ ->
                    context.startActivity(createNotificationSettingsIntent())
                    dialog.dismiss()
                }
            }

            postNotificationsDialogKey -> {
                builder.setTitle("请先允许“小爱建议”获取通知权限")
                builder.setMessage("点击“去设置-允许通知”")
                builder.setPositiveButton("去设置") { dialog, _ ->
                    context.startActivity(createNotificationSettingsIntent())
                    dialog.dismiss()
                }
            }
        }
        return builder
    }

    /**
     * @param cancelClickListener 取消按钮回调
     * @param confirmClickListener 确定按钮回调
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes checkBoxTextRes: Int,
        @StringRes negativeButtonTextRes: Int,
        @StringRes positiveButtonTextRes: Int,
        cancelClickListener: DialogInterface.OnClickListener,
        confirmClickListener: DialogInterface.OnClickListener
    ): AlertDialog {
        // 1=取消, 2=确定, 3=弹窗被取消
        var listenerType = 0
        // listenerType keeps the last button or cancel event. The dismiss listener, which runs
        // after any close, maps that value to a callback. Example: tapping the positive button
        // sets 2, then the dialog dismisses and confirmClickListener gets onClick(null, 2). A
        // dismissal with no earlier event leaves 0 and calls neither listener.
        val builder = AlertDialog.Builder(context, StyleIds.layoutMain)
            .setTitle(titleRes)
            .setMessage(descriptionRes)
        // A value of 0 means no checkbox comment is shown.
        if (checkBoxTextRes != 0) {
            builder.setComment(checkBoxTextRes)
        }
        builder.setNegativeButton(negativeButtonTextRes) { _, _ -> listenerType = 1 }
            .setPositiveButton(positiveButtonTextRes) { _, _ -> listenerType = 2 }
            .setOnCancelListener { _ -> listenerType = 3 }
            .setOnDismissListener { _ ->
                when {
                    listenerType == 2 -> confirmClickListener.onClick(null, listenerType)
                    listenerType == 1 || listenerType == 3 -> cancelClickListener.onClick(null, listenerType)
                }
            }
        return builder.show()
    }

    @JvmStatic
    fun getPostNotificationsDialogKey(): String {
        return postNotificationsDialogKey
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
