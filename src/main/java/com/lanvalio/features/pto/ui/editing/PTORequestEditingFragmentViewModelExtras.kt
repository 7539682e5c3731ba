package com.lanvalio.features.pto.ui.editing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras for a view model. A caller's producer takes priority, then the owner's
 * defaults, and finally an empty set.
 */
internal class PTORequestEditingFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val localProducer = extrasProducer
        if (localProducer != null) {
            val extrasResult = localProducer.invoke()
            if (extrasResult != null) {
                // There was a producer, and it returned an extras
                // Return it
                return extrasResult
            }
        }

        // EITHER: There was no producer
        // OR: There was a producer, and it returned `null`

        // Let's find the defined `ViewModelStoreOwner`
        val owner = ownerDelegate.value

        // The owner is resolved only here, so the lazy lookup does not run while the producer
        // supplies extras.
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }

        // An owner without a default factory yields no extras instead of failing.
        return CreationExtras.Empty
    }
}
