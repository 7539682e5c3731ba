/*
 * Shows the documents for the user type and profile given in the navigation args, filtered by one
 * of three progress modes picked with a button toggle. Mode changes, pull-to-refresh and every
 * resume call the view model's getDocuments with the current mode. The fragment then renders the
 * view model's flows: errors open one of two prebuilt dialogs, two progress flows drive the
 * refresh spinner and the progress bar, documents fill the adapter, and a selected form opens the
 * form activity. The chosen mode is saved in the instance bundle and restored when the view is
 * recreated.
 */
package com.lanvalio.office.ui.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.office.consts.DocumentProgressType
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentDocumentsBinding
import com.lanvalio.office.model.consts.documents.DocumentsError
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DocumentsFragment :
    Hilt_DocumentsFragment<FragmentDocumentsBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    DocumentSelectedListener {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocumentsBinding =
        FragmentDocumentsBinding::inflate

    companion object {
        /**
         * Wait in milliseconds before a template selection is sent. A new tap within this window
         * cancels the pending request, so only the last tap in a burst reaches the view model.
         */
        private const val DEBOUNCE_DELAY = 500L
        /**
         * The bundle stores the enum name under this key, and restoreSearchMode matches it back
         * without regard to case.
         */
        private const val MODE_KEY = "DOCUMENT_SEARCH_MODE"
    }

    private val args: DocumentsFragmentArgs by navArgs()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    private val documentsViewModel: DocumentsViewModel by viewModels()

    private var missingDataDialog: MaterialDialogWrapper? = null
    private var createFailureDialog: MaterialDialogWrapper? = null

    /**
     * Filter passed to every getDocuments call. It stays CREATE when there is no saved state or
     * the saved name matches no entry.
     */
    private var searchMode = DocumentProgressType.CREATE

    /**
     * Created once per fragment instance, so it outlives each view and is detached in
     * onDestroyView.
     */
    private val documentAdapter = DocumentUiDtoAdapter(this)

    private var debounceJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDialogs()

        val toolbarInfo = ToolbarInfo(getString(R.string.documents_title), null)
        toolbarViewModel.setToolbarInfo(toolbarInfo)

        with(binding.documentSearchModeToggle) {
            // Only the newly checked button is acted on, and uncheck callbacks are ignored. This
            // listener is added before restoreSearchMode runs, so the click made there reaches
            // onSearchModeChanged.
            addOnButtonCheckedListener { _, checkId, isChecked ->
                if (isChecked) {
                    onSearchModeChanged(checkId)
                }
            }
        }

        // Configure view and values
        restoreSearchMode(savedInstanceState)

        with(binding.documentsSwipeRefreshLayout) {
            setOnRefreshListener(this@DocumentsFragment)
        }

        with(binding.documentsList) {
            layoutManager = LinearLayoutManager(context)
            adapter = documentAdapter
        }

        // Setup view model observers
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            // Each flow is collected in its own coroutine, because a collect call suspends and
            // would block any collector placed after it.
            launch {
                documentsViewModel.error.collect {
                    when (it) {
                        // The dialogs are built in initDialogs before these collectors start.
                        DocumentsError.NOT_IN_CACHE -> {
                            missingDataDialog?.showDialog()
                        }

                        DocumentsError.CREATE_FAILURE -> {
                            createFailureDialog?.showDialog()
                        }
                    }
                }
            }

            launch {
                documentsViewModel.listProgress.collect {
                    // Also turns off the spinner that a user's pull gesture started.
                    binding.documentsSwipeRefreshLayout.isRefreshing = it
                }
            }

            launch {
                documentsViewModel.actionProgress.collect {
                    binding.documentsProgressBar.isVisible = it
                }
            }

            launch {
                documentsViewModel.documents.collect {
                    documentAdapter.submitList(it)
                }
            }

            launch {
                documentsViewModel.selectedForm.collect {
                    // first is the form to open and second is its read-only flag.
                    navigateToForm(it.first, it.second)
                }
            }
        }
    }

    override fun onRefresh() {
        // Reuses the active searchMode, so a refresh reloads the filter that is currently shown.
        documentsViewModel.getDocuments(args.userType, args.profileId, searchMode)
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including on return from the form activity.
        onRefresh()
    }

    /**
     * For example, a saved "in_progress" matches IN_PROGRESS, and an unknown name falls back to
     * CREATE. With no bundle nothing is clicked here.
     */
    private fun restoreSearchMode(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            it.getString(MODE_KEY)?.let { modeName ->
                val newMode =
                    DocumentProgressType.entries.find { candidate ->
                        candidate.name.equals(
                            modeName,
                            true,
                        )
                    } ?: DocumentProgressType.CREATE

                searchMode = newMode

                // Clicking the matching button brings the toggle in line with the restored mode.
                // Through the checked listener, it also requests that mode's documents.
                when (searchMode) {
                    DocumentProgressType.CREATE -> {
                        binding.documentsSearchModeCreate.performClick()
                    }

                    DocumentProgressType.IN_PROGRESS -> {
                        binding.documentsSearchModeInProgress.performClick()
                    }

                    DocumentProgressType.COMPLETED -> {
                        binding.documentsSearchModeCompleted.performClick()
                    }
                }
            }
        }
    }

    /**
     * Button ids outside these three return early, with no request and no mode change.
     */
    private fun onSearchModeChanged(checkId: Int) {
        val newMode =
            when (checkId) {
                R.id.documents_search_mode_create -> {
                    DocumentProgressType.CREATE
                }

                R.id.documents_search_mode_in_progress -> {
                    DocumentProgressType.IN_PROGRESS
                }

                R.id.documents_search_mode_completed -> {
                    DocumentProgressType.COMPLETED
                }

                else -> {
                    return
                }
            }

        // newMode is passed explicitly, so assigning searchMode afterwards does not affect this
        // request.
        documentsViewModel.getDocuments(args.userType, args.profileId, newMode)

        searchMode = newMode
    }

    /**
     * Both dialogs have a single OK button with a null listener, which only dismisses them.
     */
    private fun initDialogs() {
        missingDataDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.documents_missing_data_dialog_message)
            setPositiveButton(R.string.okay_short, null)
        }

        createFailureDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.documents_create_failed_dialog_message)
            setPositiveButton(R.string.okay_short, null)
        }
    }

    override fun onFormTemplateSelected(formNum: String) {
        // Drops a selection still waiting out its delay.
        debounceJob?.cancel()

        // Shown right away, before the delay. The actionProgress collector takes over control of
        // its visibility afterwards.
        binding.documentsProgressBar.visibility = View.VISIBLE
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // within 500 ms.
        debounceJob =
            viewLifecycleOwner.lifecycleScope.launch {
                // De-bounce behavior (so we don't send more than one request, if the user clicks multiple times on the same card)
                delay(DEBOUNCE_DELAY)

                documentsViewModel.onFormTemplateSelected(args.userType, args.profileId, formNum)
            }
    }

    /**
     * Existing forms are forwarded at once, with no debounce.
     */
    override fun onFormSelected(id: String) {
        documentsViewModel.onFormSelected(id)
    }

    private fun navigateToForm(
        form: Form,
        readOnly: Boolean,
    ) {
        // Clear the list before navigating away
        documentAdapter.submitList(null)

        // The list cleared above is filled again by the onResume refresh on return.
        val directions =
            DocumentsFragmentDirections.actionDocumentsFragmentToOfficeFormActivity(
                form,
                readOnly,
            )

        directions.navigateWith(findNavController())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The stored value is a String, so getString in restoreSearchMode reads it back.
        outState.putSerializable(MODE_KEY, searchMode.name)
    }

    override fun onDestroyView() {
        // Detached before super because the adapter outlives the view and would otherwise keep
        // referencing the old RecyclerView.
        binding.documentsList.adapter = null
        super.onDestroyView()

        // Dialogs live only as long as the view and are rebuilt in the next onViewCreated.
        missingDataDialog?.destroy()
        createFailureDialog?.destroy()
    }
}
