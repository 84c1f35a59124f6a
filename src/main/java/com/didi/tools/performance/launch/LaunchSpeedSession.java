package com.didi.tools.performance.launch;

/** One timed part of the launch: its id, the page it belongs to and how long it took (ms). */
public class LaunchSpeedSession {
    private final String id;
    private final String name;
    private long duration;

    public LaunchSpeedSession(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
