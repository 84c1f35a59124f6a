/*
 * Extends the config-key interface with more string constants used as feature-flag keys, so an
 * implementing type sees both sets of keys by simple name. Each value is a plain string literal;
 * nothing here reads or checks a flag.
 */
package com.peltelin.driver;

/**
 * Driver app's features flags
 */
public interface DriverFeatureKeys extends DriverConfigKeys {

    /**
     * h5 page entrance url
     */
    String h5EntranceUrl = "h5_entrance_url";

    /**
     * A constant declared here with the same name as one in DriverConfigKeys would hide the
     * inherited one.
     */
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";

    String entrySavePowerMode = "time_of_entry_save_power_mode";

    String startTargetActivity = "driver_start_target_activity";

    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";

    String floatViewToggle = "driver_float_view_toggle";

    String audioUploadService = "driver_android_audio_upload_service";

    String orderServingFinish = "driver_order_serving_finish";

    String entranceActivity = "driver_entrance_activity";

    String microphoneNoPermissionAlertToggle = "driver_microphone_nopermission_alertText_toggle";

    String recoveryTravel = "driver_recovery_travel";

    String goingEndchargePolicy = "hh_driver_going_endcharge_policy";

    String noPermissionAlertText = "nopermission_alertText";

    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";

}
