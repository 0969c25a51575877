/*
 * A TextPreference that, after normal binding, writes a fixed summary string into a dedicated text
 * view of its layout. Its three constructors only delegate to the superclass, and a() always
 * returns false.
 */
package com.xiaomi.zalneza.ui.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import miuix.preference.TextPreference;
import miuix.preference.b_2;

import app.resources.ResourceIdsD;
import app.resources.ResourceIdsH;

/**
 * Preference that can not be clickable and only show text.
 */
public class NotClickablePreference extends TextPreference implements b_2 {
    public NotClickablePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The layout in use must contain the notClickableText view, because the result of
        // findViewById is cast and used without a null check.
        TextView textView = (TextView) holder.findViewById(ResourceIdsD.notClickableText);
        textView.setText(getContext().getText(ResourceIdsH.notClickableSummary));
    }

    public NotClickablePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotClickablePreference(Context context) {
        super(context);
    }

    @Override
    public boolean a() {
        return false;
    }
}
