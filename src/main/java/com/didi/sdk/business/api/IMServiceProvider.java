package com.didi.sdk.business.api;

/** The IM service's view of the app: the order a chat belongs to. */
public interface IMServiceProvider {
    interface ImOrder {
        int getBusinessId();

        int getOrderStatus();
    }
}
