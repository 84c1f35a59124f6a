package com.sdk.poibase;

/** Which coordinate system the address services are asked in. */
public class CoordinateTypeUtil {

    /** Global (outside the home market) requests use wgs84. */
    public static boolean isWgs84(AddressParam param) {
        return param != null && param.isGlobalRequest;
    }
}
