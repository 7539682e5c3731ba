/*
 * Wraps the Room DAO for editable visits: it reads a visit by id as either its draft or its
 * non-draft copy, bulk-inserts entities and deletes all stored visits.
 */
package com.lanvalio.office.repository.visits.edit

import com.selsano.core.model.office.entity.EditableVisitsEntity
import com.lanvalio.core.database.room.dao.EditableVisitsDao

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class VisitEditingLocalDataSource(
    private val visitsDao: EditableVisitsDao,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getDraftVisitById(visitId: String): EditableVisitsEntity? {
        return visitsDao.getById(visitId, isDraftVisit = true)
    }

    suspend fun getNonDraftVisitById(visitId: String): EditableVisitsEntity? {
        return visitsDao.getById(visitId, isDraftVisit = false)
    }

    suspend fun insertVisits(entities: List<EditableVisitsEntity>) {
        visitsDao.insertAll(entities)
    }

    suspend fun deleteAll() =
        withContext(dispatcher) {
            // The delete runs in externalScope, so it still finishes if the caller is cancelled.
            // join only suspends the caller until the delete completes, and withContext moves that
            // wait onto dispatcher.
            externalScope.async {
                visitsDao.deleteAll()
            }.join()
        }
}
