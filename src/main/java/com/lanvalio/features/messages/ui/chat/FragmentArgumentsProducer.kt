/*
 * Returns the fragment's arguments bundle when called, failing with IllegalStateException if none
 * were set rather than yielding null.
 */
package com.lanvalio.features.messages.ui.chat

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments",
        )
}
