/*
 * Contract for inviting on an order and then opening its trip detail; a listener can be passed per
 * call or registered and unregistered separately.
 */
package com.didi.sdk.business.core.sfc.api.invite

import com.didi.sdk.business.core.sfc.api.model.InviteParam

interface OrderInviteManager {

    /**
     * 订单邀请并跳转行程详情
     * @param listener 可为null
     */
    fun inviteAndJumpTravelDetail(param: InviteParam?, listener: InviteResultListener? = null)

    fun registerInviteResultListener(listener: InviteResultListener)

    fun unregisterInviteResultListener(listener: InviteResultListener)

}
