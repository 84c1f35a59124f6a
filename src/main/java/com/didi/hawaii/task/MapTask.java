package com.didi.hawaii.task;

import java.util.concurrent.FutureTask;

/** A map/navigation background task; cancel(boolean) stops it before or while it runs. */
public class MapTask extends FutureTask<Void> {
    public MapTask(Runnable work) {
        super(work, null);
    }
}
