/*
 * Shows the current caregiver's timesheets in a swipe-to-refresh list. Loads are requested through
 * TimesheetListViewModel with the caregiverId from AppUserConfigRepository, and its progress and
 * timesheetList flows drive the spinner and the list contents. A null timesheetList value counts
 * as a failure: it shows an error toast and an empty view. Tapping a row navigates to a detail
 * screen with that timesheet's id and number.
 */
package com.selsano.client.ui.timesheet

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.client.databinding.FragmentTimesheetListBinding
import com.selsano.client.mpluscare.R
import com.selsano.core.model.caregiver.network.timesheet.Timesheet
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.base.ViewBindingInflater
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TimesheetListFragment : Hilt_TimesheetListFragment<FragmentTimesheetListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    override val _ViewBindingInflater: ViewBindingInflater<FragmentTimesheetListBinding> = FragmentTimesheetListBinding::inflate

    @Inject lateinit var appUserConfigRepository: AppUserConfigRepository
    private val VM: TimesheetListViewModel by viewModels()

    /**
     * Built with the fragment rather than the view, so one adapter is reattached to each new
     * RecyclerView and routes row taps to onClickTimesheet.
     */
    private val timesheetAdapter = TimesheetAdapter(::onClickTimesheet)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timesheetSwipeContainer.setOnRefreshListener(this)
        binding.timesheetList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation))
            adapter = timesheetAdapter
        }
        // onRefresh runs inside this block after both collectors are launched, so each time the
        // block starts, a load is requested with its results already being collected.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                VM.progress.collect { isRefreshing ->
                    binding.timesheetSwipeContainer.isRefreshing = isRefreshing
                }
            }
            launch {
                VM.timesheetList.collect { timesheets ->
                    populate(timesheets ?: run {
                        showErrorToast()
                        emptyList()
                    })
                }
            }
            onRefresh()
        }
    }

    override fun onRefresh() {
        val caregiverId: String? = appUserConfigRepository.caregiverConfiguration?.caregiverId
        // Without a caregiver configuration no request is made; only the error toast appears.
        if (caregiverId != null) VM.getTimesheets(caregiverId)
        else showErrorToast()
    }

    private fun populate(timesheets: List<Timesheet>) {
        binding.run {
            val isEmpty = timesheets.isEmpty()
            // For example, an empty list shows emptyView and hides timesheetList, and a list of
            // three does the reverse.
            emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            timesheetList.visibility = if (isEmpty) View.GONE else View.VISIBLE
            timesheetAdapter.submitList(timesheets)
        }
    }

    private fun showErrorToast() {
        Toast.makeText(requireContext(), getString(R.string.general_error), Toast.LENGTH_LONG).show()
    }

    private fun onClickTimesheet(timesheet: Timesheet) {
        // Passes both id and timesheetNum as navigation arguments to the detail destination.
        TimesheetListFragmentDirections.actionNavTimesheetsToTimesheetFragment(timesheet.id, timesheet.timesheetNum)
            .navigateWith(this)
    }
}
