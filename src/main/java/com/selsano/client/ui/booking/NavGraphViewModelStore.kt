/*
 * Supplies the view-model store of a lazily resolved back stack entry, so view models kept there
 * are tied to that entry.
 */
package com.selsano.client.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
