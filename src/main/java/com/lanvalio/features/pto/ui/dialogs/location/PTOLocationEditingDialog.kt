/*
 * Shows a bottom-sheet dialog where the user picks one location from a list that comes from a view
 * model, then saves it. After the view is created, the header, radio group and save button are
 * wired up. While the view is at least STARTED, three view-model flows are collected: the option
 * list rebuilds the radio buttons, the header value shows or hides the current-value row, and
 * error messages appear as failure snackbars. Picking a radio button passes its String tag to the
 * view model. Saving calls `vM.save()`, then posts an empty fragment result and dismisses the
 * dialog.
 */
package com.lanvalio.features.pto.ui.dialogs.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.components.selection.VIVRadioButton
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.DialogBottomsheetEditingOptionsBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
internal class PTOLocationEditingDialog : Hilt_PTOLocationEditingDialog<DialogBottomsheetEditingOptionsBinding>() {
    private val vM: PTOLocationEditingViewModel by viewModels()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomsheetEditingOptionsBinding
        get() = DialogBottomsheetEditingOptionsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStickyButton(binding.root, binding.saveButton)

        initViews()
        initFlows()
    }

    private fun initViews() {
        binding.saveButton.setOnClickListener {
            vM.save()
            returnResult()
        }
        binding.options.setOnCheckedChangeListener { group, checkedId ->
            val tag = group.findViewById<VIVRadioButton>(checkedId)?.tag as? String
            tag?.let { vM.onLocationSelected(it) }
        }
        binding.header.apply {
            title.text = getString(R.string.pto_editing_label_location_dialog)
            subtitle.isGone = true
            closeButton.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun initFlows() {
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                vM.locationsListFlow.collect {
                    mapData(it)
                }
            }
            launch {
                vM.headerCurrentValueFlow.collect { currentValue ->
                    binding.header.currentValueContainer.isVisible = currentValue != null
                    binding.header.currentValue.text = currentValue.orEmpty()
                }
            }
            launch {
                vM.errorMessageFlow.collect {
                    // Null emissions are skipped, so only non-null messages show a snackbar.
                    if (it != null) SnackbarFactory.makeFailureSnackbarBuilder(binding.root, it).show()
                }
            }

            vM.init()
        }
    }

    private fun mapData(locationListDtos: List<PTOLocationEditingViewModel.LocationListDto>) {
        // Each emission replaces every option: new buttons are built in list order and take their
        // checked state from `isChecked`. An empty list leaves the group empty.
        val radioButtons = locationListDtos.map { dto ->
            VIVRadioButton(requireContext()).apply {
                text = dto.text
                tag = dto.id
                isChecked = dto.isChecked
            }
        }
        binding.options.removeAllViews()
        radioButtons.forEach { binding.options.addView(it) }
    }

    private fun returnResult() {
        // The Bundle carries no data, so listeners react only to the "UPDATE_UI_KEY" key.
        setFragmentResult("UPDATE_UI_KEY", Bundle())
        dismissAllowingStateLoss()
    }
}
