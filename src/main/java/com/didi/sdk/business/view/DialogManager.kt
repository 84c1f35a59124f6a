package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.model.dialog.DialogConfig

/**
 * Shows dialog fragments. While one is showing, others wait and come in order of priority
 * (higher first) when it is dismissed.
 */
class DialogManager private constructor() {
    /** Set by DriverApplication: the app and the callback dialogs report actions and scheme buttons to. */
    var config: DialogConfig? = null
        private set

    private var showing: DialogFragment? = null
    private val waiting = ArrayList<Triple<FragmentManager, DialogFragment, Int>>()

    fun init(config: DialogConfig) { this.config = config }

    fun show(fm: FragmentManager?, dialog: DialogFragment, priority: Int) {
        if (fm == null || fm.isStateSaved) return
        if (showing != null) {
            waiting.add(Triple(fm, dialog, priority))
            waiting.sortByDescending { it.third }
            return
        }
        showing = dialog
        dialog.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, e ->
            if (e == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && showing === dialog) {
                showing = null
                waiting.removeFirstOrNull()?.let { show(it.first, it.second, it.third) }
            }
        })
        dialog.show(fm, dialog.javaClass.simpleName)
    }

    companion object {
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The dialog manager under the name the trip-end evaluation uses. */
typealias DialogFragmentHelper = DialogManager
