/*
 * Contract for pluggable location providers found through the SPI ServiceLoader by alias. Each
 * lifecycle and listener method defaults to only logging the implementing class's ServiceProvider
 * alias, so implementations override the ones they need. getDLocationPlugin looks up the requested
 * alias and falls back to the default alias when that lookup yields null.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.DLocationLogger
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider

interface DLocationPlugin {

    /**
     * Read by reflection from the implementing class's annotation on each access; null when the
     * class has no ServiceProvider annotation, so the log lines then show "null".
     */
    val serviceProvider: ServiceProvider?
        get() = javaClass.getAnnotation(ServiceProvider::class.java)

    fun start() {
        DLocationLogger.log("${serviceProvider?.alias} start")
    }

    fun stop() {
        DLocationLogger.log("${serviceProvider?.alias} stop")
    }

    fun destroy() {
        DLocationLogger.log("${serviceProvider?.alias} destroy")
    }

    fun reStart() {
        DLocationLogger.log("${serviceProvider?.alias} reStart")
    }

    /**
     * The default only logs the listener's class name and does not keep the listener.
     */
    fun setLocationListener(locationListener: DLocationListener) {
        DLocationLogger.log("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    fun removeLocationListener(locationListener: DLocationListener) {
        DLocationLogger.log("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }

    companion object {

        /**
         * 默认实现
         */
        const val ALIAS_DEFAULT = "alias_default"

        /**
         * Android原生实现
         */
        const val ALIAS_GPS = "alias_gps"

        /**
         * Android原生实现
         */
        const val ALIAS_NLP = "alias_nlp"

        /**
         * VDR定位SDK实现
         */
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"

        /**
         * FLP定位SDK实现
         */
        const val ALIAS_DIDI_FLP = "alias_didi_flp"

        /**
         * RTK定位SDK实现
         */
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"

        /**
         * BD定位SDK实现
         */
        const val ALIAS_DIDI_BD = "alias_didi_bd"

        /**
         * WIFI定位SDK实现
         */
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        /**
         * Documents the accepted alias strings; the annotation is kept at runtime, but
         * getDLocationPlugin does not check its argument against this list.
         */
        @Alias(
            values = [
                ALIAS_DEFAULT,
                ALIAS_GPS,
                ALIAS_NLP,
                ALIAS_DIDI_VDR,
                ALIAS_DIDI_FLP,
                ALIAS_DIDI_RTK,
                ALIAS_DIDI_BD,
                ALIAS_DIDI_WIFI
            ]
        )
        fun getDLocationPlugin(alias: String): DLocationPlugin {
            // Example: an alias with no registered provider makes get() return null, so the
            // ALIAS_DEFAULT provider is loaded and returned instead.
            return ServiceLoader.load(
                DLocationPlugin::class.java, alias
            ).get() ?: ServiceLoader.load(
                DLocationPlugin::class.java, ALIAS_DEFAULT
            ).get()
        }

        /**
         * 可用的插件别名
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(val values: Array<String>)
    }
}
