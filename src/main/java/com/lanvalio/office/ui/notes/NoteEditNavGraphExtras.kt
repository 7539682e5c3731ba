/*
 * Reads default creation extras from the back-stack entry, resolving the lazy entry on first call
 * so its lookup waits until needed.
 */
package com.lanvalio.office.ui.notes

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

class NoteEditNavGraphExtras(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
