/*
 * Passes each emitted signatures value to populateSignatureButtonAndCount while collecting.
 */
package com.selsano.client.ui.booking

internal suspend fun BookingDetailsFragment.collectSignatures() {
    bookingViewModel.signatures.collect { signatures ->
        populateSignatureButtonAndCount(signatures)
    }
}
