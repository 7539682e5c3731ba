/*
 * Picks the factory used to build view models, preferring the back-stack entry's default factory
 * and otherwise using the fragment's.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val factoryFragment: Fragment,
    private val backStackEntryDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * For example, an entry that implements HasDefaultViewModelProviderFactory supplies the
     * factory, and any other owner falls back to the fragment's default.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (backStackEntryDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: factoryFragment.defaultViewModelProviderFactory
}
