/*
 * Shows a bottom sheet where the user picks a reason to cancel or delete a visit, then submits
 * that choice. onCreateDialog adds a disabled sticky button. onViewCreated expands the sheet, asks
 * CancelVisitViewModel for the reasons, starts the flow collectors, wires the listeners and
 * registers the result listener. The sticky button opens one of two confirmation dialogs.
 * Confirming either one asks the shared VisitEditingViewModel whether an edit reason is needed. A
 * result under "VISIT_EDIT_REASON_REQUEST_KEY" then calls submitCancellationRequest with
 * args.visitId and the returned reason id.
 */
package com.lanvalio.office.ui.visits.cancel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogCancelVisitBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonWarningBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.ui.components.factory.AttributesUiFactory
import com.lanvalio.office.ui.dialogs.DangerousActionMaterialDialogWrapper
import com.lanvalio.office.ui.visits.editing.VisitEditingViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class CancelVisitDialog : Hilt_CancelVisitDialog<DialogCancelVisitBinding>() {
    /**
     * Scoped by viewModels() to this dialog fragment, so it lasts only as long as the fragment.
     */
    internal val cancelVisitViewModel: CancelVisitViewModel by viewModels()
    /**
     * Scoped to the R.id.visitEditingFragment navigation graph, so its state is shared with other
     * destinations in that graph. That graph must be on the back stack when this is first read.
     */
    internal val visitEditingViewModel: VisitEditingViewModel by hiltNavGraphViewModels(R.id.visitEditingFragment)

    /**
     * One instance serves both the reason request and the creation of each radio view, so both use
     * the same factory.
     */
    internal val attributesUiFactory = AttributesUiFactory()
    /**
     * Assigned in onCreateDialog, which runs before onViewCreated, so initUi and
     * updateUiWithCancelButtonStyle can rely on it.
     */
    lateinit var stickyButton: MaterialButton

    internal val args by navArgs<CancelVisitDialogArgs>()

    /**
     * Lazy because requireContext needs an attached fragment. The positive button does not submit
     * anything itself; submission waits for the edit-reason result.
     */
    private val cancellationConfirmationDialog by lazy {
        DangerousActionMaterialDialogWrapper().initDialog(this.requireContext()) {

            setTitle(getString(R.string.cancel_visit_dialog_title))
            setMessage(getString(R.string.cancel_visit_dialog_message))

            setNegativeButton(
                getString(R.string.cancel_visit_dialog_action_negative)
            ) { dialogInterface, _ -> dialogInterface.dismiss() }
            setPositiveButton(
                getString(R.string.cancel_visit_dialog_action_positive)
            ) { _, _ ->
                checkEditReasonRequired()
            }
        }
    }

    /**
     * Differs from the cancellation dialog only in its texts. Confirming takes the same
     * checkEditReasonRequired path.
     */
    private val deletionConfirmationDialog by lazy {
        DangerousActionMaterialDialogWrapper().initDialog(this.requireContext()) {
            setTitle(getString(R.string.delete_visit_dialog_title))
            setMessage(getString(R.string.delete_visit_dialog_message))

            setNegativeButton(getString(R.string.delete_visit_dialog_action_negative)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }

            setPositiveButton(getString(R.string.delete_visit_dialog_action_positive)) { _, _ ->
                checkEditReasonRequired()
            }
        }
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogCancelVisitBinding
        get() = DialogCancelVisitBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Created disabled, before any reason is chosen.
        stickyButton = ViewBottomSheetStickyButtonWarningBinding.inflate(layoutInflater).root.apply {
            isEnabled = false
        }
        super.addStickyButton(dialog, stickyButton)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Requests reasons before the collectors start; the pull-to-refresh listener repeats this
        // same call.
        cancelVisitViewModel.getCancellationReasons(attributesUiFactory)

        initFlows()
        initUi()
        initFragmentResultListeners()
    }

    private fun initFragmentResultListeners() {
        // The reason id may be null if the bundle lacks "VISIT_EDIT_REASON_ID", and it is passed
        // on unchanged.
        setFragmentResultListener("VISIT_EDIT_REASON_REQUEST_KEY") { requestKey, bundle ->
            if (requestKey != "VISIT_EDIT_REASON_REQUEST_KEY") return@setFragmentResultListener
            val reasonId = bundle.getString("VISIT_EDIT_REASON_ID")
            cancelVisitViewModel.submitCancellationRequest(args.visitId, reasonId)
        }
    }

    private fun initUi() {
            binding.header.apply {
                label.text = getString(R.string.action_delete_visit)
                currentValueLabel.text = getString(R.string.dialog_delete_visit_description)
            }

        // Finds the checked child by id and sends its tag as the choice. A child whose tag is not
        // a String sends null. An id that matches no child sends nothing.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            radioGroup.children.firstOrNull {
                it.id == id
            }?.let { view -> cancelVisitViewModel.setChoiceId(view.tag as? String) }
        }

        binding.createOpenVisitSwitch.setOnCheckedChangeListener { _, isChecked ->
            cancelVisitViewModel.updateCreateOpenVisitChoice(isChecked)
        }

        // The refresh spinner is switched off again by showLoadingState, which clears it on every
        // call.
        binding.refreshLayout.setOnRefreshListener {
            cancelVisitViewModel.getCancellationReasons(attributesUiFactory)
        }

        binding.header.closeBtn.setOnClickListener {
            // Allowing state loss lets the close button work even after the fragment's state has
            // been saved.
            dismissAllowingStateLoss()
        }

        stickyButton.setOnClickListener {
            // The style in effect at click time decides which confirmation opens.
            when (cancelVisitViewModel.cancelVisitButtonStyle) {
                CancelVisitViewModel.CancelVisitButtonStyle.DELETE -> deletionConfirmationDialog.showDialog()
                CancelVisitViewModel.CancelVisitButtonStyle.CANCEL -> cancellationConfirmationDialog.showDialog()
            }
        }
    }

    private fun initFlows() {
        // All observers share this view-lifecycle block, with Lifecycle.State.RESUMED passed to
        // repeatOnViewLifecycle.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch { cancelVisitViewModel.progressIndicatorFlow.collect(LoadingStateCollector(this@CancelVisitDialog)) }
            launch { collectAttributes() }
            launch { collectCancelButtonStyle() }
            launch { collectSelectedOption() }
            launch { collectErrorMessage() }
            launch { collectVivErrorSnackbar() }
            launch { SearchFieldObserver(this@CancelVisitDialog).observe() }
            launch { ProgressIndicatorObserver(this@CancelVisitDialog).observe() }
            launch { ResponseObserver(this@CancelVisitDialog).observe() }
            // Whether an edit reason is needed first: EditReasonsCollector opens the edit-reason
            // sheet or submits the cancellation without one.
            launch { EditReasonsObserver(this@CancelVisitDialog).observe() }
            launch { LoadingObserver(this@CancelVisitDialog).observe() }
        }
    }

    private fun checkEditReasonRequired() {
        visitEditingViewModel.checkEditReasonRequired()
    }

    /**
     * The swipe spinner is always cleared because progressIndicator shows loading instead. For
     * example, showLoadingState(true) shows the indicator and hides the data and error containers.
     * showLoadingState(false) only hides the indicator and leaves both containers as they were.
     */
    internal fun showLoadingState(isLoading: Boolean) = with(binding) {
        refreshLayout.isRefreshing = false
        progressIndicator.isVisible = isLoading

        if (isLoading) {
            dataContainer.isVisible = false
            errorContainer.root.isVisible = false
        }
    }

    /**
     * Applies the style's colour, text and icon to the sticky button, and its texts to the header.
     * This replaces the delete texts that initUi set.
     */
    internal fun updateUiWithCancelButtonStyle(cancelVisitButtonStyle: CancelVisitViewModel.CancelVisitButtonStyle) {
        stickyButton.apply {
            backgroundTintList = context.getColorStateList(cancelVisitButtonStyle.bgStateListResId)
            text = context.getString(cancelVisitButtonStyle.textResId)
            setIconResource(cancelVisitButtonStyle.iconResId)
        }

        binding.header.apply {
            label.text = getString(cancelVisitButtonStyle.textResId)
            // Makes the description row visible in case it was hidden; the check skips a redundant
            // set.
            if (currentValueContainer.visibility != View.VISIBLE) currentValueContainer.visibility = View.VISIBLE
            currentValueLabel.text = getString(cancelVisitButtonStyle.dialogDescriptionStringResId)
        }
    }

    /**
     * Rebuilds the group from scratch on every call, so views for earlier reasons and their
     * checked state are dropped. The view model's stored choice is not reset here.
     */
    internal fun renderAttributes(attributeList: List<AttributeDto>) {
        binding.radioGroup.removeAllViews()
        attributeList.forEach {
            binding.radioGroup.addView(attributesUiFactory.getRadioView(requireContext(), it))
        }
    }

    /**
     * Destroys the two confirmation dialogs together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        deletionConfirmationDialog.destroy()
        cancellationConfirmationDialog.destroy()
    }

    companion object {
        const val REQUEST_KEY = "cancel_visit_result"
        const val RESULT_KEY = "attribute_id"
    }
}
