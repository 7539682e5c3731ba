/*
 * Shows a paged list of notes for the signed-in user's profile, with swipe-to-refresh, an
 * empty-state view, and navigation to note details or note creation. onRefresh starts a job that
 * streams paging data from NotesViewModel into NoteUiDtoAdapter. The adapter's load states and the
 * view model's progress flow drive the refresh spinner. showList and showEmptyState switch which
 * of the list and the empty view is visible.
 */
package com.lanvalio.office.ui.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentNotesBinding
import com.lanvalio.office.model.dto.notes.NoteUiDto
import com.lanvalio.office.ui.UserViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class NotesFragment : Hilt_NotesFragment<FragmentNotesBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val notesViewModel: NotesViewModel by activityViewModels()

    /**
     * Holds the current paging collection so that a new refresh can cancel it before starting
     * another.
     */
    private var pagingJob: Job? = null

    /**
     * The adapter is a fragment field, so it outlives each view it is attached to.
     */
    private val notesAdapter = NoteUiDtoAdapter(::onNoteSelected)

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotesBinding
        get() = FragmentNotesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        userViewModel.setDefaultUserToolbarInfo()
        binding.notesSwipeLayout.setOnRefreshListener(this)
        binding.notesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notesAdapter
        }

        // onRefresh runs inside this block, so the first load starts alongside the collectors.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                notesViewModel.progress.collect { inProgress ->
                    binding.notesSwipeLayout.isRefreshing = inProgress
                }
            }

            // A refresh error and an exhausted, empty result both lead to the empty state.
            launch {
                notesAdapter.loadStateFlow.collect { loadStates ->
                    binding.root.isRefreshing = loadStates.refresh is LoadState.Loading
                    if (loadStates.refresh is LoadState.Error) {
                        showEmptyState()
                    }
                    // For example, when the last page has loaded and 0 items arrived, the list
                    // hides and the empty view shows.
                    if ((loadStates.append is LoadState.NotLoading) && loadStates.append.endOfPaginationReached && notesAdapter.itemCount == 0) {
                        showEmptyState()
                    }
                }
            }

            onRefresh()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super drops the list view's link to an adapter that
        // outlives it.
        binding.notesList.adapter = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Without this cancel, two collections could submit data to the same adapter at once.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            val profileId = userViewModel.userMetadata?.profileId

            // With no profile id there is nothing to page, so the empty view is shown instead.
            if (profileId != null) {
                showList()

                notesViewModel.getNotes(profileId).collect { pagingData ->
                    notesAdapter.submitData(pagingData)
                }
            } else {
                showEmptyState()
            }
        }
    }

    private fun onNoteSelected(note: NoteUiDto, focusOnComments: Boolean) {
        NotesFragmentDirections.actionFragmentOfficeNotesToNoteDetailsFragment(
            note.id,
            focusOnComments
        ).navigateWith(findNavController())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.notes_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.notes_menu_create) {
            // Passing null as the note argument is what the create menu entry uses.
            NotesFragmentDirections.actionFragmentOfficeNotesToEditNoteFragment(null)
                .navigateWith(findNavController())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showList() {
        binding.notesList.visibility = View.VISIBLE
        binding.notesListEmptyView.visibility = View.GONE
    }

    /**
     * This is suspend because submitData suspends; submitting empty data clears any items already
     * shown.
     */
    private suspend fun showEmptyState() {
        binding.notesList.visibility = View.GONE
        binding.notesListEmptyView.visibility = View.VISIBLE
        notesAdapter.submitData(PagingData.empty())
    }
}
