package com.xiaomi.aireco.function.feature.comm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The feature page's screenshots, one image a page.
 */
public class TopScreenShotPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Drawable> screenShots;

    public TopScreenShotPagerAdapter(Context context, @NonNull List<Drawable> screenShots) {
        this.context = context;
        this.screenShots = screenShots;
    }

    @Override
    public int getCount() {
        return screenShots.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(screenShots.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
