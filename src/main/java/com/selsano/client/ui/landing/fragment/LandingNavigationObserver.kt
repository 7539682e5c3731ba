package com.selsano.client.ui.landing.fragment

/**
 * Handles navigation observation for the landing fragment.
 */
internal class LandingNavigationObserver(private val fragment: LandingFragment) {

    suspend fun observeNavigation() {
        // Suspends for as long as the flow keeps emitting; each navigation event goes to a new
        // NavigationDirectionsCollector for this fragment.
        fragment.landingPageViewModel.navigationObservable.collect(NavigationDirectionsCollector(fragment))
    }
}
