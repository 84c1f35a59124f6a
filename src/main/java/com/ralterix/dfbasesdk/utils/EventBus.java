package com.ralterix.dfbasesdk.utils;

/** The SDK's event bus: posts on the process-wide default bus, where pages subscribe. */
public final class EventBus {
    private EventBus() {}

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
