/*
 * Contract for supplying a map of string parameters, taking no arguments.
 */
package com.kf.universal.base.provider.api;

import java.util.HashMap;

public interface ParamsProvider {

    HashMap<String, String> getParams();
}
