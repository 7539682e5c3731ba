/*
 * Bottom-sheet dialog that lets the user choose one address for a visit and confirm it. The
 * confirm button is built in onCreateDialog, while onViewCreated passes the visit id to the view
 * model and wires the list and header. Coroutine collectors then mirror view-model state into the
 * UI: the address list, the current address in the header, whether the button is enabled, and when
 * to close. Tapping a row records the choice in the view model, and confirming asks the view model
 * to apply it. The dialog closes only when the view model emits a non-null dismiss state.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.addresses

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
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogVisitEditAddressesBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.ui.adapters.RadioTitleSubtitleListAdapter
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class EditVisitAddressDialog :
    Hilt_EditVisitAddressDialog<DialogVisitEditAddressesBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVisitEditAddressesBinding
        get() = DialogVisitEditAddressesBinding::inflate
    /**
     * Assigned in onCreateDialog, which runs before onViewCreated, so the collectors below can use
     * it.
     */
    internal lateinit var stickyButtonBinding: ViewBottomSheetStickyButtonPrimaryBinding
    internal val vM: EditVisitAddressViewModel by viewModels()
    private val args: EditVisitAddressDialogArgs by navArgs()

    /**
     * The click lambda reads vM only when a row is tapped, so creating the adapter at construction
     * is fine.
     */
    internal val adapter: RadioTitleSubtitleListAdapter =
        RadioTitleSubtitleListAdapter { vM.setSelectedAddress(it) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        stickyButtonBinding = ViewBottomSheetStickyButtonPrimaryBinding
            .inflate(layoutInflater)
        configureStickyButton()
        addStickyButton(dialog, stickyButtonBinding.root)

        return dialog
    }

    private fun configureStickyButton() {
        stickyButtonBinding.root.apply {
            // The button starts disabled and is enabled by the selectedAddressState collector once
            // a selection exists.
            isEnabled = false
            text = getString(R.string.action_confirm_changes)
            icon = requireContext().getDrawable(com.selsano.core.designsystem.R.drawable.fa_check_solid)
            setOnClickListener { returnResult() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.apply {
            label.text = getString(R.string.edit_visit_location_title)
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        }

        // Runs before the collectors start, so the flows they observe are already tied to this
        // visit.
        vM.init(args.visitId)

        binding.addresses.initAdapter(adapter)

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch { vM.addressesFlow.collectLatest { adapter.submitList(it) } }

            launch {
                vM.initialSelectedAddress.stateFlow.collectLatest { address ->
                    if (address == null) return@collectLatest

                    binding.header.apply {
                        currentValueContainer.isVisible = true
                        currentValue.text = address.title
                    }
                }
            }

            launch {
                vM.selectedAddressState.stateFlow.collectLatest {
                    stickyButtonBinding.root.isEnabled = it != null
                }
            }

            launch {
                vM.dismissDialogState.stateFlow.collectLatest {
                    // Null means no dismissal has been requested yet.
                    if (it == null) return@collectLatest

                    // Sends an empty bundle under this key so the caller learns the edit finished
                    // before the dialog closes.
                    setFragmentResult("UPDATE_DURATION", Bundle())
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Does not dismiss the dialog here, because closing waits for dismissDialogState to become
     * non-null.
     */
    private fun returnResult() {
        vM.applyChanges()
    }
}
