/*
 * Lets the user write a text update, optionally attach one photo from the camera or gallery, and
 * submit it for the booking held by the shared booking flow. The booking id comes from a view
 * model scoped to the booking navigation graph and is handed to this screen's own view model,
 * which also receives every text edit and acquired image and performs the submission. Results come
 * back as flows: the loading state drives a progress dialog, success navigates back, and upload,
 * submit or validation errors show alerts or field errors. Message and image are read back from
 * the view model's saved state, so the draft is redrawn when the view is rebuilt.
 */
package com.selsano.client.ui.booking

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selsano.client.R
import com.selsano.client.databinding.FragmentTextPhotoUpdateBinding
import com.selsano.client.ext.appSecurityViewModel
import com.selsano.client.model.consts.ImageSource
import com.selsano.client.ui.dialogs.ProgressDialog
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.vibrate
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ext.repeatOnViewLifecycle
import core.common.helper.ImageHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class UpdateClientFeedFragment : Hilt_UpdateClientFeedFragment<FragmentTextPhotoUpdateBinding>() {

    private val viewModel: UpdateClientFeedViewModel by viewModels()
    /**
     * Scoped to booking_nav_graph, so this is the same instance the other screens of the booking
     * flow use, not a fresh one.
     */
    private val bookingViewModel: BookingViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)
    /**
     * Registered as property initializers because the Activity Result API only accepts
     * registration before the fragment is started. TakePicture writes into the URI given to launch
     * and returns only a success flag.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { onPictureTaken(it) }
    private val selectFromGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onImageSelected(it) }
    private val progressDialog by lazy { ProgressDialog(this) }

    /**
     * MIME filter for GetContent, so the picker offers images only.
     */
    private val contentFilter = "image/*"

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTextPhotoUpdateBinding
        get() = FragmentTextPhotoUpdateBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the booking id; observing with viewLifecycleOwner drops the
        // observer with the view.
        bookingViewModel.bookingDetailsObservable.observe(viewLifecycleOwner) {
            viewModel.setBookingId(it)
        }

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                viewModel.submissionLoadingIndicatorStateFlow.collect { progressDialog.showDialog(it) }
            }

            launch {
                // A Result is either a success or holds an exception: success leaves the screen,
                // failure keeps the draft, re-enables submit and shows a generic failure alert.
                viewModel.updateSubmissionResultFlow.collect {
                    if (it.isSuccess) {
                        findNavController().navigateUp()
                    }
                    if (it.exceptionOrNull() != null) {
                        binding.submitPhotoTextButton.isEnabled = true
                        DialogsConsolidator.showErrorAlert(
                            requireActivity(), "",
                            getString(com.selsano.client.mpluscare.R.string.text_update_failure)
                        )

                    }
                }
            }

            launch {
                // The progress dialog is hidden here explicitly; the emitted string resource id
                // becomes the alert title.
                viewModel.uploadImageErrorFlow.collect {
                    binding.submitPhotoTextButton.isEnabled = true
                    progressDialog.showDialog(false)
                    DialogsConsolidator.showErrorAlert(
                        requireActivity(),
                        getString(it),
                        getString(R.string.error_unknown_description)
                    )
                    binding.textUpdate.vibrate()
                }
            }

            launch {
                // Emits string resource ids shown as the field error; unlike the other error
                // paths, this one leaves the submit button as it is.
                viewModel.messageValidationResultFlow.collect {
                    binding.textUpdate.error = getString(it)
                    binding.textUpdate.vibrate()
                }
            }
        }

        // Collected only while the view is at least STARTED, so the restore runs again each time
        // the view restarts. The image is redrawn only when both URI and source are present.
        lifecycleScope.launch {
            viewModel.savedStateHandle.getStateFlow<UpdateClientFeedViewModel.ClientFeedUpdateUiState?>(
                "CLIENT_FEED_UPDATE_UI_STATE",
                null
            ).flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    val imageUri = uiState?.imageUri
                    val imageSource = uiState?.imageSource
                    if (imageUri != null && imageSource != null) {
                        updateImages(imageUri, imageSource)
                    }

                    val messageValue = binding.textUpdate.text
                    val message = uiState?.message
                    // Saved text is applied only to a blank field, so a later emission never
                    // overwrites what the user is typing; setText also fires the TextWatcher,
                    // which sends the message back through updateMessage.
                    if (messageValue.isNullOrBlank() && message != null) {
                        with(binding.textUpdate) {
                            setText(message)
                        }
                    }
                }
        }

        initTextEditor()

        // Set on-click listener for select photo button.
        binding.selectPhotoButton.setOnClickListener {
            appSecurityViewModel.delayLock()
            selectFromGalleryLauncher.launch(contentFilter)
        }

        // Set on-click listener for take photo button.
        binding.takePhotoButton.setOnClickListener {
            appSecurityViewModel.delayLock()
            // Returns the URI the camera app will write into; the view model keeps it for the
            // later onImageAcquired(null) call.
            viewModel.initializeImageFiles(requireContext()).let { uri ->
                cameraLauncher.launch(uri)
            }
        }

        // Set on-click listener for text update button.
        binding.submitPhotoTextButton.setOnClickListener {
            // Disabled to block repeated submissions while the upload runs; only the image upload
            // and text update error handlers turn it back on.
            viewModel.sendUpdate(requireContext().contentResolver)
            // Disabled to block repeated submissions while the upload runs; only the image upload
            // and text update error handlers turn it back on.
            binding.submitPhotoTextButton.isEnabled = false
        }
    }

    /**
     * Update the images on upload image buttons.
     * @param imageUri: Image URI
     */
    private fun updateImages(imageUri: Uri, source: ImageSource) {
        // Null when the bitmap cannot be created, in which case the button falls back to its
        // placeholder icon. The other button is always reset, so at most one photo is shown.
        val bitmap = ImageHelper.createBitmapFromUri(requireContext().contentResolver, imageUri)
        when (source) {
            ImageSource.GALLERY -> {
                bitmap?.let { binding.selectPhotoButton.setImageBitmap(it) }
                    ?: binding.selectPhotoButton.setImageResource(R.drawable.attachphoto)

                binding.takePhotoButton.setImageResource(R.drawable.camera)
            }
            ImageSource.CAMERA -> {
                bitmap?.let { binding.takePhotoButton.setImageBitmap(it) }
                    ?: binding.takePhotoButton.setImageResource(R.drawable.camera)

                binding.selectPhotoButton.setImageResource(R.drawable.attachphoto)
            }
        }
    }

    private fun initTextEditor() {
        binding.textUpdate.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only for non-blank text, e.g. typing "  " disables it while
                // "Hi" enables it.
                binding.submitPhotoTextButton.isEnabled = !s.isNullOrBlank()
                viewModel.updateMessage(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Process taken photo the user
     * @param success true if the picture was taken successfully, false otherwise.
     */
    private fun onPictureTaken(success: Boolean) {
        if (!success) {
            Log.e(TAG, "Picture for photo update was not taken")
            Toast.makeText(
                requireContext(),
                com.selsano.client.mpluscare.R.string.camera_capture_failed,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Null because the camera wrote to the URI prepared by initializeImageFiles, which the
        // view model already holds.
        viewModel.onImageAcquired(null)
    }

    /**
     * Process selected photo the user
     * @param imageUri uri of a selected image.
     */
    private fun onImageSelected(imageUri: Uri?) {
        // GetContent yields null when the user backs out; the current image then stays unchanged.
        imageUri?.let {
            viewModel.onImageAcquired(it)
        }
    }

    override fun onDestroyView() {
        // Runs before super while the fragment is still attached, so requireContext succeeds.
        viewModel.cleanup(requireContext())
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "UpdateClientFeedFragment"
    }
}
