package com.didi.sdk.map.common.base.bubble;

/** A bubble shown on the map, found by its class and id. */
public class BubbleInfo {
}
