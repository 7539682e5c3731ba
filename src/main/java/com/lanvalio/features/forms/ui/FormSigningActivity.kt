/*
 * Hosts the signing flow as a pager with one page per signature. onCreate reads the form id and
 * the signature list from the intent and stores them in FormSignatureViewModel. It then builds
 * FormSignaturePagerAdapter from the view model's signatures, so the view model has to be filled
 * before the adapter is created. Pages move through nextPage and previousPage, which step the
 * pager's current item, and going back from the first page leaves the activity. While the activity
 * is visible, screen brightness is forced to full.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.selsano.core.model.caregiver.network.form.FormSignature
import com.lanvalio.features.forms.databinding.ActivityFormSigningBinding
import com.lanvalio.features.forms.ui.adapter.FormSignaturePagerAdapter
import com.lanvalio.features.forms.ui.viewmodel.FormSignatureViewModel
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FormSigningActivity :
    Hilt_FormSigningActivity<ActivityFormSigningBinding>() {
    private val signaturesViewModel: FormSignatureViewModel by viewModels()
    override val _ViewBindingInflater: (LayoutInflater) -> ActivityFormSigningBinding
        get() = ActivityFormSigningBinding::inflate

    /**
     * Window brightness saved in onStart so that onStop can restore it; the value -1 means the
     * window follows the system setting.
     */
    private var mBrightness: Float = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val formId = intent?.getStringExtra("formId")
        val signatures =
            intent?.getSerializableExtra("formSignatures")
                // Because of type erasure, as? checks only that the extra is a List; it gives null
                // when the extra is missing or is not a List.
                as? List<FormSignature>

        initializeViewModel(formId, signatures)

        // The signatures are read once here, and the adapter keeps this list, so later changes to
        // the view model are not passed to the adapter.
        val signaturesList = signaturesViewModel.signatures.value
        val adapter =
            FormSignaturePagerAdapter(
                supportFragmentManager,
                signaturesList
            )
        binding.signaturePager.adapter = adapter
    }

    private fun initializeViewModel(
        formId: String?,
        signatures: List<FormSignature>?,
    ) {
        signaturesViewModel.setFormId(formId)
        signaturesViewModel.setSignatures(signatures)
    }

    override fun onStart() {
        super.onStart()
        // Full brightness while signing; the previous value is restored in onStop
        mBrightness = window.attributes.screenBrightness
        // Assigning the attributes back to window.attributes is what applies the change; changing
        // the returned params alone has no effect.
        window.attributes = window.attributes.apply { screenBrightness = 1.0f }
    }

    override fun onStop() {
        super.onStop()
        window.attributes = window.attributes.apply { screenBrightness = mBrightness }
    }

    /**
     * On page 0 the default back behaviour closes the activity; on any other page, back moves one
     * page, for example from page 2 to page 1.
     */
    override fun onBackPressed() {
        if (binding.signaturePager.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.signaturePager.currentItem--
        }
    }

    fun nextPage() {
        binding.signaturePager.currentItem++
    }

    /**
     * At page 0 this goes through onBackPressed, so the on-screen back button behaves the same as
     * system back.
     */
    fun previousPage() {
        if (binding.signaturePager.currentItem == 0) {
            onBackPressed()
        } else {
            binding.signaturePager.currentItem--
        }
    }

    fun allDone() {
        finish()
    }
}
