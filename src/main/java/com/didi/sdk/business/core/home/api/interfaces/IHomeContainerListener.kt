package com.didi.sdk.business.core.home.api.interfaces

/** A page inside the home container, told how high the container's title bar is. */
interface IHomeContainerListener {
    fun onTitleBarHeightChanged(height: Int)
}
