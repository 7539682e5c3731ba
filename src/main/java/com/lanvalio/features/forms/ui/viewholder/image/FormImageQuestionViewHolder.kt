/*
 * Shows one image question in a form: its text, the images already attached to it, and buttons to
 * add more through an ImageHandlingListener. Each bind builds a fresh SelectedImageAdapter for the
 * nested list, submits the question's current images, and sets the required-question markers from
 * the question's completeness. Removing an image edits the question, reports it to the
 * QuestionUpdateListener, resubmits the list and then asks the image listener to delete the stored
 * image. The click handlers capture the bound question, so bind must run again before the holder
 * shows another question.
 */
package com.lanvalio.features.forms.ui.viewholder.image

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.features.forms.databinding.ListItemFormQuestionImageBinding
import com.lanvalio.features.forms.ext.deleteImageMetadata
import com.lanvalio.features.forms.ext.getImageMetadata
import com.lanvalio.features.forms.ext.getQuestionValueAsImageMetadataList
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.ImageHandlingListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

/** View holder that requires ImageHandlingListener to function properly */
class FormImageQuestionViewHolder(
    private val binding: ListItemFormQuestionImageBinding,
    private val awsConfiguration: AwsConfiguration?,
    private val questionListener: QuestionUpdateListener?,
    private val imageHandlingListener: ImageHandlingListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every bind; the delete callback reads this field at click time, so it reaches
     * whichever adapter is attached then.
     */
    private var adapter: SelectedImageAdapter? = null

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.listItemFormQuestionImageDescription.text = question.questionText
        checkForExistingAnswer(question, awsConfiguration)
        if (question.isRequired) {
            requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
        } else {
            clearRequiredQuestionVisuals()
        }
        binding.listItemFormQuestionImageTakePhotoButton.setOnClickListener {
            takePhoto(question)
        }
        binding.listItemFormQuestionImageSelectImagesButton.setOnClickListener {
            selectImages(question)
        }
    }

    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        binding.listItemFormQuestionImageRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasize: Boolean, isComplete: Boolean) {
        // Invisible rather than gone keeps the indicator's space in the layout; for example,
        // emphasize true with an incomplete answer shows it, while a complete answer hides it.
        binding.listItemFormQuestionImageRequiredIndicator.visibility =
            if (emphasize && !isComplete) View.VISIBLE else View.INVISIBLE
    }

    private fun clearRequiredQuestionVisuals() {
        // Non-required questions drop both markers from the layout entirely.
        binding.listItemFormQuestionImageRequiredAsterisk.visibility = View.GONE
        binding.listItemFormQuestionImageRequiredIndicator.visibility = View.GONE
    }

    private fun checkForExistingAnswer(question: Question, awsConfiguration: AwsConfiguration?) {
        // The delete callback fetches the image at the tapped position before deleting it, so it
        // still refers to the removed entry. It then shows the list the deletion returns, and only
        // afterwards asks the listener to delete that image, if one was found.
        adapter = SelectedImageAdapter(
            canEdit = canEdit,
            awsConfiguration = awsConfiguration,
        ) { position ->
            val imageToDelete = question.getImageMetadata(position)
            val newList = question.deleteImageMetadata(position)
            questionListener?.onQuestionUpdated(question)
            adapter?.submitList(newList)
            imageToDelete?.let { imageHandlingListener?.deleteImage(it) }
        }
        binding.listItemFormQuestionImageSelectedList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = this@FormImageQuestionViewHolder.adapter
        }
        val list = question.getQuestionValueAsImageMetadataList()
        adapter?.submitList(list)
        configureAddButtonAndEmptyState(list.isEmpty())
    }

    private fun configureAddButtonAndEmptyState(showEmptyState: Boolean) {
        binding.listItemFormQuestionImageTakePhotoButton.isVisible = canEdit
        binding.listItemFormQuestionImageSelectImagesButton.isVisible = canEdit
        // With canEdit false and no images, only the empty state shows; with canEdit true the add
        // buttons show and the empty state never does.
        binding.listItemFormQuestionImageEmptyState.isVisible = !canEdit && showEmptyState
    }

    private fun takePhoto(question: Question) {
        imageHandlingListener?.takePhoto(question)
    }

    private fun selectImages(question: Question) {
        imageHandlingListener?.selectImages(question)
    }
}
