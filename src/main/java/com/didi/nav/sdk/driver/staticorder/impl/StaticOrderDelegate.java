/*
 * Presenter for static orders: the untyped bindOrder casts its argument and passes it through the
 * typed overload to OrderDelegate, and getOrderValue reads it back as a static order.
 */
package com.didi.nav.sdk.driver.staticorder.impl;

import com.didi.nav.sdk.NavContract;
import com.didi.nav.sdk.driver.order.impl.OrderContract;
import com.didi.nav.sdk.driver.order.impl.OrderDelegate;

/**
 * 静态订单
 */
public class StaticOrderDelegate extends OrderDelegate implements StaticOrderContract.Presenter {

    public StaticOrderDelegate(NavContract.View view) {
        super(view);
    }

    @Override
    public void bindOrder(OrderContract.Order order) {
        super.bindOrder(order);
    }

    /**
     * Casts the inherited order field, so getOrderValue throws ClassCastException unless the bound
     * order is a StaticOrderContract.Order.
     */
    protected StaticOrderContract.Order getOrder() {
        return (StaticOrderContract.Order) order;
    }

    @Override
    protected Object getOrderValue() {
        return getOrder();
    }

    @Override
    public NavContract.View getView() {
        return view;
    }

    @Override
    public void bindOrder(Object o) {
        bindOrder((OrderContract.Order) o);
    }
}
