/*
 * Callback contract for waypoint selection: implementers receive select, confirm, edit and remove
 * events, each with a PoiSelectParam and, in some overloads, RpcPoi details or UI options. The
 * interface fixes no call order and no choice among the four onSelect overloads.
 */
package com.sdk.address.waypointV6.listener;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface WayPointSelectListener {
    /**
     * 站点选中触发回调
     */
    void onSelect(PoiSelectParam poiSelectParam);

    /**
     * 站点选中触发回调
     */
    void onSelect(PoiSelectParam poiSelectParam, String buttonTitle, boolean showVerificationDialog);

    /**
     * 站点选中触发回调(连带详情信息)
     */
    void onSelect(PoiSelectParam poiSelectParam, RpcPoi rpcPoi);

    /**
     * Selection variant that also passes whether to show the route container, plus the
     * search-record switch view.
     */
    void onSelect(PoiSelectParam poiSelectParam,boolean showRouteContainer, SearchRecordSwitchView searchRecordSwitchView);

    /**
     * 确认时触发回调
     */
    void onConfirm(PoiSelectParam poiSelectParam);

    /**
     * 确认时触发回调(连带详情信息)
     */
    void onConfirm(PoiSelectParam poiSelectParam, RpcPoi rpcPoi);

    /**
     * 编辑时触发回调
     */
    void onEdit(PoiSelectParam poiSelectParam, RpcPoi rpcPoi);

    /**
     * 删除时触发回调
     */
    void onRemove(PoiSelectParam poiSelectParam, RpcPoi rpcPoi);
}
