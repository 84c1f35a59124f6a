/*
 * Supplies the car-circle repository and is the concrete locator that
 * UserExpCarCircleServiceLocator.instance() creates.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.CarCircleRpcService
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {

    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        // RpcServiceFactory receives the service interface and a fixed base address and returns
        // the client; each call wraps it in a new repository.
        val carCircleRpcService = RpcServiceFactory.getCarCircleRpcService(
            context, CarCircleRpcService::class.java, "https://lambda.mapservice.example/"
        )
        return UserExpCarCircleRepository(carCircleRpcService)
    }
}
