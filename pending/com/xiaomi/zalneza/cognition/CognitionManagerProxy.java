/*
 * Lazily created singleton whose unregister logs and then calls unListen, but only when
 * listenResultCode equals the code of ResultCode.RESULT_OK. listenResultCode starts at -1. Any
 * exception thrown during unregister is caught and printed rather than passed on.
 */
package com.xiaomi.zalneza.cognition;

import com.xiaomi.aicr.constant.ResultCode;
import app.util.Logger;

public class CognitionManagerProxy {

    public static final String TAG = "ZalneZaEngine_"
            + CognitionManagerProxy.class.getSimpleName();

    private int listenResultCode = -1;

    private CognitionManagerProxy() {
    }

    public static CognitionManagerProxy getInstance() {
        return CognitionManagerProxyHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class once and thread-safely, on the first getInstance call.
     */
    private static final class CognitionManagerProxyHolder {

        static final CognitionManagerProxy INSTANCE = new CognitionManagerProxy();
    }

    private void unListenAllCapability() {
        Logger.info(TAG, " unListenAllCapability  ");
        if (listenResultCode == ResultCode.RESULT_OK.getCode()) {
            unListen(1, 1);
        }
    }

    private void unListen(int domainId, int... capability) {
        Logger.info(TAG, " unListen  ");
    }

    public void unregister() {
        try {
            Logger.info(TAG, " unregister ");
            unListenAllCapability();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
