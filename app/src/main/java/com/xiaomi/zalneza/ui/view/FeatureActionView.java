package com.xiaomi.zalneza.ui.view;

import app.feature2.EventTracker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalneza.util.ResourceUtils;

import miuix.animation.Folme;

import app.resources.ColorRes2;
import app.resources.LayoutRes;
import app.resources.ResourceIdsD;

/**
 * 特性事件项视图
 * 布局内容：
 * 1. title 标题文本
 * 2. subTitle 副标题文本
 * 3. rightText 右侧最终文本
 * 4. container 触发点击的容器
 */
public class FeatureActionView extends FrameLayout {
    /**
     * Assigned only through setTrackedClickListener, so every delivered click is also reported.
     */
    @Nullable private OnClickListener clickListener;

    private ViewGroup container;
    private TextView titleView;
    private TextView subTitleView;
    private TextView rightTextView;

    // constructor
    public FeatureActionView(@NonNull Context context) {
        this(context, null);
    }

    // constructor
    public FeatureActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // constructor
    public FeatureActionView(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    // constructor
    public FeatureActionView(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Sets a tracked click listener.
     *
     * @param trackKey The key to use to track the click event.
     * @param trackValue The value to track for the click event.
     * @param clickListener The listener to call when the view is clicked.
     */
    public void setTrackedClickListener(@NonNull String trackKey,
                                        @NonNull String trackValue,
                                        @Nullable OnClickListener clickListener) {
        // Replaces any earlier listener. A null clickListener still reports clicks, but does
        // nothing else.
        this.clickListener = new TrackedClickListener(trackKey, trackValue, clickListener);
    }

    // 上报点击事件数据
    private class TrackedClickListener implements OnClickListener {
        // Tracking key used to track the click event
        @NonNull
        private final String key;

        // Tracking value used to track the click event
        @NonNull
        private final String value;

        // The original click listener to call
        @Nullable
        private final OnClickListener listener;


        /**
         * This is the constructor for objects of the TrackedClickListener class.
         *
         * @param key The tracking key for the click event.
         * @param value The tracking value for the click event.
         * @param listener The original click listener to wrap and track.
         */
        public TrackedClickListener(@NonNull String key, @NonNull String value,
                                    @Nullable OnClickListener listener) {
            this.key = key;
            this.value = value;
            this.listener = listener;
        }

        /**
         * This method is called when the user clicks on the view.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            // Get the title of the view
            CharSequence eventSecondValue = titleView.getText();
            // The title is read at click time, so a later setTitle changes what gets reported. A
            // hidden title still reports its last text.
            String title = TextUtils.isEmpty(eventSecondValue) ? "" : eventSecondValue.toString();
            // Report the event to the event tracker
            EventTracker.getInstance().reportEvent(key, title, value);
            // Call the original click listener, if it exists
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }

    /**
     * Sets the right text of the view.
     *
     * @param rightText The right text to set.
     */
    public void setRightTextTv(@NonNull String rightText) {
        // Check if the right text is empty
        if (TextUtils.isEmpty(rightText)) {
            // If it is empty, set the right text view to gone
            rightTextView.setVisibility(GONE);
        } else {
            // If it is not empty, set the right text view to visible and set the text
            rightTextView.setVisibility(VISIBLE);
            // A hidden view keeps its old text. Showing it again always sets fresh text first.
            rightTextView.setText(rightText);
        }
    }

    /**
     * Sets the subtitle for the view.
     *
     * @param subTitle The subtitle to set.
     */
    public void setSubTitle(@NonNull String subTitle) {
        // If the subtitle is empty, hide the subtitle view
        if (TextUtils.isEmpty(subTitle)) {
            // Only visibility changes here. The previous subtitle text stays in the hidden view.
            subTitleView.setVisibility(GONE);
        } else {
            // Otherwise, show the subtitle view
            subTitleView.setVisibility(VISIBLE);
            // Set the text for the subtitle view
            subTitleView.setText(subTitle);
        }
    }

    /**
     * Sets the title of the view.
     *
     * @param title The title of the view.
     */
    public void setTitle(@NonNull String title) {
        // An empty title hides the view but keeps its old text, which TrackedClickListener still
        // reports.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutRes.featureActionView, this, true);
        container = view.findViewById(ResourceIdsD.actionContainer);
        // Touch feedback is bound to the container, the same view that takes clicks.
        Folme.useAt(container).touch().
                setBackgroundColor(ResourceUtils.getColorById(ColorRes2.touchBackground)).
                setScale(1f).
                handleTouchOf(container);
        titleView = view.findViewById(ResourceIdsD.actionTitle);
        subTitleView = view.findViewById(ResourceIdsD.actionSubTitle);
        rightTextView = view.findViewById(ResourceIdsD.actionRightText);

        // Clicks reach clickListener only through the container.
        container.setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
