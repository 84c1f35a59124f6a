/*
 * Mutable id holder whose id reads -1 until something assigns it.
 */
package com.didi.hawiinav;

public class TaskToken {

    public int id = -1;
}
