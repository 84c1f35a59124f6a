// Stands in for the security SDK: reported events are queued with the signed-in user the app's
// UserInfoProvider gives, and flush() writes them to the log (tag "Security") instead of uploading.
package com.didi.security.wireless.adapter;

import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecurityWrapper {
    public enum uMode { COM, UNCOM }

    /** The events reported since the last flush: name, data, mode and the user's uid, phone and ticket. */
    public static final List<Map<String, String>> pending = new CopyOnWriteArrayList<>();
    private static uMode mode;
    private static UserInfoProvider user;

    private SecurityWrapper() {
    }

    public static void init(Application application, uMode m) {
        mode = m;
    }

    public static void setUserInfoProvider(Context context, UserInfoProvider provider) {
        user = provider;
        provider.onInit(0);
    }

    public static void reportEvent(String name, String data) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("name", name);
        event.put("data", data);
        event.put("mode", String.valueOf(mode));
        if (user != null) {
            event.put("uid", user.getUid());
            event.put("phone", user.getPhone());
            event.put("ticket", user.getTicket());
        }
        pending.add(event);
    }

    public static void report(String name) {
        reportEvent(name, null);
    }

    public static void onTouchEvent(MotionEvent event) {
        reportEvent("touch", event.getX() + "," + event.getY());
    }

    public static void flush() {
        for (Map<String, String> event : pending) Log.i("Security", "report " + event);
        pending.clear();
    }

    public static String encode(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
