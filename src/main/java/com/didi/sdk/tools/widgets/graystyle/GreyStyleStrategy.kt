package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 置灰效果策略
 *
 */
interface GreyStyleStrategy {
    /**
     * GreyStyleManager.init calls this only when the stored flag is enabled.
     */
    fun apply(app: Application)
}
