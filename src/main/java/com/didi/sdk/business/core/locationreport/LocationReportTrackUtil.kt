/*
 * Counts location-report upload failures and sends one tracking event each time the count reaches
 * a limit taken from a remote toggle. The companion object reads the limit when it is initialized
 * and again on every toggle change, keeping it in shared state. trackLocReportErr increments the
 * counter and clears it after each event, and resetLocReportErrCount clears it from outside.
 */
package com.didi.sdk.business.core.locationreport

import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.TrackerProvider
import com.didichuxing.apollo.sdk.IToggle

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener{

        /**
         * Marks errType parameters as one of the ERR_TYPE constants, but it declares no allowed
         * values, so any Int still compiles.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        private const val TAG = "HhLocationReportTrackUtil -> "
        const val ERR_TYPE_LOC_EMPTY = 1
        const val ERR_TYPE_REPORT_EXCEPTION = 2
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        /**
         * A value of zero or less turns off counting, which is the result whenever the toggle is
         * not allowed or has no experiment.
         */
        private var locUploadErrCountLimit = 0
        private var locUploadErrCount = 0

        /**
         * Passing this as the listener lets later toggle changes recompute the limit without a
         * restart.
         */
        init{
            refreshLocReportErrCountLimit(ToggleManager.getInstance().getToggle("kfdriver_mixing_err_report",false,this))
        }
        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle:IToggle){
            //初始化数据上报错误监控中最大失败计数值
            locUploadErrCountLimit = if(toggle.allow()){
                val experiment = toggle.experiment
                if(experiment!=null){
                    // The 0 here is the fallback passed to getParam.
                    experiment.getParam("loc_report_err_count_down",0)
                }else{
                    0
                }
            }else{
                0
            }

            if(locUploadErrCountLimit>0) {
                LogProvider.getInstance()
                    .info(TAG + "坐标流上传异常监控已开启，每出错" + locUploadErrCountLimit + "次上报一次埋点")
            }else{
                LogProvider.getInstance()
                    .info(TAG + "坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        fun resetLocReportErrCount(){
            // Errors counted before this call no longer move toward the limit.
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType:Int){
            //若上报监控失败错误计数上限为0则不上报
            if(locUploadErrCountLimit<=0) return

            locUploadErrCount++
            if(locUploadErrCount>=locUploadErrCountLimit){
                LogProvider.getInstance().info(TAG + "坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
                //达到异常上限则上报监控埋点并重置错误count
                TrackerProvider.getInstance().track("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }
    }
}
