// Stands in for the remote-toggle SDK's experiment: the toggle's parameters, each read as the type of
// the default given (a number from the file read with an Integer default is an Integer, and so on).
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;

public class Experiment {
    final Map<String, Object> params;

    Experiment(Map<String, Object> params) {
        this.params = params != null ? params : Collections.<String, Object>emptyMap();
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null || defaultValue == null) {
            return value != null ? (T) value : defaultValue;
        }
        try {
            String text = String.valueOf(value);
            if (defaultValue instanceof String) {
                return (T) text;
            } else if (defaultValue instanceof Integer) {
                return (T) (Integer) (value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text));
            } else if (defaultValue instanceof Long) {
                return (T) (Long) (value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text));
            } else if (defaultValue instanceof Float) {
                return (T) (Float) Float.parseFloat(text);
            } else if (defaultValue instanceof Double) {
                return (T) (Double) Double.parseDouble(text);
            } else if (defaultValue instanceof Boolean) {
                return (T) (Boolean) Boolean.parseBoolean(text);
            }
            return (T) value;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getStringParam(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }
}
