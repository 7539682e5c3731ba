/*
 * Collects pay-by-date navigation events with a PayByDateCollector bound to this fragment.
 */
package com.lanvalio.features.pto.ui.editing

internal suspend fun PTORequestEditingFragment.collectPayByDateNavigation() {
    viewModel.payByDateNavigationFlow.collect(PayByDateCollector(this))
}
