/*
 * Deserializes JSON into the given class, using a new Gson instance on every call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonParser {

  public static <T> T fromJson2(String json, Class<T> classOfT) {
    return new Gson().fromJson(json, classOfT);
  }

}
