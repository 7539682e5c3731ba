/*
 * Adapts an untyped back-stack entry producer into a ViewModelStoreOwner supplier; a result that
 * is not an owner throws ClassCastException.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderAlt(
    private val backStackEntryProvider: () -> Any,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = backStackEntryProvider() as ViewModelStoreOwner
}
