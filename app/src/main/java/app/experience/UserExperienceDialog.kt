/*
 * Builds and shows a confirmation dialog for the user experience setting. The message joins two
 * resource strings. The second is drawn smaller and faded, and the last six characters of the
 * whole text become a blue tappable link. showDialog hands the built text to PrivacyDialogs, then
 * sets LinkMovementMethod on the message view before showing it, so the link reacts to taps. Each
 * button sets the checkbox preference and mirrors that value into key-value storage. The negative
 * button checks the box, hides the bubble and stores the init flag as false; the positive button
 * and cancel uncheck it.
 */
package app.experience

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DarkModeUtils
import app.zalneza.util.LaunchUtils
import app.zalneza.util.PrivacyDialogs
import app.zalneza.util.ResourceUtils
import com.xiaomi.aireco.utils.ClickTextSpan
import app.resources.ResourceIdsH
import app.util.KvUtils
import com.xiaomi.aireco.utils.StyleableCheckBoxPreference
import miuix.appcompat.app.AlertDialog

object UserExperienceDialog {
    private fun buildDialogMessage(): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val desc2 = ContextUtil.getContext().getString(ResourceIdsH.experience_comment_dialog)
        sb.append(ContextUtil.getContext().getString(ResourceIdsH.user_experience_dialog_message))
        sb.append("\n\n")
        sb.append(desc2)
        val msg = sb.toString()
        // indexOf returns the first occurrence, so if desc2 also appears inside the first string,
        // the styling lands on that earlier copy rather than after the blank line.
        val recyclePolicyTextStart = msg.indexOf(desc2)
        if (recyclePolicyTextStart >= 0) {
            // The true flag makes 14 a density-independent size rather than raw pixels.
            sb.setSpan(
                AbsoluteSizeSpan(14, true),
                recyclePolicyTextStart, recyclePolicyTextStart + desc2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The secondary paragraph gets 40% alpha black on a light theme and 40% alpha white in
            // dark mode, so it is dimmed against either background.
            if (!DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())) {
                sb.setSpan(
                    ForegroundColorSpan(Color.argb(0.4f, 0.0f, 0.0f, 0.0f)),
                    recyclePolicyTextStart, recyclePolicyTextStart + desc2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                sb.setSpan(
                    ForegroundColorSpan(Color.argb(0.4f, 1.0f, 1.0f, 1.0f)),
                    recyclePolicyTextStart, recyclePolicyTextStart + desc2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // 设置文本颜色为蓝色
        sb.setSpan(
            ForegroundColorSpan(Color.BLUE),
            sb.toString().length - 6, sb.toString().length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // 设置文本点击事件
        sb.setSpan(
            ClickTextSpan(
                ContextUtil.getContext(),
                false,
                PrivacyLinkCallback()
            ),
            sb.toString().length - 6,
            sb.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both the blue span and the click span cover the final six characters of the full text,
        // so they land on the link words only when desc2 ends with a six-character label, and
        // setSpan needs the text to be at least six characters long. Tapping that range runs
        // PrivacyLinkCallback, which opens the privacy page.
        return sb
    }

    /**
     * pref is nullable here, but every button path goes through updateSwitch, which dereferences
     * it with !!, so a null pref throws as soon as the user responds.
     */
    fun showDialog(activity: Activity, pref: StyleableCheckBoxPreference?) {
        val dialog: AlertDialog = PrivacyDialogs.showDialog(
            activity,
            ResourceUtils.getStringById(ResourceIdsH.user_experience_dialog_title),
            buildDialogMessage(),
            ResourceUtils.getStringById(ResourceIdsH.user_experience_dialog_positive),
            ResourceUtils.getStringById(ResourceIdsH.user_experience_dialog_negative),
            object : PrivacyDialogs.DialogCallback {
                // Declining hides the experience bubble, leaves the switch checked and records the
                // init switch flag as false; this is the only caller of saveInitSwitch.
                override fun onNegative(dialog: DialogInterface?) {
                    // 不再显示用户体验气泡
                    KvUtils.putBoolean(
                        ContextUtil.getContext(),
                        "user_experience_bubble_show",
                        false
                    )
                    updateSwitch(pref, true)
                    saveInitSwitch(false)
                }

                // Dismissing without a button has the same effect on the switch as the positive
                // button.
                override fun onCancel(dialog: DialogInterface?) {
                    updateSwitch(pref, false)
                }

                override fun onPositive(dialog: DialogInterface?) {
                    updateSwitch(pref, false)
                }

            })
        // Without a movement method, ClickTextSpan would get no touch events. When messageView is
        // null the call is skipped and the link cannot be tapped.
        dialog.messageView?.movementMethod = LinkMovementMethod.getInstance()
        dialog.show()
    }

    /**
     * Keeps the UI checkbox and the stored user_experience_switch_status value in step by writing
     * the same boolean to both.
     */
    fun updateSwitch(switch: StyleableCheckBoxPreference?, enable: Boolean) {
        switch!!.setChecked(enable)
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            "user_experience_switch_status",
            enable
        )
    }

    private fun saveInitSwitch(enable: Boolean) {
        // 初始化用户体验开关状态
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            "init_user_experience_switch",
            enable
        )
    }

    /**
     * Opens the same page that the message link reaches through PrivacyLinkCallback.
     */
    fun openPrivacyPage() {
        LaunchUtils.openWebPage(
            ContextUtil.getContext(),
            "https://privacy.example/suggestion/zh_CN/"
        )
    }

}
