package com.xiaomi.zalneza.function.feature.medicine

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.xiaomi.zalneza.entity.MedicineItem
import com.xiaomi.zalneza.main.databinding.FramentMedicineDialogBinding
import com.xiaomi.zalneza.ui.view.MedicineItemView
import com.xiaomi.zalneza.utils.TimeUtils

/**
 * The sheet the medicine card's "record" button opens: one row per medicine of the reminder at
 * targetTime, each marked taken or ignored through MedicineItemView. The rows share
 * factory.medicineItems, so each one sees the others' status; closing the sheet closes the
 * activity that hosts it.
 */
class MedicineSheetDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FramentMedicineDialogBinding.inflate(inflater, container, false)
        val msgId = arguments?.getString(KEY_MSG_ID) ?: ""
        val targetTime = arguments?.getLong(KEY_TARGET_TIME, -1) ?: -1
        binding.titleText.text = "记录用药情况"
        binding.subtitleText.text =
            if (targetTime > 0) "${TimeUtils.timestamp2HourMinute(targetTime)}的用药" else ""
        factory.medicineItems?.forEach { item ->
            val itemView = MedicineItemView(requireContext())
            itemView.bind(msgId, item, targetTime, activity)
            binding.buttonLayout.addView(itemView)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    companion object factory {
        private const val KEY_MSG_ID = "msgId"
        private const val KEY_TARGET_TIME = "target_time"

        /** The medicines of the open sheet, with the status each row has set. */
        var medicineItems: ArrayList<MedicineItem>? = null

        fun newInstance(msgId: String, targetTime: Long, items: ArrayList<MedicineItem>): MedicineSheetDialog {
            medicineItems = items
            return MedicineSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_MSG_ID, msgId)
                    putLong(KEY_TARGET_TIME, targetTime)
                }
            }
        }
    }
}
