/*
 * Lets a fragment get an image from the camera or the gallery and publishes the chosen content URI
 * through a LiveData. init registers both activity-result launchers on the fragment, and it must
 * run before startImageCapture or startGallery because both launchers are lateinit. For a capture,
 * a temp file is created and its FileProvider URI is kept in a field and in the SavedStateHandle.
 * The camera then writes into that file, and the URI is posted only if the capture succeeds. A
 * gallery pick posts the returned URI directly, while a cancelled pick (null) posts nothing.
 */
package com.selsano.client.ui.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvalio.core.analytics.log.Log
import core.common.ext.asLiveData
import java.io.File
import java.time.Instant

class ImageSelectorViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    // region Private Properties Region

    private var imageUri: Uri? = savedStateHandle.get<Uri>(imageUriKey)

    private val _imageObservable = MutableLiveData<Uri>()

    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>

    private lateinit var galleryLauncher: ActivityResultLauncher<String>

    // endregion

    // region Public Properties Region

    val imageObservable: LiveData<Uri> = _imageObservable.asLiveData()

    // endregion

    // region Private Methods Region

    private fun setImageUri(value: Uri) {
        // Stored in saved state as well, so a recreated view model reads the pending capture URI
        // back at construction and the camera result can still be matched to it.
        savedStateHandle[imageUriKey] = value
        imageUri = value
    }

    // endregion

    // region Public Methods Region

    fun init(fragment: Fragment) {
        cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { imageCaptured ->
            imageUri?.let {
                // The TakePicture contract reports false when no picture was saved, and then the
                // prepared URI is not published.
                if (imageCaptured) {
                    _imageObservable.postValue(it)
                }
            }
        }

        galleryLauncher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let {
                _imageObservable.postValue(it)
            }
        }
    }

    fun startImageCapture(context: Context) {
        prepareImageCapture(context = context)
        imageUri?.let {
            cameraLauncher.launch(it)
        } ?: run {
            Log.w(TAG, "Attempted to start expense image capture with null URI")
        }
    }

    fun startGallery() {
        galleryLauncher.launch(contentFilter)
    }

    // endregion

    // region Private Methods Region

    private fun prepareImageCapture(context: Context) {
        val now = Instant.now()
        val filename = "image${now.toEpochMilli()}.png"
        // The first argument is the prefix and the second the suffix, so the file goes in the
        // default temp directory with a name ending in the timestamped filename.
        val photoFile = File.createTempFile(Environment.DIRECTORY_PICTURES, filename)

        setImageUri(
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                photoFile
            )
        )
    }

    // endregion

    // region Constants Region

    companion object {
        private const val imageUriKey = "imageUri"
        private const val contentFilter = "image/*"
        private const val TAG = "ImageSelectorViewModel"
    }

    // endregion
}
