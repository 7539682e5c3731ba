/*
 * Maps each visit filter to the string resource of its display name, which the filter sheet's
 * header uses to build its current-value text. The when has no else branch, so every
 * CentralScheduleVisitFilter value needs a case here.
 */
package com.lanvalio.office.ui.centralschedule

import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitFilter
import com.lanvalio.feature.office.R

object CentralScheduleFilterHelper {
  fun getFilterNameRes(filter: CentralScheduleVisitFilter): Int {
    return when (filter) {
      CentralScheduleVisitFilter.OPEN -> R.string.visit_status_open
      CentralScheduleVisitFilter.FILLED -> R.string.visit_status_filled
      CentralScheduleVisitFilter.CANCELLED -> R.string.visit_status_cancelled
      CentralScheduleVisitFilter.MISSED_CHECK_IN -> R.string.cs_filter_option_missed_check_in
      CentralScheduleVisitFilter.MISSED_CHECK_OUT -> R.string.cs_filter_option_missed_check_out
    }
  }
}
