/*
 * Shows a bottom sheet that lets the user choose a RateType for the visit named by the navigation
 * argument. onCreateDialog adds a disabled confirm button that calls applyChanges on the view
 * model. onViewCreated fills the header, starts the view model with the visit id and turns radio
 * selections into selected rate types. Three collectors then react to the view model: one enables
 * the button, one shows the current value, and one closes the dialog. onResume rebuilds the radio
 * buttons and keeps the prior checked id.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogOptionsBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.model.consts.visits.RateType
import com.lanvalio.office.ui.components.factory.OfficeRadioButtonFactory
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class EditRateTypeDialog : Hilt_EditRateTypeDialog<DialogOptionsBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogOptionsBinding
        get() = { i,v,a-> DialogOptionsBinding.inflate(i,v,a) }

    /**
     * Set in onCreateDialog, which the fragment runs before onViewCreated, so the collectors below
     * can safely read it.
     */
    private lateinit var stickyButtonPrimaryBinding: ViewBottomSheetStickyButtonPrimaryBinding
    private val args: EditRateTypeDialogArgs by navArgs()
    internal val vM: EditRateTypeViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        stickyButtonPrimaryBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        addStickyButton(dialog, stickyButtonPrimaryBinding.root)
        stickyButtonPrimaryBinding.root.apply {
            // Starts disabled; only the selected-rate collector enables it, and nothing here
            // disables it again.
            isEnabled = false
            text = getString(R.string.action_confirm_changes)
            setIconResource(com.selsano.core.designsystem.R.drawable.fa_check_solid)
            setOnClickListener {
                vM.applyChanges()
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUI()
        vM.init(args.visitId)
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val selected = RateType.entries.firstOrNull { it.ordinal == checkedId }
            vM.setSelectedRateType(selected)
        }
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                vM.selectedRateTypeState.stateFlow.collectLatest {
                    // A null selection leaves the button as it is.
                    if (it == null) return@collectLatest
                    stickyButtonPrimaryBinding.root.isEnabled = true
                }
            }
            launch {
                vM.dismissDialogState.stateFlow.collectLatest {
                    // Only true closes the dialog; false or null keep it open. The empty-bundle
                    // result under this key signals the listener that the visit changed.
                    if (it == true) {
                        setFragmentResult("UPDATE_DURATION", Bundle())
                        dismissAllowingStateLoss()
                    }
                }
            }
            launch {
                vM.initialRateTypeState.stateFlow.collectLatest {
                    if (it == null) return@collectLatest
                    binding.header.apply {
                        currentValueContainer.isVisible = true
                        currentValue.text = it
                        currentValue.isVisible = true
                    }
                }
            }
        }
    }

    private fun initializeUI() {
        binding.header.apply {
            label.text = getString(R.string.edit_visit_type_dialog_label)
            closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        populateUi()
    }

    private fun populateUi() {
        // Read before removeAllViews so a selection survives the rebuild: with ordinal 2 checked,
        // the new button with id 2 is checked again. On the first resume the group is empty, so
        // the id is -1 and no button is checked.
        val checkedId = binding.radioGroup.checkedRadioButtonId
        binding.radioGroup.removeAllViews()

        // Add a radio button for each RateType
        RateType.entries.forEach { settingOption ->
            val radioButton = OfficeRadioButtonFactory.createRadioButton(requireContext()) {
                text = getString(settingOption.textResId)
                tag = settingOption.name
                id = settingOption.ordinal
                isChecked = settingOption.ordinal == checkedId
            }
            binding.radioGroup.addView(radioButton)
        }
    }
}
