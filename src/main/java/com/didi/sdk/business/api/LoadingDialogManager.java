/*
 * Holds at most one loading dialog. show replaces any existing dialog with a new spinner dialog,
 * and dismiss closes and forgets it. showLoading and hideLoading make the same calls for the
 * activity that ActivityProvider reports as current.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** One non-cancelable loading dialog at a time, over the given or the current activity. */
public class LoadingDialogManager {
    public static final LoadingDialogManager instance = new LoadingDialogManager();

    private Dialog dialog;

    public static LoadingDialogManager getInstance() {
        return instance;
    }

    public void show(Activity activity) {
        // A null or finishing activity is ignored, and any dialog already showing stays up.
        if (activity == null || activity.isFinishing()) return;
        dismiss();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    public void showLoading() {
        show(ActivityProvider.getInstance().getCurrentActivity());
    }

    public void hideLoading() {
        dismiss();
    }
}
