/*
 * Suspends while it passes each attribute list to an AttributesCollector bound to this dialog.
 */
package com.lanvalio.office.ui.visits.cancel

@Suppress("OPT_IN_USAGE")
internal suspend fun CancelVisitDialog.collectAttributes() {
    cancelVisitViewModel.attributesListFlow
        .collect(AttributesCollector(this))
}
