package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The numbers the holders keep (pinned in res/values/public.xml) name the resources their callers
 * use them as, and the named holders that share those names resolve to the same numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void pinnedNumbersNameTheResourcesTheirCallersMean() {
        Resources res = RuntimeEnvironment.getApplication().getResources();

        assertResource(res, ResourceIdsB.sizeLarge, "dimen", "recommend_extra_text_size_large");
        assertResource(res, ResourceIdsB.sizeMedium, "dimen", "recommend_extra_text_size_medium");
        assertResource(res, ResourceIdsB.sizeSmall, "dimen", "web_loading_failed_padding_bottom");
        assertResource(res, ResourceIdsG.stringTitle, "mipmap", "logo");
        assertResource(res, ResourceIdsI.layoutMain, "style", "AlertDialog.Theme.DayNight");
        assertResource(res, ResourceIdsK.menuMain, "xml", "user_experience_preferences");

        // RecommendationAdapter sets text sizes from these; WebViewLoadingView pads with sizeSmall
        assertEquals(res.getDimensionPixelSize(ResourceIdsB.sizeLarge),
                res.getDimensionPixelSize(R.dimen.recommend_extra_text_size_large));
        assertEquals(resources.Dimens.sizeSmall, ResourceIdsB.sizeSmall);
        // notification icons, dialog theme and preference screen reached under other names
        assertEquals(ResourceIdsG.image_action_page, ResourceIdsG.stringTitle);
        assertNotNull(res.getDrawable(ResourceIdsG.stringTitle, null));
        assertEquals(StyleIds.layoutMain, ResourceIdsI.layoutMain);
        assertEquals(resources.XmlIds.menuMain, ResourceIdsK.menuMain);
    }

    private static void assertResource(Resources res, int id, String type, String entry) {
        assertEquals(type, res.getResourceTypeName(id));
        assertEquals(entry, res.getResourceEntryName(id));
    }
}
