/*
 * Wraps an owner-producing lambda as a Function0, calling it afresh on each invoke and keeping no
 * result.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
