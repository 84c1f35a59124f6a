/*
 * Declares how to get the car-circle repository and lazily keeps one shared
 * CarCircleServiceLocator.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {

    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {

        private var instance: UserExpCarCircleServiceLocator? = null

        fun instance(): UserExpCarCircleServiceLocator {
            // The first call creates the locator and later calls reuse it, so the assertion below
            // always sees a value.
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }
            return instance!!
        }
    }
}
