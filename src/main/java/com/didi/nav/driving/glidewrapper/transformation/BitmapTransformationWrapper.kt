package com.didi.nav.driving.glidewrapper.transformation

/** A bitmap transformation by its own code: 0 center crop, 1 rounded corners (RoundRectTransformation.radius). */
open class BitmapTransformationWrapper {
    var strategy: Int = -1
}
