package app.zalneza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {
    @Test
    public void looksUpThroughTheApplicationContext() {
        assertEquals(RuntimeEnvironment.getApplication().getString(android.R.string.ok),
                ResourceUtils.getStringById(android.R.string.ok));
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), android.R.color.holo_red_dark),
                ResourceUtils.getColorById(android.R.color.holo_red_dark));
        assertNotNull(ResourceUtils.getDrawableById(android.R.drawable.ic_delete));
    }
}
