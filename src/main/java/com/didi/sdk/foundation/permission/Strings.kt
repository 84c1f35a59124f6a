/*
 * Reads a string resource through the application that ApplicationHolder holds, so callers need no
 * Context.
 */
package com.didi.sdk.foundation.permission

import androidx.annotation.StringRes
import com.didi.sdk.business.api.ApplicationHolder

fun getString(@StringRes id: Int): String = ApplicationHolder.getInstance().getApplication().getString(id)
