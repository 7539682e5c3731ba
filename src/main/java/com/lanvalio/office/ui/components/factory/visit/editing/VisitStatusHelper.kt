/*
 * Maps each visit status to the string resource naming it, singly or for a whole list in the same
 * order.
 */
package com.lanvalio.office.ui.components.factory.visit.editing

import com.selsano.core.model.consts.visits.VisitStatus
import com.lanvalio.feature.office.R

object VisitStatusHelper {

    fun getVisitStatusNameRes(visitStatus: VisitStatus): Int {
        // Exhaustive over the three statuses with no else, so a new entry needs a branch here.
        return when (visitStatus) {
            VisitStatus.FILLED -> R.string.visit_status_filled
            VisitStatus.OPEN -> R.string.visit_status_open
            VisitStatus.CANCELED -> R.string.visit_status_cancelled
        }
    }

    fun getVisitStatusesNameRes(statuses: List<VisitStatus>): List<Int> {
        return statuses.map { getVisitStatusNameRes(it) }
    }

}
