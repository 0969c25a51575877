/*
 * Shows one feature option as a tappable row and, on tap, opens that option's target after
 * whatever gate its feature key needs. The constructor inflates the layout. initData then stores
 * the feature detail and option group, fills the text, installs the click listener and sets up
 * touch feedback, so it must run before a tap does anything useful. The listener branches on
 * whether an ObjectAction was given and on the feature key. The gates are a privacy dialog,
 * permission checks, a Mi account login, or handing the key back through the action. Every path
 * that passes its gate ends in click, which tracks the event and launches the first option's
 * intent.
 */
package com.xiaomi.aireco.ui.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetailOptionGroup
import com.xiaomi.aireco.action.ObjectAction
import com.xiaomi.aireco.main.R
import com.xiaomi.zalneza.main.databinding.FeatureItemBinding
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassSettingClick
import com.xiaomi.aireco.ui.activity.FeatureActivity
import com.xiaomi.aireco.ui.activity.JumpInstallAppActivity
import com.xiaomi.aireco.ui.activity.ScenarioEnumData
import com.xiaomi.aireco.util.PermissionUtils
import com.xiaomi.aireco.utils.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.DialogUtils
import com.xiaomi.zalneza.utils.PackageUtil

import miuix.animation.Folme

class ItemView : FrameLayout {
    /**
     * Set by initData and read by callOnClick, which has no arguments to take it from.
     */
    private var mFeatureDetail: FeatureDetail? = null
    /**
     * Inflated once in the three-argument constructor, which both constructors reach.
     */
    lateinit var featureItemBinding: FeatureItemBinding
    /**
     * Supplies the row's text and launch target; only option index 0 is ever read from it.
     */
    private var optionGroup: FeatureDetailOptionGroup? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot true adds the inflated layout as this FrameLayout's child, so the binding
        // root is the tappable area.
        featureItemBinding =
            FeatureItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * With a null action, every key goes through the privacy dialog first. With a non-null action,
     * the when below decides per key and can pass the key back through action.run instead of
     * opening it.
     */
    fun initData(
        featureActivity: FeatureActivity,
        title: String?,
        featureDetail: FeatureDetail?,
        optionGroup : FeatureDetailOptionGroup?,
        action: ObjectAction<String?>?
    ) {
        this.optionGroup = optionGroup
        mFeatureDetail = featureDetail
        visibility = VISIBLE
        featureItemBinding.tvItem.text = optionGroup?.getOptions(0)?.title
        // The subtitle is made visible only for a non-empty description; otherwise tvSub keeps the
        // visibility the layout gives it.
        if (optionGroup?.getOptions(0)?.desc!!.isNotEmpty()) {
            featureItemBinding.tvSub.visibility = VISIBLE
            featureItemBinding.tvSub.text = optionGroup?.getOptions(0)?.desc
        }
        featureItemBinding.root.setOnClickListener { view: View? ->
            Logger.info(
                TAG,
                "featureItemBinding click"
            )
            // In this branch the click is tracked now and tracked again inside click once the
            // dialog is confirmed.
            if (action == null) {
                handleSettingClick(title, optionGroup?.getOptions(0)?.title, featureDetail?.key)
                DialogUtils.showPrivacyDialog(
                    context,
                    featureDetail?.key,
                    null
                ) { _: DialogInterface?, _: Int ->
                    if (featureDetail?.key == "schedule") {
                        // Schedule needs both background location and GPS on; otherwise the
                        // activity runs its own location permission check.
                        if (PermissionUtils.checkBackgroundLocationPermission() && PermissionUtils.checkGPSServiceIsOpen()) {
                            Logger.info(TAG, "schedule function click")
                            click(
                                title,
                                featureDetail
                            )
                        } else {
                            featureActivity.clickCheckLocationPermission()
                        }
                    } else {
                        Logger.info(
                            TAG,
                            "not is schedule function click"
                        )
                        click(title, featureDetail)
                    }
                }
                // Ends the no-action path so the per-key routing runs only when action is
                // non-null, letting Kotlin smart-cast action inside the when.
                return@setOnClickListener
            }
            // Example: key "travel" with a valid account but no background location calls
            // action.run("travel"), so the caller handles the permission and nothing is opened.
            when (featureDetail?.key) {
                "schedule" -> {
                    Logger.info(
                        TAG,
                        "action == null schedule function click"
                    )
                    // Here schedule is gated on calendar permission rather than location; without
                    // it the key goes to action.
                    if (PermissionUtils.checkCalendarPermission()) {
                        click(title, featureDetail)
                    } else {
                        action.run("schedule")
                    }
                }

                "metro_code" -> {
                    Logger.info(
                        TAG,
                        "metro function click"
                    )
                    // Metro opens directly, with no dialog, permission or account gate.
                    click(title, featureDetail)
                }

                "travel" -> {
                    Logger.info(
                        TAG,
                        "travel function click"
                    )
                    // Travel needs a valid Mi account first and then background location.
                    if (AccountUtil.isValidMiAccount(ContextUtil.getContext())) {
                        Logger.info(TAG, "travel function validMiAccount true")
                        if (PermissionUtils.checkBackgroundLocationPermission()) {
                            Logger.info(TAG, "travel function checkBackgroundLocationPermission true")
                            click(title, featureDetail)
                        } else {
                            Logger.info(
                                TAG,
                                "travel function checkBackgroundLocationPermission false"
                            )
                            action.run("travel")
                        }
                    } else {
                        Logger.info(TAG, "travel function validMiAccount false")
                        // The returned intent is started only when isSucceed is false, with
                        // NEW_TASK set before starting it through ContextUtil's context; on
                        // success nothing is opened until the user taps again.
                        AccountUtil.startMiLoginOrConfirmPwd(ContextUtil.getContext(), "i.ai.mi.com"
                        ) { isSucceed: Boolean, intent: Intent ->
                            if (!isSucceed) {
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                ContextUtil.getContext().startActivity(intent)
                            }
                        }
                    }
                }

                "medicine" -> {
                    Logger.info(
                    TAG,
                    "medicine function click"
                )
                // Medicine uses the same account gate as travel but has no permission check.
                if (AccountUtil.isValidMiAccount(ContextUtil.getContext())) {
                    click(title, featureDetail)
                } else {
                    AccountUtil.startMiLoginOrConfirmPwd(ContextUtil.getContext(), "i.ai.mi.com"
                    ) { isSucceed: Boolean, intent: Intent ->
                        if (!isSucceed) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            ContextUtil.getContext().startActivity(intent)
                        }
                    }
                }
                }

                "anniversary" -> {
                    Logger.info(
                    TAG,
                    "anniversary function click"
                )
                // Anniversary uses the same account-only gate as medicine.
                if (AccountUtil.isValidMiAccount(ContextUtil.getContext())) {
                    click(title, featureDetail)
                } else {
                    AccountUtil.startMiLoginOrConfirmPwd(ContextUtil.getContext(), "i.ai.mi.com"
                    ) { isSucceed: Boolean, intent: Intent ->
                        if (!isSucceed) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            ContextUtil.getContext().startActivity(intent)
                        }
                    }
                }
                }

                "menstrual" -> DialogUtils.showPrivacyDialog(
                    context,
                    featureDetail?.key,
                    null
                ) { _: DialogInterface?, _: Int ->
                    if (!featureActivity.binding.fwSwitch.isChecked) {
                        // Confirming the dialog also switches the activity's function switch on if
                        // it was off, before permissions are checked and the target opens.
                        featureActivity.binding.fwSwitch.setFuncCheck(true)
                    }
                    Logger.info(
                        TAG,
                        "menstrual function click"
                    )
                    featureActivity.initCheckPermission()
                    click(title, featureDetail)
                }
                else -> {
                    // Any other key, including a null key, opens only after the privacy dialog is
                    // confirmed.
                    run {
                        Logger.info(
                            TAG,
                            "function click"
                        )
                        DialogUtils.showPrivacyDialog(
                            context,
                            featureDetail?.key,
                            null
                        ) { _: DialogInterface?, _: Int ->
                            click(
                                title,
                                featureDetail
                            )
                        }
                    }
                }
            }
        }
        // Touch feedback tints the pressed background with view_black and keeps scale at 1, so the
        // row does not shrink.
        Folme.useAt(featureItemBinding.root).touch()
            .setBackgroundColor(resources.getColor(R.color.view_black, null))
            .setScale(1f)
            .handleTouchOf(featureItemBinding.root)
    }

    /**
     * Builds one setting-click event of the setting type and hands it to TrackEvents.
     */
    private fun handleSettingClick(pageName: String?, clickContent: String?, topicName: String?) {
        val entityClassSettingClick = EntityClassSettingClick()
        entityClassSettingClick.page_name = pageName
        entityClassSettingClick.type = OtConstants.VALUE_SETTING_TYPE_SETTING
        entityClassSettingClick.click_content = clickContent
        entityClassSettingClick.topicName = topicName
        TrackEvents.trackClick(entityClassSettingClick)
    }

    /**
     * Tracking happens before any check, so a click is recorded even when nothing opens.
     */
    private fun click(title: String?, featureDetail: FeatureDetail?) {
        Logger.info(TAG,"feature click title = $title")
        handleSettingClick(title, optionGroup?.getOptions(0)?.title, featureDetail?.key)
        // With no intent string on the first option, nothing is launched.
        if (optionGroup?.getOptions(0)?.intent == null) return
        // Without the health app installed, open the install prompt instead
        if ("menstrual" == featureDetail?.key  && !PackageUtil.isAppInstalled(
                context,
                "com.mi.health"
            )
        ) {
            val intent = Intent(context, JumpInstallAppActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            intent.putExtra(OtConstants.KEY_PACKAGE_NAME, "com.mi.health")
            context.startActivity(intent)
            return
        }
        try {
            // Example: "intent:#Intent;end" is kept as is, while "path/x" becomes getBaseUrl() +
            // "path/x"; a null value becomes the base URL followed by "null".
            var intentUrl : String? = optionGroup?.getOptions(0)?.intent
            Logger.info(
            TAG,
            "intentUrl = $intentUrl")
            // Anything that is not an intent URI is treated as a path under the base URL
            intentUrl = if (intentUrl?.startsWith("intent") == true) {
                 intentUrl
            } else {
                ScenarioEnumData.getBaseUrl() + intentUrl
            }
            // URI_INTENT_SCHEME lets the string carry the component, action and extras; a
            // malformed string throws and is caught below.
            val intent = Intent.parseUri(
                intentUrl,
                Intent.URI_INTENT_SCHEME
            )
            Logger.info(
                TAG,
                " Intent.URI_INTENT_SCHEME $intentUrl"
            )
            // CLEAR_TOP brings an existing instance of the target to the front by finishing the
            // activities above it, instead of stacking a copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            Logger.info(
                TAG,
                " startActivity $intentUrl"
            )
        } catch (e: Exception) {
            // Parse and start failures, such as no matching activity, are only logged, so the tap
            // ends silently.
            Logger.errorWithThrowable(
                "ItemView",
                " startActivity failure ",
                e
            )
        }
    }


    /**
     * Skips the listener's dialog, permission and account gates and goes straight to click with
     * the feature's itemTitle; it returns true even when click launches nothing.
     */
    override fun callOnClick(): Boolean {
        Logger.info(TAG, "call on Click")
        click(mFeatureDetail?.itemTitle, mFeatureDetail)
        return true
    }

    companion object {
        /**
         * Log tag shared by every Logger call here except the failure log in click, which passes
         * "ItemView".
         */
        private const val TAG = "ZalneZaEngine_ItemView"
    }
}
