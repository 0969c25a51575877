// Stand-in for the voice SDK's API model (no served package, not in the tree): the speech settings
// its callers pass (the engine's defaults).
package com.xiaomi.ai.api;

public class Settings {

    public static class TtsConfig {
    }
}
