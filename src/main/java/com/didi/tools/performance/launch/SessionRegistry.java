package com.didi.tools.performance.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The launch's recorded sessions, by id. */
public class SessionRegistry {
    public static final Map<String, LaunchSpeedSession> sessions = new ConcurrentHashMap<>();
}
