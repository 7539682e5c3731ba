/*
 * Returns the default creation extras of the back stack entry, resolving the lazily held entry
 * only when read.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

internal class HiltNavGraphViewModelExtrasProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
