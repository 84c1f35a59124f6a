package com.didi.payment.sign.server.bean;

/** Sign-flow model; the sign flow passes it to SignCallback as is. */
public class AutoPayInfo {
}
