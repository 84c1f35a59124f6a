package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.SchemeJumper

/** The hot-map module's entry: the page that shows where orders are. */
class HotMapApi private constructor() {
    fun openHotMap(context: Context) = SchemeJumper.getInstance().jump(context, HOT_MAP_URL)

    companion object {
        const val HOT_MAP_URL = "peltelin://driver/hotmap"
        private val instance = HotMapApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
