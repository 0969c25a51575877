/*
 * Resolves the API base URL: a non-null saved server URL setting wins; otherwise the environment
 * flags are tested in order, with the last host as default.
 */
package app.log

import app.net.ServerUrls
import app.zalneza.util2.BuildEnvironment

object ApiHost {

    val baseUrl: String
        get() = ServerUrls.getServerUrlSetting() ?:
            when{
                BuildEnvironment.isStaging -> "http://api-staging.service.example"  // 测试环境
                BuildEnvironment.isPre -> "https://api-preview.service.example"  // 灰度环境
                BuildEnvironment.isP4t -> "https://preview4test-api.service.example"  // 预发内测
                else ->     "https://api.service.example"  // 线上环境
            }


}
