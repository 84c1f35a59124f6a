/*
 * Static-order view with no behaviour of its own; everything comes from OrderAdapter built around
 * the given NavigationAdapter.
 */
package com.didi.nav.sdk.driver.staticorder.impl;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.impl.OrderAdapter;

public class StaticOrderAdapter extends OrderAdapter implements StaticOrderContract.View {
    public StaticOrderAdapter(NavigationAdapter navigationAdapter) {
        super(navigationAdapter);
    }

}
