// Stands in for the remote-toggle SDK's toggle value, as read from the settings file shipped with the app.
package com.didichuxing.apollo.sdk;

import java.util.Map;
import java.util.Objects;

public class Toggle implements IToggle {
    private final boolean allow;
    private final Experiment experiment;

    Toggle(boolean allow, Map<String, Object> params) {
        this.allow = allow;
        this.experiment = new Experiment(params);
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Toggle && ((Toggle) o).allow == allow && ((Toggle) o).experiment.params.equals(experiment.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allow, experiment.params);
    }
}
