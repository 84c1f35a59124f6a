/*
 * A latitude and longitude pair held as plain public fields.
 */
package com.didi.map.sdk.assistant.orange;

public class Latlng {
    public double lat;
    public double lng;
}
