/*
 * Gives access to a UIHandler, or null when there is none.
 */
package com.didichuxing.ui.core

interface UIContainer {
  fun getUIHandler(): UIHandler?
}
