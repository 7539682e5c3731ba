/*
 * Holds an approved duration as a Long together with its colour status.
 */
package com.selsano.core.model.office.data.schedule.centeralschedule

import com.selsano.core.model.office.data.schedule.EVVColorStatus

data class ApprovedDurationModel(
    val duration: Long,
    val status: EVVColorStatus)
