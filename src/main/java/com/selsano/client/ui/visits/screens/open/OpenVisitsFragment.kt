/*
 * Shows the open-visits page on top of a shared visits page base, supplying its view model, list,
 * error view and view mode, and lets the user filter by ongoing and temporary visits. The filter
 * state lives in the view model's filterManager: the chips mirror it, write their changes back to
 * it, and each change is followed by updateUi. The filter dialog is shown on the child fragment
 * manager, and its result re-syncs the chips and refreshes the list. On screens of 340 dpi or less
 * the chips are hidden and a collapsed button opens the dialog instead.
 */
package com.selsano.client.ui.visits.screens.open

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.FragmentVisitOpenBinding
import com.selsano.client.databinding.ViewErrorStateLegacyBinding
import com.selsano.client.model.consts.visits.OpenVisitsFilter
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.ui.visits.VisitPageFragment
import com.selsano.client.ui.visits.screens.open.filter.OpenVisitsFilterDialog
import com.selsano.client.ui.visits.viewmodel.OpenVisitsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(VisitPageFragment::class)
class OpenVisitsFragment : Hilt_OpenVisitsFragment<FragmentVisitOpenBinding>() {

    companion object {
        const val FILTER_RESULT_KEY = "FILTER"
        const val UPDATE_UI_FOR_RESULT_KEY = "UPDATE"
    }

    override val visitsViewModel: OpenVisitsViewModel by viewModels()

    override val errorView: ViewErrorStateLegacyBinding
        get() = binding.visitView.errorState

    override val visitsList: RecyclerView
        get() = binding.visitView.visitsList

    override val viewMode get() = VisitViewMode.OPEN_VISITS

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitOpenBinding
        get() = FragmentVisitOpenBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on childFragmentManager because both dialog entry points show the dialog
        // there; the result bundle is ignored and the new state is read straight from
        // filterManager.
        childFragmentManager.setFragmentResultListener(
            FILTER_RESULT_KEY, viewLifecycleOwner
        ) { _, _ ->
            binding.chipGroup.setOnCheckedStateChangeListener(null)
            // The chip listener was removed just before, so setting isChecked here does not write
            // back to filterManager or trigger extra refreshes; setupFiltersToggle then reattaches
            // it.
            checkEnabledFilters()
            setupFiltersToggle()
            visitsViewModel.updateUi()
        }
        // Collection runs only while the view is at least STARTED, so interaction events refresh
        // the list only while it is on screen.
        lifecycleScope.launch {
            visitsCommunicationViewModel.visitInteractionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    visitsViewModel.updateUi()
                }
        }
        setupFilters()
    }

    private fun setupFilters() {
        // On low-density screens the filter chips are replaced by a collapsed filter button
        if (resources.displayMetrics.densityDpi <= 340) {
            binding.filtersContainer.isVisible = false
            binding.filtersFab.isVisible = true
            // With 320 dpi the button path is taken, with 420 dpi the chip path below.
            binding.filtersFab.isExtended = false
            binding.filtersFab.setOnClickListener {
                val dialog =
                    OpenVisitsFilterDialog()

                dialog.show(
                    childFragmentManager, OpenVisitsFilterDialog.TAG
                )
            }
        } else {
            binding.filtersContainer.isVisible = true
            binding.filtersFab.isVisible = false
            // Chips are synced before the listener is attached, so the initial check state is not
            // echoed back into filterManager.
            checkEnabledFilters()

            binding.more.setOnClickListener {
                val dialog =
                    OpenVisitsFilterDialog()
                dialog.show(
                    childFragmentManager, OpenVisitsFilterDialog.TAG
                )
            }
            setupFiltersToggle()
        }
    }

    private fun setupFiltersToggle() {
        // Both filters are rewritten from the full checkedIds set, so checking only the ongoing
        // chip sets ONGOING true and TEMP false, followed by one refresh.
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            visitsViewModel.filterManager.update(
                OpenVisitsFilter.ONGOING,
                checkedIds.contains(binding.ongoing.id)
            )
            visitsViewModel.filterManager.update(
                OpenVisitsFilter.TEMP, checkedIds.contains(
                    binding.temp.id
                )
            )
            visitsViewModel.updateUi()
        }
    }


    private fun checkEnabledFilters() {
        binding.apply {
            ongoing.isChecked =
                visitsViewModel.filterManager.contains(OpenVisitsFilter.ONGOING)
            temp.isChecked = visitsViewModel.filterManager.contains(OpenVisitsFilter.TEMP)
        }
    }

}
