/*
 * Builds network service clients for IotButtonService and ZalneZaService, both against the same
 * base URL from ServerUrls. Each call reads the base URL again and asks NetRequestFactory for the
 * service.
 */
package app.di.provider

import app.api.ZalneZaService
import app.api.IotButtonService
import app.net.NetRequestFactory
import app.net.ServerUrls

object ModelLookupProvider {

    // 创建 IotButtonService 网络服务。
    fun getPrimaryModel(): IotButtonService {
        val url = ServerUrls.getBaseUrl()
        return NetRequestFactory.createService(url, IotButtonService::class.java)
    }


    // 创建 ZalneZaService 网络服务。
    fun getSecondaryModel(): ZalneZaService {
        val url = ServerUrls.getBaseUrl()
        return NetRequestFactory.createService(url, ZalneZaService::class.java)
    }
}
