/*
 * Handlers apply a UIAction with extra arguments and pass clicks, by id, to a listener that may be
 * null.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

interface UIHandler {

  fun updateUI(action: UIAction, vararg args: Any?)

  fun setUIClickListener(listener: UIClickListener?)

  interface UIClickListener {
    fun onClick(clickId: String?)
  }

}
