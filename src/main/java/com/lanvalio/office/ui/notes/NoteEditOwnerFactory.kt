/*
 * Chooses the view-model factory: the store owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.lanvalio.office.ui.notes

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class NoteEditOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call and reuses it afterward.
        val owner = ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        if (factory != null) {
            return factory
        }

        // Reached when the owner does not implement HasDefaultViewModelProviderFactory, for
        // example a plain ViewModelStoreOwner.
        return fragment.defaultViewModelProviderFactory
    }
}
