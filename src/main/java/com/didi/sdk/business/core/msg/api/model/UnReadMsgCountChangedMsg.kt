package com.didi.sdk.business.core.msg.api.model

/** Tells the message box that its unread counts changed. */
class UnReadMsgCountChangedMsg
