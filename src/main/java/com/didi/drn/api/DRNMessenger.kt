package com.didi.drn.api

import android.content.Context
import com.facebook.react.ReactHost

/** What a DRN page offers to messages from JS: its engine and its context. */
interface DRNMessenger {
    fun getReactHost(): ReactHost?
    fun getCurrentContext(): Context?
}
