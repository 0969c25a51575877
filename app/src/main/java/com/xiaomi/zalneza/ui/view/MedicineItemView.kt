/*
 * A list row that shows one medicine's name and count and lets the user mark it as ignored (status
 * 2) by tapping timeText, or as taken (status 1) by tapping nameText. Each tap sends the status
 * through ZalneZaDataRepository.updateMedication. On a 200 reply the row restyles itself and
 * writes the status into the shared MedicineSheetDialog.factory.medicineItems list. It then
 * finishes the host activity once no item is still 0 and stores a rebuilt message record for the
 * widget. Failures show a toast, and every outcome is tracked as a PopupClickEvent.
 */
package com.xiaomi.zalneza.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.entity.MedicineItem
import com.xiaomi.zalneza.function.feature.medicine.MedicineSheetDialog
import com.xiaomi.zalneza.main.databinding.MedicineItemBinding

import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import app.util.NetworkUtils2
import app.zalneza.util.getMainScope
import com.xiaomi.zalneza.utils.TimeUtils

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.repository.ZalneZaDataRepository
import app.config2.TrackEvents
import app.config2.TrackKeys
import app.onetrack2.PopupClickEvent
import app.resources.ColorRes2
import app.resources.ResourceIdsC

import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.util.Logger

class MedicineItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MedicineItemBinding

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and the
        // binding's views live inside this row.
        binding = MedicineItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Sets the label and the initial style, then installs both click listeners, which capture
     * msgId, targetTime and activity. A null activity only skips the toasts and the finish.
     * Calling bind again replaces the listeners.
     */
    @SuppressLint("CheckResult")
    fun bind(msgId: String, medicineItem: MedicineItem, targetTime: Long, activity: Activity?) {
        // For example, name "A" with count 2 shows "A ×2".
        binding.dosageText.text = "${medicineItem.name} ×${medicineItem.count}"
        setStatus(medicineItem.status)
        // 忽略
        binding.timeText.setOnClickListener { v ->
            Logger.info(TAG, "点击忽略")
            // One event per tap; the callbacks fill in status and errorContent before it is
            // tracked.
            val dialogClick = PopupClickEvent("忽略")
            // The final argument 2 is the ignore status. The same value is passed to setStatus and
            // updateItemStatus, so the row, the shared list and the server agree. observeOn(main)
            // is needed because the callbacks touch views and toasts.
            ZalneZaDataRepository.create().updateMedication(
                AccountUtil.getXiaomiAccountName(
                    ContextUtil.getContext()
                ),
                DeviceUtils.getDeviceId(ContextUtil.getContext()),
                targetTime,
                medicineItem.id.toString(),
                2
            ).observeOn(AndroidSchedulers.mainThread()).subscribe( {
                Logger.info(TAG, "点击忽略 requestMedicineInfo $it")
                // Only 200 counts as success. A reply of 500, for instance, is tracked with
                // errorContent "500", and the row keeps its previous style.
                if (it.status == 200) {
                    dialogClick.status = TrackKeys.successValue
                    setStatus(2)
                    // This must run before isAllHandled, which reads the shared list; otherwise
                    // tapping the last pending item would not close the activity.
                    updateItemStatus(medicineItem, 2)
                    if (isAllHandled()) {
                        activity?.finish()
                    }
                    // Runs even after finish(), since it works only on the shared list and the
                    // repository.
                    pullNewMedicineData(msgId, targetTime)
                } else {
                    dialogClick.status = TrackKeys.failValue
                    dialogClick.errorContent = "${it.status}"
                    activity?.let { a ->
                        Toast.makeText(a, "信息异常，请稍后重试一下", Toast.LENGTH_SHORT).show()
                    }
                }
                TrackEvents.trackClick(dialogClick)
            }, {
                dialogClick.status = TrackKeys.failValue
                // The error branch picks its message by checking connectivity at the moment of
                // failure, not by inspecting the thrown error.
                if (NetworkUtils2.isNetworkConnected(ContextUtil.getContext())) {
                    dialogClick.errorContent = "服务异常"
                    activity?.let { a ->
                        Toast.makeText(a, "服务异常，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    dialogClick.errorContent = "无网"
                    activity?.let { a ->
                        Toast.makeText(a, "请连接网络后重试", Toast.LENGTH_SHORT).show()
                    }
                }
                TrackEvents.trackClick(dialogClick)
            })
        }
        // 已用药
        binding.nameText.setOnClickListener { v ->
            Logger.info(TAG, "点击已用药")
            val dialogClick = PopupClickEvent("已用药")
            // Same flow as the ignore listener, sending and applying status 1 instead of 2.
            ZalneZaDataRepository.create().updateMedication(
                AccountUtil.getXiaomiAccountName(
                    ContextUtil.getContext()
                ),
                DeviceUtils.getDeviceId(ContextUtil.getContext()),
                targetTime,
                medicineItem.id.toString(),
                1
            ).observeOn(AndroidSchedulers.mainThread()).subscribe( {
                Logger.info(TAG, "点击已用药 requestMedicineInfo $it")
                if (it.status == 200) {
                    dialogClick.status = TrackKeys.successValue
                    setStatus(1)
                    updateItemStatus(medicineItem, 1)
                    if (isAllHandled()) {
                        activity?.finish()
                    }
                    pullNewMedicineData(msgId, targetTime)
                } else {
                    dialogClick.status = TrackKeys.failValue
                    dialogClick.errorContent = "${it.status}"
                    activity?.let { a ->
                        Toast.makeText(a, "信息异常，请稍后重试一下", Toast.LENGTH_SHORT).show()
                    }
                }
                TrackEvents.trackClick(dialogClick)
            }, {
                dialogClick.status = TrackKeys.failValue
                if (NetworkUtils2.isNetworkConnected(ContextUtil.getContext())) {
                    dialogClick.errorContent = "服务异常"
                    activity?.let { a ->
                        Toast.makeText(a, "服务异常，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    dialogClick.errorContent = "无网"
                    activity?.let { a ->
                        Toast.makeText(a, "请连接网络后重试", Toast.LENGTH_SHORT).show()
                    }
                }
                TrackEvents.trackClick(dialogClick)
            })
        }
    }

    /**
     * True when every item is non-zero, that is taken or ignored. It is also true for an empty
     * list (all on nothing) and for a null list, so either closes the activity after any success.
     */
    private fun isAllHandled(): Boolean {
        return MedicineSheetDialog.factory.medicineItems?.all {
            it.status != 0
        } ?: true
    }

    /**
     * Matches by id, so every entry with that id is changed; the debug log prints every item, not
     * only the matches.
     */
    private fun updateItemStatus(medicineItem: MedicineItem, status: Int) {
        MedicineSheetDialog.factory.medicineItems?.forEach {
            if (it.id == medicineItem.id) it.status = status
            Logger.debug(TAG, "it.name = ${it.name} , status = ${it.status}")
        }
    }

    /**
     * Chooses which button looks highlighted: 1 highlights nameText, 0 leaves both normal, and any
     * other value, including 2, highlights timeText.
     */
    fun setStatus(status: Int) {
        if (context == null) {
            return
        }
        when (status) {
            1 -> {
                binding.timeText.background = context.getDrawable(ResourceIdsC.bgNormal)
                binding.timeText.setTextColor(context.resources.getColor(ColorRes2.textNormal))
                binding.nameText.background = context.getDrawable(ResourceIdsC.bgHighlight)
                binding.nameText.setTextColor(context.resources.getColor(ColorRes2.textHighlight))
            }

            0 -> {
                binding.timeText.background = context.getDrawable(ResourceIdsC.bgNormal)
                binding.timeText.setTextColor(context.resources.getColor(ColorRes2.textNormal))
                binding.nameText.background = context.getDrawable(ResourceIdsC.bgNormal)
                binding.nameText.setTextColor(context.resources.getColor(ColorRes2.textNormal))
            }

            else -> {
                binding.timeText.background = context.getDrawable(ResourceIdsC.bgHighlight)
                binding.timeText.setTextColor(context.resources.getColor(ColorRes2.textHighlight))
                binding.nameText.background = context.getDrawable(ResourceIdsC.bgNormal)
                binding.nameText.setTextColor(context.resources.getColor(ColorRes2.textNormal))
            }
        }
    }

    /**
     * Runs on the main scope and returns early if the shared list is null or empty or no record
     * exists for msgId. toList copies the list, so later taps do not change the JSON being
     * written.
     */
    private fun pullNewMedicineData(msgId: String, targetTime: Long) {
        getMainScope().launch {
            var list = MedicineSheetDialog.factory.medicineItems?.toList() ?: return@launch
            if (list.isNullOrEmpty()) return@launch
            val messageRecord = MessageRecordRepository.getInstance().queryById(msgId)
            if (messageRecord == null) {
                Logger.info(TAG, " messageRecord is null")
                return@launch
            }
            if (list.isEmpty()) {
                Logger.info(TAG, "list is null")
                return@launch
            }
            // Here only status 1 counts as done, unlike isAllHandled. Items [1, 2] finish the
            // activity there, yet notAllHandled is true here, so the record keeps its timing and
            // only its template data changes.
            val notAllHandled = list.any { it.status != 1 }
            val time = TimeUtils.timestamp2HourMinute(targetTime)
            // Both branches write the same template data: the HH:mm time in the subtitles and the
            // whole item list as JSON in third_title.
            val recordBuilder = if (notAllHandled) {
                messageRecord.messageRecord.toBuilder()
                    .putTemplateData("sub_title", "${time}的用药记录已更新")
                    .putTemplateData("sub_title_2x2", "记录已更新")
                    .putTemplateData("fourth_title", "3")
                    .putTemplateData("third_title", Gson().toJson(list))
            } else {
                // When every item is taken, the record is rescheduled to a one-minute window
                // starting now. For beginTime T it ends at T + 60000 ms, with a single period
                // scored 90 high and 80 default.
                val beginTime = System.currentTimeMillis()
                messageRecord.messageRecord.toBuilder()
                    .setBeginTime(beginTime)
                    .setEndTime(beginTime + DateUtils.MINUTE_IN_MILLIS)
                    .clearMessageRecordPeriods()
                    .addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder()
                            .setBeginTime(beginTime)
                            .setEndTime(beginTime + DateUtils.MINUTE_IN_MILLIS)
                            .setHighScore(90)
                            .setHighBeginTime(beginTime)
                            .setHighEndTime(beginTime + DateUtils.MINUTE_IN_MILLIS)
                            .setDefaultScore(80)
                    )
                    .putTemplateData("sub_title", "${time}的用药记录已更新")
                    .putTemplateData("sub_title_2x2", "记录已更新")
                    .putTemplateData("fourth_title", "3")
                    .putTemplateData("third_title", Gson().toJson(list))
            }
            Logger.info(TAG, "pullNewMedicineData msgId = $msgId, $time")
            // The rebuilt record is marked STATUS_PREPARED and stored first; the widget is then
            // asked to refresh using that record's id.
            val messageRecordEntity = LocalMessageRecord(recordBuilder.build()).apply {
                status = LocalMessageRecord.STATUS_PREPARED
            }
            MessageRecordRepository.getInstance().insert(messageRecordEntity)
            WidgetServiceProxy.refreshCurrentMessage(messageRecordEntity.id)
        }
    }

    companion object {
        /**
         * Tag used by every log call in this view.
         */
        private val TAG = "ZalneZaEngine_MedicineItemView"
    }
}
