/*
 * Mutable holder for one recent activity entry: an optional timeline task, display strings, and a
 * background value.
 */
package com.selsano.client.model.dto.booking

import com.selsano.core.model.caregiver.network.booking.TimelineItemTask

class RecentActivityData {
    var background: Int = 0
    var task: TimelineItemTask? = null
    var header: String = ""
    var details: String = ""
    var time: String = ""
    var icon: String = ""
    var id: String = ""
    var type: String = ""
    /**
     * Each instance starts with its own empty list.
     */
    var urls: List<String> = ArrayList()
}
