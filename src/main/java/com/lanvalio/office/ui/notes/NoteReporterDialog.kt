/*
 * Bottom-sheet dialog for choosing the reporter of a note being edited. Typed text is debounced,
 * then either searched or, below three characters, swapped for the recent reporters. Picking a
 * user or custom user records it in ReporterSearchViewModel and redraws the list. Confirming
 * copies the selection into the shared NoteEditViewModel's rough edits and refreshes that screen.
 * The dialog reads its starting reporter from the same place.
 */
package com.lanvalio.office.ui.notes

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogNoteReporterBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.model.dto.UserSearchDto
import com.lanvalio.office.ui.dialogs.search.UserSearchAdapter
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class NoteReporterDialog : Hilt_NoteReporterDialog<DialogNoteReporterBinding>() {

    companion object {
        /**
         * Milliseconds to wait after the last keystroke before searching; each new keystroke
         * restarts the wait.
         */
        private const val searchDebounceDelay = 500L
    }

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    /**
     * Lazy, so the repository is read once, on first use in onViewCreated, after injection has
     * filled it.
     */
    private val awsConfig by lazy {
        appUserConfigRepository.awsConfiguration
    }
    /**
     * The geo id of every configured geography, passed to each search; an empty list when
     * appConfig or geoConfigurations is null.
     */
    private val geoIds by lazy {
        appUserConfigRepository.appConfig?.geoConfigurations?.map { it.geoId } ?: listOf()
    }

    private lateinit var confirmButton: MaterialButton
    /**
     * Scoped to the edit-note navigation graph, so this dialog reads and writes the same
     * roughEdits as the editing screen.
     */
    private val noteEditViewModel: NoteEditViewModel by hiltNavGraphViewModels(R.id.edit_note_graph)
    private var debounceJob: Job? = null
    private var searchJob: Job? = null

    internal val searchViewModel by viewModels<ReporterSearchViewModel>()
    /**
     * Built at construction with three callbacks: select a user, dial a number, or select a custom
     * user.
     */
    internal val resultAdapter = UserSearchAdapter(::onResultSelected, ::onCallPressed, ::onCustomUserSelected)

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNoteReporterBinding
        get() = DialogNoteReporterBinding::inflate

    /**
     * DialogFragment runs this before onViewCreated, so confirmButton is assigned here before it
     * is styled and wired up later.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens the sheet fully expanded instead of at its peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        val binding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        val root = binding.root
        addStickyButton(dialog as BottomSheetDialog, root)
        confirmButton = root
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reporter already on the edit, possibly null; it seeds the search state and the
        // header.
        val selectedReporter = noteEditViewModel.roughEdits.reporter
        searchViewModel.init(requireContext(), awsConfig, selectedReporter)

        binding.dialogNoteReporterHeader.apply {
            label.text = root.context.getString(R.string.edit_note_reporter_dialog_title)

            currentValueContainer.isVisible = selectedReporter != null
            currentValue.text = selectedReporter?.name
            closeBtn.setOnClickListener { dismiss() }
        }

        binding.dialogNoteReporterSearchField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Drops the pending search, so typing "abc" quickly runs one search 500 ms after
                // the last letter rather than three.
                debounceJob?.cancel()
                // Tied to the view lifecycle, so a pending search is cancelled when the view is
                // destroyed.
                debounceJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(searchDebounceDelay)
                    onSearchTextChanged(s?.toString() ?: "")
                }
            }
        })
        binding.dialogNoteReporterList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = resultAdapter
        }

        confirmButton.text =
            getString(R.string.edit_note_field_dialog_confirm_button)
        confirmButton.icon =
            ContextCompat.getDrawable(confirmButton.context, com.selsano.core.designsystem.R.drawable.fa_check_solid)
        // Stays disabled until a selection differs from the reporter already on the edit.
        confirmButton.isEnabled = false
        confirmButton.setOnClickListener { confirmChanges() }

        // The block reruns whenever the view lifecycle re-enters CREATED, restarting both
        // collectors and reloading recents.
        this.repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                searchViewModel.listItems.collect {
                    // Each emitted list replaces the adapter's contents as a single static page.
                    resultAdapter.submitData(PagingData.from(it))
                }
            }
            launch {
                searchViewModel.progress.collect {
                    binding.dialogNoteReporterProgressBar.isVisible = it
                }
            }

            searchViewModel.getRecents()
        }
    }

    internal fun onSearchTextChanged(searchText: String) {
        // Cancels any running search so an older query cannot keep working after a newer one. For
        // example, "ab" shows recents and "abc" searches within geoIds.
        searchJob?.cancel()
        // Queries shorter than three characters fall back to the recent reporters
        if (searchText.length < 3) {
            searchViewModel.showRecents()
            return
        }
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.searchForReporter(searchText, geoIds)
        }
    }

    internal fun onResultSelected(data: UserSearchDto.User) {
        searchViewModel.setSelectedUserFrom(data.profileId)
        refreshList()
    }

    internal fun onCustomUserSelected(data: UserSearchDto.CustomUser) {
        searchViewModel.setSelectedUserFrom(data)
        refreshList()
    }

    /**
     * Redraws whatever the field currently calls for, using the same three-character rule, so the
     * new selection shows in the visible list.
     */
    private fun refreshList() {
        val s = binding.dialogNoteReporterSearchField.editText?.text?.toString() ?: ""
        if (s.length < 3) {
            searchViewModel.showRecents()
        } else {
            searchViewModel.showResults(s)
        }
        // For example, re-picking the reporter that was already set disables the button again.
        confirmButton.isEnabled = searchViewModel.selectedUser != noteEditViewModel.roughEdits.reporter
    }

    private fun confirmChanges() {
        noteEditViewModel.roughEdits.reporter = searchViewModel.selectedUser
        // The edit screen redraws from roughEdits before the dialog closes.
        noteEditViewModel.updateUI()
        dismiss()
    }

    internal fun onCallPressed(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        val dialPhoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        context?.startActivity(dialPhoneIntent)
        dismiss()
    }
}
