/*
 * Turns a device id, consent time and status data into PrivacyApi requests and returns the
 * Retrofit Observables as they are. Code outside Hilt injection gets an instance through the
 * Factory companion, which reads it from the singleton component via an entry point.
 */
package app.privacy2

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.function.privacy.entity.GetPrivacyStatusResponse
import com.xiaomi.zalneza.function.privacy.entity.PrivacyStatusData
import com.xiaomi.zalneza.function.privacy.entity.UpdatePrivacyStatusRequest
import com.xiaomi.zalneza.function.privacy.entity.UpdatePrivacyStatusResponse
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable

class PrivacyStatusRepository(
    private val service: PrivacyApi
) {

    fun updatePrivacyStatus(
        deviceId: String,
        consentTimestamp: Long,
        privacyStatusData: PrivacyStatusData
    ): Observable<UpdatePrivacyStatusResponse> {
        // The request takes its fields in the order timestamp, device id, status data, which
        // differs from this method's parameter order.
        return service.updatePrivacyStatus(
            UpdatePrivacyStatusRequest(consentTimestamp,deviceId,privacyStatusData)
        )
    }

    fun getPrivacyStatus(
        deviceId: String
    ): Observable<GetPrivacyStatusResponse> {
        return service.getPrivacyStatus(deviceId)
    }

    /**
     * A Hilt entry point lets code that is not injected read bindings from SingletonComponent;
     * repository2 exposes the PrivacyStatusRepository binding.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryProvider {
        val repository2: PrivacyStatusRepository
    }

    companion object Factory {
        /**
         * Looks the entry point up from the app context on each call. EntryPoints.get needs a
         * context tied to the Hilt application component.
         */
        fun create(): PrivacyStatusRepository {
            val context = ContextUtil.getContext()
            val rp = EntryPoints.get(context, RepositoryProvider::class.java)
            return rp.repository2
        }
    }


}
