/*
 * Lists the tasks chosen as a question's answer, one SelectedTaskViewHolder per task. The adapter
 * holds the question, the fragment listener, the edit flag and the delete handler, and passes them
 * to every holder it creates, so the rows can open the edit screen or report removals. submitList
 * replaces the data wholesale.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

class SelectedTaskAdapter(
    private val question: Question,
    private val fragmentListener: OpenInputFragmentListener?,
    private val canEdit: Boolean,
    private val deleteHandler: (position: Int) -> Unit
) : RecyclerView.Adapter<SelectedTaskViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until the first submit.
     */
    private var data: List<FormTask> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedTaskViewHolder {
        val binding = ListItemFormQuestionChosenItemBinding.inflate(
            /* inflater = */
            LayoutInflater.from(parent.context),
            /* parent = */
            parent,
            /* attachToParent = */
            false,
        )

        // Every holder shares one question and one handler, so edits and deletes from any row
        // refer to that question's task list by position.
        return SelectedTaskViewHolder(binding, question, fragmentListener, canEdit, deleteHandler)
    }

    override fun onBindViewHolder(holder: SelectedTaskViewHolder, position: Int) {
        // data[position] is in range because the count comes from data.size.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<FormTask>?) {
        // A null list becomes empty, and the full refresh rebinds every visible row.
        data = list ?: emptyList()
        notifyDataSetChanged()
    }
}
