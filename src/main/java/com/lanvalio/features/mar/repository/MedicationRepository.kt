/*
 * Wraps the medication API calls for a visit and turns their Result outcomes into values the
 * caller can use directly. The API client is built once from the injected NetworkService, and
 * every call goes through makeSuspendableNetworkRequest, which returns a Result. Read calls reduce
 * failures to null, or to a flag in the schedule's case. Submission calls return null on success;
 * on failure they return an AdministrationErrorDto built by the shared private extension at the
 * end.
 */
package com.lanvalio.features.mar.repository

import com.selsano.core.model.caregiver.network.mar.VisitMedicationSchedule
import com.selsano.core.model.caregiver.network.mar.requests.AsNeededAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.EmergencyAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.FailedAsNeededAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.FollowUpSubmission
import com.selsano.core.model.caregiver.network.mar.requests.ScheduledAdministrationSubmission
import com.selsano.core.model.json.getMoshi
import com.selsano.core.model.shared.network.error.APIErrorBody
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.caregiver.MedicationApi
import com.lanvalio.features.mar.model.consts.LocalAdministrationError
import com.lanvalio.features.mar.model.dto.AdministrationErrorDto
import com.lanvalio.features.mar.model.dto.data.VisitMedicationScheduleDto
import java.time.OffsetDateTime
import javax.inject.Inject
import retrofit2.HttpException

class MedicationRepository @Inject constructor(
    private val networkService: NetworkService
) {

    /**
     * Built once when the repository is constructed, so every method shares the same client
     * instance.
     */
    private val medicationApi: MedicationApi = networkService.create(MedicationApi::class.java)

    suspend fun getMedicationScheduleFor(visitId: String): VisitMedicationScheduleDto {
        val result: Result<VisitMedicationSchedule> =
            networkService.makeSuspendableNetworkRequest { medicationApi.getMedicationScheduleFor(visitId) }
        // A failure yields a null schedule, and the second flag is false only for an HTTP 403. A
        // 500 gives true, and so does a non-HTTP failure, because the cast gives null and null !=
        // 403.
        return if (result.isFailure) {
            val error = result.exceptionOrNull() as? HttpException
            // Use error.code() to determine if it's a 403 or some other error.
            VisitMedicationScheduleDto(null, error?.code() != 403)
        } else {
            VisitMedicationScheduleDto(result.getOrNull(), true)
        }
    }

    suspend fun getDrugInfoFor(drugCode: String?): String? {
        // A missing drug code returns null without making any request.
        if (drugCode == null) {
            return null
        }

        val result = networkService.makeSuspendableNetworkRequest { medicationApi.getDrugInfo(drugCode) }
        // A failed request and a response with no value both come back as null, so callers cannot
        // tell them apart.
        return result.getOrNull()
    }

    suspend fun getDrugImagesFor(medicationId: String): List<String>? {
        val result = networkService.makeSuspendableNetworkRequest { medicationApi.getDrugImages(medicationId) }
        return result.getOrNull()
    }

    /**
     * Null means the submission succeeded, and a non-null value carries the error to show.
     */
    suspend fun submitScheduledAdministration(administration: ScheduledAdministrationSubmission): AdministrationErrorDto? {
        val result = networkService.makeSuspendableNetworkRequest {
            medicationApi.administerScheduledMedication(administration)
        }
        return if (result.isFailure) {
            result.generateErrorDtoFromResult()
        } else {
            null
        }
    }

    suspend fun submitAsNeededAdministration(administration: AsNeededAdministrationSubmission): AdministrationErrorDto? {
        val result = networkService.makeSuspendableNetworkRequest {
            medicationApi.administerAsNeededMedication(administration)
        }
        return if (result.isFailure) {
            result.generateErrorDtoFromResult()
        } else {
            null
        }
    }

    suspend fun submitFailedAsNeededAdministration(info: FailedAsNeededAdministrationSubmission): AdministrationErrorDto? {
        val result = networkService.makeSuspendableNetworkRequest {
            medicationApi.submitFailedAsNeededAdministration(info)
        }
        return if (result.isFailure) {
            return result.generateErrorDtoFromResult()
        } else {
            null
        }
    }

    /**
     * The client id goes to the API separately from the submission body.
     */
    suspend fun submitEmergencyAdministration(clientId: String, administration: EmergencyAdministrationSubmission): AdministrationErrorDto? {
        val result = networkService.makeSuspendableNetworkRequest {
            medicationApi.administerEmergencyMedication(clientId, administration)
        }
        return if (result.isFailure) {
            result.generateErrorDtoFromResult()
        } else {
            null
        }
    }

    suspend fun submitFollowUpNote(administrationId: String, followUpTime: OffsetDateTime, followUpNotes: String): Boolean {
        val request = FollowUpSubmission(followUpTime, followUpNotes)
        val result = networkService.makeSuspendableNetworkRequest { medicationApi.addFollowUp(administrationId, request) }
        // Any failure maps to false, and the error body is not read.
        return result.isSuccess
    }

    /**
     * Used only on failed results, so exceptionOrNull is expected to be non-null here.
     */
    private fun Result<Unit>.generateErrorDtoFromResult(): AdministrationErrorDto {
        val error = exceptionOrNull() as? HttpException
        // A failure that is not an HttpException, or an HTTP response without an error body,
        // leaves errorJson empty.
        val errorJson = error?.response()?.errorBody()?.string() ?: ""
        // Any parse exception is swallowed, so a malformed body falls through to the local error
        // instead of propagating.
        val errorBody = try {
            getMoshi().adapter(APIErrorBody::class.java).fromJson(errorJson)
        } catch (ex: Exception) {
            null
        }

        // Only the first server error's userMessage is used. If the body, its error list or that
        // message is missing, the generic SUBMIT_FAILED local error is returned.
        return errorBody?.errors?.firstOrNull()?.userMessage?.let { message ->
            AdministrationErrorDto.Remote(message)
        } ?: AdministrationErrorDto.Local(LocalAdministrationError.SUBMIT_FAILED)
    }
}
