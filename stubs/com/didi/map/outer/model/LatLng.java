// Stand-in for the navigation map SDK's coordinate model (vendor map SDK, not available here);
// the tree only carries it as a type.
package com.didi.map.outer.model;

public class LatLng {
}
