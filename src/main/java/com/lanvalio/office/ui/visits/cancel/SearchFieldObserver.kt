/*
 * Refilters the cancellation reasons on each search-text change; collectLatest cancels an
 * unfinished filter when newer text arrives, and a missing edit text means no collection.
 */
package com.lanvalio.office.ui.visits.cancel

import com.lanvalio.office.ext.doAfterTextChangedFlow
import kotlinx.coroutines.flow.collectLatest

internal class SearchFieldObserver(private val dialog: CancelVisitDialog) {

    suspend fun observe() = dialog.binding.searchField.editText?.doAfterTextChangedFlow()
        ?.collectLatest {
            dialog.cancelVisitViewModel.filterCancellationReasons(
                it,
                dialog.attributesUiFactory
            )
        }

}
