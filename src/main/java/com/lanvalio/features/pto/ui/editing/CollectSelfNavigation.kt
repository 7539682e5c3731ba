/*
 * Hands every self-navigation event to a navigation collector bound to this fragment.
 */
package com.lanvalio.features.pto.ui.editing

internal suspend fun PTORequestEditingFragment.collectSelfNavigation() {
    viewModel.selfNavigationFlow.collect(
        PTORequestEditingFragmentNavigationCollector(
            this
        )
    )
}
