/*
 * Actions run against a component and a click callback, both of which default to null when left
 * out.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.UIComponent.UIClickCallback

interface UIAction {
  fun execute(component: UIComponent? = null, callback: UIClickCallback? = null)
}
