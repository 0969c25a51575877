/*
 * Callback contract that receives a navigation key as a non-null string.
 */
package app.feature2;

import androidx.annotation.NonNull;

public interface NaviKeyListener {
    void onNaviKeyEvent(@NonNull String naviKey);
}
