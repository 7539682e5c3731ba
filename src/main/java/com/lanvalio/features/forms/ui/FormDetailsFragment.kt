/*
 * Shows one form from the activity-scoped FormViewModel: its title, assignee line, progress,
 * remaining required questions and a list of its sections. onViewCreated attaches the section list
 * and the buttons, then observes formViewModel.form; each non-null emission runs populate, which
 * refreshes every part of the screen from that one Form. Tapping a section opens its details by
 * index, and the review button opens the review screen. The review button is enabled only when no
 * required questions are left.
 */
package com.lanvalio.features.forms.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.forms.databinding.FragmentFormDetailsBinding
import com.lanvalio.features.forms.ext.calculateProgress
import com.lanvalio.features.forms.ui.adapter.FormSectionAdapter
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import com.lanvalio.features.shared.R
import com.lanvalio.features.forms.R as FormsR
import com.selsano.core.designsystem.R as DesignSystemR
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FormDetailsFragment : Hilt_FormDetailsFragment<FragmentFormDetailsBinding>() {
    /**
     * Scoped to the activity, so the same FormViewModel and its form are seen by the other screens
     * the user navigates to from here.
     */
    private val formViewModel: FormViewModel by activityViewModels()

    /**
     * The callback receives the section index as an Int, which becomes the sectionIndex argument
     * of the section-details action.
     */
    private var sectionAdapter = FormSectionAdapter {
        FormDetailsFragmentDirections.actionFormDetailsFragmentToFormSectionDetailsFragment(it).navigateWith(this)
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormDetailsBinding =
        FragmentFormDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observer starts, so the first submitted section list
        // has somewhere to go.
        binding.formDetailsSectionList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionAdapter
        }
        setupButtons()
        setFormObserver()
    }

    /**
     * Null emissions are skipped, which leaves whatever the screen last showed in place.
     */
    private fun setFormObserver() = formViewModel.form.observe(viewLifecycleOwner) { if (it != null) populate(it) }

    private fun setupButtons() {
        binding.apply {
            formDetailsBackArrow.setOnClickListener { activity?.onBackPressed() }
            // editable is read once when the view is set up, so later changes to it are not shown
            // until the view is created again.
            formDetailsButtonContainer.isVisible = formViewModel.editable
            formDetailsReviewButton.setOnClickListener {
                FormDetailsFragmentDirections.actionFormDetailsFragmentToFormReviewFragment().navigateWith(findNavController())
            }
        }
    }

    /**
     * Each helper returns early on a null form, so a null form changes nothing on screen.
     */
    private fun populate(form: Form?) {
        fillTextFields(form)
        setProgress(form)
        setRequiredQuestionsRemaining(form)
        updateSectionList(form?.sections)
    }

    private fun fillTextFields(form: Form?) {
        if (form == null) return
        binding.formDetailsTitleLabel.text = form.title
        binding.formDetailsAssigneeLabel.apply {
            // Blank parts are dropped before joining, which avoids stray spaces: displayName "Unit
            // 4" with modelNum 12 gives "Unit 4 (12)", and with both null the text is empty and
            // the label is hidden.
            text = listOf(
                form.displayName ?: "",
                if (form.modelNum != null) "(${form.modelNum})" else ""
            ).filter { it.isNotBlank() }.joinToString(" ")
            // Reads back the text just set, so the visibility always matches what is shown.
            val text = this.text.toString()
            isVisible = text.isNotBlank()
        }
    }

    private fun setProgress(form: Form?) {
        if (form == null) return
        // The same progress value drives both the bar and the percent label, which is formatted
        // from the numberWithPercent string.
        val progress = form.calculateProgress()
        binding.formDetailsProgressBar.progress = progress
        binding.formDetailsProgressValue.text = getString(R.string.numberWithPercent, progress)
        // The review button becomes active only at exactly zero incomplete required questions.
        setReviewButtonState(form.incompleteRequiredQuestions == 0)
    }

    /**
     * Enabled state and background tint are set together, so the button never looks active while
     * disabled.
     */
    private fun setReviewButtonState(active: Boolean) {
        binding.formDetailsReviewButton.isEnabled = active
        val statusColor = if (active) DesignSystemR.color.maven_blue else DesignSystemR.color.button_disabled_dark_gray
        binding.formDetailsReviewButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), statusColor)
    }

    private fun setRequiredQuestionsRemaining(form: Form?) {
        if (form == null) return
        // All five styling values below switch on this flag: 3 remaining shows "3" with orange
        // styling, while 0 shows the completed label and checkmark in green.
        val allDone = form.incompleteRequiredQuestions == 0
        val labelTextRes = if (allDone) FormsR.string.form_details_required_questions_completed else FormsR.string.form_details_required_questions_remaining
        val countText = if (allDone) getString(FormsR.string.form_details_required_questions_completed_checkmark) else form.incompleteRequiredQuestions.toString()
        val labelTextColor = if (allDone) DesignSystemR.color.form_details_dark_green else DesignSystemR.color.form_details_dark_orange
        val countColor = if (allDone) DesignSystemR.color.form_details_dark_green else DesignSystemR.color.form_details_required_questions_count_circle_color
        val displayColor = if (allDone) DesignSystemR.color.form_details_light_green else DesignSystemR.color.form_details_light_orange
        binding.formDetailsRequiredQuestionsLabel.text = getString(labelTextRes)
        binding.formDetailsRequiredQuestionsCount.text = countText
        // These tints are single colours wrapped with ColorStateList.valueOf, unlike the review
        // button, which loads a colour state list resource.
        binding.formDetailsRequiredQuestionsCount.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), countColor))
        binding.formDetailsRequiredQuestionsLabel.setTextColor(ContextCompat.getColor(requireContext(), labelTextColor))
        binding.formDetailsRequiredQuestionsDisplay.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), displayColor))
    }

    private fun updateSectionList(sections: List<FormSection>?) {
        // A null section list leaves the previous list in the adapter.
        if (sections == null) return
        sectionAdapter.submitList(sections)
    }
}
