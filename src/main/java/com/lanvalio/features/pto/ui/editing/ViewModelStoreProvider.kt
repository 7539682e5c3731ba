/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving the owner when the store is
 * first requested.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
