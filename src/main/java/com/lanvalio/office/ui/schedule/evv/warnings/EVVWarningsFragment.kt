/*
 * Shows the EVV warnings for one visit in a list, lets the user approve each warning and submit
 * the changes, and takes all screen state from view model flows. The adapter's approve callback
 * and the save button both pass the visit id from the navigation arguments to the view model, and
 * the fragment draws whatever the flows emit. The flows are collected only while the view is
 * resumed. Going back through the toolbar or the system back path deletes the visit's warnings
 * first, while a successful submit pops back to visit editing.
 */
package com.lanvalio.office.ui.schedule.evv.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentEvvWarningsBinding
import com.lanvalio.features.shared.R as SharedR
import com.lanvalio.features.shared.ui.base.BaseActivity
import com.lanvalio.office.util.MaterialToolbarCustomizationUtil
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class EVVWarningsFragment : Hilt_EVVWarningsFragment<FragmentEvvWarningsBinding>() {

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentEvvWarningsBinding
        get() = FragmentEvvWarningsBinding::inflate

    private val viewModel: EVVWarningsViewModel by viewModels()
    private val args: EVVWarningsFragmentArgs by navArgs()
    private var errorDialog: MaterialDialogWrapper? = null

    /**
     * The adapter is built when the fragment is constructed, but the lambda reads args only when a
     * row is approved, so the navigation arguments are resolved at click time.
     */
    private val adapter =
        EVVWarningsAdapter {
            viewModel.approveWarning(visitId = args.visitId, warningUiDto = it)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            warningsReportList.adapter = adapter
            warningsReportList.layoutManager = LinearLayoutManager(requireContext())

            save.setOnClickListener {
                viewModel.submitEVVChanges(visitId = args.visitId)
            }
        }

        setupToolbar()
        // The system back path uses the same handler as the toolbar button, so both delete the
        // warnings before leaving.
        initializeBackPressListener { handleBackPress() }

        // Collection stops when the view drops below RESUMED and restarts each time it resumes, so
        // the five collectors run only while the screen is in front.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch {
                viewModel.warningsListFlow.collect {
                    adapter.submitList(it)
                }
            }
            launch {
                viewModel.enableSaveButtonStateFlow.collect { saveButtonEnabled ->
                    binding.save.isEnabled = saveButtonEnabled
                }
            }
            launch {
                viewModel.showLoadingIndicatorStateFlow.collect { showLoadingIndicator ->
                    binding.loadingIndicatorContainer.visibility = if (showLoadingIndicator) View.VISIBLE else View.GONE
                }
            }
            launch {
                viewModel.submitChangesSuccessFlow.collect {
                    handleSuccess()
                }
            }
            launch {
                viewModel.errorDialogFlow.collect { errorMessageId ->
                    showErrorDialog(errorMessageId)
                }
            }
        }
        viewModel.getWarnings(visitId = args.visitId)
    }

    private fun handleSuccess() {
        (requireActivity() as? BaseActivity<*>)?.binding?.root?.let {
            SnackbarFactory.makeSuccessSnackbarBuilder(it, R.string.evv_details_success_message_changes_saved).show()
        }
        // The bundle is empty, so the listener can only react to the key itself, and it must use
        // the same key string.
        setFragmentResult("EVV_DETAILS_RESULT_KEY", Bundle())
        // With inclusive set to false, everything above visitEditingFragment is removed and that
        // fragment stays on the back stack.
        findNavController().popBackStack(R.id.visitEditingFragment, false)
    }

    private fun setupToolbar() {
        MaterialToolbarCustomizationUtil(binding.toolbar).setupNavigation { handleBackPress() }
    }

    private fun showErrorDialog(errorMessageId: Int) {
        // Each new error replaces the stored dialog reference, so only the most recent dialog is
        // kept.
        errorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(SharedR.string.error)
            setMessage(errorMessageId)
            setPositiveButton(android.R.string.ok, null)
        }.also { it.showDialog() }
    }

    private fun handleBackPress() {
        viewModel.deleteWarnings(visitId = args.visitId)
        findNavController().navigateUp()
    }
}
