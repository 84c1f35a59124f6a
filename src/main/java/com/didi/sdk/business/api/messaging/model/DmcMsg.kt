package com.didi.sdk.business.api.messaging.model

/** A message of the DMC push service carrying data of type T. */
class DmcMsg<T>
