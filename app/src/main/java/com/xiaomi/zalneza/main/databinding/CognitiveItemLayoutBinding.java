/*
 * Holds a CardView root for getRoot to return; the class looks up no child views and has no
 * inflate or bind method.
 */
package com.xiaomi.zalneza.main.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Title: CognitiveItemLayoutBinding
 * Description: The view of Cognitive.
 */
public final class CognitiveItemLayoutBinding implements ViewBinding {
    @NonNull
    private CardView rootView;
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
