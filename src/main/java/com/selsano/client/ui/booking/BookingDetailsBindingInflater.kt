/*
 * Wraps the generated binding's static inflate in a function object of type (LayoutInflater,
 * ViewGroup?, Boolean) -> binding.
 */
package com.selsano.client.ui.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selsano.client.databinding.FragmentBookingDetailsBinding

/**
 * As a stateless singleton object, it can be passed wherever such an inflater function is
 * expected.
 */
internal object BookingDetailsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookingDetailsBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentBookingDetailsBinding {
        return FragmentBookingDetailsBinding.inflate(inflater, parent, attachToParent)
    }
}
