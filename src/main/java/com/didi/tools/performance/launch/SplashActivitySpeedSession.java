/*
 * Records the splash page's duration as a launch session kept under the key "splash" in
 * SessionRegistry; callers set the page name and start and end times on the Builder, then call
 * recordSplash.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.switches.PerformanceSwitches;

public class SplashActivitySpeedSession extends LaunchSpeedSession {

    public SplashActivitySpeedSession(String id, String name) {
        super(id, name);
    }

    public static class Builder {
        private String pageName;
        private long startTime;
        private long endTime;

        public Builder() {

        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Does nothing when the splash switch is off or a "splash" session already exists, so only
         * the first recording is kept. The duration is endTime minus startTime: 1200 and 1850 give
         * 650, and an unset time counts as 0.
         */
        void recordSplash() {
            if (!PerformanceSwitches.enableSplash) {
                return;
            }
            if (!SessionRegistry.sessions.containsKey("splash")) {
                SplashActivitySpeedSession splashActivitySpeedSession =
                        new SplashActivitySpeedSession("splash", pageName);
                splashActivitySpeedSession.setDuration(endTime - startTime);
                SessionRegistry.sessions.put("splash", splashActivitySpeedSession);
            }
        }


    }


}
