/*
 * Turns a RequestWrapperBuilder into a Glide request and runs it. request() takes the request
 * manager from the builder's host context, asks for the builder's resource class, loads its model,
 * applies at most one shape strategy and then any bitmap transformations. The two into calls and
 * preload differ only in where the finished request goes. The pause and resume calls act on the
 * host's whole request manager.
 */
package com.didi.nav.driving.glidewrapper

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.BitmapTransformationWrapper
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation
import com.didi.nav.driving.glidewrapper.transformation.TransformStrategy
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** The image-loading provider, found through SPI: hands each request on to Glide. */
@ServiceProvider(GlideWrapperProvider::class)
class GlideWrapperProviderImpl : GlideWrapperProvider {
    override fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        // The CustomTarget only forwards results to the TargetWrapper. Clearing needs no action
        // here because TargetWrapper has no clear callback.
        request(builder).into(object : CustomTarget<R>() {
            override fun onResourceReady(resource: R & Any, transition: Transition<in R>?) = targetWrapper.onResourceReady(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = targetWrapper.onLoadFailed()
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView) {
        request(requestBuilder).into(imageView)
    }

    override fun <R> preload(builder: RequestWrapperBuilder<R>) {
        request(builder).preload()
    }

    /**
     * Pausing and resuming apply to every request of that host's request manager, not only to
     * those made through this provider.
     */
    override fun pauseRequests(builder: GlideWrapperBuilder) = Glide.with(builder.context).pauseRequests()

    override fun resumeRequests(builder: GlideWrapperBuilder) = Glide.with(builder.context).resumeRequests()

    private fun <R> request(builder: RequestWrapperBuilder<R>): RequestBuilder<R> {
        val request = Glide.with(builder.glide.context).`as`(builder.resourceClass).load(builder.model)
        // A strategy value that matches none of the branches leaves the request unshaped.
        // CIRCLE_SHAPE and CIRCLE_CROP both map to the same circle crop.
        val shaped = when (builder.strategy) {
            TransformStrategy.CENTER_INSIDE -> request.centerInside()
            TransformStrategy.CIRCLE_SHAPE, TransformStrategy.CIRCLE_CROP -> request.circleCrop()
            TransformStrategy.OPTIONAL_CENTER_INSIDE -> request.optionalCenterInside()
            TransformStrategy.OPTIONAL_CENTER_CROP -> request.optionalCenterCrop()
            TransformStrategy.OPTIONAL_CIRCLE_CROP -> request.optionalCircleCrop()
            TransformStrategy.CENTER_CROP -> request.centerCrop()
            TransformStrategy.FIT_CENTER -> request.fitCenter()
            TransformStrategy.OPTIONAL_FIT_CENTER -> request.optionalFitCenter()
            else -> request
        }
        // With no transformations the shaped request is returned as is. Otherwise the list is
        // passed in order as one combined transformation.
        if (builder.transformations.isEmpty()) return shaped
        return shaped.transform(*builder.transformations.map(::toGlide).toTypedArray())
    }

    /**
     * Maps a wrapper by its code: 0 gives CenterCrop and 1 gives RoundedCorners with the
     * RoundRectTransformation's radius. Code 1 on any other subclass fails the cast with
     * ClassCastException. Any other code, including the base class's default -1, throws
     * IllegalArgumentException before the request is started.
     */
    private fun toGlide(t: BitmapTransformationWrapper) = when (t.strategy) {
        0 -> CenterCrop()
        1 -> RoundedCorners((t as RoundRectTransformation).radius)
        else -> throw IllegalArgumentException("unknown transformation ${t.strategy}")
    }
}
