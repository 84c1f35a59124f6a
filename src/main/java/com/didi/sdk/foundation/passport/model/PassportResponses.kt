package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of the ID-card status check: status 1 when the driver's ID card is on record. */
class NCheckIdStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val status: Int = 0)
}

/** Reply of login by ticket: the new session and the driver it belongs to. */
class LoginResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val token: String? = null, val uid: String? = null, val phone: String? = null,
               val carLevel: String? = null, val cityId: String? = null)
}

/** Reply of the ticket change: a sign-in ticket for the chosen sub-company. */
class ChildCompanyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val ticket: String? = null, val subCompanyId: String? = null)
}
