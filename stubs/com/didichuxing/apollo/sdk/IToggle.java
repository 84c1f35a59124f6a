// Stands in for the remote-toggle SDK's toggle: on/off plus the experiment parameters. The same
// parameters are reached as experiment, params or config, as callers name them.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    Experiment getExperiment();

    default boolean isAllow() {
        return allow();
    }

    default boolean isAllowed() {
        return allow();
    }

    default Experiment getParams() {
        return getExperiment();
    }

    default Experiment getConfig() {
        return getExperiment();
    }
}
