/*
 * Formats a date for the auth-hours form as full month name, two-digit day and four-digit year via
 * USDateTimeFormatter.
 */
package com.selsano.client.ui.selfschedule.authhours

import com.lanvalio.core.data.repository.USDateTimeFormatter
import java.time.LocalDate

class SelfScheduleAuthInteractor() {

    fun formatDateForAuthHoursForm(d: LocalDate): String {
        return d.format(USDateTimeFormatter.ofPattern("MMMM dd, yyyy"))
    }
}
