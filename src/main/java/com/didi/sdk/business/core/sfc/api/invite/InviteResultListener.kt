/*
 * Callbacks for an invite's outcome; both methods default to no-ops, so implementers override only
 * the ones they need.
 */
package com.didi.sdk.business.core.sfc.api.invite

interface InviteResultListener {
    fun onInviteFinish() {
    }

    fun onInviteError() {
    }
}
