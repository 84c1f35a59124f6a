/*
 * Groups string keys for extras passed with order data and the names of order-event actions,
 * nested so callers write Constants.Extras.Params or Constants.Extras.Actions.
 */
package com.didi.sdk.business.api.serving.order;

public interface Constants {

    interface Extras {

        /**
         * Code comparing these constants sees only the strings, so editing a value, not a field
         * name, changes behaviour.
         */
        interface Params {
            String PARAM_OID = "params_oid";
            String ORDER_BUSINESS_ID = "order_business_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String PARAM_TRAVEL_ID = "params_travel_id";
            String IM_PRODUCT_ID = "im_product_id";
            String ORDER_STATE = "o_state";
            String PARAM_DATA = "params_data";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String PARAM_PAY_STATUS = "params_pay_status";
        }

        interface Actions {
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            /**
             * Unlike its siblings, this value is upper case and equals its field name.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
        }
    }
}
