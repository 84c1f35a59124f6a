package com.didi.sdk.business.api

/** The dialog service's models: what a dialog shows and its buttons. */
interface DialogServiceProvider {
    class DialogInfo {
        class DialogButtonInfo
    }
}
