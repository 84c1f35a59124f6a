/*
 * Member extensions that resolve resource ids through appContext, convert dp to pixels, inflate
 * layouts through one shared LayoutInflater, and fetch ViewModels. Callers need an ExtFunctionUtil
 * receiver in scope, for example inside with(ExtFunctionUtil()).
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    /**
     * Ids of zero or below skip the lookup and give an empty string.
     */
    fun @receiver:StringRes Int.getAsString(): String = if (this > 0) appContext.getString(this) else ""

    fun @receiver:StringRes Int.getAsString(vararg params: Any?): String = if (this > 0) appContext.resources.getString(this, *params) else ""


    /**
     * Ids of zero or below give 0, which is transparent as a color int.
     */
    @ColorInt
    fun @receiver:ColorRes Int.getAsColor() = if (this > 0) appContext.resources.getColor(this) else 0

    /**
     * Both null input and text that Color.parseColor rejects fall back to default.
     */
    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = 0) = this?.runCatching { Color.parseColor(this) }?.getOrDefault(default) ?: default

    fun @receiver:DrawableRes Int.getAsDrawable(): Drawable = appContext.resources.getDrawable(this)

    fun @receiver:DimenRes Int.getAsPixels() = appContext.resources.getDimensionPixelSize(this)

    /**
     * Uses system display metrics, and toInt truncates: at density 1.5, 3 dp gives 4.5, so 4.
     */
    fun Number.dp2px(): Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

    /**
     *@desc : inflate
     */

    companion object {
        // The inflater is built from appContext on first use and shared by both inflate helpers.
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(appContext) }
    }

    fun @receiver:LayoutRes Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) = layoutInflater.inflate(this, parent, attachToParent)

    /**
     * The cast is unchecked, and with attachToParent true the parent is returned rather than the
     * new view.
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false) = layoutInflater.inflate(layout, this, attachToParent) as T

    /**
     *@desc : viewModel
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T =
            ViewModelProvider(this).get(T::class.java).apply(configLiveData)

    /**
     * configLiveData runs on every call, even when the store returns an existing instance.
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T =
            ViewModelProvider(owner).get(T::class.java).apply(configLiveData)

}
