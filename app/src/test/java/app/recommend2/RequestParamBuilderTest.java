package app.recommend2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request parameters the client proxy gives the engine (getNativeRequestParam: scene 3).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestParamBuilderTest {

    private static void installLauncherApp(Application app, String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void sceneThreeCarriesTheLauncherAppsAndTheMusicPlayers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installLauncherApp(app, "com.miui.player", 321);
        installLauncherApp(app, "com.example.notes", 7);

        NativeRequestParam param = RequestParamBuilder.buildDefaultRequestParam(3);

        // The two installed here and this app's own launcher screen.
        assertEquals(3, param.getInstalledAppsCount());
        assertTrue(param.getInstalledAppsList().stream().anyMatch(
                a -> a.getPackageName().equals("com.example.notes") && a.getVersionCode() == 7));
        assertEquals("com.miui.player:321", param.getMusicPlayer());
        assertTrue(param.getCurrentTimestamp() > 0);
    }
}
