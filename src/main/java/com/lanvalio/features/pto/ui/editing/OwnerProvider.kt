/*
 * Adapts an untyped producer into a ViewModelStoreOwner supplier; a result that is not an owner
 * throws ClassCastException.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> Any,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
