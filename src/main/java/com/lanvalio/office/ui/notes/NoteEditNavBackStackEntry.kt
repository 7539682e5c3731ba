/*
 * Finds the back-stack entry for the graph with the given id through the fragment's nav
 * controller; getBackStackEntry throws when that destination is not on the stack.
 */
package com.lanvalio.office.ui.notes

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0

class NoteEditNavBackStackEntry(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
