package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TimedData;

import java.util.Queue;

public class QueueUtils {
    /** Drops the oldest samples while they are more than maxAge ms older than now. */
    public static <T extends TimedData> void trim(Queue<T> queue, long maxAge) {
        long now = System.currentTimeMillis();
        T head;
        while ((head = queue.peek()) != null && now - head.getTimeStamp() > maxAge) {
            queue.remove(head);
        }
    }
}
