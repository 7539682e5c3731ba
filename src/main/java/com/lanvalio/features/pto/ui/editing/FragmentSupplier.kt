/*
 * Wraps a fragment as a zero-argument function that always returns that same fragment.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val delegate: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = delegate
}
