/*
 * Supplies a Hilt-aware view-model factory for a navigation graph's back stack entry. Reading the
 * lazy entry here forces its lookup.
 */
package com.selsano.client.ui.booking

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * The HiltViewModelFactory constructor is library-restricted, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun invoke(): ViewModelProvider.Factory {
        val requireActivity = fragment.requireActivity()
        val navBackStackEntry = backStackEntryDelegate.value
        val defaultViewModelProviderFactory = navBackStackEntry.defaultViewModelProviderFactory
        // Hilt view models are created by Hilt, and all others are delegated to the entry's
        // default factory.
        return HiltViewModelFactory(requireActivity, defaultViewModelProviderFactory)
    }
}
