/*
 * Shows a paged list of caregiver suggestions for the visit whose id comes from the navigation
 * arguments, and lets the user open a suggestion's details, search for a caregiver to add, or open
 * the visit's contacts dialog. View events (overtime switch, swipe refresh, retry, reaching the
 * list end) become view model calls. The view model's state flows then switch between the loading,
 * data and error containers. The suggestions adapter and a bottom progress adapter are joined in
 * one ConcatAdapter, so the pagination spinner appears as a row after the last suggestion.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.components.rv.ProgressAdapter
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentOvmCaregiverSuggestionsBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class CaregiverSuggestionsFragment : Hilt_CaregiverSuggestionsFragment<FragmentOvmCaregiverSuggestionsBinding>() {

    /**
     * Scoped to this destination's navigation graph entry, so it outlives view recreation and is
     * shared with any screen requesting the same graph id while that entry exists.
     */
    private val viewModel: CaregiverSuggestionsViewModel by hiltNavGraphViewModels(R.id.caregiverSuggestionsFragment)
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    /**
     * The click lambda reads args only when an item is tapped, so the lazy args delegate is never
     * touched during construction.
     */
    private val adapter = CaregiverSuggestionsAdapter {
        CaregiverSuggestionsFragmentDirections.actionCaregiverSuggestionsFragmentToCaregiverSuggestionDetailsFragment(visitId = args.visitId, caregiverId = it.id)
            .navigateWith(this)
    }
    private val args by navArgs<CaregiverSuggestionsFragmentArgs>()
    private val bottomLoadingIndicatorAdapter = ProgressAdapter()
    /**
     * Order matters: the progress adapter comes second, so its row is drawn below every
     * suggestion.
     */
    private val concatAdapter = ConcatAdapter(adapter, bottomLoadingIndicatorAdapter)

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOvmCaregiverSuggestionsBinding
        get() = FragmentOvmCaregiverSuggestionsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            suggestions.initAdapter(concatAdapter)
            // Without this call the fragment would not receive onCreateOptionsMenu, and the call
            // action would not appear.
            setHasOptionsMenu(true)
            (activity as? AppCompatActivity)?.supportActionBar?.show()
        }
        viewModel.init(requireContext(), args.visitId)
        // The switch is checked before its listener is attached, so this initial state does not
        // trigger toggleOvertimeFilter.
        binding.overtimeFilter.isChecked = true
        binding.overtimeFilter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleOvertimeFilter(isChecked)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // The swipe spinner is cleared at once; reload progress is shown by the loading
            // container through showProgressIndicatorState instead.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.retryBtn.setOnClickListener {
            viewModel.refresh()
        }
        binding.actionAddCaregiver.setOnClickListener {
            CaregiverSuggestionsFragmentDirections
                .actionCaregiverSuggestionsFragmentToCaregiverSearchBottomSheetDialog(
                    visitId = args.visitId,
                    showOVM = false,
                    caregiverSuggestions = true
                )
                .navigateWith(this)
        }
        binding.suggestions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when scrolling stops and the list cannot move further down, i.e. the
                // user has reached the bottom row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // collectLatest drops unfinished work when a newer value arrives; null values are
                // skipped and any non-null value calls onValueUpdated.
                viewModel.dismissDialogState.stateFlow.collectLatest {
                    if (it == null) return@collectLatest
                    viewModel.onValueUpdated()
                }
            }
            launch {
                viewModel.toolbarInfoFlow.collect {
                    toolbarViewModel.setToolbarInfo(it)
                }
            }
            launch {
                viewModel.showProgressIndicatorState.stateFlow.collect {
                    // Only true switches to the loading container; false or null leaves the
                    // containers as the other collectors last set them.
                    if (it != true) return@collect
                    binding.loadingContainer.visibility = View.VISIBLE
                    binding.dataContainer.visibility = View.GONE
                    binding.errorContainer.visibility = View.GONE
                }
            }
            launch {
                viewModel.uiData.collect {
                    // scrollIfRequired runs in the commit callback, after the diff is applied, so
                    // any resulting scroll position refers to the new list.
                    adapter.submitList(it) {
                        viewModel.scrollIfRequired()
                    }
                    binding.loadingContainer.visibility = View.GONE
                    binding.dataContainer.visibility = View.VISIBLE
                    binding.errorContainer.visibility = View.GONE
                    // An empty list still shows the data container, with the no-data view visible
                    // inside it.
                    binding.noDataContainer.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            launch {
                viewModel.showNetworkErrorState.stateFlow.collect {
                    if (it != true) return@collect
                    binding.loadingContainer.visibility = View.GONE
                    binding.dataContainer.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                }
            }
            launch {
                viewModel.paginationProgressIndicatorState.stateFlow.collect {
                    // A null state is treated like false and hides the bottom spinner.
                    bottomLoadingIndicatorAdapter.show(it == true)
                }
            }
            launch {
                viewModel.paginationErrorFlow.collect {
                    SnackbarFactory
                        .makeFailureSnackbarBuilder(binding.suggestions, it)
                        .show()
                }
            }
            launch {
                viewModel.caregiverScrollPositionFlow.collect {
                    binding.suggestions.scrollToPosition(it)
                }
            }
            launch {
                viewModel.addCaregiverErrorFlow.collect {
                    // The flow emits string resource ids, resolved here with getString.
                    Toast.makeText(requireContext(), getString(it), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that survive view recreation; detaching them releases
        // their hold on the destroyed RecyclerView.
        binding.suggestions.adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.ovm_caregiver_suggestions_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the contacts dialog for the visit with no caregiver id; the method still returns
        // the superclass result, so the item is not reported as handled here.
        if (item.itemId == R.id.action_call) {
            UserGraphDirections.actionGlobalContactsDialog(
                usecase = ContactsUsecase.VISIT,
                id = args.visitId,
                ovmCgId = null
            ).navigateWith(this)
        }
        return super.onOptionsItemSelected(item)
    }
}
