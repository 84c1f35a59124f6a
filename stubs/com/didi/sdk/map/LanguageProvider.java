// Stand-in for the map SDK's language provider: the language
// the map asks its services in, the device's.
package com.didi.sdk.map;

import java.util.Locale;

public class LanguageProvider {
    private static final LanguageProvider INSTANCE = new LanguageProvider();

    public static LanguageProvider getInstance() {
        return INSTANCE;
    }

    /** The current language as a tag, e.g. "en-US". */
    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
