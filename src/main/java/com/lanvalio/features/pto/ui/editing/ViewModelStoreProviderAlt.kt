/*
 * Returns the back-stack entry's ViewModelStore, resolving the lazy entry only when the store is
 * first requested.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderAlt(
    private val backStackEntryDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
