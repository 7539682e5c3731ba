/*
 * Wraps a fragment as a zero-argument function, returning the same fragment on each call.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.fragment.app.Fragment

class FragmentSupplierAlt(
    private val ownerProducer: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = ownerProducer
}
