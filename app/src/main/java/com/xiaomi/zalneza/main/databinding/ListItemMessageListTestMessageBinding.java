/*
 * Holds one CardView root reference, returned by getRoot, so this layout is usable through the
 * ViewBinding interface.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ListItemMessageListTestMessageBinding implements ViewBinding {
    @NonNull
    private CardView messageCardRoot;

    @Override
    @NonNull
    public CardView getRoot() {
        return messageCardRoot;
    }
}
