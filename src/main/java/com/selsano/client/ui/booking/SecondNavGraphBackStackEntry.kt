/*
 * Looks up the back stack entry of a second navigation graph through the fragment's NavController.
 * The lookup runs only when the instance is invoked.
 */
package com.selsano.client.ui.booking

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class SecondNavGraphBackStackEntry(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
