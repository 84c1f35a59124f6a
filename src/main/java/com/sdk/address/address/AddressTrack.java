/*
 * Sends the add-address entry's show and click events to the Omega tracker. Show and click carry
 * the same four parameters built by params; the entry event carries only the type.
 */
package com.sdk.address.address;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** Tracking of the address pages' "add address" entry. */
public class AddressTrack {

    public static void reportAddAddressShow(String pageId, String sectionId, int type, int source) {
        OmegaSDK.trackEvent("map_address_add_sw", params(pageId, sectionId, type, source));
    }

    public static void reportAddAddressClick(String pageId, String sectionId, int type, int source) {
        OmegaSDK.trackEvent("map_address_add_ck", params(pageId, sectionId, type, source));
    }

    public static void reportAddAddressEntry(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        OmegaSDK.trackEvent("map_address_add_entry_sw", map);
    }

    /**
     * Builds a fresh map for each event, keyed by the names the tracker receives. Null page or
     * section ids are put into it as they are.
     */
    private static Map<String, Object> params(String pageId, String sectionId, int type, int source) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_id", pageId);
        map.put("section_id", sectionId);
        map.put("type", type);
        map.put("source", source);
        return map;
    }
}
