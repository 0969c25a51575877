// Stand-in for the app-update SDK's upgrade page (outside code, not rebuilt): opens this app's page in the
// app store, where the upgrade is taken.
package upgrade;

import com.xiaomi.aireco.utils.ContextUtil;

import app.zalneza.util.LaunchUtils;

public class UpgradeLauncher {
    public static void launch() {
        LaunchUtils.startJumpInstallApp(ContextUtil.getContext(), ContextUtil.getContext().getPackageName());
    }
}
