package com.didi.map.sdk.assistant;

/** How a wake scene ended. */
public enum SceneResult {
    CONFIRM, CANCEL, IGNORE
}
