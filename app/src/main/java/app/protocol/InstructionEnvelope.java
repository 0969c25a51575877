/*
 * Pairs an Instruction with the dialog id it belongs to; both are fixed at construction and only
 * read back through getters.
 */
package app.protocol;

import com.xiaomi.ai.api.common.Instruction;

public class InstructionEnvelope {
    private Instruction<?> instruction;
    private String dialogId;

    /**
     * Leaves both fields null, and no setter exists to fill them later.
     */
    public InstructionEnvelope() {
    }

    public InstructionEnvelope(Instruction<?> instruction, String dialogId) {
        this.instruction = instruction;
        this.dialogId = dialogId;
    }

    public Instruction<?> getInstruction() {
        return instruction;
    }

    public String getDialogId() {
        return dialogId;
    }
}
