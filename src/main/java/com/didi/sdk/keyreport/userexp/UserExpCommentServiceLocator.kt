/*
 * Declares how to get the comment repository and lazily keeps one shared CommentServiceLocator.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

abstract class UserExpCommentServiceLocator {

    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {

        private var instance: UserExpCommentServiceLocator? = null

        fun instance(): UserExpCommentServiceLocator {
            // The first call creates the locator and later calls reuse it, so the assertion below
            // finds a value.
            if (instance == null) {
                instance = CommentServiceLocator()
            }
            return instance!!
        }
    }
}
