/*
 * Forwards every emitted care-plan value to populateCustomCareplanBadge while collecting.
 */
package com.selsano.client.ui.booking

internal suspend fun BookingDetailsFragment.collectCarePlans() {
    careplanViewModel.carePlans.collect { plans ->

        populateCustomCareplanBadge(plans)
    }
}
