/*
 * Holds what the recording service is given at init: the upload URL and optional business managers
 * for login, online state, order serving and TTS. Each manager uses register and unregister with
 * its own listener interface, and the service learns of state changes through these listeners. The
 * order manager also answers which order is being served, and that order's id becomes the id of a
 * new recording.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** What the recording service needs from the app: where records go, and the app's business state. */
class AudioRecordServiceConfig(val uploadUrl: String, val bizManagers: AudioRecordBizManagers) {

    /**
     * Every manager is nullable, so an app can leave out any of them.
     */
    class AudioRecordBizManagers(
        val passportManager: BizPassportManager?,
        val onlineStateManager: BizOnlineStateManager?,
        val orderServingManager: BizOrderServingManager?,
        val ttsService: TtsService?
    ) {
        interface BizPassportManager {
            fun register(listener: LoginStateChangedListener)
            fun unregister(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun register(listener: OnlineStateChangedListener)
            fun unregister(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            fun register(listener: TravelServingStateChangedListener)
            /**
             * register and unregister are overloaded by listener type, so one manager carries both
             * travel-state and order-change listeners.
             */
            fun register(listener: OrderOrStateChangedListener)
            fun unregister(listener: TravelServingStateChangedListener)
            fun unregister(listener: OrderOrStateChangedListener)

            /** The order being served now, the one a new recording belongs to. */
            fun getServingOrder(): BizOrder?

            interface TravelServingStateChangedListener {
                fun onTravelBegin()
                // The order of an ending trip may be null.
                fun onTravelEnd(order: BizOrder?)
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            interface BizOrder {
                fun getOrderId(): String
            }
        }

        interface TtsService {
            fun register(listener: TtsListener)
            fun unregister(listener: TtsListener)

            interface TtsListener {
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)
                fun onTtsStop(taskId: Int)
            }
        }
    }
}
