/*
 * Handles a device-log fetch instruction: it reads the instruction id, logs it, and passes the
 * application context and that id to the log uploader.
 */
package app.instruction

import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import app.calremex.InstructionFilter
import app.log.UploadManager
import com.xiaomi.ai.api.common.Instruction
import app.util.Logger

class FetchDeviceLogInstructHandler : InstructionFilter {
    private val tag = "FetchDeviceLogInstructHandler"

    override fun matches(instruction: Instruction<Any>): Boolean {
        val instructionId = instruction.id
        Logger.debug(tag, "handleInstruction FetchDeviceLog instructionId=$instructionId")

        val context: Context = ContextUtil.getContext()
        UploadManager.uploadLog(context, instructionId)
        // Returns true whatever the upload does.
        return true
    }
}
