package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

/** The application context. */
val appContext: Context get() = AppContextProvider.getInstance().appContext
