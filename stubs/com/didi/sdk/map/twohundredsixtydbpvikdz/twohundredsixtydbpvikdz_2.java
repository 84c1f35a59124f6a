// Stand-in for the map SDK's language provider (called by this name in AddressParam): the language
// the map asks its services in, the device's.
package com.didi.sdk.map.twohundredsixtydbpvikdz;

import java.util.Locale;

public class twohundredsixtydbpvikdz_2 {
    private static final twohundredsixtydbpvikdz_2 INSTANCE = new twohundredsixtydbpvikdz_2();

    public static twohundredsixtydbpvikdz_2 twohundredsixtydbpvikdz() {
        return INSTANCE;
    }

    /** The current language as a tag, e.g. "en-US". */
    public String twohundredsixtyenvumup() {
        return Locale.getDefault().toLanguageTag();
    }
}
