/*
 * Returns the same fragment it was built with on every call.
 */
package com.lanvalio.features.messages.ui.chat

import androidx.fragment.app.Fragment

class OwningFragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
