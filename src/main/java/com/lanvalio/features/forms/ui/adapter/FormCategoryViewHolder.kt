/*
 * Binds one FormCategory: its title, an optional description and a nested list of its questions.
 * The nested list is driven by a FormQuestionAdapter that is created once per holder. Open state
 * comes from two places. bind applies the isOpen value chosen by the parent adapter, while a
 * header click flips the content at once and reports the new state to the listener, so a later
 * bind agrees with it. Each bind sets the required-question emphasis before it submits that
 * category's questions.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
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

class FormCategoryViewHolder(
    private val binding: ListItemFormCategoryBinding,
    private val canEdit: Boolean,
    private val awsConfiguration: AwsConfiguration?,
    private val categoryToggleListener: CategoryToggleListener?,
    private val questionListener: QuestionUpdateListener?,
    private val requiredQuestionsToggleListener: RequiredQuestionsToggleListener?,
    private val dialogListener: OpenInputDialogListener?,
    private val fragmentListener: OpenInputFragmentListener?,
    private val imageHandlingListener: ImageHandlingListener?,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set in init, so it is non-null for the life of the holder; rebinding only swaps its data.
     */
    private var adapter: FormQuestionAdapter? = null

    /**
     * Runs once per holder, so a recycled holder keeps its nested adapter and click listener.
     */
    init {
        prepareQuestionList()
        setHeaderClick()
    }

    /**
     * Returns the nested adapter's submitList result, which is Unit? because the adapter field is
     * nullable.
     */
    fun bind(category: FormCategory, isOpen: Boolean, emphasizeRequiredQuestions: Boolean): Unit? {
        with(binding) {
            listItemFormCategoryTitle.text = category.title
            // A null description hides the view. A blank one sets the text but still hides it.
            category.description?.let {
                listItemFormCategoryDescription.text = it
                listItemFormCategoryDescription.isVisible = it.isNotBlank()
            } ?: run { listItemFormCategoryDescription.isVisible = false }
            showContent(isOpen)
        }
        // Set on every bind so a recycled holder does not keep the emphasis from the category it
        // showed before.
        adapter?.setRequiredQuestionVisuals(emphasizeRequiredQuestions)
        return adapter?.submitList(category.questions)
    }

    private fun showContent(isOpen: Boolean) {
        // 0 degrees is the open arrow pointing down, and -90 is the closed arrow pointing right.
        val arrowIconDegrees = if (isOpen) 0f else -90f
        val contentVisibility = if (isOpen) View.VISIBLE else View.GONE

        binding.listItemFormCategoryContent.visibility = contentVisibility
        binding.listItemFormCategoryArrow.rotation = arrowIconDegrees
    }

    private fun prepareQuestionList() {
        adapter = FormQuestionAdapter(
            canEdit,
            awsConfiguration,
            questionListener,
            requiredQuestionsToggleListener,
            dialogListener,
            fragmentListener,
            imageHandlingListener
        )
        binding.listItemFormCategoryQuestionList.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            // The qualified this is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@FormCategoryViewHolder.adapter
        }
    }

    private fun setHeaderClick() {
        binding.listItemFormCategoryHeader.setOnClickListener {
            // Toggles from what is on screen: visible content gives false and closes it, while
            // hidden content gives true and opens it.
            val isNowOpen = binding.listItemFormCategoryContent.visibility != View.VISIBLE
            // The listener is told first so the parent's isCategoryOpen returns the new state on
            // the next bind.
            categoryToggleListener?.toggleCategory(bindingAdapterPosition, isNowOpen)
            showContent(isNowOpen)
        }
    }

}
