/*
 * Mutable holder pairing a task id and token with an empty-by-default label and route parameters.
 */
package com.didi.hawiinav;

public class TaskSpec {

    public int taskId;
    public TaskToken token;
    public String label = "";
    public com.didi.navi.outer.json.RouteParam routeParam;

    public TaskSpec(int taskId, TaskToken token) {
        this.taskId = taskId;
        this.token = token;
    }
}
