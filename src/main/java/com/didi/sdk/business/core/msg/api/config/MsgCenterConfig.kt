/*
 * Bundles four nullable message center parts into one config with read-only properties. A Builder
 * gathers them through chained setters that each return the same Builder, and the companion build
 * applies a block to a fresh Builder before building.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {

    companion object {
        /**
         * Example: build { msgData(d) } gives a config whose other three parts are null.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        fun businessFunction(businessFunction: IBusinessFunction) = apply { mBusinessFunction = businessFunction }

        fun msgData(msgData: IMsgData) = apply { mMsgData = msgData }

        fun cardFactory(cardFactory: ICardFactory) = apply { mCardFactory = cardFactory }

        fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply { mTracker = tracker }

        fun build() = MsgCenterConfig(
            mBusinessFunction,
            mMsgData,
            mCardFactory,
            mTracker
        )
    }

}
