/*
 * Like BottomBarAction, it only forwards its JSON through ComponentAction.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
