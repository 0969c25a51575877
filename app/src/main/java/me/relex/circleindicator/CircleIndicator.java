package me.relex.circleindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager; the current page's dot is opaque, the others faded.
 * The package's IndicatorConfig defaults (size -1: 5dp dots with 5dp margins, centred) apply.
 */
public class CircleIndicator extends LinearLayout {
    private final IndicatorConfig config = new IndicatorConfig();
    @Nullable
    private ViewPager viewPager;

    public CircleIndicator(@NonNull Context context) {
        this(context, null);
    }

    public CircleIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(config.gravity == Gravity.CENTER ? Gravity.CENTER : config.gravity);
    }

    /**
     * Builds the dots for the pager's current adapter and follows its page changes.
     */
    public void setViewPager(@Nullable ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        if (pager == null) {
            removeAllViews();
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = pager.getAdapter();
        createIndicators(adapter == null ? 0 : adapter.getCount(), pager.getCurrentItem());
    }

    private void createIndicators(int count, int current) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = config.indicatorWidth < 0 ? Math.round(5 * density) : config.indicatorWidth;
        int margin = config.indicatorMargin < 0 ? Math.round(5 * density) : config.indicatorMargin;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF333333);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(dot, params);
        }
        select(current);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
}
