package com.didichuxing.bigdata.dp.locsdk.common

/** A fused location fix with the extras the engine attached, keyed by the extra's class name. */
class DLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val speed: Float,
    val time: Long
) {
    val dLocationExtraMap: MutableMap<String, Any> = HashMap()

    fun <T> getDLocationExtra(clazz: Class<T>): T? = dLocationExtraMap[clazz.name]?.let { clazz.cast(it) }
}
