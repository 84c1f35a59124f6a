/*
 * Three integer state constants with values zero, one and two.
 */
package com.didi.sdk.business.api.serving.order;

public interface OrderState {

    int STATE_ZERO = 0;

    int STATE_ONE = 1;

    int STATE_TWO = 2;

}
