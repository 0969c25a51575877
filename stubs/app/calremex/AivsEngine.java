// Stand-in for the voice SDK's engine (no served package): no voice server here; it only keeps
// whether the engine was asked to receive pushes, and hands an instruction the server pushes to the
// instruction filter (whose delegate the app sets). Its speech engine is the SDK stand-in `Engine`
// (platform text to speech).
package app.calremex;

import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.aireco.utils.ContextUtil;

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

    public Engine createTtsEngine() {
        return new Engine(ContextUtil.getContext());
    }
}
