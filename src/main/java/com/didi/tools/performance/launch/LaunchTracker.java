package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the launch's stage times, extras and params; when the first page shows it records the
 * splash page and sends the launch report once (event tech_dagger_launch).
 */
public class LaunchTracker {
    /** The application's creation: the stage a launch begins with. */
    public static final String STAGE_APP_CREATE = "app_create";
    private static final Map<String, Long> times = new LinkedHashMap<>();
    private static final Map<String, Object> extras = new HashMap<>();
    private static final Map<String, Object> params = new HashMap<>();
    private static boolean reported;

    public static synchronized void putLaunchExtras(Map<String, Object> map) {
        extras.putAll(map);
    }

    public static synchronized void putLaunchTime(String stage, long time) {
        if (STAGE_APP_CREATE.equals(stage)) {
            times.clear();
            extras.clear();
            params.clear();
            SessionRegistry.sessions.clear();
            reported = false;
        }
        times.put(stage, time);
    }

    public static synchronized void putLaunchParams(Map<String, Object> map) {
        params.putAll(map);
    }

    /** The first page has shown (start and end in ms): it is the splash page, and the launch ends here. */
    public static synchronized void onSplashShown(String pageName, long start, long end) {
        new SplashActivitySpeedSession.Builder().setPageName(pageName).setStartTime(start).setEndTime(end).recordSplash();
        if (reported) {
            return;
        }
        reported = true;
        Object mode = params.get(PerformanceConstants.KEY_LAUNCH_MODE);
        int type = mode instanceof Integer ? (Integer) mode : PerformanceConstants.TYPE_LAUNCH;
        Map<String, Object> report = new HashMap<>(params);
        report.put(PerformanceConstants.KEY_LAUNCH_MODE, type);
        report.put(PerformanceConstants.KEY_LAUNCH_MODE_NAME, PerformanceConstants.getTypeName(type));
        report.put(PerformanceConstants.KEY_MAIN_PAGE_NAME, pageName);
        // stage times as ms after the first stage; the total runs up to the first page's end
        long first = times.isEmpty() ? start : times.values().iterator().next();
        Map<String, Long> stages = new LinkedHashMap<>();
        for (Map.Entry<String, Long> e : times.entrySet()) {
            stages.put(e.getKey(), e.getValue() - first);
        }
        report.put(PerformanceConstants.KEY_STAGES, stages);
        report.put(PerformanceConstants.KEY_STAGES_TOTAL_DURATION, end - first);
        Map<String, Long> pages = new HashMap<>();
        for (LaunchSpeedSession session : SessionRegistry.sessions.values()) {
            pages.put(session.getId() + ":" + session.getName(), session.getDuration());
        }
        report.put(PerformanceConstants.KEY_PAGES, pages);
        report.put(PerformanceConstants.KEY_EXTRAS, new HashMap<>(extras));
        OmegaSDK.trackEvent(PerformanceConstants.TECH_DAGGER_LAUNCH, report);
    }
}
