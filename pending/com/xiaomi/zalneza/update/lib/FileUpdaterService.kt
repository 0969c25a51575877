/*
 * Retrofit interface for the resource check: it posts a JSON body to api/{checkFiles} with a fixed
 * Authorization header and emits one ResourceUpdateDataEntity.
 */
package com.xiaomi.zalneza.update.lib

import io.reactivex.rxjava3.core.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface FileUpdaterService {

    @POST("api/{checkFiles}")
    @Headers("Authorization:AccountAuthentication")
    fun requireResourceInfo(
        @Path("checkFiles") checkFiles: String,
        @Body requestBody: RequestBody
    ): Single<ResourceUpdateDataEntity>

}
