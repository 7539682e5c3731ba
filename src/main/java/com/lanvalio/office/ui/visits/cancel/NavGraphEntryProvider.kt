/*
 * Looks up the back-stack entry for navGraphId on each call; getBackStackEntry throws if that
 * graph is not on the stack.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke() = fragment.findNavController().getBackStackEntry(navGraphId)

}
