/*
 * Reads a message id, a target time and a list of medicine items from the launching intent, and
 * shows them in a bottom sheet dialog as soon as the activity is created; any failure while
 * reading extras or showing the dialog is only logged, and the activity is not finished.
 */
package com.xiaomi.zalneza.ui.activity

import android.os.Bundle
import com.xiaomi.zalneza.entity.MedicineItem
import com.xiaomi.zalneza.function.feature.medicine.MedicineSheetDialog
import app.util.Logger
import miuix.appcompat.app.AppCompatActivity

class MedicineDialogActivity : AppCompatActivity() {

    private val tag = MedicineDialogActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMedicineSheet()
    }

    private fun showMedicineSheet() {
        try {
            val msgId = intent.getStringExtra("msgId") ?: ""
            // Defaults to -1 when the extra is absent.
            val targetTime = intent.getLongExtra("target_time", -1)
            // A missing data extra makes this cast throw, which the catch below handles.
            val listData = intent.getSerializableExtra("data") as ArrayList<MedicineItem>
            // An absent msgId reaches the dialog as an empty string and an absent target_time as
            // -1.
            val dialog = MedicineSheetDialog.factory.newInstance(msgId, targetTime, listData)
            dialog.show(supportFragmentManager, "MedicineSheetDialog")
        } catch (e: Exception) {
            // Logged at info level, and the message can be null.
            Logger.info(tag, "error,e=${e.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(tag, "onDestroy")
    }
}
