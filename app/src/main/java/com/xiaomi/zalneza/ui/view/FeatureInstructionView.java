/*
 * Inflates its layout into itself and caches the root, title, content and custom slot views. Every
 * constructor runs initViews, and after that the setters only touch the cached views: an empty
 * title or content hides its view, and setCustomContentView replaces whatever the custom slot
 * holds with the one view it is given. Clicks on the inflated root view are forwarded to the
 * listener set through setClickListener, if there is one.
 */
package com.xiaomi.zalneza.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutRes;
import app.resources.ResourceIdsD;

/**
 * FeatureInstructionView
 */
public class FeatureInstructionView extends LinearLayout {
    /**
     * Read only when a click happens, so it can be set or replaced after construction; while it is
     * null, clicks are ignored.
     */
    @Nullable private OnClickListener clickListener;

    private ViewGroup rootView;
    private TextView titleView;
    private TextView contentView;
    private FrameLayout customContainer;

    public FeatureInstructionView(Context context) {
        super(context);
        initViews();
    }

    public FeatureInstructionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeatureInstructionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setClickListener(@Nullable OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Sets the title of the view.
     *
     * @param title The title of the view.
     */
    public void setTitle(@NonNull CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Sets the content of the view.
     *
     * @param content The content to be set.
     */
    public void setContent(@NonNull CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(content);
        }
    }

    /**
     * Sets the custom content view.
     *
     * @param view The custom content view to be set.
     */
    public void setCustomContentView(@NonNull View view) {
        // Clearing the slot first keeps at most one custom view in it; the given view must not
        // already have another parent, or addView throws.
        customContainer.removeAllViews();
        customContainer.addView(view);
    }

    /**
     * Initializes the views.
     */
    public void initViews() {
        // Because attachToRoot is true, each call adds another copy of the layout to this view, so
        // initViews should run only once, as the constructors do.
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutRes.featureInstructionView, this, true);
        rootView = view.findViewById(ResourceIdsD.instructionRoot);
        titleView = view.findViewById(ResourceIdsD.instructionTitle);
        contentView = view.findViewById(ResourceIdsD.instructionContent);
        customContainer = view.findViewById(ResourceIdsD.instructionCustomContainer);
        rootView.setOnClickListener(this::onRootClick);
    }

    private void onRootClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

}
