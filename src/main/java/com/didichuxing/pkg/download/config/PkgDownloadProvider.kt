/*
 * Host-implemented contract that supplies the download module's Application, update host,
 * environment tag, token, poll interval, city id, HTTP adapter and logger; it is annotated for
 * service-provider lookup.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {

    fun getApplication() : Application

    fun getUpdateHost() : String?

    fun getXenv() : String

    fun getToken() : String?

    fun pollInterval() : Int?


    fun getCityId() : String?


    fun getHttpAdapter() : IHttpAdapter?

    fun getLogger() : Logger
}
