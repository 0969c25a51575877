// Stand-in for the voice SDK's engine (no served package): no voice server here; it only keeps
// whether the engine was asked to receive pushes, and hands an instruction the server pushes to the
// instruction filter (whose delegate the app sets).
package app.calremex;

import com.xiaomi.ai.api.common.Instruction;

public class AivsEngine {
    private static final AivsEngine INSTANCE = new AivsEngine();
    private volatile boolean receivingPush;

    public static AivsEngine getInstance() {
        return INSTANCE;
    }

    public void startReceivePush() {
        receivingPush = true;
    }

    public void startReceivePushNow() {
        receivingPush = true;
    }

    public boolean isReceivingPush() {
        return receivingPush;
    }

    public boolean receiveInstruction(Instruction<Object> instruction) {
        return DelegatingInstructionFilter.INSTANCE.matches(instruction);
    }
}
