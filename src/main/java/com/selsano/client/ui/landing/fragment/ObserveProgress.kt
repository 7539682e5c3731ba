package com.selsano.client.ui.landing.fragment

/**
 * Collects progress and updates the refresh indicator.
 */
internal suspend inline fun LandingFragment.observeProgress() {

    // Collect progress.
    landingPageViewModel.progressFlow.collect { isLoading ->
        binding.landingSwipeRefreshLayout.isRefreshing = isLoading
    }
}
