package com.didichuxing.bigdata.dp.locsdk.common

/** VDR state of a fused fix: slopeStatus 1 entering a tunnel, 0 leaving it; lowConfidenceStatus 1 low, 0 high. */
class DLocationExtraVDRInfo(val slopeStatus: Int, val lowConfidenceStatus: Int) : DLocationExtra
