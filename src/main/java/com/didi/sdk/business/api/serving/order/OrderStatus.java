/*
 * Named integer status codes; values are not contiguous, jumping from 12 to 2011.
 */
package com.didi.sdk.business.api.serving.order;

public interface OrderStatus {

    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_4 = 4;
    int STATUS_5 = 5;
    int STATUS_7 = 7;
    int STATUS_8 = 8;
    int STATUS_11 = 11;
    int STATUS_12 = 12;
    int STATUS_2011 = 2011;

}
