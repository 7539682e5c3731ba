/*
 * Returns the view-model store of the lazily resolved owner; the owner is produced on first access
 * and reused afterward.
 */
package com.lanvalio.office.ui.notes

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class NoteEditOwnerStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
