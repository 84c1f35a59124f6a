// Stands in for the logging SDK's logger.
package com.didi.sdk.logging;

public interface Logger {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);
}
