/*
 * Shows the warnings and errors found for one visit and lets the user resolve each before
 * submitting the visit. The view model loads the list for the navigation argument visitId, and the
 * adapter renders it. A tap goes to parse, which either approves the item at once or opens a
 * dialog whose answer returns through a fragment result listener and is applied to
 * selectedWarningDto. After each change the adapter is refreshed and the view model recomputes the
 * save button state from the adapter's current list, so parse must run before any dialog result
 * can take effect.
 */
package com.lanvalio.office.ui.visits.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.factory.SnackBarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentWarningReportsBinding
import com.lanvalio.office.model.consts.visits.VariantVisitState
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import com.lanvalio.office.util.MaterialToolbarCustomizationUtil
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/*
 * Warnings Report Fragment is used for presenting on the screen
 * the available warning and error messages (Visits with warnings and errors).
 * */

@AndroidEntryPoint(BaseFragment::class)
class WarningsReportFragment :
    Hilt_WarningsReportFragment<FragmentWarningReportsBinding>() {

    /**
     * Used by the base fragment to inflate the binding that the rest of this class reads through
     * binding.
     */
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWarningReportsBinding
        get() = FragmentWarningReportsBinding::inflate

    /**
     * Obtained through Hilt and scoped to the navigation back stack entry for
     * R.id.warningsReportFragment rather than to this fragment instance.
     */
    private val warningsReportViewModel: WarningsReportViewModel by hiltNavGraphViewModels(R.id.warningsReportFragment)
    /**
     * Built with the fragment, before any view exists, and every item click is routed to parse.
     */
    private val warningsReportAdapter = WarningsReportAdapter(itemClickListener = this::parse)

    private val args by navArgs<WarningsReportFragmentArgs>()
    /**
     * Item last tapped in parse; while it is null, both result listeners skip their item updates.
     */
    private var selectedWarningDto: WarningsReportDto? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.warningsReportList.initAdapter(warningsReportAdapter)
        // Starts loading for the visit passed in the navigation arguments; the collectors below
        // receive its output.
        warningsReportViewModel.init(visitId = args.visitId)

        setupInstructionsIndicator()
        setResultListeners()
        setupToolbar()

        binding.save.setOnClickListener { warningsReportViewModel.submit() }

        // All collectors are launched together and restarted each time the view lifecycle reaches
        // CREATED.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                warningsReportViewModel.warningsReportFlow.collectLatest { warningsReport ->
                    warningsReportAdapter.submitList(warningsReport)
                }
            }

            launch {
                warningsReportViewModel.loadingIndicatorState.stateFlow.collectLatest {
                    // A null state is ignored; true shows the loading overlay and blocks save so a
                    // submit cannot start mid-load.
                    if (it ?: return@collectLatest) {
                        binding.apply {
                            loadingIndicatorContainer.visibility = View.VISIBLE
                            loadingIndicator.visibility = View.VISIBLE
                            save.isEnabled = false
                        }
                    } else {
                        binding.apply {
                            loadingIndicatorContainer.visibility = View.GONE
                            loadingIndicator.visibility = View.GONE
                            // Once loading ends, save follows the last computed button state, or
                            // stays enabled if none has been computed yet.
                            save.isEnabled = warningsReportViewModel.buttonState.stateFlow.value ?: true
                        }
                    }
                }
            }

            launch {
                // On success a snackbar is shown and navigation pops back to, and including,
                // visitEditingFragment; on failure only a toast is shown and the screen stays.
                warningsReportViewModel.submitVisitFlow.collectLatest { result ->
                    if (result.isSuccess) {
                        val message = if (args.isCreateVisit)
                            getString(R.string.visit_created_success)
                        else
                            getString(R.string.visit_update_success)
                        SnackBarFactory.makeSuccessBar(binding, message)
                        findNavController().popBackStack(R.id.visitEditingFragment, true)
                    }
                    result.exceptionOrNull()?.let {
                        val message = if (args.isCreateVisit)
                            getString(R.string.visit_created_failure)
                        else
                            getString(R.string.visit_update_failure)
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            launch {
                warningsReportViewModel.buttonState.stateFlow.collectLatest {
                    // A null state is skipped. The toolbar title switches to the resolved text
                    // only when the state becomes true and is not reset when it turns false.
                    binding.save.isEnabled = it ?: return@collectLatest
                    binding.toolbar.isActivated = it
                    if (it)
                        binding.toolbar.title =
                            getString(R.string.fragment_warnings_state_issues_resolved)
                }
            }
        }
    }

    /**
     * The instructions text is parsed as compact HTML, and the indicator's action view is hidden.
     */
    private fun setupInstructionsIndicator() {
        binding.instructionsIndicator.apply {
            action.visibility = View.GONE
            message.text =
                HtmlCompat.fromHtml(
                    getString(R.string.warnings_report_instructions),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
        }
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.run { supportActionBar?.hide() }
        val color = requireContext().getColorStateList(R.color.toolbar_warnings_fragment_text_color)

        MaterialToolbarCustomizationUtil(binding.toolbar).setupNavigation(color) {
            findNavController().navigateUp()
        }
    }

    private fun setResultListeners() {
        // Handles the authorization limit dialog, copying its approved flag onto the selected
        // item.
        setFragmentResultListener("isApproved_request_key") { _, bundle ->
            val isApproved = bundle.getBoolean("isApproved_result_key")

            selectedWarningDto?.run {
                this.isApproved = isApproved
                warningsReportAdapter.updateListeners(this)
                updateButtonState()
            }
        }

        // Handles the variant visit dialog. Both state and id must be present, or the whole result
        // is dropped; the view model is updated even when no item is selected.
        setFragmentResultListener("VARIANT_VISIT_REQUEST_KEY") { _, bundle ->
            val state: VariantVisitState =
                (bundle.getSerializable("VARIANT_VISIT_STATE") as? VariantVisitState) ?: return@setFragmentResultListener
            val id: String =
                bundle.getString("VARIANT_VISIT_ID") ?: return@setFragmentResultListener

            warningsReportViewModel.setVariantVisitState(id, state)

            selectedWarningDto?.let { warning ->
                warning.isApproved = (state != VariantVisitState.DEFAULT)
                if (warning is WarningsReportDto.VariantVisit) {
                    warning.variantVisitState = state
                }
                warningsReportAdapter.updateListeners(warning)
                updateButtonState()
            }
        }
    }

    /**
     * Routes a tapped item. AuthorizationLimit and VariantVisit always open their dialogs, and
     * PayrollBalances opens one only when exceeding is not allowed. Any other item, including
     * PayrollBalances with allowPayrollBalancesToBeExceeded true, is approved immediately.
     */
    private fun parse(warningReport: WarningsReportDto) {
        selectedWarningDto = warningReport

        if (warningReport is WarningsReportDto.AuthorizationLimit) {
            val isApproved = warningReport.isApproved
            WarningsReportFragmentDirections.actionWarningsReportFragmentToAuthorizationLimitViolationsDialog(
                visitId = args.visitId,
                isApproved = isApproved
            ).navigateWith(this)
            return
        }

        if (
            warningReport is WarningsReportDto.PayrollBalances &&
            !warningReport.allowPayrollBalancesToBeExceeded
        ) {
            WarningsReportFragmentDirections.actionWarningsReportFragmentToPayrollBalanceExceededWarningDialog(
                payrollBalanceDto = warningReport
            ).navigateWith(this)
            return
        }

        if (warningReport is WarningsReportDto.VariantVisit) {
            WarningsReportFragmentDirections.actionWarningsReportFragmentToVariantVisitWarningDialog(
                visitId = args.visitId,
                variantVisitId = warningReport.variantVisitId,
                variantVisitState = warningReport.variantVisitState
            ).navigateWith(this)
            return
        }

        // The item is changed in place, so the adapter's current list already holds the new flag
        // when the button state is recomputed.
        warningReport.apply { this.isApproved = true }
        warningsReportAdapter.updateListeners(warningReport)
        updateButtonState()
    }

    private fun updateButtonState() {
        // Reads the adapter's list rather than the view model's, because approvals are applied to
        // these very item objects.
        val currentList = warningsReportAdapter.currentList
        warningsReportViewModel.updateButtonState(currentList)
    }
}
