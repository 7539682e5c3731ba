/*
 * Holds one visit in a client's schedule as a ScheduleVisit, adding an optional caregiver and
 * applied count; Moshi builds its JSON adapter from the annotation.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientScheduleVisit(
    val caregiver: VisitCaregiver?,
    override val id: String,
    override val status: String,
    override val time: VisitTime,
    override val type: String,
    override val visitType: String,
    override val repeat: RepeatBehavior?,
    val appliedCount: Int?
): ScheduleVisit
