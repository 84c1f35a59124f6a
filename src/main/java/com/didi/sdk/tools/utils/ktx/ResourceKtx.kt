package com.didi.sdk.tools.utils.ktx

import androidx.annotation.StringRes
import com.didi.sdk.business.api.AppContextProvider

/** The app's string resource of that id. */
fun getString(@StringRes id: Int): String = AppContextProvider.getInstance().appContext.getString(id)
