/*
 * Finds the back stack entry for the given graph id through the fragment's nav controller, which
 * throws if that graph is not on the back stack.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class HiltNavGraphBackStackEntryProducer(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
