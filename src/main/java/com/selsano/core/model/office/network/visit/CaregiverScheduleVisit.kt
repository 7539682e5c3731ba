/*
 * Holds one caregiver visit: the ScheduleVisit fields plus its VisitClient, with repeat the only
 * property that may be null.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaregiverScheduleVisit(
    val client: VisitClient,
    override val id: String,
    override val status: String,
    override val time: VisitTime,
    override val type: String,
    override val visitType: String,
    override val repeat: RepeatBehavior?,
) : ScheduleVisit
