/*
 * Lazily creates and caches one instance per class through its no-argument constructor, even a
 * private one. getOrCreate reads the map without locking, then locks on the Class object and
 * checks again, so concurrent first calls still create one instance. remove and clear make the
 * next call build a fresh one.
 */
package com.kf.universal.base.util;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getOrCreate(Class<T> clazz) {
        Object instance = instances.get(clazz);
        if (instance != null) {
            return (T) instance;
        }
        synchronized (clazz) {
            instance = instances.get(clazz);
            if (instance != null) {
                return (T) instance;
            }

            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(clazz, instance);
            } catch (Exception e) {
                instance = null;
            }

            return (T) instance;
        }
    }

    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clear() {
        instances.clear();
    }
}
