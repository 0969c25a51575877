/*
 * Retrofit declaration of one POST to api/{checkFiles}, carrying a fixed Authorization header and
 * a caller-built body, answered as a ResourceUpdateDataEntity.
 */
package resourceupdate

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UpdaterService {
  @Headers("Authorization:AccountAuthentication")
  @POST("api/{checkFiles}")
  fun checkFiles(@Path("checkFiles") path: String, @Body body: RequestBody): Single<ResourceUpdateDataEntity>
}
