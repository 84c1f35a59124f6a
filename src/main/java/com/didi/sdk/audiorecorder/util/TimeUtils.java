/*
 * Gives the current time in milliseconds and formats millisecond timestamps with a caller's
 * pattern, in the default locale and time zone.
 */
package com.didi.sdk.audiorecorder.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimeUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    private static final double SECONDS_THRESHOLD = 100000000000.0;

    /**
     * @return 当前时间的毫秒值
     */
    public static long nowMillis() {
        long time = System.currentTimeMillis();
        // Below 1e11 the value is treated as seconds, so 5,000 becomes 5,000,000; any value at or
        // above the threshold passes unchanged.
        if (time < SECONDS_THRESHOLD) {     // 如果是以秒为单位的话，转换为毫秒
            time = time * 1000;
        }
        return time;
    }

    /**
     * @param pattern 时间显示格式
     * @return 格式化后的当前时间
     */
    public static String formatNow(String pattern) {
        return formatTime(nowMillis(), pattern);
    }

    /**
     * @param time    时间的毫秒值
     * @param pattern 时间显示格式
     * @return 格式化后的时间
     */
    public static String formatTime(long time, String pattern) {
        if (StringUtils.isEmpty(pattern)) {
            return "";
        }
        Date date = new Date(time);
        // A new formatter is built on each call, since a shared SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

}
