/*
 * Collects the view model's UI flow with a RequestListCollector bound to the fragment.
 */
package com.lanvalio.features.pto.ui.editing

class UiStateObserver(private val fragment: PTORequestEditingFragment) {
    suspend fun observe() {
        fragment.viewModel.uiFlow.collect(RequestListCollector(fragment))
    }
}
