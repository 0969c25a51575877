/*
 * Selects the 2x2 or 2x4 medicine prompt layout from is2x2. Content is then set through methods
 * inherited from BaseRemoteView.
 */
package com.xiaomi.zalneza.template

import android.content.Context
import app.recommend3.LayoutIds

class MedicinePromptRemoteView(private val context: Context, val is2x2: Boolean) :
    BaseRemoteView(
        context.packageName,
        if (is2x2) LayoutIds.medicinePrompt2x2 else LayoutIds.medicinePrompt2x4
    ) {
    companion object {
        const val TAG = "ZalneZaEngine_" + "MedicinePromptRemoteView"
    }
}
