/*
 * Provides one shared BundleApi, created by Retrofit with Gson conversion.
 */
package com.draberio.bundle.manager.repo

import com.didi.sdk.business.api.UrlProvider
import retrofit2.Retrofit

object RetrofitClient {

    private const val BASE_URL = "https://conf.rideapp.example/"

    /**
     * Built on first access and then reused; Kotlin's default lazy is synchronized, so every
     * caller gets the same instance.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(UrlProvider.getInstance().toServer(BASE_URL))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }
}
