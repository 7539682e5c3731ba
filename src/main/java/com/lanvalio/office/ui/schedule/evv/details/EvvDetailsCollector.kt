/*
 * Hands each emitted list of EVV detail sections to the fragment's adapter through submitList.
 * Each new list replaces what the adapter shows.
 */
package com.lanvalio.office.ui.schedule.evv.details

import com.lanvalio.office.model.dto.evv.EVVDetailsSectionUiDto
import kotlinx.coroutines.flow.FlowCollector

internal class EvvDetailsCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<List<EVVDetailsSectionUiDto>> {
    override suspend fun emit(evvDetails: List<EVVDetailsSectionUiDto>) =
        fragment.adapter.submitList(evvDetails)
}
