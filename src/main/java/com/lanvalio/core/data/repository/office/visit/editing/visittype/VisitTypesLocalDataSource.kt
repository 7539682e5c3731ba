package com.lanvalio.core.data.repository.office.visit.editing.visittype

import com.lanvalio.core.database.room.dao.office.visit.editing.VisitTypeDao
import com.lanvalio.core.database.room.models.office.visit.editing.VisitTypeEntity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisitTypesLocalDataSource(
    private val visitTypeDao: VisitTypeDao,
    private val externalScope: CoroutineScope,
) {
    /**
     * Every method except deleteCache switches to this IO dispatcher.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun saveVisitTypes(visitTypes: List<VisitTypeEntity>) {
        withContext(dispatcher) {
            // The write runs on the external scope so it is not dropped when the caller is cancelled.
            val job = externalScope.launch {
                visitTypeDao.insertVisitTypes(visitTypes)
            }
            // Join keeps the caller waiting until the write is done, so a later read sees it. If
            // the caller is cancelled, join throws but the launched write keeps running.
            job.join()
        }
    }

    suspend fun clearVisitTypes() {
        withContext(dispatcher) {
            // The delete runs on the external scope so it is not dropped when the caller is cancelled.
            val job = externalScope.launch {
                visitTypeDao.deleteAllVisitTypes()
            }
            job.join()
        }
    }

    /**
     * Unlike the writes, this read is cancelled along with the caller.
     */
    suspend fun getAllVisitTypes(): List<VisitTypeEntity> = withContext(dispatcher) {
        visitTypeDao.getAllVisitTypes()
    }

    suspend fun deleteCache() {
        visitTypeDao.deleteAllVisitTypes()
    }
}
