/*
 * Pairs today's visits with the next upcoming visit; either may be null.
 */
package com.selsano.client.ui.landing

import com.selsano.core.model.caregiver.network.booking.Booking

data class LandingPageData(val visitsToday: List<Booking>?, val upcomingVisit: Booking?)
