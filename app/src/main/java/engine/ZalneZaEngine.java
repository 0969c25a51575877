/*
 * Holds a single engine instance that can be told to unregister. Unregistering stops listening
 * only when the stored listen state equals the OK result code, and it swallows any exception.
 */
package engine;

import app.util.Logger;
import result.ResultCode;

public class ZalneZaEngine {

    /**
     * The tag is the fixed prefix plus this class's simple name.
     */
    public static final String TAG = "ZalneZaEngine_" + ZalneZaEngine.class.getSimpleName();
    /**
     * The holder class is initialized on first use, so the instance is created lazily and once by
     * JVM class initialization.
     */
    private static final class Holder {
        static final ZalneZaEngine INSTANCE = new ZalneZaEngine();
    }

    public static ZalneZaEngine getInstance() {
        return Holder.INSTANCE;
    }

    private ZalneZaEngine() {
    }

    /**
     * It starts at -1, and only a value equal to ResultCode.RESULT_OK's code lets unlisten run.
     */
    private int listenState = -1;
    private void unlistenAllCapabilities() {
        Logger.error(TAG, " unListenAllCapability  ");
        if (listenState == ResultCode.RESULT_OK.getCode()) {
            unlisten(1, 1);
        }
    }


    public void unregister() {
        try {
            Logger.error(TAG, " unregister ");
            unlistenAllCapabilities();
        } catch (Exception e) {
            // Errors during unregistering are printed and not rethrown.
            e.printStackTrace();
        }
    }


    private void unlisten(int java, int ...params) {
        Logger.error(TAG, " unListen  ");

    }

}
