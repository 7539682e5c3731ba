/*
 * Holds one scheduled visit for a profile: its type, status, start and end times and the month it
 * was searched under, plus an optional client, caregiver, repeat rule and applied count.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import java.time.YearMonth
import java.time.ZonedDateTime

/**
 * Only client, caregiver, repeatBehavior and appliedCount may be null.
 */
data class ScheduleVisitsEntity(
    val id: String,
    val profileId: String,
    val userType: LocalUserType,
    val visitType: String,
    val visitStatus: String,
    val searchMonth: YearMonth,
    val scheduledStartTime: ZonedDateTime,
    val scheduledEndTime: ZonedDateTime,
    val client: VisitClient?,
    val caregiver: VisitCaregiver?,
    val repeatBehavior: RepeatBehavior?,
    val appliedCount: Int?,
)
