/*
 * Holds the string constants used as event keys and as parameter-map keys with Tracker. The class
 * only declares constants. The string value is what gets passed on, not the constant name, so
 * renaming a constant is harmless but editing a value changes what is reported.
 */
package com.kf.universal.base.track;

/**
 * Description:事件key
 */
public class AnalyticsKeys {
    /**
     * Event key strings for the key argument of Tracker.track; most start with kf_, with the
     * differing prefixes noted below.
     */
    public static class TrackEventKeys {
        public static final String GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        public static final String GOODS_ICON_CK = "kf_pay_goods_icon_ck";

        // 手续费提示
        public static final String FEE_WARNING_SW = "kf_pay_feewarning_sw";
        public static final String FEE_WARNING_CK = "kf_pay_feewarning_ck";

        // 经济舱
        public static final String ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        public static final String ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";

        /**
         * The bill page click and its refund variant differ only in the _refund segment, so the
         * two are reported as separate events.
         */
        public static final String PAGE_BILL_CK = "kf_pay_page_bill_ck";

        public static final String PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";

        // 支付页面弹窗
        public static final String PRE_PAY_SW = "kf_bubble_prePay_sw";
        /**
         * This group uses the kf_bubble_ prefix with camelCase segments such as prePay and
         * monthPay, unlike the all-lowercase kf_pay_ keys above, so each value must be copied with
         * its exact case.
         */
        public static final String PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";
        public static final String PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";
        public static final String PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
        public static final String PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";
        public static final String PAY_WAY_SW = "kf_bubble_payWay_sw";
        public static final String PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        public static final String PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";

        /**
         * Differs from PAGE_BILL_CK in both the page_ segment and the _sw ending, so the two are
         * distinct keys.
         */
        public static final String BILL_SW = "kf_pay_bill_sw";

        // 默认支付方式
        public static final String DEFAULT_CHANNEL = "kf_pay_default_channel";
        // 支付页面 支付方式选择
        public static final String PAY_WAY_CK = "kf_pay_payWay_ck";
        // 支付页面 支付按钮点击
        public static final String PAY_IT_CK = "kf_pay_payIt_ck";
        /**
         * Shares the payIt segment with PAY_IT_CK but ends in _success_sw, giving a separate event
         * key.
         */
        public static final String PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";

        // 尾款说明弹窗
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        /**
         * These four keys drop the pay segment and start with kf_end_price_ instead.
         */
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";

        // 收银台 / 签署合同
        public static final String CASHIER_SW = "fin_pay_xzyf_cashier_sw";
        /**
         * The cashier keys use the fin_pay_xzyf_ prefix rather than kf_, so matching on a kf_
         * prefix would miss them.
         */
        public static final String CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
    }

    /**
     * Parameter-map keys. Whenever pay params are stored, Tracker writes BUSINESS_ID, ORDER_ID,
     * ORDER_STATUS, CAR_LEVEL and SOURCE itself, replacing any value a caller put under those
     * keys. Note that CAR_LEVEL's value is carlevel with no underscore.
     */
    public static class ParamKeys {
        public static final String DETAIL_ID = "detail_id";
        public static final String STATUS = "status";
        public static final String IS_FULL_SCREEN  = "is_full_screen";
        public static final String BUSINESS_ID = "business_id";
        public static final String SKU_TYPE = "sku_type";
        public static final String BILL_STATUS = "bill_status";
        public static final String TITLE = "title";
        public static final String SCENE = "scene";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String ORDER_ID = "order_id";
        /**
         * Tracker sets this to 1 when isPrepay is true, otherwise to the stored source value.
         */
        public static final String SOURCE = "source";
        public static final String TYPE = "type";
        public static final String SKU_ID = "sku_id";
        public static final String PAY_TYPE = "pay_type";
        public static final String PAY_CHANNEL = "pay_channel";
        // 合同名称
        public static final String CONTRACT_NAME = "contract_name";
        // 实名认证展示
        public static final String REALNAME_STATUS = "realname_status";
        /**
         * Shares the realname_ prefix with REALNAME_STATUS.
         */
        public static final String REALNAME_NAME = "realname_name";
        // 授权展示
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        // 车型
        public static final String CAR_LEVEL = "carlevel";
        // 手续费标记
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        // 支付方式
        public static final String PAY_MODEL = "pay_model";
        // 订单状态
        public static final String ORDER_STATUS = "order_status";
    }
}
