package com.didi.sdk.business.core.msg.api.config

/** Tracking of the message center, done by the delegate the app configures. */
class MsgTracker {
    interface ITrackerDelegate
}
