/*
 * Clickable text span that draws with a fixed color resource and an optional underline, and
 * forwards clicks to a DataCallback while ignoring repeat taps within 500 ms.
 */
package com.xiaomi.aireco.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.xiaomi.aireco.base.R;
import app.callback.DataCallback;

/**
 * 颜色可以点击事件的文字
 */
public class ClickTextSpan extends ClickableSpan {
    private long time = 0;
    private DataCallback<View> clickListener;
    private Context context;
    private boolean underlineText;

    public ClickTextSpan(Context context, boolean underlineText, DataCallback<View> listener) {
        this.context = context;
        this.underlineText = underlineText;
        clickListener = listener;
    }

    @Override
    public void onClick(View widget) {
        long clickTime = SystemClock.elapsedRealtime();
        // The timestamp moves only on accepted clicks: taps at 1000, 1300 and 1600 ms fire, are
        // ignored (300 ms gap) and fire (600 ms gap).
        if (clickTime - time > 500) {
            time = clickTime;
            if (clickListener != null) {
                clickListener.onSuccess(widget);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super runs first so the underline flag and color set after it replace the default link
        // styling.
        super.updateDrawState(ds);
        ds.setUnderlineText(underlineText);
        ds.setColor(context.getColor(R.color.zalneza_blue));
    }
}
