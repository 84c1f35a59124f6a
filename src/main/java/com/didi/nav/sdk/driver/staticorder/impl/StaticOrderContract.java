/*
 * Narrows the navigation and order contracts for static orders. View and Order add nothing, and
 * Presenter exposes its view and binds an untyped order.
 */
package com.didi.nav.sdk.driver.staticorder.impl;

import com.didi.nav.sdk.NavContract;
import com.didi.nav.sdk.driver.order.impl.OrderContract;

/** Static-order MVP contract. */
public interface StaticOrderContract {
    interface View extends NavContract.View {
    }

    interface Presenter {
        NavContract.View getView();

        void bindOrder(Object o);
    }

    interface Order extends OrderContract.Order {
    }
}
