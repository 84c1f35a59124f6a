package com.didi.sdk.business.api;

/** The order service: the order facts it reads from any order. */
public final class OrderServiceImpl {
    private OrderServiceImpl() {
    }

    public interface OrderInfo {
        int getBusinessId();

        int getOrderStatus();
    }
}
