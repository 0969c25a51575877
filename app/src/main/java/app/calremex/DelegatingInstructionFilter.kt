/*
 * Holds one replaceable InstructionFilter and forwards matches to it; while no delegate is set,
 * every instruction matches.
 */
package app.calremex

import com.xiaomi.ai.api.common.Instruction

object DelegatingInstructionFilter : InstructionFilter {
    private var delegate: InstructionFilter? = null

    override fun matches(instruction: Instruction<Any>): Boolean {
        return delegate?.matches(instruction) ?: true
    }

    fun setDelegate(delegate: InstructionFilter?) {
        DelegatingInstructionFilter.delegate = delegate
    }
}
