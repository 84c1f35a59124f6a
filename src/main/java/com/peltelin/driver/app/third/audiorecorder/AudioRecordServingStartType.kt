/*
 * Defines a source-only string annotation whose six constants name the events that can start a
 * serving-time recording: cache setup, duration changes, order status or flag changes, and a
 * finished countdown. Android lint limits any String parameter marked with it to these values. The
 * same strings are passed as the start type to voiceCollectIntercept and on to startRecord.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention keeps the annotation out of compiled classes, so it only affects lint checks at
 * build time.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT, // 录音缓存初始化
    AudioRecordServingStartType.TYPE_RECORD_DURATION_CHANGE, //  服务中总时长变更
    AudioRecordServingStartType.TYPE_EXTEND_RECORD_DURATION_CHANGE, // 服务中延长总时长变更
    AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE, // 录音内订单状态变更
    AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE, // 录音注意点变更
    AudioRecordServingStartType.TYPE_COUNT_DOWN_FINISH  // 倒计时完成
)
annotation class AudioRecordServingStartType {
    /**
     * A new constant must also be listed in the StringDef above, or lint rejects it at annotated
     * parameters.
     */
    companion object {

        /**
         * 录音缓存初始化
         */
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"

        /**
         * 服务中总时长变更
         */
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"

        /**
         * 服务中延长总时长变更
         */
        const val TYPE_EXTEND_RECORD_DURATION_CHANGE = "type_extend_record_duration_change"

        /**
         * 录音内订单状态变更
         */
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"

        /**
         * 录音注意点变更
         */
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"

        /**
         * 倒计时完成
         */
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"

    }
}
