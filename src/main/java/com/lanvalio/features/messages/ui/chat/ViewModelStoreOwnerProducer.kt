/*
 * Casts whatever the wrapped producer returns to a ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package com.lanvalio.features.messages.ui.chat

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
