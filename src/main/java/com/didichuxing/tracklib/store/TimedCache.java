/*
 * Holds time-stamped items in a concurrent queue in arrival order. add accepts an item only if it
 * passes the minimum-interval check and, when duplicates are not allowed, has a timestamp
 * different from lastItem. Each accepted item is queued, the queue is trimmed by QueueUtils using
 * maxAge, and lastItem is updated. drain and clear do not reset lastItem, so later checks still
 * compare with it. Readers can copy, drain, select a time window or take the newest n items.
 */
package com.didichuxing.tracklib.store;

import com.didichuxing.tracklib.model.TimedData;
import com.didichuxing.tracklib.util.QueueUtils;
import com.didichuxing.tracklib.util.TrackLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TimedCache<T extends TimedData> {

    private static final String TAG = "CacheCollection";
    private Queue<T> queue = new ConcurrentLinkedQueue<>();
    private long maxAge;
    /**
     * A value of 0 or less turns the interval check off.
     */
    private long minInterval = 0;
    private T lastItem;
    private boolean allowDuplicates = true;

    public TimedCache(long maxAge, boolean allowDuplicates) {
        this.maxAge = maxAge;
        this.allowDuplicates = allowDuplicates;
    }

    public TimedCache(long maxAge) {
        this(maxAge, true);
    }

    public void add(T item) {
        if (item != null) {
            if (passesMinInterval(item) && isUniqueTimestamp(item)) {
                queue.add(item);
                QueueUtils.trim(queue, maxAge);
                lastItem = item;
            }
        }
    }

    private boolean isUniqueTimestamp(T item) {
        // Compares only with the last accepted item, so a timestamp seen earlier can still be
        // accepted again.
        return allowDuplicates || lastItem == null || item.getTimeStamp() != lastItem.getTimeStamp();
    }

    private boolean passesMinInterval(T item) {
        if (minInterval > 0 && lastItem != null) {
            long interval = item.getTimeStamp() - lastItem.getTimeStamp();
            // Example: minInterval 1000 and last item at 5000. An item at 5500 is rejected and one
            // at 6000 is accepted. Anything at or before 5000 passes.
            return interval <= 0 || interval >= minInterval;
        }
        return true;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public List<T> snapshot() {
        return new ArrayList<T>(queue);
    }

    public List<T> drain() {
        List<T> result = new LinkedList<>();
        T item;
        while ((item = queue.poll()) != null) {
            result.add(item);
        }
        return result;
    }

    public void clear() {
        queue.clear();
    }

    public long getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return this.queue.peek();
    }

    public void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }

    public T getLatest() {
        return lastItem;
    }

    public boolean isOlderThan(long durationMs) {
        T oldest = peek();
        // Uses the head item, which is the earliest queued; an empty queue gives false.
        return oldest != null && (System.currentTimeMillis() - oldest.getTimeStamp()) >= durationMs;
    }

    public List<T> getRange(long startTime, long endTime) {
        TrackLogger.log("[CacheCollection] startMillis: " + startTime + " endMillis: " + endTime + " size: " + queue.size());
        List<T> result = new LinkedList<>();
        // Zero or negative bounds, or an end not after the start, give an empty list. Matches
        // include the start and exclude the end.
        if (startTime <= 0 || endTime <= 0 || endTime <= startTime) {
            return result;
        }
        
        for (T element : queue) {
            if (element.getTimeStamp() >= startTime && element.getTimeStamp() < endTime) {
                result.add(element);
            }
        }
        return result;
    }

    public List<T> getLast(int n) {
        List<T> result = new ArrayList<>(n);
        int total = queue.size();
        // Example: 5 items and n = 2 give skipCount 3, so items 4 and 5 are returned. An n above
        // the size returns all items, and a negative n makes the ArrayList constructor throw.
        int skipCount = total - n;
        if (skipCount < 0) {
            skipCount = 0;
        }
        int index = 0;
        for (T element : queue) {
            index++;
            if (index > skipCount) {
                result.add(element);
            }
        }
        return result;
    }

    public long getMinInterval() {
        return minInterval;
    }
}
