/*
 * Empty marker interface; implementers take on no required members through it.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationExtra {
}
