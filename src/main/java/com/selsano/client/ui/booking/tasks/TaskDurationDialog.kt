/*
 * Shows a dialog that cannot be cancelled, with two number pickers for hours and minutes. On the
 * positive button it sends the picked values, together with the task id from the navigation
 * arguments, to the TasksViewModel scoped to the booking navigation graph. Other destinations in
 * that graph share that one view model instance.
 */
package com.selsano.client.ui.booking.tasks

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.client.R
import com.selsano.client.databinding.DialogTaskDurationBinding
import com.selsano.client.ui.booking.tasks.list.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class TaskDurationDialog : Hilt_TaskDurationDialog() {

    lateinit var durationBinding: DialogTaskDurationBinding
    /**
     * Scoped to booking_nav_graph, so this dialog must be opened inside that graph; it then shares
     * one instance with the graph's other destinations.
     */
    private val tasksViewModel: TasksViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)
    private val args: TaskDurationDialogArgs by navArgs()

    /**
     * Back presses and outside taps do not close the dialog, so it only closes through one of its
     * buttons.
     */
    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        durationBinding = DialogTaskDurationBinding.inflate(layoutInflater)
        durationBinding.minutesPicker.run {
            minValue = 0
            maxValue = 59
        }
        // Hours run from 0 to 24 without wrapping, so scrolling past 24 stops there. The minutes
        // picker keeps its default wrapping, so 59 rolls to 0 without changing the hours.
        durationBinding.hoursPicker.run {
            minValue = 0
            maxValue = 24
            wrapSelectorWheel = false
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.task_label_duration)
            .setMessage(R.string.task_duration)
            .setView(durationBinding.root)
            .setPositiveButton(com.selsano.client.mpluscare.R.string.okay_short) { _, _ ->
                parseAndSendResults()
            }
            .setNegativeButton(com.selsano.client.mpluscare.R.string.cancel) { dialog, _ ->
                // do nothing
            }.show()
    }

    /**
     * Reads the pickers at the moment of the click. For example, 1 and 30 becomes
     * onDurationSet(taskId, 1, 30); anything up to 24 hours 59 minutes can reach the view model.
     */
    private fun parseAndSendResults() {
        val hours: Int = durationBinding.hoursPicker.value
        val minutes: Int = durationBinding.minutesPicker.value
        tasksViewModel.onDurationSet(args.taskId, hours, minutes)
    }
}
