/*
 * Wraps the forms API for caregivers and clients, turning each call's Result into a nullable
 * value, a Boolean or a callback. Each suspend method runs its FormsApi call through
 * makeSuspendableNetworkRequest, and every method except updateQuestions drops a failure with
 * getOrNull, so callers see null instead of an exception. Caregiver form listing reads an
 * organization flag and picks one of two endpoints, adapting the older endpoint's list into the
 * newer response type. Submission builds a multipart body from signature files and text fields and
 * hands the call to makeNetworkRequest, which reports back through a callback.
 */
package com.lanvalio.core.data.repository.forms

import com.selsano.core.model.caregiver.network.form.CaregiverFormsResponse
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.request.FormCreationBody
import com.selsano.core.model.caregiver.network.form.request.FormSubmission
import com.selsano.core.model.caregiver.network.form.request.UpdateFormQuestions
import com.selsano.core.model.caregiver.network.myclients.ClientFormsResponse
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.FormsApi
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FormRepository @Inject constructor(
    private val networkService: NetworkService,
    private val organizationPreferences: OrganizationPreferences
) {

    /**
     * Created once per repository from networkService and shared by every method below.
     */
    private val formsApi: FormsApi = networkService.create(FormsApi::class.java)

    suspend fun getCurrentCaregiverForms(): CaregiverFormsResponse? {
        // Default value of false feels reasonable as "Don't assume forms endpoint feature flag is enabled unless we are sure about it."
        val caregiverInitiatedFormsEnabled = organizationPreferences.getPreferences()?.isCaregiverInitiatedFormsEnabled ?: false

        // Missing preferences or a null flag both fall back to the old endpoint.
        return if (caregiverInitiatedFormsEnabled) {
            networkService.makeSuspendableNetworkRequest {
                formsApi.getCaregiverForms()
            }.getOrNull()
        } else

            /**
             * Adapts the response of the old forms endpoint, used when
             * caregiver initiated forms are not enabled, to the new response type.
             */
            adaptOldFormsResponseToNewFormsResponse (
                oldFormsResponse = networkService.makeSuspendableNetworkRequest {
                    formsApi.getCaregiverFormsOld(null)
                }
            )
    }

    /**
     * Wraps a successful list as the first argument of a CaregiverFormsResponse with an empty
     * second list, so three forms become a response holding those three and an empty list; a
     * failed Result gives null.
     */
    @Deprecated("Should be phased out once all environments are on portal 2.94 or newer.")
    private fun adaptOldFormsResponseToNewFormsResponse(
        oldFormsResponse: Result<List<Form>>
    ) = oldFormsResponse.getOrNull()?.let {
        CaregiverFormsResponse(
            it,
            emptyList()
        )
    }

    /**
     * Returns null when the request fails, so callers cannot tell a failure apart from a null
     * body.
     */
    suspend fun getFormsForBooking(bookingId: String): List<Form>? {
        return networkService.makeSuspendableNetworkRequest {
            formsApi.getCaregiverFormsForBooking(bookingId)
        }.getOrNull()
    }

    /**
     * cgId selects the caregiver, while formNum is sent inside the FormCreationBody.
     */
    suspend fun createCaregiverForm(formNum: String, cgId: String): Form? {
        val body = FormCreationBody(formNum)
        return networkService.makeSuspendableNetworkRequest {
            formsApi.createCaregiverForm(cgId, body)
        }.getOrNull()
    }

    suspend fun getClientForms(clientId: String): ClientFormsResponse? {
        return networkService.makeSuspendableNetworkRequest {
            formsApi.getClientForms(clientId)
        }.getOrNull()
    }

    suspend fun createClientForm(clientId: String, formNum: String): Form? {
        val body = FormCreationBody(formNum)
        return networkService.makeSuspendableNetworkRequest {
            formsApi.createClientForm(clientId, body)
        }.getOrNull()
    }

    /**
     * Returns true only when the Result is a success; any response content is discarded.
     */
    suspend fun updateQuestions(formId: String, questions: UpdateFormQuestions): Boolean {
        return networkService.makeSuspendableNetworkRequest {
            formsApi.updateQuestions(formId, questions)
        }.isSuccess
    }

    fun submitForm(
        formId: String,
        formSubmission: FormSubmission,
        callback: (Unit?, Throwable?) -> Unit
    ) {
        // The FORM type makes the built body encode as multipart/form-data, which the parts below
        // rely on.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        //Build signature form data
        val mediaType = FORM_DATA_MEDIA_TYPE_KEY.toMediaType()
        // A signature without a file is skipped, since return@forEach moves on to the next
        // signature instead of leaving submitForm. Each remaining file becomes a part named
        // "signatures" with its signatureId as the filename, so several files share one field
        // name.
        formSubmission.signatures.forEach { signature ->
            val signatureName = signature.signatureId
            val signatureFile = signature.signatureFile ?: return@forEach
            val signatureRequestBody = signatureFile.asRequestBody(mediaType) ?: return@forEach
            builder.addFormDataPart("signatures", signatureName, signatureRequestBody)
        }

        //Other arguments
        builder.apply {
            addFormDataPart("signatureName", formSubmission.signatureName)
            addFormDataPart("signatureDate", formSubmission.signatureDate)
            addFormDataPart("coords", formSubmission.coords)
            addFormDataPart("platform", formSubmission.platform)
            addFormDataPart("platformVersion", formSubmission.platformVersion)
            addFormDataPart("deviceId", formSubmission.deviceId)
        }
        val requestBody = builder.build()
        // submitFormAsync is called here to build the request, and makeNetworkRequest then passes
        // the outcome to the callback as either Unit or a Throwable.
        networkService.makeNetworkRequest(
            formsApi.submitFormAsync(formId, requestBody), callback
        )
    }

    companion object {
        private const val TAG = "FormRepository"
        private const val FORM_DATA_MEDIA_TYPE_KEY = "multipart/form-data"
    }

}
