package com.didi.sdk.audiorecorder.util;

import android.util.Base64;

/** Base64 for the recorder: decodes the encryption key, encodes cipher text for upload. */
public final class Base64Util {

    private Base64Util() {
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
