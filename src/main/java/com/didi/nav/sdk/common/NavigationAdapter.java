package com.didi.nav.sdk.common;

/** The navigation host a view adapter shows orders in. */
public class NavigationAdapter {
}
