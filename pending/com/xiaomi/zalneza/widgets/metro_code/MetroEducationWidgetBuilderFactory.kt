/*
 * Renders the subway ride-code education card in a 2x2 and a 2x4 widget size, picking one of three
 * states from location permission, GPS state and a stored boolean flag. The factory accepts only
 * subway-education message records and wraps each one in a builder. On every update the builder
 * reads the flag, permission and GPS again, then sets texts, visibilities, images and click
 * PendingIntents on the matching RemoteViews. When permission and GPS are both on, it also queues
 * a completed-state record on a worker thread. A custom click other than the next-message action
 * sets the flag and requests a refresh, so the next render can show a different state.
 */
package com.xiaomi.zalneza.widgets.metro_code

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.mock.MessageRecordMocker
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

/**
 * 地铁乘车码教育场景创建WidgetBuilder
 */
class MetroEducationWidgetBuilderFactory : IWidgetBuilderFactory() {
    /**
     * Only records whose template type is SUBWAY_EDUCATION are claimed; any other type returns
     * false.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.SUBWAY_EDUCATION
    }

    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return MetroEducationWidgetBuilder(displayMessageRecord)
    }

    /**
     * Builder for one DisplayMessageRecord: the onCreate methods inflate the per-size layout, and
     * both onUpdate methods go through updateRemoteView with a size flag.
     */
    class MetroEducationWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilder(displayMessageRecord) {
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.metro_education_template_2x2)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.metro_education_template_2x4)
        }

        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            updateRemoteView(next, remoteViews2x2, true)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            updateRemoteView(next, remoteViews2x4, false)
        }

        /**
         * Picks one of three states. Example: flag false, permission granted, GPS off gives the
         * prompt branch; flag true with the same inputs gives the last branch with "开启位置服务";
         * permission and GPS both on give the jump branch whatever the flag is.
         */
        fun updateRemoteView(
            displayMessageRecord: DisplayMessageRecord,
            remoteViews: RemoteViews,
            is2x2: Boolean
        ) {
            val isGpsOpen = checkGpsServiceIsOpen()
            val isHasAllPermission =
                PermissionUtils.hasAllPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            val isMetroEducation =
                KvUtils.getBoolean3(
                    ContextUtil.getContext(),
                    MESSAGE_METRO_EDUCATION,
                    false
                )

            // The next button image and its click on R.id.cut are set first, for every state, with
            // the widget class of the current size so the click goes to the matching provider.
            if (is2x2) {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews,
                    WidgetDataUtil.getNextButtonStyleType()
                )
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x2::class.java,
                    remoteViews,
                    R.id.cut
                )
            } else {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews,
                    WidgetDataUtil.getNextButtonStyleType()
                )
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x4::class.java,
                    remoteViews,
                    R.id.cut
                )
            }
            // Both sizes take the title from the "title_2x2" key; the branches below may hide
            // these texts or, in the 2x4 jump state, overwrite them with fixed strings.
            val messageRecord = displayMessageRecord.messageRecord
            val titleText = messageRecord.templateDataMap.get("title_2x2")
            remoteViews.setTextViewText(R.id.title, titleText as String?)
            remoteViews.setTextViewText(R.id.sub_title, messageRecord.templateDataMap.get("sub_title"))
            var imageId: Int
            // Label passed as click content to the first button. It stays null in the jump branch,
            // but button clicks are only wired when permission or GPS is missing, and every such
            // branch assigns it.
            var text: String? = null
            // Entered only while the education flag is unset and at least one of permission or GPS
            // is missing.
            if (!isMetroEducation && (!isHasAllPermission || !isGpsOpen)) {    // 提示状态
                if (isMetroEducation) { // 用户已完成过地铁教育
                    if (is2x2) {
                        remoteViews.setViewVisibility(R.id.sub_title, View.GONE)
                    }
                    remoteViews.setViewVisibility(R.id.info_template, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.location_icon, View.GONE)
                    remoteViews.setViewVisibility(R.id.service_icon, View.GONE)
                } else {
                    remoteViews.setViewVisibility(R.id.info_template, View.GONE)
                }
                // The 2x2 layout has one button and the 2x4 layout has two, each size with its own
                // background image view.
                if (is2x2) {
                    imageId = R.drawable.metro_education_2x2
                    setButtonStyle(
                        remoteViews, "开启定位权限", R.id.button_text,
                        R.drawable.travel_education_location, R.id.button_icon
                    )
                    remoteViews.setImageViewResource(R.id.bg_img_2x2, imageId)

                } else {
                    setButtonStyle(
                        remoteViews, "开启定位权限", R.id.btn1_text,
                        R.drawable.travel_education_location, R.id.btn1_icon
                    )
                    setButtonStyle(
                        remoteViews, "了解一下", R.id.btn2_text,
                        R.drawable.ic_widget_learn_about, R.id.btn2_icon
                    )
                    imageId = R.drawable.metro_education_2x4
                    remoteViews.setImageViewResource(R.id.bg_img_2x4, imageId)
                }
                // Hides the labeled view in this prompt state.
                remoteViews.setViewVisibility(R.id.labeled, View.GONE)
                text = "开启定位权限"
            } else if (isHasAllPermission && isGpsOpen) {    // 跳转地铁乘车码页面
                // Jump target comes from template data and may be absent; both values are also
                // stored by setCompleteMessage below.
                val packageName =
                    messageRecord.templateDataMap.get("recent_use_app_package_name") as String?
                val jumpIntent =
                    messageRecord.templateDataMap.get("recent_use_app_intent") as String?
                setCompleteMessage(packageName, jumpIntent)
                // The 2x2 card hides its title, subtitle, info and button and shows only the
                // subway entry over the generic background, while the 2x4 card keeps the title
                // with fixed texts.
                if (is2x2) {
                    remoteViews.setViewVisibility(R.id.title, View.GONE)
                    remoteViews.setViewVisibility(R.id.sub_title, View.GONE)
                    remoteViews.setViewVisibility(R.id.info_template, View.GONE)
                    remoteViews.setViewVisibility(R.id.button, View.GONE)
                    remoteViews.setViewVisibility(R.id.labeled, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.widget2x2_subway, View.VISIBLE)
                    remoteViews.setImageViewResource(
                        R.id.bg_img_2x2,
                        R.drawable.caryards2x2_background
                    )
                } else {
                    remoteViews.setTextViewText(R.id.title, "地铁乘车码")
                    remoteViews.setTextViewText(R.id.sub_title, "一键进出站")
                    remoteViews.setTextViewText(R.id.fun_btn_text, "了解该功能 >")
                    remoteViews.setViewVisibility(R.id.labeled, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.info_template, View.GONE)
                    remoteViews.setViewVisibility(R.id.button, View.GONE)
                    remoteViews.setViewVisibility(R.id.widget2x4_subway, View.VISIBLE)
                    remoteViews.setImageViewResource(
                        R.id.bg_img_2x4,
                        R.drawable.caryards2x4_background
                    )
                }

                // if packageName is null or is blank, jump to alipay to open 地铁乘车码
                if (packageName.isNullOrBlank()) {
                    // With no usable package name, the click falls back to the PACKAGE_NAME
                    // constant and a fixed intent URI.
                    setJumpMetroButtonClick(is2x2, PACKAGE_NAME,
                        remoteViews, "intent://platformapi/startapp?saId=200011235#Intent;scheme=alipayqr;launchFlags=0x10000000;end")
                } else {
                    // Otherwise the stored package and intent string are passed through unchanged;
                    // jumpIntent may still be null.
                    setJumpMetroButtonClick(is2x2, packageName, remoteViews, jumpIntent)
                }
            } else {    // 已完成过教育，但定位权限或位置服务未开启
                // Reached only when the flag is set and permission or GPS is missing, so the views
                // hidden by the jump state are made visible again here.
                if (is2x2) {
                    remoteViews.setViewVisibility(R.id.sub_title, View.GONE)
                    remoteViews.setImageViewResource(R.id.bg_img_2x2, R.drawable.metro_education_2x2)
                } else {
                    remoteViews.setViewVisibility(R.id.sub_title, View.VISIBLE)
                    remoteViews.setImageViewResource(R.id.bg_img_2x4, R.drawable.metro_education_2x4)
                }
                remoteViews.setViewVisibility(R.id.title, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.labeled, View.GONE)
                remoteViews.setViewVisibility(R.id.button, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.widget2x2_subway, View.GONE)
                remoteViews.setViewVisibility(R.id.widget2x4_subway, View.GONE)
                remoteViews.setViewVisibility(R.id.info_template, View.VISIBLE)
                // Round and plain service icons swap with GPS state; the label is set only when
                // GPS is off.
                if (isGpsOpen) {
                    remoteViews.setViewVisibility(R.id.service_icon_round, View.GONE)
                    remoteViews.setViewVisibility(R.id.service_icon, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.service_icon_round, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.service_icon, View.GONE)
                    text = "开启位置服务"
                }
                // Checked after GPS, so when both are missing the label ends as "开启定位权限" and
                // overwrites "开启位置服务".
                if (isHasAllPermission) {
                    remoteViews.setViewVisibility(R.id.location_icon_round, View.GONE)
                    remoteViews.setViewVisibility(R.id.location_icon, View.VISIBLE)
                } else {
                    remoteViews.setViewVisibility(R.id.location_icon_round, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.location_icon, View.GONE)
                    text = "开启定位权限"
                }
                // The first button shows the label chosen above; the 2x4 second button always
                // reads "了解一下".
                if (is2x2) {
                    setButtonStyle(
                        remoteViews, text, R.id.button_text,
                        R.drawable.travel_education_location, R.id.button_icon
                    )
                } else {
                    setButtonStyle(
                        remoteViews, text, R.id.btn1_text,
                        R.drawable.travel_education_location, R.id.btn1_icon
                    )
                    setButtonStyle(
                        remoteViews, "了解一下", R.id.btn2_text,
                        R.drawable.ic_widget_learn_about, R.id.btn2_icon
                    )
                }
            }
            // Button clicks are wired only while permission or GPS is missing, and only when the
            // record carries enough buttons: one for 2x2 (request code 2001).
            if (is2x2) {
                Logger.info(
                    "ZalneZaEngine_IWidgetBuilder",
                    "messageRecord.buttons22Count = ${messageRecord.buttons22Count}"
                )
                // 按钮中未授权时，设置点击事件
                if (messageRecord.buttons22Count >= 1 && (!isHasAllPermission || !isGpsOpen)) {
                    // 设置按钮点击事件
                    setButtonClick(
                        AppCaryardsWidget2x2::class.java,
                        remoteViews,
                        R.id.button,
                        messageRecord.getButtons22(0),
                        2001,
                        text
                    )
                }
                // 设置背景按钮
                if (messageRecord.backgroundButton != null) {// 设置背景按钮
                    // Set whenever the record has a background button, in every state, including
                    // the jump state.
                    WidgetClickUtil.setBackgroundButtonClick(
                        AppCaryardsWidget2x2::class.java,
                        android.R.id.background,
                        remoteViews,
                        messageRecord.backgroundButton
                    )
                }

            } else {
                // The 2x4 card needs at least two buttons and uses request codes 2001 and 2002, so
                // the two PendingIntents use different request codes.
                Logger.info(
                    "ZalneZaEngine_IWidgetBuilder",
                    "messageRecord.button24Count = ${messageRecord.buttons24Count}"
                )
                // 按钮中未授权时，设置点击事件
                if (messageRecord.buttons24Count >= 2 && (!isHasAllPermission || !isGpsOpen)) {
                    // 设置按钮点击事件
                    setButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        R.id.btn1_lly,
                        messageRecord.getButtons24(0),
                        2001,
                        text
                    )
                    // 设置按钮点击事件
                    setButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        remoteViews,
                        R.id.btn2_lly,
                        messageRecord.getButtons24(1),
                        2002,
                        "了解一下"
                    )
                }
                // 设置背景按钮
                if (messageRecord.backgroundButton != null) {// 设置背景按钮
                    WidgetClickUtil.setBackgroundButtonClick(
                        AppCaryardsWidget2x4::class.java,
                        android.R.id.background,
                        remoteViews,
                        messageRecord.backgroundButton
                    )
                }
            }
        }

        // 设置地铁完成状态信息
        private fun setCompleteMessage(packageName: String?, recentUseAppIntent: String?) {
            // Runs on a worker thread: builds a completed-state record, stores the jump target in
            // it, inserts it, then marks the current display record prepared by id.
            ThreadUtil.postOnWorkThread {
                val builder = MessageRecordMocker.metroEducationComplete()
                builder.putTemplateData("recent_use_app_intent", recentUseAppIntent)
                builder.putTemplateData("recent_use_app_package_name", packageName)
                MessageRecordRepository.getInstance().insert(LocalMessageRecord(builder.build()))
                MessageRecordRepository.getInstance().updatePrepared(
                    displayMessageRecord.id
                )
                Logger.info("ZalneZaEngine_IWidgetBuilder", "METRO EDUCATION SET COMPLETE MESSAGE")
            }
        }

        /**
         * Any action other than the next-message action counts as interaction with this card. The
         * flag is read before any write, so only the first such click triggers the refresh. Always
         * returns false.
         */
        override fun onHandleCustomIntent(context: Context?, intent: Intent): Boolean {
            val isMetroEducation = KvUtils.getBoolean3(
                context,
                MESSAGE_METRO_EDUCATION,
                false
            )
            // 地铁乘车码教育场景，删除流转信息
            if (intent.action != "xiaomi.zalneza.action.nextMessage") {
                // Deletes the stored user-action rows for this record's id off the main thread and
                // logs how many rows were removed.
                ThreadUtil.postOnWorkThread {
                    val userActionDao = AppDatabase.getInstance().messageUserActionDao
                    val deleteUserActionCount = userActionDao.deleteUserActionId(displayMessageRecord.id)
                    Logger.info(
                        "ZalneZaEngine_IWidgetBuilder",
                        "deleteUserActionCount = $deleteUserActionCount"
                    )
                }
            }
            if (intent.action != "xiaomi.zalneza.action.nextMessage") {
                if (!isMetroEducation) {
                    // Setting the flag moves later renders out of the prompt state; the refresh
                    // re-runs updateRemoteView with the new flag.
                    KvUtils.putBoolean(context, MESSAGE_METRO_EDUCATION, true)
                    // 刷新当前卡片
                    WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
                }
            }
            return false
        }

        /**
         * Only the GPS provider is checked; any exception, including a failed cast of the system
         * service, is treated as GPS off.
         */
        private fun checkGpsServiceIsOpen(): Boolean {
            return try {
                val locationManager = ContextUtil.getContext().getSystemService(
                    Context.LOCATION_SERVICE
                ) as LocationManager
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
        }

        /**
         * A null RemoteViews makes both calls no-ops.
         */
        private fun setButtonStyle(
            views: RemoteViews?,
            text: String?,
            textViewId: Int,
            imageResourceId: Int,
            imageViewId: Int
        ) {
            views?.setTextViewText(textViewId, text)
            views?.setImageViewResource(imageViewId, imageResourceId)
        }

        /**
         * Builds a widget click intent tagged as a button click with the given label. The request
         * code is stored in the extras and also used for the PendingIntent, so each button keeps
         * its own PendingIntent.
         */
        private fun setButtonClick(
            c: Class<*>?,
            views: RemoteViews?,
            buttonId: Int,
            button: Button,
            requestCode: Int,
            content: String?
        ) {
            val valueClickTypeButton = OtConstants.VALUE_CLICK_TYPE_BUTTON
            val intent = WidgetClickUtil.newClickIntentOfWidget(c)
            WidgetClickUtil.setIntentButtonType(intent, button)
            WidgetClickUtil.setIntentClickType(intent, valueClickTypeButton, content)
            intent.putExtra(OtConstants.KEY_REQUEST_CODE, requestCode)
            val pendingIntent = WidgetClickUtil.getPendingIntent(requestCode, intent)
            views?.setOnClickPendingIntent(buttonId, pendingIntent)
            Logger.info(
                "ZalneZaEngine_IWidgetBuilder",
                "set button click success " + button.text
            )
        }

        /**
         * Wires R.id.JumpCode as a card-type click carrying the package name and the raw intent
         * string under the "intent" extra, using the widget class that matches the size.
         */
        private fun setJumpMetroButtonClick(
            is2x2: Boolean,
            packageName: String?,
            views: RemoteViews?,
            jumpIntent: String?
        ) {
            Logger.info(
                "ZalneZaEngine_IWidgetBuilder", "setJumpMetroButtonClick packageName = $packageName" +
                        ", jumpIntent = $jumpIntent")
            val clazz = if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java
            val intent = WidgetClickUtil.newClickIntentOfWidget(clazz)
            intent.putExtra(OtConstants.KEY_PACKAGE_NAME, packageName)
            intent.putExtra("intent", jumpIntent)
            WidgetClickUtil.setIntentClickType(intent, OtConstants.VALUE_CLICK_TYPE_CARD, null)
            WidgetClickUtil.setIntentClickMetroEducation(intent, jumpIntent)
            // Fixed request code 2003 keeps this PendingIntent apart from the 2001 and 2002 button
            // intents.
            val pendingIntent = WidgetClickUtil.getPendingIntent(
                2003, intent
            )
            views?.setOnClickPendingIntent(R.id.JumpCode, pendingIntent)
        }
    }
    companion object {
        /**
         * Fallback package for the jump click when the record has no usable package name.
         */
        private const val PACKAGE_NAME = "com.eg.android.AlipayGphone"
        /**
         * Key-value store key for the education flag. It is read with default false in
         * updateRemoteView and onHandleCustomIntent, and set to true only in onHandleCustomIntent.
         */
        private const val MESSAGE_METRO_EDUCATION = "is_metro_education"
    }
}
