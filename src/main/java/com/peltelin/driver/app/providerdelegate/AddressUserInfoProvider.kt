package com.peltelin.driver.app.providerdelegate

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.sdk.poibase.LabelProvider

/**
 * The signed-in driver as the address SDK's requests carry it (AddressParam.getUserInfoCallback,
 * listed in META-INF/services): the session token, and the driver id as display name.
 */
@ServiceProvider(LabelProvider::class)
class AddressUserInfoProvider : LabelProvider {
    override fun getToken(): String? = UserSession.getInstance().token
    override fun displayName(): String? = DriverInfoService.getInstance().pid()
    override fun summary(): String? = DriverInfoService.getInstance().phone()
    override fun hint(): String? = null
}
