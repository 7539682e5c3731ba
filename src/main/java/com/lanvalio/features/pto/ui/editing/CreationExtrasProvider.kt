/*
 * Supplies CreationExtras for view model creation from the first of three sources that gives them:
 * the given producer, then the back-stack entry's defaults, then empty extras.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val argumentsProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * The lazy entry is resolved only when no producer is given, and an owner without default
     * factory support falls through to Empty.
     */
    override fun invoke(): CreationExtras = argumentsProducer?.invoke()
        ?: (backStackEntryDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
