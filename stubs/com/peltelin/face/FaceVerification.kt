// Stands in for the face-verification SDK: no camera here; a driver passes when a face is enrolled
// for the driver id. Tests and the start may enroll one.
package com.peltelin.face

import android.app.Activity

object FaceVerification {
    /** driver ids whose face is on record */
    val enrolled: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun verify(activity: Activity, uid: String?, result: (Boolean) -> Unit) {
        result(!activity.isFinishing && uid != null && uid in enrolled)
    }
}
