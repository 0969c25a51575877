/*
 * Acts as a CheckChain link keyed to whether BLUETOOTH_CONNECT is held. It compares the current
 * answer with the value cached at construction or at the last change. Only a change to granted can
 * report true, while unchanged or revoked states pass the same runCondition onward.
 */
package app.check;

import android.Manifest;

import androidx.annotation.NonNull;

import app.callback.DataCallback;
import app.util.PermissionUtils;
import app.util.Logger;

public class BluetoothPermissionCheck extends CheckChain {

    @Override
    protected void initStatus() {
        Logger.info("BluetoothPermissionCheck", "initStatus");
        status = PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Override
    public void checkStatus(@NonNull DataCallback<Boolean> callback, boolean runCondition) {
        boolean currentStatus = PermissionUtils
                .hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        if (status == currentStatus) {
            Logger.info("BluetoothPermissionCheck",
                    "process checkStatus not changed and processNext isRun = " + runCondition);
            processNext(callback, runCondition);
        } else {
            Logger.info("BluetoothPermissionCheck", "process checkStatus is changed");
            // The cache is updated before branching, so the next call compares against this new
            // value and reports the grant only once.
            status = currentStatus;
            if (status) {
                Logger.info("BluetoothPermissionCheck",
                        "process checkStatus = true, isRun = " + runCondition);
                if (runCondition) {
                    callback.onSuccess(true);
                }
                // Passing false here stops later links from reporting, though each one still
                // refreshes its own cached status.
                processNext(callback, false);
            } else {
                Logger.info("BluetoothPermissionCheck",
                        "process checkStatus = false, isRun = " + runCondition);
                processNext(callback, runCondition);
            }
        }
    }
}
