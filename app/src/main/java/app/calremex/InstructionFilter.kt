/*
 * Declares a single predicate deciding whether an Instruction matches.
 */
package app.calremex

import com.xiaomi.ai.api.common.Instruction

interface InstructionFilter {
    fun matches(instruction: Instruction<Any>): Boolean
}
