package com.didi.sdk.business.api

/** The signed-in driver's phone, uid and session ticket ("" while signed out). */
class LoginInfoManager private constructor() {
    fun getPhone(): String = DriverInfoService.getInstance().phone().orEmpty()

    fun getUid(): String = DriverInfoService.getInstance().pid().orEmpty()

    fun getTicket(): String = UserSession.getInstance().token.orEmpty()

    companion object {
        private val instance = LoginInfoManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
