/*
 * Holds one JSON object and, on execute, hands it with the click callback to the component's
 * update; a null component makes execute do nothing.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.UIComponent.UIClickCallback
import org.json.JSONObject

open class ComponentAction(private val mJSON: JSONObject?) : UIAction {

  override fun execute(component: UIComponent?, callback: UIClickCallback?) {
    component?.update(mJSON, callback)
  }
}
