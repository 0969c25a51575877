// Stand-in for the app-update SDK's update start (outside code, not rebuilt): opens this app's page in the
// app store, where the update is taken.
package update;

import com.xiaomi.aireco.utils.ContextUtil;

import app.zalneza.util.LaunchUtils;

public class AppUpdateHelper {
    public static void startUpdate() {
        LaunchUtils.startJumpInstallApp(ContextUtil.getContext(), ContextUtil.getContext().getPackageName());
    }
}
