/*
 * Static helpers used across the address screens: soft keyboard control, a process-wide fast-click
 * guard, dp and pixel conversion, screen size and power checks, network exception checks, and
 * conversion between city and POI records. The city helpers work together: cityToPoiInfo runs the
 * name through trimCityName, and poiInfoToCity reverses the mapping without restoring the trimmed
 * suffix. The fast-click guard keeps one shared timestamp for every caller. Most helpers return a
 * neutral value on null context or input, but several others expect non-null lists or records.
 */
package com.sdk.address.util;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peltelin.driver.util.ServiceUtils;
import com.sdk.address.R;
import com.sdk.address.fastframe.CollectionUtils;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class AddressUtils {

    /**
     * Returns quietly when either argument is null; the keyboard is dismissed through the field's
     * window token, so the field must already be attached to a window.
     */
    public static void hideKeyboard(Context context, View editField) {
        if (context == null || editField == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) ServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editField.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, EditText editField) {
        if (null == context || null == editField) {
            return;
        }
        // The cursor is shown and focus is requested before showSoftInput, because the input
        // method service acts on the focused view.
        editField.setCursorVisible(true);
        editField.requestFocus();
        InputMethodManager imm = (InputMethodManager) ServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editField, 0);
    }

    /**
     * Shared by every caller in the process, so a tap on one screen can mark a tap on another
     * screen as fast.
     */
    private static long lastClickTime;

    /**
     * 距上次点击不足 1 秒时视为快速点击
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // The timestamp moves only when a click is accepted. Example: after an accepted click at
        // 5000 ms, a call at 5800 gives 800, which is not over 1000, so it returns true and
        // lastClickTime stays 5000; a call at 6100 gives 1100, so it is accepted.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    public static int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (value * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncates rather than rounds, so 28 px at density 2.75 gives 10.18 and then 10; a round
        // trip through dp2px can differ by one.
        return (int) (pxVal / scale);
    }

    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        WindowManager wm = (WindowManager)ServiceUtils.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Both dimensions must pass their pixel thresholds: 1080 x 1920 passes, while 720 x 1280
        // fails because its width of 720 is not over 750. Because width and height follow the
        // current orientation, the same device can give different answers in portrait and
        // landscape.
        return metrics.heightPixels > 1000 && metrics.widthPixels > 750;
    }

    public static boolean isNetworkException(Throwable throwable) {
        if (throwable != null) {
            // Only the throwable's own type is checked and wrapped causes are ignored;
            // NetworkErrorUtils.isNetworkError checks the cause instead.
            return throwable instanceof ConnectException || throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException;
        }
        return false;
    }

    public static String trimCityName(Context context, CharSequence name) {
        if (!TextUtils.isEmpty(name)) {
            // The last character is compared with a string resource and dropped only when the name
            // is longer than 2 characters, so a 3-character name ending in it becomes 2 characters
            // while a 2-character name is kept whole. String.equals matches only a String
            // argument, so the suffix is removed only when name's subSequence returns a String.
            CharSequence lastWord = name.subSequence(name.length() - 1, name.length());
            String city = context.getResources().getString(R.string.poi_one_address_city);
            if (city.equals(lastWord) && name.length() > 2) {
                return name.subSequence(0, name.length() - 1).toString();
            } else {
                return name.toString();
            }
        }
        return "";
    }

    public static boolean isSameCity(RpcCity cityA, RpcCity cityB) {
        if (null != cityA && null != cityB) {
            // Both the id and the name, compared without case, must match. Two nulls count as the
            // same city, and one null does not. When both cities are present, cityA.name must be
            // non-null.
            return cityA.cityId == cityB.cityId && cityA.name.equalsIgnoreCase(cityB.name);
        } else if (null == cityA && null == cityB) {
            return true;
        }
        return false;
    }

    public static RpcPoiBaseInfo cityToPoiInfo(RpcCity city, Context context) {
        if (null != city) {
            RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
            // The stored name is the trimmed one, so converting back with poiInfoToCity yields a
            // city whose name can differ from the original.
            baseInfo.city_name = AddressUtils.trimCityName(context, city.name);
            baseInfo.city_id = city.cityId;
            baseInfo.lat = city.lat;
            baseInfo.lng = city.lng;
            return baseInfo;
        } else {
            return null;
        }
    }

    public static RpcCity poiInfoToCity(RpcPoiBaseInfo baseInfo) {
        // baseInfo must be non-null. A result is built only when it has a non-empty name and a
        // non-zero id, and lat and lng are narrowed from the POI's values to float.
        if (!TextUtils.isEmpty(baseInfo.city_name) && baseInfo.city_id != 0) {
            RpcCity rpcCity = new RpcCity();
            rpcCity.cityId = baseInfo.city_id;
            rpcCity.name = baseInfo.city_name;
            rpcCity.lat = (float) baseInfo.lat;
            rpcCity.lng = (float) baseInfo.lng;
            return rpcCity;
        } else {
            return null;
        }
    }

    /**
     * pairs must be non-null. Only a pair with addressType 2 and a non-null rpcPoi counts, and the
     * loop stops at the first match.
     */
    public static boolean hasDestinationPair(ArrayList<PoiSelectPointPair> pairs) { // 是否有终点
        boolean hasDestination = false;
        for (int i = 0; i < pairs.size(); i++) {
            PoiSelectPointPair pair = pairs.get(i);
            if (pair != null && pair.addressType == 2 && pair.rpcPoi != null) {
                hasDestination = true;
                break;
            }
        }
        return hasDestination;
    }

    public static PoiSelectPointPair getDeparturePair(ArrayList<PoiSelectPointPair> pairs) {
        for (int i = 0; i < pairs.size(); i++) {
            PoiSelectPointPair pair = pairs.get(i);
            // Returns the first pair with addressType 1 and a non-null rpcPoi, or null when none
            // has both.
            if (pair != null && pair.addressType == 1 && pair.rpcPoi != null) {
                return pair;
            }
        }
        return null;
    }

    /**
     * 获取屏幕是否点亮
     */
    public static boolean isScreenOn(Context context) {
        // The same screen state is queried twice, once for the log message and once for the return
        // value.
        PowerManager powerManager = (PowerManager) ServiceUtils.getSystemService(context, Context.POWER_SERVICE);
        log("addr_screen", "powerManager.isScreenOn()==" + powerManager.isScreenOn());
        return powerManager.isScreenOn();
    }

    public static void log(String tag, String content) {
    }

    public static String getConfirmPage(PoiSelectParam param) {
        String confirmEntrancePage = param.confirmEntrancePage;
        // A known page type code replaces the caller's confirmEntrancePage with a fixed name, for
        // example 2 gives "checkpage". Any other code keeps the value from param unchanged.
        switch (param.entranceDepartureConfirmPageType) {
            case 3:
                confirmEntrancePage = "orderblock";
                break;
            case 2:
                confirmEntrancePage = "checkpage";
                break;
            case 4:
                confirmEntrancePage = "airportpage";
                break;
            case 1:
                confirmEntrancePage = "startdestination";
                break;
            default:
                break;
        }
        return confirmEntrancePage;
    }

    public static String wayPointsToString(ArrayList<WayPointDataPair> dataPairs) {
        String wayPointsInfo = "";
        if (!CollectionUtils.isEmpty(dataPairs)) {
            for (WayPointDataPair dataPair : dataPairs) {
                if (dataPair != null) {
                    // Each non-null pair is wrapped in dashes and appended with no separator
                    // between entries, so two pairs give "--------A----------------B--------". An
                    // empty list gives "".
                    wayPointsInfo += "--------" + dataPair.toString() + "--------";
                }
            }
        }
        return wayPointsInfo;
    }

    public static boolean hasUngroupedCity(ArrayList<RpcCity> cities) {
        boolean hasUngrouped = false;
        // An empty list returns false.
        if (CollectionUtils.isEmpty(cities)) {
            return hasUngrouped;
        }

        for (RpcCity city : cities) {
            // Stops at the first city whose group is empty; elements must be non-null.
            if (TextUtils.isEmpty(city.group)) {
                hasUngrouped = true;
                break;
            }
        }

        return hasUngrouped;
    }
}
