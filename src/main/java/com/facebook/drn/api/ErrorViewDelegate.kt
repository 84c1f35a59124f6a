/*
 * Supplies a View built from a Context, plus an onClick callback returning Any.
 */
package com.facebook.drn.api

import android.content.Context
import android.view.View

interface ErrorViewDelegate {

  fun createContentView(context: Context, onClick: () -> Any): View
}
