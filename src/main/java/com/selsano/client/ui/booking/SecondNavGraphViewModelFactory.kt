/*
 * Supplies a Hilt-aware view-model factory for the second graph's back stack entry. Reading the
 * lazy entry here triggers its lookup.
 */
package com.selsano.client.ui.booking

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class SecondNavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * The HiltViewModelFactory constructor is library-restricted, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun invoke(): ViewModelProvider.Factory {
        val requireActivity = fragment.requireActivity()
        val backStackEntry = backStackEntryDelegate.value
        val defaultViewModelProviderFactory = backStackEntry.defaultViewModelProviderFactory
        // Hilt view models are created by Hilt, and the rest go to the entry's default factory.
        return HiltViewModelFactory(requireActivity, defaultViewModelProviderFactory)
    }
}
