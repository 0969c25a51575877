/*
 * Fills and wires a MedicinePromptRemoteView. Its is2x2 flag decides whether the hint text is
 * written and which areas respond to clicks.
 */
package zalneza.widget

import com.xiaomi.zalneza.template.MedicinePromptRemoteView
import app.recommend3.ViewIds

/**
 * The hint is written only when is2x2 is false; on 2x2 the value is ignored.
 */
fun MedicinePromptRemoteView.setMedicineHint(content: String?) {
    if (!is2x2) {
        setTextViewText(ViewIds.titleText, content)
    }
}

/**
 * On 2x2 the whole root uses code 4012. Otherwise three areas are bound: the action area uses 4013
 * and both content layouts share 4012.
 */
fun MedicinePromptRemoteView.bindMedicineLayout() {
    if (is2x2) {
        bindClickIntent(ViewIds.rootLayout, 4012, is2x2)
    } else {
        bindClickIntent(ViewIds.medicineActionArea, 4013, is2x2)
        bindClickIntent(ViewIds.medicineContentLayout, 4012, is2x2)
        bindClickIntent(ViewIds.contentLayout, 4012, is2x2)
    }
}

fun MedicinePromptRemoteView.setMedicineTitle(title: String?) {
    setTextViewText(ViewIds.medicineNameText, title)
}

fun MedicinePromptRemoteView.setMedicineDosage(dosage: String?) {
    setTextViewText(ViewIds.descriptionText, dosage)
}

fun MedicinePromptRemoteView.setMedicineTip(tip: String?) {
    setTextViewText(ViewIds.tipText, tip)
}
