/*
 * Renders one form section as a read-only, collapsible block: it shows a title, an optional
 * description and a nested list. The nested list holds either the section's categories or its
 * questions. Clicking the header toggles the content's visibility and the arrow's rotation
 * together through showContent. Each bind resets the open state to whatever the inflated layout
 * started with, and builds a fresh nested adapter.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.features.forms.databinding.ListItemFormReadOnlySectionBinding
import com.lanvalio.features.forms.ui.CategoryToggleListener

class FormReadOnlySectionViewHolder(
    private val binding: ListItemFormReadOnlySectionBinding,
    private val awsConfiguration: AwsConfiguration?,
    private val categoryToggleListener: CategoryToggleListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is read once, when the holder is built and before any bind has changed the content's
     * visibility. Later binds therefore restore the layout's default instead of the open state a
     * recycled holder was left in.
     */
    private val initiallyOpen = binding.listItemFormReadOnlySectionContent.visibility == View.VISIBLE

    fun bind(section: FormSection) {
        binding.listItemFormReadOnlySectionTitle.text = section.title
        populateDescription(section.description)
        showContent(initiallyOpen)
        binding.listItemFormReadOnlySectionHeader.setOnClickListener {
            // This toggles against the current visibility of the content, so the open state lives
            // in the view itself. bind resets it to the layout's initial state.
            showContent(binding.listItemFormReadOnlySectionContent.visibility != View.VISIBLE)
        }
        setAdapter(section)
    }

    private fun populateDescription(description: String?) {
        // A null description hides the view. A blank one such as "  " is still assigned but also
        // ends up GONE, so only text with visible characters is shown.
        if (description != null) {
            binding.listItemFormReadOnlySectionDescription.text = description
            binding.listItemFormReadOnlySectionDescription.visibility =
                if (description.isBlank()) View.GONE else View.VISIBLE
        } else {
            binding.listItemFormReadOnlySectionDescription.visibility = View.GONE
        }
    }

    private fun showContent(isOpen: Boolean) {
        val visibility = if (isOpen) View.VISIBLE else View.GONE
        // The arrow points along the header at 0 degrees when open and is turned a quarter turn
        // back at -90 when collapsed.
        val arrowRotation = if (isOpen) 0f else -90f
        binding.listItemFormReadOnlySectionContent.visibility = visibility
        binding.listItemFormReadOnlySectionArrow.rotation = arrowRotation
    }

    private fun setAdapter(section: FormSection) {
        // Categories take precedence, and the questions list is shown only when there are no
        // categories. A new adapter is created on every bind, so a recycled holder never keeps the
        // previous section's rows.
        val adapter: RecyclerView.Adapter<*> = if (section.categories.isNotEmpty()) {
            FormCategoryAdapter(false, awsConfiguration, categoryToggleListener, null, null, null, null, null).apply {
                submitList(section.categories)
            }
        } else {
            FormQuestionAdapter(false, awsConfiguration, null, null, null, null, null).apply {
                submitList(section.questions)
            }
        }

        binding.listItemFormReadOnlySectionList.layoutManager = LinearLayoutManager(itemView.context)
        binding.listItemFormReadOnlySectionList.adapter = adapter
    }
}
