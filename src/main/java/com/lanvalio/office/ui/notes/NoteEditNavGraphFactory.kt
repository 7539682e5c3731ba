/*
 * Builds a Hilt view-model factory from the host activity and the back-stack entry's default
 * factory, so view models scoped to the navigation graph entry can be injected; the lazy entry
 * resolves on call.
 */
package com.lanvalio.office.ui.notes

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

class NoteEditNavGraphFactory(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(
        fragment.requireActivity(),
        backStackEntry.value.defaultViewModelProviderFactory
    )
}
