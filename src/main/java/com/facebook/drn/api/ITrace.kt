package com.facebook.drn.api

/** The host app's tracking and remote-toggle hooks, as the DRN engine asks for them. */
interface ITrace {
  fun trace(eventId: String, attrs: Map<String, Any>)

  fun getApolloStatus(key: String, defaultValue: Boolean): Boolean

  fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String

  fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int

  fun hitGroup(toggleKey: String): String
}
