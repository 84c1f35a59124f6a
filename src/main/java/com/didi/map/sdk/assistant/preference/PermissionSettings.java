package com.didi.map.sdk.assistant.preference;

import android.content.Context;
import android.content.SharedPreferences;

/** The assistant's stored permission state. */
public class PermissionSettings {

    private final SharedPreferences prefs;

    private PermissionSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("assistant_permission", Context.MODE_PRIVATE);
    }

    /** A view of the stored state; the preferences behind it are shared. */
    public static PermissionSettings getInstance(Context context) {
        return new PermissionSettings(context);
    }

    /** Whether the record-audio permission has been asked for and not yet confirmed. */
    public void setRecordAudioRequested(boolean requested) {
        prefs.edit().putBoolean("record_audio_requested", requested).apply();
    }
}
