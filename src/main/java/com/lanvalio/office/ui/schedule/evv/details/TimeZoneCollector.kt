package com.lanvalio.office.ui.schedule.evv.details

import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector

internal class TimeZoneCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<ZoneId?> {
    /**
     * A null zone is ignored; any other goes to showTimezoneIndicator.
     */
    override suspend fun emit(value: ZoneId?) {
        fragment.showTimezoneIndicator(value ?: return)
    }
}
