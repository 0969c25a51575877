/*
 * Routes incoming instructions by name. The name comes from the first entry of the payload's
 * instructions array, read from the instruction's string form. A coroutine on the main scope then
 * reports that name and dispatches the instruction. Only FetchDeviceLog has a handler, created
 * fresh for each instruction; any other name is only logged. matches returns true before the
 * coroutine runs, so every instruction counts as matched whatever happens afterwards.
 */
package app.instruction

import android.text.TextUtils
import app.zalneza.util.getMainScope
import app.calremex.InstructionFilter
import app.onetrack.OneTrackReporter
import app.util.JsonHelper
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.zalneza.instruction.PayloadInstruction
import kotlinx.coroutines.launch
import app.util.Logger

object InstructionHandler : InstructionFilter {
    private const val TAG = "ZalneZaEngine_InstructionHandler"

    private const val FetchDeviceLog = "FetchDeviceLog"

    override fun matches(instruction: Instruction<Any>): Boolean {
        val instructionName = getInstructionName(instruction)
        Logger.debug(TAG, "handleInstruction instructionName=$instructionName")
        val payLoad = instruction.payload
        try {
            getMainScope().launch {
                // Reporting comes before dispatch, so an empty name from any failed extraction
                // step is reported as a failure and then falls into the unsupported branch.
                reportResult(instructionName)
                when (instructionName) {
                    FetchDeviceLog -> FetchDeviceLogInstructHandler().matches(instruction)
                    else -> {
                        Logger.debug(TAG, "handleInstruction not supported instructionName=$instructionName")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "handleInstructionError", e)
        }
        return true
    }

    private fun getInstructionName(instruction: Instruction<Any>): String {
        var instructionName = ""
        // The string form is parsed as JSON and walked through payload.instructions. Each step
        // that fails returns an empty string rather than null.
        val instructionJson = instruction.toString()
        Logger.debug(TAG, "getInstructionName instructionJson=$instructionJson")
        if (TextUtils.isEmpty(instructionJson)) {
            Logger.warn(TAG, "getInstructionName failed instructionJson is empty")
            return instructionName
        }
        val payloadJsonObj = JsonHelper.getJsonObject(instructionJson, "payload")
        val payloadInstructionArray = JsonHelper.getJsonArray(payloadJsonObj, "instructions")
        if (payloadInstructionArray == null || payloadInstructionArray.size() <= 0) {
            Logger.warn(TAG, "getInstructionName failed payloadInstructionArray empty")
            return instructionName
        }
        // Only the first element is read; any further instructions in the array are ignored.
        val payloadInstruction = JsonHelper.fromJson(payloadInstructionArray[0].toString(), PayloadInstruction::class.java)
        if (payloadInstruction == null) {
            Logger.warn(TAG, "getInstructionName failed payloadInstructionArray is null")
            return instructionName
        }
        instructionName = payloadInstruction.header?.name.orEmpty()
        if (TextUtils.isEmpty(instructionName)) {
            Logger.warn(TAG, "getInstructionName failed instructionName empty")
            return instructionName
        }
        return instructionName
    }

    /**
     * An empty name is reported as fail with a reason; any other name is reported as success with
     * an empty reason.
     */
    private fun reportResult(fullName: String) {
        if (TextUtils.isEmpty(fullName)) {
            OneTrackReporter.report(fullName, "fail", "fullName is empty")
        } else {
            OneTrackReporter.report(
                fullName,
                "success",
                ""
            )
        }
    }
}
