/*
 * Holds one process-wide ITrace in a singleton object. getInstance returns whatever
 * setTraceInstance last stored, and until then a built-in default that records nothing.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

object DRNTrace {

  /**
   * Default answers ignore their inputs: trace drops events, status is false, string lookups give
   * the text "null", int lookups give -1.
   */
  private var sTraceInstance: ITrace =
      object : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any>) {
          // do nothing
        }

        override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean = false

        override fun getApolloExperimentStringValue(
            toggleKey: String,
            paramKey: String,
            defaultExperimentValue: String,
        ): String {
          // This is the four-letter text "null", not a Kotlin null, and defaultExperimentValue is
          // not used.
          return "null"
        }

        override fun getApolloExperimentIntValue(
            toggleKey: String,
            paramKey: String,
            defaultValue: Int,
        ): Int {
          return -1
        }

        override fun hitGroup(toggleKey: String): String {
          return "null"
        }
      }

  fun getInstance(): ITrace = sTraceInstance

  fun setTraceInstance(trace: ITrace) {
    // Affects later getInstance calls only; references already fetched keep the earlier instance.
    sTraceInstance = trace
  }
}
