package com.didi.map.sdk.assistant.net.action;

/** The intent the server recognised in what the driver said (an ActionNames value). */
public class ActionResult {
    public String action;
    public String text;
}
