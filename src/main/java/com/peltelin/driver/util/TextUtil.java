/*
 * True for null and for zero length; a whitespace-only text counts as not empty.
 */
package com.peltelin.driver.util;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
