package com.selsano.client.model.dto.careplan

/**
 * One entry of a client's care plan chart, filled field by field from the feed's JSON: [date] is
 * an ISO-8601 instant shown in the zone [tz], [header] the day it is grouped under, [files] the
 * keys of its photos, and a location at [latitude]/[longitude] (0.0 when it has none).
 */
class FeedItem {
    var tz: String = ""
    var date: String = ""
    var title: String = ""
    var details: String = ""
    var type: String = ""
    var actor: String = ""
    var taskJson: String? = null
    var header: String = ""
    var files: List<String> = emptyList()
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
