package com.facebook.react.touch

/** {@link ViewGroup} which allows the registration of a listener to intercept child touch events. */
interface ReactInterceptingViewGroup {

  /** Sets a listener that will be called before any touch events are sent to a child View. */
  fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener)
}
