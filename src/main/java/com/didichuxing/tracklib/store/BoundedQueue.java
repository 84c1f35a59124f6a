/*
 * A FIFO queue with a fixed capacity. offer removes items from the head until there is room,
 * passes each removed item to the optional listener, then appends the new item at the tail.
 * drainAll and poll also take from the head.
 */
package com.didichuxing.tracklib.store;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    private int capacity;
    private Deque<T> items = new LinkedList<>();
    private EvictionListener<T> evictionListener;

    /**
     * Callers must pass a positive maxSize. Other values are not stored, and the queue then keeps
     * only the newest item.
     */
    public BoundedQueue(int maxSize) {
        if (maxSize > 0) {
            this.capacity = maxSize;
        }
    }

    public BoundedQueue(int maxSize, EvictionListener<T> listener) {
        this(maxSize);
        if (listener != null) {
            this.evictionListener = listener;
        }
    }

    public void offer(T item) {
        // Null items are ignored, which lets drainAll stop at the first null peek.
        if (item != null) {
            // Example: capacity 3 with 3 items evicts only the oldest one. The isEmpty test keeps
            // the loop from polling an empty queue.
            while (!items.isEmpty() && items.size() >= capacity) {
                T evicted = items.poll();
                if (evictionListener != null) {
                    evictionListener.onEvict(evicted);
                }
            }
            items.add(item);
        }
    }

    public List<T> drainAll() {
        List<T> result = new ArrayList<>(items.size());
        while (items.peek() != null) {
            result.add(items.poll());
        }
        return result;
    }
    
    public T peek() {
        return items.peek();
    }

    public T peekLast() {
        return items.peekLast();
    }

    public T poll() {
        return items.pollFirst();
    }

    public void clear() {
        this.items.clear();
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public int size() {
        return this.items.size();
    }
    
    public interface EvictionListener<T> {
        void onEvict(T item);
    }
}
