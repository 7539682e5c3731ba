/*
 * A base bottom-sheet dialog that loads the attributes of one attributeType from
 * AttributesViewModel and shows them as a radio-button list, with search, pull-to-refresh and an
 * error view. Subclasses supply the sticky button, its click action and the reaction to a
 * selection. onCreateDialog creates the sticky button first, then onViewCreated starts the load,
 * wires the refresh, starts the flow collectors and sets up the UI. The view model's state flows
 * drive the screen, and each checked radio button sends its tag back to the view model as the
 * selected attribute.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.model.office.consts.AttributeType
import com.selsano.core.ui.R
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.databinding.DialogOptionsListBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import com.lanvalio.office.ext.fetchSystemColor
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.model.dto.AttributeScreenDto
import com.lanvalio.office.ui.AttributesViewModel
import com.lanvalio.office.ui.components.factory.OfficeRadioButtonFactory
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseBottomSheetDialog::class)
abstract class AttributesDialog : Hilt_AttributesDialog<DialogOptionsListBinding>() {
    /**
     * Scoped to this fragment through viewModels, so each dialog instance gets its own
     * AttributesViewModel.
     */
    val attributesViewModel by viewModels<AttributesViewModel>()

    abstract val attributeType: AttributeType

    abstract fun initStickyButton(): MaterialButton

    /**
     * Assigned in onCreateDialog, which DialogFragment runs before onViewCreated, so setupUi and
     * the enabled-state collector can read it.
     */
    lateinit var stickyButton: MaterialButton

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogOptionsListBinding
        get() = DialogOptionsListBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        stickyButton = initStickyButton()
        addStickyButton(dialog, stickyButton)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAttributes()
        // Refresh removes the current buttons at once and calls getRemoteAttributes, not
        // getAttributes. The spinner is turned off when the next non-null UI state arrives.
        binding.refreshLayout.setOnRefreshListener {
            binding.radioGroup.removeAllViews()
            refreshData()
        }
        setupFlows()
        setupUi()
    }

    private fun setupUi() {
        binding.header.run {
            closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }

            currentValueContainer.isVisible = true
        }

        // The checked id is matched to a child view, and that view's tag, set to attribute.id in
        // showAttributes, becomes the selected value. A tag that is not a String is passed as
        // null.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            group.children.find { it.id == checkedId }?.let {
                attributesViewModel.setSelectedAttribute(it.tag as? String)
            }
        }
        stickyButton.setOnClickListener { onStickyButtonClicked() }
    }

    private fun getAttributes() {
        // The type is set before every load, here and in refreshData alike.
        attributesViewModel.setRequiredAttribute(attributeType)
        attributesViewModel.getAttributes()
    }

    private fun refreshData() {
        attributesViewModel.setRequiredAttribute(attributeType)
        attributesViewModel.getRemoteAttributes()
    }

    private fun setupFlows() {
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                attributesViewModel.saveButtonEnabledState.stateFlow.collectLatest {
                    // A null or false value disables the button; only true enables it.
                    stickyButton.isEnabled = it == true
                }
            }

            launch {
                attributesViewModel.attributesUiState.stateFlow.collectLatest { state ->
                    state ?: return@collectLatest
                    binding.refreshLayout.isRefreshing = false
                    // Clearing before rendering keeps old buttons from piling up when a new state
                    // arrives, for example after a search keyword changes the list.
                    binding.radioGroup.removeAllViews()
                    // A state that is neither Attributes nor Error leaves the radio group empty,
                    // but the sheet is still expanded.
                    if (state is AttributeScreenDto.Attributes) {
                        showAttributes(state)
                    } else if (state == AttributeScreenDto.Error) {
                        showError()
                    }
                    (dialog as? BottomSheetDialog)?.updateState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            launch {
                // If the search field has no EditText, no keyword updates are collected.
                binding.searchField.editText?.doAfterTextChangedFlow()?.collectLatest {
                    attributesViewModel.searchKeyword(it.toString())
                }
            }

            launch {
                // Every selection, including null, is handed to the subclass through
                // onAttributeSelected.
                attributesViewModel.selectedAttributeState.stateFlow.collectLatest {
                    onAttributeSelected(it)
                }
            }
        }
    }

    abstract fun onStickyButtonClicked()

    abstract fun onAttributeSelected(attribute: AttributeDto?)

    abstract fun returnResult()

    /**
     * Hides the data container and colours the error view's texts, icon and retry button from
     * theme attributes.
     */
    fun showError() {
        binding.errorContainer.root.isVisible = true
        binding.dataContainer.isVisible = false
        val textColorPrimary = requireContext().fetchSystemColor(android.R.attr.textColorPrimary)
        val textColorSecondary = requireContext().fetchSystemColor(android.R.attr.textColorSecondary)
        val colorSurface = requireContext().fetchSystemColor(com.google.android.material.R.attr.colorSurface)
        binding.errorContainer.run {
            errorDescription.setTextColor(textColorSecondary)
            extraInformation.setTextColor(textColorSecondary)
            icon.imageTintList = ColorStateList.valueOf(textColorSecondary)
            retryBtn.run {
                setText(R.string.action_retry)
                setTextColor(textColorPrimary)
                strokeColor = ColorStateList.valueOf(textColorPrimary)
                backgroundTintList = ColorStateList.valueOf(colorSurface)
                iconTint = ColorStateList.valueOf(textColorPrimary)
                setOnClickListener {

                }
            }
        }
    }

    /**
     * Open so subclasses can change rendering. Each attribute becomes one radio button carrying
     * its id as tag, its text and its checked flag, in list order. An empty list shows an empty
     * data container rather than the error view.
     */
    open fun showAttributes(attributeScreenDto: AttributeScreenDto.Attributes) {
        binding.errorContainer.root.isVisible = false
        binding.dataContainer.isVisible = true

        attributeScreenDto.attributes.forEach { attribute ->
            val radioButton = OfficeRadioButtonFactory.createRadioButton(requireContext()) {
                tag = attribute.id
                text = attribute.text
                isChecked = attribute.isChecked
            }

            binding.radioGroup.addView(radioButton)
        }
    }
}
