/*
 * Returns the back stack entry's view model store, tying view models to that navigation graph
 * entry's lifetime.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class HiltNavGraphViewModelStoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
