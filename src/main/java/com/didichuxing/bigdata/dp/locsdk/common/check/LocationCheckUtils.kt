/*
 * Checks fused fixes for NaN fields and for coordinates out of range or at 0,0.
 */
package com.didichuxing.bigdata.dp.locsdk.common.check

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object LocationCheckUtils {
    /**
     * A NaN latitude also fails isLocCorrect, because Math.abs(NaN) <= 90 is false.
     */
    @JvmStatic
    fun isNaNError(location: DLocation): Boolean =
        location.latitude.isNaN() || location.longitude.isNaN() || location.accuracy.isNaN() || location.speed.isNaN()

    /** Inside the coordinate ranges and not at the 0,0 placeholder. */
    @JvmStatic
    fun isLocCorrect(location: DLocation): Boolean =
        Math.abs(location.latitude) <= 90 && Math.abs(location.longitude) <= 180 &&
            (location.latitude != 0.0 || location.longitude != 0.0)
}
