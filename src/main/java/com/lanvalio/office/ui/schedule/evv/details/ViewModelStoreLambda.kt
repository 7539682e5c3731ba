/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is looked up when the
 * store is first requested.
 */
package com.lanvalio.office.ui.schedule.evv.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
