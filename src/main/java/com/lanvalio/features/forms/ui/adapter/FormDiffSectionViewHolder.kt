/*
 * Renders a read-only form section that may carry change metadata. When the metadata is marked as
 * a diff section, bind builds a title from the change count, an optional assignee name and the
 * last-viewed time in the device's zone, and shows a count badge. Otherwise it clears the title
 * and hides the badge. The section body always opens on bind, and its header toggles it locally.
 * Its contents go into a nested non-editable list, using category rows when the section has
 * categories and question rows when it has none.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormDiffSectionBinding
import com.lanvalio.features.forms.ui.CategoryToggleListener

import java.time.ZoneId

class FormDiffSectionViewHolder(
    private val binding: ListItemFormDiffSectionBinding,
    private val awsConfiguration: AwsConfiguration?,
    private val categoryToggleListener: CategoryToggleListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The inner section binding, which the helpers below use for title, description, badge, arrow
     * and list.
     */
    private val sectionView = binding.listItemFormDiffSectionView

    fun bind(section: FormSection, assigneeName: String?) {
        with(binding) {
            // takeIf sends metadata that is not a diff section down the same path as null
            // metadata, to clearDiffUI.
            section.metadata
                ?.takeIf { it.isDiffSection }
                ?.let { metadata ->
                    val date = metadata.lastViewed.atZoneSameInstant(ZoneId.systemDefault())
                    val dateText = LocalizedDateTimeFormatter.ofPattern(dateFormat).format(date)
                    // Picks one of four strings by whether a name is present and whether the count
                    // is exactly 1. For example, no name and a count of 3 uses
                    // form_diff_title_no_name with 3 and the date, and a count of 1 uses a
                    // single-form string without the number.
                    val titleText = when {
                        assigneeName == null && metadata.diffCount == 1 -> binding.root.context.getString(
                            R.string.form_diff_title_no_name_single,
                            dateText
                        )

                        assigneeName == null -> binding.root.context.getString(
                            R.string.form_diff_title_no_name,
                            metadata.diffCount,
                            dateText
                        )

                        metadata.diffCount == 1 -> binding.root.context.getString(
                            R.string.form_diff_title_single,
                            assigneeName,
                            dateText
                        )

                        else -> binding.root.context.getString(
                            R.string.form_diff_title,
                            metadata.diffCount,
                            assigneeName,
                            dateText
                        )
                    }
                    listItemFormDiffTitle.text = titleText
                    diffBadgeLogic(metadata.diffCount)
                } ?: run {
                clearDiffUI()
            }
            // Runs for both diff and plain sections, since it sits outside the metadata branch.
            sectionView.apply {
                listItemFormReadOnlySectionTitle.text = section.title
                populateDescription(section.description)
                // Forced open on every bind, so a section collapsed earlier on a recycled holder
                // is shown open again.
                showContent(true)
                // The toggle is local only and is not reported to categoryToggleListener, so the
                // next bind reopens the section.
                listItemFormReadOnlySectionHeader.setOnClickListener {
                    val isNowOpen = listItemFormReadOnlySectionContent.visibility != View.VISIBLE
                    showContent(isNowOpen)
                }
            }
            // A new nested adapter is built on every bind.
            setAdapter(section)
        }
    }

    private fun diffBadgeLogic(diffCount: Int) {
        // 12 gives "9+", 4 gives "4", and 0 or a negative count gives "", which hides the badge.
        val numberOfUpdates = when {
            diffCount > 9 -> "9+"
            diffCount > 0 -> diffCount.toString()
            else -> ""
        }
        val sectionNumberBadge = binding.listItemFormDiffSectionView.listItemFormReadOnlySectionNumberBadge
        sectionNumberBadge.text = numberOfUpdates
        sectionNumberBadge.isVisible = sectionNumberBadge.text.isNotBlank()
    }

    private fun clearDiffUI() {
        binding.listItemFormDiffTitle.text = ""
        // Reuses the badge logic with 0 so the badge is emptied and hidden.
        diffBadgeLogic(0)
    }

    private fun populateDescription(description: String?) {
        with(sectionView) {
            description?.let {
                listItemFormReadOnlySectionDescription.text = it
                listItemFormReadOnlySectionDescription.isVisible = it.isNotBlank()
            } ?: run { listItemFormReadOnlySectionDescription.isVisible = false }
        }
    }

    private fun showContent(isOpen: Boolean) {
        val contentVisibility = if (isOpen) View.VISIBLE else View.GONE
        val arrowIconDegrees = if (isOpen) 0f else -90f
        with(sectionView) {
            listItemFormReadOnlySectionContent.visibility = contentVisibility
            listItemFormReadOnlySectionArrow.rotation = arrowIconDegrees
        }
    }

    private fun setAdapter(section: FormSection) {
        val adapter = when {
            // Categories take priority: when any exist, the section's questions are not shown
            // here.
            section.categories.any() -> {
                // All optional listeners are null, so nested rows have nothing to report edits,
                // dialogs or images to. The toggle listener is still passed because
                // FormCategoryAdapter requires it for open state.
                FormCategoryAdapter(
                    canEdit = false,
                    awsConfiguration,
                    categoryToggleListener,
                    null,
                    null,
                    null,
                    null,
                    null
                ).apply {
                    submitList(section.categories)
                }
            }

            else -> {
                FormQuestionAdapter(canEdit = false, awsConfiguration, null, null, null, null, null).apply {
                    submitList(section.questions)
                }
            }
        }
        sectionView
            .listItemFormReadOnlySectionList
            .apply {
                layoutManager = LinearLayoutManager(itemView.context)
                this.adapter = adapter
            }
    }

    companion object {
        /**
         * Pattern for the diff title's date: the full month name, the day without padding, and a
         * four-digit year.
         */
        private const val dateFormat = "MMMM d, yyyy"
    }
}
