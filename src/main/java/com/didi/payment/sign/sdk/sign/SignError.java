package com.didi.payment.sign.sdk.sign;

/** Sign-flow model; the sign flow passes it to SignCallback as is. */
public class SignError {
}
