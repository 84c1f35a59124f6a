package com.didi.nav.sdk.driver.order.impl;

/** Order MVP contract. */
public interface OrderContract {
    /** An order navigation is bound to. */
    interface Order {
    }
}
