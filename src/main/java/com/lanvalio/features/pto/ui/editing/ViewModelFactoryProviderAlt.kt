/*
 * Picks the view model factory in the same order: first the back-stack entry's default factory if
 * the entry offers one, otherwise the fragment's default.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProviderAlt(
    private val factoryFragment: Fragment,
    private val backStackEntryDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy entry on its first use, before the type check chooses
        // which source supplies the factory.
        val backStackEntry = backStackEntryDelegate.value
        return (backStackEntry as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: factoryFragment.defaultViewModelProviderFactory
    }
}
