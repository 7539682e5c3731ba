/*
 * Calls the fragment's handleSuccess once for every Unit emitted, ignoring the value.
 */
package com.lanvalio.office.ui.schedule.evv.details

import kotlinx.coroutines.flow.FlowCollector

internal class HandleSuccessCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = fragment.handleSuccess()
}
