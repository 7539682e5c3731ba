/*
 * Shows one section of a form, chosen by the sectionIndex navigation argument. The Form itself
 * lives in an activity-scoped FormViewModel, while per-screen state (open categories,
 * required-question emphasis, the question awaiting images and the temporary camera URI) lives in
 * a fragment-scoped FormSectionViewModel. On view creation it fills the header, the section
 * shortcut strip and either a category list or a flat question list, whose adapters call back
 * through the listener interfaces implemented here. Camera and picker requests arrive as flows
 * from FormSectionViewModel and are launched here; upload results return on another flow and are
 * merged into the question and pushed to FormViewModel. The form observer is attached in onResume
 * and removed in onStop, where the section's questions are also sent for persistence.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.security.utils.AppSecurityViewModel
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentFormSectionDetailsBinding
import com.lanvalio.features.forms.ext.addImageMetadatas
import com.lanvalio.features.forms.ext.calculateProgress
import com.lanvalio.features.forms.ui.adapter.FormCategoryAdapter
import com.lanvalio.features.forms.ui.adapter.FormQuestionAdapter
import com.lanvalio.features.forms.ui.adapter.FormSectionShortcutAdapter
import com.lanvalio.features.forms.ui.viewmodel.FormSectionViewModel
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ResponseWrapper
import core.common.ext.hideKeyboard
import core.common.ext.repeatOnViewLifecycle
import core.common.helper.ImageHelper
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements all six listener interfaces so the adapters can be given `this` for each of them: six
 * times for the category adapter, five for the question adapter.
 */
@AndroidEntryPoint(BaseFragment::class)
class FormSectionDetailsFragment : Hilt_FormSectionDetailsFragment<FragmentFormSectionDetailsBinding>(),
    CategoryToggleListener,
    RequiredQuestionsToggleListener,
    OpenInputDialogListener,
    OpenInputFragmentListener,
    ImageHandlingListener,
    QuestionUpdateListener {

    /**
     * Used here only to pass awsConfiguration into whichever list adapter is built.
     */
    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    /**
     * The adapter in use for the question list, kept so the required questions
     * toggle can refresh its items
     */
    private var categoryAdapter: FormCategoryAdapter? = null
    /**
     * Set instead of categoryAdapter when the section has no categories; the remaining-questions
     * click handler calls whichever one is non-null.
     */
    private var questionAdapter: FormQuestionAdapter? = null

    private val args: FormSectionDetailsFragmentArgs by navArgs()

    private val formViewModel: FormViewModel by activityViewModels()

    private val appSecurityViewModel: AppSecurityViewModel by activityViewModels()

    /**
     * Scoped to this fragment instance, so each section screen reached through the self navigation
     * action gets its own category and image state.
     */
    private val formSectionViewModel: FormSectionViewModel by viewModels()

    /**
     * Registered at construction because the Activity Result API requires launchers to be
     * registered before the fragment is started; it is launched only from the takePhotoFlow
     * collector.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (!success) {
            appLogger.e(TAG, "Failed to capture image for form image question")
            Toast.makeText(requireContext(), com.lanvalio.features.shared.R.string.camera_capture_failed, Toast.LENGTH_LONG).show()
            return@registerForActivityResult
        }

        // Read back from the view model rather than captured in a closure, because the result can
        // be delivered to a recreated fragment while the view model outlives it.
        val question = formSectionViewModel.questionToUpdateWithImages
        val tempImageUri = formSectionViewModel.tempImageUri

        if (question == null || tempImageUri == null) {
            appLogger.e(TAG, "Required data was missing after capturing an image for form image question")
            Toast.makeText(requireContext(), com.lanvalio.features.shared.R.string.camera_capture_failed, Toast.LENGTH_LONG).show()
            // Removes the temporary file that was prepared for the capture, when its URI is still
            // known.
            tempImageUri?.let { ImageHelper.tryDeletingImage(requireContext(), it) }
            return@registerForActivityResult
        }

        // The question is not passed here; the upload result arrives on imageUploadResultFlow and
        // handleImageUploadResponse looks the pending question up again.
        formSectionViewModel.uploadPhoto(requireContext(), tempImageUri)
    }

    /**
     * An empty URI list is what the picker returns when the user cancels, so nothing is uploaded
     * in that case.
     */
    private val selectImagesLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (formSectionViewModel.questionToUpdateWithImages == null || uris.isEmpty()) {
            return@registerForActivityResult
        }

        formSectionViewModel.uploadImages(requireContext(), uris)
    }

    /**
     * Stays -1 until onViewCreated reads the argument; getOrNull(-1) yields null, so progress
     * updates before then return early.
     */
    private var currentSectionIndex = -1

    /**
     * Redraws the whole list and the progress on any change to the shared Form, since the adapters
     * hold the same question objects the Form holds.
     */
    private val questionObserver = Observer<Form> {
        binding.formSectionDetailsQuestionList.adapter?.notifyDataSetChanged()
        updateProgressUI()
    }


    /**
     * Hands the generated binding's inflate function to the base class.
     */
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormSectionDetailsBinding
        get() = FragmentFormSectionDetailsBinding::inflate


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If the index is out of range, section is null and both setUpHeader and setAdapter return
        // early, leaving the header and list unfilled.
        currentSectionIndex = args.sectionIndex
        val section = formViewModel.form.value?.sections?.getOrNull(currentSectionIndex)

        binding.formSectionDetailsBackArrow.setOnClickListener {
            activity?.onBackPressed()
        }

        setUpHeader(section)
        setAdapter(section)

        // Each flow is collected in its own launch because collect suspends indefinitely;
        // collecting them in sequence in one coroutine would never reach the second or third flow.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                formSectionViewModel.takePhotoFlow.collect { tempImageUri ->
                    appSecurityViewModel.delayLock()
                    cameraLauncher.launch(tempImageUri)
                }
            }

            launch {
                formSectionViewModel.imageSelectionFlow.collect {
                    appSecurityViewModel.delayLock()
                    // ImageOnly limits the picker to images, matching what uploadImages expects
                    // for image questions.
                    selectImagesLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }

            launch {
                formSectionViewModel.imageUploadResultFlow.collect { response ->
                    handleImageUploadResponse(response)
                }
            }
        }
    }

    /**
     * Drives the progress bar from the upload state and, on success, attaches the returned image
     * metadata to the question that started the flow.
     */
    private fun handleImageUploadResponse(response: ResponseWrapper<List<S3ImageMetadata>>) {
        when (response) {
            is ResponseWrapper.Loading -> {
                binding.formSectionDetailsProgressBar.isVisible = true
            }

            is ResponseWrapper.Success -> {
                binding.formSectionDetailsProgressBar.isGone = true

                // The question is taken before onImageFlowCompleted runs, so it is in hand
                // whatever that call resets in the view model.
                val question = formSectionViewModel.questionToUpdateWithImages
                formSectionViewModel.onImageFlowCompleted()

                // A success carrying null data adds nothing; a missing pending question returns
                // without touching the Form.
                response.data?.let { imageMetadatas ->
                    if (question == null) {
                        return
                    }

                    question.addImageMetadatas(imageMetadatas)

                    // When updateQuestion returns false, notifyObservers is called so the observer
                    // still redraws the list with the newly added images.
                    if (!formViewModel.updateQuestion(question)) {
                        formViewModel.notifyObservers()
                    }
                }
            }

            is ResponseWrapper.Failure -> {
                // On failure the images are not attached; the user only sees an OK alert.
                binding.formSectionDetailsProgressBar.isGone = true
                val title = getString(com.lanvalio.features.shared.R.string.error)
                val message = getString(R.string.forms_image_upload_failure_message)
                DialogsConsolidator.showOkAlert(
                    requireActivity(),
                    title = title,
                    message = message,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with removeFormObserver in onStop; because the observer's owner is the activity,
        // this manual removal is what stops updates for this screen.
        setFormObserver()
    }

    override fun onStop() {
        super.onStop()
        removeFormObserver()
        // Sends this section's answers every time the screen stops, including when the user
        // navigates to another section.
        formViewModel.persistQuestionsToServer(currentSectionIndex)
        hideKeyboard(binding.root)
    }

    override fun isCategoryOpen(index: Int) = formSectionViewModel.getCategoryState(index)

    override fun toggleCategory(index: Int, isOpen: Boolean) {
        // Drops focus from any focused input before the category's open state changes.
        binding.root.clearFocus()
        formSectionViewModel.setCategoryState(index, isOpen)
    }

    override fun shouldEmphasizeRequiredQuestions() = formSectionViewModel.shouldEmphasizeRequiredQuestions()

    override fun setEmphasizeRequiredQuestions(emphasize: Boolean) {
        formSectionViewModel.setEmphasizeRequiredQuestions(emphasize)
    }

    override fun toggleRequiredQuestions() {
        formSectionViewModel.toggleEmphasizeRequiredQuestions()
    }

    override fun showInputDialogFragment(question: Question, isNumberInput: Boolean, answerCallback: (answerValue: String) -> Unit) {
        showInputDialogFragment(question.questionText, question.questionValue, isNumberInput, answerCallback)
    }

    override fun showInputDialogFragment(title: String, value: String?, isNumberInput: Boolean, answerCallback: (answerValue: String) -> Unit) {
        // Clears any stored result under this key first, because setFragmentResultListener
        // delivers a pending result immediately, which would fire the new callback with a stale
        // answer.
        clearFragmentResult("getTextInput")
        setFragmentResultListener("getTextInput") { _, bundle ->
            bundle.getString("answerValue")?.let(answerCallback)
        }
        // The dialog gets the title, the current value (possibly null) and the number-input flag;
        // its answer comes back through the "getTextInput" result set up above.
        val direction =
            FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToTextQuestionInputDialog(
                title,
                value,
                isNumberInput
            )
        direction.navigateWith(findNavController())
    }

    override fun showInputFragment(direction: NavDirections) {
        direction.navigateWith(this)
    }

    override fun takePhoto(question: Question) {
        // A fresh temporary URI is made per capture; startTakePhoto stores it with the question
        // and later emits it on takePhotoFlow for the camera to write into.
        val tempImageUri = ImageHelper.generateTempUriForImage(requireContext())
        formSectionViewModel.startTakePhoto(question, tempImageUri)
    }

    override fun selectImages(question: Question) {
        formSectionViewModel.startImageSelection(question)
    }

    override fun deleteImage(imageMetadata: S3ImageMetadata) {
        formSectionViewModel.deleteImage(imageMetadata)
    }

    override fun onQuestionUpdated(question: Question) {
        // Progress is refreshed right away rather than waiting for the observer, so the bar and
        // remaining count follow each answer.
        formViewModel.updateQuestion(question)
        updateProgressUI()
    }

    private fun setFormObserver() {
        // Observes with the activity as lifecycle owner, so without removeFormObserver the
        // observer would keep running after this view is gone.
        formViewModel.form.observe(requireActivity(), questionObserver)
    }

    private fun removeFormObserver() {
        formViewModel.form.removeObserver(questionObserver)
    }

    private fun populateDescription(section: FormSection) {
        val description = section.description
        // A null description hides the view; a blank one is set but also hidden by the visibility
        // check below.
        if (description == null) {
            binding.formSectionDetailsDescription.isGone = true
            return
        }

        binding.formSectionDetailsDescription.text = description
        binding.formSectionDetailsDescription.isVisible = description.isNotBlank()
    }

    private fun updateProgressUI() {
        // Looks the section up again from the current Form value rather than using a cached one,
        // so it reflects the latest answers.
        val section = formViewModel.form.value?.sections?.getOrNull(currentSectionIndex) ?: return
        binding.formSectionDetailsProgressBar.progress = section.calculateProgress()
        populateRemainingQuestionsMessage(section)
    }

    private fun populateRemainingQuestionsMessage(section: FormSection) {
        // For example, 3 incomplete required questions are formatted into the string resource as
        // 3.
        val requiredQuestionsRemainingText =
            section.incompleteRequiredQuestions.let {
                getString(R.string.form_section_details_required_questions_incomplete, it)
            }
        binding.formSectionDetailsRequiredQuestionsRemainingText.text = requiredQuestionsRemainingText
    }

    private fun setUpHeader(section: FormSection?) {
        val form = formViewModel.form.value

        if (section == null) {
            return
        }

        // Falls back to a default title when the form has no title or the Form value is null.
        val formName = form?.title ?: getString(R.string.form_section_details_default_title)
        binding.formSectionDetailsTitle.text = formName
        setUpShortcutList()

        setUpRemainingQuestionsMessage(section)
        populateDescription(section)
    }

    private fun setUpShortcutList() {
        // Adapter with the current section index and a callback for selection
        val adapter = FormSectionShortcutAdapter(currentSectionIndex) { selectedIndex ->
            showSectionFragmentByIndex(selectedIndex)
        }

        // The strip lists every section of the form; the adapter receives the current index, and
        // tapping an entry other than the current one navigates there.
        adapter.submitList(formViewModel.form.value?.sections)
        binding.formSectionDetailsShortcutList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.formSectionDetailsShortcutList.adapter = adapter

        // Scrolls so the current section's shortcut is on screen, e.g. index 7 in a long strip.
        binding.formSectionDetailsShortcutList.scrollToPosition(currentSectionIndex)
    }

    private fun setUpRemainingQuestionsMessage(section: FormSection) {
        val incompleteRequiredQuestions = section.incompleteRequiredQuestions
        val completedRequiredQuestions = section.completedRequiredQuestions

        // Runs even when the container is hidden below, so the progress bar is always set from the
        // Form.
        updateProgressUI()

        // Only show the remaining questions container if the section has required questions
        if (incompleteRequiredQuestions + completedRequiredQuestions == 0) {
            binding.formSectionDetailsRequiredQuestionsRemainingContainer.isGone = true
            return
        }

        binding.formSectionDetailsRequiredQuestionsRemainingContainer.isVisible = true
        // Toggles emphasis on whichever adapter exists; the other reference is null and skipped.
        binding.formSectionDetailsRequiredQuestionsRemainingContainer.setOnClickListener {
            categoryAdapter?.toggleRequiredQuestionVisualsAndNotify()
            questionAdapter?.toggleRequiredQuestionVisualsAndNotify()
        }
    }

    private fun setAdapter(formSection: FormSection?) {
        if (formSection == null) {
            return
        }

        // Sections with categories show collapsible categories; otherwise the section's questions
        // are listed directly.
        if (formSection.categories.isNotEmpty()) {
            categoryAdapter =
                FormCategoryAdapter(
                    formViewModel.editable,
                    appUserConfigRepository.awsConfiguration,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this
                ).apply {
                    submitList(formSection.categories)
                }
            binding.formSectionDetailsQuestionList.adapter = categoryAdapter
        } else {
            questionAdapter =
                FormQuestionAdapter(
                    formViewModel.editable,
                    appUserConfigRepository.awsConfiguration,
                    this,
                    this,
                    this,
                    this,
                    this
                ).apply {
                    submitList(formSection.questions)
                }
            binding.formSectionDetailsQuestionList.adapter = questionAdapter
        }
        // Vertical linear layout for either adapter.
        binding.formSectionDetailsQuestionList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun showSectionFragmentByIndex(index: Int) {
        if (index == currentSectionIndex) return

        // For example, moving from section 3 to section 1 counts as going back and slides in from
        // the left; moving to section 5 slides in from the right.
        val isSwipingBack = index < currentSectionIndex
        val action = FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentSelf(index)
        action.navigateWith(this, navOptions {
            // Popping up to formDetailsFragment keeps section screens from piling up on the back
            // stack, so back returns toward the form details screen rather than through each
            // visited section.
            popUpTo(R.id.formDetailsFragment)
            anim {
                enter = if (isSwipingBack) com.selsano.core.ui.R.anim.slide_in_left else com.selsano.core.ui.R.anim.slide_in_right
                exit = if (isSwipingBack) com.selsano.core.ui.R.anim.slide_out_right else com.selsano.core.ui.R.anim.slide_out_left
                // Pop animations are fixed to the backward direction regardless of which way the
                // user moved.
                popEnter = com.selsano.core.ui.R.anim.slide_in_left
                popExit = com.selsano.core.ui.R.anim.slide_out_right
            }
        }, true)
    }

    companion object {
        private const val TAG = "FormSectionDetailsFragment"
    }
}
