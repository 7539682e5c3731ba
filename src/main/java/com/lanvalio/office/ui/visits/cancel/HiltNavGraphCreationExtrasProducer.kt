/*
 * Returns the default ViewModel creation extras of a navigation back-stack entry; the lazy entry
 * is read only when this is invoked.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class HiltNavGraphCreationExtrasProducer(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    override operator fun invoke() = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
