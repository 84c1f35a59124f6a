/*
 * Decides whether the app may use a runtime permission, in practice audio recording.
 * checkPermission requires both the package-level grant and an AppOps mode of MODE_ALLOWED. The
 * AppOps query uses the public string-based checkOp on API 23+ and reflection on the hidden
 * int-based checkOp on API 19–22. Only RECORD_AUDIO maps to an AppOps op; for any other permission
 * the AppOps helpers throw, the exception is caught, and the result counts as allowed, so only the
 * package grant decides. hasRecordAudioPermission adds a brand and API shortcut, and clears a
 * stored "requested" flag once the permission is held.
 */
package com.didi.map.sdk.assistant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.didi.map.sdk.assistant.business.AssistantConfig;
import com.didi.map.sdk.assistant.log.Logger;
import com.didi.map.sdk.assistant.preference.PermissionSettings;
import com.didi.map.sdk.fullscreen.DeviceInfo;
import com.didichuxing.security.safecollector.PackageInfoUtils;
import com.peltelin.driver.util.ServiceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionHelper {

    private final static String tag = "PermissionHelper";

    private final Context context;
    /**
     * A null context makes checkSelfPermission fail inside its try and return false, so
     * checkPermission never reaches the AppOps check with it.
     */
    public PermissionHelper(Context context) {
        this.context = context;
    }

    public boolean hasRecordAudioPermission() {
        boolean hasPermission;
        // The brand test is an exact, case-sensitive match against lowercase "oppo" or "vivo". On
        // those devices below API 26, with the config check enabled, the answer is false without
        // asking the system.
        if ((DeviceInfo.getBrand().equals("oppo")||DeviceInfo.getBrand().equals("vivo"))
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && AssistantConfig.getInstance().isPermissionCheckEnabled()) {
            hasPermission = false;
        } else {
            hasPermission = checkPermission(Manifest.permission.RECORD_AUDIO);
            // Resets the stored requested flag only when the permission is really held; this is
            // skipped for a null context.
            if (hasPermission && context != null) {
                PermissionSettings.getInstance(context).setRecordAudioRequested(false);
            }
        }
        return hasPermission;
    }

    /**
     * 校验权限
     */
    public boolean checkPermission(String permission) {
        // && short-circuits, so the AppOps query runs only after the package grant has passed.
        return checkSelfPermission(permission) && checkAppOpsPermission(permission);
    }

    @SuppressLint("NewApi")
    private boolean checkSelfPermission(String permission) {
        boolean checkSucc = false;
        // Starting at DENIED means any exception during the lookup ends in false.
        int permissionState = PermissionChecker.PERMISSION_DENIED;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionState = ContextCompat.checkSelfPermission(context.getApplicationContext(), permission);
            } else {
                // PermissionChecker may also return PERMISSION_DENIED_APP_OP; that is not GRANTED,
                // so it yields false as well.
                permissionState = PermissionChecker.checkSelfPermission(
                        context.getApplicationContext(), permission);
            }
        } catch (Exception e) {
            Logger.getInstance().log(tag, "Failed to check pkgPermis. " + e.getMessage());
        }

        if (permissionState == PermissionChecker.PERMISSION_GRANTED) {
            checkSucc = true;
        }

        return checkSucc;
    }

    /**
     * 检查 AppOps 中的权限状态
     */
    private boolean checkAppOpsPermission(String permission) {
        boolean checkSucc = true;

        // AppOpsManager does not exist below API 19, so the check passes there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        AppOpsManager appOpsManager = (AppOpsManager) ServiceUtils.getSystemService(context, Context.APP_OPS_SERVICE);
        // If the service cannot be obtained, the AppOps part is skipped and treated as passed.
        if (null == appOpsManager) {
            Logger.getInstance().log(tag, "checkRuntimePermission canceled.");
            return true;
        }

        int mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0以上系统使用
            mode = checkOps(appOpsManager, permission, PackageInfoUtils.getPackageName(context));
        } else {
            // 4.4以上系统使用
            mode = checkOpsLegacy(appOpsManager, permission, PackageInfoUtils.getPackageName(context));
        }

        // Any mode other than MODE_ALLOWED, e.g. MODE_IGNORED or MODE_DEFAULT, counts as denied.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            checkSucc = false;
        }

        return checkSucc;
    }

    /**
     * Reads the hidden OP_ int constant and invokes the hidden checkOp(int op, int uid, String
     * pkg) through reflection. Any failure, including an unmapped permission, is logged and
     * returns MODE_ALLOWED.
     */
    private static int checkOpsLegacy(AppOpsManager appOpsManager, String permission, String packageName) {
        int mode = AppOpsManager.MODE_ALLOWED;

        try {
            Field field = AppOpsManager.class.getDeclaredField(toAppOpsFieldName(permission));
            field.setAccessible(true);
            int value = (Integer) field.get(appOpsManager);
            Method method = AppOpsManager.class.getDeclaredMethod(
                    "checkOp", int.class, int.class, String.class);
            method.setAccessible(true);

            // Outside an incoming binder call, Binder.getCallingUid() returns this process's own
            // uid.
            mode = (int) method.invoke(appOpsManager, value, Binder.getCallingUid(), packageName);
        } catch (Exception e) {
            Logger.getInstance().log(tag, "Failed to checkOpsPermission for targetApi 19. " + e.getMessage());
            return mode;
        }

        return mode;
    }

    /**
     * Only RECORD_AUDIO has a field name. Anything else throws IllegalArgumentException, which
     * checkOpsLegacy catches.
     */
    private static String toAppOpsFieldName(String permission) {
        String fieldName = null;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                fieldName = "OP_RECORD_AUDIO";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps field name. "
                    + permission);
        }
        return fieldName;
    }

    @SuppressLint("NewApi")
    private static int checkOps(AppOpsManager appOpsManager, String permission, String packageName) {
        int mode = AppOpsManager.MODE_ALLOWED;

        try {
            mode = appOpsManager.checkOp(toAppOpsString(permission), Binder.getCallingUid(), packageName);
        } catch (Exception e) {
            Logger.getInstance().log(tag, "Failed to checkOpsPermission for targetApi 23. " + e.getMessage());
        }

        return mode;
    }


    @SuppressLint("NewApi")
    private static String toAppOpsString(String permission) {
        String opString = null;

        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                opString = AppOpsManager.OPSTR_RECORD_AUDIO;
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(opString)) {
            throw new IllegalArgumentException("Failed to convert permission to AppOps string. "
                    + permission);
        }
        return opString;
    }

}
