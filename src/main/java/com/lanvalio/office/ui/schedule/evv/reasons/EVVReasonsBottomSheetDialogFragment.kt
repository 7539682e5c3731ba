/*
 * Shows a bottom sheet where the user picks one reason from a searchable radio list and confirms
 * it. onViewCreated forwards radio selection, search text and the confirm tap to the view model.
 * setupFlows collects the view model's flows to fill the header, rebuild the list, enable the
 * confirm button and show loading or errors. A confirm calls save, and when dismissDialogFlow
 * emits, the fragment sends an empty result under REQUEST_KEY and closes. The reasons request sits
 * inside the same lifecycle block as the collectors.
 */
package com.lanvalio.office.ui.schedule.evv.reasons

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.base.ViewBindingInflater
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.lanvalio.feature.office.databinding.DialogOptionsListBinding
import com.lanvalio.office.ui.components.factory.OfficeRadioButtonFactory
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class EVVReasonsBottomSheetDialogFragment :
    Hilt_EVVReasonsBottomSheetDialogFragment<DialogOptionsListBinding>() {

    /**
     * Scoped to this fragment, so it survives configuration changes together with the fragment.
     */
    internal val vM by viewModels<EVVReasonsViewModel>()
    private val args by navArgs<EVVReasonsBottomSheetDialogFragmentArgs>()

    /**
     * Kept so onDestroyView can destroy the dialog that showErrorDialog opened most recently.
     */
    private var errorDialog: MaterialDialogWrapper? = null

    /**
     * Each read of this getter builds a new lambda that inflates the options-list layout for the
     * base class.
     */
    override val _ViewBindingInflater: ViewBindingInflater<DialogOptionsListBinding>
        get() = { inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean ->
            DialogOptionsListBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFlows()
        setStickyButton(binding.root, binding.confirmButton)
        binding.confirmButton.setOnClickListener {
            vM.save(
                visitId = args.visitId,
                sectionCategory = args.sectionCategory
            )
        }
        binding.header.closeBtn.setOnClickListener {
            // Allowing state loss lets the close button dismiss the dialog even after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
        // The checked button is found among the group's children by id, and its tag is the reason
        // id set when the list was built. A missing view or a non-String tag, as when the group is
        // cleared with id -1, is ignored.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val checkedRadioButton = group.children.find { it.id == checkedId }
            val tag = checkedRadioButton?.tag
            if (tag is String) {
                vM.selectReason(tag)
            }
        }
        binding.searchField.editText?.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit, including clearing the field, which sends "" because a null
            // text becomes empty through orEmpty.
            override fun afterTextChanged(text: Editable?) {
                vM.search(
                    query = text?.toString().orEmpty(),
                    args = args,
                )
            }
        })
    }

    private fun setupFlows() {
        // Each collector gets its own launch because collect suspends while its flow is active, so
        // a collector placed after another in the same coroutine would not start.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                vM.dismissDialogFlow.collect {
                    // The bundle is empty, so a listener only learns that a reason was saved, not
                    // which one.
                    setFragmentResult(REQUEST_KEY, Bundle())
                    dismissAllowingStateLoss()
                }
            }
            launch {
                vM.headerFlow.collect {
                    with(binding.header) {
                        currentValueContainer.visibility = View.VISIBLE
                        label.setText(it.label)
                        currentValue.setText(it.currentValue)
                        currentValueLabel.setText(it.currentValueLabel)
                    }
                }
            }

            launch {
                vM.selectedReasonIdFlow.collect { selectedId ->
                    binding.confirmButton.isEnabled = selectedId != null
                }
            }
            launch {
                vM.evvReasonsFlow.collect { list ->
                    binding.radioGroup.removeAllViews()
                    list.forEach {
                        val radioButton =
                            OfficeRadioButtonFactory.createRadioButton(context = requireContext()) {
                                setText(it.text)
                                tag = it.id
                                isChecked = it.isSelected
                            }
                        binding.radioGroup.addView(radioButton)
                    }
                }
            }
            launch {
                vM.errorDialogFlow.collect { message ->
                    showErrorDialog(message)
                }
            }
            launch {
                vM.errorToastFlow.collect { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
            }
            launch {
                vM.loadingFlow.collect { isLoading ->
                    binding.loadingIndicatorContainer.visibility =
                        if (isLoading) View.VISIBLE else View.GONE
                }
            }
            // Placed inside the repeating block, so the reasons are requested again each time the
            // block runs, not only once.
            vM.getEVVReasons(args = args, context = requireContext())
        }
    }

    private fun showErrorDialog(@StringRes errorRes: Int) {
        errorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(com.lanvalio.features.shared.R.string.error)
            setMessage(errorRes)
            setPositiveButton(android.R.string.ok, null)
        }.also { it.showDialog() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorDialog?.destroy()
    }

    /**
     * Runs at construction, before any lifecycle callback, so the full-screen setting is in place
     * before the dialog is created.
     */
    init {
        setFullScreenDialog()
    }

    companion object{
        /**
         * Key the caller must listen on to learn that this dialog closed after a save.
         */
        const val REQUEST_KEY = "EVV_REASONS_REQUEST_KEY"
    }
}
