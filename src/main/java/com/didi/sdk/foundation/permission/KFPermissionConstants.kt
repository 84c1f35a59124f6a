/*
 * Supplies the localized texts for permission prompts: camera, microphone, storage and location,
 * plus the location-toggle states. The private `res` handle resolves the application's Resources
 * once, on the first read of any property. After that, each property getter looks up one string
 * resource from that handle and returns it. Callers only read properties; no setup call or call
 * order is needed beyond the application being obtainable when the first read happens.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ApplicationHolder

/**
 * `internal` keeps these texts visible only inside this module; the class body is empty and all
 * members live in the companion, so it is never instantiated for use.
 */
internal class KFPermissionConstants {
    companion object {
        /**
         * Kotlin's default `lazy` is synchronized, so concurrent first reads resolve the Resources
         * once. After that the same Resources object is reused for every lookup. It is only
         * touched on first read, so ApplicationHolder must already hold the application by then.
         */
        private val res by lazy {
            ApplicationHolder.getInstance().getApplication().resources
        }


        @JvmStatic
        val cameraWindowTitle: String
            get() {
                // No value is cached: each read calls `getString` again, so the text comes from
                // whatever resource set `res` resolves at that moment.
                return res.getString(R.string.kf_camera_permission_tips_window_title)
            }

        @JvmStatic
        val cameraWindowContent: String
            get() {
                return res.getString(R.string.kf_camera_permission_tips_window_content)
            }

        @JvmStatic
        val cameraDialogTitle: String
            get() {
                return res.getString(R.string.kf_camera_permission_tips_dialog_title)
            }

        @JvmStatic
        val cameraDialogContent: String
            get() {
                return res.getString(R.string.kf_camera_permission_tips_dialog_content)
            }

        @JvmStatic
        val micWindowTitle: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_window_title)
            }

        @JvmStatic
        val micWindowContent: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_window_content)
            }

        /**
         * The microphone texts share one dialog title across three dialog bodies; callers pick the
         * body that matches their case: start-off, auto-end-off or trip check.
         */
        @JvmStatic
        val micDialogTitle: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_dialog_title)
            }

        @JvmStatic
        val micDialogContentForStartOff: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
            }

        @JvmStatic
        val micDialogContentForAutoEndOff: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)
            }

        @JvmStatic
        val micDialogContentForTrip: String
            get() {
                return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
            }

        /**
         * The storage texts read resources whose keys say sdcard, while the properties say
         * storage; renaming one side requires renaming the resource key, not just the property.
         */
        @JvmStatic
        val storageWindowTitle: String
            get() {
                return res.getString(R.string.kf_sdcard_permission_tips_window_title)
            }

        @JvmStatic
        val storageWindowContent: String
            get() {
                return res.getString(R.string.kf_sdcard_permission_tips_window_content)
            }

        @JvmStatic
        val storageDialogTitle: String
            get() {
                return res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
            }

        @JvmStatic
        val storageDialogContent: String
            get() {
                return res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
            }

        /**
         * Location has a window title/content pair, then card pairs for foreground and background.
         * Only the background case also has a dialog pair.
         */
        @JvmStatic
        val locationWindowTitle: String
            get() {
                return res.getString(R.string.kf_loc_permission_tips_window_title)
            }

        @JvmStatic
        val locationWindowContent: String
            get() {
                return res.getString(R.string.kf_loc_permission_tips_window_content)
            }

        @JvmStatic
        val foregroundLocationCardTitle: String
            get() {
                return res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
            }

        @JvmStatic
        val foregroundLocationCardContent: String
            get() {
                return res.getString(R.string.kf_loc_foreground_permission_tips_card_content)
            }

        @JvmStatic
        val backgroundLocationCardTitle: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_card_title)
            }

        @JvmStatic
        val backgroundLocationCardContent: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_card_content)
            }

        @JvmStatic
        val backgroundLocationDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
            }

        @JvmStatic
        val backgroundLocationDialogContent: String
            get() {
                return res.getString(R.string.kf_loc_background_permission_tips_dialog_content)
            }

        // 关闭定位服务内容
        @JvmStatic
        val locationToggleOffCardTitle: String
            get() {
                // The toggle-off group and the two mode groups below each come as four getters:
                // card title, card content, dialog title and dialog content.
                return res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
            }

        @JvmStatic
        val locationToggleOffCardContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
            }

        @JvmStatic
        val locationToggleOffDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
            }

        @JvmStatic
        val locationToggleOffDialogContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
            }

        // Gps Only 内容
        @JvmStatic
        val locationToggleGpsOnlyCardTitle: String
            get() {
                // The GPS-only group reads resource keys ending in `for_mode_gps_only`; a missing
                // key fails only when that getter is read.
                return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
            }

        @JvmStatic
        val locationToggleGpsOnlyCardContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
            }

        @JvmStatic
        val locationToggleGpsOnlyDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
            }

        @JvmStatic
        val locationToggleGpsOnlyDialogContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
            }

        // Net Only 内容
        @JvmStatic
        val locationToggleNetOnlyCardTitle: String
            get() {
                // The network-only group mirrors the GPS-only group, with resource keys ending in
                // `for_mode_net_only`.
                return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
            }

        @JvmStatic
        val locationToggleNetOnlyCardContent: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
            }

        @JvmStatic
        val locationToggleNetOnlyDialogTitle: String
            get() {
                return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
            }

        @JvmStatic
        val locationToggleNetOnlyDialogContent: String
            get() {
                // This is the last getter; a new text is added by repeating the same `@JvmStatic`
                // getter pattern with its own resource id.
                return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
            }
    }
}
