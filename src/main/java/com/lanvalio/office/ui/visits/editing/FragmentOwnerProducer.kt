/*
 * Returns the fragment it was given, unchanged, on every call.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
