/*
 * Holds static vendor constants plus one mutable static override switch, read and written through
 * a getter and setter without synchronization.
 */
package com.sdk.poibase;

public class MapVendorConfig {
    public static final String sdkVersion = "1.0.2";
    public static final String previousVersion = "1.0.1";
    public static final String defaultVendorName = "map_default";
    public static final boolean defaultFlag = false;
    /**
     * Starts false as a static default and is independent of defaultFlag.
     */
    private static boolean overrideEnabled;

    public static boolean getOverrideEnabled() {
        return overrideEnabled;
    }

    public static void setOverrideEnabled(boolean enabled) {
        overrideEnabled = enabled;
    }
    /**
     * Holds three int constants, reachable statically as DimensionValues.primaryValue and so on
     * even though the class is an inner class.
     */
    public class DimensionValues {
        public static final int primaryValue = 362;
        public static final int secondaryValue = 310;
        public static final int tertiaryValue = 666;
    }
}
