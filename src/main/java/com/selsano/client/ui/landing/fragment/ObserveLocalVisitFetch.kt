/*
 * Every local visit fetch emission reloads the landing bookings; the emitted value itself is
 * ignored.
 */
package com.selsano.client.ui.landing.fragment

/**
 * Collects local visit fetches.
 */
internal suspend inline fun LandingFragment.observeLocalVisitFetch() {

    caregiverOfflineDataViewModel.localVisitFetch.collect {
        landingPageViewModel.fetchBookingsForLanding()
    }
}
