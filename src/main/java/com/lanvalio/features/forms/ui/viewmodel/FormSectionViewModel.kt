/*
 * Holds the per-section UI state of a form and drives image capture, selection and upload. To
 * start capture or gallery selection, the target Question (and, for capture, the temporary Uri) is
 * first written to SavedStateHandle so it survives process recreation. Then a one-shot event goes
 * out for collectors to open the camera or picker. Uploads report through imageUploadResultFlow,
 * and onImageFlowCompleted clears the saved state. Category open flags and the required-question
 * emphasis flag live only in memory.
 */
package com.lanvalio.features.forms.ui.viewmodel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.lanvalio.core.data.repository.S3Repository

import core.common.ResponseWrapper
import core.common.helper.ImageHelper
import core.common.logger.appLogger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class FormSectionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val s3Repository: S3Repository
) : ViewModel() {

    /**
     * These flows have no replay or buffer, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _takePhotoFlow = MutableSharedFlow<Uri>()
    val takePhotoFlow = _takePhotoFlow.asSharedFlow()

    private val _imageSelectionFlow = MutableSharedFlow<Unit>()
    val imageSelectionFlow = _imageSelectionFlow.asSharedFlow()

    private val _imageUploadResultFlow = MutableSharedFlow<ResponseWrapper<List<S3ImageMetadata>>>()
    val imageUploadResultFlow = _imageUploadResultFlow.asSharedFlow()

    private var defaultCategoryState = false
    private val categoryStates = HashMap<Int, Boolean>()

    private var emphasizeRequiredQuestions = false

    /**
     * Indexes that were never set fall back to defaultCategoryState. For example, after
     * setCategoryState(2, false) and setDefaultCategoryStateToOpen(), index 2 reads false and
     * index 5 reads true.
     */
    fun getCategoryState(index: Int) = categoryStates[index] ?: defaultCategoryState

    fun setCategoryState(index: Int, isOpen: Boolean) {
        categoryStates[index] = isOpen
    }

    fun setDefaultCategoryStateToOpen() {
        defaultCategoryState = true
    }

    fun shouldEmphasizeRequiredQuestions() = emphasizeRequiredQuestions

    fun toggleEmphasizeRequiredQuestions() {
        emphasizeRequiredQuestions = !emphasizeRequiredQuestions
    }

    fun setEmphasizeRequiredQuestions(emphasize: Boolean) {
        emphasizeRequiredQuestions = emphasize
    }

    /**
     * Reads the saved value at construction so the target question is still known after
     * recreation. The setter writes the handle before the backing field, keeping the two in step.
     */
    var questionToUpdateWithImages: Question? = savedStateHandle[imageQuestionKey]
        private set(value) {
            savedStateHandle[imageQuestionKey] = value
            field = value
        }

    var tempImageUri: Uri? = savedStateHandle[tempImageUriKey]
        private set(value) {
            savedStateHandle[tempImageUriKey] = value
            field = value
        }

    fun startTakePhoto(question: Question, imageUri: Uri) {
        questionToUpdateWithImages = question
        tempImageUri = imageUri
        // Emits only after both values are saved, so a collector that opens the camera can rely on
        // them being restorable.
        viewModelScope.launch {
            _takePhotoFlow.emit(imageUri)
        }
    }

    fun startImageSelection(question: Question) {
        questionToUpdateWithImages = question
        viewModelScope.launch {
            _imageSelectionFlow.emit(Unit)
        }
    }

    fun uploadPhoto(context: Context, imageUri: Uri) {
        viewModelScope.launch {
            performImageUpload(context, listOf(imageUri))
            // Runs after performImageUpload returns, whether it emitted Success or Failure, so the
            // local temporary image is removed in both cases.
            ImageHelper.tryDeletingImage(context, imageUri)
        }
    }

    fun uploadImages(context: Context, imageUris: List<Uri>) {
        viewModelScope.launch {
            performImageUpload(context, imageUris)
        }
    }

    private suspend fun performImageUpload(context: Context, images: List<Uri>) {
        val result = s3Repository.uploadImagesToAWS(context, images)
        // Any count mismatch is a failure with no data. For example, three Uris that yield two
        // metadata entries emit Failure, and the two results are discarded.
        if (images.size != result.size) {
            appLogger.w(TAG, "Resulting image metadata list size did not match input image URI list size")
            _imageUploadResultFlow.emit(ResponseWrapper.Failure())
            return
        }
        _imageUploadResultFlow.emit(ResponseWrapper.Success(result))
    }

    /**
     * Sets both properties to null through their setters, which also clears the saved keys, so a
     * later recreation finds no pending image flow.
     */
    fun onImageFlowCompleted() {
        questionToUpdateWithImages = null
        tempImageUri = null
    }

    fun deleteImage(imageMetadata: S3ImageMetadata) {
        viewModelScope.launch {
            // The deletion result is not reported on any flow.
            s3Repository.deleteImageFromAWS(imageMetadata)
        }
    }

    companion object {
        private const val TAG = "FormSectionViewModel"
        private const val imageQuestionKey = "questionToUpdateWithImages"
        private const val tempImageUriKey = "tempImageUri"
    }
}
