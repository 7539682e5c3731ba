/*
 * Collects the permission state so the type toggle's visibility follows it.
 */
package com.lanvalio.features.pto.ui.editing

class PtoPermissionObserver(private val fragment: PTORequestEditingFragment) {
    suspend fun observe() {
        fragment.ptoPermissionsViewModel.showPayListState.collect(PtoTypeVisibilityCollector(fragment))
    }
}
