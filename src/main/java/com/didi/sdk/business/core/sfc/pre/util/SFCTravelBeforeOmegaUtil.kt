/*
 * Builds one event map per user action or result on the trip pages and hands it to the
 * EventTracker singleton through trackEvent under a fixed event name. Each method is stateless: it
 * packs its arguments into a read-only map keyed by reporting field names and makes exactly one
 * tracking call. Null ids are kept as null entries rather than dropped.
 */
package com.didi.sdk.business.core.sfc.pre.util

import com.didi.sdk.business.api.EventTracker

class SFCTravelBeforeOmegaUtil {
    companion object {
        // 页面类型
        const val PAGE_TYPE_SFC_TRAVEL_DETAIL = "sfc_travel_detail"
        const val PAGE_TYPE_SFC_ORDER_DETAIL = "sfc_order_detail"

        /**
         * 行程步骤点击
         */
        @JvmStatic
        fun hh_sfc_trip_step_ck(page: String, orderId: String?, travelId: String?) {
            val maps = mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId)
            EventTracker.getInstance().trackEvent("hh_sfc_trip_step_ck", maps)
        }

        /**
         * 点击再来一单
         */
        @JvmStatic
        fun hh_sfc_onemore_order_ck(page: String, orderId: String?, travelId: String?) {
            val maps = mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId)
            EventTracker.getInstance().trackEvent("hh_sfc_onemore_order_ck", maps)
        }

        /**
         * Sends page and travel id only, with no order_id field.
         */
        @JvmStatic
        fun hh_sfc_more_pickuporder_ck(page: String, travelId: String?) {
            val maps = mapOf("page" to page, "travel_id" to travelId)
            EventTracker.getInstance().trackEvent("hh_sfc_more_pickuporder_ck", maps)
        }

        /**
         * Carries only travel_id; the click event below adds the button text.
         */
        @JvmStatic
        fun hh_sfc_adjust_order_popup_sw(travelId: String?) {
            val maps = mapOf("travel_id" to travelId)
            EventTracker.getInstance().trackEvent("hh_sfc_adjust_order_popup_sw", maps)
        }

        /**
         * The button text is reported under the key bt_txt, so downstream queries must use that
         * spelling.
         */
        @JvmStatic
        fun hh_sfc_adjust_order_popup_ck(travelId: String?, btnTxt: String?) {
            val maps = mapOf("travel_id" to travelId, "bt_txt" to btnTxt)
            EventTracker.getInstance().trackEvent("hh_sfc_adjust_order_popup_ck", maps)
        }

        /**
         * IM 点击
         */
        fun hh_im_ck(page: String, orderId: String?, travelId: String?, orderState: Int) {
            // Lacking @JvmStatic, this is reached from Java through Companion, and the Int status
            // makes the map's values mixed, not all strings.
            val maps = mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId, "order_status" to orderState)
            EventTracker.getInstance().trackEvent("hh_im_ck", maps)
        }

        /**
         * 电话点击
         */
        fun hh_phone_ck(page: String, orderId: String?, travelId: String?, orderState: Int) {
            // Same fields as hh_im_ck; only the event name differs.
            val maps = mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId, "order_status" to orderState)
            EventTracker.getInstance().trackEvent("hh_phone_ck", maps)
        }

        /**
         * 接更多按钮
         */
        fun kf_wait_moreOperate_ck(page: String, orderId: String?, travelId: String?) {
            val map = mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId)
            // The event name sent, hh_pickup_more_bt_ck, does not match the method name, so search
            // reports by this string.
            EventTracker.getInstance().trackEvent("hh_pickup_more_bt_ck", map)
        }

        /**
         * 开始行程结果，code 为空时上报 -1
         */
        @JvmStatic
        fun trackBeginTravel(travelId: String?, code: Int?) {
            // For example, a null code sends code=-1 while 0 is sent as 0, and a null travelId
            // stays null.
            val map = mapOf("travel_id" to travelId, "code" to (code ?: -1))
            EventTracker.getInstance().trackEvent("hh_tech_sfc_begin_travel_result_ck", map)
        }
    }
}
