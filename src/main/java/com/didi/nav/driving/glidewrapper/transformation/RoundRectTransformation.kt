/*
 * A bitmap transformation wrapper carrying a corner radius, with strategy 1 set at construction.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper() {
    init {
        strategy = 1
    }
}
