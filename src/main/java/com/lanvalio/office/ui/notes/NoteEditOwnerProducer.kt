/*
 * Forwards to the wrapped owner producer, calling it anew on every invoke without caching the
 * result.
 */
package com.lanvalio.office.ui.notes

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class NoteEditOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
