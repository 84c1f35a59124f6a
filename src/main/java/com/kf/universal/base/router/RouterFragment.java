package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * Utility class that allows you to obtain results from activities using a normal callback.
 * Use the ActivityLauncher.ResultCallback interface for delivering the results.
 *
 * Note:This callback is lost in case the app process is killed (may happen if the Activity you launch moves the app into the background).
 * Use an onActivityResult() in your Activity for that case.
 */
public class RouterFragment extends Fragment {

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    private SparseArray<ActivityLauncher.ResultCallback> pendingCallbacks = new SparseArray<>();

    private Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so pendingCallbacks, across configuration changes such as
        // rotation. Callbacks are still lost if the process dies.
        setRetainInstance(true);
    }

    /**
     * Launch a new Intent for a result.
     * @param intent the Intent to start.
     * @param callback the listener to invoke when the result is returned.
     */
    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        // find an unused requestCode for this intent

        int requestCode = nextRequestCode();
        pendingCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Draws a random code in 0..65534 that is not already pending. After ten collisions the last
     * draw is returned anyway, and launch() then replaces the callback stored under it.
     */
    private int nextRequestCode() {
        int tries = 0;
        int requestCode;
        do {
            requestCode = random.nextInt(0xFFFF);
            tries++;
        } while ((pendingCallbacks.indexOfKey(requestCode) >= 0) && tries < 10);
        return requestCode;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback pendingResult = pendingCallbacks.get(requestCode);
        // The entry is removed before the callback runs, so the callback may launch again. Results
        // with no stored callback are ignored.
        pendingCallbacks.remove(requestCode);
        if (pendingResult != null) {
            pendingResult.onResult(resultCode, data);
        }
    }

}
