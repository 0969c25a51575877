package com.xiaomi.zalneza.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.zalneza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gap a list puts under each of its items: the dimension the list names. */
@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {

    @Test
    public void eachItemGetsTheNamedGapBelowIt() {
        Context context = RuntimeEnvironment.getApplication();
        Rect offsets = new Rect();
        new SpacingItemDecoration(R.dimen.dp_16).getItemOffsets(offsets, new View(context),
                new RecyclerView(context), new RecyclerView.State());
        assertEquals(new Rect(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp_16)), offsets);
    }
}
