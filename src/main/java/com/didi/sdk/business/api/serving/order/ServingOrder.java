/*
 * Exposes a served order's identity, route points, payment and lifecycle flags and display details
 * to callers. It extends the IM and order-service order views, so one implementation satisfies all
 * three.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceImpl;

import java.util.List;

public interface ServingOrder extends IMServiceProvider.ImOrder,
        OrderServiceImpl.OrderInfo {

    int TYPE_NONE = 0;

    int TYPE_DEFAULT = 1;
    int TYPE_ALTERNATE = 2;

    String getOrderId();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    List<MapServiceProvider.Poi> getRoutePois();

    boolean isEstimated();

    boolean isPrepaid();

    boolean isPaid();

    boolean isSettled();

    boolean isInvoiced();

    boolean isRated();

    boolean isShareable();

    boolean isEditable();

    boolean isRefundable();

    boolean isDispatchable();

    boolean isCallable();

    boolean isCancelable();

    boolean isArrived();

    boolean isDriverArrived();

    boolean isOrderFinished();

    boolean isPriceChanged();

    boolean isReassignable();

    boolean isPayable();

    boolean isRouteChangeable();

    boolean isOverdue();

    String getDisplayText();

    int getPayType();

    int getServingType();

    String getDriverPhone();

    @Override
    int getBusinessId();

    @Override
    int getOrderStatus();
}
