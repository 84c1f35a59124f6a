package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy
import kotlin.jvm.JvmStatic

internal object GreyStyleManager {
    /**
     * The strategy is created on first use and then reused for every later call.
     */
    private val mStyleStrategyDelegate: Lazy<GreyStyleStrategy> = lazy { getGreyStyleStrategy() }
    private val mStyleStrategy: GreyStyleStrategy get() = mStyleStrategyDelegate.value
    private var mBizStorage: GreyStyleFlagStorage? = null

    @JvmStatic
    internal fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // Returning here leaves mBizStorage null, so hookActivity never applies the style after an
        // empty white page list.
        if (whitePage.isEmpty()) {
            return
        }
        mStyleStrategy.whitePage = whitePage
        // 缓存业务相关
        this.mBizStorage = bizStorage
        // 先根据缓存应用策略
        if (bizStorage.isEnabled()) {
            // Only the cached flag is used here; the server answer updates storage, and
            // hookActivity reads it for each activity.
            mStyleStrategy.apply(app)
        }
        // 再请求服务器更新缓存
        bizRequest.request(object : GreyStyleFlagRequest.GreyStyleFlagCallback {
            override fun onEnabled() {
                bizStorage.setEnabled(enabled = true)
            }

            override fun onDisabled() {
                bizStorage.setEnabled(enabled = false)
            }
        })
    }

    @JvmStatic
    internal fun hookActivity(activity: Activity) {
        // This is false until init stores the flag holder.
        if (mBizStorage?.isEnabled() == true) {
            mStyleStrategy.hookActivity(activity)
        }
    }

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }
}
