package com.didi.crossplatform.track.model

/** Performance items sent as one event: each item's fields, a later item's replacing an earlier one's. */
class PerformanceList {
    private val items = mutableListOf<PerformanceItem>()

    fun add(item: PerformanceItem) {
        items.add(item)
    }

    fun parseMap(): Map<String, Any?> = items.fold(mutableMapOf()) { map, it ->
        map.apply { put("o_category", it.category); put("o_name", it.name); put("o_value", it.value); put("o_unit", it.unit) }
    }
}
