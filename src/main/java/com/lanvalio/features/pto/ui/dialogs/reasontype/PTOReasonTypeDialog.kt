/*
 * Shows a bottom sheet of reason options as radio buttons built from the view model's options
 * flow, and saves the chosen one. Each checked change sends the button's string tag to the view
 * model. Save asks the view model to save, posts an empty fragment result under "UPDATE_UI_KEY"
 * and closes. Option collection is launched before the view model's init call.
 */
package com.lanvalio.features.pto.ui.dialogs.reasontype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.selsano.core.ui.components.selection.VIVRadioButton
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.DialogBottomsheetEditingOptionsBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BasePTOReasonBottomSheet::class)
class PTOReasonTypeDialog :
    Hilt_PTOReasonTypeDialog<DialogBottomsheetEditingOptionsBinding>() {
    private val viewModel: PTOReasonTypeViewModel by viewModels()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomsheetEditingOptionsBinding
        get() = DialogBottomsheetEditingOptionsBinding::inflate

    companion object {
        private const val TAG = "PTOReasonTypeDialog"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setStickyButton(binding.root, binding.saveButton)

        binding.header.title.setText(getString(R.string.pto_unavailability_type))
        binding.header.subtitle.visibility = View.GONE

        binding.header.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        initViews()
        initFlows()
    }

    private fun initViews() {
        // A button whose tag is missing or not a String sends no selection.
        binding.options.setOnCheckedChangeListener { group, checkedId ->
            val selectedTag =
                group.findViewById<VIVRadioButton>(checkedId)?.tag as? String
            selectedTag?.let {
                viewModel.onOptionSelected(it)
            }
        }

        binding.saveButton.setOnClickListener {
            viewModel.saveChoice()

            val result = Bundle()
            // The empty Bundle only signals listeners on this key; it is posted after saveChoice
            // is called.
            setFragmentResult("UPDATE_UI_KEY", result)

            dismissAllowingStateLoss()
        }
    }

    private fun initFlows() {
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // Each emitted list clears the group and rebuilds every button, so the checked
                // state comes only from each item's isChecked.
                viewModel.optionsFlow.collect { list ->
                    binding.options.removeAllViews()

                    list.forEach { dto ->
                        val radio = VIVRadioButton(requireContext())
                        // The id stored here is the tag read back by the checked-change listener.
                        radio.tag = dto.id
                        radio.text = getString(dto.textResId)
                        radio.isChecked = dto.isChecked
                        binding.options.addView(radio)
                    }
                }
            }

            // Called inside the same block, after the collector's launch is issued.
            viewModel.init()
        }
    }

}
