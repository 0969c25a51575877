// Stand-in for the voice SDK (no served package): what an engine's registerCapability takes.
package com.xiaomi.ai.android.capability;

public abstract class Capability {
}
