package com.selsano.client.ui.landing.fragment

/**
 * Collects landing page bookings.
 */
internal suspend inline fun LandingFragment.observeLandingPageBookings() {
    // Each emission refreshes both today's visits and the upcoming-visit tab.
    landingPageViewModel.landingPageBookingsFlow.collect {
        // Populate bookings
        populateBookings(it.visitsToday)

        // Populate current booking tab
        populateCurrentBookingTab(it.upcomingVisit)
    }
}
