/*
 * Headless androidx fragment that starts activities for result and maps each random request code
 * to its waiting callback. When onActivityResult returns that code, it calls the callback and then
 * drops it.
 */
package com.kf.universal.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

/**
 * 在库内发起跳转，增加ResultCallback
 */
public class ResultFragment extends Fragment {

    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    /**
     * Pending callbacks keyed by request code; an entry leaves only when its result arrives.
     */
    private SparseArray<ActivityLauncher.ResultCallback> pendingCallbacks = new SparseArray<>();

    private Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so the pending map, across configuration changes.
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


    private int nextRequestCode() {
        int tries = 0;
        int requestCode;
        do {
            // Draws from 0 to 65534, within the 16 bits androidx allows; at most ten draws look
            // for a code that is not already pending.
            requestCode = random.nextInt(0xFFFF);
            tries++;
        } while ((pendingCallbacks.indexOfKey(requestCode) >= 0) && tries < 10);
        return requestCode;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback pendingResult = pendingCallbacks.get(requestCode);
        // Removed before the callback runs so the code is free again; unknown codes yield null and
        // are ignored.
        pendingCallbacks.remove(requestCode);
        if (pendingResult != null) {
            pendingResult.onResult(resultCode, data);
        }
    }

}
