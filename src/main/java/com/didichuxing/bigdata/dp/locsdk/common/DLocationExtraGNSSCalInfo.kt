package com.didichuxing.bigdata.dp.locsdk.common

/** The engine's GNSS calibration result, attached to the fix it was reached on. */
class DLocationExtraGNSSCalInfo(val accuracy: Float) : DLocationExtra
