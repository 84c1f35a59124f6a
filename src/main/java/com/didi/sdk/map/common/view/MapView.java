/*
 * Contract a map screen implements so callers can show locations, routes and POIs, toggle loading
 * and messages, and register MapEventListener callbacks; isReady and isVisible report its state.
 */
package com.didi.sdk.map.common.view;

import com.didi.common.map.element.MapElement;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.common.base.MapEventListener;
import com.didi.sdk.map.common.base.bubble.BubbleInfo;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

public interface MapView {

    void showLoading();

    void setEnabled(boolean enable);

    void addListener(MapEventListener listener);

    <T extends BubbleInfo> T findBubble(Class<T> clazz, String bubbleId);

    void showRoute(Padding padding, LatLng pull, List<MapElement> routePoints);

    /**
     * targetZoom is a boxed Float, so null is a legal argument at the type level, unlike the
     * primitive flags.
     */
    void showLocation(LatLng latLng, String addressText, Padding padding, boolean showBubble,
            boolean changeZoom, Float targetZoom);

    void showMessage(String msg);

    boolean isVisible();

    boolean isAtLocation(LatLng location);

    void showPoiWithTag(RpcPoi poi, String tag);

    void hideLoading();

    void showPoi(RpcPoi poi);

    void clearAll();

    void removeListener(MapEventListener listener);

    boolean isReady();
}
