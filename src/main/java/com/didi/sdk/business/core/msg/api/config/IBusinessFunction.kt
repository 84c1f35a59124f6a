package com.didi.sdk.business.core.msg.api.config

/** Business functions the app offers the message center. */
interface IBusinessFunction
