/*
 * Overlay that shows one of three states for a page load: a spinner with a loading tip, a failure
 * screen with image, tip and retry button, or nothing once loaded. showLoading, showFailed and
 * showSucceed set the loading and failed flags and the child views' visibility. They share one
 * main-thread handler whose only posted work is the timeout started by showLoading. Each of them,
 * and cancelTimeOut, clears that handler first, so at most one timeout is pending. The retry
 * button and the timeout only forward to listeners set by the caller.
 */
package com.xiaomi.zalneza.web;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.NetworkUtils2;

import miuix.androidbasewidget.widget.ProgressBar;

import app.resources.ColorRes2;
import resources.Dimens;
import resources.Drawables;
import resources.Ids;
import app.resources.LayoutRes;
import resources.Strings;

import app.util.Logger;

public class WebViewLoadingView extends LinearLayout {
    private ButtonClickListener buttonClickListener;
    private boolean failed;
    private String failedTip;
    /**
     * Bound to the main looper so the timeout runs on the UI thread. Calling
     * removeCallbacksAndMessages(null) on it clears the pending timeout.
     */
    private Handler handler;
    private ImageView imageView;
    private boolean loading;
    private TextView messageView;
    /**
     * Timeout for showLoading in milliseconds. Zero or less, including the default -1, means
     * 10000.
     */
    private int loadTimeOut = -1;
    private ProgressBar progressBar;
    private Button retryButton;
    private TimeOutListener timeOutListener;

    public interface ButtonClickListener {
        void onClick(View view);
    }

    public interface TimeOutListener {
        void onTimeOut();
    }

    private void initViews() {
        loading = false;
        failed = false;
        handler = new Handler(Looper.getMainLooper());
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Setting even a null click listener makes the layout clickable, so taps on the overlay
        // are consumed instead of reaching the views behind it.
        setOnClickListener(null);
        // These lookups depend on the layout having been inflated into this view first, which the
        // constructor does.
        progressBar = (ProgressBar) findViewById(Ids.loadingProgress);
        messageView = (TextView) findViewById(Ids.loadingText);
        retryButton = (Button) findViewById(Ids.retryButton);
        imageView = (ImageView) findViewById(Ids.failedImage);
    }

    private void onRetryClick(View view) {
        if (null != this.buttonClickListener) {
            this.buttonClickListener.onClick(view);
        }
    }

    private void handleTimeOut() {
        if (null != this.timeOutListener) {
            this.timeOutListener.onTimeOut();
        }
    }

    public void cancelTimeOut() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setButtonOnClickListener(ButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setLoadFailedImage(int image) {
        // showFailed sets this background again from the theme and network state, replacing
        // whatever is set here.
        imageView.setBackgroundResource(image);
    }

    public void setLoadFailedTip(String tip) {
        // showFailed overwrites this with a tip chosen from the network state before displaying
        // it.
        this.failedTip = tip;
    }

    public void setLoadTimeOut(int loadTimeOut) {
        this.loadTimeOut = loadTimeOut;
    }

    public void setLoadTimeOutListener(TimeOutListener listener) {
        this.timeOutListener = listener;
    }

    public void setRetryButtonBackground(Drawable drawable) {
        retryButton.setBackground(drawable);
    }

    public void setRetryButtonTextColor(int color) {
        retryButton.setTextColor(color);
    }

    public void showFailed(boolean isDark) {
        Logger.debug("WebViewLoadingView", "showFailed isDark " + isDark);
        failed = true;
        loading = false;
        setVisibility(VISIBLE);
        // Extra bottom padding is used only in the failed state, and showLoading resets it to 0.
        setPadding(0, 0, 0, getResources().getDimensionPixelOffset(Dimens.sizeSmall));
        progressBar.setVisibility(GONE);
        retryButton.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        // When connected, the failure is shown as a load error. With no connection, the no-network
        // tip and image are shown instead.
        if (NetworkUtils2.isNetworkConnected(getContext())) {
            failedTip = getResources().getString(Strings.loadFailedTip);
        } else {
            failedTip = getResources().getString(Strings.noNetworkTip);
        }
        messageView.setText(failedTip);
        if (isDark) {
            if (NetworkUtils2.isNetworkConnected(getContext())) {
                imageView.setBackgroundResource(Drawables.loadFailedImageDark);
            } else {
                imageView.setBackgroundResource(Drawables.noNetworkImageDark);
            }
            messageView.setTextColor(ContextUtil.getContext().getResources().getColor(ColorRes2.textColorDark));
            retryButton.setTextColor(ContextUtil.getContext().getResources().getColor(ColorRes2.buttonTextColorDark));
            retryButton.setBackgroundResource(Drawables.retryButtonBackgroundDark);
        } else {
            if (NetworkUtils2.isNetworkConnected(getContext())) {
                imageView.setBackgroundResource(Drawables.loadFailedImageLight);
            } else {
                imageView.setBackgroundResource(Drawables.noNetworkImageLight);
            }
            messageView.setTextColor(getResources().getColor(ColorRes2.textColorLight));
            retryButton.setTextColor(getResources().getColor(ColorRes2.buttonTextColorLight));
            retryButton.setBackgroundResource(Drawables.retryButtonBackgroundLight);
        }
        // Forwards to whatever listener is set at click time, so setButtonOnClickListener may also
        // be called after this.
        retryButton.setOnClickListener(view -> onRetryClick(view));
        // Stops a pending timeout so that a failed load is not also reported as timed out.
        handler.removeCallbacksAndMessages(null);
    }

    public void showLoading(boolean isDark) {
        int color;
        Logger.debug("WebViewLoadingView", "showLoading isDark " + isDark + " mLoadTimeOut " + this.loadTimeOut);
        loading = true;
        failed = false;
        setVisibility(VISIBLE);
        setPadding(0, 0, 0, 0);
        progressBar.setVisibility(VISIBLE);
        messageView.setText(getResources().getString(Strings.loadingTip));
        if (isDark) {
            color = ContextUtil.getContext().getResources().getColor(ColorRes2.textColorDark);
        } else {
            color = ContextUtil.getContext().getResources().getColor(ColorRes2.textColorLight);
        }
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        messageView.setTextColor(color);
        // INVISIBLE rather than GONE keeps the space of these views in the layout.
        retryButton.setVisibility(INVISIBLE);
        imageView.setVisibility(INVISIBLE);
        // Drops any earlier timeout, so repeated showLoading calls restart the countdown instead
        // of stacking.
        this.handler.removeCallbacksAndMessages(null);
        Handler handler = this.handler;
        Runnable runnable = () -> handleTimeOut();
        int i = this.loadTimeOut;
        // With a loadTimeOut of 5000 the listener fires after 5000 ms. With the default -1, or
        // with 0, it fires after 10000 ms.
        if (i <= 0) {
            i = 10000;
        }
        handler.postDelayed(runnable, (long) i);
    }

    public void showSucceed() {
        Logger.debug("WebViewLoadingView", "showSucceed ");
        loading = false;
        failed = false;
        setVisibility(GONE);
        // Cancels the timeout so a finished load never reports one.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The layout is inflated into this view before initViews looks up its children.
     */
    public WebViewLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        LayoutInflater.from(context).inflate(LayoutRes.webViewLoadingView, this);
        initViews();
    }

    public WebViewLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewLoadingView(@NonNull Context context) {
        this(context, null);
    }
}
