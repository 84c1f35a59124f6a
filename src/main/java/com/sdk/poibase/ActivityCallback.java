/*
 * Callback interface delivering a request code, a result code and the activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityEvent(int requestCode, int resultCode, Activity activity);
}
