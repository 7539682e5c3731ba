/*
 * Shows one chosen task with its header, an optional instruction line, and edit and remove
 * buttons. Both buttons are shown only when canEdit is true. Edit navigates to the task edit
 * screen with the question, the task and its row position. Remove passes that position to
 * deleteHandler, which the owning question view uses to delete the task.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

class SelectedTaskViewHolder(
    private val binding: ListItemFormQuestionChosenItemBinding,
    private val question: Question,
    private val fragmentListener: OpenInputFragmentListener?,
    private val canEdit: Boolean,
    private val deleteHandler: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(task: FormTask) {
        binding.apply {
            // One value drives both buttons, so they are always shown or hidden together.
            val visibility = if (canEdit) {
                View.VISIBLE
            } else {
                View.GONE
            }
            listItemFormQuestionChosenItemName.text = task.header
            // Only the first instruction is used. A null or empty list gives null, which hides the
            // subtext.
            val instruction = task.instructions?.getOrNull(0)
            // A blank instruction is hidden too, so an empty line is never shown.
            if (instruction.isNullOrBlank()) {
                listItemFormQuestionChosenItemSubtext.isGone = true
            } else {
                // The instruction is placed into a string template and then parsed as HTML in
                // compact mode, so any markup in the template or the instruction is rendered, not
                // shown as text.
                val text = root.context.getString(R.string.form_selected_task_instruction_template, instruction)
                listItemFormQuestionChosenItemSubtext.isVisible = true
                listItemFormQuestionChosenItemSubtext.text = HtmlCompat.fromHtml(
                    text,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
            listItemFormQuestionChosenItemEditButton.visibility = visibility
            listItemFormQuestionChosenItemRemoveButton.visibility = visibility
            listItemFormQuestionChosenItemEditButton.setOnClickListener {
                // The position is read at click time and passed as updateIndex, so the edit screen
                // knows which entry of the question's task list to replace.
                showFormTaskEditFragment(question, task, bindingAdapterPosition)
            }
            listItemFormQuestionChosenItemRemoveButton.setOnClickListener {
                // The current adapter position is sent to the handler, which removes the task at
                // that index.
                deleteHandler.invoke(bindingAdapterPosition)
            }
        }
    }

    private fun showFormTaskEditFragment(
        question: Question,
        task: FormTask,
        updateIndex: Int
    ) {
        val action =
            FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToFormTaskEditFragment(
                question,
                task,
                updateIndex
            )
        // Nothing happens when no fragment listener was supplied.
        fragmentListener?.showInputFragment(action)
    }
}
