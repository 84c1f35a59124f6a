/*
 * Three integer state constants with values 1, 2 and 3.
 */
package com.didichuxing.tracklib.store;

public interface States {

    int state1 = 1;

    int state2 = 2;

    int state3 = 3;
}
