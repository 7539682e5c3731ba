/*
 * Serves a client's visit types from a local table, fetching from the network when the table is
 * empty or holds another client's data. A successful fetch replaces the table and records which
 * client it belongs to.
 */
package com.lanvalio.core.data.repository.office.visit.editing.visittype

import com.selsano.core.model.office.data.visit.editing.VisitTypeModel
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.network.NetworkService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class VisitTypesRepository @Inject constructor(
    private val networkService: NetworkService,
    private val externalScope: CoroutineScope,
    private val officeRoomService: OfficeRoomService
) {

    private val networkDataSource = VisitTypesNetworkDataSource(networkService)
    private val localDataSource = VisitTypesLocalDataSource(officeRoomService.visitTypesDao, externalScope)

    /**
     * Held only in memory and null on a new instance, so the first lookup on each instance goes to
     * the network even when rows from earlier remain stored.
     */
    private var cachedClientId: String? = null

    suspend fun getVisitTypesByClientId(clientId: String): Result<List<VisitTypeModel>> {
        // A non-empty cache saved for this client skips the network; anything else reaches the
        // fetch below.
        localDataSource.getAllVisitTypes().let { visitTypes ->
            if (visitTypes.isNotEmpty() && cachedClientId == clientId) {
                return Result.success(visitTypes.map { it.asExternalModel() })
            }
        }

        val result = networkDataSource.fetchVisitTypesByClient(clientId)

        // A failed fetch returns at once, leaving the stored rows and cachedClientId untouched.
        result.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        return result.getOrThrow().map { it.asEntity() }.let {
            // Clearing before saving keeps another client's rows from mixing with the new ones.
            localDataSource.deleteCache()
            localDataSource.saveVisitTypes(it)
            cachedClientId = clientId
            Result.success(it.map { entity -> entity.asExternalModel() })
        }
    }

    suspend fun deleteCache() {
        localDataSource.deleteCache()
    }

}
