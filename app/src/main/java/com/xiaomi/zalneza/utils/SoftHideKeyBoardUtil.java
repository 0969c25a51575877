/*
 * Resizes an activity's root content child when the soft keyboard appears or disappears. It
 * listens for global layouts and compares the visible window frame with the root view height. Each
 * layout pass records the content height, then calls possiblyResizeChildOfContent, which changes
 * the layout only when the visible height differs from mUsableHeightPrevious.
 */
package com.xiaomi.zalneza.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import app.util.Logger;

/**
 * 虚拟键盘呼出或收起时，根据可见区域调整内容布局的高度
 */
public class SoftHideKeyBoardUtil {
    private int mUsableHeightPrevious;
    /**
     * Height of the content frame, captured on each layout pass; it is used to restore the child
     * when the keyboard is treated as hidden.
     */
    private int mContentHeight;

    public SoftHideKeyBoardUtil(Activity activity, int minHeaderHeight) {
        FrameLayout content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        // Expects the content frame to have a child at index 0 with FrameLayout.LayoutParams. That
        // same params object is changed in place on later layouts.
        final View mChildOfContent = content.getChildAt(0);
        final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        ViewTreeObserver viewTreeObserver = mChildOfContent.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            mContentHeight = content.getHeight();
            possiblyResizeChildOfContent(activity, mChildOfContent, minHeaderHeight, frameLayoutParams);
        });
    }

    /**
     * 当可用高度发生变化时，重置mChildOfContent的高度
     */
    private void possiblyResizeChildOfContent(Activity activity, View mChildOfContent, int minHeaderHeight,
                                              FrameLayout.LayoutParams frameLayoutParams) {
        int usableHeightNow = computeUsableHeight(mChildOfContent);
        Logger.info("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent usableHeightNow "+ usableHeightNow +
                " mUsableHeightPrevious " + mUsableHeightPrevious);
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            boolean isShowStatusBar = isFSGNavBar(activity);
            Logger.info("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent heightDifference "+ heightDifference
                    + " usableHeightSansKeyboard  " + usableHeightSansKeyboard + " isShowStatusBar " + isShowStatusBar);
            // A gap of more than a quarter of the root height counts as the keyboard being shown.
            // With a root of 2400 and a visible height of 1400, the gap of 1000 exceeds 600, so
            // the height becomes 1400, plus minHeaderHeight when isFSGNavBar is true. A gap of 100
            // instead restores mContentHeight.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
                        + (isShowStatusBar ? minHeaderHeight : 0);
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = mContentHeight;
            }
            mChildOfContent.requestLayout();
            // Storing the new visible height means the next layout pass with an unchanged frame
            // does not resize again.
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight(View mChildOfContent) {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public boolean isFSGNavBar(Context context) {
        // Reads the global setting "force_fsg_nav_bar". Any non-zero value gives true, and an
        // absent setting defaults to 0, which gives false.
        int value = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
        return value != 0;
    }
}
