/*
 * Medication administration calls for a visit: load its schedule, record scheduled, as-needed,
 * failed as-needed and emergency administrations, add follow-ups, and fetch drug notes and images.
 * All calls suspend and return the raw Response; writes return no body.
 */
package com.lanvalio.core.network.api.caregiver

import com.selsano.core.model.caregiver.network.mar.VisitMedicationSchedule
import com.selsano.core.model.caregiver.network.mar.requests.AsNeededAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.EmergencyAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.FailedAsNeededAdministrationSubmission
import com.selsano.core.model.caregiver.network.mar.requests.FollowUpSubmission
import com.selsano.core.model.caregiver.network.mar.requests.ScheduledAdministrationSubmission

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MedicationApi {
    @GET("api/mobile/medications")
    suspend fun getMedicationScheduleFor(@Query("visitId") visitId: String): Response<VisitMedicationSchedule>

    /**
     * Scheduled, as-needed and failed as-needed submissions all POST here; only the body type
     * differs between them.
     */
    @POST("api/mobile/medications/administrations")
    suspend fun administerScheduledMedication(@Body body: ScheduledAdministrationSubmission): Response<Unit>

    /**
     * Keyed by the id of an earlier administration rather than by visit.
     */
    @POST("api/mobile/medications/administrations/{administrationId}/follow-up")
    suspend fun addFollowUp(@Path("administrationId") administrationId: String, @Body body: FollowUpSubmission): Response<Unit>

    /**
     * Unlike the other writes, the client id goes in the path.
     */
    @POST("api/mobile/medications/administrations/{clientId}/emergency")
    suspend fun administerEmergencyMedication(
        @Path("clientId") clientId: String,
        @Body body: EmergencyAdministrationSubmission
    ): Response<Unit>

    @POST("api/mobile/medications/administrations")
    suspend fun administerAsNeededMedication(@Body body: AsNeededAdministrationSubmission): Response<Unit>

    @POST("api/mobile/medications/administrations")
    suspend fun submitFailedAsNeededAdministration(@Body body: FailedAsNeededAdministrationSubmission): Response<Unit>

    /**
     * Drug notes come back as a single string, looked up by drug code.
     */
    @GET("api/mobile/medications/drug-notes")
    suspend fun getDrugInfo(@Query("drugCode") drugCode: String): Response<String>

    @GET("api/mobile/medications/images")
    suspend fun getDrugImages(@Query("medicationId") medicationId: String): Response<List<String>>
}
