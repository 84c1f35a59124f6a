// Stands in for the remote-toggle SDK: instead of fetching from the config server it reads the
// toggles of its namespace from the settings file shipped with the app (apollo/<namespace>.json on
// the class path: {"name": {"allow": true, "params": {...}}}). Each refresh re-reads it, asks for
// the common params the server would get, and tells the listeners of each toggle that changed.
package com.didichuxing.apollo.sdk;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class Apollo {
    public interface ToggleListener {
        void onToggleChanged(IToggle toggle);
    }

    private static final String TAG = "Apollo";
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
    private static volatile Map<String, Toggle> toggles = Collections.emptyMap();
    private static final Map<String, List<ToggleListener>> listeners = new HashMap<>();
    private static String namespace;
    private static Callable<? extends Map<String, ?>> commonParams;
    private static Map<String, ?> lastCommonParams = Collections.emptyMap();

    private Apollo() {
    }

    public static void init(String url, String namespace, Callable<? extends Map<String, ?>> commonParams) {
        Log.i(TAG, "init " + namespace + " (" + url + ")");
        synchronized (Apollo.class) {
            Apollo.namespace = namespace;
            Apollo.commonParams = commonParams;
        }
        refresh();
    }

    public static void refresh() {
        List<Map.Entry<ToggleListener, Toggle>> changed = new ArrayList<>();
        synchronized (Apollo.class) {
            if (namespace == null) {
                return;
            }
            try {
                lastCommonParams = commonParams != null ? commonParams.call() : Collections.<String, Object>emptyMap();
            } catch (Exception e) {
                Log.w(TAG, "common params failed", e);
            }
            Map<String, Toggle> fresh = read(namespace);
            for (Map.Entry<String, List<ToggleListener>> e : listeners.entrySet()) {
                Toggle now = getToggle(fresh, e.getKey(), false);
                if (!Objects.equals(now, getToggle(toggles, e.getKey(), false))) {
                    for (ToggleListener l : e.getValue()) {
                        changed.add(new java.util.AbstractMap.SimpleEntry<>(l, now));
                    }
                }
            }
            toggles = fresh;
        }
        Log.i(TAG, "refreshed " + namespace + " with " + lastCommonParams);
        for (Map.Entry<ToggleListener, Toggle> e : changed) {
            e.getKey().onToggleChanged(e.getValue());
        }
    }

    /** The common params the last refresh sent along. */
    public static synchronized Map<String, ?> getCommonParams() {
        return lastCommonParams;
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle missing from the settings is allowed as defaultAllow says, with no params. */
    public static Toggle getToggle(String name, boolean defaultAllow) {
        return getToggle(toggles, name, defaultAllow);
    }

    public static synchronized void addToggleListener(String name, ToggleListener listener) {
        List<ToggleListener> list = listeners.get(name);
        if (list == null) {
            listeners.put(name, list = new ArrayList<>());
        }
        list.add(listener);
    }

    private static Toggle getToggle(Map<String, Toggle> from, String name, boolean defaultAllow) {
        Toggle toggle = from.get(name);
        return toggle != null ? toggle : new Toggle(defaultAllow, null);
    }

    private static Map<String, Toggle> read(String namespace) {
        Map<String, Toggle> result = new HashMap<>();
        try (InputStream in = Apollo.class.getClassLoader().getResourceAsStream("apollo/" + namespace + ".json")) {
            if (in == null) {
                Log.w(TAG, "no settings for " + namespace);
                return result;
            }
            Map<String, Map<String, Object>> raw = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
            for (Map.Entry<String, Map<String, Object>> e : raw.entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> params = (Map<String, Object>) e.getValue().get("params");
                result.put(e.getKey(), new Toggle(Boolean.TRUE.equals(e.getValue().get("allow")), params));
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read settings for " + namespace, e);
        }
        return result;
    }
}
