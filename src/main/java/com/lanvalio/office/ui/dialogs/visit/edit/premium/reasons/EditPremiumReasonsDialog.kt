/*
 * Shows a bottom sheet where the user picks premium reasons for a visit from a list of checkboxes.
 * onCreateDialog adds a confirm button that starts disabled and calls applyChanges. onViewCreated
 * collects the view model's flows to rebuild the checkboxes, enable the button, tick preselected
 * reasons, show their summary and dismiss. onResume loads the premium-reason attributes for the
 * visit id. Each checkbox's tag holds its attribute id, which ties rows, preselection and
 * selection changes together.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.forEach
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.checkbox.MaterialCheckBox
import com.selsano.core.model.office.consts.AttributeType
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogChoicesListBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.model.dto.AttributeScreenDto
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.selsano.core.designsystem.R as CoreR

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class EditPremiumReasonsDialog : Hilt_EditPremiumReasonsDialog<DialogChoicesListBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogChoicesListBinding
        get() = DialogChoicesListBinding::inflate

    internal val vM: EditPremiumReasonsViewModel by viewModels()
    private val args: EditPremiumReasonsDialogArgs by navArgs()
    internal lateinit var stickyButtonPrimaryBinding: ViewBottomSheetStickyButtonPrimaryBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Built here so the button is attached to the dialog itself, and before onViewCreated,
        // whose collectors read this lateinit field.
        stickyButtonPrimaryBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        addStickyButton(dialog, stickyButtonPrimaryBinding.root)
        stickyButtonPrimaryBinding.root.apply {
            text = getString(R.string.action_confirm_changes)
            setIconResource(CoreR.drawable.fa_check_solid)
            // Stays disabled until saveButtonEnabledState emits true.
            isEnabled = false
            setOnClickListener {
                vM.applyChanges()
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateUi()

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.dismissDialogState.stateFlow.collectLatest {
                    // Only true dismisses. The result bundle is empty, so the listener learns only
                    // that changes were applied.
                    if (it == true) {
                        setFragmentResult("UPDATE_DURATION", Bundle())
                        dismissAllowingStateLoss()
                    }
                }
            }

            launch {
                vM.attributesUiState.stateFlow.collectLatest {
                    // Error and null leave any checkboxes already shown unchanged.
                    when (it) {
                        is AttributeScreenDto.Attributes -> populateChoices(it.attributes)
                        AttributeScreenDto.Error -> {}
                        null -> {}
                    }
                }
            }

            launch {
                vM.saveButtonEnabledState.stateFlow.collectLatest {
                    // A null state counts as disabled.
                    stickyButtonPrimaryBinding.root.isEnabled = it == true
                }
            }

            launch {
                vM.initiallySelectedAttributeState.stateFlow.collectLatest {
                    // Joins the preselected texts with commas, so "A" then "B" gives "A, B". The
                    // separator is added only once the builder already holds text.
                    val currentValueBuilder = StringBuilder()

                    it?.forEach { attribute ->
                        if (!currentValueBuilder.isBlank()) {
                            currentValueBuilder.append(", ")
                        }
                        currentValueBuilder.append(attribute.text)

                        // Tick the checkbox that belongs to this preselected attribute
                        binding.checkboxContainer.forEach { child ->
                            child as MaterialCheckBox
                            // Matches on the tag that populateChoices set to the attribute id.
                            // Setting isChecked here fires that checkbox's listener, which reports
                            // the selection to the view model.
                            if (child.tag == attribute.id) {
                                child.isChecked = true
                            }
                        }
                    }

                    binding.header.currentValue.text = currentValueBuilder
                    // The container is only made visible here and never hidden again. An empty
                    // selection leaves it as the layout set it.
                    if (currentValueBuilder.isNotBlank()) {
                        binding.header.currentValueContainer.visibility = View.VISIBLE
                    }
                }
            }

            // This collect suspends, so it sits after the launches. Each edit sends the full
            // current text as the search keyword.
            binding.searchField.editText?.doAfterTextChangedFlow()?.collectLatest {
                vM.searchKeyword(it.toString())
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the view model is initialised again each
        // time the dialog comes back to the foreground.
        vM.init(args.visitId, AttributeType.CAREGIVER_RATE_PREMIUM_REASON)
    }

    private fun populateUi() {
        binding.header.apply {
            closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
            label.text =
                getString(R.string.visit_details_label_edit_premium_reason)
        }
    }

    internal fun populateChoices(attributes: List<AttributeDto>) {
        // Each emission replaces the whole list. A row's checked state comes from its DTO, not
        // from the previous checkboxes.
        binding.checkboxContainer.removeAllViews()

        attributes.forEach {
            MaterialCheckBox(requireContext()).apply {
                id = ViewCompat.generateViewId()
                tag = it.id
                text = it.text
                isChecked = it.isChecked

                // Attached after the initial isChecked, so building the list reports nothing to
                // the view model. Only later changes, by the user or by the preselection step,
                // call setSelectedAttribute.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    vM.setSelectedAttribute(buttonView.tag.toString(), isChecked)
                }

                binding.checkboxContainer.addView(this)
            }
        }
    }

}
