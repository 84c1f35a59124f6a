/*
 * Integer result codes, including negative two, shared as named constants.
 */
package com.didi.sdk.business.api.serving.order;

public interface ResultCode {
    int CODE_MINUS_TWO = -2;

    int CODE_2011 = 2011;

    int CODE_1025 = 1025;

    int CODE_2 = 2;

    int CODE_1 = 1;

    int CODE_4 = 4;
}
