package com.lanvalio.features.pto.ui.editing

import android.view.View
import com.lanvalio.core.data.repository.caregiver.pto.PTOPermission
import kotlinx.coroutines.flow.FlowCollector

class PtoTypeVisibilityCollector(private val fragment: PTORequestEditingFragment) : FlowCollector<PTOPermission> {
    override suspend fun emit(value: PTOPermission) = with(fragment) {
        // The type toggle is only offered when both types are allowed and a new request is being created
        binding.ptoTypeToggle.visibility = if (value == PTOPermission.BOTH && fragment.navArgs.requestId
            == null
        ) View.VISIBLE else View.GONE
        // Runs after every permission emission, so the form is repopulated whenever permissions
        // change.
        populateUI()
    }
}
