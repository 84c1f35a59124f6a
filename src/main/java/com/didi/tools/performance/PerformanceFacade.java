/*
 * Static entry points for launch data: each method hands its arguments unchanged to the same-named
 * LaunchTracker method and adds no checks of its own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchTracker;

import java.util.Map;

public class PerformanceFacade {

    public static void putLaunchExtras(Map<String, Object> extras) {
        LaunchTracker.putLaunchExtras(extras);
    }

    public static void putLaunchTime(String stage, long time) {
        LaunchTracker.putLaunchTime(stage, time);
    }

    public static void putLaunchParams(Map<String, Object> params) {
        LaunchTracker.putLaunchParams(params);
    }
}
