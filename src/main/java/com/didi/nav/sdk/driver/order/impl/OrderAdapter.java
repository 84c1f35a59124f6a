package com.didi.nav.sdk.driver.order.impl;

import com.didi.nav.sdk.NavContract;
import com.didi.nav.sdk.common.NavigationAdapter;

/** View base: shows the bound order on the navigation host. */
public class OrderAdapter implements NavContract.View {
    protected final NavigationAdapter navigationAdapter;
    public Object shownOrder;

    public OrderAdapter(NavigationAdapter navigationAdapter) {
        this.navigationAdapter = navigationAdapter;
    }

    @Override
    public void showOrder(Object order) {
        shownOrder = order;
    }
}
