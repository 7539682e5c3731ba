/*
 * Collects API error messages from the view model and shows each one as an error alert.
 */
package com.lanvalio.features.pto.ui.editing

import com.lanvalio.features.shared.R
import com.lanvalio.features.shared.ui.DialogsConsolidator

internal suspend fun PTORequestEditingFragment.collectApiErrorFlow() {
    viewModel.apiErrorFlow.collect { errorMessage ->
        val activity = activity ?: return@collect
        DialogsConsolidator.showErrorAlert(
            activity,
            getString(R.string.error),
            errorMessage
        )
    }
}
