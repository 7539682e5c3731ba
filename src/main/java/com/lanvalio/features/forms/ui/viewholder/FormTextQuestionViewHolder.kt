/*
 * Binds one free-text form question to its list row: it shows the question text and the current
 * answer, marks required questions, and sets how the answer can be changed. An editable row opens
 * an input dialog through dialogListener. The dialog's callback writes the answer back into the
 * same Question object and then reports it to questionListener. A read-only row renders the answer
 * as markdown with HTML support and has no click handler.
 */
package com.lanvalio.features.forms.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTextBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.OpenInputDialogListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

internal class FormTextQuestionViewHolder(
    private val binding: ListItemFormQuestionTextBinding,
    private val dialogListener: OpenInputDialogListener?,
    private val questionListener: QuestionUpdateListener?,
    private val canEdit: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each branch below either sets or clears the value's click listener, so a recycled row never
     * keeps the handler of the question it showed before.
     */
    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.listItemFormQuestionTextDescription.text = question.questionText
        binding.listItemFormQuestionTextValue.text = question.questionValue

        // A required row always shows the asterisk. A non-required row hides both markers with
        // GONE so they take no space.
        if (question.isRequired) {
            requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
        } else {
            clearRequiredQuestionVisuals()
        }

        if (canEdit) {
            binding.listItemFormQuestionTextValue.setOnClickListener {
                showTextInputDialog(question)
            }
        } else {
            val markwon = Markwon.builder(binding.root.context)
                .usePlugin(HtmlPlugin.create())
                .build()

            // This replaces the plain text set above with rendered markdown and HTML, and a null
            // answer renders as an empty string. The hint is cleared so no placeholder shows in a
            // read-only row.
            markwon.setMarkdown(binding.listItemFormQuestionTextValue, question.questionValue.orEmpty())
            binding.listItemFormQuestionTextValue.hint = ""

            binding.listItemFormQuestionTextValue.setOnClickListener(null)
        }
    }

    /**
     * Nothing happens when dialogListener is null. The callback changes the bound Question in
     * place before notifying, so the listener receives the object that already holds the new
     * answer.
     */
    private fun showTextInputDialog(question: Question) {
        dialogListener?.showInputDialogFragment(
            question = question,
            isNumberInput = false,
        ) { answer ->
            // Update UI
            question.questionValue = answer
            binding.listItemFormQuestionTextValue.text = answer
            // Notify listener of the updated answer
            questionListener?.onQuestionUpdated(question)
        }
    }

    private fun requiredQuestionLogic(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        binding.listItemFormQuestionTextRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        // The indicator uses INVISIBLE rather than GONE so the row keeps its layout. For example,
        // emphasis on with an incomplete answer gives VISIBLE, while emphasis on with a complete
        // answer gives INVISIBLE.
        val visibility = if (emphasizeRequiredQuestions && !isComplete) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.listItemFormQuestionTextRequiredIndicator.visibility = visibility
    }

    private fun clearRequiredQuestionVisuals() {
        binding.listItemFormQuestionTextRequiredAsterisk.visibility = View.GONE
        binding.listItemFormQuestionTextRequiredIndicator.visibility = View.GONE
    }
}
