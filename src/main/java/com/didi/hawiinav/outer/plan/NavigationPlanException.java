package com.didi.hawiinav.outer.plan;

/** Thrown when a navigation route plan cannot be read. */
public class NavigationPlanException extends Exception {
}
