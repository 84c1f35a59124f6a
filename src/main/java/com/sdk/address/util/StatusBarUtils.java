/*
 * Configures the status bar on an Activity window and caches the status bar height.
 * applyStatusBarStyle first sets window flags for the API level, then adjusts the light-icon flag
 * in the decor view's visibility bits. setWhiteStatusBar instead paints the bar white with dark
 * icons and does not add the fullscreen layout flag. The height lookup stores its result in a
 * public static field that later calls reuse.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * Zero means not yet read; once a positive height is found it is returned without another
     * resource lookup.
     */
    public static int statusBarHeight;
    
    private StatusBarUtils() {
    }

    public static void setLightStatusBar(Activity activity) {
        // Passing false sets the light-status-bar flag, which gives dark icons.
        applyStatusBarStyle(activity, false);
    }

    public static void applyStatusBarStyle(Activity activity, boolean isWhiteStyle) {
        if (null == activity) {
            return;
        }
        applyStatusBarFlags(activity, isWhiteStyle);
    }

    /**
     * 将状态栏背景设为白色，6.0 以上使用深色字体和 icon
     */
    public static void setWhiteStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // The light-status-bar flag is then set, but only from API 23 on; the fullscreen layout
        // flag is left unchanged.
        window.setStatusBarColor(0xFFFFFFFF);
        setSystemUiFlags(window.getDecorView(), false, false);
    }

    private static void applyStatusBarFlags(Activity activity, boolean isWhiteStyle) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // On API 23 and up, the visibility call below replaces every existing system UI flag with
        // fullscreen layout plus immersive sticky. On KitKat through API 22 the translucent flag
        // is used instead, and below KitKat no window flags change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Must run after the replacement above, since it reads the current visibility and then
        // adds the fullscreen and light-icon bits on top.
        setSystemUiFlags(window.getDecorView(), isWhiteStyle, true);
    }

    private static void setSystemUiFlags(View decorView, boolean isWhiteStyle, boolean layoutFullscreen) {
        if (decorView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int visibility = decorView.getSystemUiVisibility();
            if (layoutFullscreen) {
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if (isWhiteStyle) {
                // isWhiteStyle true clears the light flag, which gives white icons; false sets it,
                // which gives dark icons. Below API 23 nothing changes.
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        // Looks up the platform's own dimension. If it is not found the cache stays 0, so the
        // method returns 0 and the next call tries again.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
