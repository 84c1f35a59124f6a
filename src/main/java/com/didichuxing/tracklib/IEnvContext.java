package com.didichuxing.tracklib;

import java.util.Map;

/** The host's gateway environment: URL and extra request headers. */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
