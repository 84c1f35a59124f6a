/*
 * One performance measure: a named value with its unit and category.
 */
package com.didi.crossplatform.track.model

class PerformanceItem {
    var category: String? = null
    var name: String? = null
    var value: Long = 0
    var unit: String? = null
}
