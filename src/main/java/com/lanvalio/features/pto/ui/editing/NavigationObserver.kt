/*
 * Feeds the view model's navigation flow to a new NavigationCollector, suspending while it
 * collects.
 */
package com.lanvalio.features.pto.ui.editing

class NavigationObserver(private val fragment: PTORequestEditingFragment) {
    suspend fun observe() {
        fragment.viewModel.navigationFlow.collect(NavigationCollector(fragment))
    }
}
