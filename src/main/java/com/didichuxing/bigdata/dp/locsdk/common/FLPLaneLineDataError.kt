/*
 * A DLocationError subclass fixed to code 0x01 and its message.
 */
package com.didichuxing.bigdata.dp.locsdk.common

class FLPLaneLineDataError : DLocationError(0x01, "车道线数据异常")
