/*
 * Callback reporting an action code performed on an RpcPoi, with its context.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

public interface PoiActionListener {
    void onPoiAction(Context context, RpcPoi item, int action);
}
