package com.didichuxing.bigdata.dp.locsdk.common

/** Marks the fused fix on which the engine reached its GNSS calibration. */
class DLocationExtraGNSSCalInfo : DLocationExtra
