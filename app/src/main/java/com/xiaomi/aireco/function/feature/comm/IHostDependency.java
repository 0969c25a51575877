/*
 * Hooks a host forwards to its feature: login outcome, restart and permission request results.
 */
package com.xiaomi.aireco.function.feature.comm;

import androidx.annotation.NonNull;

public interface IHostDependency {

    void onLogin(boolean success);

    void onRestart();

    void onPermissionsRequestResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
