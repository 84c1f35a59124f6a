package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.transformation.BitmapTransformationWrapper
import com.didi.nav.driving.glidewrapper.transformation.TransformStrategy

/** One image request: what to load (url, uri, file, resource id) as an [R], and how to shape it. */
class RequestWrapperBuilder<R>(val glide: GlideWrapperBuilder, val resourceClass: Class<R>) {
    var model: Any? = null
        private set

    @TransformStrategy
    var strategy = TransformStrategy.NONE
        private set
    val transformations = mutableListOf<BitmapTransformationWrapper>()

    fun load(model: Any?) = apply { this.model = model }

    fun transform(@TransformStrategy strategy: Int) = apply { this.strategy = strategy }

    fun transform(vararg transformations: BitmapTransformationWrapper) = apply { this.transformations += transformations }
}
