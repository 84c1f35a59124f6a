/*
 * Holds key names for tracking parameters: the real app package and company id.
 */
package com.didi.sdk.foundation.omega

class TrackConstants {

    companion object {
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
        const val KEY_COMPANY_ID = "company_id"
    }
}
