/*
 * Builds a Hilt ViewModel factory for a navigation back-stack entry by combining the fragment's
 * host activity with that entry's default factory.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class HiltNavGraphViewModelFactoryProducer(private val thisHiltNavGraphViewModels: Fragment, private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory {
    /**
     * Both values are read at invocation. requireActivity throws IllegalStateException if the
     * fragment is not attached at that point.
     */
    override operator fun invoke() = HiltViewModelFactory(thisHiltNavGraphViewModels.requireActivity(), backStackEntryDelegate.value.defaultViewModelProviderFactory)
}
