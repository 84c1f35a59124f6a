package com.didi.map.sdk.assistant.business.context;

public class SceneType {
    /** How a scene was entered: woken by the app, or by the driver. */
    public enum Entry { AUTO, USER }
}
