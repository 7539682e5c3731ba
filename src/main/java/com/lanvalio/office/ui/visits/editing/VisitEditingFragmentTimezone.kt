/*
 * Shows the timezone indicator for a zone, and does nothing when the zone is null.
 */
package com.lanvalio.office.ui.visits.editing

import java.time.ZoneId

internal fun VisitEditingFragment.onTimezone(id: ZoneId?) {
    id ?: return
    showTimezoneIndicator(id)
}
