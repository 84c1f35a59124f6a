/*
 * Collects first-occurrence times, coordinates and codes for map start-up into one process-wide
 * map, then sends them as a single analytics event named map_element_show_time. Every record
 * method is synchronized on the singleton and keeps only the first value for its key, so repeated
 * calls are ignored until reset clears the map. recordAnnotationUpdate triggers reportEvent, which
 * fills missing time keys with -1 before the one-time send. Because those fills occupy the keys,
 * later record calls for them are ignored until reset.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerfTracker {

    /**
     * Keys of the records map and attribute names of the sent event. Constants that no record
     * method below uses can only be filled through markTime.
     */
    public static final String appLaunchType = "app_launch_type";
    public static final String hotLaunchType = "hot";
    public static final String coldLaunchType = "cold";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";

    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";

    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";

    public static final String productId = "productid";
    public static final String addProductIdTime = "add_productid_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";

    public static final String locStartTime = "loc_start_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";

    /**
     * Created lazily by getInstance and never replaced; reset reuses the same object.
     */
    private static MapPerfTracker instance;
    /**
     * Values mix boxed Long times, Double coordinates and Integer codes or vendor ids, including
     * the Integer -1 fills.
     */
    private Map<String, Object> records;
    /**
     * True once the event has been sent; only reset clears it, so at most one event goes out per
     * reset cycle.
     */
    private boolean eventReported;

    private MapPerfTracker() {
        eventReported = false;
        records = new HashMap<>();
    }

    /**
     * The class-level lock keeps the lazy creation to a single instance shared by all callers.
     */
    public static synchronized MapPerfTracker getInstance() {
        if (null == instance) {
            instance = new MapPerfTracker();
        }
        return instance;
    }

    /**
     * Logs every call with the current time but stores only the first time per key. The check uses
     * containsKey, so a stored value of any kind blocks later times.
     */
    public synchronized void markTime(String key) {
        long now = System.currentTimeMillis();
        TrackLogger.log("Track", "%s=%s", key, now);
        if (!records.containsKey(key)) {
            records.put(key, now);
        }
    }

    public synchronized void ensureInitialized() {
        if (records == null) {
            return;
        }
    }

    public synchronized void recordAppLaunch(String launchType) {
        // The launch type and its time are written together on the first call only; later hot or
        // cold calls leave both unchanged.
        if (null == records.get(appLaunchType)) {
            records.put(appLaunchType, launchType);
            records.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (null == records.get(mapCreateTime)) {
            records.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (null == records.get(mapInitializeTime)) {
            records.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (null == records.get(mapShowTime)) {
            records.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int vendor) {
        // Stores the vendor as an Integer; only the first vendor is kept.
        if (null == records.get(mapVendor)) {
            records.put(mapVendor, vendor);
        }
    }

    public synchronized void recordLocFirstShow(double lng, double lat) {
        // The longitude key guards all three entries, so lng, lat and time always come from the
        // same call.
        if (null == records.get(locFirstShowLng)) {
            records.put(locFirstShowLng, lng);
            records.put(locFirstShowLat, lat);
            records.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The time is supplied by the caller rather than read from the clock, unlike the record
     * methods that stamp currentTimeMillis.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (null == records.get(pinRequestLng)) {
            records.put(pinRequestLng, lng);
            records.put(pinRequestLat, lat);
            records.put(pinRequestTime, time);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        // First response wins; state and time stay paired with that call's coordinates.
        if (null == records.get(pinResponseLng)) {
            records.put(pinResponseLng, lng);
            records.put(pinResponseLat, lat);
            records.put(pinResponseState, state);
            records.put(pinResponseTime, time);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        // Guarded by the latitude key, unlike the other pairs. Result slots 1 to 3 are
        // independent, so slot 2 can be filled while slot 1 is empty.
        if (null == records.get(pinResultLat1)) {
            records.put(pinResultLat1, lat);
            records.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (null == records.get(pinResultLat2)) {
            records.put(pinResultLat2, lat);
            records.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (null == records.get(pinResultLat3)) {
            records.put(pinResultLat3, lat);
            records.put(pinResultLng3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        // Only the first update is stored, but the report below runs on every call.
        if (null == records.get(annotationUpdateLng)) {
            records.put(annotationUpdateLng, lng);
            records.put(annotationUpdateLat, lat);
            records.put(annotationUpdateTime, time);
        }

        // After the first send, this call only re-applies the fills, because eventReported stays
        // true.
        reportEvent();
    }

    public synchronized void recordProductId(int productId) {
        // Qualified with the class name because the parameter shadows the productId key constant.
        if (null == records.get(MapPerfTracker.productId)) {
            records.put(MapPerfTracker.productId, productId);
            records.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstError(int code) {
        // Keeps the first error code and its time; later errors are ignored.
        if (null == records.get(locFirstErrCode)) {
            records.put(locFirstErrCode, code);
            records.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        // Keeps only the first POI response code and its time.
        if (null == records.get(locationPoiResponseCode)) {
            records.put(locationPoiResponseCode, code);
            records.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new cycle: all keys become writable again, and the next reportEvent sends a fresh
     * event.
     */
    public synchronized void reset() {
        records.clear();
        eventReported = false;
    }

    public synchronized void reportEvent() {
        // Each missing time key gets -1, so the sent event carries all ten time keys. The -1 is an
        // Integer, while real times are Long.
        if (null == records.get(mapCreateTime)) {
            records.put(mapCreateTime, -1);
        }
        if (null == records.get(mapInitializeTime)) {
            records.put(mapInitializeTime, -1);
        }
        if (null == records.get(locFirstShowTime)) {
            records.put(locFirstShowTime, -1);
        }
        if (null == records.get(mapShowTime)) {
            records.put(mapShowTime, -1);
        }
        if (null == records.get(pinRequestTime)) {
            records.put(pinRequestTime, -1);
        }
        if (null == records.get(pinResponseTime)) {
            records.put(pinResponseTime, -1);
        }
        if (null == records.get(annotationUpdateTime)) {
            records.put(annotationUpdateTime, -1);
        }
        if (null == records.get(addProductIdTime)) {
            records.put(addProductIdTime, -1);
        }
        if (null == records.get(locFirstErrTime)) {
            records.put(locFirstErrTime, -1);
        }
        // No record method in this class sets this key, so it holds -1 unless markTime stored it
        // first.
        if (null == records.get(internalMapInitializedTime)) {
            records.put(internalMapInitializedTime, -1);
        }

        // The fills above run on every call, but the event is built and tracked only once. The
        // flag is set after trackEvent returns, so an exception there leaves it false and a later
        // call tries again.
        if (!eventReported) {
            Event event = Omega.newEvent("map_element_show_time");
            // All records become event attributes, including the -1 fills and any keys stored by
            // markTime.
            event.putAllAttrs(records);
            event.putNetType();
            Omega.trackEvent(event);
            eventReported = true;
        }
    }
}
