/*
 * A bitmap transformation wrapper whose only setting is strategy 0, assigned at construction.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation : BitmapTransformationWrapper() {
    init {
        strategy = 0
    }
}
