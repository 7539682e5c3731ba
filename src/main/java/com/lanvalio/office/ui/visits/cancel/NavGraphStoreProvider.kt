/*
 * Yields the ViewModelStore of a lazily resolved back-stack entry; the entry is looked up on the
 * first call.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class NavGraphStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    override fun invoke() = backStackEntryDelegate.value.viewModelStore

}
