package com.sdk.poibase.model;

import java.io.Serializable;

/** How the picker shows the common addresses (home, company). */
public class CommonAddressControlType implements Serializable {
}
