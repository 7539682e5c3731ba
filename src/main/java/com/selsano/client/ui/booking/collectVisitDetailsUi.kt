/*
 * Renders each visit-details emission through populate, suspending for the whole collection.
 */
package com.selsano.client.ui.booking

internal suspend fun BookingDetailsFragment.collectVisitDetailsUi() {
    bookingViewModel.visitDetailsUi.collect { dto -> populate(dto) }
}
