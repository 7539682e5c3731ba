/*
 * Asks the permissions view model to check permissions, suspending until that call returns.
 */
package com.lanvalio.features.pto.ui.editing

class PermissionsCheckRunner(private val fragment: PTORequestEditingFragment) {
    suspend fun run() {
        fragment.ptoPermissionsViewModel.checkPermissions()
    }
}
