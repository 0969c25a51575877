package boarding.reminder;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation;
import com.xiaomi.zalneza.message.rule.boarding.AppInfo;
import com.xiaomi.zalneza.message.rule.boarding.AppRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The boarding card's buttons: recommended car apps that are not installed give way to the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class ValreRioMessageHelperTest {

    @Test
    public void twoRecommendedAppsNoneInstalledGiveTheCommutingDefaults() {
        AppInfo radio = new AppInfo("com.ximalaya.ting.android", "喜马拉雅");
        AppInfo music = new AppInfo("com.tencent.qqmusic", "QQ音乐");
        assertEquals(Arrays.asList(radio, music), ValreRioMessageHelper.INSTANCE.getExistCommutingButton(
                Arrays.asList(new AppRes("com.example.podcast", "Podcast", "娱乐", "电台"),
                        new AppRes("com.example.songs", "Songs", "娱乐", "音乐")),
                Navigation.getDefaultInstance()));
    }
}
