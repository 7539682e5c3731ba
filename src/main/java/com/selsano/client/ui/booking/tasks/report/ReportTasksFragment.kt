/*
 * Shows a report of one task's subtasks, chosen by the task id from the navigation arguments. The
 * fragment prepares the list and header, starts the view model with that id, and then collects its
 * flows. The flows feed the adapter, the header "see more" helper and the toolbar. Subtask edits
 * made in the adapter return to the view model through updateSubTask. On pause, the toolbar goes
 * back to its default style. When the view is destroyed, the view model is asked to sync pending
 * update requests.
 */
package com.selsano.client.ui.booking.tasks.report

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.client.R
import com.selsano.client.databinding.FragmentReportTasksBinding
import com.selsano.client.model.dto.booking.tasks.TaskUiHeaderDto
import com.selsano.client.ui.booking.tasks.TasksSeeMoreHelper
import com.selsano.client.ui.booking.tasks.adapters.TasksAdapter
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.features.shared.ui.base.BaseActivity
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ReportTasksFragment : Hilt_ReportTasksFragment<FragmentReportTasksBinding>() {

    private val taskIdArg: ReportTasksFragmentArgs by navArgs()
    private val vM: ReportTasksViewModel by viewModels()

    private val seeMoreHelper = TasksSeeMoreHelper()

    /**
     * The lambda reads vM only when the adapter calls it, so building the adapter as a field does
     * not touch the view model before the fragment is attached.
     */
    private val tasksAdapter: TasksAdapter = TasksAdapter(
        updateCallback = { vM.updateSubTask(it) }
    )

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentReportTasksBinding = FragmentReportTasksBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before init runs and before the flows are collected, so the
        // first submitted list already has a RecyclerView to show it.
        setupUI()

        vM.init(taskIdArg.taskID)

        // Each flow gets its own launch because collect suspends, so a single coroutine would
        // never reach the second or third collector.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.reportTasksFlow.collect {
                    tasksAdapter.submitList(it)
                }
            }

            launch {
                vM.taskHeaderFlow.collect(::mapTaskHeaderDetails)
            }

            launch {
                vM.subtaskUpdateFlow.collect {
                    tasksAdapter.updateItemState(it)
                }
            }
        }

        // Collected from RESUMED, so the toolbar that onPause resets is set again on resume.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch {
                vM.tasksCompletionFlow.collect {
                    // Null emissions are skipped, so the toolbar keeps whatever style it last had.
                    it ?: return@collect
                    // For example, a remainingCount of 0 gives the completed strings on green. A
                    // count of 3 keeps vM.taskHeader as the title and formats 3 into the "to be
                    // completed" subtitle with default colours.
                    when (it.remainingCount) {
                        0 -> {
                            val title =
                                getString(R.string.task_report_title_state_all_completed)
                            val subtitle =
                                getString(R.string.task_report_subtitle_state_all_completed)
                            setCompletedColours(title, subtitle)
                        }

                        else -> {
                            setDefaultColors(
                                title = vM.taskHeader,
                                subtitle = getString(
                                    R.string.task_report_state_to_be_completed,
                                    it.remainingCount
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The helper is given the navigation task id along with each emitted header.
     */
    private fun mapTaskHeaderDetails(taskUiHeaderDto: TaskUiHeaderDto) {
        with(binding) {
            seeMoreHelper.setupHeaderSeeMoreLogic(
                headerDto = taskUiHeaderDto,
                headerBinding = header,
                taskId = taskIdArg.taskID
            )
        }
    }

    private fun setupUI() {
        /* Tasks */
        with(binding) {
            tasks.initAdapter(tasksAdapter)
            /* Header */
            with(header) {
                // The report header hides its title, completion time and bottom divider from the
                // start.
                title.visibility = View.GONE
                completedByTime.visibility = View.GONE
                bottomDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Nothing changes if the hosting activity is not a BaseActivity.
     */
    private fun updateToolbar(
        @ColorRes textColor: Int,
        @ColorRes backgroundColour: Int,
        @ColorRes navigationColor: Int,
        title: String?,
        subtitle: String?
    ) {
        (activity as? BaseActivity<*>)?.updateToolbar {
            this.setSubtitleTextColor(this.context.getColor(textColor))
            this.setTitleTextColor(this.context.getColor(textColor))
            this.setBackgroundColor(requireContext().getColor(backgroundColour))

            // mutate gives this icon its own drawable state, so the colour filter does not tint
            // other users of the same resource. A missing icon stays null.
            val drawable = this.navigationIcon?.mutate()

            drawable?.colorFilter = PorterDuffColorFilter(
                requireContext().getColor(navigationColor),
                PorterDuff.Mode.SRC_ATOP
            )

            this.navigationIcon = drawable
            this.title = title
            this.subtitle = subtitle
        }
    }

    private fun setCompletedColours(title: String?, subtitle: String?) {
        updateToolbar(
            textColor = com.selsano.client.mpluscare.R.color.pure_white,
            backgroundColour = com.selsano.client.mpluscare.R.color.green_500,
            navigationColor = com.selsano.client.mpluscare.R.color.pure_white,
            title = title,
            subtitle = subtitle
        )
    }

    private fun setDefaultColors(title: String?, subtitle: String?) {
        updateToolbar(
            textColor = com.selsano.client.mpluscare.R.color.black,
            backgroundColour = com.selsano.client.mpluscare.R.color.pure_white,
            navigationColor = com.selsano.client.mpluscare.R.color.maven_blue,
            title = title,
            subtitle = subtitle
        )
    }

    override fun onPause() {
        // Null title and subtitle clear both texts, and the colours go back to default while the
        // fragment is paused. This runs before super.onPause.
        setDefaultColors(null, null)
        super.onPause()
    }

    override fun onDestroyView() {
        // The sync request is made while the view model is still in scope, before the view is torn
        // down.
        vM.syncUpdateRequests()
        super.onDestroyView()
    }

}
