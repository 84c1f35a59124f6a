/*
 * Holds detection settings that cannot change once built; callers create a DetectorConfigBuilder
 * with a Context, chain setters, then call build, whose private constructor copies every builder
 * field into this object's final fields, which the getters read back. A few setters clamp or
 * ignore out-of-range input, while the rest store whatever they are given. The same class also
 * declares the callback interface and the engine interface that a config can carry, including
 * FrameData, a mutable per-frame result holder that can be cleared with reset and reused.
 */
package com.didi.sec.algo;

import android.content.Context;
import android.graphics.RectF;

import java.util.Queue;

/**
 * Algo configuration.
 */
public class DetectorConfig {
    private final float scaleX;
    private final float scaleY;
    private final float minScore;
    private final float maxScore;
    private final int maxDetections;
    private final float nmsThreshold;
    private final DetectorEngine engine;
    private final Context context;
    private final int frameWidth;
    private final int frameHeight;
    private final int timeoutMs;
    private final float iouThreshold;
    private final int numThreads;
    private final float threshold;
    private final int batchSize;
    private final float alpha;
    private final int levels;
    private final float beta;
    private final float gamma;

    /**
     * Reachable only through DetectorConfigBuilder.build. Field values are copied, so later setter
     * calls on the same builder do not change a config already built, but context and engine are
     * shared references, not copies.
     */
    private DetectorConfig(DetectorConfigBuilder builder) {

        this.scaleX = builder.scaleX;
        this.scaleY = builder.scaleY;
        this.minScore = builder.minScore;
        this.maxScore = builder.maxScore;
        this.nmsThreshold = builder.nmsThreshold;
        this.iouThreshold = builder.iouThreshold;
        this.maxDetections = builder.maxDetections;
        this.engine = builder.engine;
        this.numThreads = builder.numThreads;
        this.context = builder.context;
        this.frameWidth = builder.frameWidth;
        this.frameHeight = builder.frameHeight;
        this.timeoutMs = builder.timeoutMs;
        this.threshold = builder.threshold;
        this.batchSize = builder.batchSize;
        this.alpha = builder.alpha;
        this.levels = builder.levels;
        this.beta = builder.beta;
        this.gamma = builder.gamma;

    }

    /**
     * Get scale in X axis.
     *
     * @return Scale value in X axis.
     */
    public float getScaleX() {

        // Defaults to Float.MAX_VALUE when setScaleX was never called, unlike scaleY, which
        // defaults to 0.
        return scaleX;
    }

    /**
     * Get scale in Y axis.
     *
     * @return Scale value in Y axis.
     */
    public float getScaleY() {

        return scaleY;

    }

    /**
     * Get min score.
     *
     * @return Minimum score.
     */
    public float getMinScore() {

        return minScore;

    }

    public float getNmsThreshold() {
        return nmsThreshold;
    }

    public float getIouThreshold() {
        return iouThreshold;
    }

    public float getMaxScore() {
        return maxScore;
    }

    /**
     * Null unless setEngine was called on the builder.
     */
    public DetectorEngine getEngine() {
        return engine;
    }

    public int getNumThreads() {
        return numThreads;
    }

    /**
     * Defaults to 0 when setFrameHeight was never called; no clamping is applied, unlike
     * frameWidth.
     */
    public int getFrameHeight() {
        return frameHeight;
    }

    public Context getContext() {
        return context;
    }

    /**
     * At least 1000 whenever setFrameWidth was used; otherwise it is the builder default of 3000.
     */
    public int getFrameWidth() {
        return frameWidth;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Get max detections.
     * 
     * @return Max detections.
     */
    public int getMaxDetections() {
        return maxDetections;
    }

    public float getThreshold() {
        return threshold;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getLevels() {
        return levels;
    }

    public float getBeta() {
        return beta;
    }

    public float getGamma() {
        return gamma;
    }

    /**
     * Algo configuration builder.
     */
    public static final class DetectorConfigBuilder {

        /**
         * Fields without an initializer (scaleY, minScore, maxScore, frameHeight) start at 0, and
         * engine starts as null, so build succeeds even when none of the setters are called.
         */
        private float scaleX = Float.MAX_VALUE;
        private float scaleY;
        private float minScore;
        private float maxScore;
        private int maxDetections = 1000;
        private float nmsThreshold = 0.3f;
        private float iouThreshold = 0.3f;

        private DetectorEngine engine;
        private int numThreads = 3;
        private Context context;
        private int frameWidth = 3000;
        private int frameHeight;
        private int timeoutMs = 3;
        private float threshold = 0.5f;
        private float alpha = 0.5f;
        private int batchSize = 2;
        private int levels = 3;
        private float beta = 1.f / 3;
        /**
         * Public, so it can also be assigned directly instead of through setGamma; build copies
         * whatever value it holds at that moment.
         */
        public float gamma = 0.5f;

        /**
         * The context is stored as given and passed unchanged into every config that this builder
         * builds.
         */
        public DetectorConfigBuilder(Context context) {

            this.context = context;
        }

        /**
         * Set the scale value in X axis.
         *
         * @return Builder.
         */
        public DetectorConfigBuilder setScaleX(float scaleX) {

            this.scaleX = scaleX;

            return this;

        }

        /**
         * Set the scale value in Y axis.
         *
         * @return Builder.
         */
        public DetectorConfigBuilder setScaleY(float scaleY) {

            this.scaleY = scaleY;

            return this;
        }

        /**
         * Set min score.
         *
         * @return Builder.
         */
        public DetectorConfigBuilder setMinScore(float minScore) {

            this.minScore = minScore;

            return this;
        }

        public DetectorConfigBuilder setMaxScore(float maxScore) {

            this.maxScore = maxScore;

            return this;

        }

        /**
         * Sets the max detections.
         * 
         * @param maxDetections Max detections.
         * @return Builder.
         */
        public DetectorConfigBuilder setMaxDetections(int maxDetections) {

            this.maxDetections = maxDetections;

            return this;

        }

        /**
         * Only values that Float.compare ranks above 0f replace the current value. For example,
         * setNmsThreshold(0f) or setNmsThreshold(-0.2f) leaves the default 0.3 in place, and the
         * builder is returned in either case so chaining continues.
         */
        public DetectorConfigBuilder setNmsThreshold(float nmsThreshold) {
            if (Float.compare(nmsThreshold, 0f) == +1) {
                this.nmsThreshold = nmsThreshold;
            }

            return this;
        }

        /**
         * Same rule as setNmsThreshold: zero and negative values are ignored and the previous
         * value (0.3 by default) is kept.
         */
        public DetectorConfigBuilder setIouThreshold(float iouThreshold) {
            if (Float.compare(iouThreshold, 0f) == +1) {
                this.iouThreshold = iouThreshold;
            }
            return this;
        }

        public DetectorConfigBuilder setFrameWidth(int frameWidth) {
            // Widths below 1000 are raised to 1000, so 640 becomes 1000 while 1920 is kept.
            this.frameWidth = frameWidth < 1000 ? 1000 : frameWidth;

            return this;
        }

        public DetectorConfigBuilder setEngine(DetectorEngine engine) {
            this.engine = engine;

            return this;
        }

        public DetectorConfigBuilder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;

            return this;
        }

        public DetectorConfigBuilder setFrameHeight(int frameHeight) {
            this.frameHeight = frameHeight;

            return this;
        }

        public DetectorConfigBuilder setNumThreads(int numThreads) {
            // Zero or negative counts become 1, so 0 becomes 1 and 4 stays 4; there is no upper
            // bound.
            this.numThreads = numThreads <= 0 ? 1 : numThreads;

            return this;
        }

        public DetectorConfigBuilder setThreshold(float threshold) {
            this.threshold = threshold;

            return this;
        }

        public DetectorConfigBuilder setBatchSize(int batchSize) {
            this.batchSize = batchSize;

            return this;
        }

        public DetectorConfigBuilder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public DetectorConfigBuilder setLevels(int levels) {
            this.levels = levels;
            return this;
        }

        public DetectorConfigBuilder setBeta(float beta) {
            this.beta = beta;
            return this;
        }

        public DetectorConfigBuilder setGamma(float gamma) {
            this.gamma = gamma;
            return this;
        }

        /**
         * Builds the configuration.
         * 
         * @return Configuration.
         */
        public DetectorConfig build() {
            // Each call creates a new config from the builder's current state, so one builder can
            // produce several configs that differ only in fields changed between calls.
            return new DetectorConfig(this);
        }

    }

    /**
     * Notified through detect and one submit overload of DetectorEngine; it receives no arguments,
     * so any results must reach the receiver by other means.
     */
    public interface FrameCallback {
        void onFrame();
    }

    /**
     * The engine that a config carries. Its integer constants are declared without meaning here,
     * and the set skips values such as 10 to 15.
     */
    public interface DetectorEngine {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_16 = 16;
        int CODE_17 = 17;
        int CODE_18 = 18;
        int CODE_19 = 19;
        int CODE_22 = 22;

        /**
         * Mutable holder for one frame's input bytes and its detection or tracking results. All
         * fields are public, so callers write them directly.
         */
        class FrameData {
            /**
             * Set once when the object is created; reset does not touch it, so a reused instance
             * keeps its original creation time.
             */
            public final long timestamp = System.currentTimeMillis();
            public byte[] data;
            public int format;
            public int rotation;
            public RectF rect = new RectF();
            public RectF boundingBox = new RectF();
            public float score, confidence, x, width, height, scale, y, angle;

            /**
             * Clears every field except timestamp so the instance can be reused. The two RectF
             * objects are emptied in place rather than replaced, so references already held to
             * them stay valid.
             */
            public void reset() {

                data = null;
                format = 0;
                rotation = 0;
                rect.setEmpty();
                boundingBox.setEmpty();
                // Uses chained assignment, so all eight float fields become 0 in one statement.
                score = confidence = x = width = height = scale = y = angle = 0f;
            }
        }

        void detect(float threshold, FrameCallback callback);

        void setSize(int width, int height);

        /**
         * Receives the same values that FrameData carries, passed as separate arguments rather
         * than as a FrameData object.
         */
        void track(long timestamp, int rotation, RectF rect, RectF detectionROI, float x, float y, float width,
                float height, float scale, float angle, float score, float confidence);

        void submit(FrameData frame);

        /**
         * Unlike the single-argument overload, this one also receives a queue of frames.
         */
        void submit(FrameData frame, Queue<FrameData> frames);

        void submit(FrameCallback callback);

        void feed(int format, byte[] data);

        void release();

    }

}
