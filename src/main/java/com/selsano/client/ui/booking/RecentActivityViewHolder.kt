/*
 * Binds one recent activity row and decides what a tap does. An entry with a task or at least one
 * URL opens TaskDetailsActivity. The intent carries the task as JSON, or else the first URL, plus
 * the id and time. An entry with neither shows a confirmation dialog whose confirm button opens
 * the dialer with the organization's phone number. The dialog's message and button label depend on
 * the entry's type and header.
 */
package com.selsano.client.ui.booking

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.selsano.client.R
import com.selsano.client.databinding.ListItemRecentActivityBinding
import com.selsano.client.model.dto.booking.RecentActivityData
import com.selsano.client.ui.booking.tasks.TaskDetailsActivity
import com.selsano.core.model.caregiver.network.booking.TimelineItemTask
import com.selsano.core.model.json.moshi
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.preferences.features.organization.OrganizationHelper

class RecentActivityViewHolder(
    private val binding: ListItemRecentActivityBinding,
    private val organizationHelper: OrganizationHelper
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "RecentActivityViewHolder"
    }

    @Suppress("ClickableViewAccessibility")
    fun bind(data: RecentActivityData) {
        binding.recentActivityDescription.text = data.header
        binding.recentActivityTime.text = data.time
        // This routing guarantees goToTaskDetailActivity only sees entries with a task or a
        // non-empty urls list.
        if (data.task == null && data.urls.isEmpty()) {
            binding.root.setOnClickListener {
                showUndoActionDialog(data)
            }
        } else {
            binding.root.setOnClickListener { goToTaskDetailActivity(data) }
        }
    }

    private fun goToTaskDetailActivity(data: RecentActivityData) {
        val intent = Intent(itemView.context, TaskDetailsActivity::class.java)
        // If TaskDetailsActivity is already in the back stack, the activities above it are cleared
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if(data.task != null)
        {
            // A task takes priority over URLs. It is sent as a moshi JSON string under "task", so
            // the receiver must parse it as TimelineItemTask.
            intent.putExtra("task", moshi.adapter(TimelineItemTask::class.java).toJson(data.task))
        }
        else{
            // Reached only when task is null, and bind then guarantees urls has at least one
            // element.
            intent.putExtra("imageUrl", data.urls[0]);
        }
        intent.putExtra("id", data.id)
        intent.putExtra("time", data.time)
        itemView.context.startActivity(intent)
    }

    private fun showUndoActionDialog(data: RecentActivityData) {
        var title: String
        var message: String

        // The comparisons are exact and case-sensitive. For example, type "photo" with header
        // "Done" gets the undo-question message, while type "text" or header "Checked Out" gets
        // the checked-out message.
        if(data.type != "text" && data.type != "report" && data.header != "Checked Out") {
            message = itemView.context.getString(R.string.undo_action_question)
            title = itemView.context.getString(com.selsano.client.mpluscare.R.string.send_button_label)
        } else {
            message = itemView.context.getString(R.string.undo_action_checked_out)
            title = itemView.context.getString(com.selsano.client.mpluscare.R.string.call_button_label)
        }
        AlertDialog.Builder(itemView.context).apply {
            setTitle(R.string.undo_action_title)
            setMessage(message)
            // The button label changes with the branch above, but either way confirming opens the
            // dialer.
            setPositiveButton(title) { _, _ ->
                makeUndoRequestCall()
            }
            setNegativeButton(
                itemView.context.getString(com.selsano.client.mpluscare.R.string.cancel),
                { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
            )

            show()
            // The log names the dialog by a fixed title text and includes the chosen message.
            Log.i(
                TAG,
                "Has shown dialog with title \"Confirm Undo\" and message \"$message\"."
            )
        }
    }

    private fun makeUndoRequestCall() {
        with(
            Intent(Intent.ACTION_DIAL).apply {
                // The organization's number is appended to the tel: scheme. ACTION_DIAL fills in
                // the dialer without calling.
                data = Uri.parse("tel:" + organizationHelper.generateOrganizationPhoneNumber())
            }
        ) {
            itemView.context.startActivity(this)
        }
    }

}
