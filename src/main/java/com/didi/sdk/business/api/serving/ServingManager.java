/*
 * Holds the driver's serving state in one process-wide instance, which getInstance and instance
 * both return. The serving flag is set from outside. State holds the served order, which
 * BroadOrderManager sets when striving for a broadcast order succeeds. OrderHandler withdraws an
 * offered order from the broadcast cache.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;

/**
 * Whether the driver is serving an order, the order served, whether serving is blocked, and the
 * handling of offered orders.
 */
public final class ServingManager {
    private static final ServingManager INSTANCE = new ServingManager();
    /**
     * Volatile, so a flag written on one thread is seen by reads on any other without locking.
     */
    private volatile boolean serving;
    private volatile boolean blocked;
    private final State state = new State();
    private final OrderHandler orderHandler = new OrderHandler();

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public static ServingManager instance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        this.serving = serving;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public State state() {
        return state;
    }

    public OrderHandler orderHandler() {
        return orderHandler;
    }

    public static final class Order {
        private final String orderNo;

        public Order(String orderNo) {
            this.orderNo = orderNo;
        }

        public String orderNo() {
            return orderNo;
        }

        public boolean isAvailable() {
            return true;
        }
    }

    public static final class State {
        private volatile Order order;

        public Order currentOrder() {
            return order;
        }

        /**
         * Replaces the order outright; passing null leaves no current order.
         */
        public void update(Order order) {
            this.order = order;
        }
    }

    public static final class OrderHandler {
        /** The order is no longer offered to the driver: its broadcast is dropped. */
        public void cancelOrder(String orderNo) {
            // The cache drops its order only when that order's number equals orderNo, so
            // cancelling any other number leaves the held order in place.
            BroadOrderManager.instance().cache().remove(orderNo);
        }
    }
}
