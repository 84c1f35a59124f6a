package com.kf.universal.base.web;

/** A host's web-page callback, handed to the SDK through WebRegistrar. */
public interface WebCallback {
}
