// Stand-in for the map SDK's drawn-element type (vendor map SDK, not available here); the tree only
// carries it as a type.
package com.didi.common.map.element;

public interface MapElement {
}
