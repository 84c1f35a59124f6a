/*
 * Carries the picker's request settings, its city list and its callbacks as public fields of one
 * Serializable object. hasStartPoiAddressPair is its only check: a start pair counts only when it
 * holds a POI.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;
import java.util.ArrayList;

/** Parameters of the POI picker (the counterpart of AddressParam, see PoiParamUtil). */
public class PoiSelectParam implements Serializable {
    public int city_id;
    public String departure_time;
    public String query;
    public String order_type;
    public String assist;
    public String mansearch;
    public String is_no_cache;
    public String is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinateType;
    public String requesterType;
    public RpcPoiBaseInfo currentAddress;
    public PoiSelectPointPair startPoiAddressPair;
    public int addressType;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public float fontScale;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public String searchHint;
    public String passengerType;
    public AddressManagerCallback managerCallback;
    public LabelProvider getUserInfoCallback;
    public boolean isDisplayTrafficReport;
    /** Page the departure confirm was entered from; AddressUtils.getConfirmPage overrides it by type. */
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
    /**
     * The city list is the one field kept behind accessors. The setter stores the caller's list
     * itself, not a copy, so later changes to that list show here.
     */
    private ArrayList<RpcCity> cities;

    /**
     * A pair whose rpcPoi is null counts as no start point, the same as a missing pair.
     */
    public boolean hasStartPoiAddressPair() {
        return startPoiAddressPair != null && startPoiAddressPair.rpcPoi != null;
    }

    public ArrayList<RpcCity> getCities() {
        return cities;
    }

    public void setCities(ArrayList<RpcCity> cities) {
        this.cities = cities;
    }
}
