package com.xiaomi.zalneza.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutRes;
import app.resources.ResourceIdsD;

/**
 * BubbleView
 */
public class BubbleTipView extends FrameLayout {
    /**
     * Receives the inner container view, not this view.
     */
    @Nullable private OnClickListener clickListener;
    private ViewGroup container;
    private TextView textView;
    private ImageView iconView;

    public BubbleTipView(@NonNull Context context) {
        this(context, null);
    }

    public BubbleTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors end here, so the child views exist before any setter is called.
     */
    public BubbleTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Sets the background resource for the bubble view.
     *
     * @param background The drawable to use as the background
     */
    public void setBubbleBackground(@NonNull Drawable background) {
        // Applies to the text view only, not to the whole bubble.
        textView.setBackground(background);
    }

    /**
     * Sets the image resource for the bubble view.
     *
     * @param image The drawable to use as the image
     */
    public void setBubbleImage(@NonNull Drawable image) {
        iconView.setImageDrawable(image);
    }

    /**
     * Sets the text color for the bubble view.
     *
     * @param color The color to use for the text, in ARGB format
     */
    public void setBubbleTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutRes.bubbleTipView, this, true);

        container = view.findViewById(ResourceIdsD.bubbleContainer);
        textView = view.findViewById(ResourceIdsD.bubbleText);
        iconView = view.findViewById(ResourceIdsD.bubbleImage);

        // Only clicks on the container reach the listener. Touches elsewhere in this view are not
        // forwarded.
        container.setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Returns the text of the bubble view.
     *
     * @return The text of the bubble view, or an empty string if no text is set
     */
    public String getBubbleText() {
        // Returns the text of the bubble view, or an empty string if no text is set
        CharSequence charSequence = textView.getText();
        // Reports an empty string when the text view has no text, even while it still holds old
        // text after being hidden.
        return TextUtils.isEmpty(charSequence) ? "" : charSequence.toString();
    }

    /**
     * Sets the text of the bubble view.
     *
     * @param text The text to set as the bubble view's text
     */
    public void setBubbleText(@NonNull String text) {
        // If the bubble view is hidden, set it to visible
        if (getVisibility() == View.GONE) {
            // Only GONE is undone. An INVISIBLE bubble stays invisible.
            setVisibility(View.VISIBLE);
        }

        // If the text is empty, hide the text view
        if (TextUtils.isEmpty(text)) {
            // Hiding keeps the previous text in the view, so getBubbleText can still return it.
            textView.setVisibility(View.GONE);
        } else {
            // Otherwise, show the text view and set the text
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Sets the click listener for the bubble view.
     *
     * @param listener The click listener to set
     */
    public void setOnViewClickListener(@Nullable OnClickListener listener) {
        this.clickListener = listener;
    }
}
