package com.peltelin.driver.order_serving.serving.ordercache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Data kept per order while it is in service. */
public final class OrderCacheManager {
    private static final OrderCacheManager INSTANCE = new OrderCacheManager();
    private final Map<String, String> plutusData = new ConcurrentHashMap<>();

    public static OrderCacheManager getInstance() {
        return INSTANCE;
    }

    /** The latest pricing (plutus) data of the order. */
    public void putPlutusData(String orderId, String data) {
        plutusData.put(orderId, data);
    }

    public String getPlutusData(String orderId) {
        return plutusData.get(orderId);
    }
}
