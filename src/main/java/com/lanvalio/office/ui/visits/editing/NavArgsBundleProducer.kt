/*
 * Returns the fragment's arguments bundle, throwing an IllegalStateException that names the
 * fragment when the arguments are null.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsBundleProducer(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
