/*
 * Caches the order info and total serving duration for a recording. Both update methods overwrite
 * the cached value and return whether the change counts as an update.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(
    @Volatile var orderInfo: NOrderInfo, // 订单信息
    @Volatile var prolongedDuration: Long // 服务中总时长
) : Serializable {

    /**
     * 录音订单信息更新
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        // Only a status change counts as an update, so a changed flag alone is copied but returns
        // false.
        val isUpdated = this.orderInfo.getStatus() != info.getStatus()
        // If the cached order has no mRecordInfo, the new flag is dropped.
        this.orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        this.orderInfo.mStatus = info.mStatus
        return isUpdated
    }
    
    /**
     * 更新时长
     */
    fun updateDuration(duration: Long): Boolean {
        val isUpdated = this.prolongedDuration != duration
        this.prolongedDuration = duration
        return isUpdated
    }
}
