/*
 * Holds the string keys used in analytics reporting: ParamNames are parameter keys placed in event
 * maps, and EventNames are event IDs passed to the Omega SDK by OmegaTracker.
 * OmegaTracker.trackEvent fills PASSENGER_ID and CITY_ID on every call, and trackErrorEvent
 * chooses among the bind-error IDs by pay code.
 */
package com.didi.payment.sign.track;

public class EventConstants {

    /**
     * Parameter keys whose values the caller sets, except passenger and city, which trackEvent
     * adds itself, overwriting anything the caller put under those keys.
     */
    public static class ParamNames {

        public static final String PASSENGER_ID = "passenger_id";
        public static final String CITY_ID = "city_id";
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
        public static final String BT_TXT = "bt_txt";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String CHANNEL_ID = "channel_id";

    }

    /**
     * Event IDs grouped by feature; going by the existing comments, names ending in _sw mark an
     * exposure and names ending in _ck mark a click.
     */
    public static class EventNames {

        public static final String TRAVELCARD_CK = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String TEHUIFANLI_CK = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String PAYMENT_INSURED_CK = "tone_p_x_wallet_payment_payment_insured_ck";
        public static final String PAYMENT_GUIDE_CK = "tone_p_x_wallet_payment_payment_guide_ck";

        /**
         * Bind-error events; of these, OmegaTracker.trackErrorEvent sends only the Alipay and
         * WeChat IDs, each with an errMsg parameter.
         */
        public static final String NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";
        public static final String ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String PAY19_BIND_ERROR = "tong_p_x_19pay__bind_error";

        public static final String TRAVELCARD_SW = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String TEHUIFANLI_SW = "tone_p_x_wallet_payment_tehuifanli_sw";

        // 自动支付相关
        public static final String AUTOPAY_POPUP_SW = "kf_autopay_popup_sw";
        public static final String AUTOPAY_POPUP_CLOSE_CK = "kf_autopay_popup_close_ck";
        public static final String AUTOPAY_PAYWAY_ITEM_CK = "kf_autopay_payway_item_ck";
        public static final String AUTOPAY_RETURN_BT_CK = "kf_autopay_return_bt_ck";

        // 『签约支付渠道』 曝光
        public static final String PAYSET_SIGN_CHANNEL_SW = "kf_payset_sign_channel_sw";

        // 『签约支付渠道』 点击
        public static final String PAYSET_SIGN_CHANNEL_CK = "kf_payset_sign_channel_ck";

        // 『签约支付渠道』 解约点击
        public static final String PAYSET_SIGN_CHANNEL_CLOSE_CK = "kf_payset_sign_channel_close_ck";

        // 『签约支付渠道』 解约确认弹窗点击
        public static final String PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CK = "kf_payset_sign_channel_close_popup_confirm_ck";

        // 『签约支付渠道』 解约取消弹窗点击
        public static final String PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CK = "kf_payset_sign_channel_close_popup_cancel_ck";

    }

}
