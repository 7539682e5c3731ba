/*
 * Returns the ViewModelStore of the lazily held owner, and resolves that owner only on first
 * invocation.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke() = ownerDelegate.value.viewModelStore
}
