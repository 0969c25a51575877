/*
 * Constructs model-related stores: an MlModelStore backed by the private ml_models
 * SharedPreferences file, a ZalneZaClientProxy rooted at the app's soulmate directory, and a
 * SoulmateLocalKVStore. Each call builds a new instance, and the proxy is also told whether this
 * is an internal build.
 */
package app.di.provider

import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DebugSignatureUtils
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.mlmodel.MlModelStore
import app.recommend2.ZalneZaClientProxy
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore

object ModelProvider {

    // 根据上下文创建 MlModelStore，数据保存在 ml_models 偏好文件中。
    fun createMlModelStore(context: Context, kvStore: LocalKvStore): MlModelStore {
        val sharedPrefs = context.getSharedPreferences("ml_models", Context.MODE_PRIVATE)
        return MlModelStore(context, sharedPrefs)
    }

    // 创建 ZalneZaClientProxy，数据目录为 soulmate。
    fun createSoulmateStore(): ZalneZaClientProxy {
        val dir = ContextUtil.getContext().getDir("soulmate", 0).absolutePath
        return ZalneZaClientProxy(dir, DebugSignatureUtils.isInternalBuild())
    }


    // 创建 SoulmateLocalKVStore。
    fun createModelFactory(): SoulmateLocalKVStore {
        return SoulmateLocalKVStore()
    }
}
