/*
 * Supplies the default view-model creation extras of a lazily resolved back stack entry.
 */
package com.selsano.client.ui.booking

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
