/*
 * Local cache for the PTO request lists. Temporary-unavailability and paid-time entities go
 * through two DAOs taken from CaregiverRoomService, and the PTO config model is kept in
 * PTOConfigPreferences. Reads and inserts pass straight to the matching store, and clearData wipes
 * all three together.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.lanvalio.core.database.room.CaregiverRoomService
import com.lanvalio.core.database.room.models.caregiver.PTOPaidTimeEntity
import com.lanvalio.core.database.room.models.caregiver.PTOTempUnavailabilityEntity
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences

class PTOLocalDataSource(
    caregiverRoomService: CaregiverRoomService,
    private val ptoConfigPreferences: PTOConfigPreferences,
) {
    private val ptoTempUnavailabilityDao = caregiverRoomService.ptoTempUnavailabilityDao
    private val ptoPaidTimeDao = caregiverRoomService.ptoPaidTimeDao

    suspend fun getTempUnavailabilityRequests(): List<PTOTempUnavailabilityEntity> =
        ptoTempUnavailabilityDao.getTempUnavailabilityRequests()

    suspend fun insertTempUnavailabilityRequests(requests: List<PTOTempUnavailabilityEntity>) {
        ptoTempUnavailabilityDao.insertTempUnavailability(requests)
    }

    suspend fun getPaidTimeRequests(): List<PTOPaidTimeEntity> = ptoPaidTimeDao.getPaidTimeRequests()

    suspend fun insertPaidTimeRequests(requests: List<PTOPaidTimeEntity>) {
        ptoPaidTimeDao.insertPaidTimeRequest(requests)
    }

    fun getConfigData(): ConfigDataModel? = ptoConfigPreferences.getConfigData()

    fun saveConfigData(configData: ConfigDataModel) = ptoConfigPreferences.saveConfigData(configData)

    /**
     * PTOEditingRepository calls this after each successful create, update or cancel, so both
     * request lists and the config are reloaded on the next load. The editing draft is stored
     * elsewhere and is not affected.
     */
    suspend fun clearData() {
        ptoTempUnavailabilityDao.deleteAll()
        ptoPaidTimeDao.deleteAll()
        ptoConfigPreferences.clearData()
    }
}
