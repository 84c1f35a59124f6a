/*
 * Adds nothing to ComponentAction, so its JSON goes to the component as is.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class BottomBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
