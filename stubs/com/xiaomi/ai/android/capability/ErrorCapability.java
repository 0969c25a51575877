// Stand-in for the voice SDK (no served package): the engine's error callback.
package com.xiaomi.ai.android.capability;

import com.xiaomi.ai.error.AivsError;

public abstract class ErrorCapability extends Capability {
    public abstract void onError(AivsError aivsError);
}
