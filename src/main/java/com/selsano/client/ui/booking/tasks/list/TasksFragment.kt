/*
 * Shows a booking's tasks in one RecyclerView that stacks task rows, a state row and a
 * network-error row, and drives them from flows in TasksViewModel. BookingViewModel is shared
 * through the booking nav graph, and its booking details feed vM.init. After that, the view
 * model's flows update the list, the submit button, the progress bar and the loading indicator.
 * Row callbacks send task edits back to the view model, open the report screen or duration dialog,
 * or show a time picker whose chosen time goes to vM.onTimeSelected. The scroll position is saved
 * to the view model whenever scrolling stops, and is restored once after the report screen has
 * been opened.
 */
package com.selsano.client.ui.booking.tasks.list

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.MaterialTimePicker.INPUT_MODE_CLOCK
import com.google.android.material.timepicker.TimeFormat
import com.selsano.client.R
import com.selsano.client.databinding.FragmentTasksBinding
import com.selsano.client.model.dto.booking.tasks.TasksCompletionUiState
import com.selsano.client.model.dto.booking.tasks.TasksUiDto
import com.selsano.client.ui.booking.BookingFragmentDirections
import com.selsano.client.ui.booking.BookingViewModel
import com.selsano.client.ui.booking.tasks.adapters.TasksAdapter
import com.selsano.client.ui.booking.tasks.adapters.TasksStatesAdapter
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.dto.rv.UiAdapterErrorState
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.rv.AdapterConfiguration
import com.selsano.core.ui.components.rv.ErrorStateAdapter
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TasksFragment : Hilt_TasksFragment<FragmentTasksBinding>() {

    /**
     * Set just before navigating to the report screen and cleared after the first restoring
     * scroll, so list emissions caused by other edits do not jump the list back to the saved
     * position.
     */
    private var shouldScrollToPosition: Boolean = false

    /**
     * Held so onDestroyView can dismiss a picker that is still showing when the view goes away.
     */
    private var timePicker: MaterialTimePicker? = null

    /**
     * The callbacks, in the order given: a changed task goes to vM.updateTask, the report screen
     * opens for the task's id, the completion-time picker opens, and the duration dialog opens.
     */
    private val tasksAdapter = TasksAdapter(
        { vM.updateTask(it) },
        {
            shouldScrollToPosition = true
            val action = BookingFragmentDirections.actionBookingFragmentToReportTasksFragment(it.taskId)
            action.navigateWith(this)
        },
        { showTimeCompletedDialog(it) },
        { showDurationTime(it) }
    )

    private val noTasksAdapter = TasksStatesAdapter(AdapterConfiguration())

    /**
     * Retry reloads the booking, and the new details then reach vM.init through the observer set
     * up in onViewCreated.
     */
    private val errorAdapter = ErrorStateAdapter(
        locale = LocalePreferences.getDefaultAppLocale(),
        clickEventListener = { bookingViewModel.fetchSingleBooking() }
    )

    /**
     * The order here is the display order: task rows first, then the state row, then the error
     * row. handleError and setTasksState both empty the task list, so their own row is not shown
     * under stale tasks.
     */
    private val concatAdapter = ConcatAdapter(tasksAdapter, noTasksAdapter, errorAdapter)

    /**
     * Both view models are scoped to booking_nav_graph, so other fragments in that graph get the
     * same instances while the graph is on the back stack.
     */
    private val bookingViewModel: BookingViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)

    private val vM: TasksViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTasksBinding
        get() = FragmentTasksBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tasks.initAdapter(concatAdapter)
        binding.tasks.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val manager = recyclerView.layoutManager as LinearLayoutManager
                        // Because task rows come first in the concat adapter, this position is
                        // also the task index. It is RecyclerView.NO_POSITION (-1) when nothing is
                        // visible.
                        vM.setScrollPosition(manager.findFirstVisibleItemPosition())
                    }
                }
            }
        )

        // Collectors run while the view exists, even when it is stopped, so list updates are
        // checked against isAdded below.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // collectLatest drops the handling of an older value once a newer one arrives.
                vM.loadingStateFlow.collectLatest {
                    binding.loadingIndicator.isVisible = it
                }
            }

            launch {
                vM.tasksFlow.collect { (list, scrollPosition) ->
                    if (isAdded) {
                        tasksAdapter.submitList(list)
                        // Position 0 is skipped because the list already starts at the top. For
                        // example, if the user leaves from row 12 to file a report, the next
                        // emission of (list, 12) scrolls there once and then clears the flag.
                        if (scrollPosition > 0 && shouldScrollToPosition) {
                            binding.tasks.scrollToPosition(scrollPosition)
                            shouldScrollToPosition = false
                        }
                    }
                }
            }

            launch {
                vM.taskUpdateUiFlow.collect {
                    // Updates only the affected row in place instead of resubmitting the whole
                    // list.
                    tasksAdapter.updateItemState(it)
                }
            }

            launch {
                vM.taskCompletionStateFlow.collectLatest {
                    // A null state means none has been computed yet, so nothing on screen is
                    // changed.
                    it ?: return@collectLatest
                    handleCompletionState(it)
                }
            }

            launch {
                vM.tasksUiStateFlow.collectLatest {
                    it ?: return@collectLatest
                    setTasksState(it)
                }
            }

            launch {
                vM.errorStateFlow.collectLatest {
                    // Null is handled too: it still clears both list adapters, shows the progress
                    // container and submit button, and passes null to the error adapter.
                    handleError(it)
                }
            }
        }

        observe(bookingViewModel.bookingDetailsObservable) {
            // Every new booking-details value re-initialises the tasks without forcing a network
            // call. The progress maximum pairs with submittedCount, which becomes the progress in
            // handleCompletionState.
            vM.init(visit = it, forceNetworkCall = false)
            binding.progressIndicator.max = it.totalBookingTasks
        }

        binding.submitButton.setOnClickListener {
            // isActivated is true only when readyToSubmitCount > 0. An inactive button stays
            // clickable and explains with a dialog instead of syncing.
            if (it.isActivated) {
                vM.syncTasks()
            } else {
                DialogsConsolidator.showDialog(requireContext()) {
                    setTitle(R.string.task_error_dialog_unable_to_submit_title)
                    setMessage(R.string.task_error_dialog_unable_to_submit_message)
                    setPositiveButton(com.selsano.client.mpluscare.R.string.okay_short, null)
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is hidden at once; refresh progress is shown by loadingIndicator
            // through loadingStateFlow.
            binding.swipeRefreshLayout.isRefreshing = false
            vM.forceRefresh()
        }
    }

    private fun handleError(failure: UiAdapterErrorState.NetworkFailure?) {
        noTasksAdapter.setTaskState(
            tasksState = null
        )
        tasksAdapter.submitList(null)

        binding.apply {
            tasksProgressContainer.isVisible = failure == null
            submitButton.isVisible = failure == null
        }

        errorAdapter.submitError(failure)
    }

    private fun handleCompletionState(uiState: TasksCompletionUiState) {
        val isBookingStarted = uiState.isVisitStarted
        binding.apply {
            submitButton.apply {
                // Activation is what the click listener in onViewCreated checks to choose between
                // syncing and the error dialog.
                isActivated = uiState.readyToSubmitCount > 0
                text = when {
                    // With total 5, submitted 2 and ready 3, this reads "all to sync" with 3. When
                    // everything is already submitted, the nothing-to-sync label is shown
                    // instead.
                    uiState.readyToSubmitCount > 0 && uiState.readyToSubmitCount + uiState.submittedCount == uiState.totalCount -> getString(R.string.task_action_state_all_to_sync, uiState.readyToSubmitCount)
                    // For example, with total 5, submitted 1 and ready 2, the counts do not add up
                    // to the total, so this label is used with the ready count and remainingCount.
                    uiState.readyToSubmitCount > 0 -> getString(R.string.task_action_state_some_to_sync, uiState.readyToSubmitCount, uiState.remainingCount)
                    else -> getString(R.string.task_action_state_nothing_to_sync)
                }
            }
            progressIndicator.progress = uiState.submittedCount
            // Before the visit starts, only the not-started message is shown. Once it starts, the
            // progress bar and submit button are shown instead.
            errorMessage.isVisible = !isBookingStarted
            progressIndicator.isVisible = isBookingStarted
            submitButton.isVisible = isBookingStarted
            if (!isBookingStarted) {
                progressCount.setText(R.string.task_error_visit_not_started_title)
                errorMessage.setText(R.string.task_error_visit_not_started_description)
                statusIcon.setImageResource(R.drawable.ic_task_not_started)
                statusIcon.imageTintList = ColorStateList.valueOf(
                    requireContext().getColor(com.selsano.client.mpluscare.R.color.red_400)
                )
            } else {
                statusIcon.setImageResource(R.drawable.ic_tasks_check)
                statusIcon.imageTintList = requireContext().getColorStateList(R.color.color_task_submit_button)

                progressCount.text = getString(R.string.task_state_to_be_submit, uiState.remainingCount)

                // The icon stays disabled until at least one task has been submitted.
                statusIcon.isEnabled = (uiState.submittedCount != 0)
            }
        }
    }

    private fun showTimeCompletedDialog(taskUiDto: TasksUiDto) {
        // Null until the booking has loaded. In that case bookingTimes is null and the picker
        // starts at the current device-zone time.
        val booking = bookingViewModel.bookingDetailsObservable.value
        val bookingTimes = booking?.bookingTimes
        // Current time in the booking's own zone when known, matching the booking times below,
        // otherwise in the device's default zone.
        val localTime = LocalTime.now(
            bookingTimes?.let { ZoneId.of(it.timezone.timeZoneId) } ?: ZoneId.systemDefault()
        )
        val timePickerBuilder = MaterialTimePicker.Builder()
            .setTitleText(R.string.task_label_select_time)
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setInputMode(INPUT_MODE_CLOCK)
        if (bookingTimes == null) {
            timePickerBuilder.setHour(localTime.hour)
            timePickerBuilder.setMinute(localTime.minute)
        } else {
            // Keeps the same instant but reads the clock time in the booking's zone, so it can be
            // compared with localTime, which uses that zone too.
            val startTime = bookingTimes.startDate.atZoneSameInstant(ZoneId.of(bookingTimes.timezone.timeZoneId)).toLocalTime()
            val endTime = bookingTimes.endDate.atZoneSameInstant(ZoneId.of(bookingTimes.timezone.timeZoneId)).toLocalTime()

            // Preselect the current time, kept within the booking's start and end
            timePickerBuilder.apply {
                when {
                    // With a booking from 09:00 to 11:00, a current time of 08:15 preselects
                    // 09:00, 11:40 preselects 11:00, and 10:05 stays 10:05.
                    localTime.isBefore(startTime) -> {
                        setHour(startTime.hour)
                        setMinute(startTime.minute)
                    }

                    localTime.isAfter(endTime) -> {
                        setHour(endTime.hour)
                        setMinute(endTime.minute)
                    }

                    else -> {
                        setHour(localTime.hour)
                        setMinute(localTime.minute)
                    }
                }
            }
        }

        val dialog = timePickerBuilder.build().also { picker ->
            picker.addOnPositiveButtonClickListener {
                // MaterialTimePicker reports hour as 0–23 even with the 12-hour clock format,
                // which matches what LocalTime.of expects.
                val date = LocalTime.of(picker.hour, picker.minute)
                vM.onTimeSelected(taskUiDto, date)
            }
        }
        timePicker = dialog
        dialog.show(childFragmentManager, "TimePicker")
    }

    private fun showDurationTime(taskUiDto: TasksUiDto) {
        // Only the task id is passed to the duration dialog.
        val action = BookingFragmentDirections.actionGlobalTaskDurationDialog(
            taskUiDto.taskId
        )
        action.navigateWith(this)
    }

    private fun setTasksState(tasksState: TasksStatesAdapter.TasksState) {
        binding.apply {
            // Hides the progress area and submit button while a state row is shown.
            // handleCompletionState shows them again when it next runs.
            tasksProgressContainer.isVisible = false
            submitButton.isVisible = false
        }
        noTasksAdapter.setTaskState(tasksState)
        tasksAdapter.submitList(null)
    }

    override fun onDestroyView() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws when this runs
        // after the state has been saved. The reference is then dropped.
        timePicker?.dismissAllowingStateLoss()
        timePicker = null
        super.onDestroyView()
    }
}
