/*
 * Supplies the UserEXPRepository, built on a MapPoiRpcService client, and is the locator that
 * UserParticipationServiceLocator.instance() creates.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.MapPoiRpcService
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

class DefaultServiceLocator: UserParticipationServiceLocator() {

    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        // Each call asks the factory for a client and builds a fresh repository around it.
        val rpcService = RpcServiceFactory.getRpcService1(
            context, MapPoiRpcService::class.java, "https://map-poi.poiservice.example"
        )
        return UserEXPRepository(rpcService)
    }

}
