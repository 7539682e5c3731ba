/*
 * Lets a client write a text update for a booking, with an optional photo, and submit it. All
 * draft data (image URI, image source, booking id, uploaded image metadata, message) lives in one
 * parcelable record inside SavedStateHandle, so the draft survives process recreation. Each change
 * goes through updateUiState, which stores a modified copy of that record. For a camera photo,
 * call initializeImageFiles before capture and onImageAcquired(null) after it; a gallery pick
 * passes its URI instead. sendUpdate checks the draft, uploads the photo only if no uploaded
 * metadata is cached, then posts the update and reports the outcome through shared flows and a
 * saved progress flag.
 */
package com.selsano.client.ui.booking

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.consts.ImageSource
import com.selsano.client.model.network.requests.booking.TextPhotoUpdate
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.lanvalio.core.analytics.log.Log
import core.common.ResponseWrapper
import core.common.helper.ImageHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UpdateClientFeedViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val onlineBookingRepository: OnlineBookingRepository
) : ViewModel() {

    /**
     * Carries string resource ids for message errors. With no replay, a value emitted while
     * nothing collects is lost.
     */
    private val _messageValidationObservable = MutableSharedFlow<Int>()
    val messageValidationResultFlow = _messageValidationObservable.asSharedFlow()

    private val _uploadImageFailureObservable = MutableSharedFlow<Int>()
    val uploadImageErrorFlow = _uploadImageFailureObservable.asSharedFlow()

    /**
     * Reads the same SavedStateHandle key that the setter below writes, so UI collectors see every
     * progress change.
     */
    val submissionLoadingIndicatorStateFlow =
        savedStateHandle.getStateFlow(SUBMIT_REQUEST_PROGRESS_STATE_KEY, false)
    private var submissionLoadingIndicatorState: Boolean
        get() = savedStateHandle.get<Boolean>(SUBMIT_REQUEST_PROGRESS_STATE_KEY) ?: false
        set(value) = savedStateHandle.set(SUBMIT_REQUEST_PROGRESS_STATE_KEY, value)

    private val _updateSubmissionResultFlow = MutableSharedFlow<Result<Unit>>()
    val updateSubmissionResultFlow = _updateSubmissionResultFlow.asSharedFlow()

    /**
     * Null until the first updateUiState call creates the record.
     */
    private val uiState: ClientFeedUpdateUiState?
        get() = savedStateHandle.get<ClientFeedUpdateUiState>(CLIENT_FEED_UPDATE_UI_STATE_KEY)

    fun initializeImageFiles(context: Context): Uri {
        // Deletes a previously captured image before a new capture target replaces it.
        cleanup(context)
        // The epoch-millisecond suffix makes each capture name distinct.
        val now = Instant.now().toEpochMilli()
        val imageName = "image$now.png"
        // createTempFile takes (prefix, suffix), so imageName is the suffix and the file ends in
        // ".png", in the default temp directory.
        val imagePath =
            File.createTempFile(Environment.DIRECTORY_PICTURES, imageName)
        // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
        // covers the file's path.
        val imageUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            imagePath
        )
        updateUiState {
            it.imageUri = imageUri
            it.imageSource = ImageSource.CAMERA
        }
        return imageUri
    }

    /**
     * Copies before mutating so the stored instance never changes in place, and the new object is
     * written back under the key.
     */
    private fun updateUiState(setter: (ClientFeedUpdateUiState) -> Unit) {
        val previousUiState = savedStateHandle.get<ClientFeedUpdateUiState>(
            CLIENT_FEED_UPDATE_UI_STATE_KEY
        ) ?: ClientFeedUpdateUiState()
        val newUiState = previousUiState.copy().also(setter)
        savedStateHandle.set(CLIENT_FEED_UPDATE_UI_STATE_KEY, newUiState)
    }

    /**
     * A null argument means the camera finished, so the URI prepared by initializeImageFiles is
     * used. If that method was never called, nothing is stored and the call only logs.
     */
    fun onImageAcquired(selectedImageUri: Uri?) {
        val imageSource = if (selectedImageUri == null) {
            ImageSource.CAMERA
        } else {
            ImageSource.GALLERY
        }
        val uri: Uri? = when (imageSource) {
            ImageSource.GALLERY -> selectedImageUri
            ImageSource.CAMERA -> uiState?.imageUri
        }
        if (uri == null) {
            Log.e(TAG, "no imageURI is stored")
            return
        }
        updateUiState {
            it.imageUri = uri
            it.uploadedMetadata = null // new image, previous upload no longer applies
            it.imageSource = imageSource
        }
    }

    fun setBookingId(booking: Booking) {
        updateUiState {
            it.bid = booking.id
        }
    }

    /**
     * Checks run in order: a missing record or booking id is only logged; a missing message emits
     * a validation error before any loading state is set.
     */
    fun sendUpdate(contentResolver: ContentResolver) {
        viewModelScope.launch {
            val bookingRepository = onlineBookingRepository
            val uiState = uiState
            val bid = uiState?.bid
            if (uiState == null || bid == null) {
                Log.e(TAG, "unable to upload image, bid is null")
                return@launch
            }
            val message = uiState.message
            if (message == null) {
                _messageValidationObservable.emit(com.selsano.client.R.string.error_field_required)
                return@launch
            }
            val imageUri = uiState.imageUri
            // Set only after validation passes, and every path below sets it back to false.
            submissionLoadingIndicatorState = true
            if (imageUri == null) {
                // content update w/o photo
                sendUpdateToServer(
                    bookingRepository, bid, message, null
                )
            } else {
                // content update w/ photo
                var uploadedImageMetadata = uiState.uploadedMetadata
                // A cached result means the same image was already uploaded, for example on a
                // retry after a failed post, so no upload is repeated; onImageAcquired clears it
                // when the image changes.
                if (uploadedImageMetadata == null) {
                    val imageBitmap =
                        ImageHelper.createBitmapFromUri(contentResolver, imageUri)
                    if (imageBitmap != null) {
                        // On success uploadImage also saves the metadata in the draft, so later
                        // retries reuse it.
                        uploadedImageMetadata = uploadImage(
                            bookingRepository, imageBitmap
                        )
                        if (uploadedImageMetadata == null) {
                            _uploadImageFailureObservable.emit(com.selsano.client.mpluscare.R.string.photo_upload_failed)
                            Log.e(TAG, "Failed to upload image for bid: $bid")
                            submissionLoadingIndicatorState = false
                            return@launch
                        }
                    } else {
                        _uploadImageFailureObservable.emit(com.selsano.client.mpluscare.R.string.photo_upload_failed)
                        Log.e(TAG, "Failed to decode image for bid: $bid")
                        submissionLoadingIndicatorState = false
                        return@launch
                    }
                }
                sendUpdateToServer(
                    bookingRepository, bid, message, uploadedImageMetadata
                )
            }
        }
    }

    private suspend fun sendUpdateToServer(
        bookingRepository: OnlineBookingRepository,
        bookingId: String,
        message: String,
        uploadedImageMetadata: S3ImageMetadata?
    ) {
        val textPhotoUpdate = TextPhotoUpdate(
            text = message, image = uploadedImageMetadata
        )
        // The repository result, success or failure, goes straight to the flow. The progress flag
        // is cleared only after emit returns, which with no replay waits for current collectors.
        val result = bookingRepository.sendUpdate(bookingId, textPhotoUpdate)
        _updateSubmissionResultFlow.emit(result)
        submissionLoadingIndicatorState = false
    }

    /**
     * Runs the upload on the IO dispatcher and maps any non-Success ResponseWrapper to null, which
     * the caller treats as a failed upload.
     */
    private suspend fun uploadImage(
        bookingRepository: OnlineBookingRepository, imageToUpload: Bitmap
    ): S3ImageMetadata? = withContext(Dispatchers.IO) {
        val result = bookingRepository.uploadUpdateImage(imageToUpload)
        if (result is ResponseWrapper.Success) {
            updateUiState {
                it.uploadedMetadata = result.data
            }
            result.data
        } else {
            null
        }
    }

    fun updateMessage(message: String) {
        updateUiState {
            it.message = message
        }
    }

    /**
     * Deletes only camera captures, since a gallery URI points at the user's own file. Delete
     * errors are swallowed, and the URI stays in the draft.
     */
    fun cleanup(context: Context) {
        // clean captured image from device
        uiState?.takeIf { it.imageSource == ImageSource.CAMERA }?.imageUri?.run {
            try {
                context.contentResolver.delete(this, null, null)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Fields are mutable only so updateUiState's setter can change the fresh copy; the stored
     * record is replaced, never edited.
     */
    data class ClientFeedUpdateUiState(
        var imageUri: Uri? = null,
        var imageSource: ImageSource? = null,
        var bid: String? = null, // Booking ID
        var uploadedMetadata: S3ImageMetadata? = null,
        var message: String? = null,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Write order must match the constructor argument order in createFromParcel exactly, or
         * fields are read into the wrong slots.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(imageUri, flags)
            // A nullable enum is written as a 0/1 marker, then its name when the marker is 1;
            // createFromParcel reads the marker first and restores the enum with valueOf.
            if (imageSource == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(imageSource?.name)
            }
            dest.writeString(bid)
            dest.writeParcelable(uploadedMetadata, flags)
            dest.writeString(message)
        }

        class Creator : Parcelable.Creator<ClientFeedUpdateUiState> {
            override fun createFromParcel(parcel: Parcel): ClientFeedUpdateUiState {
                return ClientFeedUpdateUiState(
                    parcel.readParcelable(ClientFeedUpdateUiState::class.java.classLoader),
                    if (parcel.readInt() == 0) null
                    else ImageSource.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(ClientFeedUpdateUiState::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClientFeedUpdateUiState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClientFeedUpdateUiState> = Creator()
        }
    }

    companion object {
        /**
         * Public, unlike the other keys, so other code can reach the draft record under the same
         * name.
         */
        const val CLIENT_FEED_UPDATE_UI_STATE_KEY = "CLIENT_FEED_UPDATE_UI_STATE"

        private const val SUBMIT_REQUEST_PROGRESS_STATE_KEY =
            "SUBMIT_REQUEST_PROGRESS_STATE"

        private const val TAG = "UpdateClientFeedViewModel"
    }
}
