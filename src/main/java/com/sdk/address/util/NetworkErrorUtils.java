/*
 * Treats a throwable as a network failure by looking one level down at its direct cause and
 * matching the cause's toString against three exception names.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtils {

    /**
     * 根据异常 cause 的描述判断是否为网络错误
     */
    public static boolean isNetworkError(Throwable throwable) {
        if (throwable != null) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                String causeStr = cause.toString();
                // This is a substring match on the text, so a wrapper around the cause also
                // matches, while the outer throwable and deeper causes are never checked.
                if (!TextUtils.isEmpty(causeStr)
                        && (causeStr.contains("ConnectException") || causeStr.contains("SocketTimeoutException")
                        || causeStr.contains("UnknownHostException"))) {
                    return true;
                }
            }
        }

        return false;
    }
}
