/*
 * Dialog that lists booking-type attributes, preselects the id passed in its navigation arguments
 * and shows the initially selected attribute's text in its header. Picking an attribute only
 * changes state in the shared attributes view model. Nothing goes back to the caller until the
 * confirm button is tapped, which posts the selection as a fragment result under REQUEST_KEY and
 * closes the dialog.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.selsano.core.model.office.consts.AttributeType
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.model.dto.AttributeDto
import core.common.ext.repeatOnViewLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.selsano.core.designsystem.R as DesignR

/**
 * Displays available visit types.
 */
class VisitTypeDialog : AttributesDialog() {

    companion object {
        const val REQUEST_KEY = "visit_type_request"
        const val RESULT_KEY = "visit_type_result"
    }

    private val args by navArgs<VisitTypeDialogArgs>()

    /**
     * Tells the inherited dialog which attribute kind to work with.
     */
    override val attributeType = AttributeType.BOOKING_TYPE

    override fun initStickyButton(): MaterialButton = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the view model with the id from the navigation arguments; that id may be null.
        attributesViewModel.setInitialAttribute(args.selectedTypeId)
        initHeader()
        configureStickyButton()
        // Collection starts when the view reaches CREATED and follows the view lifecycle.
        // collectLatest cancels a header update that is still running when a newer value arrives.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                attributesViewModel.initiallySelectedAttributeState.stateFlow.collectLatest {
                    // A null initial attribute leaves the header's current value text unchanged.
                    it ?: return@collectLatest
                    binding.header.currentValue.text = it.text
                }
            }
        }
    }

    private fun configureStickyButton() {
        stickyButton.apply {
            text = getString(R.string.action_confirm_changes)
            setIconResource(DesignR.drawable.fa_check_solid)
        }
    }

    private fun initHeader() {
        binding.header.label.text = getString(R.string.edit_visit_type_dialog_label)
    }

    override fun onAttributeSelected(attribute: AttributeDto?) {
        // do nothing
    }

    /**
     * The result is set before dismissing, so the listener for REQUEST_KEY receives it. The
     * state-loss-tolerant dismiss lets a tap that arrives after state saving close the dialog
     * without throwing.
     */
    override fun onStickyButtonClicked() {
        returnResult()
        dismissAllowingStateLoss()
    }

    override fun returnResult() {
        val result = Bundle()
        // An empty selection goes back as null under RESULT_KEY.
        result.putParcelable(RESULT_KEY, attributesViewModel.selectedAttributeState.value)
        // FragmentManager keeps only the latest pending result for each key until a listener
        // consumes it.
        setFragmentResult(REQUEST_KEY, result)
    }
}
