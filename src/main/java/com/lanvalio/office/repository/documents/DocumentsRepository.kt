/*
 * Wraps a DocumentsApi client in suspend calls for office form templates, forms, question updates,
 * lead creation and address or referrer searches. Each call runs through
 * networkService.makeSuspendableNetworkRequest, and its Result is reduced with getOrNull, or with
 * isSuccess for question persistence, so callers see a failed request as null or false rather than
 * as an exception. The repository keeps no mutable state beyond the API client built at
 * construction.
 */
package com.lanvalio.office.repository.documents

import android.os.Build
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.FormSignature
import com.selsano.core.model.caregiver.network.form.request.FormCreationBody
import com.selsano.core.model.caregiver.network.form.request.FormSubmission
import com.selsano.core.model.caregiver.network.form.request.UpdateFormQuestions
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.selsano.core.model.caregiver.network.form.search.GeoAwareSearchForm
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.selsano.core.model.caregiver.network.form.search.SearchForm
import com.selsano.core.model.office.consts.DocumentProgressType
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.forms.CreateUserResult
import com.selsano.core.model.office.network.forms.OfficeFormTemplate
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.DocumentsApi
import javax.inject.Inject
import okhttp3.MultipartBody

class DocumentsRepository @Inject constructor(private val networkService: NetworkService) {
    /**
     * Created once per repository from the injected NetworkService and reused by every method
     * below.
     */
    private val documentsApi: DocumentsApi = networkService.create(DocumentsApi::class.java)

    suspend fun getFormTemplates(type: LocalUserType, profileId: String): List<OfficeFormTemplate>? {
        return networkService.makeSuspendableNetworkRequest { documentsApi.getFormTemplatesFor(type, profileId) }
                .getOrNull()
    }

    suspend fun getForms(type: LocalUserType, profileId: String, progressType: DocumentProgressType): List<Form>? {
        // The progress filter goes to the API as its apiValue, not as the enum itself.
        return networkService.makeSuspendableNetworkRequest { documentsApi.getFormsFor(type, profileId, progressType.apiValue) }
                .getOrNull()
    }

    suspend fun createFormFor(type: LocalUserType, profileId: String, formNum: String): Form? {
        val formCreationBody = FormCreationBody(formNum = formNum)

        return networkService.makeSuspendableNetworkRequest { documentsApi.createFormFor(type, profileId, formCreationBody) }
                .getOrNull()
    }

    /**
     * The response body is discarded, so false only says the request did not succeed, not why.
     */
    suspend fun persistQuestions(formId: String, update: UpdateFormQuestions): Boolean {
        return networkService.makeSuspendableNetworkRequest { documentsApi.persistQuestions(formId, update) }
                .isSuccess
    }

    suspend fun getCreateLeadForm(geoId: String): Form? {
        return networkService.makeSuspendableNetworkRequest {
            documentsApi.getCreateLeadForm(geoId)
        }.getOrNull()
    }

    suspend fun submitLeadCreationForm(formId: String): String? {
        // Only the platform, platformVersion and deviceId fields of this submission are added to
        // the multipart body; the signature list and the three empty strings are never sent.
        val currentSignature: List<FormSignature> = emptyList()
        val platformVersion = Build.VERSION.RELEASE
        // Build.DEVICE is the device name Android reports, so deviceId carries that name.
        val deviceId = Build.DEVICE
        val submission = FormSubmission(currentSignature, "", "", "", "Android", platformVersion, deviceId)
        val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM).apply {
                    addFormDataPart(platformKey, submission.platform)
                    addFormDataPart(platformVersionKey, submission.platformVersion)
                    addFormDataPart(deviceIdKey, submission.deviceId)
                }.build()
        val createUserResult: CreateUserResult? = networkService.makeSuspendableNetworkRequest {
            documentsApi.submitCreateLeadForm(formId, body)
        }.getOrNull()

        // Null when the request fails, since getOrNull yields null and the safe call passes it on.
        return createUserResult?.profileId
    }

    /**
     * geoId and addressType may be null and are handed to the API unchanged, while the search text
     * travels in the request body.
     */
    suspend fun searchForAddress(geoId: String?, addressType: String?, searchText: String): List<AddressSearchResponse>? {
        val body = SearchForm(searchText = searchText)
        return networkService.makeSuspendableNetworkRequest {
            documentsApi.searchForAddress(geoId, addressType, body)
        }.getOrNull()
    }

    suspend fun searchForReferrer(geoId: String, searchText: String): List<ReferrerSearchResult>? {
        // Both referrer searches build the same GeoAwareSearchForm from geoId and searchText, and
        // differ only in endpoint and result type.
        val body = GeoAwareSearchForm(geoId, searchText)
        return networkService.makeSuspendableNetworkRequest {
            documentsApi.searchForReferrer(body)
        }.getOrNull()
    }

    suspend fun searchForReferrerOrganization(geoId: String, searchText: String): List<ReferrerOrganizationSearchResult>? {
        val body = GeoAwareSearchForm(geoId, searchText)
        return networkService.makeSuspendableNetworkRequest {
            documentsApi.searchForReferrerOrganization(body)
        }.getOrNull()
    }

    /**
     * Names of the multipart form fields written by submitLeadCreationForm.
     */
    companion object {
        private const val platformKey = "platform"
        private const val platformVersionKey = "platformVersion"
        private const val deviceIdKey = "deviceId"
    }
}
