package com.didi.payment.base.util;

import com.didichuxing.foundation.spi.ServiceLoader;

/** Finds the implementation the app registers for a pay service (SPI). */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** Null when the app registers none. */
    public <T> T getService(Class<T> service) {
        return ServiceLoader.load(service).get();
    }
}
