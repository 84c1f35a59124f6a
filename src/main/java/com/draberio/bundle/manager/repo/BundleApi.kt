/*
 * Declares a Retrofit service with two suspending POST calls, each sending its request object as a
 * JSON body and returning a nullable DRNResponse that wraps a batch or single bundle.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BundleApi {

    /**
     * Callers must run these from a coroutine, and the leading slash makes each path resolve from
     * the host root rather than the base URL's path.
     */
    @Headers("Content-Type: application/json")
    @POST("/bundle/api/batch/query")
    suspend fun fetchBundles(@Body bundleRequest: BundleRequest): DRNResponse<BatchBundle>?

    @Headers("Content-Type: application/json")
    @POST("/bundle/api/single/query")
    suspend fun fetchSingleBundle(@Body singleBundleRequest: SingleBundleRequest): DRNResponse<SingleBundle>?

}
