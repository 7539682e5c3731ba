/*
 * Fetches a user's schedule visits from the local database store or from the network, and looks up
 * client and caregiver profiles. The network path first fetches one month of visits, then the
 * matching client or caregiver profile. Only when both succeed does it pass the profile, month and
 * visits to the local data source's insertSchedule and return that result. Both data sources are
 * built once from the injected services.
 */
package com.lanvalio.office.repository.visits.schedule

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.entity.ScheduleVisitsEntity
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.UserProfile
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.ProfileApi
import com.lanvalio.office.model.dto.UserMetadata
import core.common.logger.getAppLogger
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleRepository @Inject constructor(
    private val networkService: NetworkService,
    roomService: OfficeRoomService,
    private val applicationScope: CoroutineScope
) {
    private val profileApi: ProfileApi = networkService.create(ProfileApi::class.java)
    private val networkDataSource = ScheduleNetworkDataSource(networkService)
    private val localDataSource = ScheduleLocalDataSource(roomService.scheduleVisitsDao, applicationScope)

    /**
     * Any failure reported by the request becomes null, so callers cannot tell a network error
     * from a missing profile.
     */
    internal suspend fun getClientProfile(profileId: String): ClientProfile? {
        return networkService.makeSuspendableNetworkRequest { profileApi.getClientProfile(profileId) }.getOrNull()
    }

    internal suspend fun getCaregiverProfile(profileId: String): CaregiverProfile? {
        return networkService.makeSuspendableNetworkRequest { profileApi.getCaregiverProfile(profileId) }.getOrNull()
    }

    suspend fun getLocalUserSchedule(userMetadata: UserMetadata): List<ScheduleVisitsEntity> {
        return localDataSource.getAllVisits(
            userMetadata.profileId,
            userMetadata.userType
        )
    }

    /**
     * toMutableSet returns a new set, so callers can add months without changing what the local
     * source returned.
     */
    suspend fun getPreviouslySearchedMonths(): MutableSet<YearMonth> {
        return localDataSource.getPreviouslySearchedMonths().toMutableSet()
    }

    suspend fun getNetworkUserSchedule(type: LocalUserType, profileId: String, month: YearMonth): Result<List<ScheduleVisitsEntity>> {
        // A failed visits fetch returns early, before any profile request is made.
        val networkVisits = networkDataSource.getVisits(type, profileId, month).getOrNull() ?: return Result.failure(NullPointerException())
        // The profile lookup runs on the IO dispatcher; LEAD throws instead of returning a failed
        // Result, even after its visits were fetched.
        val userProfile = withContext(Dispatchers.IO) {
            when (type) {
                LocalUserType.CLIENT -> getClientProfile(profileId)
                LocalUserType.CAREGIVER -> getCaregiverProfile(profileId)
                LocalUserType.LEAD -> { throw IllegalArgumentException("Schedule is not supported for Leads") }
            }
        }

        // A missing profile stops here, so nothing is inserted locally.
        if (userProfile == null) {
            getAppLogger().e(TAG, "Unable to fetch network schedule, user data is unavailable.")
            return Result.failure(NullPointerException())
        }

        // The value returned by insertSchedule, not networkVisits itself, is what callers receive.
        return Result.success(localDataSource.insertSchedule(userProfile, month, networkVisits))
    }

    companion object {
        private const val TAG = "ScheduleRepository"
    }
}
