/*
 * Shows the progress bar while progress emits true; false sets it GONE.
 */
package com.selsano.client.ui.booking

import android.view.View

internal suspend fun BookingDetailsFragment.collectProgress() {
    bookingViewModel.progress.collect { visible ->
        binding.bookingDetailsProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
