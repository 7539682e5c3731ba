/*
 * Builds the ViewModelProvider.Factory for the visit-editing screen: invoke resolves the owner
 * lazily and takes the owner's default factory when it provides one, otherwise the fragment's.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class VisitEditingFragmentViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initialises the lazy owner on the first invoke, not when this object is
        // constructed.
        val owner = ownerDelegate.value
        // Prefer the owner's default factory, otherwise fall back to the fragment's
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
        else
            thisViewModels.defaultViewModelProviderFactory
    }
}
