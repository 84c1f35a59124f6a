// Stands in for the SPI library's loader: finds the implementations listed in the META-INF/services
// files that ship with the app (through java.util.ServiceLoader), by their @ServiceProvider alias.
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> {
    /** One instance per implementation class, so every lookup shares the provider's state. */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final Class<S> service;
    private final String alias;

    private ServiceLoader(Class<S> service, String alias) {
        this.service = service;
        this.alias = alias;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service, null);
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        return new ServiceLoader<>(service, alias);
    }

    /** The first registered implementation (with the alias, when one was asked for), or null. */
    public S get() {
        java.util.Iterator<S> it = java.util.ServiceLoader.load(service, service.getClassLoader()).iterator();
        while (it.hasNext()) {
            S found = it.next();
            ServiceProvider provider = found.getClass().getAnnotation(ServiceProvider.class);
            if (alias == null || (provider != null && alias.equals(provider.alias()))) {
                Object shared = INSTANCES.putIfAbsent(found.getClass(), found);
                return service.cast(shared != null ? shared : found);
            }
        }
        return null;
    }
}
