/*
 * Suspends collecting checkout signatures, handing each emission to handleSignaturesOnCheckout.
 */
package com.selsano.client.ui.booking

internal suspend fun BookingDetailsFragment.collectCheckoutSignatures() {
    bookingViewModel.checkoutSignatures.collect { checkoutSignatures ->
        handleSignaturesOnCheckout(checkoutSignatures)
    }
}
