/*
 * Returns the view-model store of the lazily resolved back-stack entry, so view models created
 * through it live with that entry.
 */
package com.lanvalio.office.ui.notes

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

class NoteEditNavGraphStore(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
