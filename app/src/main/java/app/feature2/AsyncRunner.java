/*
 * Offers two small helpers. One checks whether the GPS location provider is on and, if it is off,
 * shows a dialog whose second listener opens location settings and shows a tip toast. The other
 * reads the device account name on a background executor and reports it through a callback.
 * Neither helper returns a value; results arrive only through the dialog buttons or the callback.
 */
package app.feature2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.zalneza.util.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.PrivacyDialogs;
import app.callback.DataCallback;
import app.resources.ResourceIds;
import app.util.PermissionUtils;
import app.util.ToastUtils;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import executor.BackgroundExecutor;
import app.util.Logger;

public class AsyncRunner {
    /**
     * Body of the first dialog listener; it does nothing, so that button leaves location settings
     * unchanged.
     */
    private static void doNothing(DialogInterface dialog, int i) {
    }

    public static void checkGpsPermission(@Nullable Activity activity) {
        if (activity == null) {
            Logger.error("FeatureHelper", "checkGPSLocationPermission failed: activity is null");
            return;
        }
        // The service comes from the app-wide context, not the activity; a null manager ends the
        // check with only a log line.
        LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            Logger.error("FeatureHelper", "checkGPSLocationPermission failed: locationManager is null");
            return;
        }
        boolean isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnable) {
            PrivacyDialogs.showPrivacyDialog(activity, (dialog, i) -> doNothing(dialog, i),
                    (dialog, i) -> openLocationSettings(activity, dialog, i));
        }
    }

    private static void openLocationSettings(Activity activity, DialogInterface dialog, int i) {
        PermissionUtils.openLocationSettings(activity);
        ToastUtils.showCenterToast(activity, ResourceIds.locationSettingsTip);
    }

    private static void fetchAccountId(DataCallback<String> callback) {
        android.accounts.Account account = AccountUtil.getXiaomiAccount(ContextUtil.getContext());
        // A missing account and an account with an empty name both give an empty id, and both are
        // reported through onError, not onSuccess.
        String accountId = account == null ? null : account.name;
        if (TextUtils.isEmpty(accountId)) {
            callback.onError(new ErrorResult("accountId is empty"));
        } else {
            callback.onSuccess(accountId);
        }

    }

    public static void getAccountId(@Nullable DataCallback<String> callback) {
        // A null callback returns before any background work is scheduled.
        if (callback == null) {
            return;
        }
        // The lookup runs on the shared background executor, so the callback is invoked on that
        // worker thread, not the caller's.
        BackgroundExecutor.getInstance().getExecutor().execute(() -> {
            fetchAccountId(callback);
        });
    }
}
