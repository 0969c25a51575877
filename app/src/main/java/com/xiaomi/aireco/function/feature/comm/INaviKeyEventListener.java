/*
 * Callback that receives a navigation key event as a string.
 */
package com.xiaomi.aireco.function.feature.comm;

public interface INaviKeyEventListener {
    void onNaviKeyEvent(String event);
}
