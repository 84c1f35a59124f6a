/*
 * Exposes a remotely toggled on/off flag and a per-page config string. The flag is cached in a
 * key-value store, while page config is looked up again on every call.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ServiceLocator
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

 object  DriverDRNApollo {
    private   val SP_KEY = "key_storage_drn_enable"
    private  val spDrnEnable = ServiceLocator.getInstance().getStorage("storage_drn_enable")
    // Read once from storage; toggle updates only persist and apply on the next start
    private var  enableDrn :Boolean=spDrnEnable.getBoolean(SP_KEY,false)
    @JvmStatic
     fun  init(){
         // The listener handles later toggle changes, and the direct call below stores the current
         // state at once.
         var toggle= ApolloManager.getInstance().toggle("hhdriver_drn_enable") { refreshConfig(it) }
         refreshConfig(toggle)
     }


    @JvmStatic
    fun enable():Boolean=enableDrn

    @JvmStatic
    fun getDrnPageConfig(page:String?):String {
       // Returns an empty string when the page has no entry.
       return ApolloManager.getInstance().get("hhdriver_drn_page_config").getParams().getStringParam(page,"")
    }
    private fun refreshConfig(toggle: IToggle) {
        spDrnEnable.putBoolean(SP_KEY,toggle.allow())
    }

}
