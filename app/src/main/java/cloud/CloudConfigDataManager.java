/*
 * Lazily loads the stored cloud config JSON from key-value storage into the cache of a
 * process-wide singleton and answers switch queries from it. ensureLoaded reads storage again only
 * while the cache is empty. Once a non-empty config has been read, later writes to storage do not
 * reach this instance.
 */
package cloud;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.JsonHelper;
import app.util.KvUtils;

import app.util.Logger;

/**
 * 云控本地配置数据管理器
 */
public class CloudConfigDataManager {

    private static final String TAG = "CloudConfigDataManager";

    @NonNull
    private String cloudConfigCache = "";

    private static class SingletonHolder {
        private static CloudConfigDataManager INSTANCE = new CloudConfigDataManager();
    }

    private CloudConfigDataManager() {
    }

    public static CloudConfigDataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 从KV文件中读取云控配置
     *
     * @return 云控配置
     */
    @NonNull
    private String readCloudConfig() {
        String cloudConfig = KvUtils.getString3(ContextUtil.getContext(), "key_cloud_config", "");
        Logger.info(TAG, "actualGetCloudConfig cloudConfig=\n" + cloudConfig);
        if (!TextUtils.isEmpty(cloudConfig)) {
            return cloudConfig;
        }
        return "";
    }

    private void ensureLoaded() {
        // An empty read leaves the cache empty, so the next query tries storage again.
        if (TextUtils.isEmpty(cloudConfigCache)) {
            cloudConfigCache = readCloudConfig();
        }
    }

    /**
     * 获取Geek全局开关
     *
     * @return 开关
     */
    public boolean isGeekGlobalSwitchOn() {
        ensureLoaded();
        // true is passed as the fallback value, so with nothing stored the switch reads as on.
        boolean geekGlobalSwitch = JsonHelper.getBoolean(cloudConfigCache, "geek_global_switch", true);
        Logger.info(TAG, "getGeekGlobalSwitch geekGlobalSwitch=" + geekGlobalSwitch);
        return geekGlobalSwitch;
    }
}
