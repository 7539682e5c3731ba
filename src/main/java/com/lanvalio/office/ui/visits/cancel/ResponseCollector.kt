package com.lanvalio.office.ui.visits.cancel

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.lanvalio.feature.office.R
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(
    private val dialog: CancelVisitDialog
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        dialog.apply {
            // On false, the form is shown again and the button is re-enabled for another attempt.
            if (!value) {
                binding.dataContainer.isVisible = true
                stickyButton.isEnabled = true
                return@apply
            }
            // The inclusive pop also removes visitEditingFragment, not only this dialog.
            findNavController().popBackStack(R.id.visitEditingFragment, true)
        }
    }

}
