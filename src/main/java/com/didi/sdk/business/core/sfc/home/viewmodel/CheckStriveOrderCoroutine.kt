/*
 * Lets a strive-order check run as a coroutine body. invoke ignores the scope, and the result
 * reaches checkResultBlock through CheckStriveOrderCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SfcHomeApi
import kotlinx.coroutines.CoroutineScope

class CheckStriveOrderCoroutine(
    private val oid: String,
    private val checkResultBlock: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SfcHomeApi.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
    }
}
