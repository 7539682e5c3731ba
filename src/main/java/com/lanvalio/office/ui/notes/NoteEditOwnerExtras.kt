/*
 * Picks creation extras for a view model: the producer's result first, then the store owner's
 * defaults, then empty extras.
 */
package com.lanvalio.office.ui.notes

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class NoteEditOwnerExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            producer()?.let { return it }
        }

        // Reading value resolves the lazy owner here, only when no producer was given.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory offers no extras of its own, so empty extras are
            // used.
            CreationExtras.Empty
        }
    }
}
