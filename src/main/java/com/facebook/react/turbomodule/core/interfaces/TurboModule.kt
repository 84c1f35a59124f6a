package com.facebook.react.turbomodule.core.interfaces

/** Interface that all native TurboModules must implement. */
public interface TurboModule {
  /**
   * Both hooks are abstract, so every TurboModule must implement each one.
   */
  public fun initialize()

  public fun invalidate()
}
