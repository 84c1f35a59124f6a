package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

/**
 * 置灰效果策略
 *
 */
interface GreyStyleStrategy {
    /** Pages (activity simple names) that keep their colours. */
    var whitePage: List<String>

    /**
     * GreyStyleManager.init calls this only when the stored flag is enabled.
     */
    fun apply(app: Application)

    /** Greys one activity unless it is on the white list. */
    fun hookActivity(activity: Activity)
}
