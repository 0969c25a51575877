/*
 * Abstract engine API whose create method always returns an AivsEngineImpl, built from the given
 * context, auth config, client info and SDK type.
 */
package ai.engine;

import android.content.Context;
import android.os.Build;

import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.Event;

import app.protocol.AuthConfig;
import compat.SdkCompat;
import directive.Directive;
import logging2.Payload;

public abstract class AivsEngine {
    protected AivsEngine() {
    }

    public static AivsEngine create(Context context,
                                    AuthConfig authConfig,
                                    Settings.ClientInfo clientInfo,
                                    int sdkType) {
        return new AivsEngineImpl(context, authConfig, clientInfo, sdkType);
    }

    public abstract boolean handleDirective(Directive directive);

    public abstract boolean handleEvent(Event event);

    public abstract boolean isRunning();

    public abstract void setListener(Payload payload);

    public abstract void stop();

    public abstract String getSessionId();

    static {
        // Runs once when the class is first initialized, so the native library is loaded and the
        // SDK level recorded before create returns. If the library is missing, that first use
        // throws UnsatisfiedLinkError.
        System.loadLibrary("aivs_jni");
        SdkCompat.setSdkVersion(Build.VERSION.SDK_INT);
    }
}
