/*
 * Captures the microphone on its own thread. start() opens an AudioRecord and launches loop(),
 * which writes each 20 ms frame to a .pcm file, gives a copy to every PCM consumer and ticks the
 * duration listener once per recorded second. stop() clears the volatile running flag, waits for
 * the loop and builds a RecordResult. A read or write error instead ends the loop and reports
 * through the error listener. All three listeners must be set before start(), since start, stop
 * and loop call them directly.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didi.sdk.audiorecorder.util.AppId;
import com.didi.sdk.audiorecorder.util.Logger;
import com.didi.sdk.audiorecorder.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records the microphone as 16 kHz mono 16-bit PCM into a file and shares each frame with PCM consumers. */
public class AudioRecorder implements Supporter.Pcm16kProvider {

    public interface RecordListener {
        void onRecordStart();

        void onRecordResume();

        void onRecordPause();

        void onRecordStop();
    }

    public interface DurationChangedListener {
        void onRecordTimeTick(int duration);
    }

    public interface OnErrorListener {
        void onError(int errCode);
    }

    public static final int ERR_INIT = 1;
    public static final int ERR_READ = 2;
    public static final int ERR_IO = 3;
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    /**
     * 16,000 samples at 2 bytes each give 32,000 bytes per second. Dividing by 50 gives 640-byte
     * frames of 20 ms each.
     */
    private static final int FRAME_BYTES = BYTES_PER_SECOND / 50;

    private final File dir;
    private final Logger logger;
    private final List<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArrayList<>();
    private RecordListener recordListener;
    private DurationChangedListener durationListener;
    private OnErrorListener errorListener;
    private volatile boolean running;
    private Thread thread;
    private String recordId;
    private String orderId;
    private File file;
    private long startTime;

    public AudioRecorder(File dir, Logger logger) {
        this.dir = dir;
        this.logger = logger;
    }

    public void setRecordListener(RecordListener l) { recordListener = l; }

    public void setDurationChangedListener(DurationChangedListener l) { durationListener = l; }

    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    public void addConsumer(Supporter.Pcm16kConsumer consumer) {
        consumer.setPcm16kProvider(this);
        consumers.add(consumer);
    }

    public void removeConsumer(Supporter.Pcm16kConsumer consumer) {
        consumers.remove(consumer);
    }

    public boolean isRecording() {
        return running;
    }

    /**
     * Shares the lock with stop()'s flag check. A second start while recording is ignored and
     * keeps the first order id.
     */
    public synchronized void start(String orderId) {
        if (running) {
            return;
        }
        this.orderId = orderId;
        startTime = TimeUtils.nowMillis();
        // The app id plus the start time to the millisecond names both the record and its file, so
        // records started in different milliseconds get different files.
        recordId = AppId.getAppId() + "_" + TimeUtils.formatTime(startTime, "yyyyMMddHHmmssSSS");
        dir.mkdirs();
        file = new File(dir, recordId + ".pcm");
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, FRAME_BYTES * 4));
        // A failed init releases the AudioRecord and reports ERR_INIT without setting running, so
        // a later start() can try again.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            logger.log("recorder init failed");
            errorListener.onError(ERR_INIT);
            return;
        }
        record.startRecording();
        running = true;
        final File out = file;
        thread = new Thread(() -> loop(record, out), "AudioRecorder");
        thread.start();
        logger.log("record start " + recordId + " for order " + orderId);
        recordListener.onRecordStart();
    }

    /** Stops recording and returns the finished record, or null when nothing was recording. */
    public RecordResult stop() {
        Thread t;
        synchronized (this) {
            // After a read or write error the loop has already cleared running, so stop() returns
            // null and no result is made for that file.
            if (!running) {
                return null;
            }
            running = false;
            t = thread;
        }
        try {
            // Joining outside the lock keeps start() from waiting on it. Once join returns, the
            // file is closed and the AudioRecord released. An interrupt stops the wait and
            // restores the thread's interrupt flag.
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        logger.log("record stop " + recordId);
        recordListener.onRecordStop();
        // The duration comes from the start and stop times, not from the bytes written.
        return new RecordResult(recordId, orderId, file.getPath(), startTime, TimeUtils.nowMillis());
    }

    private void loop(AudioRecord record, File out) {
        long total = 0;
        int error = 0;
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[FRAME_BYTES];
            while (running) {
                // A negative count is an AudioRecord error code and ends the loop with ERR_READ.
                int n = record.read(buf, 0, buf.length);
                if (n < 0) {
                    error = ERR_READ;
                    break;
                }
                os.write(buf, 0, n);
                // Each consumer gets a copy trimmed to n, because buf is overwritten by the next
                // read.
                byte[] frame = Arrays.copyOf(buf, n);
                for (Supporter.Pcm16kConsumer c : consumers) {
                    c.onPcm16kFeed(frame, n);
                }
                // A tick fires each time total crosses a whole second. With 640-byte frames, the
                // 50th frame brings total to 32,000 and reports 1.
                long before = total / BYTES_PER_SECOND;
                total += n;
                if (total / BYTES_PER_SECOND > before) {
                    durationListener.onRecordTimeTick((int) (total / BYTES_PER_SECOND));
                }
            }
        } catch (IOException e) {
            logger.logError("record write failed", e);
            error = ERR_IO;
        } finally {
            record.stop();
            record.release();
        }
        // Only on error does the loop clear running and notify on its own. After a normal stop,
        // stop() does the notifying.
        if (error != 0) {
            running = false;
            errorListener.onError(error);
        }
    }
}
