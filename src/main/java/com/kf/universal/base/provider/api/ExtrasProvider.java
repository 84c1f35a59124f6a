/*
 * Contract for supplying an extras map and a token, each computed from a Context.
 */
package com.kf.universal.base.provider.api;

import android.content.Context;

import java.util.HashMap;

public interface ExtrasProvider {
    HashMap<String, Object> getExtras(Context context);

    String getToken(Context context);
}
