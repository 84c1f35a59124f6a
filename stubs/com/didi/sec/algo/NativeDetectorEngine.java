// Stand-in for the security SDK's native detector engine (JNI, not available here): it queues the
// frames it is fed or sent and answers each detect call for a queued frame; it finds nothing in them.
package com.didi.sec.algo;

import android.graphics.RectF;

import java.util.ArrayDeque;
import java.util.Queue;

public class NativeDetectorEngine implements DetectorConfig.DetectorEngine {
    private final Queue<FrameData> frames = new ArrayDeque<>();

    @Override public void setSize(int width, int height) {}

    @Override public synchronized void feed(int format, byte[] data) {
        FrameData frame = new FrameData();
        frame.format = format;
        frame.data = data;
        frames.add(frame);
    }

    @Override public synchronized void submit(FrameData frame) { frames.add(frame); }

    @Override public void submit(FrameData frame, Queue<FrameData> done) {
        submit(frame);
        done.add(frame);
    }

    @Override public void submit(DetectorConfig.FrameCallback callback) { callback.onFrame(); }

    /** Takes the oldest queued frame, if any, and reports it processed. */
    @Override public void detect(float threshold, DetectorConfig.FrameCallback callback) {
        FrameData frame;
        synchronized (this) { frame = frames.poll(); }
        if (frame != null) callback.onFrame();
    }

    @Override public void track(long timestamp, int rotation, RectF rect, RectF detectionROI, float x, float y,
            float width, float height, float scale, float angle, float score, float confidence) {}

    @Override public synchronized void release() { frames.clear(); }
}
