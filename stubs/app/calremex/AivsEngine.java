// Stand-in for the voice SDK's engine (no served package): no voice server here; it only keeps
// whether the engine was asked to receive pushes.
package app.calremex;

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
}
