/*
 * Supplies the view-model store of the second graph's lazily resolved back stack entry, tying
 * stored view models to that entry.
 */
package com.selsano.client.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class SecondNavGraphViewModelStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
