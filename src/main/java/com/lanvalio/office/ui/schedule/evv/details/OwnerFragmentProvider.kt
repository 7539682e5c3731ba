/*
 * Supplies the same fragment that was passed at construction each time it is invoked.
 */
package com.lanvalio.office.ui.schedule.evv.details

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
