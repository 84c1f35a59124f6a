package com.facebook.react.common.annotations

/** Denotes that the annotated element should be made visible for testing. */
@Retention(AnnotationRetention.RUNTIME)
annotation class VisibleForTesting
