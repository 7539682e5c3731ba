/*
 * Shows a bottom sheet listing authorization-limit violation messages for one visit, with a sticky
 * button that flips the visit's approved state. onCreateDialog builds the sticky button first.
 * onViewCreated then reads the starting state from navigation arguments, starts the view model
 * with the visit id and UI factory, and collects its message list into the adapter. After each
 * list is applied, toggleState matches the header label, button text, icon and activated flags to
 * isApproved. A click flips the flag, updates the UI, sends the new value as a fragment result and
 * closes the sheet.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogWarningsAuthorizationLimitBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonWarningBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import com.selsano.core.designsystem.R as DesignSystemR

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class AuthorizationLimitViolationsDialog :
    Hilt_AuthorizationLimitViolationsDialog<DialogWarningsAuthorizationLimitBinding>() {

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogWarningsAuthorizationLimitBinding =
        DialogWarningsAuthorizationLimitBinding::inflate

    private val args by navArgs<AuthorizationLimitViolationsDialogArgs>()

    private val uiFactory by lazy { AuthorizationLimitViolationsUIFactory(requireContext()) }

    @VisibleForTesting
    internal val adapter = AuthorizationLimitViolationsAdapter()

    private var isApproved = false
    /**
     * Set in onCreateDialog, which runs before onViewCreated, so toggleState and the mode setters
     * can use it once the view exists.
     */
    private lateinit var stickyButtonBinding: ViewBottomSheetStickyButtonWarningBinding

    private val vm by viewModels<AuthorizationLimitViolationsViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            stickyButtonBinding = ViewBottomSheetStickyButtonWarningBinding.inflate(
                layoutInflater
            )
            addStickyButton(dialog, stickyButtonBinding.root)

            stickyButtonBinding.root.apply {
                backgroundTintList =
                    context.getColorStateList(R.color.visit_details_approved_time_color_selector)

                // Every click ends the dialog. A sheet opened with isApproved false sends true and
                // closes, so the caller receives the inverted value, not a confirmation.
                setOnClickListener {
                    isApproved = !isApproved
                    toggleState()
                    setResult()
                }
            }
        }
    }

    /**
     * The caller must listen on REQUEST_KEY and read RESULT_KEY to get the new flag.
     */
    private fun setResult() {
        isApproved.also { isApproved ->
            val data = Bundle().apply {
                putBoolean(RESULT_KEY, isApproved)
            }

            setFragmentResult(REQUEST_KEY, data)
            // Dismissing while allowing state loss avoids an exception if the host has already
            // saved its state when the click arrives.
            dismissAllowingStateLoss()
        }
    }

    private fun setApprovedMode() {
        binding.header.currentValueLabel.text =
            getString(R.string.authorization_limit_label_state_approved)
        stickyButtonBinding.root.apply {
            text = context.getString(R.string.authorization_limit_action_unapprove)
            icon = requireContext().getDrawable(DesignSystemR.drawable.fa_arrow_rotate_left_solid)
        }
    }

    private fun setUnApprovedMode() {
        binding.header.currentValueLabel.text =
            getString(R.string.authorization_limit_label_state_not_approved)

        stickyButtonBinding.root.apply {
            text = context.getString(R.string.authorization_limit_action_approve)
            icon = requireContext().getDrawable(DesignSystemR.drawable.fa_check_solid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the flag goes back to the navigation argument, not to a
        // value toggled earlier.
        isApproved = args.isApproved

        vm.init(args.visitId, uiFactory)

        binding.header.apply {
            label.text = getString(R.string.warning_authorization_limit_label)
            currentValueContainer.isVisible = true
            currentValueLabel.isVisible = true
            currentValueLabel.setTextColor(
                requireContext().getColorStateList(
                    R.color.visit_details_approved_time_color_selector
                )
            )
        }
        binding.header.closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.warnings.initAdapter(adapter)

        // collectLatest cancels work for an older list when a newer one arrives.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            vm.messagesFlow.collectLatest { items ->
                // Refresh the approval state once the new list has been laid out
                adapter.submitList(items) {
                    binding.warnings.post {
                        // This is the first call to toggleState. Until the first list is applied,
                        // this code has not set the header state label or the button text and
                        // icon.
                        toggleState()
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun toggleState() {
        // The root and the button get opposite activated flags. The button tint and the label
        // colour both use the approved-time colour selector, so these flags choose which colour
        // each one shows.
        binding.root.isActivated = isApproved
        stickyButtonBinding.root.isActivated = !isApproved

        if (isApproved) {
            setApprovedMode()
        } else {
            setUnApprovedMode()
        }
    }

    companion object {
        /**
         * Both keys are public so the caller can register for the result and read the flag from
         * the bundle.
         */
        const val RESULT_KEY = "isApproved_result_key"
        const val REQUEST_KEY = "isApproved_request_key"
    }
}
