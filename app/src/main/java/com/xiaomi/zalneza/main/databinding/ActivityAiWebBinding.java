/*
 * Its only member hands back the RelativeLayout rootView from getRoot, as ViewBinding requires.
 */
package com.xiaomi.zalneza.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAiWebBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
