/*
 * Forwards each Int from the error dialog flow unchanged to the fragment's showErrorDialog.
 */
package com.lanvalio.office.ui.schedule.evv.details

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorDialogCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<@JvmSuppressWildcards Int> {

    override suspend fun emit(value: Int) {
        fragment.showErrorDialog(value)
    }
}
