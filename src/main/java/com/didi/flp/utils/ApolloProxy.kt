/*
 * Hands out one shared instance that reads the fusion settings from Apollo on each call, turning
 * the 0/1 params into booleans.
 */
package com.didi.flp.utils

import com.didichuxing.apollo.sdk.Apollo

/** The fusion engine's remote settings. */
class ApolloProxy private constructor() {
    class VdrFusionConfig(val isUseGnss: Boolean, val fusionVersion: Int, val is84: Boolean)

    /** Toggle flp_vdr_fusion_config: params use_gnss (1), fusion_version (3), is_84 (0). */
    fun getVdrFusionConfig(): VdrFusionConfig {
        val experiment = Apollo.getToggle("flp_vdr_fusion_config").experiment
        /**
         * Only a param value of exactly 1 counts as true, so use_gnss 2 gives false.
         */
        return VdrFusionConfig(experiment.getParam("use_gnss", 1) == 1, experiment.getParam("fusion_version", 3),
            experiment.getParam("is_84", 0) == 1)
    }

    companion object {
        private val instance = ApolloProxy()

        @JvmStatic
        fun getInstance() = instance
    }
}
