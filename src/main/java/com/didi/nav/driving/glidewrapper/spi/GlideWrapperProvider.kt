/*
 * Declares what an image-loading service provider must supply: a request from
 * RequestWrapperBuilder goes into a TargetWrapper or an ImageView, or is preloaded, and requests
 * can be paused and resumed per GlideWrapperBuilder.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
public interface GlideWrapperProvider {
    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)
    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)
    fun <R> preload(builder: RequestWrapperBuilder<R>)
    fun pauseRequests(builder: GlideWrapperBuilder)
    fun resumeRequests(builder: GlideWrapperBuilder)
}
