/*
 * Shows task items in a RecyclerView, with one view holder subtype for each task subtype, and uses
 * the layout id as the view type. getItemViewType picks the layout, onCreateViewHolder builds the
 * matching holder and wires its callbacks, and onBindViewHolder fills it in. The updateListener of
 * each live holder is kept in listeners so that updateItemState can push a changed task to those
 * holders.
 */
package com.selsano.client.ui.booking.tasks.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.client.R
import com.selsano.client.model.dto.booking.tasks.TasksUiDto
import com.selsano.client.ui.booking.tasks.TasksSeeMoreHelper
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.ext.disableChildViews
import com.selsano.core.ui.ext.enableChildViews

internal class TasksAdapter(
    private val updateCallback: (TasksUiDto) -> Unit,
    private val taskReportClickListener: (TasksUiDto.Report) -> Unit = {},
    private val timeCompletedClickListener: (TasksUiDto) -> Unit = {},
    private val durationClickListener: (TasksUiDto) -> Unit = {}
) : ListAdapter<TasksUiDto, TasksViewHolder>(TasksItemCallback()) {
    // This one helper instance is given to every holder the adapter creates, so all holders use
    // the same object.
    private val seeMoreHelper: TasksSeeMoreHelper = TasksSeeMoreHelper()

    // Gets one entry per view holder not sitting in the recycled pool; updateItemState calls every
    // one of them.
    private val listeners = ArrayList<(TasksUiDto) -> Unit>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TasksViewHolder {
        // The view type is itself a layout id (see getItemViewType), so it can be inflated
        // directly.
        val view = parent.inflateRvView(viewType)

        // A viewType that getItemViewType does not produce falls to null, and the trailing error
        // call throws an IllegalStateException.
        return when (viewType) {
            // Unlike the other holders, the checkbox holder receives updateCallback at bind time
            // through bind(item, updateCallback), not here.
            R.layout.item_task_body_checkbox -> TasksViewHolder.CheckBoxTaskViewHolder(
                view,
                seeMoreHelper,
                timeCompletedClickListener,
                durationClickListener
            )
            R.layout.item_task_body_number -> TasksViewHolder.NumberTaskViewHolder(
                view,
                seeMoreHelper,
                timeCompletedClickListener,
                durationClickListener
            ).apply { bindView(updateCallback) }
            R.layout.item_task_body_radio -> TasksViewHolder.RadioTaskViewHolder(
                view,
                seeMoreHelper,
                timeCompletedClickListener,
                durationClickListener
            ).apply { bindView(updateCallback) }
            // The report holder gets taskReportClickListener instead of updateCallback.
            R.layout.item_task_body_report -> TasksViewHolder.ReportTaskViewHolder(
                view,
                seeMoreHelper,
                timeCompletedClickListener,
                durationClickListener
            ).apply { bindView(taskReportClickListener) }
            R.layout.item_task_body_text -> TasksViewHolder.TextTaskViewHolder(
                view,
                seeMoreHelper,
                timeCompletedClickListener,
                durationClickListener
            ).apply { bindView(updateCallback) }
            else -> null
        }?.also {
            // This registers a freshly created holder. Holders that were recycled and then reused
            // are registered again in onBindViewHolder.
            listeners.add(it.updateListener)
        } ?: error("Wait a minute, how did this happen... We're smarter than this?!")
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while it covers every TasksUiDto
        // subtype. Adding a subtype forces a new layout mapping here.
        return when (getItem(position)) {
            is TasksUiDto.CheckBox -> R.layout.item_task_body_checkbox
            is TasksUiDto.Number -> R.layout.item_task_body_number
            is TasksUiDto.Radio -> R.layout.item_task_body_radio
            is TasksUiDto.Text -> R.layout.item_task_body_text
            is TasksUiDto.Report -> R.layout.item_task_body_report
        }
    }

    override fun onBindViewHolder(holder: TasksViewHolder, position: Int) {
        val item = getItem(position)
        holder.task = item
        // A holder removed in onViewRecycled and then rebound would otherwise stop getting
        // updateItemState calls. The contains check prevents duplicate entries.
        if (!listeners.contains(holder.updateListener)) {
            listeners.add(holder.updateListener)
        }

        when (holder) {
            is TasksViewHolder.TextTaskViewHolder -> {
                // The type check guards against a holder and item of different kinds. On a
                // mismatch no data is bound, but the header, footer and status below are still
                // set.
                if (item is TasksUiDto.Text) {
                    holder.bindData(item)
                }
            }
            is TasksViewHolder.NumberTaskViewHolder -> {
                if (item is TasksUiDto.Number) {
                    holder.bindData(item)
                }
            }
            is TasksViewHolder.CheckBoxTaskViewHolder -> {
                if (item is TasksUiDto.CheckBox) {
                    holder.bind(item, updateCallback)
                }
            }
            is TasksViewHolder.RadioTaskViewHolder -> {
                if (item is TasksUiDto.Radio) {
                    holder.bindData(item)
                }
            }
            is TasksViewHolder.ReportTaskViewHolder -> {
                if (item is TasksUiDto.Report) {
                    holder.bindData(item)
                }
            }
        }
        holder.setHeader(item)
        holder.setFooter(item)
        holder.setStatus(item)
        // A null isVisitStarted takes the enable branch. Both branches are needed because a reused
        // holder may still carry the disabled state of its previous item.
        if (item.isVisitStarted == false) {
            holder.getRootCard().disableChildViews(0.6f)
        } else {
            holder.getRootCard().enableChildViews()
        }
    }

    override fun onViewRecycled(holder: TasksViewHolder) {
        super.onViewRecycled(holder)
        // Without this, recycled holders would keep receiving updates for items they no longer
        // show.
        listeners.remove(holder.updateListener)
    }

    // Sends the same item to every registered holder, whatever task that holder currently shows.
    // The adapter does no filtering of its own.
    fun updateItemState(item: TasksUiDto) {
        for (listener in listeners)
            listener.invoke(item)
    }

}
