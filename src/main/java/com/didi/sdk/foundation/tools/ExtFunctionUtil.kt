/*
 * Gives Android resource lookup, dp conversion, color parsing, layout inflation and ViewModel
 * lookup as member extensions, so they are only callable with an ExtFunctionUtil instance in
 * scope. Resource and inflation calls go through SpiDepsApi.getAppContext(), and both inflate
 * variants share one inflater.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * extension function util.
 */
class ExtFunctionUtil {

    companion object {
        /**
         * Built once on first inflation from the application context, then reused by every
         * instance.
         */
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(SpiDepsApi.getAppContext()) }
    }

    /**
     * A non-positive id returns an empty string without any resource lookup.
     */
    fun Int.getAsString(): String = if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)

    fun Int.getAsString(vararg params: Any?): String = if (this <= 0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)

    /**
     * A non-positive id yields Color.TRANSPARENT instead of a lookup.
     */
    fun Int.getAsColor(): Int = if (this <= 0) Color.TRANSPARENT else SpiDepsApi.getAppContext().resources.getColor(this)

    fun Int.getAsDrawable(): Drawable = SpiDepsApi.getAppContext().resources.getDrawable(this)

    fun Int.getAsPixels(): Int = SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)

    /**
     * Uses system display metrics and truncates, so 3.dp2px() at density 1.5 gives 4.5, returned
     * as 4.
     */
    fun Number.dp2px(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            toFloat(), Resources.getSystem().displayMetrics).toInt()


    /**
     * A null or unparseable string yields the default, since parseColor throws on bad input.
     */
    fun String?.parseAsColor(default: Int = Color.TRANSPARENT): Int {
        return if (this == null) default
        else kotlin.runCatching{ Color.parseColor(this) }.getOrDefault(default)
    }

    /**
     * ```
     * val layoutOfTitle =
     *   R.layout.layout_of_title.inflate(parent, false)
     * ```
     */
    fun Int.inflate(parent: ViewGroup? = null,
            attachToParent: Boolean = false) = layoutInflater
            .inflate(this, parent, attachToParent)

    /**
     * Extension functions, using ofter like.
     * ```
     * val find = container.inflate<CarWaitRspForMapView>(R.layout.xxx)
     * ```
     */
    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        // With attachToParent true, inflate returns this parent instead of the new root view, so T
        // must match that.
        val inflate = layoutInflater
                .inflate(layout, this, attachToParent)
        // The cast is unchecked, so a wrong T surfaces as ClassCastException at the caller.
        return inflate as T
    }

    /** Helper from of [androidx.lifecycle.ViewModelStoreOwner] */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = { }): T {
        // The provider returns the owner's existing instance when present, so configLiveData
        // reruns on every call.
        val viewModel = ViewModelProvider(owner).get(T::class.java)
        configLiveData.invoke(viewModel)
        return viewModel
    }


    /**
     * Same lookup as getViewModel, with the receiver as owner.
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = { }): T {
        val viewModel = ViewModelProvider(this).get(T::class.java)
        configLiveData.invoke(viewModel)
        return viewModel
    }
}
