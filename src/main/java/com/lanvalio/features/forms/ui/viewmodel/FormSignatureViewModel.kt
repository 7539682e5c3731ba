/*
 * Holds the signatures collected for one form and turns them into a single submission for the
 * repository. Callers set the list and the form id first. submitFormWithSignatures then checks
 * both, builds a FormSubmission whose signer names, dates and coordinates are JSON objects keyed
 * by signature id, and passes the caller's callback straight to the repository. notifyObservers
 * re-posts the current list so observers redraw after its items change in place.
 */
package com.lanvalio.features.forms.ui.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.selsano.core.model.caregiver.network.form.FormSignature
import com.selsano.core.model.caregiver.network.form.request.FormSubmission
import com.lanvalio.core.data.repository.forms.FormRepository
import com.lanvalio.features.shared.ui.UIStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FormSignatureViewModel @Inject constructor(private val repository: FormRepository) :
    UIStateViewModel() {
    private val _signatures = MutableLiveData<List<FormSignature>>()
    val signatures: LiveData<List<FormSignature>> get() = _signatures

    /**
     * A null list is ignored, so the signatures set earlier stay in place.
     */
    fun setSignatures(signatures: List<FormSignature>?) {
        signatures?.let { _signatures.value = it }
    }

    /**
     * Stays empty until setFormId gets a non-null value, and a later null keeps the earlier id.
     */
    private var formId: String = ""
    fun setFormId(formId: String?) {
        formId?.let { this.formId = it }
    }

    fun submitFormWithSignatures(callback: (Unit?, Throwable?) -> Unit) {
        val signatures = _signatures.value
        // A blank id or a list that was never set fails through the callback and skips the
        // repository, while an empty list still goes through.
        if (formId.isBlank() || signatures == null) {
            callback.invoke(null, IllegalArgumentException("Missing data for submission"))
            return
        }
        val formSubmission = createFormSubmissionFromSignatureList(signatures)
        repository.submitForm(formId, formSubmission, callback)
    }

    private fun createFormSubmissionFromSignatureList(signatures: List<FormSignature>): FormSubmission {
        val namesJson = JsonObject()
        val datesJson = JsonObject()
        val coordsJson = JsonObject()

        val os = "Android"
        val version = Build.VERSION.RELEASE
        val device = Build.DEVICE

        // Each JSON object maps a signature id to the matching signer name, date or coordinates
        for (signature in signatures) {
            val uuid = signature.signatureId
            val name = signature.signerName
            val signedDate = signature.signedDate
            val coords = signature.coords

            // addProperty replaces a key that is already present, so two signatures with id "a"
            // leave only the last one's name, date and coordinates under "a".
            namesJson.addProperty(uuid, name)
            datesJson.addProperty(uuid, signedDate.toString())
            coordsJson.addProperty(uuid, coords)
        }

        val namesJsonText = namesJson.toString()
        val datesJsonText = datesJson.toString()
        val coordsJsonText = coordsJson.toString()

        return FormSubmission(signatures, namesJsonText, datesJsonText, coordsJsonText, os, version, device)
    }

    fun notifyObservers() {
        val latestValue = _signatures.value
        // LiveData counts assigning the same value as a change, so observers run again, and value
        // must be set on the main thread.
        _signatures.value = latestValue
    }
}
