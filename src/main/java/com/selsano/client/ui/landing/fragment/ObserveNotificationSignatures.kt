package com.selsano.client.ui.landing.fragment

/**
 * Collects notification signatures.
 */
internal suspend inline fun LandingFragment.observeNotificationSignatures() {

    // Each emission starts signing; collection suspends until the flow completes.
    landingPageViewModel.notificationSignaturesFlow.collect {
        // Start signing new signatures.
        startSigningSignatures(it)
    }
}
