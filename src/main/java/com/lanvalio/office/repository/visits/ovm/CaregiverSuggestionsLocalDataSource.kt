/*
 * Wraps the caregiver suggestion DAO in suspend calls that each switch to the given dispatcher,
 * which is IO by default. Reads, deletes and updates run in async on externalScope, so that
 * scope's job owns them rather than the caller's. A cancelled caller stops waiting but does not
 * cancel that work. Inserts run directly in the caller's coroutine.
 */
package com.lanvalio.office.repository.visits.ovm

import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.lanvalio.core.database.room.dao.CaregiverSuggestionsDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CaregiverSuggestionsLocalDataSource(
    private val caregiverSuggestionsDao: CaregiverSuggestionsDao,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun getSuggestions(): List<CaregiverSuggestionEntity> = withContext(dispatcher) {
        externalScope.async {
            caregiverSuggestionsDao.getAllSuggestions()
        }.await()
    }

    suspend fun insertSuggestions(mappedSuggestions: List<CaregiverSuggestionEntity>) {
        withContext(dispatcher) {
            caregiverSuggestionsDao.insertAll(mappedSuggestions)
        }
    }

    /**
     * join only waits for deleteAll to finish, and unlike await it does not rethrow a failure to
     * the caller.
     */
    suspend fun deleteCache() {
        withContext(dispatcher) {
            externalScope.async {
                caregiverSuggestionsDao.deleteAll()
            }.join()
        }
    }

    suspend fun getSuggestion(caregiverId: String): CaregiverSuggestionEntity? =
        withContext(dispatcher) {
            externalScope.async {
                caregiverSuggestionsDao.getCaregiver(caregiverId)
            }.await()
        }

    suspend fun updateSuggestions(onlineSuggestions: List<CaregiverSuggestionEntity>) {
        withContext(dispatcher) {
            externalScope.async {
                caregiverSuggestionsDao.update(onlineSuggestions)
            }.await()
        }
    }
}
