/*
 * Declares string constants used as lookup keys for driver configuration values; any type that
 * implements or extends this interface, as DriverFeatureKeys does, can use them by simple name.
 */
package com.peltelin.driver;

/**
 * Driver app's config keys
 */
public interface DriverConfigKeys {

    String timeSpeedParam = "timeSpeedParam";

    String apiLog = "api_log";

    String preferencesOptimization = "driver_preferences_optimization";

    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";

    String idcDegradeToggle = "driver_idcDegrade_toggle";

    String daemonToggle = "driver_daemon_toggle";

    String updateCityIdConfig = "driver_update_city_id_config";

    String uploadLocationMaxNumber = "driver_upload_location_max_number";

    String dbWalModeToggle = "driver_db_wal_mode_toggle";

    String timeInterval = "time_interval";

}
