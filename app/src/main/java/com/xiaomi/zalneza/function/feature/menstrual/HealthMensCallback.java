/*
 * Receives the result of the background menstrual-data check and decides what comes next. When no
 * valid data was found it shows a dialog pointing to the Mi Health app; when data exists it passes
 * success on to the caller's callback. Errors are forwarded to that callback whenever it is
 * present.
 */
package com.xiaomi.zalneza.function.feature.menstrual;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.callback.DataCallback;

import app.zalneza.util.PrivacyDialogs;
import app.zalneza.util.ResourceUtils;

import res.Drawables;
import res.Strings;

import app.util.Logger;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

class HealthMensCallback implements DataCallback<Boolean> {
    /**
     * fragment and activity are read by OpenHealthEditListener to open the edit page.
     */
    final MenstrualFragment fragment;
    final Activity activity;
    final DataCallback callback;

    @Override
    public void onSuccess(Boolean result) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "handleGetHealthMens canGetHealthMens success result=" + result);
        // A false result ends the chain here: the wrapped callback is not notified, and only the
        // dialog's negative button, through OpenHealthEditListener, opens the edit page.
        if (!result) {
            // 无法读取经期数据时弹窗，引导打开健康应用的经期编辑页
            PrivacyDialogs.showDialogWithIcon(activity,
                    Drawables.health_app_icon,
                    ResourceUtils.getStringById(Strings.health_mens_dialog_title),
                    ResourceUtils.getStringById(Strings.health_mens_dialog_message),
                    ResourceUtils.getStringById(Strings.dialog_negative_text),
                    ResourceUtils.getStringById(Strings.dialog_positive_text),
                    new OpenHealthEditListener(this));
        } else if (callback != null) {
            // Callers receive this as a Void callback, so null is the only value passed.
            callback.onSuccess(null);
        }
    }

    @Override
    public void onError(@NonNull ErrorResult errorInfo) {
        Logger.debug("ZalneZaEngine_MenstrualFragment", "handleGetHealthMens canGetHealthMens error=" + errorInfo.getDebugMsg());
        if (callback != null) {
            callback.onError(errorInfo);
        }

    }

    HealthMensCallback(MenstrualFragment fragment, Activity activity, DataCallback callback) {
        this.fragment = fragment;
        this.activity = activity;
        this.callback = callback;
    }
}
