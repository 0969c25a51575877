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

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalneza.util.ResourceUtils;

import app.resources.LayoutRes;
import app.resources.ResourceIdsD;

/**
 * FeatureAppBindView
 */
public class FeatureAppBindView extends FrameLayout {
    /**
     * Called with the container view. Null means clicks are ignored.
     */
    @Nullable private OnClickListener clickListener;

    private ViewGroup container;
    private ImageView appIconView;
    private TextView appNameView;
    private TextView appStatusView;
    private ImageView arrowView;

    /**
     * FeatureAppBindView
     * @param context context
     */
    public FeatureAppBindView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * FeatureAppBindView
     * @param context context
     * @param attrs attrs
     */
    public FeatureAppBindView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * FeatureAppBindView
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public FeatureAppBindView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * FeatureAppBindView
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes defStyleRes
     */
    public FeatureAppBindView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor chains here, so the child views exist before any setter runs.
        initViews();
    }

    /**
     * Sets the application icon for the FeatureAppBindView.
     *
     * @param appIcon The application icon.
     */
    public void setAppIcon(@NonNull Drawable appIcon) {
        appIconView.setImageDrawable(appIcon);
    }


    /**
     * Sets the text color of the app status view.
     *
     * @param colorId The ID of the color to set the text color to.
     */
    public void setAppStatusTextColor(@ColorRes int colorId) {
        // Takes a color resource id, not a color value. It is resolved through ResourceUtils.
        appStatusView.setTextColor(ResourceUtils.getColorById(colorId));
    }

    /**
     * Sets the visibility of the arrow view.
     *
     * @param visibility the visibility of the arrow view
     */
    public void setArrowVisibility(int visibility) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        arrowView.setVisibility(visibility);
    }

    /**
     * Sets the name of the app.
     *
     * @param appName the name of the app
     */
    public void setAppName(@NonNull String appName) {
        // An empty name hides the view but keeps the previous text.
        if (TextUtils.isEmpty(appName)) {
            appNameView.setVisibility(GONE);
        } else {
            appNameView.setVisibility(VISIBLE);
            appNameView.setText(appName);
        }
    }

    /**
     * Sets the app status.
     *
     * @param status the app status
     */
    public void setAppStatus(@NonNull String status) {
        // An empty status hides the view but keeps the previous text.
        if (TextUtils.isEmpty(status)) {
            appStatusView.setVisibility(GONE);
        } else {
            appStatusView.setVisibility(VISIBLE);
            appStatusView.setText(status);
        }
    }

    /**
     * Sets the click listener for the view.
     *
     * @param clickListener the click listener
     */
    public void setOnViewClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutRes.featureAppBindView, this, true);
        container = view.findViewById(ResourceIdsD.appBindContainer);
        appIconView = view.findViewById(ResourceIdsD.appBindIcon);
        appNameView = view.findViewById(ResourceIdsD.appBindName);
        appStatusView = view.findViewById(ResourceIdsD.appBindStatus);
        arrowView = view.findViewById(ResourceIdsD.appBindArrow);

        // Only the container forwards clicks. The icon, name and arrow take part only inside it.
        container.setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
