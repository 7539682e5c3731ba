/*
 * Forwards every invocation to the wrapped owner producer, calling it again each time.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke() = ownerProducer()
}
