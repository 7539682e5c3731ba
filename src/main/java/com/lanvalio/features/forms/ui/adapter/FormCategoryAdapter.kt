/*
 * Shows a list of form categories in a RecyclerView, one FormCategoryViewHolder per row, and hands
 * every holder the same edit flag, AWS configuration and listeners. The adapter does not store
 * whether a category is open or whether required questions are emphasized. onBindViewHolder asks
 * categoryToggleListener and requiredQuestionsToggleListener for both values each time a row
 * binds. submitList replaces the whole list, and both it and the required-questions toggle refresh
 * every row with notifyDataSetChanged.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.FormCategory
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.features.forms.databinding.ListItemFormCategoryBinding
import com.lanvalio.features.forms.ui.CategoryToggleListener
import com.lanvalio.features.forms.ui.ImageHandlingListener
import com.lanvalio.features.forms.ui.OpenInputDialogListener
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener
import com.lanvalio.features.forms.ui.RequiredQuestionsToggleListener

class FormCategoryAdapter(
    private val canEdit: Boolean,
    private val awsConfiguration: AwsConfiguration?,
    private val categoryToggleListener: CategoryToggleListener,
    private val questionListener: QuestionUpdateListener?,
    private val requiredQuestionsToggleListener: RequiredQuestionsToggleListener?,
    private val dialogListener: OpenInputDialogListener?,
    private val fragmentListener: OpenInputFragmentListener?,
    private val imageHandlingListener: ImageHandlingListener?,
) : RecyclerView.Adapter<FormCategoryViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until the first submitList; it is only ever replaced,
     * never mutated.
     */
    private var data: List<FormCategory> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormCategoryViewHolder =
        FormCategoryViewHolder(
            ListItemFormCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            canEdit,
            awsConfiguration,
            categoryToggleListener,
            questionListener,
            requiredQuestionsToggleListener,
            dialogListener,
            fragmentListener,
            imageHandlingListener
        )

    override fun onBindViewHolder(holder: FormCategoryViewHolder, position: Int) {
        // Open state is looked up by row position, so it follows the index rather than the
        // category itself.
        val isOpen = categoryToggleListener.isCategoryOpen(position)
        // With no required-questions listener, emphasis is off for every row.
        val isRequired = requiredQuestionsToggleListener?.shouldEmphasizeRequiredQuestions()
            ?: false
        holder.bind(data[position], isOpen, isRequired)
    }

    override fun getItemCount(): Int = data.size

    fun submitList(list: List<FormCategory>?) {
        // A null list clears the rows instead of failing.
        data = list ?: emptyList()
        // Every row is rebound; no item-level diff is computed here.
        notifyDataSetChanged()
    }

    fun toggleRequiredQuestionVisualsAndNotify() {
        // The listener owns the emphasis state. Refreshing every row makes each rebind read the
        // flipped value through shouldEmphasizeRequiredQuestions. With a null listener the rows
        // still refresh, but emphasis stays false.
        requiredQuestionsToggleListener?.toggleRequiredQuestions()
        notifyDataSetChanged()
    }
}
