// Stand-in for the map SDK's vendor enum (vendor map SDK, not available here).
package com.didi.common.map;

public enum MapVendor {
    DIDI, GOOGLE
}
