package com.didi.nav.sdk.driver.order.impl;

import com.didi.nav.sdk.NavContract;

/** Presenter base: keeps the bound order and hands its value to the view. */
public class OrderDelegate {
    protected OrderContract.Order order;
    protected NavContract.View view;

    public OrderDelegate(NavContract.View view) {
        this.view = view;
    }

    public void bindOrder(OrderContract.Order order) {
        this.order = order;
        view.showOrder(getOrderValue());
    }

    protected Object getOrderValue() {
        return order;
    }
}
