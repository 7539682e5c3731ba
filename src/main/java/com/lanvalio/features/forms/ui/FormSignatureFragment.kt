/*
 * Shows one page of a signing flow: it reads a FormSignature and back and next flags from its
 * arguments and lets the user draw on a signature pad. Accepting saves the drawing as a PNG file
 * on the FormSignature, along with the current time and, when a location arrives, coordinates. On
 * a page with a next page it then moves the host FormSigningActivity forward. On the last page it
 * submits through the activity-scoped FormSignatureViewModel, sets the activity result from the
 * outcome and calls allDone. The signature argument is read in onViewCreated before
 * setUpSignaturePad uses it.
 */
package com.lanvalio.features.forms.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.core.model.caregiver.network.form.FormSignature
import com.selsano.core.ui.components.SignaturePadView
import com.lanvalio.core.data.repository.location.LocationRepository
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentFormSignatureBinding
import com.lanvalio.features.forms.ui.viewmodel.FormSignatureViewModel
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.helper.ImageHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(BaseMainFragment::class)
class FormSignatureFragment : Hilt_FormSignatureFragment<FragmentFormSignatureBinding>() {
  @Inject
  lateinit var locationRepository: LocationRepository
  /**
   * Stays null when the argument is missing or is not a FormSignature; every later use goes
   * through safe calls, so the signer name is then formatted as null.
   */
  private var signature: FormSignature? = null
  /**
   * Scoped to the host activity, so every fragment of that activity using activityViewModels
   * shares this instance.
   */
  private val signatureViewModel: FormSignatureViewModel by activityViewModels()
  /**
   * Counts onSigning calls toward the threshold of 15 that enables the accept button.
   */
  private var motionEventCount = 0

  override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormSignatureBinding =
    FormSignatureBindingInflater

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    signature = arguments?.getSerializable(ARG_SIGNATURE) as? FormSignature
    setUpBackButton()
    setUpNextButton()
    setUpSignaturePad()
    setUpObserver()
  }

  private fun setUpBackButton() {
    // A missing flag counts as false, and the back button then keeps whatever visibility the
    // layout gives it.
    val canGoBack = arguments?.getBoolean(ARG_BACK_BOOL) ?: false
    if (canGoBack) {
      binding.formSignatureBackBtn.visibility = View.VISIBLE
      binding.formSignatureBackBtn.setOnClickListener {
        (activity as? FormSigningActivity)?.previousPage()
      }
    }
  }

  private fun setUpNextButton() {
    val hasNext = arguments?.getBoolean(ARG_NEXT_BOOL) ?: false
    if (hasNext) {
      binding.formSignatureAcceptBtn.setOnClickListener {
        // The empty callback means the result is ignored here. nextPage runs as soon as
        // captureSignature returns, without waiting for the location callback, which may still set
        // coords afterwards.
        captureSignature(false) {}
        (activity as? FormSigningActivity)?.nextPage()
      }
    } else {
      binding.formSignatureAcceptBtn.setOnClickListener {
        showLoading(true)
        captureSignature(true) { success ->
          activity?.runOnUiThread { showLoading(false) }
          if (success) {
            activity?.setResult(Activity.RESULT_OK)
          } else {
            activity?.setResult(Activity.RESULT_CANCELED)
          }
          closeFragment()
        }
      }
    }
  }

  private fun setUpSignaturePad() {
    val signerName = signature?.signerName
    binding.formSignaturePadDescription.text =
      getString(R.string.form_signature_pad_description_txt, signerName)

    val signatureInstruction = signature?.signatureInstruction
      ?: getString(R.string.form_signature_instruction_default)
    binding.formSignInstructionsTxt.text = signatureInstruction
    binding.formSignInstructionsTxt.post {
      // "See more" stays hidden only when the laid-out text is known to fit without ellipsis
      val hasEllipsis = try {
        // A line count of zero or less, for example before layout or with empty text, counts as
        // ellipsized. A null layout throws into the catch block, so both cases show "See more".
        binding.formSignInstructionsTxt.lineCount <= 0 ||
          binding.formSignInstructionsTxt.layout.getEllipsisCount(
            binding.formSignInstructionsTxt.lineCount - 1
          ) > 0
      } catch (_: Exception) {
        true
      }
      binding.formSignInstructionsSeeMore.visibility =
        if (hasEllipsis) View.VISIBLE else View.GONE
    }
    binding.formSignInstructionsSeeMore.setOnClickListener {
      DialogsConsolidator.showDialog(requireContext()) {
        setTitle(R.string.form_signature_instructions_dialog_title)
        setMessage(signatureInstruction)
        setPositiveButton(com.lanvalio.features.shared.R.string.okay_short, null)
      }
    }

    binding.formSignaturePad.setOnSignedListener(object : SignaturePadView.OnSignedListener {
      override fun onStartSigning() {
        binding.formClearSignatureBtn.visibility = View.VISIBLE
      }

      // The accept button is enabled once enough drawing motion has been registered
      override fun onSigning() {
        // The button is enabled on every 15th call and the counter then returns to 0. onClear does
        // not reset the counter, so calls made before a clear count toward the next 15.
        if (++motionEventCount == 15) {
          binding.formSignatureAcceptBtn.isEnabled = true
          binding.formSignatureAcceptBtn.setBackgroundResource(com.selsano.core.designsystem.R.drawable.blue_button)
          motionEventCount = 0
        }
      }

      override fun onClear() {
        binding.formSignatureAcceptBtn.isEnabled = false
        binding.formSignatureAcceptBtn.setBackgroundResource(com.selsano.core.designsystem.R.drawable.blue_button_disabled)
        binding.formClearSignatureBtn.visibility = View.INVISIBLE
      }
    })

    binding.formClearSignatureBtn.setOnClickListener {
      binding.formSignaturePad.clear()
    }
  }

  private fun setUpObserver() {
    // The observed value is not used: each emission rewrites the description from the signer name
    // held in this fragment.
    signatureViewModel.signatures.observe(viewLifecycleOwner) {
      binding.formSignaturePadDescription.text = getString(
        R.string.form_signature_pad_description_txt,
        signature?.signerName,
      )
    }
  }

  private fun captureSignature(submit: Boolean, callback: (Boolean) -> Unit) {
    try {
      // The pad's current bitmap is saved whether or not a signature object exists; the field
      // updates below are skipped when signature is null.
      val signatureBitmap = binding.formSignaturePad.bitmap
      val photoFile = ImageHelper.createImageFile()
      // Without a file the callback reports failure right away; on the last page this leads to
      // RESULT_CANCELED and allDone.
      if (photoFile == null) {
        callback(false)
        return
      }
      ImageHelper.saveBitmapToPNG(signatureBitmap, photoFile)
      signature?.signedDate = Calendar.getInstance().time
      signature?.signatureFile = photoFile
      locationRepository.getCurrentLocationWithCallback { location, _ ->
        if (location != null) {
          // Coordinates are stored as longitude first, then latitude. For example, longitude 13.4
          // and latitude 52.5 give "[13.4,52.5]". A null location leaves coords unchanged.
          signature?.coords = "[" + location.longitude + "," + location.latitude + "]"
        }
        if (submit) {
          signatureViewModel.submitFormWithSignatures { _, e ->
            if (e != null) {
              // The toast is posted to the UI thread, but the failure callback below is called
              // directly on the submission callback's thread.
              activity?.runOnUiThread {
                Toast.makeText(
                  requireContext(),
                  getString(R.string.form_submission_error),
                  Toast.LENGTH_LONG
                ).show()
              }
              callback(false)
              return@submitFormWithSignatures
            }
            callback(true)
          }
        } else {
          callback(true)
        }
      }
    } catch (e: IOException) {
      FirebaseCrashlytics.getInstance().recordException(e)
      callback(false)
    }
  }

  private fun showLoading(loading: Boolean) {
    binding.formSignaturePadProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    // Hiding the loader re-enables the accept button regardless of whether the pad still holds a
    // drawing.
    binding.formSignatureAcceptBtn.isEnabled = !loading
  }

  private fun closeFragment() {
    (activity as? FormSigningActivity)?.allDone()
  }

  companion object {
    private const val ARG_SIGNATURE = "signature"
    private const val ARG_NEXT_BOOL = "next_bool"
    private const val ARG_BACK_BOOL = "back_bool"

    @JvmStatic
    fun newInstance(
      signature: FormSignature,
      canGoBack: Boolean,
      hasNext: Boolean
    ): FormSignatureFragment {
      // The argument keys written here are the same ones onViewCreated and the setup methods read
      // back.
      val fragment = FormSignatureFragment()
      val args = Bundle()
      args.putSerializable(ARG_SIGNATURE, signature)
      args.putBoolean(ARG_BACK_BOOL, canGoBack)
      args.putBoolean(ARG_NEXT_BOOL, hasNext)
      fragment.arguments = args
      return fragment
    }
  }
}
