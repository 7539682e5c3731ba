package com.selsano.client.ui.landing.fragment

/**
 * Collects landing page content.
 */
internal suspend inline fun LandingFragment.observeLandingPageContent() {

    // Collect fetched landing page content.
    landingPageViewModel.landingPageContentFlow.collect {

        // Populate the landing page with relevant content.
        populateLandingPage(it)
    }
}
