/*
 * Pairs a list of today's bookings with a single upcoming booking; both may be null.
 */
package com.selsano.core.model.caregiver.local

import com.selsano.core.model.caregiver.network.booking.Booking

data class LandingPageData(
    val visitsToday: List<Booking>?,
    val upcomingVisit: Booking?
)
