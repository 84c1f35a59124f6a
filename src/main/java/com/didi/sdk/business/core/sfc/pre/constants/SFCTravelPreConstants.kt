/*
 * Groups the constant string keys under which the travel-before detail payload, travel id, oid and
 * token are passed as parameters.
 */
package com.didi.sdk.business.core.sfc.pre.constants

class SFCTravelPreConstants {
    companion object {
        // 传递的 key 信息
        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"
        const val PARAMS_TRAVEL_ID = "params_travel_id"
        const val PARAMS_OID = "params_oid"
        const val PARAMS_TOKEN = "params_token"
    }
}
