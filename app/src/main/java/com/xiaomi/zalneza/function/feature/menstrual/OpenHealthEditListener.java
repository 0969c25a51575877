/*
 * Opens the Mi Health menstrual edit page when the negative button of HealthMensCallback's no-data
 * dialog is pressed, using that callback's fragment and activity.
 */
package com.xiaomi.zalneza.function.feature.menstrual;

import android.content.DialogInterface;

import app.zalneza.util.PrivacyDialogs;

class OpenHealthEditListener extends PrivacyDialogs.DialogCallbackAdapter {
    final HealthMensCallback callback;

    OpenHealthEditListener(HealthMensCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        callback.fragment.openHealthMenstrualEdit(callback.activity);
    }
}
