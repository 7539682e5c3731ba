/*
 * Builds a Hilt view model factory from the host activity and the back stack entry's default
 * factory, so injected view models can be scoped to a navigation graph.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class HiltNavGraphViewModelFactoryProducer(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntry.value.defaultViewModelProviderFactory,
        )
}
