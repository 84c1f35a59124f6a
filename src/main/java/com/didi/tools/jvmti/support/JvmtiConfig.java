package com.didi.tools.jvmti.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

/**
 * Process-wide wrapper around the private preferences file SP_NAME; every put or clear writes
 * through before returning.
 */
public class JvmtiConfig {

    private volatile static JvmtiConfig instance;
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public static final String SP_NAME = "jvmti_sp_config";
    public static final String ENABLE_JVMTI = "enable_jvmti";
    public static final String KEY_DISABLE_PHONE_MODEL = "disable_phone_model";
    public static final String KEY_BUILD_VERSION = "build_version";
    public static final String KEY_ENABLE_FUNCTIONS = "enable_functions";
    public static final String KEY_COVERAGE_INTERVAL = "coverage_interval";

    private JvmtiConfig(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        // One Editor is shared by all writers, and each put commits at once, so changes are never
        // batched.
        editor = prefs.edit();
    }

    /**
     * Double-checked locking on a volatile field; only the Context from the first call is kept,
     * and later ones are ignored.
     */
    public static JvmtiConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (JvmtiConfig.class) {
                if (instance == null) {
                    instance = new JvmtiConfig(context);
                }
            }
        }
        return instance;
    }

    /**
     * put string preferences; an empty value removes the key
     *
     * @param key key name
     * @param val key value
     */
    public void putString(String key, String val) {
        // TextUtils.isEmpty is true for both null and "", so either removes the key and getString
        // then returns the caller's default.
        if (!TextUtils.isEmpty(val)) {
            editor.putString(key, val);
        } else {
            editor.remove(key);
        }
        commit();
    }

    /**
     * put boolean preferences
     *
     * @param key key name
     * @param val key value
     */
    public void putBoolean(String key, boolean val) {
        editor.putBoolean(key, val);
        commit();
    }


    /**
     * clear preferences
     */
    public void clear() {
        // Removes every key in this file, including ENABLE_JVMTI and the other keys above.
        editor.clear();
        commit();
    }
    private void commit() {
        // commit writes synchronously, so every put blocks the calling thread until the file is
        // written.
        editor.commit();
    }
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * get string preferences
     *
     * @param key The name of the preference to retrieve
     * @param val The value to return if the preference does not exist
     * @return the preferences value if they exist, or val.
     */
    public String getString(String key, String val) {
        return prefs.getString(key, val);
    }

    /**
     * get boolean preferences
     *
     * @param key The name of the preference to retrieve
     * @param val The value to return if the preference does not exist
     * @return the preferences value if they exist, or val.  Throws
     * ClassCastException if there is a preference with this name that is not
     * a Boolean.
     */
    public boolean getBoolean(String key, boolean val) {
        // A stored value of another type under this key throws ClassCastException instead of
        // returning the default.
        return prefs.getBoolean(key, val);
    }

    /**
     * put int preferences
     *
     * @param key key name
     * @param val key value
     */
    public void putInt(String key, int val) {
        editor.putInt(key, val);
        commit();
    }

    /**
     * get int preferences
     *
     * @param key The name of the preference to retrieve
     * @param val The value to return if the preference does not exist
     * @return the preferences value if they exist, or val.  Throws
     * ClassCastException if there is a preference with this name that is not
     * an int.
     */
    public int getInt(String key, int val) {
        return prefs.getInt(key, val);
    }

    /**
     * put long preferences
     *
     * @param key key name
     * @param val key value
     */
    public void putLong(String key, long val) {
        editor.putLong(key, val);
        commit();
    }

    /**
     * get long preferences
     *
     * @param key The name of the preference to retrieve
     * @param val The value to return if the preference does not exist
     * @return the preferences value if they exist, or val.  Throws
     * ClassCastException if there is a preference with this name that is not
     * a long.
     */
    public long getLong(String key, long val) {
        return prefs.getLong(key, val);
    }

    /**
     * get stringSet
     *
     * @param key The name of the preference to retrieve
     * @param values The value to return if the preference does not exist
     * @return the preferences value if they exist, or values.
     */
    public Set<String> getStringSet(String key, Set<String> values) {
        return prefs.getStringSet(key, values);
    }

    /**
     * put stringSet
     *
     * @param key key name
     * @param values key value
     */
    public void putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        commit();
    }
}
