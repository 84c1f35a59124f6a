/*
 * Declares a container contract: lifecycle hooks taking a possibly null Activity, a reload with a
 * reason, JSON page info, and a delegate-built error view.
 */
package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

interface RNContainer {

  fun onPause(activity: Activity?)

  fun onResume(activity: Activity?)

  fun onDestroy(activity: Activity?)

  fun reload(context: Context, reason: String): Boolean

  fun acquirePageInfo(): JSONObject

  fun showErrorView(errorViewDelegate: ErrorViewDelegate)
}
