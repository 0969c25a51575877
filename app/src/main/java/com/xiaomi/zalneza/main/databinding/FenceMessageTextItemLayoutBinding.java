/*
 * A CardView root is its only field, returned by getRoot; the class declares no inflate or bind
 * method and no child views.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Title: FenceMessageTextItemLayoutBinding
 * Description: The fence binding.
 */
public final class FenceMessageTextItemLayoutBinding implements ViewBinding {
    @NonNull
    private CardView rootView;
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
