/*
 * Converts between the search-parameter types AddressParam and PoiSelectParam, maps an address
 * type to a numeric code, and stamps a country id and code onto lists of RpcPoi results. The
 * conversions are shallow field-by-field copies, and each returns null for null input. Fields the
 * two types name differently, coordinate and requester type, are mapped explicitly. The start
 * point travels as a PoiSelectPointPair on one side and as a bare base_info on the other.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class PoiParamUtil {

    /**
     * Home maps to 1, company to 2 and any other type to -1; a null param throws
     * NullPointerException.
     */
    public static int toAddressTypeCode(AddressParam param) {
        if (param.addressType == AddressParam.ADDRESS_TYPE_HOME) {
            return 1;
        } else if (param.addressType == AddressParam.ADDRESS_TYPE_COMPANY) {
            return 2;
        }
        return -1;
    }

    /**
     * Same mapping for PoiSelectParam, comparing its addressType with the AddressParam constants.
     */
    public static int toAddressTypeCode(PoiSelectParam param) {
        if (param.addressType == AddressParam.ADDRESS_TYPE_HOME) {
            return 1;
        } else if (param.addressType == AddressParam.ADDRESS_TYPE_COMPANY) {
            return 2;
        }
        return -1;
    }

    /**
     * Overwrites the country id and code on every RpcPoi in each given list, in place. A null
     * varargs array returns at once, and null lists and entries without base_info are skipped. A
     * null element inside a list throws NullPointerException.
     */
    public static void applyCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois == null) {
            return;
        }
        for (ArrayList<RpcPoi> poiList : pois) {
            if (poiList == null) {
                continue;
            }
            for (RpcPoi poi : poiList) {
                if (poi.base_info != null) {
                    poi.base_info.countryId = countryId;
                    poi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Runs the same steps as applyCountryInfo and likewise writes into the given RpcPoi objects
     * themselves.
     */
    public static void applyCountryInfoCopy(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois == null) {
            return;
        }
        for (ArrayList<RpcPoi> poiList : pois) {
            if (poiList == null) {
                continue;
            }
            for (RpcPoi poi : poiList) {
                if (poi.base_info != null) {
                    poi.base_info.countryId = countryId;
                    poi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    public static AddressParam toAddressParam(PoiSelectParam param) {
        if (param == null) {
            return null;
        }
        // Reference-typed fields such as the callbacks and base_info are assigned, not cloned, so
        // both params point at the same objects.
        AddressParam result = new AddressParam();
        result.city_id = param.city_id;
        result.departure_time = param.departure_time;
        result.query = param.query;
        result.order_type = param.order_type;
        result.assist = param.assist;
        result.mansearch = param.mansearch;
        result.is_no_cache = param.is_no_cache;
        result.is_test = param.is_test;
        result.productid = param.productid;
        result.accKey = param.accKey;
        result.mapType = param.mapType;
        result.coordinate_type = param.coordinateType;
        result.requester_type = param.requesterType;
        result.currentAddress = param.currentAddress;
        // targetAddress is set only when a start pair exists; otherwise it keeps whatever
        // AddressParam's constructor leaves.
        if (param.hasStartPoiAddressPair()) {
            result.targetAddress = param.startPoiAddressPair.rpcPoi.base_info;
        }
        result.addressType = param.addressType;
        result.showSelectCity = param.showSelectCity;
        result.canSelectCity = param.canSelectCity;
        result.isCrossCity = param.isCrossCity;
        result.showAllCity = param.showAllCity;
        result.fontScale = param.fontScale;
        result.hideHomeCompany = param.hideHomeCompany;
        result.isGlobalRequest = param.isGlobalRequest;
        result.searchHint = param.searchHint;
        result.passengerType = param.passengerType;
        result.managerCallback = param.managerCallback;
        result.getUserInfoCallback = param.getUserInfoCallback;
        result.setCities(param.getCities());
        result.isDisplayTrafficReport = param.isDisplayTrafficReport;
        return result;
    }

    public static PoiSelectParam toPoiSelectParam(AddressParam param) {
        if (param == null) {
            return null;
        }
        PoiSelectParam result = new PoiSelectParam();
        result.city_id = param.city_id;
        result.departure_time = param.departure_time;
        result.query = param.query;
        result.order_type = param.order_type;
        result.assist = param.assist;
        result.mansearch = param.mansearch;
        result.is_no_cache = param.is_no_cache;
        result.is_test = param.is_test;
        result.productid = param.productid;
        result.accKey = param.accKey;
        result.mapType = param.mapType;
        result.coordinateType = param.coordinate_type;
        result.requesterType = param.requester_type;
        result.currentAddress = param.currentAddress;
        // A start pair is always built here, even when targetAddress is null. A round trip through
        // toAddressParam therefore yields a new RpcPoi built from base_info, not the original
        // RpcPoi.
        RpcPoi rpcPoi = new RpcPoi(param.targetAddress);
        result.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        result.addressType = param.addressType;
        result.showSelectCity = param.showSelectCity;
        result.canSelectCity = param.canSelectCity;
        result.isCrossCity = param.isCrossCity;
        result.showAllCity = param.showAllCity;
        result.fontScale = param.fontScale;
        result.hideHomeCompany = param.hideHomeCompany;
        result.isGlobalRequest = param.isGlobalRequest;
        result.searchHint = param.searchHint;
        result.passengerType = param.passengerType;
        result.managerCallback = param.managerCallback;
        result.getUserInfoCallback = param.getUserInfoCallback;
        result.setCities(param.getCities());
        result.isDisplayTrafficReport = param.isDisplayTrafficReport;
        return result;
    }
}
