package com.didi.map.sdk.assistant.ui;

import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;

/** Shows a wake scene's prompt while it lasts. */
public class WakeSceneView extends TextView {
    private long endTime;

    public WakeSceneView(Context context) {
        super(context);
    }

    public void show(WakeScene scene) {
        setText(scene.text);
        endTime = SystemClock.uptimeMillis() + scene.retainMillis;
    }

    /** Milliseconds left before the shown scene times out. */
    public long getRemainTime() {
        return Math.max(0, endTime - SystemClock.uptimeMillis());
    }
}
