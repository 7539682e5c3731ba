/*
 * Fetches visits for one visit type and calendar month from the visit API and stores successful
 * results in VisitsCache under that type. getVisits turns the month into a date-range request,
 * picks the V1 or V2 endpoint from organization preferences, and caches the list on success.
 * getCachedVisits and getVisitDetails read that cache, and getVisitDetails asks the API for a
 * single visit on a miss.
 */
package com.selsano.client.repository.visits

import com.selsano.client.model.network.api.VisitApi
import com.selsano.client.model.network.requests.visits.VisitRangeRequest
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.core.model.consts.visits.OpenVisitType
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import java.time.YearMonth
import javax.inject.Inject

class VisitsRepository @Inject constructor(
    private val networkService: NetworkService,
    private val organizationPreferences: OrganizationPreferences
) {

    private val api = networkService.create(VisitApi::class.java)
    private val formatter = USDateTimeFormatter.ofPattern("MM/dd/yyyy")

    fun getCachedVisits(openVisitType: OpenVisitType): List<Visit> {
        return VisitsCache.getCachedVisits(openVisitType)
    }

    /**
     * A visit fetched here on a cache miss is returned but not inserted into the cache.
     */
    suspend fun getVisitDetails(jobId: String, cacheSource: OpenVisitType): Result<Visit> {
        // Try to get from cache first
        val cachedVisit = VisitsCache.getVisitByJobId(jobId, cacheSource)
        if (cachedVisit != null) {
            return Result.success(cachedVisit)
        }

        // If not in cache, fetch from API
        return networkService.makeSuspendableNetworkRequest {
            api.getVisit(jobId)
        }
    }
    suspend fun getVisits(type: OpenVisitType, month: YearMonth): Result<List<Visit>> {
        // atEndOfMonth accounts for month length and leap years, so the range always covers the
        // whole month, inclusive.
        val startDate = month.atDay(1).format(formatter)
        val endDate = month.atEndOfMonth().format(formatter)
        val request = VisitRangeRequest(
            startDate,
            endDate,
            type.name
        )

        val result = networkService.makeSuspendableNetworkRequest {
            // The version is chosen on every call, so a preference change applies to the next
            // request.
            when (determineApiVersion()) {
                VisitsApiVersion.V1 -> api.getOpenVisitsV1(request)
                VisitsApiVersion.V2 -> api.getOpenVisitsV2(request)
            }
        }

        // Only success writes to the cache, so a failed request leaves earlier cached visits for
        // this type in place.
        if (result.isSuccess) {
            VisitsCache.insert(type, result.getOrThrow())
        }
        return result
    }

    private fun determineApiVersion(): VisitsApiVersion {
        // V2 is used when monthly open visits are enabled for the organization
        val useV2 = organizationPreferences.getPreferences()?.isMonthlyOpenVisitsEnabledForCg == true

        return if (useV2) VisitsApiVersion.V2 else VisitsApiVersion.V1
    }

    enum class VisitsApiVersion {
        V1, V2
    }
}
