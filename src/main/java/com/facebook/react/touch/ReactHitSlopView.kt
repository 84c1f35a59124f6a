package com.facebook.react.touch

import android.graphics.Rect

/** Interface for {@link View}, which allows hit slop ability. */
interface ReactHitSlopView {

  /**
   * Gets the hit rect to use for this view
   *
   * @return the hit rect, or null if no hitSlop should be applied
   */
  open val hitSlopRect: Rect?
}
