/*
 * Declares how to get the UserEXPRepository and lazily keeps one shared DefaultServiceLocator.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

abstract class UserParticipationServiceLocator {

    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository

    companion object {
        private var instance: UserParticipationServiceLocator? = null

        fun instance(): UserParticipationServiceLocator {
            // The first call creates the locator and later calls reuse it, so the assertion below
            // finds a value.
            if (instance == null) {
                instance = DefaultServiceLocator()
            }
            return instance!!
        }
    }
}
