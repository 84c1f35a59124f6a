/*
 * Components take JSON updates and report clicks by id through a callback.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

interface UIComponent {

  fun update(json: JSONObject?, callback: UIClickCallback?)

  interface UIClickCallback {
    fun onClick(clickId: String?)
  }

}
