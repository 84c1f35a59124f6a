// Stand-in for the map SDK's screen padding model (vendor map SDK, not available here); the tree
// only carries it as a type.
package com.didi.common.map.model;

public class Padding {
}
