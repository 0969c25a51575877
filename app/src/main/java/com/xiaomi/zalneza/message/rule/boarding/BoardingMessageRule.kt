/*
 * Builds a boarding-reminder card for the message framework from a commute direction, optional
 * route data, optional schedule text, a Bluetooth name and recommended apps. The init block copies
 * the constructor arguments into fields, and every override reads them afresh, so the overrides
 * can be called in any order and repeatedly. The template text and the button lists both depend on
 * the same check: whether commutingData is non-null and scheduleData is non-empty. Choosing apps
 * for the widget buttons is left to ValreRioMessageHelper, and only the first two entries it
 * returns become buttons.
 */
package com.xiaomi.zalneza.message.rule.boarding

import android.text.TextUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.message.rule.MessageRule
import app.util.Logger
import boarding.reminder.ValreRioMessageHelper

/**
 * 上车提醒 卡片创建
 */
internal class BoardingMessageRule(
    intentType: Int, // 通勤类型: 0-去程 1-回程
    commutingData: Navigation?, // 通勤路况
    scheduleData: String?, // 行程安排
    bluetoothName: String,
    recommendBoardingApp: List<AppRes>?,
) : MessageRule() {

    /**
     * Only the value 0 selects the going-to-work wording; every other value, not just 1, gets the
     * return-home wording.
     */
    private val intentType: Int
    /**
     * When this is null, the card has no navigation button, keeps the default title, and the
     * widget buttons fall back to the default app list.
     */
    private val commutingData: Navigation?
    private val scheduleData: String?
    private var bluetoothName: String
    /**
     * Passed unchanged to every ValreRioMessageHelper selection call.
     */
    private var recommendBoardingApp: List<AppRes>?
    override fun getFeature(): String {
        return "boarding_reminder"
    }

    override fun getMessageId(): String {
        return "on_car_reminder" // 卡片ID
    }

    override fun getTopicName(): String {
        return "travel.on_car_reminder.on_car_reminder"
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.BOARDING_REMINDER
    }

    /**
     * Builds a single period with high score 90 that opens at the moment of the call and closes
     * 300,000 ms later. For example, if nowTime is 1,000,000 then the end is 1,300,000. A later
     * call starts a new window.
     */
    override fun getMessageRecordPeriodList(): List<MessageRecordPeriod> {
        //失效时间设置5分钟
        val nowTime = System.currentTimeMillis()
        val messageRecordPeriodArrayList = ArrayList<MessageRecordPeriod>()
        messageRecordPeriodArrayList.add(
            MessageRecordPeriod.newBuilder()
                .setHighScore(90)
                .setBeginTime(nowTime)
                .setEndTime(nowTime + 5 * 60 * 1000) //5分钟
                .build()
        )
        return messageRecordPeriodArrayList
    }

    /**
     * The intent value carries the same feature string that getFeature returns, so the opened
     * activity can tell which card was tapped.
     */
    override fun getBackgroundButton(): Button {
        //点击卡片APP,进⼊⾏程⻚,
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity?from_internal=zalneza_widget&jump_feature=boarding_reminder")
                    .build()
            )
            .build()
    }

    override fun getTemplateDataMap(): Map<String, String> {
        val valueMap =
            HashMap<String, String>()
        var title = "准备出发！"
        var title2x2 = "准备出发！"
        // TextUtils.isEmpty is true for both null and "", so the !! cannot throw once that check
        // has passed. The route title is used only when both schedule and route are present.
        if (!TextUtils.isEmpty(scheduleData) && scheduleData!!.length >
            0 && commutingData != null
        ) {
            //title标题
            title = if (intentType == 0) {
                //去程标题
                val commutingDuration = ValreRioMessageHelper.formatDateTime(
                    commutingData.duration
                )
                "去公司$commutingDuration！"
            } else {
                //回程标题
                val commutingDuration = ValreRioMessageHelper.formatDateTime(
                    commutingData.duration
                )
                "回家$commutingDuration！"
            }
            //2x2试点标题
            title2x2 = "准备出发!"
        }
        // With no schedule or no route, title and title_2x2 both keep the default text. Otherwise
        // title becomes "去公司…！" when intentType is 0, or "回家…！" for any other value. title_2x2
        // differs from the default only in using an ASCII exclamation mark instead of the
        // full-width one.
        valueMap["title"] = title
        valueMap["title_2x2"] = title2x2
        valueMap["bluetoothName"] = bluetoothName
        // A null schedule is sent as an empty value, so the key is always present in the map.
        valueMap["dataContent"] = scheduleData ?: ""
        return valueMap
    }

    /**
     * With route data, returns one navigation button. Its COMMON action carries the whole
     * Navigation serialized to JSON, takes its package from recommendSelectValue, and uses the
     * "alternative" intent type. Its subtext is "预计" followed by the formatted duration. Without
     * route data, the base class decides.
     */
    override fun getButtons(): List<Button>? {
        if (commutingData != null) {
            //通勤路况存在
            val button1 = Button.newBuilder()
                .setClickAction(
                    ClickAction.newBuilder()
                        .setJumpType(JumpType.COMMON)
                        .setValue(ProtoUtils.toJson(commutingData))
                        .setPackageName(commutingData.recommendSelectValue)
                        .setIntentType("alternative")
                )
                .setText(if (intentType == 0) "导航去公司吧" else "导航回家吧")
                .setSubText(
                    "预计" + ValreRioMessageHelper.formatDateTime(
                        commutingData.duration
                    )
                )
                .build()
            return listOf(button1)
        }
        return super.getButtons()
    }

    override fun getButton2x2(): List<Button> {
        //2x2试点
        return widgetButton2x2
    }

    override fun getButton2x4(): List<Button> {
        //2×4试点
        return widgetButton2x4
    }

    /**
     * Recomputed on every read. There are three cases: route and schedule both present, route
     * only, and no route. Each case asks ValreRioMessageHelper for a different app list.
     */
    val widgetButton2x2: List<Button>
        get() {
            val appList: List<Any?>
            appList = if (commutingData != null &&
                !TextUtils.isEmpty(scheduleData) && scheduleData!!.length > 0
            ) {
                //行程存在，并且通勤路线存在
                ValreRioMessageHelper
                    .getExistCommutingScheduleButton(
                        recommendBoardingApp,
                        commutingData
                    )
            } else if (commutingData != null) {
                //只存在通勤路线，不存在行程安排
                if (TextUtils.isEmpty(scheduleData) || scheduleData!!.length ==
                    0
                ) {
                    ValreRioMessageHelper
                        .getExistCommutingButton(
                            recommendBoardingApp,
                            commutingData
                        )
                } else {
                    //使用默认的app列表
                    ValreRioMessageHelper
                        .getDefaultButton(
                            recommendBoardingApp,
                            commutingData
                        )
                }
            } else {
                //兜底逻辑，不存在行程安排和通勤路线
                ValreRioMessageHelper
                    .getDefaultButton(recommendBoardingApp, commutingData)
            }
            Logger.info("getWidgetButton2x2", "getWidgetButton2x2 appList = $appList")
            val widgetButtonList: MutableList<Button> = ArrayList()
            // When the helper returns fewer than two entries, the result is an empty list, not a
            // single button. Entries after the second are ignored.
            if (appList.size >= 2) {
                // Each entry is cast to AppInfo? and then dereferenced with !!. A null entry
                // therefore throws NullPointerException, and an entry of another type throws
                // ClassCastException.
                val leftApp = appList[0] as AppInfo?
                widgetButtonList.add(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.PACKAGE)
                                .setValue(leftApp!!.packName)
                                .setPackageName(leftApp.packName)
                        )
                        .setText(leftApp.appName)
                        .build()
                )
                val rightApp = appList[1] as AppInfo?
                widgetButtonList.add(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.PACKAGE)
                                .setValue(rightApp!!.packName)
                                .setPackageName(rightApp.packName)
                        )
                        .setText(rightApp.appName)
                        .build()
                )
            }
            // Both buttons use a PACKAGE jump, with the app's package name as both the value and
            // the package.
            return widgetButtonList
        }

    /**
     * Matches widgetButton2x2 except when route and schedule are both present. In that case it
     * builds its own pair and returns early.
     */
    val widgetButton2x4: List<Button>
        get() {
            if (commutingData != null &&
                !TextUtils.isEmpty(scheduleData) && scheduleData!!.length > 0
            ) {
                //行程安排和通勤路线都存在
                val scheduleAppList = ValreRioMessageHelper
                    .getExistCommutingScheduleButton(
                        recommendBoardingApp,
                        commutingData
                    )
                val scheduleButtonList: MutableList<Button> = ArrayList()
                // As in the 2x2 list, fewer than two apps returns an empty list.
                if (scheduleAppList.size >= 2) {
                    // 第一个应用，点击按通勤路线跳转
                    val leftApp = scheduleAppList[0] as AppInfo?
                    scheduleButtonList.add(
                        Button.newBuilder()
                            .setClickAction(
                                ClickAction.newBuilder()
                                    .setJumpType(JumpType.COMMON)
                                    .setValue(ProtoUtils.toJson(commutingData))
                                    .setIntentType("alternative")
                                    .setPackageName(leftApp!!.packName)
                            )
                            .setText(leftApp.appName)
                            .build()
                    )
                    //第二个应用，直接跳转到该应用
                    val rightApp = scheduleAppList[1] as AppInfo?
                    scheduleButtonList.add(
                        Button.newBuilder()
                            .setClickAction(
                                ClickAction.newBuilder()
                                    .setJumpType(JumpType.PACKAGE)
                                    .setValue(rightApp!!.packName)
                                    .setPackageName(rightApp.packName)
                            )
                            .setText(rightApp.appName)
                            .build()
                    )
                }
                return scheduleButtonList
            }
            // This point is reached only when the early-return case above did not apply, so here
            // either the route is absent or the schedule is empty.
            val appList: List<Any?>
            appList = if (commutingData != null) {
                //只存在通勤路线，不存在行程安排
                if (TextUtils.isEmpty(scheduleData) || scheduleData!!.length ==
                    0
                ) {
                    ValreRioMessageHelper
                        .getExistCommutingButton(
                            recommendBoardingApp,
                            commutingData
                        )
                } else {
                    //使用默认的app列表
                    ValreRioMessageHelper
                        .getDefaultButton(
                            recommendBoardingApp,
                            commutingData
                        )
                }
            } else {
                //兜底逻辑，不存在行程安排和通勤路线
                ValreRioMessageHelper
                    .getDefaultButton(recommendBoardingApp, commutingData)
            }
            Logger.info("getWidgetButton2x4", "getWidgetButton2x4 appList = $appList")
            val widgetButtonList: MutableList<Button> = ArrayList()
            // Same two-entry rule and casts as in widgetButton2x2: an empty list when fewer than
            // two apps are returned, only the first two used otherwise.
            if (appList.size >= 2) {
                val leftApp = appList[0] as AppInfo?
                widgetButtonList.add(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.PACKAGE)
                                .setValue(leftApp!!.packName)
                                .setPackageName(leftApp.packName)
                        )
                        .setText(leftApp.appName)
                        .build()
                )
                val rightApp = appList[1] as AppInfo?
                widgetButtonList.add(
                    Button.newBuilder()
                        .setClickAction(
                            ClickAction.newBuilder()
                                .setJumpType(JumpType.PACKAGE)
                                .setValue(rightApp!!.packName)
                                .setPackageName(rightApp.packName)
                        )
                        .setText(rightApp.appName)
                        .build()
                )
            }
            return widgetButtonList
        }

    /**
     * The fields are declared without initializers, so this block is where they receive their
     * values. The widget properties have getters and no backing fields, so they do not read these
     * fields before this block runs.
     */
    init {
        this.intentType = intentType
        this.commutingData = commutingData
        this.scheduleData = scheduleData
        this.bluetoothName = bluetoothName
        this.recommendBoardingApp = recommendBoardingApp
    }
}
