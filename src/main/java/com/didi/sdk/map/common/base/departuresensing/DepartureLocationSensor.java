/*
 * Keeps a location marker on the map in step with the user on the departure page. startSensing
 * requests location updates for the supplied listener and registers this object for sensor
 * callbacks; stopSensing undoes both. The started flag gates onLocationUpdated, so the marker only
 * moves while sensing is active. Zoom changes reach the marker through onMapStatusChanged, and
 * updateDepartureLocation pushes the cached fix on demand.
 */
package com.didi.sdk.map.common.base.departuresensing;

import android.content.Context;
import android.os.AsyncTask;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.sensor.SensorListener;
import com.didi.common.sensor.SensorListenerManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationCallback;

/**
 * 出发地页面定位：监听定位并更新地图上的定位标记
 */
public class DepartureLocationSensor implements SensorListener {

    private Context appContext;
    private DIDILocationUpdateOption updateOption;
    private DIDILocationListener locationListener;
    /**
     * Starts at 0, so the first map status above level 5 is forwarded to the marker.
     */
    private float lastMapLevel;
    private boolean started = false;

    private LocationMarker locationMarker;

    public DepartureLocationSensor(Context context, Map map, DIDILocationListener locationListener) {
        this.appContext = context.getApplicationContext();
        this.locationMarker = new LocationMarker(context, map);
        this.locationListener = locationListener;

        // The manager's default update option is tagged with this page's module key before
        // startSensing uses it.
        updateOption = DIDILocationManager.getInstance(appContext).getDefaultLocationUpdateOption();
        updateOption.setModuleKey("departure_page_location");
    }

    @Override
    public void onMapStatusChanged(float mapLevel, float rotate, float skew) {
        if (locationMarker == null) return;

        // Only jumps of more than 5 levels from the last accepted level are forwarded. Example:
        // from 0 to 15 is forwarded, then 18 is skipped. lastMapLevel changes only when the marker
        // reports success, so a rejected level is retried on the next change.
        if (Math.abs(lastMapLevel - mapLevel) > 5) {
            if (locationMarker.updateMapLevel(mapLevel)) {
                lastMapLevel = mapLevel;
            }
        }
    }

    public void onLocationUpdated(DIDILocation didiLocation) {
        // Updates arriving before startSensing or after stopSensing are dropped.
        if (!started) {
            return;
        }

        if (locationMarker != null && didiLocation != null) {
            LatLng userLatLng = new LatLng(didiLocation.getLatitude(), didiLocation.getLongitude());
            locationMarker.updateLocation(userLatLng, didiLocation.getAccuracy());
        }
    }

    /**
     * 触发式更新
     */
    public void updateDepartureLocation(int type, LocationCallback callback) {
        // Reads only the cached fix; a missing or invalid fix leaves the marker where it is. The
        // caller is answered with the fix read, which may be null or invalid.
        DIDILocation location = DIDILocationManager.getInstance(appContext).getLastKnownLocation();
        if (location != null && location.isValid()) {
            if (locationMarker != null) {
                locationMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
        // Unlike onLocationUpdated, this path ignores the started flag, so it works while sensing
        // is stopped.
        if (callback != null) {
            callback.onLocationUpdate(type, location);
        }
    }

    /**
     * 启动定位监听，并在后台线程注册传感监听
     */
    public void startSensing() {
        // Set before location updates are requested, so a fix delivered immediately is not
        // dropped.
        started = true;

        DIDILocationManager.getInstance(appContext).requestLocationUpdates(locationListener, updateOption);

        // Registration is posted to AsyncTask's serial executor, so it leaves the calling thread.
        // Register and unregister tasks run in submission order, so a stop right after a start
        // still unregisters after the register.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SensorListenerManager.getInstance(appContext).register(DepartureLocationSensor.this);
            }
        });
    }

    public void stopSensing() {
        // Cleared first, so location updates still in flight are ignored.
        started = false;

        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SensorListenerManager.getInstance(appContext).unregister(DepartureLocationSensor.this);
            }
        });

        // Location updates are removed synchronously here, while sensor unregistration above is
        // only queued.
        DIDILocationManager.getInstance(appContext).removeLocationUpdates(locationListener);
    }

    /**
     * Only the marker is reset; registrations, the started flag and lastMapLevel keep their
     * values.
     */
    public void reset() {
        if (locationMarker != null) {
            locationMarker.reset();
        }
    }
}
