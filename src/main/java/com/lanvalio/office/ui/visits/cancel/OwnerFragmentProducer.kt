/*
 * Returns the same fragment it was built with on every call.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override operator fun invoke() = thisViewModels
}
