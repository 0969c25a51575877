/*
 * Shows a consent dialog for the user-experience program and records the user's answer in
 * key-value storage. showUserExperienceDialog builds its message with getUserExperienceComment,
 * which appends a grey note under the main text and turns the last six characters into a blue,
 * clickable span that opens PRIVACY_URL through startPrivacyAgree. Each button and the cancel path
 * go through setExperienceCheck, which ticks the given checkbox preference and stores the same
 * value under "user_experience_switch_status". Joining also writes false to
 * "user_experience_bubble_show" and, through setExperiencePreference, to
 * "init_user_experience_switch".
 */
package com.xiaomi.aireco.function.experience

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.xiaomi.aireco.main.R
import com.xiaomi.aireco.util.callback.IGetDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import com.xiaomi.aireco.utils.ClickTextSpan
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.DarkUtils
import com.xiaomi.aireco.utils.DialogUtils
import com.xiaomi.aireco.utils.LaunchUtils
import app.util.KvUtils
import com.xiaomi.aireco.utils.StyleableCheckBoxPreference
import com.xiaomi.aireco.utils.UIHelper
import miuix.appcompat.app.AlertDialog

object UserExperienceHelper {
    fun startPrivacyAgree() {
        LaunchUtils.openWebPage(
            ContextUtil.getContext(),
            PRIVACY_URL
        )
    }

    fun showUserExperienceDialog(
        activity: Activity,
        preference: StyleableCheckBoxPreference?
    ) {
        val alertDialog: AlertDialog = DialogUtils.showDialog(
            activity,
            UIHelper.getString(R.string.experience_title_dialog),
            getUserExperienceComment(),
            UIHelper.getString(R.string.experience_cancel_dialog),
            UIHelper.getString(R.string.experience_join_dialog),
            object : DialogUtils.DialogClickListener {
                override fun onNegativeBtnClick(dialog: DialogInterface) {
                    setExperienceCheck(preference, false)
                }

                override fun onPositiveBtnClick(dialog: DialogInterface) {
                    KvUtils.putBoolean(
                        ContextUtil.getContext(),
                        "user_experience_bubble_show",
                        false
                    )
                    setExperienceCheck(preference, true)
                    // Joining stores false here, while setExperienceCheck has just stored true
                    // under a different key.
                    setExperiencePreference(false)
                }

                override fun onCancelClick(dialog: DialogInterface) {
                    setExperienceCheck(preference, false)
                }
            })
        // Without LinkMovementMethod the ClickTextSpan would be drawn but taps on it would do
        // nothing, so this must be set on the message view before the dialog is shown.
        alertDialog.messageView?.movementMethod = LinkMovementMethod.getInstance()
        alertDialog.show()
    }

    /**
     * The preference must not be null: the !! throws before the stored switch value is written.
     */
    fun setExperienceCheck(preference: StyleableCheckBoxPreference?, checked: Boolean) {
        preference!!.setChecked(checked) // 当需要修改CheckBox的时候
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            "user_experience_switch_status",
            checked
        )
    }

    fun setExperiencePreference(checked: Boolean) {
        KvUtils.putBoolean(
            ContextUtil.getContext(),
            "init_user_experience_switch",
            checked
        )
    }

    private fun getUserExperienceComment(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // The note is appended after a blank line, so for content "ab" and note "cd" the text is
        // "ab\n\ncd" and the note starts at index 4.
        val highLight = ContextUtil.getContext().getString(R.string.experience_comment_dialog)
        ssb.append(ContextUtil.getContext().getString(R.string.experience_content_dialog))
            .append("\n\n").append(highLight)
        val content = ssb.toString()
        // indexOf finds the first case-sensitive match, so if the main content already contains
        // the note's text, the size and colour spans land on that earlier copy.
        val start = content.indexOf(highLight, 0, false)
        if (start >= 0) {
            // 创建一个 AbsoluteSizeSpan span对象,并且设置文字的大小是14dp
            val assp = AbsoluteSizeSpan(14, true)
            ssb.setSpan(
                assp, start, start + highLight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 创建一个 ForegroundColorSpan span对象，并且设置文字颜色,0.4为透明度
            if (!DarkUtils.isEnableDarkMode(ContextUtil.getContext())) {
                // On a light theme the note is black at 40% alpha; the dark-theme branch uses
                // white at 40% alpha.
                val fcsSpan: ForegroundColorSpan =
                    ForegroundColorSpan(Color.argb(0.4f, 0.0f, 0.0f, 0.0f))
                ssb.setSpan(
                    fcsSpan,
                    start,
                    start + highLight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val fcsSpan: ForegroundColorSpan =
                    ForegroundColorSpan(Color.argb(0.4f, 1.0f, 1.0f, 1.0f))
                ssb.setSpan(
                    fcsSpan,
                    start,
                    start + highLight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The link covers the last six characters of the whole text, which lie inside the note, so
        // the note's wording must end with the link text; for a 30-character text the span runs
        // from 24 to 30.
        val protocolSpan = ForegroundColorSpan(Color.BLUE)
        // 设置字段颜色，末尾6个字符为隐私链接文字
        ssb.setSpan(
            protocolSpan,
            ssb.toString().length - 6,
            ssb.toString().length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The click span's onSuccess opens the privacy page, and its onError is ignored.
        ssb.setSpan(
            ClickTextSpan(
                ContextUtil.getContext(), false,
                object : IGetDataCallback<View?> {
                    override fun onSuccess(view: View?) {
                        startPrivacyAgree()
                    }

                    override fun onError(err: ErrorResult) {}
                }),
            ssb.toString().length - 6, ssb.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }

    private const val PRIVACY_URL = "https://privacy.vendor.example/assistant/zh_CN/"
}
