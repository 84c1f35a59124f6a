package com.didi.tools.performance.switches;

/** Which performance records are taken. */
public class PerformanceSwitches {
    public static boolean enableSplash = true;
}
